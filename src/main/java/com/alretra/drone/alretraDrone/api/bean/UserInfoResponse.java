/*
 * Holds a user account reply: a status code, token, id, contact and profile fields, plus tongbu,
 * shequ_server and level. The String constructor parses the JSON with fastjson and copies every
 * field whatever the code, where the other reply classes here copy extra fields only on 200.
 * getErrorMsg maps 416, 417, 418 and 1000 to resource texts from the application singleton. It
 * logs for 404 and 418 and returns an empty string otherwise.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class UserInfoResponse {
    /**
     * Starts as an empty string, so a reply without this key gives "" through getToken rather than
     * null; the other String fields follow the same rule.
     */
    String token = "";
    int code;
    String id = "";
    String username = "";
    String email = "";
    String mobile = "";
    String app_nick = "";
    /**
     * Defaults to 1 when the reply has no sex key.
     */
    int sex = 1;
    String country = "";
    String facebig = "";
    String facesmall = "";
    String tongbu = "";
    String shequ_server = "";
    /**
     * Server text kept for getMessage; getErrorMsg does not read it and uses resource texts
     * instead.
     */
    String message = "";
    String level = "";

    public UserInfoResponse() {
    }


    public UserInfoResponse(String response) {
        // Parsing into a separate instance means keys the reply leaves out keep that instance's
        // field defaults. Those defaults are then copied over, so they survive here as well.
        UserInfoResponse userInfoResponse = JSON.parseObject(response, UserInfoResponse.class);
        code = userInfoResponse.getCode();
        token = userInfoResponse.getToken();
        id = userInfoResponse.getId();
        username = userInfoResponse.getUsername();
        email = userInfoResponse.getEmail();
        mobile = userInfoResponse.getMobile();
        app_nick = userInfoResponse.getApp_nick();
        sex = userInfoResponse.getSex();
        country = userInfoResponse.getCountry();
        facebig = userInfoResponse.getFacebig();
        facesmall = userInfoResponse.getFacesmall();
        tongbu = userInfoResponse.getTongbu();
        shequ_server = userInfoResponse.getShequ_server();
        message = userInfoResponse.getMessage();
        level = userInfoResponse.getLevel();

    }


    /**
     * Example: code 1000 returns the login_error_code_1000 text. Code 418 returns the
     * login_register_error_code_307 text and writes a log line. Code 404 only logs, and 200 or any
     * unlisted code returns "". The local message hides the field.
     */
    public String getErrorMsg() {
        String message = "";
        if (code == 404) {
            LogX.e("非法访问");
        } else if (code == 416) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_error_code_416);
        } else if (code == 417) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_error_code_417);
        } else if (code == 418) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
            LogX.e("登录失败，用户名和设备唯一识别码不能为空!");
        } else if (code == 1000) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_error_code_1000);
        }
        return message;

    }

    /**
     * The output includes the token and the contact fields along with the code and message.
     */
    @Override
    public String toString() {
        return "UserInfoResponse{" +
                "code=" + code +
                ", token='" + token + '\'' +
                ", id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", app_nick='" + app_nick + '\'' +
                ", sex=" + sex +
                ", country='" + country + '\'' +
                ", facebig='" + facebig + '\'' +
                ", facesmall='" + facesmall + '\'' +
                ", tongbu='" + tongbu + '\'' +
                ", shequ_server='" + shequ_server + '\'' +
                ", message='" + message + '\'' +
                ", level='" + level + '\'' +
                '}';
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

    /**
     * Returns a primitive, so unlike the String getters it cannot give null.
     */
    public int getSex() {
        return sex;
    }

    public String getShequ_server() {
        return shequ_server;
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShequ_server(String shequ_server) {
        this.shequ_server = shequ_server;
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
