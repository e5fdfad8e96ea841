/*
 * Prepares user-center requests (login, registration, profile edits, password reset,
 * single-sign-on sync, mall and forum links, ads and version checks) by writing their parameters
 * through app.getThreeBean(), and builds query strings for the same endpoints. Nearly every entry
 * point first calls initValue to refresh language, URLs and API versions from app config, and each
 * request gets a fresh secret from Secret. Replies are JSON UserBean objects: the main-thread
 * handler parses them and passes non-zero codes to processingInfo, which turns success codes into
 * a follow-up sync request plus stored user data, and other codes into return strings.
 */
package com.alretra.drone.ucenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.RandomNum;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

public class UcPreserter {
    private static final String TAG="csk";
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private String lang;
    private String user_url;
    private String user_type;
    private String user_apiformat;
    private String user_apiversion;
    private String APPverson_type;
    private String APPversion_url;
    private String APPversion_apiformat;
    private String APPversion_paiversion;
    private WebView webView;
    private String appApi;

    /**
     * Runs on the main looper, so parsing and any sync request started by processingInfo happen on
     * the UI thread. Only messages with what == 1 are read, from the bundle key "result"; the
     * string processingInfo returns is dropped here.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                String result=msg.getData().getString("result");
                try {
                    UserBean userBean = new Gson().fromJson(result, UserBean.class);
                    if(userBean.code!=0){
                        processingInfo(userBean, userBean.code);
                    }
                }catch (Exception jexcption){
                    Log.e(TAG,"json 非法");
                }
            }
        }
    };

    /**
     * Leaves every field null; initValue must run before getVersion or getAppApi, which do not
     * call it themselves.
     */
    public UcPreserter() {
    }

    public UcPreserter(WebView webView) {
        app=(AlretraDroneApplication) AlretraApplication.getApplication();
        drone=app.drone;
        this.webView=webView;
    }

    /**
     * Re-reads the application, drone, system language and both endpoint configurations on every
     * call, so config or locale changes show up in the next request. Request type and format are
     * always "post" and "json".
     */
    public void initValue(){
        app=(AlretraDroneApplication) AlretraApplication.getApplication();
        drone=app.drone;
        lang= LocaleLibUtil.getSysLanguage().toString();

        app.getConfig();
        // The version URL and user API version come from static Config fields, while the other
        // values come through the instance returned by app.getConfig().
        APPversion_url= Config.APPversion_url;
        APPverson_type="post";
        APPversion_apiformat="json";
        APPversion_paiversion=app.getConfig().APPversion_apiversion;

        user_url=app.getConfig().user_url;
        user_type="post";
        user_apiformat="json";
        app.getConfig();
        user_apiversion= Config.user_apiversion;
        appApi= app.getConfig().appApi;
    }

