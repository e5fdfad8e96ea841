/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls. See RtmClient for how the stand-in reaches its server.
 */
package io.agora.rtm;

/** An error code, with an optional description, handed to failure callbacks. */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode) {
        this(errorCode, "");
    }

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
