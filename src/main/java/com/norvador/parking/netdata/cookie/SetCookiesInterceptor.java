/*
 * Adds the Cookie header stored for the request's host and then passes the request on down the
 * chain.
 */
package com.norvador.parking.netdata.cookie;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求带上此前为该主机保存的 Cookie。
 */
public class SetCookiesInterceptor implements Interceptor {
    private final Context context;

    public SetCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = CookieStore.load(context, request.url().host());
        // A Cookie header already set by the caller wins, and an empty stored string adds nothing;
        // since requests are immutable, a modified copy is built.
        if (!cookie.isEmpty() && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        return chain.proceed(request);
    }
}
