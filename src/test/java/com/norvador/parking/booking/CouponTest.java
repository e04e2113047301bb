/*
 * Tests coupons both when picked for an order and on the my-coupons screen. Each test resets
 * EventBus, logs in a member with Book.member and builds screens from the intents the app starts.
 * Screens that return results are played by hand: the picker or scanner is built from the
 * for-result intent and driven, and its result code and intent are handed back with receiveResult.
 * Claims go through claim, which opens the add dialog, fills et_addQ and presses iv_addQ_QR.
 * Results are read from the dialog's texts, the list adapter's rows and, for server state,
 * StandIn.api().
 */
package com.norvador.parking.booking;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.CustomScanActivity;
import com.norvador.parking.activity.MyCouponActivity;
import com.norvador.parking.activity.OrderEnsureActivity;
import com.norvador.parking.activity.PaySuccessfulActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.dataModel.GetCouponsResponse;
import com.norvador.parking.util.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.norvador.parking.booking.Book.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Choose a coupon for an order; my coupons and claiming one by code or QR. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @Before
    public void setUp() {
        // The screens built here are never destroyed, so the bus is reset to keep them from taking
        // this test's events.
        freshEvents();
    }

    static MyCouponActivity coupons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyCouponActivity.actionStart(host);
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.settle();
        return a;
    }

    /**
     * iv_addQ_QR submits the typed code; once a claim succeeds the same view reads 好的, and
     * clicking it again closes the dialog.
     */
    static void claim(MyCouponActivity a, String code) {
        click(a, R.id.tv_addQ);
        ((EditText) a.findViewById(R.id.et_addQ)).setText(code);
        click(a, R.id.iv_addQ_QR);
    }

    static String row(ListView lv, int position, int id) {
        // Asking the adapter for a row with no view to reuse builds a fresh one, so a row's data
        // can be read without laying out the list.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    static void seeDialogTitle(MyCouponActivity a, String expected) {
        // The lookup is scoped to rl_addQ, because the title bar holds a tv_title of its own.
        TextView t = a.findViewById(R.id.rl_addQ).findViewById(R.id.tv_title);
        await(() -> expected.equals(t.getText().toString()));
        assertEquals(expected, t.getText().toString());
    }

    @Test
    public void chooseACouponForAnOrder() {
        UserBean u = member("13900070023", "粤B70023");
        OrderEnsureActivity order = ensure(false, nextHour());
        // The first fee is 9.00; returning from the picker without a coupon below raises it to
        // 14.00.
        see(order, R.id.tv_pay_fee, "9.00");

        click(order, R.id.re_coupon);
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class, pick.intent).setup().get();
        StandIn.settle();
        // The title-bar right action ends the picker without choosing a coupon, and handing its
        // result back makes the fee 14.00.
        click(a, R.id.tv_titlebar_right);
        shadowOf(order).receiveResult(pick.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        StandIn.settle();
        see(order, R.id.tv_pay_fee, "14.00");

        click(order, R.id.re_coupon);
        pick = shadowOf(order).getNextStartedActivityForResult();
        a = Robolectric.buildActivity(MyCouponActivity.class, pick.intent).setup().get();
        StandIn.settle();
        ListView lv = a.findViewById(R.id.lv_coupon);
        // At first the picker lists one coupon, which must be 新人临停券.
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("新人临停券", row(lv, 0, R.id.tv_coupon_title));
        // Claiming NVD70002 inside the picker adds it as row 1 with amount 4.
        claim(a, "NVD70002");
        see(a, R.id.iv_addQ_QR, "好的");
        click(a, R.id.iv_addQ_QR);
        await(() -> lv.getAdapter().getCount() == 2);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("4", row(lv, 1, R.id.tv_coupon_amount));
        // Clicking row 1 puts reductMoney 4.0 into the picker's result, compared as a float within
        // 0.001.
        lv.performItemClick(null, 1, 0);
        assertEquals(4f, shadowOf(a).getResultIntent().getFloatExtra("reductMoney", 0), 0.001);
        shadowOf(order).receiveResult(pick.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        StandIn.settle();
        see(order, R.id.tv_coupon_content, "- ¥ 4.00");
        // 14.00 − 4.00 = 10.00 is the fee to pay with the chosen coupon.
        see(order, R.id.tv_pay_fee, "10.00");

        click(order, R.id.re_ali_pay);
        click(order, R.id.iv_check_terms);
        // Empties the starts queued so far, so the only start waiting after submitting is the
        // payment result.
        latest(order);
        // The next PayTask answers with status 9000, the one that must lead to
        // PaySuccessfulActivity below.
        PayTask.testNextResultStatus("9000");
        click(order, R.id.btn_submit_order);
        // The pay answer arrives from another thread, so this polls; peek leaves the intent in the
        // queue for the line after.
        await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent done = shadowOf(order).getNextStartedActivity();
        assertEquals(PaySuccessfulActivity.class.getName(), done.getComponent().getClassName());
        // paymentMethod 1 is expected for the re_ali_pay choice.
        assertEquals(1, done.getIntExtra("paymentMethod", 0));
        // On the server, NVD70002 must now be under ysy, 新人临停券 still under wsy, and the ongoing
        // order status 2.
        GetCouponsResponse mine = StandIn.api().getCoupons(u.getmId()).toBlocking().first().getResponsebody();
        assertEquals("NVD70002", mine.getYsy().getList().get(0).getCouponNo());
        assertEquals("新人临停券", mine.getWsy().getList().get(0).getTitle());
        assertEquals(2, ongoing(u).getOrderStatus());
    }

    @Test
    public void myCouponsByTabAndClaimByCode() {
        // seeded member 17001: one unused, one used and one expired coupon
        member("13900070001", "");
        // The coupons screen is reached from the hub's ll_yhq row.
        PersonalinfoSActivity me = Robolectric.buildActivity(PersonalinfoSActivity.class).setup().get();
        StandIn.settle();
        me.findViewById(R.id.ll_yhq).performClick();
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        StandIn.settle();
        ListView lv = a.findViewById(R.id.lv_coupon);
        see(a, R.id.tv_unuse_coupon, "未使用(1)");
        see(a, R.id.tv_expired_coupon, "已过期(1)");
        assertEquals("临停满10减3", row(lv, 0, R.id.tv_coupon_title));
        assertEquals("满10元可用", row(lv, 0, R.id.tv_coupon_use_pre));
        // Each tab click refills the list, so row 0 is the only coupon of the tab just picked.
        click(a, R.id.tv_used_coupon);
        assertEquals("月租满200减20", row(lv, 0, R.id.tv_coupon_title));
        click(a, R.id.tv_expired_coupon);
        assertEquals("临停满20减5", row(lv, 0, R.id.tv_coupon_title));

        claim(a, "NVD70003");
        seeDialogTitle(a, "恭喜您获得优惠券一张");
        // The title bar must still read 优惠券 while the dialog shows its own title.
        assertEquals("优惠券", ((TextView) a.findViewById(R.id.rl_titlebar).findViewById(R.id.tv_title)).getText().toString());
        see(a, R.id.tv_YHQs, "30");
        see(a, R.id.tv_YHQk, "满300元可用");
        see(a, R.id.tv_YHQky, "此优惠券可在月租中使用");
        see(a, R.id.tv_YHQsy, "适用停车场：SZ0701");
        click(a, R.id.iv_addQ_QR);
        assertEquals(View.GONE, a.findViewById(R.id.rl_addQ).getVisibility());
        // After the claim the unused count goes from 1 to 2.
        see(a, R.id.tv_unuse_coupon, "未使用(2)");
    }

    @Test
    public void claimByScanningTheCode() throws Exception {
        member("13900070022", "");
        MyCouponActivity a = coupons();
        click(a, R.id.tv_addQ);
        // iv_addQ_sm starts the scanner for a result.
        click(a, R.id.iv_addQ_sm);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CustomScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The camera permission is granted before the scanner is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomScanActivity s = Robolectric.buildActivity(CustomScanActivity.class, scan.intent).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size matches the 240×240 QR matrix, one matrix cell per pixel.
        p.setPreviewSize(240, 240);
        camera.setParameters(p);
        BitMatrix m = new QRCodeWriter().encode("NVD70001", BarcodeFormat.QR_CODE, 240, 240);
        // A YUV 4:2:0 frame: 57,600 luma bytes followed by 28,800 chroma bytes, 86,400 bytes in
        // all; the chroma is left at zero.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Only the luma plane is written, dark cells as 0 and light cells as 255.
                frame[y * 240 + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        // The frame goes straight to the scanner's preview callback.
        s.onPreviewFrame(frame, camera);
        await(() -> s.isFinishing());
        // The scanner must finish with the decoded code under SCAN_RESULT.
        assertEquals("NVD70001", shadowOf(s).getResultIntent().getStringExtra("SCAN_RESULT"));
        shadowOf(a).receiveResult(scan.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        StandIn.settle();
        seeDialogTitle(a, "恭喜您获得优惠券一张");
        see(a, R.id.tv_YHQt, "扫码领券临停满10减4");
        click(a, R.id.iv_addQ_QR);
        // This claim brings the unused count to 3.
        see(a, R.id.tv_unuse_coupon, "未使用(3)");

        claim(a, "NVD70001");
        // Claiming the same code a second time is refused, with the message shown in tv_TS.
        see(a, R.id.tv_TS, "您已领取过该优惠券");
    }

    @Test
    public void claimChecksAndServerMessages() {
        member("13900070021", "");
        MyCouponActivity a = coupons();
        // An empty code gets the toast and leaves the dialog visible.
        claim(a, "");
        seeToast("请输入优惠券编号");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_addQ).getVisibility());
        // Each code brings its own server message into tv_TS.
        claim(a, "NVD79999");
        see(a, R.id.tv_TS, "优惠券编号不存在");
        claim(a, "NVD70009");
        see(a, R.id.tv_TS, "该优惠券已过期");
        claim(a, "CP7001A");
        see(a, R.id.tv_TS, "该优惠券已被领取");

        click(a, R.id.iv_addQ_sm);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(scan);
        // RESULT_OK with an empty intent, carrying no SCAN_RESULT, must give the 内容为空 toast.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent());
        seeToast("内容为空");
    }
}
