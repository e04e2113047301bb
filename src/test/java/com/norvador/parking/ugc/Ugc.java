/*
 * Shared helpers for the UGC tests. at starts StandIn, grants location and sets a Shanghai test
 * fix, and reset clears that fix. The other helpers read what the app showed or stored. marker
 * finds a map marker by the park code of its UgcParkListResponse, dialog picks the newest shown
 * dialog of a given type, and row reads the backend's in-memory JSON store by reflection. marker
 * and dialog throw AssertionError when they find nothing, while alert and row return null.
 */
package com.norvador.parking.ugc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvador.parking.StandIn;
import com.norvador.parking.dataModel.UgcParkListResponse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the UGC tests: a Shanghai fix (the UGC screens work in 上海), store reads, dialog texts. */
final class Ugc {
    private Ugc() {
    }

    /** Stand-in up, location permission granted, the fix at a Shanghai place. */
    static void at(double lat, double lng, String district, String address) {
        StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Province and city are both 上海市 and the area code is 021. The address is city, district
        // and address joined, and address is also used as the place name. For example, district
        // 浦东新区 with address 世纪大道1号 gives 上海市浦东新区世纪大道1号.
        AMapLocationClient.setTestLocation(new AMapLocation(lat, lng, "上海市", "上海市", "021", district,
                "上海市" + district + address, address));
    }

    static void reset() {
        AMapLocationClient.setTestLocation(null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been shown. Otherwise the message is turned into a String
        // with String.valueOf.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static Marker marker(AMap map, String code) {
        for (Marker m : map.getMarkers()) {
            // The instanceof check skips markers that carry any other object or none at all.
            if (m.getObject() instanceof UgcParkListResponse && code.equals(((UgcParkListResponse) m.getObject()).getParkCode())) {
                return m;
            }
        }
        throw new AssertionError(code);
    }

    /** The last shown dialog of this class (loading dialogs of the app's observers come in between). */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the end returns the newest match, skipping any later dialogs of other
        // types.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** A copy of the last row of a store array (backend.Backend.db) whose key has this value, read under the lock. */
    static JsonObject row(String array, String key, String value) throws Exception {
        Class<?> b = Class.forName("backend.Backend");
        Field db = b.getDeclaredField("db");
        db.setAccessible(true);
        Field lock = b.getDeclaredField("LOCK");
        lock.setAccessible(true);
        // The read holds the backend's own LOCK object, so a request being served cannot change
        // the array while the loop runs.
        synchronized (lock.get(null)) {
            JsonObject store = (JsonObject) db.get(null);
            JsonObject found = null;
            for (JsonElement e : store.getAsJsonArray(array)) {
                JsonElement v = e.getAsJsonObject().get(key);
                // Null and JSON-null values never match. Every match overwrites found, so the last
                // matching row wins. The deep copy means later server writes cannot change what
                // the test holds, and no match returns null.
                if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                    found = e.getAsJsonObject().deepCopy();
                }
            }
            return found;
        }
    }
}
