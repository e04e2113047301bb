/*
 * Derives the login state from preference keys that saveLoginInfo writes and clearLoginInfo
 * removes, so all three methods must agree on the key set.
 */
package com.norvador.parking.util;

import android.content.Context;
import android.text.TextUtils;

import com.norvador.parking.config.Constants;
import com.norvador.parking.config.LoginType;
import com.norvador.parking.util.bean.UserBean;

/**
 * 登录状态。isLogin：1 未登录，2 已登录，3 微信登录但未绑定手机号。
 */
public class LoginUtil {

    public static final int NOT_LOGIN = 1;
    public static final int LOGIN = 2;
    public static final int LOGIN_NO_PHONE = 3;

    public static int isLogin(Context context) {
        // readInt defaults to 0 and readString to "", so a missing id or token counts as logged
        // out; the id must also be positive.
        if (SharePreferenceUtil.readInt(context, Constants.MID) <= 0
                || TextUtils.isEmpty(SharePreferenceUtil.readString(context, Constants.TOKEN))) {
            return NOT_LOGIN;
        }
        // An empty stored mobile number gives LOGIN_NO_PHONE only when the stored login type is
        // LoginType.WECHAT.
        if (SharePreferenceUtil.readInt(context, Constants.LOGIN_TYPE) == LoginType.WECHAT
                && TextUtils.isEmpty(SharePreferenceUtil.readString(context, Constants.LOGIN_MOBILE))) {
            return LOGIN_NO_PHONE;
        }
        return LOGIN;
    }

    public static void saveLoginInfo(Context context, UserBean user, int loginType) {
        if (user == null) {
            clearLoginInfo(context);
            return;
        }
        // Each write applies its own edit, so the keys are not stored as one atomic change.
        SharePreferenceUtil.writeObject(context, Constants.USER_BEAN, user);
        SharePreferenceUtil.write(context, Constants.MID, user.getmId());
        // nonNull stores missing fields as "", which isLogin treats the same as an absent key.
        SharePreferenceUtil.write(context, Constants.TOKEN, nonNull(user.getToken()));
        SharePreferenceUtil.write(context, Constants.LOGIN_MOBILE, nonNull(user.getMobile()));
        SharePreferenceUtil.write(context, Constants.NIKE_NAME, nonNull(user.getNickname()));
        SharePreferenceUtil.write(context, Constants.OPEN_ID, nonNull(user.getOpenid()));
        SharePreferenceUtil.write(context, Constants.LOGIN_TYPE, loginType);
    }

    public static void clearLoginInfo(Context context) {
        // Removes exactly the keys written above in one edit; any new key saved in saveLoginInfo
        // must be added here too.
        SharePreferenceUtil.remove(context, Constants.USER_BEAN, Constants.MID, Constants.TOKEN,
                Constants.LOGIN_MOBILE, Constants.NIKE_NAME, Constants.OPEN_ID, Constants.LOGIN_TYPE);
    }

    private static String nonNull(Object s) {
        return s == null ? "" : String.valueOf(s);
    }
}
