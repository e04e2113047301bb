/*
 * Follows a request while it waits on FandanLancherActivity. The home screen resumes an open
 * request, a markup can be added, and a grab sends the member back home with the order code. The
 * request can also be cancelled, or it lapses after fifteen minutes. After a grab, LancherActivity
 * is restarted with the returned intent and opens AllOrderActivity and then FadanConfirmActivity
 * in turn. The cancel test reads the request status from the server: 1 while waiting and 3 once
 * cancelled.
 */
package com.norvador.parking.fadan;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AllOrderActivity;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.fadan.FadanConfirmActivity;
import com.norvador.parking.activity.fadan.FandanLancherActivity;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.FadanRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wait for a lot to grab the request (FandanLancherActivity), add a markup, cancel, time out. */
@RunWith(RobolectricTestRunner.class)
public class FadanWaitTest {
    @After
    public void close() {
        Fd.closeAll();
    }

    /**
     * The waiting screen takes the request code under "intentorderCode", the same key the form
     * passes on submit in FadanPostTest.
     */
    private static Intent waiting(String code) {
        return new Intent(RuntimeEnvironment.getApplication(), FandanLancherActivity.class).putExtra("intentorderCode", code);
    }

    @Test
    public void homeResumesRequestThenMarkupAndGrabLeadToConfirm() {
        UserBean u = Fd.member("13990900011", "粤F90011");
        Fd.post(u, "粤F90011");
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.write(app, "isF", true);
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("welcome_show", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With a request already posted, starting home leads straight to the waiting screen.
        LancherActivity home = Fd.start(LancherActivity.class, null);
        FandanLancherActivity w = Fd.next(home, FandanLancherActivity.class);
        // A countdown of 14 minutes shows that the fifteen-minute window has begun and the request
        // has loaded.
        Fd.await(() -> Fd.text(w, R.id.tv_daojishi).startsWith("倒计时：14分"));
        assertEquals("越秀区东风中路", Fd.text(w, R.id.tv_mudidi));
        assertEquals("1小时", Fd.text(w, R.id.tv_tingche_time));
        assertEquals("不限", Fd.text(w, R.id.tv_jieshou_fanwei));

        w.findViewById(R.id.tv_jiajia_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // The options are clicked only after settling; child 1 is the 5元 option, as tv_jiajia then
        // shows.
        StandIn.settle();
        ((ViewGroup) add.findViewById(R.id.view_ll_add_price_options)).getChildAt(1).performClick();
        add.findViewById(R.id.view_tv_add_price_sure).performClick();
        Fd.await(() -> "5元".equals(Fd.text(w, R.id.tv_jiajia)));

        // The grab happens outside the screen, and the screen reacts by starting home with
        // go2Activity 2 and the order code.
        String order = FadanRoutes.grab(w.getIntent().getStringExtra("intentorderCode"));
        Fd.await(() -> shadowOf(w).peekNextStartedActivity() != null);
        Intent back = shadowOf(w).getNextStartedActivity();
        assertEquals(LancherActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("go2Activity", 0));
        assertEquals(order, back.getStringExtra("orderCode"));
        LancherActivity again = Fd.start(LancherActivity.class, back);
        AllOrderActivity list = Fd.next(again, AllOrderActivity.class);
        FadanConfirmActivity confirm = Fd.next(list, FadanConfirmActivity.class);
        Fd.await(() -> "陈师傅".equals(Fd.text(confirm, R.id.tv_chezhu_name)));
        // 7.0 is the 2.0 fee plus the 5元 markup added above.
        assertEquals("¥7.0元", Fd.text(confirm, R.id.tv_yingfu));
    }

    @Test
    public void cancelAfterConfirmGoesHome() {
        UserBean u = Fd.member("13990900012", "粤F90012");
        String code = Fd.post(u, "粤F90012");
        FandanLancherActivity w = Fd.start(FandanLancherActivity.class, waiting(code));
        w.findViewById(R.id.tv_cancel_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认要取消吗？", Fd.text(ask.findViewById(R.id.txt_title)));
        // Dismissing with txt_cancel must leave the request at status 1.
        ask.findViewById(R.id.txt_cancel).performClick();
        assertEquals(1, StandIn.api().intentOrderInfo(Fd.token(u), code).toBlocking().first().getResponsebody().getStatus());
        w.findViewById(R.id.tv_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        StandIn.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());
        assertEquals(LancherActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, StandIn.api().intentOrderInfo(Fd.token(u), code).toBlocking().first().getResponsebody().getStatus());
        // Once the request is cancelled, a further markup is refused with 发单已取消.
        assertEquals("发单已取消", StandIn.api().addPriceMarkup(Fd.token(u), code, 2).toBlocking().first().getReturnmsg());
    }

    @Test
    public void requestWithoutGrabLapsesAfterFifteenMinutes() {
        Fd.member("13990919001", null);
        // This seeded request was never grabbed within fifteen minutes: the screen shows the lapse
        // message and hides ll_status1, and tv_status2 leads home.
        FandanLancherActivity w = Fd.start(FandanLancherActivity.class, waiting("YX-SEED-LAPSED"));
        Fd.await(() -> "15分钟内没有保安抢单，订单已自动取消".equals(Fd.text(w, R.id.txt_status_name)));
        assertEquals(View.GONE, w.findViewById(R.id.ll_status1).getVisibility());
        w.findViewById(R.id.tv_status2).performClick();
        assertEquals(LancherActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }
}
