/*
 * Failure callbacks for one request type; only onError must be implemented, because onErrorResult
 * defaults to doing nothing.
 */
package com.briverel.hubsanlib.basemvp.listener;

import com.briverel.hubsanlib.basemvp.exception.ApiException;

/**
 * 请求失败：onError 收到网络/解析异常，onErrorResult 收到服务器返回的失败结果；method 为请求名。
 * (Java, with no nullability, so Kotlin callers may declare the parameters nullable or not.)
 */
public abstract class OnLoadingErrorListener<T> {
    public abstract void onError(ApiException e, String method);

    public void onErrorResult(T entity, String method) {
    }
}
