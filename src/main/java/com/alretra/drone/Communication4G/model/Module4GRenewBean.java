/*
 * Wraps a response of an integer code, a message and a DataBean payload about a renewal. The
 * payload holds a renew date, key and price, the current key, an IMEI, a module id, active and
 * expire times, a license and an integer status. All members are plain fields with getters and
 * setters and no validation. Both classes implement Serializable, so a filled instance can be
 * passed through Java serialization as one graph.
 */
package com.alretra.drone.Communication4G.model;

import java.io.Serializable;

public class Module4GRenewBean implements Serializable {
    private int code;
    /**
     * Null until setData runs, so callers check it before reading the payload.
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

    public static class DataBean implements Serializable {
        /**
         * Dates, keys, price and ids are all strings, so renew_price must be parsed before any
         * arithmetic and dates before any comparison.
         */
        private String renew_date;
        private String renew_key;
        private String renew_price;
        /**
         * Kept apart from renew_key; nothing in this class links or compares the two.
         */
        private String current_key;
        private String imei;
        private String module_id;
        private String activeTime;
        private String expireTime;
        private String license;

        /**
         * These accessors sit between field declarations. Declaration order has no effect in Java,
         * so status below is still an ordinary DataBean field.
         */
        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        /**
         * Defaults to 0 when never set, the only non-string field in the payload.
         */
        private int status;

        public String getActiveTime() {
            return activeTime;
        }

        public String getCurrent_key() {
            return current_key;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getImei() {
            return imei;
        }

        public String getModule_id() {
            return module_id;
        }

        public String getRenew_date() {
            return renew_date;
        }

        public String getRenew_key() {
            return renew_key;
        }

        public String getRenew_price() {
            return renew_price;
        }

        public int getStatus() {
            return status;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public void setCurrent_key(String current_key) {
            this.current_key = current_key;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public void setRenew_date(String renew_date) {
            this.renew_date = renew_date;
        }

        public void setRenew_key(String renew_key) {
            this.renew_key = renew_key;
        }

        public void setRenew_price(String renew_price) {
            this.renew_price = renew_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
