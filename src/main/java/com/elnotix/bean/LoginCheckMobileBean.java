/*
 * Holder for the phone-number account lookup answer: code, message and a nested data object with
 * the e-mail. data is null until set, so callers check getData before reading getEmail.
 */
package com.elnotix.bean;

/**
 * The answer of the account lookup by phone number: the account's data, of which the e-mail is
 * used to find its flight logs.
 */
public class LoginCheckMobileBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer object; it holds only the e-mail.
     */
    public static class DataBean {
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
