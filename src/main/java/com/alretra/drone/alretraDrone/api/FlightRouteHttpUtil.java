/*
 * Sends HTTP POSTs through one shared OkHttp client and passes the results to an OnDataListener on
 * the main thread. initOkHttp must run before any post. postFlightRoute sends a JSON body signed
 * with an SM3 header, and postShenQiong sends a form with a bearer token. Both enqueue an
 * OkHttpCallback, which reads the body on OkHttp's thread and then hands the outcome to onFail or
 * onResp, which post it to the main-looper handler.
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.util.SM3Util;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FlightRouteHttpUtil {

    /**
     * Null until initOkHttp runs; posting earlier throws inside the post method's try block, and
     * the listener is never called.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Bound to the main looper so that listener callbacks run on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void initOkHttp() {
        // Each request gets these timeouts and the interceptor, and failed connections are not
        // retried automatically.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new ServerInterceptor());

        okHttpClient = builder.build();
    }

    public static void postFlightRoute(Context context,String url,String jsonStr,final OnDataListener dataListener){
        String signature;
        try {
            //签名
            signature = SM3Util.encrypt(jsonStr, "YOUR_SM3_KEY");
            String platform = "YOUR_PLATFORM_ID";
            String programVersion = "version1.0";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonStr);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("signature",signature)
                    .addHeader("source","1")
                    .addHeader("platform", platform)
                    .addHeader("programVersion", programVersion)
                    .build();
            // The call runs asynchronously, and its result reaches the listener through
            // OkHttpCallback.
            okHttpClient.newCall(request).enqueue(new FlightRouteHttpUtil.OkHttpCallback(url, dataListener));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void postShenQiong(Context context, String url, Map<String, String> map, final OnDataListener dataListener){
        try {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (String key : map.keySet()) {
                // Null or empty values are left out, so {a="1", b=""} sends only a=1.
                if (!TextUtils.isEmpty(map.get(key))) {
                    bodyBuilder.add(key, map.get(key));
                }
            }
            FormBody body = bodyBuilder.build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .header("Authorization","Bearer "+ PreferencesUtils.getInstance().getString("ACCESS_TOKEN",""))
                    .build();
            okHttpClient.newCall(request).enqueue(new FlightRouteHttpUtil.OkHttpCallback(url, dataListener));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Moves the failure report to the main thread; a null listener causes it to be dropped.
     */
    private static void onFail(final OnDataListener dataListener, final String url, final IOException e){
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null) {
                    LogX.e("onFailure: "+url+"\n"+e.getMessage());
                    dataListener.onFailure(url, e.getMessage());
                }
            }
        });
    }

    private static void onResp(final OnDataListener dataListener, final String url, final String json, final Headers headers, final Response response){
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown by the listener are caught here and logged, so they do not
                // propagate from the main-thread runnable.
                try {
                    if (dataListener != null) {
                        dataListener.onResponse(url, json, headers, response);
                    }
                }catch (Exception e) {
                    // Logs up to the last 40 characters of the body: a 100-character body logs
                    // substring(60), and a 10-character body logs the whole body.
                    LogX.e(json.substring(json.length()-Math.min(40, json.length()))+"\nE: "+e.getMessage());
                }
            }
        });
    }


    static class OkHttpCallback implements Callback {
        private String url;
        private OnDataListener dataListener;
        public OkHttpCallback(String url, OnDataListener dataListener){
            this.url = url;
            this.dataListener = dataListener;
        }
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            FlightRouteHttpUtil.onFail(dataListener, url, e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            // The body is read in full here on OkHttp's thread, so the Response passed on has an
            // already-consumed body and the listener must use the json string instead.
            FlightRouteHttpUtil.onResp(dataListener, url, response.body().string(), response.headers(), response);
        }
    }
    /**
     * Both methods are called on the main thread, with the original request URL as uri.
     */
    public interface OnDataListener {
        void onFailure(String uri, String err);

        void onResponse(String uri, String json, Headers headers, Response response);
    }


}
