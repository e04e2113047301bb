/*
 * Shared helpers for the lot tests. host starts StandIn and returns a plain activity from which
 * the app's static starters can launch screens. next turns the intent an activity queued into a
 * real, set-up activity of the class that intent names. click performs a view's click and then
 * runs frames so that replies and layout settle before views are read. Every activity built here
 * is registered through StandIn.track, and closeAll releases them all after each test.
 */
package com.norvador.parking.lot;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test support of this area: a host screen for the app's own starters, clicks, frames, texts. */
final class Lot {
    private Lot() {
    }

    /** A plain screen the app's static starters (actionStart...) can start from. */
    static Activity host() {
        StandIn.start();
        return StandIn.track(Robolectric.buildActivity(Activity.class).setup()).get();
    }

    /** Builds the activity the given one started last, with the intent the app built, and lets it load. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the queued intent, so whatever screen the app chose is built. T
            // is only inferred from the caller's variable, and an unknown class surfaces as a test
            // failure. If nothing was queued, i is null and this line throws.
            ActivityController<T> c = StandIn.track(Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup());
            frames();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void closeAll() {
        StandIn.closeAll();
    }

    /** Lets answers arrive and a few frames (layout) run. */
    static void frames() {
        // Three rounds of settling plus 50 ms of main-looper time let chained work run in turn (a
        // reply, its layout, a posted follow-up). The final settle catches replies that were
        // posted during the last round.
        for (int i = 0; i < 3; i++) {
            StandIn.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        StandIn.settle();
    }

    static void click(View v) {
        v.performClick();
        frames();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
