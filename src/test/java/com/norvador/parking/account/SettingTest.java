/*
 * Tests the settings screen reached from the hub: its rows while logged out, logging out after the
 * confirm dialog, and repeated feedback submissions. Each test starts from StandIn.start, and
 * Ui.closeAll destroys its screens afterwards. Ui.next and Ui.nextClass take the oldest start not
 * yet taken, so each row's start has to be taken before the next row is clicked, or a later check
 * would read an older intent.
 */
package com.norvador.parking.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AboutActivity;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.activity.FeedbackActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.activity.SettingActivity;
import com.norvador.parking.activity.YongHuXieYiActivity;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.view.UpdateVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings rows, logging out, sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        Ui.closeAll();
    }

    /**
     * The settings screen is opened the way a user opens it: the hub's ll_shezhi row, then the
     * activity the hub started.
     */
    private static SettingActivity settingsFromHub() {
        Activity hub = Ui.start(PersonalinfoSActivity.class, null);
        Ui.click(hub, R.id.ll_shezhi);
        return Ui.next(hub);
    }

    /** Logged out, the version hint, each row's screen, the agreements and the about page. */
    @Test
    public void settingsRows() throws Exception {
        SettingActivity s = settingsFromHub();
        assertEquals("当前版本1.0", Ui.text(s, R.id.tv_haveVersionHint));
        Ui.click(s, R.id.rl_check_version);
        // Checking the version at 1.0 must not leave an UpdateVersionDialog as the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        // No login happens in this test, so the quit row reads 登录 and, in the loop below, opens
        // Login.
        assertEquals("登录", Ui.text(s, R.id.txt_rl_quit));
        // rows and opens are parallel arrays: the row at index i must start the class at index i,
        // so both need the same length and order.
        int[] rows = {R.id.as_rl_feedback, R.id.as_rl_licensePlate, R.id.as_rl_quit};
        Class<?>[] opens = {FeedbackActivity.class, CarListActivity.class, LoginActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.click(s, rows[i]);
            // nextClass takes the start off the queue, so each pass sees only its own row's start.
            assertEquals(opens[i], Ui.nextClass(s));
        }
        Ui.click(s, R.id.as_rl_clause);
        // Both agreement rows open YongHuXieYiActivity; only the title tells them apart.
        assertEquals("用户协议", Ui.text(Ui.<YongHuXieYiActivity>next(s), R.id.tv_title));
        Ui.click(s, R.id.as_rl_yingsi);
        assertEquals("隐私政策", Ui.text(Ui.<YongHuXieYiActivity>next(s), R.id.tv_title));
        Ui.click(s, R.id.as_rl_about);
        AboutActivity about = Ui.next(s);
        assertTrue(Ui.text(about, R.id.view_tv_about_desc).startsWith("诺瓦多停车"));
    }

    /** After the confirm dialog the login, saved credentials and push alias are gone and Login opens. */
    @Test
    public void logOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandIn.login("13900060914");
        // A push alias is set first so the test can show that logging out clears it.
        JPushInterface.setAlias(app, 0, "13900060914");
        SettingActivity s = settingsFromHub();
        assertEquals("退出登录", Ui.text(s, R.id.txt_rl_quit));
        Ui.click(s, R.id.as_rl_quit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录", shadowOf(confirm).getMessage().toString());
        // Only the positive button logs out; settle lets that work finish before the checks.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();

        assertEquals(LoginUtil.NOT_LOGIN, LoginUtil.isLogin(app));
        assertNull(JPushInterface.getAlias());
        // The default is null, so getting "" back shows the username key was kept and emptied
        // rather than removed.
        assertEquals("", app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("username", null));
        assertEquals(LoginActivity.class, Ui.nextClass(s));
        // The settings screen finishes once it has started Login.
        assertTrue(s.isFinishing());
    }

    /** Feedback is accepted up to the stand-in's daily limit (3), then refused. */
    @Test
    public void sendFeedback() {
        // A member of its own, so no other test's feedback counts toward this member's daily
        // limit.
        StandIn.login("13900060974");
        SettingActivity s = settingsFromHub();
        // Four rounds, each opening a new FeedbackActivity from settings: rounds 1 to 3 are
        // accepted and close the screen, while round 4 passes the limit of 3, gets the refusal
        // toast and leaves the screen open.
        for (int i = 1; i <= 4; i++) {
            Ui.click(s, R.id.as_rl_feedback);
            FeedbackActivity f = Ui.next(s);
            Ui.type(f, R.id.et_feedback, "第" + i + "条：希望增加夜间月租");
            Ui.click(f, R.id.af_but);
            assertEquals(i <= 3 ? "提交成功，我们会尽快处理" : "您的今日反馈次数已超上限", ShadowToast.getTextOfLatestToast());
            assertEquals(i <= 3, f.isFinishing());
        }
    }
}
