/*
 * Holds a response of an integer code, a text message and a nested DataBean payload, with plain
 * getters and setters and no checks. The payload carries an IMEI, a pay time, two integer flags,
 * cny, eur, gbp and usd values kept as text, and a list of serial numbers. Both classes implement
 * Serializable, so a filled instance can go whole through Java serialization.
 */
package com.alretra.drone.Communication4G.model;

import java.io.Serializable;
import java.util.List;

public class Module4G2EnableEntity implements Serializable {
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading any payload
     * field.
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
     * Static, so it needs no outer instance. It is Serializable because serializing the outer
     * object with data set would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * Int fields default to 0 when never set, so a 0 here cannot be told apart from a missing
         * value.
         */
        private int activated_4g;
        private String cny;
        private String eur;
        private String gbp;
        private String imei;
        private String pay_time;
        private int paytouse_4g;
        /**
         * Typed as the List interface, so Java serialization only succeeds if the list actually
         * stored is itself serializable.
         */
        private List<String> serial_number_arr;
        private String usd;

        public int getActivated_4g() {
            return activated_4g;
        }

        public String getCny() {
            return cny;
        }

        public String getEur() {
            return eur;
        }

        public String getGbp() {
            return gbp;
        }

        public String getImei() {
            return imei;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getPaytouse_4g() {
            return paytouse_4g;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller's changes show up in this
         * object.
         */
        public List<String> getSerial_number_arr() {
            return serial_number_arr;
        }

        public String getUsd() {
            return usd;
        }

        public void setActivated_4g(int activated_4g) {
            this.activated_4g = activated_4g;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public void setEur(String eur) {
            this.eur = eur;
        }

        public void setGbp(String gbp) {
            this.gbp = gbp;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPaytouse_4g(int paytouse_4g) {
            this.paytouse_4g = paytouse_4g;
        }

        public void setSerial_number_arr(List<String> serial_number_arr) {
            this.serial_number_arr = serial_number_arr;
        }

        public void setUsd(String usd) {
            this.usd = usd;
        }
    }
}
