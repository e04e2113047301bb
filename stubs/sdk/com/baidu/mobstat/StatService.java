// Stand-in for the Baidu mobstat SDK (reports to Baidu servers, which can't be had here): no-ops. Called members only.
package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

public final class StatService {
    private StatService() {
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
    }
}
