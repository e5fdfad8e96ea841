/*
 * Plain holder for values taken from user-centre replies; getters return exactly what was stored,
 * and null until then.
 */
package com.alretra.drone.ucenter;

/**
 * User-centre values kept from the server's answers: the API version and language it reports,
 * and the mall, e-mail and password-reset addresses.
 */
public class GsonBean {
    private String apiversion;
    private String lang;
    private String mallurl;
    private String email;
    private String password_forgotten_url;

    public String getApiversion() {
        return apiversion;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMallurl() {
        return mallurl;
    }

    public void setMallurl(String mallurl) {
        this.mallurl = mallurl;
    }

    /**
     * email and password_forgotten_url have no setter in this class, so they read null unless
     * their fields are written some other way.
     */
    public String getEmail() {
        return email;
    }

    public String getPassword_forgotten_url() {
        return password_forgotten_url;
    }
}
