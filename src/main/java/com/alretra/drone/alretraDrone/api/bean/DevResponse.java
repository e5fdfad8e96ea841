/*
 * Holds the code, message and test-mode key of a server reply and turns a reply code into
 * user-facing text for a named request. The String constructor parses the JSON with fastjson into
 * a temporary instance and copies its three fields. getErrorMsg then reads the copied code
 * together with a request name passed by the caller. The text comes from string resources of the
 * application singleton, so AlretraDroneApplication.getInstance() must return a usable instance
 * whenever getErrorMsg reaches a resource branch.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class DevResponse {
    /**
     * Reply status copied from the parsed JSON; it stays 0 if the reply has no code key, and 0
     * matches no branch in getErrorMsg.
     */
    int code;
    String message;
    String test_mode_key;
    /**
     * Takes no arguments, so JSON.parseObject can build the temporary instance that the String
     * constructor reads from.
     */
    public DevResponse(){
    }
    public DevResponse(String response) {
        // A constructor cannot replace this, so the reply is parsed into a separate object and its
        // values are copied across one by one.
        DevResponse bean = JSON.parseObject(response, DevResponse.class);
        message = bean.getMessage();
        code = bean.getCode();
        test_mode_key = bean.getTest_mode_key();
    }
    /**
     * Chooses the branch first by request name, then by code. An unknown name or an unmatched code
     * returns an empty string. For 404 only a log line is written and the empty string is
     * returned. Example: "register" with 303 returns the login_register_error_code_303 text, while
     * "telephoneLogin" with 404 returns "". The local message hides the field, so the server's
     * message is left as it was.
     */
    public String getErrorMsg(String method){
        String message = "";
        if ("getEmailCode".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
            }
        }else if ("resetPassword".equals(method)) {
            // resetPassword is the only request here that also maps the success code 200 to a
            // text; every other request returns "" for 200.
            if (code == 200) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_res_code_200);
            } else if (code == 404) {
                LogX.e("非法访问");
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_reset_password_error_code_417);
            }
        }else if ("telephoneLogin".equals(method)) {
            if (code== 416) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_error_code_416);
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_reset_password_error_code_417);
            }
        }else if ("checkEmail".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 418) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_email_error_code_418);
            }
        }else if ("checkTelephone".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 418) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_tel_error_code_418);
            }
        }else if ("getTelephoneCode".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
            }
        }else if ("register".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_reset_password_error_code_417);
            } else if (code == 400) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_400);
            } else if (code == 301) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_301);
            } else if (code == 302) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_302);
            } else if (code == 303) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_303);
            } else if (code == 304) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_304);
            } else if (code == 305) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_305);
            } else if (code == 306) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_306);
            } else if (code == 307) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
            } else if (code == 418) {
                // For register, code 418 returns the same resource as 307 and also writes a fixed
                // log line.
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
                LogX.e("登录失败，用户名和设备唯一识别码不能为空!");
            }
        }else if ("editUserInfo".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 416) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_edit_error_code_416);
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
            } else if (code == 418) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_edit_error_code_418);
            } else if (code == 500) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
            } else if (code == 501) {
                // Code 501 returns the register 307 text and logs a fixed line; updateToken below
                // handles 501 the same way.
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
                LogX.e("系统类型或 APP 版本号未传值!");
            } else if (code == 400) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_update_error_code_400);
            }
        }else if ("updateToken".equals(method)) {
            if (code ==404) {
                LogX.e("非法访问");
            } else if (code == 417) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
            } else if (code == 500) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
            } else if (code == 501) {
                message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
                LogX.e("系统类型或 APP 版本号未传值!");
            }
        }
        return message;
    }
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTest_mode_key() {
        return test_mode_key;
    }

    /**
     * The setters are how fastjson fills these package-private fields on the temporary instance,
     * so their names must keep matching the JSON keys code, message and test_mode_key.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTest_mode_key(String test_mode_key) {
        this.test_mode_key = test_mode_key;
    }
}
