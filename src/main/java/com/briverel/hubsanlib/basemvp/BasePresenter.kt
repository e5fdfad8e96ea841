package com.briverel.hubsanlib.basemvp

import android.content.Context
import com.briverel.hubsanlib.basemvp.network.HttpManager
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.ObservableTransformer

/**
 * mvp中基类Presenter，在这里实现view和model之间的数据交互
 * 一个页面对应一个IView，一个Activity或者Fragment对应一个Presenter
 */
abstract class BasePresenter(@get:JvmName("mContextValue") protected var mContext: Context?) {

    /**
     * The context passed in, for callers that read it as getMContext().
     */
    protected fun getMContext(): Context? = mContext

    /**
     * One HttpManager per presenter, created with the presenter itself.
     */
    @JvmField
    protected var mManager : HttpManager = HttpManager()

    /**
     * 与Activity或者Fragment绑定。
     * 在Observer.onSubScribe()之前可以由LifecycleTransformer拦截，正确管理订阅
     */
    protected fun <T> getLifecycleProvider(): ObservableTransformer<T,T> {
        // Only an RxAppCompatActivity context can bind to a lifecycle; any other context ends up
        // null here.
        var rxAppCompatActivity : RxAppCompatActivity? = if (mContext is LifecycleProvider<*>) {
            mContext as RxAppCompatActivity
        } else {
            null
        }


        // With a null or non-activity context this throws, so call it only from presenters created
        // with an RxAppCompatActivity.
        val bindToLifecycle: LifecycleTransformer<T> = rxAppCompatActivity!!.bindToLifecycle<T>()
        var observableTransformer: ObservableTransformer<T, T> = bindToLifecycle
        return observableTransformer

    }

    /**
     * getLifecycleProvider() for callers that read it as a property; HttpManager.http accepts it for
     * any element type (the transformer passes the elements through unchanged).
     */
    @Suppress("UNCHECKED_CAST")
    protected val lifecycleProvider: ObservableTransformer<Any?, Nothing>
        @JvmName("lifecycleTransformer") get() = getLifecycleProvider<Any?>() as ObservableTransformer<Any?, Nothing>
}
