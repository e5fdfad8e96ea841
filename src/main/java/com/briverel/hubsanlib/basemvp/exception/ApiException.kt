package com.briverel.hubsanlib.basemvp.exception

/**
 * 统一的请求异常：code 为错误类别，displayMessage 为给用户看的文字。
 */
class ApiException(throwable: Throwable?, var code: Int, var displayMessage: String?) : Exception(displayMessage, throwable)
