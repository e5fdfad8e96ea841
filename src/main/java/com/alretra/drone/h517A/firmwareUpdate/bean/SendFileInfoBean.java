/*
 * Describes one file in a transfer to the aircraft, for the firmware and no-fly update code to
 * fill in and read. It only holds values: the setters store their argument as given, without
 * checks. Unset fields stay 0 or null.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean;

/**
 * One file to be sent to the aircraft (firmware part or no-fly data file): its transfer id, the
 * local path and name, its size, and for no-fly files the server's update time, url, signature
 * and force flag.
 */
public class SendFileInfoBean {

    /**
     * Numeric fields default to 0 until they are set. A 0 id or size can therefore mean "never
     * set".
     */
    private int id;
    private int sysID;
    private long fileSize;
    private String name;
    private String path;
    private String softwareName;
    private String updateTime;
    private String url;
    private String sign;
    /**
     * The force flag is kept as the text it arrived in rather than as a boolean. Callers compare
     * it as a string.
     */
    private String is_force;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSysID() {
        return sysID;
    }

    public void setSysID(int sysID) {
        this.sysID = sysID;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    @Override
    public String toString() {
        // The text stops at updateTime: url, sign and is_force are not part of it.
        return "SendFileInfoBean{" +
                "id=" + id +
                ", sysID=" + sysID +
                ", fileSize=" + fileSize +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", softwareName='" + softwareName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
