/*
 * Helpers the order tests share. They log a seeded member in, start activities through StandIn so
 * they can all be closed together later, follow the intent an activity launched, read text views
 * and click views. click always calls StandIn.settle afterwards, so assertions after a click see
 * the results of the work it started. next combines opened and start, so the test fails at once
 * when the last launched activity is not the expected class.
 */
package com.norvador.parking.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.StandIn;



import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support of the orders area: the members of seed-orders.json, the app's own starts, closing what was opened. */
final class Ord {
    private Ord() {
    }

    /** Logs in seeded member 1390008000n (mId 1800n) as the app stores a session. */
    static void member(int n) {
        StandIn.login("1390008000" + n);
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return StandIn.open(c, i);
    }

    /** Checks the activity the given one started last and builds it with the intent the app built. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = opened(from, expected);
        return start(expected, i);
    }

    static Intent opened(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // A null intent, meaning nothing was started, fails this same assertion, and the message
        // shows what was found.
        assertTrue("started " + i, i != null && expected.getName().equals(i.getComponent().getClassName()));
        return i;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        StandIn.settle();
    }

    static void closeAll() {
        StandIn.closeAll();
    }
}
