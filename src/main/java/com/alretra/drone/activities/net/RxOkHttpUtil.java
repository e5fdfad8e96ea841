/*
 * Holds a process-wide OkHttp client and a set of helpers that send asynchronous HTTP calls
 * through it. The constructor builds one client with platform-default TLS trust, three
 * interceptors, 30-second timeouts and its own connection pool. Each get, post or put helper turns
 * a URL plus parameters into a Request and enqueues it, and results arrive at the caller's
 * Callback on OkHttp's background threads. Map parameters become a JSON body through
 * convertMapToBody, or query parameters in getBody. A tag set on a request lets
 * cancelRequest(String) stop matching queued or running calls, while the no-argument cancelRequest
 * stops all of them.
 */
package com.alretra.drone.activities.net;

import android.text.TextUtils;

import com.briverel.hubsanlib.basemvp.interceptor.RequestHeaderIntercept;
import com.briverel.hubsanlib.basemvp.interceptor.ServerRedirectIntercept;
import com.briverel.hubsanlib.commonutils.LogX;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class RxOkHttpUtil  {

    /**
     * Created lazily by getInstance. The constructor is also public, so any separately constructed
     * object has its own client and pool, which the shared instance's cancel methods cannot reach.
     */
    private static RxOkHttpUtil instance;

    private OkHttpClient okHttpClient;

    public static RxOkHttpUtil getInstance(){
        if (instance == null){
            // The second null check inside the lock stops two threads that race on first use from
            // each building a client.
            synchronized (RxOkHttpUtil.class){
                if (instance == null){
                    instance = new RxOkHttpUtil();
                }
            }
        }
        return instance;
    }


    public RxOkHttpUtil(){
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request after ServerRedirectIntercept and RequestHeaderIntercept have handled it.
        // callTimeout limits the whole call, retries included, while the other three timeouts
        // limit the separate connect, read and write phases. The socket factory and the trust
        // manager passed with it are both built from the same default trust store.
        okHttpClient = new OkHttpClient.Builder()
                // 配置SSLSocketFactory，使用系统默认的证书校验
                .sslSocketFactory(sslSocketFactory(), x509TrustManager())
                // 拦截器设置，这里设置的okhttp的请求头过滤器
                .addInterceptor(new ServerRedirectIntercept())
                .addInterceptor(RequestHeaderIntercept.getInstance())
                .addInterceptor(getHttpLoggingInterceptor())
                .callTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionPool(pool())
                .build();
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store, and the first X509TrustManager it offers is returned. If the algorithm or store
     * fails, the exception is printed and control falls through to the IllegalStateException,
     * which then aborts construction of the client.
     */
    public X509TrustManager x509TrustManager() {
        // 使用系统默认的信任管理器
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    /**
     * Builds a TLS context with no client key managers (the null first argument), the default
     * trust manager and a new SecureRandom. An IllegalStateException from x509TrustManager is not
     * caught here and propagates to the caller.
     */
    public SSLSocketFactory sslSocketFactory() {
        //使用系统默认的证书校验
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{x509TrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ConnectionPool pool() {
        // Keeps at most 32 idle connections and evicts each one after 5 seconds idle. For example,
        // after a burst of 40 parallel requests to one host, at most 32 sockets stay open for
        // reuse, and they close 5 seconds after their last use.
        return new ConnectionPool(32, 5L, TimeUnit.SECONDS);
    }

    /**
     * Queued calls are cancelled before running ones, and OkHttp reports each cancelled call to
     * its Callback's onFailure.
     */
    public void cancelRequest() {
        if (okHttpClient == null)
            return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * An empty or null tag returns without cancelling anything, so this overload never works as a
     * cancel-all.
     */
    public void cancelRequest(String tag) {

        if (TextUtils.isEmpty(tag))
            return;

        if (okHttpClient == null)
            return;

        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            // Calls built by the untagged postBody or getBody overloads carry no String tag, so
            // only the no-argument cancelRequest can reach them.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void get(String url, String tag,  Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The tag is what cancelRequest(String) later matches against.
        builder.tag(tag);
        builder.get();
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(callback);
    }


    /**
     * The caller builds the whole Request, so a tag exists only if the caller set one.
     */
    public void putBody(Request request, Callback callback) {
        okHttpClient.newCall(request).enqueue(callback);
    }


    public void postBody(String url, Map<String, String> params, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // When params is null, post is never called and the request keeps the builder's default
        // GET method.
        if (params != null)
            builder.post(convertMapToBody(params));
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void postBody(String url, Map<String, String> params, String tag, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag(tag);
        if (params != null)
            builder.post(convertMapToBody(params));
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(callback);
    }


    public void postBody(String url, RequestBody requestBody, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (requestBody != null)
            builder.post(requestBody);
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(callback);
    }


    public void getBody(String url, Map<String, Object> params, Callback callback) {
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null)
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value is converted by string concatenation, so {"page": 2, "q": null}
                // produces ?page=2&q=null. addQueryParameter percent-encodes both key and value.
                httpBuilder.addQueryParameter(entry.getKey(),entry.getValue() + "");
            }
        builder.url(httpBuilder.build());
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(callback);
    }


    public static RequestBody convertMapToBody(Map<?, ?> map) {
        // The map is serialised with org.json's JSONObject, so {"name": "a", "age": 3} is sent as
        // that JSON text with a UTF-8 JSON media type.
        MediaType mediaType = MediaType.Companion.parse("application/json;" + " charset=utf-8");
        return RequestBody.Companion.create(new JSONObject(map).toString(), mediaType);
    }

    public static RequestBody convertMapToMediaBody(Map<?, ?> map) {
        // Produces the same JSON text as convertMapToBody; only the declared media type differs.
        MediaType mediaType = MediaType.Companion.parse("multipart/form-data;" + " charset=utf-8");
        return RequestBody.Companion.create(new JSONObject(map).toString(), mediaType);
    }


    /**
     * 通过OkHttp的拦截器，配置打印OkHttp请求及响应的基本信息
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //自定义Log输出
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        // Level BASIC logs only the request line and response status through LogX.e, without
        // headers or bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            // Every interceptor line gets the same "dev.trace log " prefix used by the other
            // LogX.e calls in this package.
            LogX.e("dev.trace log " +message);
        });
        //日志显示级别
        httpLoggingInterceptor.level(level);
        return httpLoggingInterceptor;
    }
}
