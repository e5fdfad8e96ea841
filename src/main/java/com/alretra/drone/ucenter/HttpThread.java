/*
 * Turns the shared ThreeBean into a form POST and passes the reply body, or an empty string on
 * failure, to the callback on the calling thread. Each instance uses one OkHttp client with
 * 10-second connect and read timeouts.
 */
package com.alretra.drone.ucenter;

import com.alretra.drone.AlretraDroneApplication;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the pending user-centre request (the application's ThreeBean) and hands the answer's body
 * to the caller. doPost blocks: callers run it off the main thread. The request goes to the
 * configured server (CommonUrl.toServer), whatever host the bean's address names.
 */
public class HttpThread {
    private final AlretraDrone drone;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public HttpThread(AlretraDrone drone) {
        this.drone = drone;
    }

    public void doPost(UCenterCallBack callBack) {
        ThreeBean bean = ((AlretraDroneApplication) AlretraApplication.getApplication()).getThreeBean();
        FormBody.Builder form = new FormBody.Builder();
        // Fields are added in this fixed order and only when non-null. The bean's apiformat goes
        // out under the name format.
        add(form, "example", bean.getExample());
        add(form, "secret", bean.getSecret());
        add(form, "apiversion", bean.getApiversion());
        add(form, "format", bean.getApiformat());
        add(form, "lang", bean.getLang());
        add(form, "email", bean.getEmail());
        add(form, "new_email", bean.getNew_email());
        add(form, "uid", bean.getUid());
        add(form, "username", bean.getUsername());
        add(form, "password", bean.getPassword());
        add(form, "new_password", bean.getNew_password());
        add(form, "type", bean.getType());
        add(form, "code", bean.getCode());
        add(form, "device", bean.getDevice());
        add(form, "ucsynlogin", bean.getUcsynlogin());
        // The bean's url sets the target after passing through CommonUrl.toServer; it is never
        // posted as a form field.
        Request request = new Request.Builder().url(CommonUrl.toServer(bean.getUrl())).post(form.build()).build();
        // try-with-resources closes the response and its body on every path. Any status code
        // counts: an error page's body reaches the callback just like a success.
        try (Response response = client.newCall(request).execute()) {
            String result = response.body() == null ? "" : response.body().string();
            if (callBack != null) {
                callBack.getResult(result);
            }
        } catch (IOException e) {
            LogX.e("ucenter request failed: " + e.getMessage());
            if (callBack != null) {
                callBack.getResult("");
            }
        }
    }

    /**
     * Skipping nulls leaves unset fields out of the body entirely.
     */
    private static void add(FormBody.Builder form, String name, String value) {
        if (value != null) {
            form.add(name, value);
        }
    }
}
