/*
 * Opens the Sobot customer-service chat on any broadcast, without checking the action. Unlike
 * LockScreenMsgReceiver, it always sets the receptionist transfer flag and id, even when ZCkey is
 * null or empty.
 */
package com.norvador.parking.zhichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.util.SharePreferenceUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.utils.LogUtils;

public class ZhiChiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        noti(context);
    }

    private void noti(Context context) {
        LogUtils.i("点击了消息");
        Information information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        information.setTranReceptionistFlag(1);
        information.setChoose_adminid(BaseApplication.ZCkey);
        // This is the same MID check as in LockScreenMsgReceiver: a MID of 0 leaves partner id and
        // nickname unset.
        if (!("" + SharePreferenceUtil.readInt(context, "MID")).equals("0")) {
            information.setPartnerid(SharePreferenceUtil.readInt(context, "MID") + "");
            information.setUser_nick(SharePreferenceUtil.readString(context, "NIKE_NAME"));
        }
        // connectCustomerService gets a null second argument before the chat is opened with the
        // prepared Information.
        ZCSobotApi.connectCustomerService(context, null);
        ZCSobotApi.openZCChat(context, information);
    }
}
