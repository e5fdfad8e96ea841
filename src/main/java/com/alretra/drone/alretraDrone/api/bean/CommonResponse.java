/*
 * Holds the numeric code and message of a server reply and turns that code into user-facing text.
 * The String constructor parses a JSON body with fastjson and copies both values into this object.
 * getErrorMsg then branches first on the request name the caller passes and then on the stored
 * code, reading the text from the application's string resources. Any name and code pair it does
 * not map yields an empty string, so an empty result means there is no text to show.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class CommonResponse {

    /**
     * Free text from the reply; stays null when the JSON has no message key, and getErrorMsg never
     * reads it.
     */
    String message;
    /**
     * The value getErrorMsg matches on; being an int, a body without a code key leaves it at 0,
     * which no branch maps.
     */
    int code;

    /**
     * Leaves message null and code 0; the String constructor relies on JSON.parseObject producing
     * a separate instance of this class to copy from.
     */
    public CommonResponse(){

    }

    /**
     * A body such as {"code":417,"message":"x"} gives code 417 and message x; if parseObject
     * yields null, the getter call on the next line throws NullPointerException, so info must hold
     * a JSON object.
     */
    public CommonResponse(String info){
        CommonResponse commonResponse = JSON.parseObject(info,CommonResponse.class);
        message = commonResponse.getMessage();
        code = commonResponse.getCode();
    }

    /**
     * The literal is on the left of each equals call, so a null apiName matches nothing and falls
     * through to the empty return. For example, register with code 302 returns the
     * login_register_error_code_302 string, while register with code 404 only logs a fixed line
     * and returns empty.
     */
    public String getErrorMsg(String apiName){

        // The name branches are exclusive: once a name matches, only that branch's codes are
        // tested, and an unmatched code falls out to the final return.
        if("getEmailCode".equals(apiName)){
            // Wherever 404 is checked it is only logged; nothing is returned inside that branch,
            // so control reaches the empty return.
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
            }
        }else if("resetPassword".equals(apiName)){
            // resetPassword is the only name that maps code 200 to text, so a successful reset
            // also yields a non-empty string.
            if(code == 200){
                return AlretraDroneApplication.getInstance().getString(R.string.login_res_code_200);
            }else if(code == 404){
                LogX.e("非法访问");
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_reset_password_error_code_417);
            }
        }else if("telephoneLogin".equals(apiName)){
            // telephoneLogin has no 404 case, so that code returns empty without logging anything.
            if(code == 416){
                return AlretraDroneApplication.getInstance().getString(R.string.login_error_code_416);
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_reset_password_error_code_417);
            }
        }else if("checkEmail".equals(apiName)){
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 418){
                return AlretraDroneApplication.getInstance().getString(R.string.login_email_error_code_418);
            }
        }else if("checkTelephone".equals(apiName)){
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 418){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_tel_error_code_418);
            }
        }else if("getTelephoneCode".equals(apiName)){
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
            }
        }else if("register".equals(apiName)){
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_reset_password_error_code_417);
            }else if(code == 400){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_400);
            }else if(code == 301){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_301);
            }else if(code == 302){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_302);
            }else if(code == 303){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_303);
            }else if(code == 304){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_304);
            }else if(code == 305){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_305);
            }else if(code == 306){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_306);
            }else if(code == 307){
                return AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
            }else if(code == 418){
                String errorMsg = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
                LogX.e("登录失败，用户名和设备唯一识别码不能为空!");
                return errorMsg;
            }
        }else if("editUserInfo".equals(apiName)){
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 416){
                return AlretraDroneApplication.getInstance().getString(R.string.login_edit_error_code_416);
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
            }else if(code == 418){
                return AlretraDroneApplication.getInstance().getString(R.string.login_edit_error_code_418);
            }else if(code == 500){
                return AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
            }else if(code == 501){
                String errorMsg = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
                LogX.e("系统类型或 APP 版本号未传值!");
                return errorMsg;
            }else if(code == 400){
                return AlretraDroneApplication.getInstance().getString(R.string.login_update_error_code_400);
            }
        }else if("updateToken".equals(apiName)){
            if(code == 404){
                LogX.e("非法访问");
            }else if(code == 417){
                return AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
            }else if(code == 500){
                return AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
            }else if(code == 501){
                String errorMsg = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
                LogX.e("系统类型或 APP 版本号未传值!");
                return errorMsg;
            }
        }
        // Reached for unknown names, for unmapped codes and for every logged-only 404; the method
        // never returns null.
        return "";
    }

    /**
     * Prints code before message; a null message appears as the word null between the quotes.
     */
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

    /**
     * getErrorMsg reads code at call time, so setting it here changes the text that the next
     * lookup returns.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
