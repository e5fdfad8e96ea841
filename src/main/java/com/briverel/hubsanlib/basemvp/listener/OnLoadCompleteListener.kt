/*
 * Single no-argument callback for the end of a request stream.
 */
package com.briverel.hubsanlib.basemvp.listener

/**
 * 请求流结束。
 */
interface OnLoadCompleteListener {
    fun onCompleteResult()
}
