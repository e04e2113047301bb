/*
 * Checks the message centre from the home screen inward under Robolectric. Messages are planted
 * through MessageRoutes.send for a member logged in by StandIn.login. The test then reads the home
 * badge drawable, the centre's summaries, each kind's list and the floating-window setting from
 * the views. Activities are built through start, which records every controller in open so
 * tearDown can destroy it. open clicks a view, checks which activity it started and builds that
 * activity from the same intent, with StandIn.settle before each result is read.
 */
package com.norvador.parking.msg;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.MessageActivity;
import com.norvador.parking.activity.MessageDetailListActivity;
import com.norvador.parking.activity.MessageQiangDanDetailListActivity;
import com.norvador.parking.activity.XiaoXiTCszActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.MessageRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home badge, the message centre and its lists, the floating-window setting. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller built by start, and tearDown destroys them in the order they were
     * built.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> ac : open) {
            // Each destroy is wrapped on its own, so one that throws does not stop the rest from
            // being destroyed.
            try {
                ac.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    private <T extends Activity> ActivityController<T> start(Class<T> c, Intent i) {
        // setup takes the activity through creation to resumed before the controller is tracked
        // and settled.
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        open.add(ac);
        StandIn.settle();
        return ac;
    }

    /** Clicks a view and builds the activity it started, with the app's intent. */
    private <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        StandIn.settle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return start(expected, i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(Activity list, int position) {
        ListView lv = list.findViewById(R.id.lv_message_detail);
        View v = lv.getAdapter().getView(position, null, lv);
        return ((TextView) v.findViewById(R.id.tv_message_detail_content)).getText().toString();
    }

    private int badge(Activity home) {
        // The badge is identified by the resource id its drawable was created from:
        // icon_message_alert while a message is unread, icon_message otherwise.
        return shadowOf(((ImageView) home.findViewById(R.id.iv_message)).getDrawable()).getCreatedFromResId();
    }

    /** An unread system message lights the home icon; the centre shows it, its list marks it read, the badge clears. */
    @Test
    public void badgeAndMessageCentre() {
        // The member exists before send, because the message is addressed by its mId.
        UserBean u = StandIn.login("13900120011");
        MessageRoutes.send(u.getmId(), "sys", "停车场维护通知");
        // Location permission, guideShow false and quanxian 1 are all set before LancherActivity
        // is built, so it starts in the state this test reads.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("guideShow", false).commit();
        SharePreferenceUtil.write(app, "quanxian", "1");
        ActivityController<LancherActivity> home = start(LancherActivity.class, null);
        assertEquals(R.drawable.icon_message_alert, badge(home.get()));

        ActivityController<MessageActivity> centre = open(home.get(), R.id.iv_message, MessageActivity.class);
        // The summary puts the unread count, here 1, before the newest system message. The order
        // kind has none yet.
        assertEquals("[1条未读] 停车场维护通知", text(centre.get(), R.id.tv_sys_message_content));
        assertEquals("暂无新消息", text(centre.get(), R.id.tv_order_message_content));

        Activity list = open(centre.get(), R.id.rl_system_message, MessageDetailListActivity.class).get();
        assertEquals("系统消息", text(list, R.id.tv_title));
        assertEquals("停车场维护通知", row(list, 0));
        // Pausing and resuming the centre refreshes it after the list has marked the message read.
        centre.pause().resume();
        StandIn.settle();
        assertEquals("暂无新消息", text(centre.get(), R.id.tv_sys_message_content));
        // The home screen likewise refreshes on resume, and the badge is checked only after that.
        home.pause().resume();
        StandIn.settle();
        assertEquals(R.drawable.icon_message, badge(home.get()));

        // The fadan row opens MessageQiangDanDetailListActivity rather than the shared list
        // screen.
        open(centre.get(), R.id.rl_fadan_message, MessageQiangDanDetailListActivity.class);
    }

    /** The message list: newest first, delete asks for a selection, removes the chosen one; empty kind, bad type, no login. */
    @Test
    public void messageListRules() {
        UserBean u = StandIn.login("13900120012");
        // Two order messages are sent, A before B, so the newest-first order can be checked.
        MessageRoutes.send(u.getmId(), "ord", "订单A已支付");
        MessageRoutes.send(u.getmId(), "ord", "订单B已支付");
        MessageActivity centre = start(MessageActivity.class, null).get();
        Activity list = open(centre, R.id.rl_order_message, MessageDetailListActivity.class).get();
        assertEquals("订单消息", text(list, R.id.tv_title));
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_message_detail)).getAdapter().getCount());
        // The right title button enters selection mode, and its label becomes 取消.
        list.findViewById(R.id.tv_titlebar_right).performClick();
        assertEquals("取消", text(list, R.id.tv_titlebar_right));
        // Deleting with nothing selected only shows a toast.
        list.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        ListView lv = list.findViewById(R.id.lv_message_detail);
        // Position 1 is 订单A已支付 because the list shows the newest first. Selecting it and deleting
        // leaves only B.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.iv_seleceted).performClick();
        list.findViewById(R.id.tv_delete).performClick();
        StandIn.settle();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("订单B已支付", row(list, 0));
        // After the delete the screen leaves selection mode.
        assertEquals("选择", text(list, R.id.tv_titlebar_right));

        Activity push = open(centre, R.id.rl_push_message, MessageDetailListActivity.class).get();
        // The push kind has no messages, so rl_no_message shows.
        assertEquals(View.VISIBLE, push.findViewById(R.id.rl_no_message).getVisibility());
        // Asked for message type 9 directly, the API returns 消息类型错误 instead of a list.
        RetrofitBaseBean<?> bad = StandIn.api().getMessageList(u.getmId(), 1, 9, 1, 20).toBlocking().first();
        assertEquals("消息类型错误", bad.getReturnmsg());

        // A MID of 0 counts as logged out, so the system row starts LoginActivity instead of the
        // list.
        SharePreferenceUtil.write(app, "MID", 0);
        open(centre, R.id.rl_system_message, LoginActivity.class);
    }

    /** Without overlay permission the centre offers it; the setting shows 未开启, opens the system page, then 已开启. */
    @Test
    public void floatWindowSetting() {
        // The centre is built without overlay permission, so the hint rl_sehhzi shows.
        MessageActivity centre = start(MessageActivity.class, null).get();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rl_sehhzi).getVisibility());
        ActivityController<XiaoXiTCszActivity> set = open(centre, R.id.tv_qkq, XiaoXiTCszActivity.class);
        assertEquals("未开启", text(set.get(), R.id.tv_kaiqi));
        set.get().findViewById(R.id.rl_shezhi).performClick();
        Intent page = shadowOf(set.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());
        // The settings page targets this app's own package through a package: data URI.
        assertEquals("package:com.norvador.parking", page.getDataString());

        // Overlay permission is granted through ShadowSettings, and the screen is resumed so the
        // label reads 已开启.
        ShadowSettings.setCanDrawOverlays(true);
        set.pause().resume();
        assertEquals("已开启", text(set.get(), R.id.tv_kaiqi));
        set.get().findViewById(R.id.iv_titlebar_left).performClick();
        assertTrue(set.get().isFinishing());

        // Permission is set back to false before the hint is closed with iv_x.
        ShadowSettings.setCanDrawOverlays(false);
        centre.findViewById(R.id.iv_x).performClick();
        assertEquals(View.GONE, centre.findViewById(R.id.rl_sehhzi).getVisibility());
    }
}
