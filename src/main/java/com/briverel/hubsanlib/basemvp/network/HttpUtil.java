/*
 * Lazily builds one OkHttpClient and one Retrofit per HttpUtil instance on first use and hands out
 * that same Retrofit from every getter, so any service interface can be created from any of them.
 * Requests pass the redirect, language and logging interceptors in that order, so the log shows
 * the rewritten URL and the added header. closeOkHttpClient stops traffic but keeps both objects
 * for later calls.
 */
package com.briverel.hubsanlib.basemvp.network;

import com.briverel.hubsanlib.basemvp.interceptor.RequestHeaderIntercept;
import com.briverel.hubsanlib.basemvp.interceptor.ServerRedirectIntercept;
import com.briverel.hubsanlib.commonutils.LogX;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 的基类：子类（各接口管理类）用 get*RetrofitInstance().create(Service) 取得接口。
 * 接口返回 io.reactivex.Observable，应答按 Gson 解析；所有实例共用一个 OkHttpClient，
 * 请求经 ServerRedirectIntercept 发往设置 alretra.server.url 指向的服务器。
 */
public class HttpUtil {
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public HttpUtil() {
    }

    /**
     * synchronized so that concurrent first calls build only one client and one Retrofit.
     */
    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> LogX.d(message));
            // BASIC logs only the request and response lines with sizes, not headers or bodies.
            logging.level(HttpLoggingInterceptor.Level.BASIC);
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ServerRedirectIntercept())
                    .addInterceptor(RequestHeaderIntercept.getInstance())
                    .addInterceptor(logging)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(ServerRedirectIntercept.SERVER_URL, "http://127.0.0.1:8090") + "/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** 飞行学校等通用接口 */
    public Retrofit getRetrofitInstance() {
        return retrofit();
    }

    /** 无忧换新（商城）接口 */
    public Retrofit getCarefreeRetrofitInstance() {
        return retrofit();
    }

    /** 设备管理接口 */
    public Retrofit getEquipmentRetrofitInstance() {
        return retrofit();
    }

    /** 设备管理接口（新版） */
    public Retrofit getEquipmentRetrofitInstanceAlretra3() {
        return retrofit();
    }

    /** 账号接口 */
    public Retrofit getAccountRetrofitInstance() {
        return retrofit();
    }

    /** 登录认证接口 */
    public Retrofit getAuthRetrofitInstance() {
        return retrofit();
    }

    /** 取消所有请求并释放连接 */
    public synchronized void closeOkHttpClient() {
        // Before the first getter call there is nothing to close.
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
            okHttpClient.connectionPool().evictAll();
        }
    }
}
