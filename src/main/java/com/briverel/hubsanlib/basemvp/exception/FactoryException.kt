/*
 * Normalizes any request failure into ApiException or HttpTimeException so that callers switch on
 * one integer code. Connection and timeout faults become HttpTimeException, and everything else
 * becomes ApiException. Exceptions already of those two types pass through unchanged, so mapping
 * twice does not wrap them again.
 */
package com.briverel.hubsanlib.basemvp.exception

import com.google.gson.JsonParseException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * 把请求中出现的异常归类：超时、连接失败、解析失败、HTTP 错误码、其它。
 */
object FactoryException {
    const val HTTP_ERROR = 1
    const val PARSE_ERROR = 5
    const val UNKNOWN_ERROR = 4

    @JvmStatic
    fun analysisExcetpion(e: Throwable): Throwable {
        return when (e) {
            is ApiException, is HttpTimeException -> e
            is SocketTimeoutException -> HttpTimeException(HttpTimeException.TIMEOUT_ERROR, e.message ?: "timeout")
            is ConnectException, is UnknownHostException -> HttpTimeException(HttpTimeException.CONNECT_ERROR, e.message ?: "connect failed")
            is JsonParseException, is JSONException, is ParseException -> ApiException(e, PARSE_ERROR, e.message)
            is retrofit2.HttpException -> ApiException(e, e.code(), e.message())
            else -> ApiException(e, UNKNOWN_ERROR, e.message)
        }
    }
}
