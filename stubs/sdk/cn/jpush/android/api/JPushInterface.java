// Stand-in for the JPush SDK (push client; JPush servers can't be had here): keeps the alias; pushes arrive as cn.jpush broadcasts. Called members only.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {
    private static String alias;

    private JPushInterface() {
    }

    public static void init(Context context) {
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

    public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            callback.gotResult(0, newAlias, tags);
        }
    }
}
