/*
 * Wraps a reply that carries a code, a message and a key. The String constructor parses the JSON
 * with fastjson, copies message and code, and keeps key only when code is 200, so key stays null
 * on any other code. getErrorMsg maps 417 to a resource text and returns an empty string for every
 * other code, writing a log line only for 404.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class FindPsswordCodeResponse {
    int code;
    String message;
    String key;
    public FindPsswordCodeResponse(){

    }
    public FindPsswordCodeResponse(String response) {
        FindPsswordCodeResponse bean = JSON.parseObject(response, FindPsswordCodeResponse.class);
        message = bean.getMessage();
        code = bean.getCode();
        if (bean.getCode() == 200) {
            key = bean.getKey();
        }
    }

    /**
     * Reads the copied code. The resource lookup for 417 needs the application singleton; the
     * local message hides the field, so the server text stays available through getMessage.
     */
    public String getErrorMsg(){
        String message = "";
        if (code ==404) {
            LogX.e("非法访问");
        } else if (code == 417) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
        }
        return message;
    }


    @Override
    public String toString() {
        return "FindPsswordCodeResponse{" +
                "code=" + code +
                ", key='" + key + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
