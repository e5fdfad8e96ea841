/*
 * Process-wide singleton around one OkHttpClient with the redirect and language interceptors.
 * postBody and getBody build a request, enqueue it, and leave the response to the caller's
 * Callback. postBody turns a string map into a JSON object body and getBody turns an object map
 * into query parameters. A string tag on a request lets cancelRequest stop it later.
 */
package com.briverel.hubsanlib.basemvp.network;

import android.text.TextUtils;

import com.briverel.hubsanlib.basemvp.interceptor.RequestHeaderIntercept;
import com.briverel.hubsanlib.basemvp.interceptor.ServerRedirectIntercept;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 共享一个 OkHttpClient 的请求工具：postBody/getBody 把 OkHttp 的 Callback 原样交给调用处（在请求线程回调）。
 * OnDataListener 是读完应答后的回调：成功时 onResponse，网络错误、超时或非 2xx 应答时 onFailure。
 */
public class OkHttpUtil {
    private static volatile OkHttpUtil instance;
    private OkHttpClient okHttpClient;

    public interface OnDataListener {
        void onResponse(String url, String json, Headers headers, okhttp3.Response response);

        void onFailure(String url, String error);
    }

    private OkHttpUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerRedirectIntercept())
                .addInterceptor(RequestHeaderIntercept.getInstance())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /** 以 JSON 提交 params；params 为 null 时发 GET */
    public void postBody(String url, Map<String, String> params, Callback callback) {
        postBody(url, params, null, callback);
    }

    /** 同上，带 tag，可用 cancelRequest(tag) 取消 */
    public void postBody(String url, Map<String, String> params, String tag, Callback callback) {
        // The tag is stored on the request so that cancelRequest can match it by equals.
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (params != null) {
            builder.post(convertMapToBody(params));
        }
        okHttpClient.newCall(builder.build()).enqueue(callback);
    }

    public void postBody(String url, RequestBody requestBody, Callback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null body leaves the builder's default, so a GET is sent.
        if (requestBody != null) {
            builder.post(requestBody);
        }
        okHttpClient.newCall(builder.build()).enqueue(callback);
    }

    /** GET，params 作为查询参数 */
    public void getBody(String url, Map<String, Object> params, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL here, before anything is
        // enqueued.
        HttpUrl.Builder httpBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the text null.
                // {page: 2} becomes page=2, appended after any query already in url.
                httpBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(httpBuilder.build()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /** 取消带该 tag 的排队中和进行中的请求 */
    public void cancelRequest(String tag) {
        // A null or empty tag cancels nothing.
        if (TextUtils.isEmpty(tag)) return;
        // Both queued and running calls are checked, because a call can be in either list when a
        // cancel is asked for.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static RequestBody convertMapToBody(Map<?, ?> map) {
        // JSONObject converts the map's entries, and the body is sent as application/json in
        // UTF-8.
        return RequestBody.create(new JSONObject(map).toString(), MediaType.parse("application/json; charset=utf-8"));
    }
}
