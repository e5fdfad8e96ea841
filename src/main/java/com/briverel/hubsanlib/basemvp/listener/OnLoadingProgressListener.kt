package com.briverel.hubsanlib.basemvp.listener

/**
 * 请求成功：收到解析后的结果。
 */
abstract class OnLoadingProgressListener<T> {
    abstract fun onLoadingResult(entity: T)
}
