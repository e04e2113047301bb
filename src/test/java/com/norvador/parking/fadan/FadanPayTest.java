/*
 * Covers the pay screen for a grabbed order across three routes: WeChat answering unpaid, beans or
 * balance settled on the server, and Alipay reporting a paid result. Each test starts the screen
 * and goes on only once the amount to pay begins with ¥. It then presses submit and checks both
 * where the screen goes next and the order state the server now holds. Order status 1 means still
 * unpaid and 2 means paid.
 */
package com.norvador.parking.fadan;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AllOrderActivity;
import com.norvador.parking.activity.PaySuccessfulActivity;
import com.norvador.parking.activity.fadan.FadanPayConfirmActivity;
import com.norvador.parking.dataModel.GetOrderDetailResponse;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.FadanRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pay a grabbed order (FadanPayConfirmActivity). */
@RunWith(RobolectricTestRunner.class)
public class FadanPayTest {
    @After
    public void close() {
        Fd.closeAll();
    }

    /**
     * The ¥ prefix on tv_pay_amount marks that the amounts have been drawn, so callers can read
     * the fields straight away.
     */
    private static FadanPayConfirmActivity pay(String order) {
        FadanPayConfirmActivity a = Fd.start(FadanPayConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FadanPayConfirmActivity.class).putExtra("orderCode", order));
        Fd.await(() -> Fd.text(a, R.id.tv_pay_amount).startsWith("¥"));
        return a;
    }

    /**
     * Reads the order straight from the server, so the checks do not depend on what the screen
     * shows.
     */
    private static GetOrderDetailResponse detail(UserBean u, String order) {
        return StandIn.api().getOrderDetail(Fd.token(u), order).toBlocking().first().getResponsebody();
    }

    @Test
    public void unpaidWechatAnswerGoesToOrders() {
        UserBean u = Fd.member("13990900031", "粤F90031");
        String order = FadanRoutes.grab(Fd.post(u, "粤F90031"));
        FadanPayConfirmActivity a = pay(order);
        assertEquals("中山纪念堂停车场", Fd.text(a, R.id.tv_address));
        // The order amount of 8.0 is shown, but only the 2.0 fee is charged on this screen.
        assertEquals("¥8.0", Fd.text(a, R.id.tv_order_amount));
        assertEquals("¥2.0", Fd.text(a, R.id.tv_pay_amount));
        a.findViewById(R.id.btn_submit_order).performClick();
        StandIn.settle();
        Fd.next(a, WXPayEntryActivity.class);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // The unpaid answer is reported as a failure and the screen moves on to the order list,
        // while the server keeps the order at status 1.
        assertEquals(AllOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, detail(u, order).getOrderStatus());
        // Amounts the server no longer agrees with are refused.
        assertEquals("1604", StandIn.api().saveOrderByGrab(Fd.token(u), order, u.getmId(), 2, 0, 0, 0, 0, 1.5, "2", "", "")
                .toBlocking().first().getReturncode());
    }

    @Test
    public void beansOrBalanceSettleOnServer() {
        // This member already has 200.0 available in tv_xuandou_amount, which covers the 2.0 fee,
        // so the amount to pay starts at ¥0.0.
        UserBean u = Fd.member("13990919002", null);
        String order = FadanRoutes.grab(Fd.post(u, "粤F19002"));
        FadanPayConfirmActivity a = pay(order);
        assertEquals("可使用:200.0", Fd.text(a, R.id.tv_xuandou_amount));
        assertEquals("¥0.0", Fd.text(a, R.id.tv_pay_amount));
        // After the switch is flipped, the balance shows 2.0 available, and the server then
        // records the fee as paid by 余额 for 2.0.
        a.findViewById(R.id.switch_isUseWelfare).performClick();
        Fd.await(() -> "可使用:2.0".equals(Fd.text(a, R.id.tv_order_yue)));
        a.findViewById(R.id.btn_submit_order).performClick();
        StandIn.settle();
        Intent ok = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessfulActivity.class.getName(), ok.getComponent().getClassName());
        // timeType 4 is the value this payment path passes on to the success screen.
        assertEquals(4, ok.getIntExtra("timeType", 0));
        GetOrderDetailResponse o = detail(u, order);
        assertEquals(2, o.getOrderStatus());
        assertEquals("余额", o.getResponPayDetail().get(0).getPaymentMethod());
        assertEquals(2.0, o.getResponPayDetail().get(0).getActualAmount(), 0.001);
    }

    @Test
    public void paidAlipayAnswerSettlesByNotice() {
        UserBean u = Fd.member("13990900033", "粤F90033");
        String order = FadanRoutes.grab(Fd.post(u, "粤F90033"));
        FadanPayConfirmActivity a = pay(order);
        a.findViewById(R.id.switch_ali_isUseWelfare).performClick();
        // The next PayTask result is set before submitting so that the payment call reads it; the
        // order then reaches status 2 with payMethod 1.
        PayTask.testNextResultStatus("9000");
        a.findViewById(R.id.btn_submit_order).performClick();
        Fd.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PaySuccessfulActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        GetOrderDetailResponse o = detail(u, order);
        assertEquals(2, o.getOrderStatus());
        assertEquals(1, o.getPayMethod());
    }
}
