/*
 * Tests how DialogObserver handles failed server calls, using screens whose requests fire as they
 * open or on a click. Two logins to the same phone issue two tokens, so writing the first one back
 * reproduces a session taken over elsewhere; a token written straight under "TOKEN" that StandIn
 * never issued reproduces a bad one. The HTTP and offline cases skip the server entirely: a 502
 * HttpException is pushed directly into a DialogObserver, and the connectivity shadow's active
 * network is cleared before a screen starts. Each test starts from StandIn.start and ends with
 * Ui.closeAll.
 */
package com.norvador.parking.account;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AboutActivity;
import com.norvador.parking.activity.ErrorPageActivity;
import com.norvador.parking.activity.FeedbackActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.PersonalInformationActivity;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DialogObserver's answers to a session taken over elsewhere, a bad token, HTTP errors and no network. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        Ui.closeAll();
    }

    /** A login on another device makes the old token answer 0003: login cleared, Login opens with the toast. */
    @Test
    public void olderTokenLogsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The second login replaces the first token; writing the first one back makes the app's
        // next request carry the superseded token.
        UserBean first = StandIn.login("13900060913");
        StandIn.login("13900060913");
        SharePreferenceUtil.write(app, "TOKEN", first.getToken());

        // Opening the profile is enough: Ui.start lets its first request be answered, so by the
        // time it returns, Login has already been started.
        Activity profile = Ui.start(PersonalInformationActivity.class, null);
        assertEquals(LoginActivity.class, Ui.nextClass(profile));
        assertEquals("该账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginUtil.NOT_LOGIN, LoginUtil.isLogin(app));
    }

    /** A token the server never issued answers 0050: feedback asks to log in again. */
    @Test
    public void badTokenAsksToLogInAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A member id paired with a token never issued; the feedback submit is the request that
        // carries them.
        SharePreferenceUtil.write(app, "MID", 10001);
        SharePreferenceUtil.write(app, "TOKEN", "not-issued");
        Activity feedback = Ui.start(FeedbackActivity.class, null);
        Ui.click(feedback, R.id.af_but);
        assertEquals("未登录或登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, Ui.nextClass(feedback));
        // The stored MID must read back as 0, showing the member id was cleared along with the
        // login.
        assertEquals(0, SharePreferenceUtil.readInt(app, "MID"));
    }

    /** An HTTP error status opens the error page (a tap closes it); no network shows the network toast. */
    @Test
    public void connectionErrors() throws Exception {
        Activity about = Ui.start(AboutActivity.class, null);
        // Response.error takes an error status, here 502, and an empty body with no media type;
        // the empty braces make an anonymous DialogObserver subclass.
        Observable.error(new HttpException(Response.error(502, ResponseBody.create(null, ""))))
                .subscribe(new DialogObserver<Object>(about, false) {
                });
        // Clicking the error page's root content view must close the page.
        ErrorPageActivity error = Ui.next(about);
        ((android.view.ViewGroup) error.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(error.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        // With no active network the device looks offline to the app, so the next screen's request
        // must show the network toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Ui.start(AboutActivity.class, null);
        // showedToast looks through every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("当前网络不可用，请检查网络情况!"));
    }
}
