@file:JvmName("RxDisposeManagerKt")

package com.bridalor.utils

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds the Disposable to the RxDisposeManager under the specified tag
 */
fun Disposable.addTo(tag: String): Disposable {
    // Returning the same Disposable lets this call end an Rx chain.
    RxDisposeManager.add(tag, this)
    return this
}
