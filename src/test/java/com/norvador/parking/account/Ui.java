/*
 * Helpers the account tests use to drive screens against StandIn. start and next build activities
 * through StandIn.open, and next passes the intent the app itself built, so its extras reach the
 * new screen as the app set them. click and until call StandIn.settle, so answers to a click's
 * requests arrive before the test reads views. closeAll has to run after every test, which the
 * tests do from @After.
 */
package com.norvador.parking.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norvador.parking.StandIn;


import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test support of this area: follow the app's own starts, type, click and wait for the stand-in. */
final class Ui {
    private Ui() {
    }

    /** Starts a screen (and lets its first requests be answered); closeAll() destroys it. */
    static <T extends Activity> T start(Class<T> c, Intent i) {
        return StandIn.open(c, i);
    }

    /** Builds the activity the given one started last, with the intent the app built. */
    static <T extends Activity> T next(Activity from) {
        // Takes the oldest started intent not yet taken from this activity's queue.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
            return start(c, i);
        } catch (ClassNotFoundException e) {
            // The reflective lookup's checked exception is turned into an AssertionError, so a bad
            // class name fails the test without every caller declaring it.
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens a test started, so none stays subscribed to EventBus for later tests. */
    static void closeAll() {
        StandIn.closeAll();
    }

    /** The class of the activity the given one started last, or null. */
    static Class<?> nextClass(Activity from) throws ClassNotFoundException {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started, which lets callers compare it directly with an
        // expected class.
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    /** Lets frames (layout) and answers run until the condition holds (at most about 10 s). */
    static void until(BooleanSupplier done) {
        // At most 40 rounds, each moving the main looper on 50 ms (2 s of looper time in all) and
        // settling StandIn.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            StandIn.settle();
        }
        // The condition is tested once more after the loop, so a condition met in the last round
        // still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /**
     * Sets the text at once, with no focus change or key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        // The view must be a TextView or a subclass such as EditText; otherwise the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Settling after every click lets the requests the click made be answered before the test
        // looks at the screen.
        StandIn.settle();
    }
}
