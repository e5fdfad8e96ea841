/*
 * The outer object holds code, msg and data; DataBean holds the certification itself. Only snCode
 * has a setter, so every other field gets its value from whatever builds the object, not from a
 * method of this class.
 */
package com.alretra.drone.equipmentManage.bean;

/**
 * The aircraft's real-name certification as the server answers it (codes 100/101 carry data) and
 * as it is cached under AIR_CERTIFICATION_DATA, tagged with the aircraft's activation SN.
 */
public class AirCertificationInfoBean {
    private int code;
    private String msg;
    /**
     * Has no initializer: getData() returns null until the object is filled with a data part.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "0": not certified; anything else: certified. */
        private String value;
        private String usccode;
        private String product_type;
        /** Set by the app: the SN the record belongs to. */
        private String snCode;

        public String getValue() {
            return value;
        }

        public String getUsccode() {
            return usccode;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }
    }
}
