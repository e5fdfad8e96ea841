package com.briverel.hubsanlib.basemvp.exception

/**
 * 网络连接或超时类错误，带错误码。
 */
class HttpTimeException(private val code: Int, message: String?) : RuntimeException(message) {
    fun getCode(): Int = code

    companion object {
        /** 连接失败 */
        const val CONNECT_ERROR = 2
        /** 超时 */
        const val TIMEOUT_ERROR = 3
    }
}
