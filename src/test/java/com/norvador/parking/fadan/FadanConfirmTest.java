/*
 * Drives the screen where a member accepts or rejects an order that a lot has grabbed. Each test
 * creates its own member and order first, then starts the screen with the order code under the
 * "orderCode" extra. Accepting hands the same code on to the payment screen. Rejecting needs a
 * reason, and the chosen reason and status 5 are then read back from the server. An unknown code
 * leaves both buttons inert, and a seeded offer that was never paid shows up already cancelled.
 */
package com.norvador.parking.fadan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.fadan.FadanConfirmActivity;
import com.norvador.parking.activity.fadan.FadanPayConfirmActivity;
import com.norvador.parking.dataModel.GetOrderDetailResponse;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.view.PhotoShowDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.FadanRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accept or reject a grabbed offer (FadanConfirmActivity). */
@RunWith(RobolectricTestRunner.class)
public class FadanConfirmTest {
    @After
    public void close() {
        Fd.closeAll();
    }

    /**
     * "orderCode" is the key this screen reads, and acceptOpensPayment checks that the payment
     * screen receives the same code under the same key.
     */
    static Intent confirm(String order) {
        return new Intent(RuntimeEnvironment.getApplication(), FadanConfirmActivity.class).putExtra("orderCode", order);
    }

    @Test
    public void acceptOpensPayment() {
        UserBean u = Fd.member("13990900021", "粤F90021");
        String order = FadanRoutes.grab(Fd.post(u, "粤F90021"));
        FadanConfirmActivity a = Fd.start(FadanConfirmActivity.class, confirm(order));
        // The fields below are read only after the owner's name has appeared, so they are compared
        // against the loaded order and not the empty layout.
        Fd.await(() -> "陈师傅".equals(Fd.text(a, R.id.tv_chezhu_name)));
        assertEquals("中山纪念堂停车场", Fd.text(a, R.id.tv_park_name));
        assertEquals("首小时10元，之后每小时8元", Fd.text(a, R.id.tv_jifei_rule));
        // ¥2.0 is the handling fee, the same amount the payment screen charges in FadanPayTest; it
        // is not the order amount.
        assertEquals("¥2.0元", Fd.text(a, R.id.tv_shouxu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_renzhen).getVisibility());
        // The seeded lot has no entrance data, so tapping the entrance row only shows a toast.
        a.findViewById(R.id.ll_churu).performClick();
        assertEquals("暂未维护出入口信息", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_chewei_photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        // The photo dialog is closed first, so the accept click runs with no dialog open.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        a.findViewById(R.id.tv_jieshou).performClick();
        FadanPayConfirmActivity pay = Fd.next(a, FadanPayConfirmActivity.class);
        assertEquals(order, pay.getIntent().getStringExtra("orderCode"));
    }

    @Test
    public void rejectNeedsReason() {
        UserBean u = Fd.member("13990900022", "粤F90022");
        String order = FadanRoutes.grab(Fd.post(u, "粤F90022"));
        FadanConfirmActivity a = Fd.start(FadanConfirmActivity.class, confirm(order));
        a.findViewById(R.id.tv_jujue).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Option 5 gives an empty reason, so confirming is refused with the empty-reason toast and
        // the order stays open for the second attempt.
        d.findViewById(R.id.img_res5).performClick();
        d.findViewById(R.id.txt_confirm).performClick();
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        // The dialog is opened again and fetched anew as the latest dialog; the earlier reference
        // is not reused.
        a.findViewById(R.id.tv_jujue).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.img_res2).performClick();
        d.findViewById(R.id.txt_confirm).performClick();
        // The text of option 2 is what the server stores as the refusal below, and status 5 is the
        // state a rejected order ends in.
        StandIn.settle();
        assertEquals("取消完成", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", Fd.text(a, R.id.txt_order_status));
        assertEquals(View.GONE, a.findViewById(R.id.rl_buttons).getVisibility());
        // Reading the order straight from the server checks the stored state, not what the screen
        // shows.
        GetOrderDetailResponse o = StandIn.api().getOrderDetail(Fd.token(u), order).toBlocking().first().getResponsebody();
        assertEquals(5, o.getOrderStatus());
        assertEquals("车场不让入场", o.getRefusal());
    }

    @Test
    public void buttonsDoNothingWhileOrderUnknown() {
        Fd.member("13990900024", null);
        // No order exists under this code, so after settling, neither button may start an activity
        // or open a dialog.
        FadanConfirmActivity a = Fd.start(FadanConfirmActivity.class, confirm("FD-NO-SUCH-ORDER"));
        StandIn.settle();
        a.findViewById(R.id.tv_jieshou).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.tv_jujue).performClick();
        // This null check holds only because no dialog was shown earlier in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offerNotPaidInFifteenMinutesIsCancelled() {
        Fd.member("13990919001", null);
        // This seeded code is an offer left unpaid past fifteen minutes, so the screen reports it
        // cancelled with a 订单取消 toast and hides the buttons.
        FadanConfirmActivity a = Fd.start(FadanConfirmActivity.class, confirm("FD-SEED-LAPSED"));
        Fd.await(() -> "已取消".equals(Fd.text(a, R.id.txt_order_status)));
        assertEquals("订单取消", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.rl_buttons).getVisibility());
    }
}
