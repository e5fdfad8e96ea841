/*
 * Runs a request Observable on the io scheduler, maps its errors through ExceptionFunc, delivers
 * on the main thread, and then applies the caller's transformer, so the transformer sees
 * main-thread emissions.
 */
package com.briverel.hubsanlib.basemvp.network

import com.briverel.hubsanlib.basemvp.exception.ExceptionFunc
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 执行请求：在 io 线程请求、主线程回调，跟随页面生命周期，异常经 ExceptionFunc 归类后交给观察者。
 */
class HttpManager {

    @Suppress("UNCHECKED_CAST")
    fun <T> http(observable: Observable<T>, transformer: ObservableTransformer<in T, out T>, observer: Observer<T>) {
        observable.subscribeOn(Schedulers.io())
            .onErrorResumeNext(ExceptionFunc() as io.reactivex.functions.Function<Throwable, Observable<T>>)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer)
            .subscribe(observer)
    }
}
