/*
 * Every server call here is a static method that turns its arguments into form fields with params,
 * attaches a file through putFile where needed, and sends them through post. post makes sure the
 * shared FinalHttp client held by ApiHttpClient exists, then hands it PATH plus the method name.
 * Results reach the caller only through the AjaxCallBack, except in the synchronous branch of
 * uploadFile_flyLog_new, which returns the answer. The class keeps no state of its own; the one
 * client lives in ApiHttpClient and is created on first use.
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The account and flight-log server's API. Every call posts a form to API_URL() + "hub/" + the
 * method's name through {@link ApiHttpClient} (so to the server the setting alretra.server.url
 * names) and hands the answer's text to the caller's AjaxCallBack. Tokens and verification codes
 * arrive already encrypted by the callers.
 */
public class HubApi {

    /**
     * Prefix joined to each method name to form the request path, for example "hub/" + "login"
     * gives "hub/login"; getFirmwareUpdate is the one call that posts without it.
     */
    static final String PATH = "hub/";

    /**
     * Lazily creates the shared FinalHttp and stores it in ApiHttpClient, so each caller
     * afterwards gets the same instance back.
     */
    private static FinalHttp client() {
        if (ApiHttpClient.getHttpClient() == null) {
            ApiHttpClient.setHttpClient(new FinalHttp());
        }
        return ApiHttpClient.getHttpClient();
    }

