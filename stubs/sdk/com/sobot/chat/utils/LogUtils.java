// Stand-in for the Sobot customer-service chat SDK (its chat servers can't be had here). Called members only.
package com.sobot.chat.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i("sobot", msg);
    }
}
