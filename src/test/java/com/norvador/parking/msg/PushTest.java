/*
 * Exercises the app's broadcast receivers by sending intents scoped to its own package. It then
 * checks toasts, the static BaseApplication fields Mtype and ZCkey, activities started on the
 * application, overlay views added through the window manager and the last chat request recorded
 * on ZCSobotApi. setUp resets Mtype to empty and ZCkey to null because the receivers read and
 * write these shared statics, and one test's values would otherwise leak into the next. send idles
 * the main looper after each broadcast so that the receivers have run before any assertion.
 */
package com.norvador.parking.msg;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.MessageActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes and customer-service alerts arriving as the broadcasts the manifest routes. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application APP = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
        BaseApplication.Mtype = "";
        BaseApplication.ZCkey = null;
    }

    private void send(Intent i) {
        // setPackage limits delivery to this app's own receivers, the ones the manifest routes the
        // action to.
        APP.sendBroadcast(i.setPackage(APP.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Class<?> started() throws ClassNotFoundException {
        // Returns null when nothing was started, so a test can assert that a broadcast opened no
        // screen; each call consumes one started intent.
        Intent i = shadowOf(APP).getNextStartedActivity();
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    private List<View> overlays() {
        // Views added through the WindowManager in insertion order; the tests take the last one as
        // the newest overlay.
        return ((ShadowWindowManagerImpl) Shadow.extract(APP.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** Login sets the alias; a push to it shows 消息：…, a tap opens the message centre, a custom message does nothing. */
    @Test
    public void pushToLoggedInMember() throws Exception {
        String phone = "13900120001";
        // Runs the real login flow: enter the phone, request a code, read it back with
        // Backend.lastSmsCode, submit it, and settle after each network step.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.det_login_phone_number)).setText(phone);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        StandIn.settle();
        ((TextView) login.findViewById(R.id.et_login_verification_code)).setText(Backend.lastSmsCode(phone));
        login.findViewById(R.id.iv_login_btn).performClick();
        StandIn.settle();
        // The push alias is expected to be the stored member id MID written as a string.
        String alias = String.valueOf(SharePreferenceUtil.readInt(APP, "MID"));
        assertEquals(alias, JPushInterface.getAlias());
        // Clearing started activities and counting toasts here lets the later checks ignore
        // whatever login itself produced.
        shadowOf(APP).clearNextStartedActivities();
        int toasts = ShadowToast.shownToastCount();

        // push returns false for an alias other than the logged-in one. A MESSAGE_RECEIVED custom
        // message is delivered but leaves Mtype empty and adds no toast.
        assertFalse(JPushInterface.push(APP, "1", "NOTIFICATION_RECEIVED", "别人的消息", null));
        assertTrue(JPushInterface.push(APP, alias, "MESSAGE_RECEIVED", "自定义", "{\"type\":\"1\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", BaseApplication.Mtype);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A received notification toasts 消息： plus its text and sets Mtype to 消息 but opens nothing;
        // only NOTIFICATION_OPENED starts MessageActivity.
        JPushInterface.push(APP, alias, "NOTIFICATION_RECEIVED", "您的车已入场", "{\"type\":\"1\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("消息：您的车已入场", ShadowToast.getTextOfLatestToast());
        assertEquals("消息", BaseApplication.Mtype);
        assertNull(started());

        JPushInterface.push(APP, alias, "NOTIFICATION_OPENED", "您的车已入场", "{\"type\":\"1\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MessageActivity.class, started());
    }

    /** A Sobot unread alert floats 客服消息：…; its tap opens the chat (admin ZCkey); 消息 opens the centre; it hides after 3.5 s. */
    @Test
    public void customerServiceAlert() throws Exception {
        // The overlay is expected only when drawing over other apps is reported as allowed.
        ShadowSettings.setCanDrawOverlays(true);
        SharePreferenceUtil.write(APP, "MID", 10001);
        BaseApplication.ZCkey = "agent7";
        // With content present, the overlay text is 客服消息： followed by the content, and Mtype
        // becomes 客服消息.
        send(new Intent("sobot_unreadCountBrocast").putExtra("noReadCount", 2).putExtra("content", "您好，请问有什么可以帮您"));
        assertEquals("客服消息", BaseApplication.Mtype);
        TextView alert = (TextView) overlays().get(overlays().size() - 1);
        assertEquals("客服消息：您好，请问有什么可以帮您", alert.getText().toString());

        // Clicking removes the overlay and opens a chat whose admin id comes from ZCkey, with
        // transfer flag 1 and partner id from MID 10001.
        alert.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(overlays().contains(alert));
        Information chat = ZCSobotApi.lastChat;
        assertEquals("agent7", chat.chooseAdminId);
        assertEquals(1, chat.tranReceptionistFlag);
        assertEquals("10001", chat.partnerid);

        // With ZCkey empty the chat has a null admin id and flag 0; with no content the overlay
        // shows only the prefix.
        BaseApplication.ZCkey = "";
        send(new Intent("sobot_unreadCountBrocast"));
        TextView second = (TextView) overlays().get(overlays().size() - 1);
        assertEquals("客服消息：", second.getText().toString());
        second.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ZCSobotApi.lastChat.chooseAdminId);
        assertEquals(0, ZCSobotApi.lastChat.tranReceptionistFlag);

        // The lock-screen receiver routes by Mtype: 消息 opens MessageActivity, while another value
        // such as 其他 opens nothing.
        BaseApplication.Mtype = "消息";
        send(new Intent("com.norvador.parking.zhichi.LockScreenMsgReceiver"));
        assertEquals(MessageActivity.class, started());
        BaseApplication.Mtype = "其他";
        send(new Intent("com.norvador.parking.zhichi.LockScreenMsgReceiver"));
        assertNull(started());

        send(new Intent("sobot_unreadCountBrocast").putExtra("content", "稍后回复"));
        View third = overlays().get(overlays().size() - 1);
        // 3600 ms is past the 3.5 s display time, after which the overlay is expected to be gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertFalse(overlays().contains(third));
    }

    /** A tap on a Sobot notification connects, then opens the chat as member MID with transfer flag 1. */
    @Test
    public void sobotNotificationOpensChat() {
        SharePreferenceUtil.write(APP, "MID", 10001);
        SharePreferenceUtil.write(APP, "NIKE_NAME", "小诺");
        BaseApplication.ZCkey = "agent9";
        // The counter is read first, so the assertion checks exactly one connect per notification
        // click.
        int connects = ZCSobotApi.connects;
        send(new Intent("sobot_notification_click"));
        assertEquals(connects + 1, ZCSobotApi.connects);
        Information chat = ZCSobotApi.lastChat;
        // The chat carries the fixed app key string, the member id as partner id and NIKE_NAME as
        // the user nickname.
        assertEquals("YOUR_SOBOT_APP_KEY", chat.appKey);
        assertEquals(1, chat.tranReceptionistFlag);
        assertEquals("agent9", chat.chooseAdminId);
        assertEquals("10001", chat.partnerid);
        assertEquals("小诺", chat.userNick);
    }

    /** With no member id stored, neither chat entry sends a partner id that others would share. */
    @Test
    public void chatWithoutMemberIdHasNoPartnerId() {
        // With login info cleared, both entries send a null partner id; lastChat is set to null
        // between them, so the second check sees a chat made by the lock-screen receiver.
        LoginUtil.clearLoginInfo(APP);
        send(new Intent("sobot_notification_click"));
        assertNull(ZCSobotApi.lastChat.partnerid);
        ZCSobotApi.lastChat = null;
        BaseApplication.Mtype = "客服消息";
        send(new Intent("com.norvador.parking.zhichi.LockScreenMsgReceiver"));
        assertNull(ZCSobotApi.lastChat.partnerid);
    }

    /** WeChat's refresh broadcast registers the app id. */
    @Test
    public void weChatRegistersApp() {
        // Clearing first makes the assertion prove that this broadcast performed the registration.
        WXAPIFactory.registeredAppId = null;
        send(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        assertEquals("YOUR_WX_APP_ID", WXAPIFactory.registeredAppId);
    }
}
