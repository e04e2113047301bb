/*
 * Covers startup: SplashActivity's routing after its delay, the WelcomeActivity consent overlay
 * and the five-step tutorial on LancherActivity. afterSplash builds a splash, advances the main
 * looper 3000 ms and returns the intent it started. consent writes isF, sets welcome_show false in
 * the norvador preferences and grants location, which sends the splash down the returning-user
 * path. Every route depends on these stored flags and permissions, which each test sets for
 * itself.
 */
package com.norvador.parking.start;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.SplashActivity;
import com.norvador.parking.activity.WelcomeActivity;
import com.norvador.parking.activity.YongHuXieYiActivity;
import com.norvador.parking.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash routing, first-run guide and consent, home-map tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock is advanced 3000 ms before the splash is expected to have finished and started
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private void consent() {
        SharePreferenceUtil.write(app, "isF", true);
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("welcome_show", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void splashRoutesToWelcomeOnFirstRunAndToLancherAfterConsent() {
        // The same helper routes to WelcomeActivity with nothing stored and to LancherActivity
        // once consent has been recorded.
        assertEquals(WelcomeActivity.class.getName(), afterSplash().getComponent().getClassName());
        consent();
        assertEquals(LancherActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void splashWithoutNetworkToastsAndOpensLancherAtOnce() {
        // Marking every network disconnected makes the splash start LancherActivity right after
        // setup, with a toast and no wait.
        for (NetworkInfo n : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LancherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("无法连接网络，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashAsksForLocationAndMovesOnWhenDenied() {
        // With welcome_show false but no location grant, the splash requests fine location first.
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("welcome_show", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // A denial under request code 100 toasts 访问被拒绝！, and after the delay the splash goes to
        // WelcomeActivity because isF is still unset.
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("访问被拒绝！", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeConsentStoresIsFAndStartOpensLancher() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View overlay = w.findViewById(R.id.rl_tanchuang);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        w.findViewById(R.id.yonghuxieyi).performClick();
        Intent agreement = shadowOf(w).getNextStartedActivity();
        assertEquals(YongHuXieYiActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen is opened with wv 1.
        assertEquals(1, agreement.getIntExtra("wv", 0));
        w.findViewById(R.id.iv_queren).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Confirming hides the overlay and stores isF true, which keeps the overlay hidden on the
        // next WelcomeActivity.
        assertTrue(SharePreferenceUtil.readBoolean(app, "isF"));
        w.findViewById(R.id.btnStart).performClick();
        assertEquals(LancherActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
        // The overlay stays hidden on the next launch.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rl_tanchuang).getVisibility());
    }

    @Test
    public void welcomeRefusalFinishesWithoutConsent() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Refusing finishes the screen and leaves isF false.
        w.findViewById(R.id.iv_jujue).performClick();
        assertTrue(w.isFinishing());
        assertFalse(SharePreferenceUtil.readBoolean(app, "isF"));
    }

    @Test
    public void tutorialStepsThroughFiveImagesAndIsNotShownAgain() {
        StandIn.start();
        consent();
        LancherActivity home = Robolectric.buildActivity(LancherActivity.class).setup().get();
        StandIn.settle();
        View guide = home.findViewById(R.id.rl_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Four taps keep the guide visible; the fifth hides it and writes guideShow false, so a
        // new LancherActivity starts with the guide gone.
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.iv_guide).performClick();
        }
        assertEquals(View.VISIBLE, guide.getVisibility());
        home.findViewById(R.id.iv_guide).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(app.getSharedPreferences("norvador", Context.MODE_PRIVATE).getBoolean("guideShow", true));
        LancherActivity again = Robolectric.buildActivity(LancherActivity.class).setup().get();
        StandIn.settle();
        assertEquals(View.GONE, again.findViewById(R.id.rl_guide).getVisibility());
    }
}
