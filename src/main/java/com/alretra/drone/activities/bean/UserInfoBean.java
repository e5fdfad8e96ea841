/*
 * Holds one user record parsed from JSON: objectFromData hands the string to Gson, which fills the
 * private fields by matching JSON keys to the exact field names, and the getters and setters then
 * read and change them. No field has a SerializedName annotation, so renaming a field silently
 * stops it being filled. The class is Serializable, so a whole instance can be put into an Intent
 * extra or a Bundle and passed between screens.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * String fields whose key is missing from the JSON stay null, so callers reading them must
     * allow for null.
     */
    private String app_nick;
    private String token;
    private String id;
    private String username;
    private String sex;
    private String email;
    private String mobile;
    private String country;
    private String facebig;
    private String facesmall;
    private String tongbu;
    private String level;
    /**
     * The two int fields default to 0 when their key is absent, so a 0 cannot be told apart from a
     * missing value.
     */
    private int code;
    private int shequ_server;
    private String forumurl;
    private String shopurl;
    private String message;

    /**
     * Builds a new Gson on each call and maps the whole string onto a new instance. Malformed JSON
     * makes Gson throw JsonSyntaxException. Keys that match no field are ignored.
     */
    public static UserInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, UserInfoBean.class);
    }

    public String getApp_nick() {
        return app_nick;
    }

    public int getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebig() {
        return facebig;
    }

    public String getFacesmall() {
        return facesmall;
    }

    public String getForumurl() {
        return forumurl;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public int getShequ_server() {
        return shequ_server;
    }

    public String getShopurl() {
        return shopurl;
    }

    public String getToken() {
        return token;
    }

    public String getTongbu() {
        return tongbu;
    }

    public String getUsername() {
        return username;
    }

    public void setApp_nick(String app_nick) {
        this.app_nick = app_nick;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebig(String facebig) {
        this.facebig = facebig;
    }

    public void setFacesmall(String facesmall) {
        this.facesmall = facesmall;
    }

    public void setForumurl(String forumurl) {
        this.forumurl = forumurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShequ_server(int shequ_server) {
        this.shequ_server = shequ_server;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
