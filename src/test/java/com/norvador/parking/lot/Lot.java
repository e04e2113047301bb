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
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test support of this area: a host screen for the app's own starters, clicks, frames, texts. */
final class Lot {
    private Lot() {
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** A plain screen the app's static starters (actionStart...) can start from. */
    static Activity host() {
        StandIn.start();
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Builds the activity the given one started last, with the intent the app built, and lets it load. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
            OPEN.add(c);
            frames();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPEN.clear();
    }

    /** Lets answers arrive and a few frames (layout) run. */
    static void frames() {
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
