// Stand-in for the JPush SDK (push client; JPush servers can't be had here): keeps the alias; pushes arrive as cn.jpush broadcasts. Called members only.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

public final class JPushInterface {
    private static String alias;

    private JPushInterface() {
    }

    /**
     * Empty here; JPush's init starts its push service.
     */
    public static void init(Context context) {
    }

    /**
     * A push to an alias (called by a test or the start, as JPush's server would): when it is this
     * device's alias the SDK's broadcast (NOTIFICATION_RECEIVED, or NOTIFICATION_OPENED once the user
     * taps it) goes to the app's receiver. Returns whether it was delivered.
     */
    public static boolean push(Context context, String toAlias, String action, String alert, String extra) {
        if (alias == null || !alias.equals(toAlias)) {
            return false;
        }
        context.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(context.getPackageName())
                .addCategory(context.getPackageName()).putExtra("cn.jpush.android.ALERT", alert)
                .putExtra("cn.jpush.android.EXTRA", extra));
        return true;
    }

    /** The alias last set (null after deleteAlias). */
    public static String getAlias() {
        return alias;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * Reports 0 at once on the calling thread; JPush calls back later, after its server answers.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            callback.gotResult(0, newAlias, tags);
        }
    }
}
