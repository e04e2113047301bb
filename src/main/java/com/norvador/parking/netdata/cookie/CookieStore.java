/*
 * Keeps one cookie string per host in the private "cookie" preferences. save merges Set-Cookie
 * headers into the stored pairs and writes them back, and load returns the stored string ready to
 * send as a Cookie header. The LinkedHashMap keeps names in first-seen order.
 */
package com.norvador.parking.netdata.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按主机保存 Cookie（SharedPreferences "cookie"，键为主机名，值为 "name=value; name2=value2"）。
 */
final class CookieStore {
    private static final String PREFS = "cookie";

    private CookieStore() {
    }

    static String load(Context context, String host) {
        if (context == null) {
            // Without a context nothing can be read, and the empty string makes the sending side
            // skip the header.
            return "";
        }
        return prefs(context).getString(host, "");
    }

    /** 合并响应里的 Set-Cookie（同名覆盖，Max-Age=0 的删除）。 */
    static void save(Context context, String host, List<String> setCookies) {
        // An empty header list leaves the stored value untouched and skips the write.
        if (context == null || setCookies.isEmpty()) {
            return;
        }
        Map<String, String> cookies = parse(load(context, host));
        for (String header : setCookies) {
            String[] attrs = header.split(";");
            // Only the first segment is the name=value pair; a header with no '=' or with an empty
            // name (index 0) is skipped.
            int eq = attrs[0].indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = attrs[0].substring(0, eq).trim();
            boolean expired = false;
            for (int i = 1; i < attrs.length; i++) {
                // Spaces are stripped and case folded, so "Max-Age = 0" also counts; any other
                // attribute, including Expires, is not treated as expiry.
                if (attrs[i].trim().toLowerCase().replace(" ", "").equals("max-age=0")) {
                    expired = true;
                }
            }
            if (expired) {
                cookies.remove(name);
            } else {
                cookies.put(name, attrs[0].substring(eq + 1).trim());
            }
        }
        // Rebuilds the "a=1; b=2" form. For example, stored "a=1; b=2" plus "b=3; Path=/" and
        // "a=x; Max-Age=0" gives "b=3"; removing every cookie stores an empty string.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : cookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs(context).edit().putString(host, sb.toString()).apply();
    }

    private static Map<String, String> parse(String stored) {
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String pair : stored.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return cookies;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
