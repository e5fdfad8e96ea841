/*
 * Rewrites each outgoing request to the server named by the SERVER_URL system property, which is
 * read afresh per request so it can be changed at run time.
 */
package com.briverel.hubsanlib.basemvp.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in routing for the maker's servers: every request of the library's clients goes to the
 * server set by the system property {@code alretra.server.url} (default http://127.0.0.1:8090),
 * keeping its path and query, so no run reaches an address the code names.
 */
public class ServerRedirectIntercept implements Interceptor {
    public static final String SERVER_URL = "alretra.server.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_URL, "http://127.0.0.1:8090"));
        // An unparsable property value leaves the request untouched.
        if (server == null) {
            return chain.proceed(request);
        }
        // Only scheme, host and port are swapped, and path and query stay, so /api/a?b=1 keeps
        // that tail. A server value without a port takes its scheme's default, 80 or 443.
        HttpUrl target = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
