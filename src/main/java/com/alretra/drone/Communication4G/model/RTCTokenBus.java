/*
 * Carries a result code plus the channel name, uid in int and string form, sn, and tx and rx
 * quality values. Only the code is required at construction, and the rest are filled in later
 * through setters. toString prints every field for logging.
 */
package com.alretra.drone.Communication4G.model;

/**
 * desc : RTC的token的获取状态
 */
public class RTCTokenBus {
    private int code;
    private String channelName;
    /**
     * uid and uidStr are stored independently, so setting one does not update the other.
     */
    private int uid;
    private String uidStr;
    private String sn;

    private int txQuality;
    private int rxQuality;

    /**
     * Only code is set here. String fields stay null and int fields stay 0 until their setters
     * run.
     */
    public RTCTokenBus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes. A null prints as the text null, for example
        // sn='null'.
        return "RTCTokenBus{" +
                "code=" + code +
                ", channelName='" + channelName + '\'' +
                ", uid=" + uid +
                ", uidStr='" + uidStr + '\'' +
                ", sn='" + sn + '\'' +
                ", txQuality=" + txQuality +
                ", rxQuality=" + rxQuality +
                '}';
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCode() {
        return code;
    }

    public int getRxQuality() {
        return rxQuality;
    }

    public String getSn() {
        return sn;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public int getUid() {
        return uid;
    }

    public String getUidStr() {
        return uidStr;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRxQuality(int rxQuality) {
        this.rxQuality = rxQuality;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTxQuality(int txQuality) {
        this.txQuality = txQuality;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUidStr(String uidStr) {
        this.uidStr = uidStr;
    }
}
