/*
 * Abstract base for building OkHttp requests. The constructor stores url, tag, params and headers
 * and prepares a Request.Builder with the url, tag and headers. Subclasses supply the body and the
 * final Request. a(callback) creates the body, passes it through an overridable wrapping step,
 * then builds the request. Headers added later through a(String, String) rebuild and replace the
 * builder's headers.
 */
package com.sobot.chat.core.http.d;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>
 * 描述：请求基类
 */
public abstract class c {

    // 请求标识
    protected Object b;
    // 请求地址
    protected String a_3;
    protected Map<String, String> c;
    /**
     * 请求头
     */
    protected Map<String, String> d;
    protected Request.Builder e;
    protected transient h.b f;

    protected c(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        e = new Request.Builder();
        this.a_3 = url;
        this.b = tag;
        this.c = params;
        this.d = headers;
        if (url == null) {
            com.sobot.chat.core.http.f.a.a("url can not be null.");
        }

        // e() runs inside the constructor, so any subclass override of c() runs before the
        // subclass's own fields are set.
        e();
    }

    private void e() {
        e.url(a_3).tag(b);
        c();
    }


    protected abstract Request a(RequestBody requestBody);

    /**
     * 创建请求体
     *
     * @return
     */
    protected abstract RequestBody a();

    /**
     * By default the body passes through unchanged; subclasses can override this to wrap it using
     * the callback.
     */
    protected RequestBody a(RequestBody body, final com.sobot.chat.core.http.callback.b callback) {
        return body;
    }

    public i b() {
        return new i(this);
    }

    /**
     * 创建Request
     *
     * @return
     */
    public Request a(com.sobot.chat.core.http.callback.b callback) {
        RequestBody requestBody = a();
        requestBody = a(requestBody, callback);
        return a(requestBody);
    }


    // 将请求头设置到请求构建器
    protected void c() {
        Headers.Builder headerBuilder = new Headers.Builder();
        // With null or empty headers, the builder keeps the headers it already had, so nothing is
        // replaced.
        if (d != null && !d.isEmpty()) {
            for (String headerKey : d.keySet()) {
                headerBuilder.add(headerKey, d.get(headerKey));
            }
            e.headers(headerBuilder.build());
        }
    }

    public c a(h.b callback) {
        this.f = callback;
        return this;
    }

    public String d() {
        return a_3;
    }

    public void a(String headKey, String headValue) {
        // An empty map is also swapped for a new HashMap, so a caller's empty map is never written
        // to; a non-empty map is changed in place.
        if (d == null || d.isEmpty()) {
            d = new HashMap<>();
        }
        d.put(headKey, headValue);
        // c() rebuilds the whole header set from d, so the earlier headers plus this one replace
        // the builder's headers.
        c();
    }
}
