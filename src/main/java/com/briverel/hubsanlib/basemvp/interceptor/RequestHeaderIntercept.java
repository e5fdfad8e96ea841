/*
 * Adds an Accept-Language header, taken from the default Locale, to every request passing through
 * the clients that register this shared instance.
 */
package com.briverel.hubsanlib.basemvp.interceptor;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 请求头：带上应用当前的语言，服务器按它返回对应语言的文字。
 */
public class RequestHeaderIntercept implements Interceptor {
    private static volatile RequestHeaderIntercept instance;

    public static RequestHeaderIntercept getInstance() {
        if (instance == null) {
            synchronized (RequestHeaderIntercept.class) {
                if (instance == null) {
                    instance = new RequestHeaderIntercept();
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The locale is read per request, so a language switch applies to the next call. header()
        // replaces any Accept-Language the caller set. A mainland Chinese locale yields zh-CN.
        Request request = chain.request().newBuilder()
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build();
        return chain.proceed(request);
    }
}
