// Stand-in for ShareSDK/MobTools (Mob share client; the share platforms and Mob servers can't be had here). Called members only.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        public final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String v) {
            values.put("title", v);
        }

        public void setTitleUrl(String v) {
            values.put("titleUrl", v);
        }

        public void setText(String v) {
            values.put("text", v);
        }

        public void setImageUrl(String v) {
            values.put("imageUrl", v);
        }

        public void setUrl(String v) {
            values.put("url", v);
        }

        public void setSite(String v) {
            values.put("site", v);
        }

        public void setSiteUrl(String v) {
            values.put("siteUrl", v);
        }

        public void setShareType(int v) {
            values.put("shareType", v);
        }
    }
}
