/*
 * Success callback that receives the parsed result of one request.
 */
package com.briverel.hubsanlib.basemvp.listener;

/**
 * 请求成功：收到解析后的结果。
 * (Java, with no nullability on the result, so Kotlin callers may take it as T or T?.)
 */
public abstract class OnLoadingProgressListener<T> {
    public abstract void onLoadingResult(T entity);
}
