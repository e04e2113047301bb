// Stand-in for ShareSDK/MobTools (Mob share client; the share platforms and Mob servers can't be had here). Called members only.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
