/*
 * Carries the outcome of sending through the Agora RTM SDK: its ErrorInfo, an integer error type,
 * a login type and a channel name. The first three come in through the constructor and the channel
 * name is set afterwards. toString gives a one-line log form.
 */
package com.alretra.drone.Communication4G.model;

import io.agora.rtm.ErrorInfo;

/**
 * desc : RTM发送信息 返回状态
 */
public class RTMSendMessageBus {
    /**
     * May be null if the sender passes null; getters return it as given.
     */
    private ErrorInfo errorInfo;
    private int errorType;
    private int loginType;
    private String channelName;

    /**
     * Does not take channelName, which stays null until setChannelName is called.
     */
    public RTMSendMessageBus(ErrorInfo errorInfo, int errorType,int loginType) {
        this.errorInfo = errorInfo;
        this.errorType = errorType;
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        // Prints loginType before errorType, unlike the field order. errorInfo prints through its
        // own toString, or as null when absent.
        return "RTMSendMessageBus{" +
                "errorInfo=" + errorInfo +
                ", loginType=" + loginType +
                ", errorType=" + errorType +
                ", channelName='" + channelName + '\'' +
                '}';
    }

    public String getChannelName() {
        return channelName;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
