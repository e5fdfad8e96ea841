/*
 * Wraps a response of an integer code, a message and a DataBean payload describing an activation.
 * The payload holds active and expire times, a license and license key, a project name, pid, cid,
 * an allocation value and an integer status. Every member is a plain field with a getter and
 * setter and no validation. Both classes are Serializable, so the whole object graph can pass
 * through Java serialization.
 */
package com.alretra.drone.Communication4G.model;

import java.io.Serializable;

/**
 * 用于激活4G的实体类
 */
public class Module4GActiveEntity implements Serializable {
    private int code;
    /**
     * Null until setData is called, so payload reads need a null check first.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static and Serializable, so it can be built on its own. Serializing the outer object with
     * data set would fail without Serializable here.
     */
    public static class DataBean implements Serializable {
        /**
         * Times are kept as text. Nothing here parses them or checks that activeTime comes before
         * expireTime.
         */
        private String activeTime;
        private int cid;
        private String expireTime;
        /**
         * Held as a String rather than a boolean, so callers must compare its text value.
         */
        private String isAllocate;
        private String license;
        private String licenseKey;
        private String pid;
        private String projectName;
        /**
         * Like cid, this defaults to 0 when never set.
         */
        private int status;

        public String getActiveTime() {
            return activeTime;
        }

        public int getCid() {
            return cid;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIsAllocate() {
            return isAllocate;
        }

        public String getLicense() {
            return license;
        }

        public String getLicenseKey() {
            return licenseKey;
        }

        public String getPid() {
            return pid;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getStatus() {
            return status;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIsAllocate(String isAllocate) {
            this.isAllocate = isAllocate;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
