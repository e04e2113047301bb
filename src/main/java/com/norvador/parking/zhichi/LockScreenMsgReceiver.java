/*
 * Opens the screen for a tapped lock-screen message. The shared BaseApplication.Mtype chooses it:
 * the Sobot customer-service chat for customer-service messages, or the message list for ordinary
 * messages. Chat routing comes from the static ZCkey, and user identity comes from shared
 * preferences.
 */
package com.norvador.parking.zhichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvador.parking.activity.MessageActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.util.SharePreferenceUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

/**
 * 描述：锁屏消息广播
 */
public class LockScreenMsgReceiver extends BroadcastReceiver {

    private static final String TAG = "LockScreenMsgReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive:收到了锁屏消息 ");
        // Only this exact action is handled; any other action does nothing.
        if (intent.getAction().equals("com.norvador.parking.zhichi.LockScreenMsgReceiver")) {
            // Mtype is set elsewhere: ZhiChiTCReceiver sets it to the customer-service value
            // before showing its toast. Any value matching neither branch opens nothing.
            if (BaseApplication.Mtype.equals("客服消息")) {
                Information information = new Information();
                information.setApp_key("YOUR_SOBOT_APP_KEY");
                // A non-empty ZCkey turns on transfer to the receptionist with that id; a null or
                // empty ZCkey leaves both settings unset.
                if (BaseApplication.ZCkey != null && !BaseApplication.ZCkey.equals("")) {
                    information.setTranReceptionistFlag(1);
                    information.setChoose_adminid(BaseApplication.ZCkey);
                }
                // Partner id is the stored MID as text; an absent MID reads 0 and sets none. Nickname
                // comes from NIKE_NAME.
                if (!("" + SharePreferenceUtil.readInt(context, "MID")).equals("0")) {
                    information.setPartnerid(SharePreferenceUtil.readInt(context, "MID") + "");
                    information.setUser_nick(SharePreferenceUtil.readString(context, "NIKE_NAME"));
                }
                ZCSobotApi.openZCChat(context, information);
            } else if (BaseApplication.Mtype.equals("消息")) {
                MessageActivity.actionStart(context);
            }
        }
    }
}
