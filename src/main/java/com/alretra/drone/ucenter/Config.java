/*
 * Builds the user-centre addresses by appending fixed paths to CommonUrl.serverUrl(), and keeps
 * the signed-in user's details through setters.
 */
package com.alretra.drone.ucenter;

import com.bridalor.drone.bean.CommonUrl;

/**
 * Addresses and API versions of the user centre, and the signed-in user's details. The addresses
 * hang off the configured server (CommonUrl.serverUrl(), a stand-in on this machine by default).
 */
public class Config {
    /** App version check, also used as a reachability probe. */
    public static String APPversion_url = CommonUrl.serverUrl() + "/app/version";
    /** API version of the user-centre requests, part of every request secret. */
    public static String user_apiversion = "v2";

    public String APPversion_apiversion = "v1";
    /**
     * These instance fields read serverUrl() each time a Config is made, while APPversion_url took
     * it once at class load. If serverUrl() returns S, user_url is S/ucenter/api and appApi is
     * S/api/.
     */
    public String user_url = CommonUrl.serverUrl() + "/ucenter/api";
    public String appApi = CommonUrl.serverUrl() + "/api/";

    private String uid;
    private String username;
    private String avatar;
    private String email;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
