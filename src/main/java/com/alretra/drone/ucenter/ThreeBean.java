/*
 * Holds the fields of one user-centre request as plain strings behind getters and setters;
 * HttpThread reads them when posting.
 */
package com.alretra.drone.ucenter;

import com.bridalor.drone.AlretraDrone;

/**
 * The pending user-centre request: UcPreserter fills it (address, action in "example", secret,
 * account fields) and HttpThread posts it.
 */
public class ThreeBean {
    private final AlretraDrone drone;
    /**
     * The address HttpThread hands to CommonUrl.toServer to get the request target.
     */
    private String url;
    private String example;
    /**
     * Filled by the caller before posting; this class neither computes nor checks it.
     */
    private String secret;
    private String apiversion;
    /**
     * Posted under the form name format rather than apiformat.
     */
    private String apiformat;
    private String lang;
    private String email;
    /**
     * Every field starts null, and HttpThread leaves null fields out of the form. Clearing a field
     * therefore means setting it back to null. A bean reused for the next request still sends
     * whatever it holds.
     */
    private String new_email;
    private String uid;
    private String username;
    private String password;
    private String new_password;
    private String type;
    private String code;
    private String device;
    /**
     * mallForum and authId are not among the fields HttpThread posts.
     */
    private String mallForum;
    private String ucsynlogin;
    private String authId;

    public ThreeBean(AlretraDrone drone) {
        this.drone = drone;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stored as given, with no null check; a null url reaches CommonUrl.toServer as it is.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getApiversion() {
        return apiversion;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public String getApiformat() {
        return apiformat;
    }

    public void setApiformat(String apiformat) {
        this.apiformat = apiformat;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNew_email() {
        return new_email;
    }

    public void setNew_email(String new_email) {
        this.new_email = new_email;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDevice() {
        return device;
    }

    /**
     * Posted as the device field when set, like the other account fields.
     */
    public void setDevice(String device) {
        this.device = device;
    }

    public void setMallForum(String mallForum) {
        this.mallForum = mallForum;
    }

    public String getUcsynlogin() {
        return ucsynlogin;
    }

    /**
     * Posted under its own name ucsynlogin when set.
     */
    public void setUcsynlogin(String ucsynlogin) {
        this.ucsynlogin = ucsynlogin;
    }

    public String getAuthId() {
        return authId;
    }
}
