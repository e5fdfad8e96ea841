/*
 * Unchecked failure for timeouts and connection faults; its codes 2 and 3 sit beside
 * FactoryException's 1, 4 and 5 in one code range.
 */
package com.briverel.hubsanlib.basemvp.exception;

/**
 * 网络连接失败或超时，带错误码。
 */
public class HttpTimeException extends RuntimeException {
    /** 连接失败 */
    public static final int CONNECT_ERROR = 2;
    /** 超时 */
    public static final int TIMEOUT_ERROR = 3;

    private final int code;

    public HttpTimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
