/*
 * Handles push broadcasts: it reads the alert text and the extra payload from the intent extras,
 * logs both, then branches on the intent action. A received notification with alert text sets the
 * shared message type on BaseApplication and shows a heads-up toast. An opened notification starts
 * MessageActivity and parses the extra JSON. Custom messages are left alone.
 */
package com.norvador.parking.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.norvador.parking.activity.MessageActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.zhichi.WindowHeadToast;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";


    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras are read before the action is checked, so they are logged for every action
        // this receiver gets.
        Bundle bundle = intent.getExtras();
        String title = bundle.getString("cn.jpush.android.ALERT");
        System.out.println("收到了自定义消息@@消息内容是-------:" + title);
        String type = bundle.getString("cn.jpush.android.EXTRA");
        System.out.println("收到了自定义消息@@类型是-------:" + type);

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息不做处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            // A notification without alert text shows nothing and leaves BaseApplication.Mtype
            // unchanged.
            if (title != null) {
                BaseApplication.Mtype = "消息";
                new WindowHeadToast(context, title, "消息：")
                        .showCustomToast();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            MessageActivity.actionStart(context);
            String type1 = bundle.getString("cn.jpush.android.EXTRA");
            if (type1 != null) {
                JSON.parseObject(type1).getString("type");
            }
        }
    }


}
