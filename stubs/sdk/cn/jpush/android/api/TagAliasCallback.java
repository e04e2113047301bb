// Stand-in for the JPush SDK (push client; JPush servers can't be had here). Called members only.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
