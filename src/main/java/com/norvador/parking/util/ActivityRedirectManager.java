/*
 * Turns in-app links found in web pages into screen launches by class name, and opens the share
 * panel. target looks for one of four URLConstant markers in the URL and returns a class suffix
 * plus whether login is needed. redirect replaces that class with a login or phone-binding screen
 * when the LoginUtil state requires it, then starts the class under PKG. hasNative lets a caller
 * ask first whether a URL is handled.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvador.parking.R;
import com.norvador.parking.config.URLConstant;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 网页里的应用内跳转（URLConstant 的 /ugc/emptyPages 地址）和 UGC 分享。
 * 目标页面按类名启动，使工具类不与页面互相依赖编译。
 */
public class ActivityRedirectManager {

    /**
     * The class names in target are relative to this prefix; setClassName does not check them, so
     * a wrong name fails only when the activity is started.
     */
    private static final String PKG = "com.norvador.parking.activity.";

    public static boolean hasNative(String url) {
        return target(url) != null;
    }

    public static void redirect(Context context, String url) {
        String[] t = target(url);
        if (t == null) {
            return;
        }
        String cls = t[0];
        // A non-null second element means login is required; for example, a GO_CARRY link for a
        // user who is not logged in opens LoginActivity instead of ugc.UgcUserActivity.
        if (t[1] != null) {
            int login = LoginUtil.isLogin(context);
            if (login == LoginUtil.NOT_LOGIN) {
                cls = "LoginActivity";
            } else if (login == LoginUtil.LOGIN_NO_PHONE) {
                cls = "BindingPhoneNumActivity";
            }
        }
        // Only GO_LOGIN has no class of its own, so for a user in any other login state there is
        // nothing to open.
        if (cls == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, PKG + cls);
        // From an Activity, the screen is started for a result with request code 0 so the caller's
        // onActivityResult sees it close.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** {目标类, 需登录时非 null}；不是应用内跳转地址时为 null。 */
    private static String[] target(String url) {
        if (url == null) {
            return null;
        }
        // Checks run in this order using contains, so a URL holding several markers takes the
        // first match.
        if (url.contains(URLConstant.GO_USE)) {
            return new String[]{"ugc.UgcMainActivity", null};
        } else if (url.contains(URLConstant.GO_CARRY)) {
            return new String[]{"ugc.UgcUserActivity", "login"};
        } else if (url.contains(URLConstant.GO_LOGIN)) {
            return new String[]{null, "login"};
        } else if (url.contains(URLConstant.GO_SHARE)) {
            return new String[]{"ugc.UgcAddParkActivity", "login"};
        }
        return null;
    }

    public static void showShare(Context context, String shareUrl, final ShareResponse response) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(context.getString(R.string.app_name));
        oks.setTitleUrl(shareUrl);
        oks.setText("请好友助力");
        oks.setUrl(shareUrl);
        // Only completion reaches the caller; errors are only logged and cancellation is ignored,
        // so the caller hears nothing in those cases.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // response may be null when the caller does not need to know about success.
                if (response != null) {
                    response.success();
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Logger.show("share", "onError " + throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        oks.show(context);
    }
}
