/*
 * Drives OrderEnsureActivity through booking flows using the static helpers from Book. Each test
 * logs in its own member with member() and opens the confirm screen with ensure(), passing false
 * for a 临停 booking or true for a 月租 one. It then checks the priced fields and submits, following
 * the started intents into WXPayEntryActivity and PaySuccessfulActivity. WeChat outcomes are
 * queued beforehand through WXAPIFactory.testNextPayResult and testNextInstalled. Results are
 * checked against what ongoing() and StandIn.api() read back from the server.
 */
package com.norvador.parking.booking;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AgreementDetailActivity;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.activity.KaPianBnaLiJiLuActivity;
import com.norvador.parking.activity.OrderEnsureActivity;
import com.norvador.parking.activity.PaySuccessfulActivity;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.norvador.parking.booking.Book.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book 临停 or 月租 on OrderEnsureActivity and pay, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderEnsureTest {
    @Before
    public void setUp() {
        freshEvents();
    }

    @Test
    public void bookTemporaryParkingAndPayByWeChat() {
        UserBean u = member("13900070011", "粤B70011");
        // The booking starts at nextHour() and is priced for two hours, which gives the ¥14 shown
        // below.
        OrderEnsureActivity a = ensure(false, nextHour());
        // 2 h × ¥6 + ¥2 service − the new member's ¥5 coupon the server picked
        see(a, R.id.tv_park_fee_content, "¥ 14.00元");
        // ¥14 minus the ¥5 coupon leaves the ¥9 to pay.
        see(a, R.id.tv_coupon_content, "- ¥ 5.00");
        see(a, R.id.tv_pay_fee, "9.00");
        see(a, R.id.tv_cat_num_content, "粤B70011");
        see(a, R.id.tv_letingAgreement, "《临停预约服务协议》");

        // The terms box has to be ticked or submit stops with 请先确认停车协议, as
        // checksBeforeTheOrderIsSent shows.
        click(a, R.id.iv_check_terms);
        // A queued result of 0 makes the coming WeChat callback succeed; with nothing queued the
        // same path fails, as changedAmountGives1604AndRefreshReprices shows.
        WXAPIFactory.testNextPayResult(0);
        click(a, R.id.btn_submit_order);
        Intent wx = next();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Building the entry activity from the intent the screen started plays the WeChat
        // callback. Only after that is PaySuccessfulActivity started.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        Intent done = next();
        assertEquals(PaySuccessfulActivity.class.getName(), done.getComponent().getClassName());
        // paymentMethod is 2 on the WeChat path and 0 on the balance-only path in
        // balanceAndBeansCoverTheAmount.
        assertEquals(2, done.getIntExtra("paymentMethod", 0));
        // The paid order is now the member's ongoing order, with status 2 and the same code the
        // result page received.
        assertEquals(2, ongoing(u).getOrderStatus());
        assertEquals(done.getStringExtra("orderNumber"), ongoing(u).getOrderCode());
    }

    @Test
    public void unpaidAlipayRunsThePaymentFailedPath() {
        UserBean u = member("13900070012", "粤B70012");
        OrderEnsureActivity a = ensure(false, nextHour());
        // Alipay is chosen, but no PayTask result is queued, so the payment fails. The screen then
        // moves to KaPianBnaLiJiLuActivity and the member has no ongoing order.
        click(a, R.id.re_ali_pay);
        click(a, R.id.iv_check_terms);
        click(a, R.id.btn_submit_order);
        seeToast("支付失败");
        Intent failed = shadowOf(a).getNextStartedActivity();
        assertEquals(KaPianBnaLiJiLuActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(0, ongoing(u).getTotal());
    }

    @Test
    public void balanceAndBeansCoverTheAmount() {
        // seeded member 17002: 300 炫豆 (¥3) and ¥50 balance, no coupon
        UserBean u = member("13900070002", "粤B70002");
        OrderEnsureActivity a = ensure(false, nextHour());
        // The 300 beans are worth ¥3, so ¥11 of the ¥14 fee comes from the ¥50 balance and nothing
        // is left to pay.
        see(a, R.id.tv_welfare_remain, "300");
        see(a, R.id.tv_overage_remain, "11.00");
        see(a, R.id.tv_pay_fee, "0.00");
        // Turning the balance off leaves the full ¥11 to pay and swaps the hint to 总金额:. Turning
        // it on again brings the amount back to 0.00.
        click(a, R.id.switch_isUseOverage);
        see(a, R.id.tv_overage_remain_hint, "总金额:");
        see(a, R.id.tv_pay_fee, "11.00");
        click(a, R.id.switch_isUseOverage);
        see(a, R.id.tv_pay_fee, "0.00");

        click(a, R.id.iv_check_terms);
        click(a, R.id.btn_submit_order);
        // With nothing left to pay, submit goes straight to the result page with no WeChat step
        // and with paymentMethod 0.
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessfulActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(0, done.getIntExtra("paymentMethod", -1));
        assertEquals(2, ongoing(u).getOrderStatus());
        String token = u.getmId() + "_" + u.getToken();
        // The balance is 50 − 11 = 39 and all the beans are spent; both values are read back with
        // the member's mId_token pair.
        assertEquals(39f, StandIn.api().getBalanceList(u.getmId(), token, 1, 20).toBlocking().first().getResponsebody().getMoney(), 0.001);
        assertEquals(0f, StandIn.api().memberPersonalCenter(u.getmId(), token).toBlocking().first().getResponsebody().getWelfareAmount(), 0.001);
    }

    @Test
    public void checksBeforeTheOrderIsSent() {
        // The member gets a plate on record but none is chosen on the screen, so the first submit
        // stops at 请选择车牌.
        UserBean u = member("13900070013", "");
        StandIn.api().addPlateNumber(u.getmId() + "_" + u.getToken(), u.getmId(), 1, "粤B70013", "大众", "朗逸", "白色").toBlocking().first();
        OrderEnsureActivity a = ensure(false, nextHour());
        click(a, R.id.btn_submit_order);
        seeToast("请选择车牌");

        click(a, R.id.rl_car_num);
        // The plate is picked in CarListActivity and its result is handed back by hand, because
        // separately built Robolectric activities don't pass results to each other.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class, pick).setup().get();
        StandIn.settle();
        android.support.v7.widget.RecyclerView rv = cars.findViewById(R.id.rc_carList);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_car_info).performClick();
        shadowOf(a).receiveResult(pick, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        see(a, R.id.tv_cat_num_content, "粤B70013");

        // The WeChat-missing flag affects one submit only. The next submit passes that check and
        // stops at the terms, so the checks run in the order plate, WeChat, terms.
        WXAPIFactory.testNextInstalled(false);
        click(a, R.id.btn_submit_order);
        seeToast("请安装微信");
        click(a, R.id.btn_submit_order);
        seeToast("请先确认停车协议");
        latest(a);
        click(a, R.id.tv_letingAgreement);
        // Tapping the agreement title opens AgreementDetailActivity with the agreement text and
        // its title.
        AgreementDetailActivity terms = Robolectric.buildActivity(AgreementDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("预约成功后请在预计入场时间前到达，超时车位不予保留。", text(terms, R.id.view_tv_page_text));
        assertEquals("《临停预约服务协议》", text(terms, R.id.tv_title));

        // The contact editor rejects the 10-digit number and stays open. The 11-digit number is
        // accepted and shown in tv_contact_content.
        click(a, R.id.rl_content_layout);
        ((EditText) a.findViewById(R.id.et_lxfs)).setText("1690007001");
        click(a, R.id.iv_lxfs_qr);
        seeToast("请输入正确的手机号");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_x_lxfs).getVisibility());
        ((EditText) a.findViewById(R.id.et_lxfs)).setText("13800070013");
        click(a, R.id.iv_lxfs_qr);
        see(a, R.id.tv_contact_content, "13800070013");
        // None of these checks sent an order.
        assertEquals(0, ongoing(u).getTotal());
    }

    @Test
    public void monthlyEntryDateIsAdjustedBy00030() {
        UserBean u = member("13900070014", "粤B70014");
        // The entry time is 48 hours in the past; the price is ¥300 less the ¥20 coupon.
        OrderEnsureActivity a = ensure(true, System.currentTimeMillis() - 48 * HOUR);
        // ¥300 × 1 month − the new member's ¥20 月租 coupon
        see(a, R.id.tv_pay_fee, "280.00");
        // The first submit only moves the past date to today and explains this in rl_tccms; it
        // does not pay. The second submit goes on to WeChat.
        click(a, R.id.btn_submit_order);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_tccms).getVisibility());
        see(a, R.id.tv_ccsm, "所选入场日期不可用，已为您调整为" + today);
        see(a, R.id.tv_enter_time_content, today);

        WXAPIFactory.testNextPayResult(0);
        click(a, R.id.btn_submit_order);
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup();
        Intent done = next();
        assertEquals(PaySuccessfulActivity.class.getName(), done.getComponent().getClassName());
        // timeType 2 is what the result page gets for a 月租 order.
        assertEquals(2, done.getIntExtra("timeType", 0));
        assertEquals(done.getStringExtra("orderNumber"), ongoing(u).getOrderCode());
    }

    @Test
    public void changedAmountGives1604AndRefreshReprices() {
        member("13900070015", "粤B70015");
        OrderEnsureActivity first = ensure(false, nextHour());
        // Both screens are priced before either order exists, so both count the same new-member
        // coupon and show ¥9.
        OrderEnsureActivity second = ensure(false, nextHour());
        click(first, R.id.iv_check_terms);
        // No pay result is queued, so the WeChat callback fails and the unpaid first order keeps
        // the coupon.
        click(first, R.id.btn_submit_order);
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup();
        seeToast("支付失败！");

        // the first (unpaid) order took the coupon the second screen still counts on
        click(second, R.id.iv_check_terms);
        click(second, R.id.btn_submit_order);
        // The second screen submits a ¥9 amount the server no longer accepts, and it answers with
        // this dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("订单金额已变化，请刷新后重新提交", ((TextView) d.findViewById(R.id.tv_dialog_context)).getText().toString());
        Button refresh = d.findViewById(R.id.btn_sure);
        assertEquals("刷新", refresh.getText().toString());
        // Refresh prices the order again without the coupon, giving 14.00, and closes the dialog.
        refresh.performClick();
        StandIn.settle();
        see(second, R.id.tv_pay_fee, "14.00");
        assertTrue(!d.isShowing());
    }
}
