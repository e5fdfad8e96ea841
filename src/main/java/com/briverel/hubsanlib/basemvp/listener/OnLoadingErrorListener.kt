package com.briverel.hubsanlib.basemvp.listener

import com.briverel.hubsanlib.basemvp.exception.ApiException

/**
 * 请求失败：onError 收到网络/解析异常，onErrorResult 收到服务器返回的失败结果；method 为请求名。
 */
abstract class OnLoadingErrorListener<T> {
    abstract fun onError(e: ApiException?, method: String?)

    open fun onErrorResult(entity: T?, method: String?) {}
}
