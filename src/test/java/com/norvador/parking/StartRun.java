/*
 * Launches the app under Robolectric with native graphics on a 360×640 dp xhdpi screen, against
 * the Backend server. It points RetrofitClient at the server and can preset state for a returning
 * user. It then follows up to four activity starts from the launcher, taps the first map marker
 * that carries an object, prints the final activity and its visible texts, and writes a PNG of its
 * window. Its settle waits a fixed time instead of waiting for the work to go quiet.
 */
package com.norvador.parking;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import backend.Backend;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/** Run by {@link Start}: launches the app's launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        String url = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The same setup as StandIn.start, without the Rx counting hook.
        SharePreferenceUtil.write(app, "hj", 3);
        RetrofitClient.BASE_URL = url;
        Field f = RetrofitClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        String used = ((Retrofit) f.get(RetrofitClient.getInstance())).baseUrl().toString();
        if (!used.equals(url)) {
            throw new IllegalStateException("client built before the start set its server: " + used);
        }
        // Only the presence of the property or the environment variable is checked, not its value.
        if (System.getProperty("consent") != null || System.getenv("consent") != null) {
            SharePreferenceUtil.write(app, "isF", true);
            app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("welcome_show", false).commit();
            // The grant makes location permission checks succeed, so no runtime permission prompt
            // blocks the launch.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // A returning user: the home map's tutorial was seen on the first run.
            app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("guideShow", false).commit();
        }

        // Resolves the manifest's launcher activity; null means the manifest declares none.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (next == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Activity activity = null;
        // The hop limit stops activities that keep starting each other, and the walk also ends
        // when nothing was started or the intent has no explicit component.
        for (int hop = 0; hop < 4 && next != null && next.getComponent() != null; hop++) {
            Class<?> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("start: not following " + next);
                break;
            }
            // The intent is passed along, so each activity receives the extras it was started
            // with.
            activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
            System.out.println("start: launched " + cls.getName());
            // Advancing the looper clock by 3.5 s runs delayed main-thread tasks posted within
            // that time, such as timed moves to the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            settle();
            // Returns null when the activity started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }

        // activity stays null only when the very first component class could not be loaded.
        if (activity == null) {
            throw new IllegalStateException("launcher activity not found: " + next);
        }
        MapView map = find(activity.getWindow().getDecorView(), MapView.class);
        if (map != null) {
            // Taps the first lot on the map, as a user does to see its card.
            for (Marker m : map.getMap().getMarkers()) {
                // Markers without an attached object are skipped; only the first marker with one
                // is clicked.
                if (m.getObject() != null) {
                    map.getMap().performMarkerClick(m);
                    settle();
                    break;
                }
            }
        }
        System.out.println("Activity reached: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        System.out.println("Visible texts: " + texts);
        png(activity, decor, new File("target/start.png"));
    }

    /** Lets the stand-in's answers (delivered on background threads) reach the main looper. */
    private static void settle() throws InterruptedException {
        // Waits a fixed 30 × 100 ms = 3 s of real time, idling the main looper after each sleep.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // A null text becomes the string "null" through String.valueOf; text that is blank
            // after trimming is dropped.
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void png(Activity activity, View decor, File file) throws Exception {
        int w = decor.getWidth(), h = decor.getHeight();
        // Before layout the decor is 0×0, so it is measured and laid out at exactly the display
        // size.
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the target directory if needed; the result of mkdirs is not checked.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window image: " + file.getAbsolutePath() + " (" + w + "x" + h + ")");
    }
}
