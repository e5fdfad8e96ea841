/*
 * Plain holder of seven String flags, one for each file of a flight record. It has only getters
 * and setters and does no reading or writing of files itself. Each field is null until set, and no
 * value is checked.
 */
package com.elnotix.bean;

/**
 * Which files of one flight record are encrypted ("1") - written to and read from config.txt,
 * where each key carries its file name (flyItems.txt, ..., realInfo.bin).
 */
public class EncryptInfo {
    /**
     * Each field holds the flag for the file it is named after.
     */
    private String flyItems;
    private String flyHeader;
    private String flyFooter;
    private String flyMotor;
    private String flyPRY;
    private String flyRTCM;
    private String realInfo;

    public String getFlyItems() {
        return flyItems;
    }

    public void setFlyItems(String flyItems) {
        this.flyItems = flyItems;
    }

    public String getFlyHeader() {
        return flyHeader;
    }

    public void setFlyHeader(String flyHeader) {
        this.flyHeader = flyHeader;
    }

    public String getFlyFooter() {
        return flyFooter;
    }

    public void setFlyFooter(String flyFooter) {
        this.flyFooter = flyFooter;
    }

    public String getFlyMotor() {
        return flyMotor;
    }

    public void setFlyMotor(String flyMotor) {
        this.flyMotor = flyMotor;
    }

    public String getFlyPRY() {
        return flyPRY;
    }

    public void setFlyPRY(String flyPRY) {
        this.flyPRY = flyPRY;
    }

    public String getFlyRTCM() {
        return flyRTCM;
    }

    public void setFlyRTCM(String flyRTCM) {
        this.flyRTCM = flyRTCM;
    }

    public String getRealInfo() {
        return realInfo;
    }

    public void setRealInfo(String realInfo) {
        this.realInfo = realInfo;
    }
}
