/*
 * Writes debug-level log lines; String.valueOf prints a null message as "null".
 */
package com.norvador.parking.util;

import android.util.Log;

public class Logger {

    public static void show(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
