/*
 * Helpers for the booking tests around lot SZ0701. freshEvents resets the default EventBus, member
 * logs in and stores a default plate, and ensure builds OrderEnsureActivity from the intent its
 * own static starters build. see, seeToast and await settle StandIn until the expected text
 * appears, then assert. Tests call freshEvents first, then member, then ensure, so the login and
 * plate are stored before the order screen opens. latest and next read started intents; ongoing
 * reads the member's in-progress order as the home screen requests it.
 */
package com.norvador.parking.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.StandIn;
import com.norvador.parking.activity.OrderEnsureActivity;
import com.norvador.parking.dataModel.OrderIngResponse;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test support of the booking area: the stand-in's lot SZ0701 (seed-booking.json). */
final class Book {
    /**
     * Milliseconds in one hour.
     */
    static final long HOUR = 3600000L;

    private Book() {
    }

    /** A fresh EventBus: screens of earlier tests (never destroyed) must not take this test's pay answers. */
    static void freshEvents() {
        try {
            // Clearing this private static field makes the next EventBus.getDefault() build a new
            // bus, so no registration from an earlier screen survives.
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a member in with a default plate stored as the car list stores it. */
    static UserBean member(String phone, String plate) {
        UserBean u = StandIn.login(phone);
        // The plate is stored under "DEFAULT_PLATE_NUMBER"; tests that need no plate pass an empty
        // string.
        SharePreferenceUtil.write(RuntimeEnvironment.getApplication(), "DEFAULT_PLATE_NUMBER", plate);
        return u;
    }

    /** OrderEnsureActivity for 2 hours of 临停 from enter (or 1 month of 月租), started as the lot detail page starts it. */
    static OrderEnsureActivity ensure(boolean monthly, long enter) {
        // A bare host activity exists only to receive the start, and its started intent is then
        // used to build the order screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (monthly) {
            // Monthly: the end is enter plus 30 days (30 × 24 × 3,600,000 = 2,592,000,000 ms),
            // priced "300.0" for "1个月"; the hourly branch below ends 2 hours after enter, priced
            // "6".
            OrderEnsureActivity.actionStartMonthly(host, "SZ0701", "SZ0701-M", "深南大道停车场", "月租地下车位", enter,
                    enter + 30 * 24 * HOUR, 1, 2, "1个月", "300.0", 1, 2, 1, "", 0, null);
        } else {
            OrderEnsureActivity.actionStart(host, "SZ0701", "SZ0701-T", "深南大道停车场", "临停预约", enter, enter + 2 * HOUR,
                    1, "2小时", "6", 1, 0, 0, "");
        }
        // The order screen is built from exactly the intent actionStart or actionStartMonthly
        // produced, so it receives those extras.
        OrderEnsureActivity a = Robolectric.buildActivity(OrderEnsureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.settle();
        return a;
    }

    static long nextHour() {
        // Integer division drops back to a whole hour, then two hours are added: at 1.5 h
        // (5,400,000 ms), 5,400,000 / 3,600,000 = 1, plus 2 is 3, giving 10,800,000. The result is
        // always more than 1 and at most 2 hours ahead.
        return (System.currentTimeMillis() / HOUR + 2) * HOUR;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asserts the text the view shows once the stand-in's answers have arrived. */
    static void see(Activity a, int id, String expected) {
        await(() -> expected.equals(text(a, id)));
        // await stops quietly when it runs out of rounds, so this assert is what fails and shows
        // the expected and actual text.
        assertEquals(expected, text(a, id));
    }

    static void seeToast(String expected) {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        StandIn.settle();
    }

    /** Settles until the condition holds (pay answers come from other threads). */
    static void await(BooleanSupplier done) {
        // At most 100 settle passes; it returns whether or not the condition held, which is why
        // callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            StandIn.settle();
        }
    }

    /** The last activity started so far (drains the queue). */
    static Intent latest(Activity a) {
        // Takes every queued start and keeps the last, returning null when none was queued; it
        // also serves just to empty the queue.
        Intent last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    static Intent next() {
        // Reads starts recorded on the application, not on any one activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The member's in-progress (paid) orders as the home screen asks for them. */
    static OrderIngResponse ongoing(UserBean u) {
        // Uses the same "mId_token" key the app sends and blocks for the first answer.
        return StandIn.api().getOrderIngByV2(u.getmId(), u.getmId() + "_" + u.getToken()).toBlocking().first().getResponsebody();
    }
}
