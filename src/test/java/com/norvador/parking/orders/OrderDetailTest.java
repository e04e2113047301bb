/*
 * Exercises the order detail page for several seeded members. The tests cover reading fees and the
 * timeline, copying the order number and decoding its QR code, cancelling a paid order with its
 * balance refund and refund breakdown, deleting an order with its linked record, and renewing a
 * monthly order. Each test logs in its own member through Ord and opens the page with open. It
 * then checks both the screen and, through StandIn.api with token, what the server now holds.
 * setUp stores the cancel-time config before any page opens, and tearDown closes every page.
 */
package com.norvador.parking.orders;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.OrderDetailPageActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.activity.TuiKuanMXActivity;
import com.norvador.parking.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's details, cancel with refund, delete, monthly renewal and the refund breakdown. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
        // what LancherActivity stores from getSysConfigCancelOrder on start
        SharePreferenceUtil.write(app, "SYSCONFIG_CANCEL_TIME",
                StandIn.api().getSysConfigCancelOrder().toBlocking().first().getResponsebody().getEnum_value());
    }

    @After
    public void tearDown() {
        Ord.closeAll();
    }

    /**
     * Passes fromRelative 0 and the given title type. Type 1 gives the 预约单详情 title, and type 3 is
     * used for the monthly renewal orders.
     */
    private OrderDetailPageActivity open(String orderNo, int titleType) {
        Intent i = new Intent(app, OrderDetailPageActivity.class).putExtra("orderNo", orderNo)
                .putExtra("orderTitleType", titleType).putExtra("fromRelative", 0);
        return Ord.start(OrderDetailPageActivity.class, i);
    }

    /**
     * Read fresh on every call, so after Ord.member it always belongs to the member now logged in.
     */
    private String token() {
        return SharePreferenceUtil.readInt(app, "MID") + "_" + SharePreferenceUtil.readString(app, "TOKEN");
    }

    @Test
    public void detailShowsFeesTimelineCopyAndQrCode() throws Exception {
        Ord.member(2);
        OrderDetailPageActivity a = open("OR-8002-B", 1);
        assertEquals("预约单详情", Ord.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("中山纪念堂停车场", Ord.text(a.getWindow().getDecorView(), R.id.txt_park_name));
        assertEquals("订单待入场", Ord.text(a.getWindow().getDecorView(), R.id.tv_wait_enter));
        assertEquals("微信", Ord.text(a.getWindow().getDecorView(), R.id.pay_fun_content));
        assertEquals("¥ 18.0", Ord.text(a.getWindow().getDecorView(), R.id.txt_fact_money));
        ViewGroup timeline = a.findViewById(R.id.ll_dingdangenzongI);
        // Exactly two timeline rows, and the second one is the payment entry.
        assertEquals(2, timeline.getChildCount());
        assertEquals("订单支付成功", Ord.text(timeline.getChildAt(1), R.id.tv_info));
        // paid but its planned entry has passed: no cancel offered, and the server refuses it too
        assertEquals(View.GONE, a.findViewById(R.id.rl_operate_order).getVisibility());
        assertEquals("预计入场前30分钟内不可取消订单",
                StandIn.api().cancelOrder(token(), SharePreferenceUtil.readInt(app, "MID"), "OR-8002-B").toBlocking().first().getReturnmsg());
        assertEquals("进行中的订单不能删除", StandIn.api().delOrder(token(), "OR-8002-B").toBlocking().first().getReturnmsg());

        Ord.click(a.getWindow().getDecorView(), R.id.tv_copy_order);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("OR-8002-B", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        Ord.click(a.getWindow().getDecorView(), R.id.rl_QRcode);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_showQRCode).getVisibility());
        // The QR bitmap's pixels are copied into an ARGB array and decoded with ZXing. This proves
        // the image encodes exactly the order number, not just that some image was set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_QRCode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("OR-8002-B", new QRCodeReader().decode(bb).getText());

        Ord.member(1);
        // An unpaid order offers payment instead, and its QR code is withheld with a toast.
        OrderDetailPageActivity unpaid = open("OR-8001-A", 1);
        assertEquals("去支付", Ord.text(unpaid.getWindow().getDecorView(), R.id.tv_one_more));
        Ord.click(unpaid.getWindow().getDecorView(), R.id.rl_QRcode);
        assertEquals("请先支付订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelRefundsWhatWasPaidAndShowsTheBreakdown() {
        Ord.member(2);
        int mid = SharePreferenceUtil.readInt(app, "MID");
        // The balance is read before the cancel so the refund can be checked as a difference. With
        // 5 paid from balance, the money must rise by exactly 5, within 0.001 to allow for float
        // rounding.
        float before = StandIn.api().getBalanceList(mid, token(), 1, 10).toBlocking().first().getResponsebody().getMoney();
        OrderDetailPageActivity a = open("OR-8002-A", 1);
        assertEquals("取消订单", Ord.text(a.getWindow().getDecorView(), R.id.tv_operate_order));
        Ord.click(a.getWindow().getDecorView(), R.id.tv_operate_order);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's views are reached through the root view of one of its own children, so
        // Ord.text and Ord.click can search them by id.
        assertEquals("取消订单", Ord.text(ask.findViewById(R.id.tv_dialog_context).getRootView(), R.id.tv_dialog_context));
        Ord.click(ask.findViewById(R.id.btn_sure).getRootView(), R.id.btn_sure);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单已取消", Ord.text(a.getWindow().getDecorView(), R.id.tv_wait_enter));
        // the reload after the cancel shows the three payment details of seed-orders.json once, not twice
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_order_preferential)).getChildCount());
        assertEquals(before + 5, StandIn.api().getBalanceList(mid, token(), 1, 10).toBlocking().first().getResponsebody().getMoney(), 0.001);

        Ord.click(a.getWindow().getDecorView(), R.id.rl_tkmx);
        TuiKuanMXActivity t = Ord.next(a, TuiKuanMXActivity.class);
        View w = t.getWindow().getDecorView();
        // The breakdown splits what was paid: 11.0 under tv_zxzf, 2.0 under tv_xd and 5.0 under
        // tv_ye. The last figure matches the balance refund checked above.
        assertEquals("¥ 11.0", Ord.text(w, R.id.tv_zxzf));
        assertEquals("¥ 2.0", Ord.text(w, R.id.tv_xd));
        assertEquals("¥ 5.0", Ord.text(w, R.id.tv_ye));
        // Switching to the tv_dqr tab shows the iv_zwsj image, because this member has nothing
        // listed there.
        Ord.click(w, R.id.tv_dqr);
        assertEquals(View.VISIBLE, t.findViewById(R.id.iv_zwsj).getVisibility());
        TextView note = t.findViewById(R.id.tv_tksm);
        ((Spannable) note.getText()).getSpans(0, note.length(), ClickableSpan.class)[0].onClick(note);
        Intent dial = shadowOf(t).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void deleteTakesTheLinkedRecordAndCloses() {
        Ord.member(3);
        OrderDetailPageActivity a = open("OR-8003-A", 1);
        assertEquals("删除订单", Ord.text(a.getWindow().getDecorView(), R.id.tv_operate_order));
        Ord.click(a.getWindow().getDecorView(), R.id.tv_operate_order);
        View ask = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_context).getRootView();
        assertEquals("删除该订单,所关联的停车单也将删除,是否删除？", Ord.text(ask, R.id.tv_dialog_context));
        Ord.click(ask, R.id.btn_sure);
        assertEquals("删除订单", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Both list tabs, 1 and 2, come back empty for this member, which shows the linked record
        // was removed along with the order.
        for (int tab = 1; tab <= 2; tab++) {
            assertEquals(0, StandIn.api().parkOrderGetOrderList(token(), tab, 1, 10).toBlocking().first().getResponsebody().getList().size());
        }
    }

    @Test
    public void renewOpensTheMonthlyPageUnlessTheLotIsGone() {
        Ord.member(1);
        OrderDetailPageActivity a = open("OR-8001-C", 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_one_more).getVisibility());
        Ord.click(a.getWindow().getDecorView(), R.id.tv_one_more);
        // Renewal opens the monthly page for lot GZ0001, with comeFrom 1 and oneMoreTimeLength 1
        // carried over from the order.
        Intent renew = Ord.opened(a, ParkLibDetailCZActivity.class);
        assertEquals("GZ0001", renew.getStringExtra("parkCode"));
        assertEquals(1, renew.getIntExtra("comeFrom", 0));
        assertEquals(1, renew.getIntExtra("oneMoreTimeLength", 0));

        // This order's lot is no longer listed, so the same button shows only a toast and opens
        // nothing.
        OrderDetailPageActivity gone = open("OR-8001-D", 3);
        Ord.click(gone.getWindow().getDecorView(), R.id.tv_one_more);
        assertEquals("车场已下架，请选择其他 车场下单。", ShadowToast.getTextOfLatestToast());
    }
}
