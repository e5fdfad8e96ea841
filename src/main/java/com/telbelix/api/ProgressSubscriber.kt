/*
 * Adapts an RxJava Observer into optional callbacks. Each onNext value goes to the progress
 * listener, and completion goes to the complete listener. Every error is turned into an
 * ApiException before it reaches the error listener together with the stored name. The constructor
 * overloads only choose which fields start set, and the setters can fill or replace them later.
 * Any listener left null silently drops its event.
 */
package com.telbelix.api

import android.content.Context

import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.exception.HttpTimeException
import com.briverel.hubsanlib.basemvp.listener.OnLoadCompleteListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.NetWorkUtils
import com.alretra.drone.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProgressSubscriber<T> : Observer<T> {

    private var mLoadingErrorListener: OnLoadingErrorListener<T>? = null
    private var mLoadingProgressListener: OnLoadingProgressListener<T>? = null
    private var mOnLoadCompleteListener: OnLoadCompleteListener? = null
    /**
     * Passed to the error listener with every error and used as the prefix of the logged line; it
     * stays null unless the constructor that takes a method name is used.
     */
    private var iName: String? = null
    /**
     * Every constructor sets this; onError uses it to check connectivity and to load the network
     * error string.
     */
    private lateinit var mContext: Context
    private var mMessage: String? = null

    constructor(context: Context, message: String?) {
        mContext = context
        mMessage = message
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
    }

    constructor(context: Context, message: String?, onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        mMessage = message
        mContext = context
        this.mLoadingProgressListener = onLoadingProgressListener

    }

    constructor(context: Context, message: String?, onLoadingProgressListener: OnLoadingProgressListener<T>?, onLoadCompleteListener: OnLoadCompleteListener?) {
        mMessage = message
        mContext = context
        this.mLoadingProgressListener = onLoadingProgressListener
        mOnLoadCompleteListener = onLoadCompleteListener

    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?, onLoadingErrorListener: OnLoadingErrorListener<T>?) {
        mContext = context
        this.mLoadingProgressListener = onLoadingProgressListener
        this.mLoadingErrorListener = onLoadingErrorListener
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?, errorListener: OnLoadingErrorListener<T>?, method: String?) {
        mContext = context
        this.mLoadingProgressListener = onLoadingProgressListener
        this.mLoadingErrorListener = errorListener
        this.iName = method
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?, onLoadingErrorListener: OnLoadingErrorListener<T>?, onLoadCompleteListener: OnLoadCompleteListener?) {
        mContext = context
        this.mLoadingProgressListener = onLoadingProgressListener
        this.mLoadingErrorListener = onLoadingErrorListener
        this.mOnLoadCompleteListener = onLoadCompleteListener
    }

    fun setOnLoadCompleteListener(onLoadCompleteListener: OnLoadCompleteListener?) {
        this.mOnLoadCompleteListener = onLoadCompleteListener
    }

    fun setOnLoadingErrorListener(loadingErrorListener: OnLoadingErrorListener<T>?) {
        this.mLoadingErrorListener = loadingErrorListener
    }

    fun setOnLoadingProgressListener(onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        this.mLoadingProgressListener = onLoadingProgressListener
    }

    /**
     * Nothing is kept from the subscription, so this observer offers no way to dispose it.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        // Without an error listener the error is dropped entirely, and none of the log lines below
        // run.
        if (mLoadingErrorListener == null) return

        // Connectivity is checked first, so while the network is off every error of any type is
        // reported as code 1 with the network_error string and is not logged.
        if (!NetWorkUtils.IsNetWorkEnable(mContext)) {
            val ex = ApiException(e, 1, mContext.resources.getString(R.string.network_error))
            mLoadingErrorListener!!.onError(ex, iName)
        } else if (e is ApiException) {
            mLoadingErrorListener!!.onError(e, iName)
            LogX.e(iName + "--->" + e.message)
        } else if (e is HttpTimeException) {
            val ex = ApiException(e, e.getCode(), e.message)
            mLoadingErrorListener!!.onError(ex, iName)
            LogX.e(iName + "--->" + e.message)
        } else {
            // Any other throwable becomes code 4 with its own message; for example, an IOException
            // while online reaches the listener as an ApiException with code 4.
            val ex = ApiException(e, 4, e.message)
            mLoadingErrorListener!!.onError(ex, iName)
            LogX.e(iName + "--->" + e.message)
        }
    }

    override fun onComplete() {
        if (mOnLoadCompleteListener != null) {
            mOnLoadCompleteListener!!.onCompleteResult()
        }
    }

    /**
     * T & Any makes the value non-null, and it is forwarded only when a progress listener is set.
     */
    override fun onNext(entity: T & Any) {
        if (mLoadingProgressListener != null) {
            mLoadingProgressListener!!.onLoadingResult(entity)
        }
    }
}
