// Stand-in for ShareSDK/MobTools (Mob share client; the share platforms and Mob servers can't be had here). Called members only.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
