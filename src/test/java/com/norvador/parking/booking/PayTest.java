/*
 * Robolectric tests of the payment result screen and of paying an unpaid parking order a second
 * time. result opens PaySuccessfulActivity through its own static starter, and opened clicks a
 * button and reports which screen it started; paymentResultPage uses both to check labels and
 * navigation for two time types. payAnUnpaidOrderAgain prices and saves an order through
 * StandIn.api(), then drives RePayOrderActivity through a failed WeChat payment and a successful
 * Alipay payment. Between steps it checks when the order starts counting as ongoing. Book's
 * freshEvents runs before each test.
 */
package com.norvador.parking.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AllOrderActivity;
import com.norvador.parking.activity.KaPianBnaLiJiLuActivity;
import com.norvador.parking.activity.OrderDetailPageActivity;
import com.norvador.parking.activity.ParkOrderCardActivity;
import com.norvador.parking.activity.PaySuccessfulActivity;
import com.norvador.parking.activity.RePayOrderActivity;
import com.norvador.parking.dataModel.ComputePriceResponse;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvador.parking.booking.Book.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment result page; paying an unpaid order again. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Before
    public void setUp() {
        freshEvents();
    }

    /**
     * The screen is started as the app starts it: actionStartjieguo on a plain host records an
     * intent, and that intent is replayed into a real PaySuccessfulActivity. StandIn.settle() runs
     * after setup so the assertions see the finished screen. paymentResultPage pairs timeType 1
     * and method 1 with the "支付宝" label, and timeType 2 and method 0 with "零元支付".
     */
    static PaySuccessfulActivity result(String orderCode, int timeType, int method) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaySuccessfulActivity.actionStartjieguo(host, orderCode, "SZ0701-T", "SZ0701", timeType, method, "粤B70030");
        PaySuccessfulActivity a = Robolectric.buildActivity(PaySuccessfulActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.settle();
        return a;
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call sees only the start
     * caused by its own click. For that reason paymentResultPage builds a fresh result screen
     * before it checks a second button.
     */
    static String opened(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void paymentResultPage() {
        member("13900070030", "粤B70030");
        // The pay time is shown only to the minute. The expected minute is taken both before and
        // after the screen is built, and either one is accepted, so a minute that turns over
        // during setup does not fail the test.
        String before = DateTools.timeLong2Str(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        PaySuccessfulActivity a = result("P70030", 1, 1);
        see(a, R.id.tv_order_number, "P70030");
        see(a, R.id.tv_pay_method, "支付宝");
        // Sixteen characters is the length of the "yyyy-MM-dd HH:mm" pattern, for example
        // "2024-01-01 09:30", so any seconds shown after it are cut off.
        String shown = text(a, R.id.tv_pay_time).substring(0, 16);
        assertTrue(shown, shown.equals(before) || shown.equals(DateTools.timeLong2Str(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_SPTJ).getVisibility());
        assertEquals(OrderDetailPageActivity.class.getName(), opened(a, R.id.tv_go_park));
        assertEquals(AllOrderActivity.class.getName(), opened(result("P70030", 1, 1), R.id.tv_go_order));

        // With timeType 2 and method 0 the buttons go to the card screens instead. The park button
        // passes the plate in the plateNumber extra.
        PaySuccessfulActivity monthly = result("P70031", 2, 0);
        see(monthly, R.id.tv_pay_method, "零元支付");
        monthly.findViewById(R.id.tv_go_park).performClick();
        Intent card = shadowOf(monthly).getNextStartedActivity();
        assertEquals(KaPianBnaLiJiLuActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("粤B70030", card.getStringExtra("plateNumber"));
        assertEquals(ParkOrderCardActivity.class.getName(), opened(result("P70031", 2, 0), R.id.tv_go_order));
    }

    @Test
    public void payAnUnpaidOrderAgain() {
        UserBean u = member("13900070031", "粤B70031");
        String token = u.getmId() + "_" + u.getToken();
        // Entry at nextHour and exit two HOURs later give a two-hour window, which matches the
        // "2小时" duration text passed to saveOrder.
        long enter = nextHour();
        String in = DateTools.timeLong2Str(enter, "yyyy-MM-dd HH:mm:ss"), out = DateTools.timeLong2Str(enter + 2 * HOUR, "yyyy-MM-dd HH:mm:ss");
        // The price is computed first so that saveOrder can reuse its service price, advance
        // amount, preferential amount and coupon number. toBlocking().first() blocks until the
        // single response arrives.
        ComputePriceResponse p = StandIn.api().productComputePrice(token, "SZ0701-T", in, out, 1, 6f, 1, u.getmId())
                .toBlocking().first().getResponsebody();
        String orderCode = StandIn.api().saveOrder("", u.getmId(), p.getServicePrice(), p.getAdvanceAmount(), 0, p.getPreferentialAmount(),
                0, 0, 9f, "SZ0701-T", "SZ0701", in, out, "粤B70031", "13900070031", 1, 2, token, "2小时", "", p.getCouponNo(), 6f, 1)
                .toBlocking().first().getResponsebody().getOrderCode();
        // Saving the order alone does not make it ongoing; the count stays 0 until a payment
        // succeeds.
        assertEquals(0, ongoing(u).getTotal());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RePayOrderActivity.actionStart(host, "深南大道停车场", orderCode, 1, 9f);
        Intent start = shadowOf(host).getNextStartedActivity();
        RePayOrderActivity a = Robolectric.buildActivity(RePayOrderActivity.class, start).setup().get();
        see(a, R.id.tv_pay_fee, "9.0元");
        // Only the next installed check reports false. The first pay click shows the "请安装微信"
        // toast, and the second click goes on to start WeChat payment.
        WXAPIFactory.testNextInstalled(false);
        click(a, R.id.iv_pay);
        seeToast("请安装微信");
        click(a, R.id.iv_pay);
        // Building WXPayEntryActivity from the intent that was just started produces the "支付失败！"
        // toast, and the order is still not ongoing.
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup();
        seeToast("支付失败！");
        assertEquals(0, ongoing(u).getTotal());

        // The user switches to Alipay and result status "9000" is queued before the click. The
        // assertions below then expect PaySuccessfulActivity, with the order code in the
        // orderNumber extra.
        click(a, R.id.re_ali_pay);
        PayTask.testNextResultStatus("9000");
        click(a, R.id.iv_pay);
        // The success screen is not started by the time the click returns, so await polls until a
        // start is pending. peekNextStartedActivity leaves that start in place for the
        // getNextStartedActivity call that follows.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessfulActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(orderCode, done.getStringExtra("orderNumber"));
        assertEquals(orderCode, ongoing(u).getOrderCode());

        // The original start intent is replayed into a new RePayOrderActivity. Once the order is
        // paid, a pay click is refused with "该订单无需支付".
        click(Robolectric.buildActivity(RePayOrderActivity.class, start).setup().get(), R.id.iv_pay);
        seeToast("该订单无需支付");
    }
}
