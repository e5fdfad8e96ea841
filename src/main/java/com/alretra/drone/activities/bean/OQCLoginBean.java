/*
 * Follows the same Gson parsing pattern as OQCIsLoginBean, with objectFromData on both the top
 * class and DataBean; field names must equal the JSON keys for Gson to fill them, and any key
 * without a matching field is ignored.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

public class OQCLoginBean {

    private int code;
    private DataBean data;
    private String message;

    public static OQCLoginBean objectFromData(String str) {

        return new Gson().fromJson(str, OQCLoginBean.class);
    }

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

    public static class DataBean {

        /**
         * create_time and valid_time are ints here, unlike the string versions in OQCIsLoginBean,
         * so the JSON must carry numbers that fit an int; a value above 2147483647 makes Gson
         * throw JsonSyntaxException rather than store a truncated number.
         */
        private int create_time;
        private int is_excellent;
        private int operator_id;
        private String token;
        private int valid_time;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getIs_excellent() {
            return is_excellent;
        }

        public int getOperator_id() {
            return operator_id;
        }

        public String getToken() {
            return token;
        }

        public int getValid_time() {
            return valid_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setIs_excellent(int is_excellent) {
            this.is_excellent = is_excellent;
        }

        public void setOperator_id(int operator_id) {
            this.operator_id = operator_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setValid_time(int valid_time) {
            this.valid_time = valid_time;
        }
    }
}
