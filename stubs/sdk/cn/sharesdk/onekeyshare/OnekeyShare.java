// Stand-in for ShareSDK/MobTools (Mob share client; the share platforms and Mob servers can't be had here). Called members only.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** Lists the platforms; the chosen one's params (defaults, then customized) go to the system share sheet as text. */
public class OnekeyShare {
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone"};

    private final Platform.ShareParams defaults = new Platform.ShareParams();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /**
     * Empty here; in ShareSDK it turns off single sign-on through client apps when authorizing.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        defaults.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        defaults.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        defaults.setText(text);
    }

    public void setUrl(String url) {
        defaults.setUrl(url);
    }

    public void setImageData(Bitmap image) {
        defaults.values.put("imageData", image);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context).setItems(PLATFORMS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = new Platform(PLATFORMS[which]);
                Platform.ShareParams params = new Platform.ShareParams();
                params.values.putAll(defaults.values);
                if (customizeCallback != null) {
                    customizeCallback.onShare(platform, params);
                }
                Object text = params.values.get("text");
                Object url = params.values.containsKey("url") ? params.values.get("url") : params.values.get("titleUrl");
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, (String) params.values.get("title"))
                        .putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + " ") + (url == null ? "" : url));
                context.startActivity(Intent.createChooser(send, PLATFORMS[which])
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // Fires as soon as the chooser starts, whether or not anything is sent; ShareSDK
                // reports completion only after the platform confirms the share.
                if (callback != null) {
                    callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        }).show();
    }
}