    /**
     * Returns the code as text for 200, 204, 206–212 and 606–608, a localized message for 205,
     * 414, 416, 417, 419, 420 and 422, and "" for everything else, including codes that are only
     * logged, such as 304 or 403. For example, 417 yields the password-error string and 415 yields
     * "".
     */
    public String processingInfo(UserBean userBean,int code){
        if(code==200){
//            登录成功
            if(userBean.data!=null&&userBean.data.username!=null&&!userBean.data.uid.equals("")){
                // The sync request is prepared before setUserInfo stores uid, username, avatar and
                // email in config.
                loginUcsynlogin(userBean.data.uid, userBean.data.username);
                setUserInfo(userBean);
            }
            return "200";
        } else  if(code==204){
//            注册成功
            if(userBean.data!=null&&userBean.data.username!=null&&!userBean.data.uid.equals("")){
                registerUcsynlogin(userBean.data.uid, userBean.data.username, code);
                setUserInfo(userBean);
            }
            return "204";
        } else  if(code==205){
//            修改个人信息成功
            if(userBean.data!=null&&userBean.data.username!=null&&!userBean.data.username.equals("")&&!userBean.data.uid.equals("")){
                editUcsynlogin(userBean.data.uid,userBean.data.username);
                setUserInfo(userBean);
            }
            return app.getResources().getString(R.string.alretra_person_user_updata_email_password_success);
        }  else if(code==206){
            Log.e("csk","论坛地址获取成功");
            return "206";
        } else if(code==207){
            Log.e("csk","服务器无客户端传递的语言环境");
            return "207";
        }else if(code==208) {
            Log.e("csk","客户端没有给服务器传递语言环境");
            return "208";
        } else if(code==209){
            Log.e("csk","商城地址获取成功"+userBean.code);
            return "209";
        } else if(code==210){
            Log.e("csk","服务器无客户端传递的语言环境"+userBean.code);
            return "210";
        }else if(code==211){
            Log.e("csk","客户端没有给服务器传递语言环境"+userBean.code);
            return "211";
        }else if(code==304){
            Log.e("csk","用户资料没有修改");
        } else if(code==403){
            Log.e("csk","注册参数为空");
        } else if(code==405){
            Log.e("csk","密码为空");
        } else if(code==412){
            Log.e("csk","登录参数为空");
        } else if(code==413){
            Log.e("csk","用户名不合法");
        } else if(code==414){
            Log.e("csk","用户名已经存在");
            return app.getResources().getString(R.string.alretra_person_user_have_in);
        } else if(code==415){
            Log.e("csk","email格式有误");
        } else if(code==416){
            Log.e("csk","用户名不存在");
            return app.getResources().getString(R.string.alretra_person_user_non_existent);
        } else if(code==417){
            Log.e("csk","密码错误");
            return app.getResources().getString(R.string.alretra_person_user_password_error);
        } else if(code==419){
            Log.e("csk","该email不允许注册");
            return app.getResources().getString(R.string.alretra_person_user_email_not_allowed_register);
        } else if(code==420){
            Log.e("csk","该email已经被注册");
            return app.getResources().getString(R.string.alretra_person_user_email_already_register);
        } else if(code==422){
            Log.e("csk","旧密码错误");
            return app.getResources().getString(R.string.alretra_person_user_old_password_error);
        } else if(code==423){
            Log.e("csk","请求的API版本不正确");
        }
        else if(code==212){
            return "212";
        }
        else if(code==606){
            return "606";
        }
        else if(code==607){
            return "607";
        }
        else if(code==608){
            return "608";
        } else {
            LogX.e("未知参数");
        }
        return "";
    }


    /**
     * Calls initValue first so app is set even on an instance built with the no-arg constructor.
     * Avatar and email are written only when present, so a reply without them keeps the stored
     * values.
     */
    private void setUserInfo(UserBean userBean){
        initValue();
        app.getConfig().setUid(userBean.data.uid);
        app.getConfig().setUsername(userBean.data.username);
        if(userBean.data.avatar!=null){
            app.getConfig().setAvatar(userBean.data.avatar);
        }
        if(userBean.data.email!=null){
            app.getConfig().setEmail(userBean.data.email);
        }
    }

    /**
     * The username is generated rather than taken from the user: the current millisecond count
     * followed by two characters from RandomNum.createRandomString(2). Uid, new_email and
     * new_password are sent as fixed literals.
     */
    public void register(String email,String password){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("register");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setApiformat(user_apiformat);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setEmail(email);
        app.getThreeBean().setNew_email("new_email");
        app.getThreeBean().setUid("12");
        String time = System.currentTimeMillis() + "";
        String name = time + RandomNum.createRandomString(2);
        app.getThreeBean().setUsername(name);
        app.getThreeBean().setPassword(password);
        app.getThreeBean().setNew_password("new_password");
        app.getThreeBean().setType(user_type);
    }

    /**
     * Each call draws new random digits, so the value changes from call to call.
     */
    public String getMD5Secret(){
        return new Secret().userSecret();
    }


    /**
     * Changes only example, uid, username and url; secret, version, language and the other fields
     * are not touched, and initValue is not called.
     */
    public void registerUcsynlogin(String uid,String username,int code){
        app.getThreeBean().setExample("ucsynlogin");
        app.getThreeBean().setUid(uid);
        app.getThreeBean().setUsername(username);
        app.getThreeBean().setUrl(user_url);
    }

