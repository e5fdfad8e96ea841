/*
 * Parses a reply with fastjson into code and message, and on code 200 also keeps tongbu, shopurl
 * and forumurl; on any other code those three stay null. getErrorMsg turns 416, 417 and 500 into
 * resource texts from the application singleton. It writes only a log line for 404 and returns an
 * empty string otherwise, so an empty result means no text applies.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class WebLoginResponse {
    int code;
    String message;
    String tongbu;
    String shopurl;
    String forumurl;

    public WebLoginResponse(){
    }
    public WebLoginResponse(String response) {
        WebLoginResponse bean = JSON.parseObject(response, WebLoginResponse.class);
        message = bean.getMessage();
        code = bean.getCode();
        // Because of this check, a caller reading getShopurl or getForumurl after a failed reply
        // gets null, not an empty string.
        if (bean.getCode() == 200) {
            tongbu = bean.getTongbu();
            shopurl = bean.getShopurl();
            forumurl = bean.getForumurl();
        }
    }

    /**
     * Example: code 416 gives the login_web_loing_error_416 text, 417 gives
     * login_usedit_error_code_417, and 200 gives "". The local message hides the field.
     */
    public String getErrorMsg(){
        String message = "";
        if (code ==404) {
            LogX.e("非法访问");
        } else if (code == 416) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_web_loing_error_416);
        }else if (code == 417) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
        }else if (code == 500) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
        }
        return message;

    }
    @Override
    public String toString() {
        return "WebLoginResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", tongbu='" + tongbu + '\'' +
                ", shopurl='" + shopurl + '\'' +
                ", forumurl='" + forumurl + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getForumurl() {
        return forumurl;
    }

    public String getMessage() {
        return message;
    }

    public String getShopurl() {
        return shopurl;
    }

    public String getTongbu() {
        return tongbu;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setForumurl(String forumurl) {
        this.forumurl = forumurl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
    }
}
