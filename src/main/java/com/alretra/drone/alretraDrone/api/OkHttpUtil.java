/*
 * One lazily built OkHttpClient, with fixed timeouts and the server interceptor, carries every
 * request. postBody builds the request and enqueues it with the caller's Callback. postForm, get
 * and uploadImageFile wrap their listener in ListenerCallback, which reads the answer on OkHttp's
 * thread and then posts the listener call to the main looper through the shared handler.
 */
package com.alretra.drone.alretraDrone.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's OkHttp client for the maker's web APIs. Requests go to the configured server
 * ({@link ServerInterceptor}). postBody hands OkHttp's own Callback through; the listener-based
 * calls read the whole answer and call the listener on the main thread.
 */
public class OkHttpUtil {

    private static OkHttpClient okHttpClient;
    /**
     * Bound to the main looper so listener calls run on the UI thread, whatever thread OkHttp
     * answers on.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final OkHttpUtil instance = new OkHttpUtil();

    /** Builds the shared client; called once from the Application. */
    public static void initOkHttp() {
        // Calling this again replaces the client; calls already enqueued stay on the old one.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();
    }

    public static OkHttpUtil getInstance() {
        return instance;
    }

    static OkHttpClient client() {
        // Falls back to initOkHttp when no client exists yet, so requests made before setup still
        // go out.
        if (okHttpClient == null) {
            initOkHttp();
        }
        return okHttpClient;
    }

    /** Posts the map as a form; entries with a null value are left out. */
    public void postBody(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // {"a": "1", "b": null} sends just a=1, so the form builder never gets a null value.
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        postBody(url, builder.build(), callback);
    }

    public void postBody(String url, RequestBody body, Callback callback) {
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue runs the call on OkHttp's dispatcher threads, and the callback is called there,
        // not on the main thread.
        client().newCall(request).enqueue(callback);
    }

    /** Posts the map as a form and calls the listener with the answer's text. */
    public static void postForm(String url, Map<String, String> params, com.briverel.hubsanlib.basemvp.network.OkHttpUtil.OnDataListener listener) {
        getInstance().postBody(url, params, new ListenerCallback(url, listener));
    }

    /** Gets the URL and calls the listener with the answer's text. */
    public static void get(String url, com.briverel.hubsanlib.basemvp.network.OkHttpUtil.OnDataListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        client().newCall(request).enqueue(new ListenerCallback(url, listener));
    }

    /** Uploads one picture as the multipart field "file" (named fileName, or the file's name). */
    public static void uploadImageFile(String url, File file, String fileName, com.briverel.hubsanlib.basemvp.network.OkHttpUtil.OnDataListener listener) {
        // A null or empty fileName falls back to the file's own name, so "" with photo.jpg sends
        // photo.jpg.
        String name = fileName == null || fileName.isEmpty() ? file.getName() : fileName;
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, fileBody)
                .build();
        getInstance().postBody(url, body, new ListenerCallback(url, listener));
    }

    /**
     * Adapts OkHttp's Callback to the listener, keeping the url so the listener knows which
     * request answered.
     */
    static class ListenerCallback implements Callback {
        private final String url;
        private final com.briverel.hubsanlib.basemvp.network.OkHttpUtil.OnDataListener listener;

        ListenerCallback(String url, com.briverel.hubsanlib.basemvp.network.OkHttpUtil.OnDataListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Logged on OkHttp's thread before switching to the main thread. With a null listener,
            // the failure is only logged.
            LogX.e("onFailure: " + url + "\n" + e.getMessage());
            handler.post(() -> {
                if (listener != null) {
                    listener.onFailure(url, e.getMessage());
                }
            });
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            // The body is read here, off the main thread, because string() does the network read.
            // A missing body counts as empty text.
            String json = response.body() == null ? "" : response.body().string();
            Headers headers = response.headers();
            handler.post(() -> {
                if (listener == null) {
                    return;
                }
                // A non-2xx status goes to onFailure with the code before the text, so 404 with
                // body "x" gives "404 x".
                if (response.isSuccessful()) {
                    listener.onResponse(url, json, headers, response);
                } else {
                    listener.onFailure(url, response.code() + " " + json);
                }
            });
        }
    }

    /**
     * The answer's listener. It is the base library's listener under the app's name, so a
     * listener of either kind can be passed wherever the lib's type is taken.
     */
    public interface OnDataListener extends com.briverel.hubsanlib.basemvp.network.OkHttpUtil.OnDataListener {
    }
}