    /*   商城URL  */
    public void getMallUrl(String uid,String username){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("mallurl");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setApiformat(user_apiformat);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setEmail("get_email");
        app.getThreeBean().setNew_email("new_email");
        app.getThreeBean().setUid(uid);
        app.getThreeBean().setUsername(username);
        app.getThreeBean().setPassword("get_password");
        app.getThreeBean().setNew_password("new_password");
        app.getThreeBean().setType(user_type);
    }

    /*   论坛  URL  */
    public void getForumUrl(String uid,String username){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("forumurl");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setApiformat(user_apiformat);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setEmail("get_email");
        app.getThreeBean().setNew_email("new_email");
        app.getThreeBean().setUid(uid);
        app.getThreeBean().setUsername(username);
        app.getThreeBean().setPassword("get_password");
        app.getThreeBean().setNew_password("new_password");
        app.getThreeBean().setType(user_type);
    }

    /**
     * Type 1 selects the forum and any other value the mall. Unlike getMallUrl and getForumUrl, it
     * sets no uid, username, email or type.
     */
    public void requestDirectAccessMallLink(int type){
        initValue();
        if(type==1){
//            论坛
            app.getThreeBean().setExample("forumurl");
        }else{
//            商城
            app.getThreeBean().setExample("mallurl");
        }
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiformat("json");
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setApiversion(user_apiversion);
    }



    /**
     * Builds the query string directly with syn=0; apiversion and lang come from
     * app.getGsonBean(), not from the values initValue just loaded. For type 1 the result starts
     * "example=forumsyc&secret=" followed by the 41-character secret.
     */
    public String directAccessMallLink(int type){
        initValue();
        if(type==1){
//            论坛
            LogX.e("directAccessMallLink");

            return "example=forumsyc"+"&secret="+getMD5Secret()+"&&apiversion="+ app.getGsonBean().getApiversion() +"&lang="+ app.getGsonBean().getLang()+"&syn=0";
        }else{
//            商城
            return "example=mallsyc"+"&secret="+getMD5Secret()+"&&apiversion="+ app.getGsonBean().getApiversion() +"&lang="+ app.getGsonBean().getLang()+"&syn=0";
        }
    }

    /**
     * Uid and username are fixed literals; only email and password carry user input.
     */
    public void login(String email,String password){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("login");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setApiformat(user_apiformat);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setEmail(email);
        app.getThreeBean().setNew_email("new_email");
        app.getThreeBean().setUid("12");
        app.getThreeBean().setUsername("username");
        app.getThreeBean().setPassword(password);
        app.getThreeBean().setNew_password("new_password");
        app.getThreeBean().setType(user_type);
    }

    public void forgetAccount(String email){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("password_forgotten");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setEmail(email);
        app.getThreeBean().setApiformat("json");
    }

    /**
     * Called from processingInfo after a 200 reply, with the uid and username from that reply.
     */
    public void loginUcsynlogin(String uid,String username){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("ucsynlogin");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setType("post");
        app.getThreeBean().setUid(uid);
        app.getThreeBean().setUsername(username);
    }

    /**
     * syn is 0 when any of uid, username or email is empty and 1 otherwise, so email "" gives
     * syn=0. Username and email are URI-encoded, while uid, lang and forumurl are appended as
     * given. All arguments must be non-null because equals is called on them.
     */
    public String getForumUrl(String uid,String username,String email,String forumurl){
        initValue();
        if(uid.equals("")||username.equals("")||email.equals("")){
            return "example=forumsyc"+"&secret="+getMD5Secret()+"&apiversion="+user_apiversion+"&lang="+lang+"&uid="+uid+"&username="+Uri.encode(username)+"&email="+Uri.encode(email)+"&syn=0"+"&forumurl="+forumurl;
        }
        return "example=forumsyc"+"&secret="+getMD5Secret()+"&apiversion="+user_apiversion+"&lang="+lang+"&uid="+uid+"&username="+Uri.encode(username)+"&email="+Uri.encode(email)+"&syn=1"+"&forumurl="+forumurl;
    }

