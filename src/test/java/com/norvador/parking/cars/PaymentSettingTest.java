/*
 * Checks that dragging rows in PaymentSettingActivity reorders the payment methods and that the
 * new order is kept: the same intent opened again after the drag shows it. rows() reads each
 * laid-out row's name in adapter order. drag() plays a long press and a stepped move as raw
 * MotionEvents, idling the main looper between them so the drag can start and follow.
 */
package com.norvador.parking.cars;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.activity.PaymentSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reorder payment methods by dragging rows (PaymentSettingActivity from the car list's "支付设置"). */
@RunWith(RobolectricTestRunner.class)
public class PaymentSettingTest {

    /**
     * Every row must be laid out, or findViewHolderForAdapterPosition returns null and this
     * throws.
     */
    static List<String> rows(PaymentSettingActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_payment_method);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_payment_method_name)).getText().toString());
        }
        return out;
    }

    /** Long-presses row `from` and drags it by touch, step by step, onto row `to`. */
    static void drag(PaymentSettingActivity a, int from, int to) {
        RecyclerView rv = a.findViewById(R.id.rv_payment_method);
        View row = rv.findViewHolderForAdapterPosition(from).itemView;
        // The finger ends a third of a row past the target's top edge, in the direction of travel.
        // For example, with 100 px rows, from 0 to 2 and y = 50: end = 50 + (2 + 1/3) × 100 ≈ 283,
        // inside row 2's 200–300 span.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f, end = y + (to - from + Math.signum(to - from) / 3) * row.getHeight();
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for a second lets the long-press timeout pass so the drag begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Sixteen moves, 100 ms apart, pass over each row in between instead of jumping straight
        // to the end.
        for (int i = 1; i <= 16; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 16, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dragSendsNewOrderAndNextLoadShowsIt() {
        StandIn.login("13910100021");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        list.findViewById(R.id.tv_titlebar_right).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        PaymentSettingActivity a = Robolectric.buildActivity(PaymentSettingActivity.class, open).setup().get();
        StandIn.settle();
        assertEquals("[账户余额, 微信支付, 支付宝]", rows(a).toString());

        // Moving 账户余额 from first to last shifts the other two up by one.
        drag(a, 0, 2);
        assertEquals("[微信支付, 支付宝, 账户余额]", rows(a).toString());
        // A new screen from the same intent loads the order afresh, which shows the drag was sent
        // and saved.
        PaymentSettingActivity again = Robolectric.buildActivity(PaymentSettingActivity.class, open).setup().get();
        StandIn.settle();
        assertEquals("[微信支付, 支付宝, 账户余额]", rows(again).toString());
    }
}
