/*
 * Parses a reply with fastjson, copying message and code, and keeps tongbu only when code is 200;
 * on any other code tongbu stays null. getErrorMsg turns 417 and 500 into resource texts from the
 * application singleton, writes a log line for 404, and returns an empty string for any other
 * code, including 200.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class LogoutResponse {
    int code;
    String message;
    String tongbu;
    public LogoutResponse(){
    }
    public LogoutResponse(String response) {
        LogoutResponse bean = JSON.parseObject(response, LogoutResponse.class);
        message = bean.getMessage();
        code = bean.getCode();
        if (bean.getCode() == 200) {
            tongbu = bean.getTongbu();
        }
    }

    /**
     * Example: code 500 returns the login_upload_error_code_500 text, and code 404 returns ""
     * after logging. The local message hides the field.
     */
    public String getErrorMsg(){
        String message = "";
        if (code ==404) {
            LogX.e("非法访问");
        } else if (code == 417) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
        } else if (code == 500) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
        }
        return message;

    }
    @Override
    public String toString() {
        return "CommonResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTongbu() {
        return tongbu;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
    }
}
