/*
 * Gson target for user-center replies: code selects the branch in processingInfo, and data holds
 * either account fields or link and advertisement fields. Fields are public and named after the
 * JSON keys so Gson fills them by name; keys absent from a reply leave null, or 0 for code, which
 * the handler ignores.
 */
package com.alretra.drone.ucenter;

public class UserBean {

    /**
     * code : 200
     * data : {"uid":"1","username":"testuser","email":"user@mail.example","avatar":"XXX","apiversion":"v2","applang":"0","ad_url":"aaaa","forumurl":"cccc","password_forgotten_url":"bbbb","mallurl":"dddd","ad_version":"version1","ad_slogan":"说明","android_phone_ad_img_url":"aaa","android_pad_ad_img_url":"bbb"}
     * message : login_success
     * apiversion : v2
     */

    public int code;
    /**
     * Null when the reply has no data object; processingInfo checks this before reading account
     * fields.
     */
    public DataBean data;
    public String message;
    public String apiversion;

    /**
     * One class serves both account replies and link or advertisement replies, so any single reply
     * fills only part of it.
     */
    public static class DataBean {
        /**
         * uid : 1
         * username : testuser
         * email : user@mail.example
         * avatar : XXX
         * apiversion : v2
         * applang : 0
         */

        public String uid;
        public String username;
        public String email;
        public String avatar;
        public String apiversion;
        public String applang;

        /**
         * ad_url : aaaa
         * forumurl : cccc
         * password_forgotten_url : bbbb
         * mallurl : dddd
         * ad_version : version1
         * ad_slogan : 说明
         * android_phone_ad_img_url : aaa
         * android_pad_ad_img_url : bbb
         */

        public String ad_url;
        public String forumurl;
        public String password_forgotten_url;
        public String mallurl;
        public String ad_version;
        public String ad_slogan;
        public String android_phone_ad_img_url;
        public String android_pad_ad_img_url;
    }
}
