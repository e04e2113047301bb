// Stand-in for part of the Sobot SDK's http layer, needed by com.sobot.chat.core.http.d.c. Called members only.
package com.sobot.chat.core.http.f;

import android.util.Log;

/** Reports a bad request argument; the caller goes on. */
public final class a {
    private a() {
    }

    public static void a(String msg) {
        Log.e("sobot", msg);
    }
}
