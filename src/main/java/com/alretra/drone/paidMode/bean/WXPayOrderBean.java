/*
 * Read-only holder of the pay-order response: errorCode and errorMsg sit over responseData, which
 * wraps app_response with the values a WeChat payment request needs.
 */
package com.alretra.drone.paidMode.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the pay-order request: errorCode 0 means WeChat prepay data arrived in
 * responseData.app_response; any other code is the failure to report.
 */
public class WXPayOrderBean {
    private int errorCode;
    private String errorMsg;
    private ResponseDataBean responseData;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        /**
         * Stays null when the JSON has no app_response, because Gson leaves absent fields at their
         * default.
         */
        private AppResponseBean app_response;

        public AppResponseBean getApp_response() {
            return app_response;
        }

        /** The fields of a WeChat PayReq. */
        public static class AppResponseBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * Gson maps the JSON key "package" to this field because package is a reserved word in
             * Java.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Unlike the other payment values, timestamp is read as a number rather than text.
             */
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
