/*
 * The reply and its nested data are read-only and filled from JSON field names. data is null when
 * the reply carries none, so callers check it before reading user fields. Inside data only the
 * real name is guarded against null.
 */
package com.alretra.drone.activities.bean;

/**
 * Reply of the identity authentication query: the code and, for an authenticated user, the real
 * name, phone, email and the two identity card images.
 */
public class AuthenticationUserInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to "" and the getter also maps a null to "", so callers never see a null name;
         * the other getters can return null.
         */
        private String realname = "";
        private String phone;
        private String email;
        private String identity_card_img1;
        private String identity_card_img2;

        public String getRealname() {
            return realname == null ? "" : realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getIdentity_card_img1() {
            return identity_card_img1;
        }

        public String getIdentity_card_img2() {
            return identity_card_img2;
        }
    }
}
