/*
 * Logs each request's method and URL before it is sent. After it returns, it logs the status code
 * and elapsed milliseconds, or logs the failure if the chain throws.
 */
package com.norvador.parking.netdata;

import com.norvador.parking.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录每个请求的方法、地址，以及响应码和耗时（请求体和响应体由 HttpLoggingInterceptor 记录）。
 */
public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.show(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        // The IOException is logged and rethrown, so callers still see the failure.
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger.show(TAG, "<-- HTTP FAILED " + request.url() + " " + e);
            throw e;
        }
        // Nanoseconds divided by 1,000,000 truncate to whole milliseconds; for example, 2,750,000
        // ns is logged as 2ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Logger.show(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
