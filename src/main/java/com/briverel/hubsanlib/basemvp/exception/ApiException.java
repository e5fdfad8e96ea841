/*
 * Checked error handed to listeners; the display text is also the Throwable message, and the
 * original cause is kept.
 */
package com.briverel.hubsanlib.basemvp.exception;

/**
 * 统一的请求异常：code 为错误类别（或 HTTP 状态码），displayMessage 为给用户看的文字。
 */
public class ApiException extends Exception {
    private int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code, String displayMessage) {
        super(displayMessage, throwable);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
