package com.bridalor.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap

/**
 * Lifecycle awareness Rx subscription Manager
 * Automatically clears the subscriptions when the Activity/Fragment is destroyed
 */
object RxDisposeManager {
    private const val TAG = "RxDisposeManager"
    private val disposableMap = ConcurrentHashMap<String, CompositeDisposable>()

    /**
     * Binds the LifecycleOwner so that the subscriptions of the tag are cleared on the destroy event
     * @param lifecycleOwner Activity or Fragment
     * @param tag custom subscription identification (default is LifecycleOwner class name)
     */
    fun bind(lifecycleOwner: LifecycleOwner, tag: String = lifecycleOwner.javaClass.simpleName) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            // The tag is captured when bind is called, so destroy clears exactly the tag given at
            // that point.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                clear(tag)
            }
        })
    }

    /**
     * Manually add subscription (with tag)
     */
    fun add(tag: String, disposable: Disposable) {
        // getOrPut on a ConcurrentMap uses putIfAbsent, so concurrent adds for a new tag share a
        // single composite.
        val composite = disposableMap.getOrPut(tag) { CompositeDisposable() }
        // A disposed composite would dispose the new item at once; skipping leaves the caller to
        // handle it.
        if (!composite.isDisposed) {
            composite.add(disposable)
        }
    }

    /**
     * Remove the subscription
     */
    fun remove(tag: String, disposable: Disposable) {
        disposableMap[tag]?.remove(disposable)
    }

    /**
     * Clears the subscription for the specified tag
     */
    fun clear(tag: String) {
        val composite = disposableMap[tag]
        if (composite != null) {
            // clear disposes the held subscriptions but leaves the composite usable. Removing the
            // tag means a later add starts a new composite.
            composite.clear()
            disposableMap.remove(tag)
        }
    }

    /**
     * Clears all subscriptions
     */
    fun clearAll() {
        // Each composite is cleared before the map is emptied, so no subscription is dropped
        // undisposed.
        for (composite in disposableMap.values) {
            composite.clear()
        }
        disposableMap.clear()
    }
}
