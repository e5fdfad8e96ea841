/*
 * Parses a JSON text into a response object through Gson: the static objectFromData builds the top
 * object with its nested DataBean, and DataBean.objectFromData parses only the inner object. Gson
 * fills fields by matching JSON keys to field names, so a field renamed here is left at its
 * default.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

public class OQCIsLoginBean {

    private int code;
    private DataBean data;
    private String message;

    /**
     * Creates a new Gson instance on every call; null input yields null, and text that is not
     * valid JSON for this shape makes Gson throw JsonSyntaxException.
     */
    public static OQCIsLoginBean objectFromData(String str) {

        return new Gson().fromJson(str, OQCIsLoginBean.class);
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
         * The time values are kept as strings here, so no parsing or comparison of them happens in
         * this class.
         */
        private String create_time;
        private int id;
        private int operator_id;
        private String token;
        private String user_group;
        private String username;
        private String valid_time;

        /**
         * Parses text that holds only the inner object, without the code and message wrapper.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getOperator_id() {
            return operator_id;
        }

        public String getToken() {
            return token;
        }

        public String getUser_group() {
            return user_group;
        }

        public String getUsername() {
            return username;
        }

        public String getValid_time() {
            return valid_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperator_id(int operator_id) {
            this.operator_id = operator_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser_group(String user_group) {
            this.user_group = user_group;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setValid_time(String valid_time) {
            this.valid_time = valid_time;
        }
    }
}
