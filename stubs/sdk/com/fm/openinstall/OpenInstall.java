// Stand-in for the OpenInstall SDK (install/wake-up attribution; its servers can't be had here). Called members only.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    /** Query parameter of the wake-up link (or intent extra) that carries the bound data. */
    public static final String KEY_BIND_DATA = "bindData";

    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    /** A wake-up is an intent whose data Uri (or extras) carries bindData; it is posted to the adapter. */
    public static boolean getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
        if (intent == null) {
            return false;
        }
        Uri uri = intent.getData();
        String data = uri != null && uri.isHierarchical() ? uri.getQueryParameter(KEY_BIND_DATA) : null;
        if (data == null) {
            data = intent.getStringExtra(KEY_BIND_DATA);
        }
        if (data == null) {
            return false;
        }
        final AppData appData = new AppData(data);
        // The SDK answers asynchronously (after asking its server), not inside getWakeUp.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onWakeUp(appData);
            }
        });
        return true;
    }
}
