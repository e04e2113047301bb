/*
 * Runs once per process before any activity. It stores itself and the application context in
 * static fields for code that has no context, then initializes the push, install-attribution and
 * customer-service SDKs.
 */
package com.norvador.parking.common;

import android.app.Application;
import android.content.Context;

import com.fm.openinstall.OpenInstall;
import com.sobot.chat.ZCSobotApi;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局上下文与定位、消息状态，初始化推送、安装来源和客服 SDK。
 */
public class BaseApplication extends Application {

    /**
     * Application context, set in onCreate and valid for the whole process.
     */
    public static Context sContext;
    /** 最近一条悬浮提示的类型："消息" 或 "客服消息"。 */
    public static String Mtype = "";
    /** 智齿客服的指定客服 id，可为 null。 */
    public static String ZCkey;
    /**
     * Last known coordinates; they are 0 until other code assigns them.
     */
    public static double currentLatitude;
    public static double currentLongitude;

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sContext = getApplicationContext();
        JPushInterface.init(this);
        OpenInstall.init(this);
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", "");
    }
}
