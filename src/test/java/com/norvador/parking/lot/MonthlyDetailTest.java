/*
 * Drives the monthly-rent detail screen under Robolectric. Each test opens it from a host activity
 * obtained from Lot, taps calendar days, the month-count dialog and product rows, then checks the
 * texts shown and the extras of the intent started for an order. tapDay turns a day number into a
 * touch point on the MonthView of the chosen month row, so the calendar checks depend on that
 * view's grid geometry. tearDown calls Lot.closeAll after every test so screens opened in one test
 * are not carried into the next.
 */
package com.norvador.parking.lot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.OrderEnsureActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.view.MonthView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Monthly rent (ParkLibDetailCZActivity): calendar, month count, products and flash sales. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyDetailTest {

    @After
    public void tearDown() {
        Lot.closeAll();
    }

    /** Taps a day of the monthly calendar (month 0 = this month) where the user would touch it. */
    static void tapDay(Activity a, int monthPos, int day) {
        // Scrolling to the month and running frames first makes the RecyclerView bind that
        // position; findViewHolderForAdapterPosition returns null for a position that has not been
        // laid out.
        RecyclerView rv = a.findViewById(R.id.rv_date);
        rv.scrollToPosition(monthPos);
        Lot.frames();
        // Child 1 of the month row's item view is cast to MonthView, so this breaks if the row
        // layout reorders its children.
        MonthView m = (MonthView) ((ViewGroup) rv.findViewHolderForAdapterPosition(monthPos).itemView).getChildAt(1);
        // Each cell is one seventh of the screen width wide and 52 dp tall, scaled by display
        // density; at density 2.0 a cell is 104 px high.
        float w = m.screenWidth() / 7, h = 52 * a.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Column is day % 7 and row is day / 7, and the tap lands on the cell centre; day 17 gives
        // column 3, row 2, so x = 3.5w and y = 2.5h. Only an ACTION_UP is sent, with down time and
        // event time both set to now.
        m.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, (day % 7) * w + w / 2, (day / 7) * h + h / 2, 0));
        Lot.frames();
    }

    @Test
    public void monthlyRentWithCalendarMonthsAndFlashSale() {
        StandIn.login("13900050201");
        Activity host = Lot.host();
        // Passes lot code LT0501, longitude, latitude, the int 2, the three month choices for the
        // picker and a trailing 2; the first choice, 1个月, is expected to be preselected.
        ParkLibDetailCZActivity.actionStart1(host, "LT0501", 113.1101, 23.0301, 2, Arrays.asList("1个月", "3个月", "6个月"), 2);
        ParkLibDetailCZActivity a = Lot.next(host);
        View root = a.getWindow().getDecorView();
        assertEquals("1个月", Lot.text(root, R.id.tv_select_parkingtime));
        ViewGroup rows = a.findViewById(R.id.rv_lib_list);
        // Row 0 is the flash-sale row and row 1 a regular product priced at 450 per month; both
        // are reused below.
        assertEquals("月租限时抢", Lot.text(rows.getChildAt(0), R.id.tv_xs_chewei));
        assertEquals("¥450/月", Lot.text(rows.getChildAt(1), R.id.tv_park_price));

        // calendar: today is refused, the day after tomorrow is taken
        Lot.click(a, R.id.re_time_select);
        assertTrue(Lot.shown(root, R.id.rl_rili));
        // Tapping today's date is refused with a toast and leaves the calendar open.
        tapDay(a, 0, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals("选择日期要大于当前日期", ShadowToast.getTextOfLatestToast());
        Calendar d = Calendar.getInstance();
        d.add(Calendar.DAY_OF_MONTH, 2);
        // Two days ahead can fall in the next month (from the 30th of a 31-day month it lands on
        // the 1st), and the month row index then becomes 1.
        tapDay(a, d.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? 0 : 1, d.get(Calendar.DAY_OF_MONTH));
        // The month is padded to two digits but the day is not, so March 5th is expected as
        // YYYY-03-5.
        String date = String.format("%d-%02d-%d", d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH));
        assertEquals(date, Lot.text(root, R.id.tv_select_enter_time));
        assertFalse(Lot.shown(root, R.id.rl_rili));

        // month count: 3 months
        Lot.click(a, R.id.re_time_long_select);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second choice, 3个月; it only takes effect once the positive button is
        // clicked.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Lot.frames();
        assertEquals("3个月", Lot.text(root, R.id.tv_select_parkingtime));

        rows = a.findViewById(R.id.rv_lib_list);
        // Booking the regular product for three months is expected to send 3 × 450 = 1350.0 as a
        // string price extra, plus durningMonth 3.
        Lot.click(rows.getChildAt(1).findViewById(R.id.btn_booking));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEnsureActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("LT0501-M", i.getStringExtra("productCode"));
        assertEquals("1350.0", i.getStringExtra("price"));
        assertEquals(3, i.getIntExtra("durningMonth", 0));

        Lot.click(rows.getChildAt(0).findViewById(R.id.tv_xs_qianggou));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEnsureActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("ACT0501", i.getStringExtra("activityCode"));
        // The flash sale for three months sends 1200.0, and its month count travels in the month
        // extra, not durningMonth.
        assertEquals("1200.0", i.getStringExtra("price"));
        assertEquals(3, i.getIntExtra("month", 0));
    }

    /** A recycled calendar row given a month of the same size keeps its size, yet shows the new days. */
    @Test
    public void monthOfTheSameSizeIsRedrawn() {
        MonthView m = new MonthView(RuntimeEnvironment.getApplication(), null);
        // The first setDayList fixes the row size; clearing the invalidation flag before the
        // second, same-size call makes wasInvalidated prove that a redraw was still requested.
        m.setDayList(new ArrayList<>());
        shadowOf(m).clearWasInvalidated();
        m.setDayList(new ArrayList<>());
        assertTrue(shadowOf(m).wasInvalidated());
    }

    /** The lot's calendar rule (only the 15th) presets the entry date; a renewal where no monthly rent is offered falls back to 临停. */
    @Test
    public void calendarRuleAndRenewalFallback() {
        Activity host = Lot.host();
        ParkLibDetailCZActivity.actionStart(host, "LT0502", 113.1201, 23.0201, 2);
        // The screen actionStart opens is taken here as a ParkLibDetailActivity.
        ParkLibDetailActivity a = Lot.next(host);
        Calendar c = Calendar.getInstance();
        // After the 15th the expected preset moves to the 15th of next month, and on the 15th
        // itself it stays in this month; Calendar.add rolls December into January of the next
        // year.
        if (c.get(Calendar.DAY_OF_MONTH) > 15) {
            c.add(Calendar.MONTH, 1);
        }
        assertEquals(String.format("%d-%02d-15", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1),
                Lot.text(a.getWindow().getDecorView(), R.id.tv_select_enter_time));

        // Renewal entry for LT0503 with two timestamps of now and a single 1个月 choice; the lot is
        // expected to offer no monthly rent, so only the 临停 view and the empty-list image show.
        ParkLibDetailCZActivity.actionStartFromNeedOneMore1(host, "LT0503", 113.1301, 23.0101, 3,
                System.currentTimeMillis(), 1, Arrays.asList("1个月"), 1, System.currentTimeMillis(), 1);
        a = Lot.next(host);
        View root = a.getWindow().getDecorView();
        assertTrue(Lot.shown(root, R.id.v_lingting));
        assertFalse(Lot.shown(root, R.id.v_yuezu));
        assertTrue(Lot.shown(root, R.id.img_no_rv_lib_list));
    }
}