    public String getForget(String email){
        initValue();
        return "example=password_forgotten"+"&secret="+getMD5Secret()+"&apiversion="+user_apiversion+"&lang="+lang+"&email="+Uri.encode(email);
    }

    /**
     * Uses the app-version API version and the key "format" rather than the user-center values.
     */
    public String testServiceConnectionUrl(){
        initValue();
        return "example=isconn&secret="+getMD5Secret()+"&apiversion="+ APPversion_paiversion +"&format=json&lang="+lang;
    }

    public String getTestServiceUrl(){
        initValue();
        return APPversion_url;
    }

    /**
     * Targets the version endpoint instead of user_url and marks the device as android.
     */
    public void getADUrl(){
        initValue();
        app.getThreeBean().setUrl(APPversion_url);
        app.getThreeBean().setExample("advertisement");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(APPversion_paiversion);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setApiformat("json");
        app.getThreeBean().setDevice("android");
    }

    /**
     * Same syn rule as the four-argument getForumUrl: uid "7", username "pilot" and email "" give
     * syn=0.
     */
    public String getMallUrl(String uid,String username,String email,String mallurl){
        initValue();
        if(uid.equals("")||username.equals("")||email.equals("")){
            return "example=mallsyc"+"&secret="+getMD5Secret()+"&apiversion="+user_apiversion+"&lang="+lang+"&uid="+uid+"&username="+Uri.encode(username)+"&email="+Uri.encode(email)+"&syn=0"+"&mallurl="+mallurl;
        }
        return "example=mallsyc"+"&secret="+getMD5Secret()+"&apiversion="+user_apiversion+"&lang="+lang+"&uid="+uid+"&username="+Uri.encode(username)+"&email="+Uri.encode(email)+"&syn=1"+"&mallurl="+mallurl;
    }

    /**
     * ucsyncologin is sent as its decimal text in the code field, so 1 becomes "1". No secret or
     * API version is set here.
     */
    public void logout(AlretraDrone drone,String uid,String username,String email,int ucsyncologin){
        initValue();
        app.getThreeBean().setUid(uid);
        app.getThreeBean().setExample("logout");
        app.getThreeBean().setUsername(username);
        app.getThreeBean().setCode(ucsyncologin+"");
        app.getThreeBean().setEmail(email);
        app.getThreeBean().setUrl(user_url);
    }

    /**
     * Old and new email and password come from the caller; uid and username are fixed literals.
     */
    public void editUserInfo(String email,String new_email,String password,String new_password){
        initValue();
        app.getThreeBean().setUrl(user_url);
        app.getThreeBean().setExample("edit");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setApiformat(user_apiformat);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setEmail(email);
        app.getThreeBean().setNew_email(new_email);
        app.getThreeBean().setUid("12");
        app.getThreeBean().setUsername("username");
        app.getThreeBean().setPassword(password);
        app.getThreeBean().setNew_password(new_password);
        app.getThreeBean().setType(user_type);
    }

    /**
     * Called from processingInfo after a 205 reply; sets no language or format.
     */
    public void editUcsynlogin(String uid,String username){
        initValue();
        app.getThreeBean().setExample("ucsynlogin");
        app.getThreeBean().setSecret(getMD5Secret());
        app.getThreeBean().setApiversion(user_apiversion);
        app.getThreeBean().setType("post");
        app.getThreeBean().setUid(uid);
        app.getThreeBean().setUsername(username);
        app.getThreeBean().setUcsynlogin("ucsynlogin值");
        app.getThreeBean().setUrl(user_url);
    }

    /**
     * Does not call initValue, so it works only after initValue has run on this instance;
     * otherwise app is null.
     */
    public void getVersion(){
        app.getThreeBean().setApiformat(APPversion_apiformat);
        app.getThreeBean().setUrl(APPversion_url);
        app.getThreeBean().setLang(lang);
        app.getThreeBean().setType(APPverson_type);
        app.getThreeBean().setApiversion(APPversion_paiversion);
    }

    /**
     * Null until initValue has run.
     */
    public String getAppApi(){
        return appApi;
    }

}
