/*
 * Maps numeric server result codes to user-facing messages taken from the app's string resources.
 * It offers three static lookups with no shared state: a general one for profile edit and upload
 * codes, one for login, and one where a request name first picks a code table and the code then
 * picks the message. Each path returns a non-null String. Codes without a match, and 404, give an
 * empty string, so callers can test for emptiness to decide whether to show anything. Some cases
 * also write a trace line through LogX.e before returning.
 */
package com.alretra.drone.activities.net;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;

public class ResponseTip {


    /**
     * Walks a fixed if-chain on the code. It covers the same codes and resources as the
     * editUserInfo branch of the three-argument overload, except that 400 resolves to
     * login_upload_error_code_400 here instead of login_update_error_code_400. For example, 500
     * gives the login_upload_error_code_500 text and 403 gives "".
     */
    public static String getErrorMsg(Context context,int errorCode){
        // A 404 is only logged, and the empty return means nothing is shown to the user.
        if (errorCode == 404){//非法访问
            LogX.e("dev.trace log " +"非法访问");
            return "";
        }else if (errorCode == 416){
            return context.getString(R.string.login_edit_error_code_416);
        }else if (errorCode == 417){
            return context.getString(R.string.login_usedit_error_code_417);
        }else if (errorCode == 418){
            return context.getString(R.string.login_edit_error_code_418);
        }else if (errorCode == 400){
            return context.getString(R.string.login_upload_error_code_400);
        }else if (errorCode == 500){
            return context.getString(R.string.login_upload_error_code_500);
        }else if (errorCode == 501){
            // The visible text reuses the login_register_error_code_307 resource, and only the log
            // line records the specific cause.
            String tip = context.getString(R.string.login_register_error_code_307);
            LogX.e("dev.trace log " +"系统类型或 APP 版本号未传值!");
            return tip;
        }else {
            return "";
        }
    }

    /**
     * Login lookup: 416 and 417 use the login_error_code resources, and 1000 has its own resource.
     * Any other code, including 200, gives "". The telephoneLogin branch below maps 417 to a
     * different resource, so the two lookups are not interchangeable.
     */
    public static String getLoginErrorMsg(Context context,int errorCode){
        if (errorCode == 404){//非法访问
            LogX.e("dev.trace log " +"非法访问");
            return "";
        }else if (errorCode == 416){
            return context.getString(R.string.login_error_code_416);
        }else if (errorCode == 417){
            return context.getString(R.string.login_error_code_417);
        }else if (errorCode == 418){
            // As with 501 above, the shown text is the shared 307 resource and the reason goes
            // only to the log.
            String tip = context.getString(R.string.login_register_error_code_307);
            LogX.e("dev.trace log " +"登录失败，用户名和设备唯一识别码不能为空!");
            return tip;
        }else if (errorCode == 1000){
            return context.getString(R.string.login_error_code_1000);
        }else {
            return "";
        }
    }

    /**
     * Two-level dispatch where the request name chooses a branch and the code then chooses within
     * it. Comparing through "literal".equals(method) means a null or unknown method matches no
     * branch and ends at the final return "". Inside a branch, an unmatched code also falls out to
     * that return. For example, ("register", 305) gives the login_register_error_code_305 text,
     * while ("register", 308) and ("getEmailCode", 418) both give "".
     */
    public static String getErrorMsg(Context context,int errorCode,String method){
        if ("getEmailCode".equals(method)){
            if (errorCode == 404){//非法访问
                // Unlike the other lookups, 404 here does not return on its own; it only logs and
                // then reaches the shared empty return at the end.
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 417){
                return context.getString(R.string.login_get_code_error_code_417);
            }
        }else if ("resetPassword".equals(method)){
            // resetPassword is the only branch that maps the success code 200 to a message, so a
            // successful reset also produces non-empty text.
            if (errorCode == 200){
                return context.getString(R.string.login_res_code_200);
            }else if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 417){
                return context.getString(R.string.login_reset_password_error_code_417);
            }
        }else if ("telephoneLogin".equals(method)){
            if (errorCode == 416){
                return context.getString(R.string.login_error_code_416);
            }else if (errorCode == 417){
                return context.getString(R.string.login_reset_password_error_code_417);
            }
        }else if ("getRegisterEmailCode".equals(method)){
            if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 418){
                return context.getString(R.string.login_email_error_code_418);
            }
        }else if ("checkTelephone".equals(method)){
            if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 418){
                return context.getString(R.string.login_register_tel_error_code_418);
            }
        }else if ("getTelephoneCode".equals(method)){
            if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 417){
                return context.getString(R.string.login_get_code_error_code_417);
            }
        }else if ("register".equals(method)){
            if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 417){
                return context.getString(R.string.login_reset_password_error_code_417);
            }else if (errorCode == 400){
                // The register branch maps 301 through 307 one-to-one onto matching resources and
                // also handles 400 and 417.
                return context.getString(R.string.login_register_error_code_400);
            }else if (errorCode == 301){
                return context.getString(R.string.login_register_error_code_301);
            }else if (errorCode == 302){
                return context.getString(R.string.login_register_error_code_302);
            }else if (errorCode == 303){
                return context.getString(R.string.login_register_error_code_303);
            }else if (errorCode == 304){
                return context.getString(R.string.login_register_error_code_304);
            }else if (errorCode == 305){
                return context.getString(R.string.login_register_error_code_305);
            }else if (errorCode == 306){
                return context.getString(R.string.login_register_error_code_306);
            }else if (errorCode == 307){
                return context.getString(R.string.login_register_error_code_307);
            }else if (errorCode == 418) {
                String tip = context.getString(R.string.login_register_error_code_307);
                LogX.e("dev.trace log " +"登录失败，用户名和设备唯一识别码不能为空!");
                return tip;
            }
        }else if ("editUserInfo".equals(method)){
            if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 416){
                return context.getString(R.string.login_edit_error_code_416);
            }else if (errorCode == 417){
                return context.getString(R.string.login_usedit_error_code_417);
            }else if (errorCode == 418){
                return context.getString(R.string.login_edit_error_code_418);
            }else if (errorCode == 500){
                return context.getString(R.string.login_upload_error_code_500);
            }else if (errorCode == 501){
                String tip = context.getString(R.string.login_register_error_code_307);
                LogX.e("dev.trace log " +"系统类型或 APP 版本号未传值!");
                return tip;
            }else if (errorCode == 400){
                return context.getString(R.string.login_update_error_code_400);
            }
        }else if ("updateToken".equals(method)){
            // updateToken covers 417, 500 and 501 exactly as editUserInfo does, but it has no case
            // for 416, 418 or 400.
            if (errorCode == 404){//非法访问
                LogX.e("dev.trace log " +"非法访问");
            }else if (errorCode == 417){
                return context.getString(R.string.login_usedit_error_code_417);
            }else if (errorCode == 500){
                return context.getString(R.string.login_upload_error_code_500);
            }else if (errorCode == 501){
                String tip = context.getString(R.string.login_register_error_code_307);
                LogX.e("dev.trace log " +"系统类型或 APP 版本号未传值!");
                return tip;
            }
        }
        // This is the common exit for an unknown method, a 404 in any branch, and any code a
        // branch does not list.
        return "";
    }
}
