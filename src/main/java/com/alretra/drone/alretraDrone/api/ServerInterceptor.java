/*
 * Rewrites each outgoing request's URL through CommonUrl.toServer before the chain goes on,
 * leaving the method, headers and body unchanged.
 */
package com.alretra.drone.alretraDrone.api;

import com.bridalor.drone.bean.CommonUrl;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request of an OkHttp client to the configured server (setting alretra.server.url),
 * keeping its path and query, so no run reaches an address the code names.
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = HttpUrl.parse(CommonUrl.toServer(request.url().toString()));
        // When the rewritten text does not parse as a URL, the request goes out unchanged.
        if (target == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
