/*
 * Lets the request run first so it can read the response's Set-Cookie headers and merge them into
 * the store under that request's host. The response is returned unchanged.
 */
package com.norvador.parking.netdata.cookie;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 取出响应中的 Set-Cookie 并保存，供 SetCookiesInterceptor 在之后的请求中带上。
 */
public class GetCookiesInterceptor implements Interceptor {
    private final Context context;

    public GetCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The host is taken from response.request(), the request that actually produced this
        // response.
        CookieStore.save(context, response.request().url().host(), response.headers("Set-Cookie"));
        return response;
    }
}
