/*
 * Temporary-parking tests of ParkLibDetailActivity. open starts the screen from Lot.host as the
 * home map's card does; GatewayContactTest uses it too. pick imitates a user turning a
 * NumberPicker. The first test reads the lot header and product row, then sets the entry time in
 * the date-time dialog and the duration on its wheel. It then opens the product detail and checks
 * both the priced total and the booking intent's extras. The second test checks that a past entry
 * time is refused and that booking while logged out leads to LoginActivity.
 */
package com.norvador.parking.lot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.OrderEnsureActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.util.DateTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Temporary parking: the lot and its products, entry time and duration, product detail, booking. */
@RunWith(RobolectricTestRunner.class)
public class ParkDetailTest {
    /**
     * Milliseconds in a day and an hour, used to build the expected entry and exit timestamps.
     */
    private static final long DAY = 24 * 3600000L, HOUR = 3600000L;

    @After
    public void tearDown() {
        Lot.closeAll();
    }

    /** Opens a lot the way the home map's card does (after getUsabM). */
    static ParkLibDetailActivity open(String parkCode) {
        Activity host = Lot.host();
        // The type 1 start with the month labels and the trailing 2, matching what the home map's
        // card passes.
        ParkLibDetailActivity.actionStart1(host, parkCode, 113.1101, 23.0401, 1, Arrays.asList("1个月", "3个月", "6个月"), 2);
        return Lot.next(host);
    }

    /** A user turning a picker wheel to a value. */
    static void pick(NumberPicker p, int value) {
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the listener is
        // called by hand with the old and new values, as a real wheel turn would do.
        int old = p.getValue();
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    @Test
    public void tempLotWithChosenTimeOpensBooking() {
        StandIn.login("13900050101");
        ParkLibDetailActivity a = open("LT0501");
        View root = a.getWindow().getDecorView();
        assertEquals("祖庙路停车场", Lot.text(root, R.id.tv_lib_name));
        assertEquals("佛山市禅城区祖庙路21号", Lot.text(root, R.id.tv_lib_address));
        assertEquals("40", Lot.text(root, R.id.tv_free_parking_space_content));
        assertEquals("200", Lot.text(root, R.id.tv_total_parking_space_content));
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.wl_parkTag)).getChildCount());
        ConvenientBanner<?> banner = a.findViewById(R.id.convenientBanner);
        assertTrue(banner.isShown());
        // The distance is shown rounded to one decimal in km, with the 距您 prefix.
        assertEquals("距您1.1km", Lot.text(root, R.id.tv_distance));
        assertEquals("夜间停车半价", Lot.text(root, R.id.tv_offer_info));
        ViewGroup rows = a.findViewById(R.id.rv_lib_list);
        View row = rows.getChildAt(0);
        assertEquals("临停预约车位", Lot.text(row, R.id.tv_park_lib_name));
        assertEquals("6元/时起", Lot.text(row, R.id.tv_park_price));

        // entry time: tomorrow 10:00
        Lot.click(a, R.id.re_time_select);
        Dialog d = ShadowDialog.getLatestDialog();
        // The tomorrow tab, hour 10 and minute 0 give tomorrow at 10:00.
        Lot.click(d.findViewById(R.id.ll_picker_tomorrow));
        pick(d.findViewById(R.id.hp_enter_hour), 10);
        pick(d.findViewById(R.id.mp_enter_minute), 0);
        Lot.click(d.findViewById(R.id.tv_date_time_sure));
        // The expected value is today's midnight plus one day plus ten hours, the same value that
        // is later checked in the booking intent.
        long enter = DateTools.getZeroTimsStampOfTheDay(System.currentTimeMillis()) + DAY + 10 * HOUR;
        assertEquals(DateTools.timeLong2Str(enter, "MM月dd日 HH:mm"), Lot.text(root, R.id.tv_select_enter_time));

        // duration: 10 hours (the wheel steps by 30 minutes)
        Lot.click(a, R.id.re_time_long_select);
        d = ShadowDialog.getLatestDialog();
        // Index 19 on a wheel with 30-minute steps means 20 steps, which is 600 minutes or 10
        // hours; index 0 is the first half hour.
        pick(d.findViewById(R.id.ptp_parking_duration), 19);
        Lot.click(d.findViewById(R.id.tv_parking_duration_sure));
        assertEquals("10小时", Lot.text(root, R.id.tv_select_parkingtime));

        // the product's detail prices the chosen 10 hours: 10 × 6 元, capped at 50 元 a day
        Lot.click(((ViewGroup) a.findViewById(R.id.rv_lib_list)).getChildAt(0).findViewById(R.id.rl_item_parklib_detail));
        assertTrue(Lot.shown(root, R.id.rl_pop_product_detail));
        // The uncapped price of 60 would exceed the day cap, so the detail shows 50.
        assertEquals("50", Lot.text(root, R.id.tv_product_detail_price));
        assertEquals("每小时6元，单日封顶50元", Lot.text(root, R.id.tv_product_price_rule));
        assertEquals("负一层A区", Lot.text(root, R.id.tv_product_field_library_description));
        // The popup's own booking button is used, so the intent carries the times and price chosen
        // in the popup.
        Lot.click(a.findViewById(R.id.rl_pop_product_detail).findViewById(R.id.btn_booking));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEnsureActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("LT0501-T", i.getStringExtra("productCode"));
        assertEquals(enter, i.getLongExtra("enterTime", 0));
        // The exit time is the entry time plus the ten hours chosen on the wheel.
        assertEquals(enter + 10 * HOUR, i.getLongExtra("outTime", 0));
        assertEquals("10小时", i.getStringExtra("parkDurning"));
        assertEquals("50", i.getStringExtra("price"));
    }

    /** Checks: a past entry time is refused; booking asks a logged-out user to log in. */
    @Test
    public void pastEntryTimeAndLoginGate() {
        ParkLibDetailActivity a = open("LT0501");
        // The current text is kept so the test can prove that a refused choice leaves it
        // unchanged.
        String shown = Lot.text(a.getWindow().getDecorView(), R.id.tv_select_enter_time);
        Lot.click(a, R.id.re_time_select);
        Dialog d = ShadowDialog.getLatestDialog();
        Lot.click(d.findViewById(R.id.ll_picker_today));
        // Hour 0 of today is earlier than now, except in the first minutes after midnight.
        pick(d.findViewById(R.id.hp_enter_hour), 0);
        Lot.click(d.findViewById(R.id.tv_date_time_sure));
        assertEquals("入场时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal, so the user can pick again.
        assertTrue(d.isShowing());
        assertEquals(shown, Lot.text(a.getWindow().getDecorView(), R.id.tv_select_enter_time));

        // No login happens in this test, so the booking button starts LoginActivity instead of
        // OrderEnsureActivity.
        Lot.click(((ViewGroup) a.findViewById(R.id.rv_lib_list)).getChildAt(0).findViewById(R.id.btn_booking));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
