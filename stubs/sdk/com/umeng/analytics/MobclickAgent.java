// Stand-in for the Umeng analytics SDK (reports to Umeng servers, which can't be had here): no-ops. Called members only.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * Empty body: the Umeng SDK records a session start here.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignOff() {
    }
}
