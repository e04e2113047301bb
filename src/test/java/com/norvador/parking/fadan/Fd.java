/*
 * Helpers for Robolectric tests of the 发单 screens. They log members in and add plates through
 * StandIn's API, post a parking request and turn it into a paid order, open activities from the
 * intents the app fires, and wait for asynchronous work. Every API call blocks with
 * toBlocking().first(), so each helper returns only after its response has arrived. A test
 * typically calls member, then post or paidOrder, then start and next to walk the screens, await
 * while timers run, and closeAll at the end.
 */
package com.norvador.parking.fadan;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvador.parking.StandIn;
import com.norvador.parking.dataModel.CountOrderV2Response;
import com.norvador.parking.dataModel.InitialOrderRequest;
import com.norvador.parking.util.bean.UserBean;


import backend.FadanRoutes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support of the 发单 area: members, a posted request, the app's own starts, waiting for the polls. */
final class Fd {
    private Fd() {
    }

    /** Logs in (a new member unless the phone is seeded) and adds the plate, if one is given. */
    static UserBean member(String phone, String plate) {
        UserBean u = StandIn.login(phone);
        if (plate != null) {
            StandIn.api().addPlateNumber(token(u), u.getmId(), 1, plate, "", "", "").toBlocking().first();
        }
        return u;
    }

    static String token(UserBean u) {
        // Builds the credential the API takes as mId, an underscore, then the token; mId 13301
        // with token abc gives 13301_abc.
        return u.getmId() + "_" + u.getToken();
    }

    /** Posts a request as FadanIndexActivity builds it: 1000 m walk, no fee limit, 1 h, lot GZ0001 510 m away. */
    static String post(UserBean u, String plate) {
        InitialOrderRequest r = new InitialOrderRequest();
        r.setArrivalTime(30);
        r.setStartCostScope("0");
        r.setEndCostScope("1000");
        r.setLatitude(23.1291);
        r.setLongitude(113.2644);
        r.setmId(u.getmId());
        r.setParkDestination("越秀区东风中路");
        r.setPlanTime(60);
        r.setPlateNumber(plate);
        r.setWalkDistance(1000);
        r.setServiceAmount(2);
        Map<String, String> d = new HashMap<>();
        d.put("productCode", "GZ0001-T");
        d.put("walkDistance", "510");
        r.setIntentDistanceList(Collections.singletonList(d));
        return StandIn.api().initialOrder(token(u), r).toBlocking().first().getResponsebody().getIntentorderCode();
    }

    /** A posted request grabbed by its lot and paid on the pay screen's terms with beans and balance. */
    static String paidOrder(UserBean u, String plate) {
        // grab takes the intent order code from post and returns the order code that the pricing
        // and saving calls below use.
        String order = FadanRoutes.grab(post(u, plate));
        CountOrderV2Response c = StandIn.api().countOrderV2(token(u), u.getmId(), order, 1, 1, 0, "")
                .toBlocking().first().getResponsebody();
        // Pays exactly the amounts countOrderV2 computed, so the saved order matches what the pay
        // screen would show; the markup is narrowed to int, so a fraction is dropped.
        StandIn.api().saveOrderByGrab(token(u), order, u.getmId(), c.getServicePrice(), (int) c.getPriceMarkup(),
                c.getPreferentialAmount(), c.getWelfareOrderAmount(), c.getWalletOrderAmount(), c.getReceivableAmount(), "2", "", "")
                .toBlocking().first();
        return order;
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return StandIn.open(c, i);
    }

    /** Builds the activity the given one started last, with the intent the app built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // start rather than this one.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails, with the intent in the message, when nothing was started or a different class
        // was.
        assertTrue("started " + i, i != null && expected.getName().equals(i.getComponent().getClassName()));
        return start(expected, i);
    }

    /** Lets the stand-in answer and the screens' one-second timers tick until the condition holds (10 s at most). */
    static void await(BooleanSupplier done) {
        // Each round settles pending work and then sleeps 250 ms of real time so the one-second
        // timers can fire; 40 rounds give the 10 s cap.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            StandIn.settle();
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                // Restoring the flag makes every later sleep throw at once, so the remaining
                // rounds only settle.
                Thread.currentThread().interrupt();
            }
        }
        // One last settle lets the final change land before the check.
        StandIn.settle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(android.view.View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps chip i of a FadanIndexActivity chip row. */
    static void chip(Activity a, int row, int i) {
        ((ViewGroup) a.findViewById(row)).getChildAt(i).performClick();
    }

    /** Stops and destroys the screens a test started, so their timers and EventBus registrations end. */
    static void closeAll() {
        StandIn.closeAll();
    }
}