    /**
     * Reads its arguments as key, value pairs; the loop stops while a full pair remains, so an odd
     * trailing key is dropped: params("a", "1", "b") puts only a=1, since at i = 2 the test 3 < 3
     * fails.
     */
    private static AjaxParams params(String... keysAndValues) {
        AjaxParams params = new AjaxParams();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * client() runs first so that ApiHttpClient holds a FinalHttp before the request is sent; the
     * method string is appended to PATH unchanged, so its spelling is the request path.
     */
    private static void post(String method, AjaxParams params, AjaxCallBack callBack) {
        client();
        ApiHttpClient.post(PATH + method, params, callBack);
    }

    /**
     * A FileNotFoundException from put is printed and not rethrown, so the caller still goes on to
     * post the params.
     */
    private static void putFile(AjaxParams params, String key, File file) {
        try {
            params.put(key, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /* ---------------- sign-in ---------------- */

    public static void login(String username, String password, String country, String deviceId, AjaxCallBack callBack) {
        // Each key string here is what goes on the wire, for example the lower-case "deviceid"
        // rather than the parameter's camel case, so changing a key changes the request.
        post("login", params("username", username, "password", password, "country", country, "deviceid", deviceId), callBack);
    }

    public static void telephoneLogin(String number, String country, String code, String deviceId, AjaxCallBack callBack) {
        // Same shape as login, but the phone number and the code it was sent take the place of
        // username and password.
        post("telephoneLogin", params("number", number, "country", country, "code", code, "deviceid", deviceId), callBack);
    }

    public static void webLogin(String username, String country, String token, String deviceId, AjaxCallBack callBack) {
        post("webLogin", params("username", username, "country", country, "token", token, "deviceid", deviceId), callBack);
    }

    public static void updateToken(String username, String token, String deviceId, AjaxCallBack callBack) {
        // updateToken, logout and logoutAccount send identical fields and differ only in the
        // method name posted.
        post("updateToken", params("username", username, "token", token, "deviceid", deviceId), callBack);
    }

    public static void logout(String username, String token, String deviceId, AjaxCallBack callBack) {
        post("logout", params("username", username, "token", token, "deviceid", deviceId), callBack);
    }

    public static void logoutAccount(String username, String token, String deviceId, AjaxCallBack callBack) {
        post("logoutAccount", params("username", username, "token", token, "deviceid", deviceId), callBack);
    }

    /* ---------------- profile ---------------- */

    public static void getUserInfo(String id, String username, String token, String deviceId, AjaxCallBack callBack) {
        // Sends both id and username together with the token and device id.
        post("getUserInfo", params("id", id, "username", username, "token", token, "deviceid", deviceId), callBack);
    }

    public static void updateUserInfo(String id, String username, String sex, String country, String nickname,
                                      String token, String deviceId, AjaxCallBack callBack) {
        // Every profile field is sent on each call, so a caller that changes one field still has
        // to pass the others.
        post("updateUserInfo", params("id", id, "username", username, "sex", sex, "country", country,
                "nickname", nickname, "token", token, "deviceid", deviceId), callBack);
    }

    public static void sendUserImgUrl(String id, String imgUrl, String token, String deviceId, AjaxCallBack callBack) {
        // The key is the lower-case "imgurl".
        post("sendUserImgUrl", params("id", id, "imgurl", imgUrl, "token", token, "deviceid", deviceId), callBack);
    }

    /** Uploads the picture at path (the user's photo); the answer carries its imgurl. */
    public static void uploadFile(Context context, String path, AjaxCallBack callBack) {
        AjaxParams params = new AjaxParams();
        // The picture is sent under the key "file", the only field in this request.
        putFile(params, "file", new File(path));
        post("uploadFile", params, callBack);
    }

    public static void updateUserPhone(AjaxParams params, AjaxCallBack callBack) {
        // Posts the caller's own params untouched; this class adds no fields to them.
        post("updateUserPhone", params, callBack);
    }

    /* ---------------- register, codes, passwords ---------------- */

    public static void checkTelephone(String number, AjaxCallBack callBack) {
        // A form with the single field "number".
        post("checkTelephone", params("number", number), callBack);
    }

    public static void checkEmail(String email, AjaxCallBack callBack) {
        post("checkEmail", params("email", email), callBack);
    }

    /**
     * Both getTelephoneCode overloads reach the same server method; this one builds a form holding
     * only "number".
     */
    public static void getTelephoneCode(String number, AjaxCallBack callBack) {
        post("getTelephoneCode", params("number", number), callBack);
    }

    public static void getTelephoneCode(AjaxParams params, AjaxCallBack callBack) {
        // This overload lets the caller build the form, so it can carry keys beyond "number".
        post("getTelephoneCode", params, callBack);
    }

    public static void getFindPsswordTelephoneCode(String number, AjaxCallBack callBack) {
        // The method name string is appended to PATH as written, so it must keep this exact
        // spelling.
        post("getFindPsswordTelephoneCode", params("number", number), callBack);
    }

    public static void getEmailCode(String email, String country, AjaxCallBack callBack) {
        post("getEmailCode", params("email", email, "country", country), callBack);
    }

    public static void getEmailvalidate(String email, AjaxCallBack callBack) {
        post("getEmailvalidate", params("email", email), callBack);
    }

    public static void registerEmail(String email, String password, String country, String deviceId, AjaxCallBack callBack) {
        // Email registration carries a country and device id; registerTelephone instead carries
        // the verification code.
        post("registerEmail", params("email", email, "password", password, "country", country, "deviceid", deviceId), callBack);
    }

    public static void registerTelephone(String number, String password, String code, String deviceId, AjaxCallBack callBack) {
        post("registerTelephone", params("number", number, "password", password, "code", code, "deviceid", deviceId), callBack);
    }

    public static void emailResetPassword(String email, String password, String code, AjaxCallBack callBack) {
        // Both reset calls send the new password along with the code the matching code request
        // delivered.
        post("emailResetPassword", params("email", email, "password", password, "code", code), callBack);
    }

    public static void telephoneResetPassword(String number, String password, String code, AjaxCallBack callBack) {
        post("telephoneResetPassword", params("number", number, "password", password, "code", code), callBack);
    }

    /* ---------------- aircraft, configuration ---------------- */

    public static void registerAir(String email, String phone, String sn, String remoteSn, String verify, String country,
                                   AjaxCallBack callBack) {
        // Unlike the account calls, this one carries neither token nor device id; the remote's
        // serial goes under "remotesn".
        post("registerAir", params("email", email, "phone", phone, "sn", sn, "remotesn", remoteSn, "verify", verify,
                "country", country), callBack);
    }

    public static void getServiceConfig(AjaxCallBack callBack) {
        // An empty AjaxParams rather than none, so the request is still a form post with no
        // fields.
        post("getServiceConfig", new AjaxParams(), callBack);
    }

    public static void getForbidAreaInfo(AjaxCallBack callBack) {
        post("getForbidAreaInfo", new AjaxParams(), callBack);
    }

    /** The firmware list; url is the caller's, sent to the configured server with its path kept. */
    public static void getFirmwareUpdate(String url, AjaxCallBack callBack) {
        // Bypasses post, so it calls client() itself to make sure the shared client exists.
        client();
        ApiHttpClient.post(url, callBack);
    }

    /* ---------------- flight logs ---------------- */

    public static void uploadFile_flyLog(String sign, String fileName, String path, AjaxCallBack callBack) {
        // Both flight-log uploads go through uploadLog and differ only in the method name posted.
        uploadLog("uploadFile_flyLog", sign, fileName, path, callBack);
    }

    public static void uploadFile_flyLog_FallLog(String sign, String fileName, String path, AjaxCallBack callBack) {
        uploadLog("uploadFile_flyLog_FallLog", sign, fileName, path, callBack);
    }

    private static void uploadLog(String method, String sign, String fileName, String path, AjaxCallBack callBack) {
        // The sign and filename fields go in first, then the file is attached, then the whole form
        // is posted.
        AjaxParams params = params("sign", sign, "filename", fileName);
        putFile(params, "file", new File(path));
        post(method, params, callBack);
    }

    private static AjaxParams logParams(String time, String fileName, String type, String sign, String email, File file) {
        AjaxParams params = params("time", time, "filename", fileName, "type", type, "sign", sign, "email", email);
        // A null file leaves the "file" field out of the form rather than reaching putFile with
        // null.
        if (file != null) {
            putFile(params, "file", file);
        }
        return params;
    }

    /**
     * Uploads a zipped log and waits for the answer, which it returns (the answer's text, or null
     * when none came). With a callBack the upload runs in the background instead, and null is
     * returned at once.
     */
    public static Object uploadFile_flyLog_new(String time, String fileName, String type, String sign, String email,
                                               File file, AjaxCallBack callBack) {
        AjaxParams params = logParams(time, fileName, type, sign, email, file);
        // With a callback this is the same request as uploadFile_flyLog_new_async.
        if (callBack != null) {
            post("uploadFile_flyLog_new", params, callBack);
            return null;
        }
        // The synchronous path also skips post, so it has to create the client itself.
        client();
        return ApiHttpClient.postSync(PATH + "uploadFile_flyLog_new", params);
    }

    public static void uploadFile_flyLog_new_async(String time, String fileName, String type, String sign, String email,
                                                   File file, AjaxCallBack callBack) {
        // Always posts in the background with the given callback, whatever it is, and returns
        // nothing.
        post("uploadFile_flyLog_new", logParams(time, fileName, type, sign, email, file), callBack);
    }

    /** A page of the logs whose owner matches key; "nofiles" when there are none. */
    public static void getRecordLogList(AjaxCallBack callBack, int page, String key) {
        // The page number goes as a decimal string, for example 2 becomes "2".
        post("getRecordLogList", params("page", String.valueOf(page), "key", key), callBack);
    }

    public static void getRecordLogList_FallLog(AjaxCallBack callBack, int page, String key) {
        post("getRecordLogList_FallLog", params("page", String.valueOf(page), "key", key), callBack);
    }

    public static void getRecordLogList_new(AjaxCallBack callBack, String action, String type, String email,
                                            String startTime, String endTime, String secret, int page) {
        // Seven fields, with the time range under the lower-case keys "starttime" and "endtime".
        post("getRecordLogList_new", params("action", action, "type", type, "email", email,
                "starttime", startTime, "endtime", endTime, "secret", secret, "page", String.valueOf(page)), callBack);
    }

    public static void getRecordLogClean(AjaxCallBack callBack) {
        // Both clean calls send an empty form.
        post("getRecordLogClean", new AjaxParams(), callBack);
    }

    public static void getRecordLogClean_FallLog(AjaxCallBack callBack) {
        post("getRecordLogClean_FallLog", new AjaxParams(), callBack);
    }

    public static void getRecordLogClean_new(AjaxCallBack callBack, String fileName, String secret, String email, int type) {
        // The int type is sent as its decimal string.
        post("getRecordLogClean_new", params("filename", fileName, "secret", secret, "email", email,
                "type", String.valueOf(type)), callBack);
    }

    public static void getRecordLogClean_FallLog_new(AjaxCallBack callBack, String fileName, String secret, String email) {
        // The fall-log variant sends the same fields without a type.
        post("getRecordLogClean_FallLog_new", params("filename", fileName, "secret", secret, "email", email), callBack);
    }
}
