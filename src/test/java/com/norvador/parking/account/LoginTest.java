/*
 * Drives the login screens end to end under Robolectric against the Backend server. setUp runs
 * StandIn.start and tearDown closes the screens through Ui.closeAll. Screens are opened with
 * Ui.start and followed with Ui.next, and Ui helpers do the typing and clicking. SMS codes are
 * read back with Backend.lastSmsCode after they are requested, and each test uses its own phone
 * number.
 */
package com.norvador.parking.account;

import android.app.Activity;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.BindingPhoneNumActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.activity.UseProtocolActivity;
import com.norvador.parking.activity.WelcomeActivity;
import com.norvador.parking.activity.YongHuXieYiActivity;
import com.norvador.parking.dataModel.UserBeanSS;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS and WeChat login, the agreements, binding a phone to a WeChat account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        Ui.closeAll();
    }

    /**
     * With no session saved, tapping rl_gowd on the hub is expected to start LoginActivity, the
     * type Ui.next's result is assigned to.
     */
    private static LoginActivity loginFromHub() {
        Activity hub = Ui.start(PersonalinfoSActivity.class, null);
        Ui.click(hub, R.id.rl_gowd);
        return Ui.next(hub);
    }

    /** A new member logs in from the 我 hub's login gate and sees the welcome coupons. */
    @Test
    public void smsLoginOfNewMember() {
        String phone = "13900060901";
        LoginActivity login = loginFromHub();
        Ui.type(login, R.id.det_login_phone_number, phone);
        Ui.click(login, R.id.tv_get_verification_code);
        // Read after the get-code click, so this is the code that click requested.
        Ui.type(login, R.id.et_login_verification_code, Backend.lastSmsCode(phone));
        Ui.click(login, R.id.iv_login_btn);

        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_yhq).getVisibility());
        assertEquals("获得2张优惠券", Ui.text(login, R.id.tv_yhqS));
        assertEquals(LoginUtil.LOGIN, LoginUtil.isLogin(login));
        assertEquals(phone, SharePreferenceUtil.readString(login, "LOGIN_MOBILE"));
        UserBean u = (UserBean) SharePreferenceUtil.readObject(login, "USER_BEAN");
        // The stored MID and TOKEN must match the saved USER_BEAN, and the JPushInterface alias
        // must be the member id as a string.
        assertEquals(u.getmId(), SharePreferenceUtil.readInt(login, "MID"));
        assertEquals(u.getToken(), SharePreferenceUtil.readString(login, "TOKEN"));
        assertEquals(String.valueOf(u.getmId()), JPushInterface.getAlias());
    }

    /** The login checks: phone and code input, the 60 s countdown, a wrong code answered by the server. */
    @Test
    public void smsLoginChecks() {
        String phone = "13900060902";
        LoginActivity login = Ui.start(LoginActivity.class, null);
        // The checks run in this order: an empty phone on get-code, a seven-digit number, a
        // missing code, then the three-digit code "123"; each click must toast the first rule that
        // fails.
        Ui.click(login, R.id.tv_get_verification_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.det_login_phone_number, "1390006");
        Ui.click(login, R.id.iv_login_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.det_login_phone_number, phone);
        Ui.click(login, R.id.iv_login_btn);
        assertEquals("请输验证码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_login_verification_code, "123");
        Ui.click(login, R.id.iv_login_btn);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // With a valid phone, get-code starts the countdown, so the button is no longer clickable
        // and its text ends with "秒后获取".
        Ui.click(login, R.id.tv_get_verification_code);
        View get = login.findViewById(R.id.tv_get_verification_code);
        assertFalse(get.isClickable());
        assertTrue(Ui.text(login, R.id.tv_get_verification_code).endsWith("秒后获取"));
        String code = Backend.lastSmsCode(phone);
        // The wrong code is the real one plus one, modulo 1000000 and zero-padded to six digits;
        // for example "012345" gives "012346" and "999999" gives "000000", so it always differs
        // while keeping the six-digit form.
        Ui.type(login, R.id.et_login_verification_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        Ui.click(login, R.id.iv_login_btn);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginUtil.NOT_LOGIN, LoginUtil.isLogin(login));
        // Advancing the looper clock 61 s passes the 60 s countdown, so the button becomes
        // clickable again and shows get_sms_code.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(get.isClickable());
        assertEquals(login.getString(R.string.get_sms_code), Ui.text(login, R.id.tv_get_verification_code));
    }

    /** WeChat login through the WeChat stand-in; a cancelled auth toasts 登录失败！. */
    @Test
    public void weChatLogin() {
        LoginActivity login = Ui.start(LoginActivity.class, null);
        // No auth code has been queued with testNextAuthCode yet, so this auth returns without
        // one.
        Ui.click(login, R.id.iv_wechart_login);
        Ui.next(login);
        assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginUtil.NOT_LOGIN, LoginUtil.isLogin(login));

        // Queues "acct10" for the next auth; the openid that the server derives from it,
        // "wx_acct10", must then be stored as OPEN_ID.
        WXAPIFactory.testNextAuthCode("acct10");
        Ui.click(login, R.id.iv_wechart_login);
        Ui.next(login);
        assertTrue(login.isFinishing());
        // A WeChat login without a phone finishes the login screen and leaves the session in
        // LOGIN_NO_PHONE.
        assertEquals(LoginUtil.LOGIN_NO_PHONE, LoginUtil.isLogin(login));
        assertEquals("wx_acct10", SharePreferenceUtil.readString(login, "OPEN_ID"));
    }

    /** The agreement from the login screen, and the privacy policy from the welcome pages. */
    @Test
    public void agreements() throws Exception {
        LoginActivity login = Ui.start(LoginActivity.class, null);
        Ui.click(login, R.id.tv_user_agreement);
        // The explicit type argument is needed because Ui.next appears as an argument, where its
        // type cannot be inferred from an assignment.
        assertEquals("示例应用用户协议", Ui.text(Ui.<UseProtocolActivity>next(login), R.id.tv_title));

        Activity welcome = Ui.start(WelcomeActivity.class, null);
        Ui.click(welcome, R.id.yinsixieyi);
        YongHuXieYiActivity page = Ui.next(welcome);
        assertEquals("隐私政策", Ui.text(page, R.id.tv_title));
        assertEquals(page.getString(R.string.view_privacy_policy_text), Ui.text(page, R.id.view_tv_page_text));
    }

    /** A WeChat-only member is sent to bind a phone; the bind checks, then 绑定成功 and the coupons. */
    @Test
    public void bindPhoneToWeChatAccount() {
        String phone = "13900060912";
        // A session without a phone is created directly through the API and saved with mode 2, so
        // the hub's rl_gowd leads to BindingPhoneNumActivity instead of login.
        UserBeanSS s = StandIn.api().wxLogin("acct12", "3").toBlocking().first().getResponsebody();
        UserBean u = new UserBean();
        u.setmId(s.getmId());
        u.setToken(s.getToken());
        u.setOpenid(s.getOpenid());
        LoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), u, 2);

        Activity hub = Ui.start(PersonalinfoSActivity.class, null);
        Ui.click(hub, R.id.rl_gowd);
        BindingPhoneNumActivity bind = Ui.next(hub);
        Ui.click(bind, R.id.iv_binding);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(bind, R.id.det_phone_number, phone);
        // A five-digit code is rejected before any server call is made.
        Ui.type(bind, R.id.et_verification_code, "12345");
        Ui.click(bind, R.id.iv_binding);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // A real code is requested for the phone; after a successful bind the saved USER_BEAN must
        // carry that phone and the session must be LOGIN.
        Ui.click(bind, R.id.tv_get_verification_code);
        Ui.type(bind, R.id.et_verification_code, Backend.lastSmsCode(phone));
        Ui.click(bind, R.id.iv_binding);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.rl_yhq).getVisibility());
        assertEquals(LoginUtil.LOGIN, LoginUtil.isLogin(bind));
        UserBean saved = (UserBean) SharePreferenceUtil.readObject(bind, "USER_BEAN");
        assertEquals(phone, saved.getMobile());
    }
}
