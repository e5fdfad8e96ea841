/*
 * Maps any upstream Throwable to an error Observable: it logs the message, then emits
 * FactoryException.analysisExcetpion's result so subscribers get the converted exception.
 */
package com.briverel.hubsanlib.basemvp.exception

import com.briverel.hubsanlib.commonutils.LogX
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 服务器发生错误和异常，统一异常处理
 * Description:对返回的异常进行拦截。
 *
 */
class ExceptionFunc : Function<Throwable, Observable<*>> {

    override fun apply(throwable: Throwable): Observable<*> {
        LogX.e("异常:" + throwable.message)
        //返回的异常
        return Observable.error<Any>(FactoryException.analysisExcetpion(throwable))
    }
}
