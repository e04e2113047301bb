/*
 * Handles a Sobot new-message broadcast: it logs the unread count and content, sets the shared
 * message type to customer service, and shows a heads-up toast. LockScreenMsgReceiver later checks
 * that type to decide whether to open the chat.
 */
package com.norvador.parking.zhichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvador.parking.common.BaseApplication;
import com.sobot.chat.utils.LogUtils;

public class ZhiChiTCReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing noReadCount extra reads as 0, and a missing content extra gives null, which is
        // passed on to the toast.
        int noReadCount = intent.getIntExtra("noReadCount", 0);
        String msgContent = intent.getStringExtra("content");
        Log.e("智齿", "未读消息数:" + noReadCount + "   新消息内容" + "----------------------------------------------------------------:" + msgContent);
        LogUtils.i("未读消息数:" + noReadCount + "   新消息内容:" + msgContent);
        BaseApplication.Mtype = "客服消息";
        WindowHeadToast windowsToast = new WindowHeadToast(context, msgContent, "客服消息：");
        windowsToast.showCustomToast();
    }
}
