/*
 * Test helper shared by the test classes. start points RetrofitClient at the Backend server and
 * counts Rx actions still pending. open, track and closeAll manage Robolectric activity
 * lifecycles. settle pumps the main looper until Rx, Backend and OkHttp are all idle, and login
 * completes an SMS login through the API and saves the session. start must run before
 * RetrofitClient first builds its client, which it checks by reading the client's private retrofit
 * field.
 */
package com.norvador.parking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UserBeanSS;
import com.norvador.parking.netdata.BaseApiService;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DesUtil;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/** Test support: points the app at the backend stand-in and waits for its answers. */
public final class StandIn {
    private StandIn() {
    }

    /** Rx work scheduled on background threads (the app's calls) and not yet finished. */
    private static final AtomicInteger RX = new AtomicInteger();

    /** Starts the stand-in (once per JVM) and points the app's client at it, as the start does. */
    public static String start() {
        // Every scheduled action is wrapped so the count goes up when it is scheduled and down in
        // finally, even if the action throws; calling start again installs an equal hook.
        RxJavaHooks.setOnScheduleAction(action -> {
            RX.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    RX.decrementAndGet();
                }
            };
        });
        String url = Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // Written before RetrofitClient.getInstance is first reached below, with the same value
        // StartRun writes.
        SharePreferenceUtil.write(app, "hj", 3);
        // BASE_URL must be set before getInstance first builds the client.
        RetrofitClient.BASE_URL = url;
        try {
            Field f = RetrofitClient.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            // If an earlier test built the client with another base URL, used differs and start
            // throws instead of letting calls go elsewhere.
            String used = ((Retrofit) f.get(RetrofitClient.getInstance())).baseUrl().toString();
            if (!used.equals(url)) {
                throw new IllegalStateException("client built before the stand-in was set: " + used);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return url;
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts a screen and lets its first requests be answered; closeAll() ends it. */
    public static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup takes the activity through create, start and resume; track records it for
        // closeAll.
        ActivityController<T> ac = track(Robolectric.buildActivity(c, i).setup());
        settle();
        return ac.get();
    }

    public static <T extends Activity> ActivityController<T> track(ActivityController<T> ac) {
        OPEN.add(ac);
        return ac;
    }

    /** Stops and destroys the screens a test started, so their timers and EventBus registrations end. */
    public static void closeAll() {
        for (ActivityController<?> ac : OPEN) {
            try {
                // pause and stop throw when the lifecycle is already past them; destroy is tried
                // separately so it still runs.
                ac.pause().stop();
            } catch (RuntimeException ignored) {
                // already paused or finished
            }
            try {
                ac.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        // Cleared so the next test starts with no tracked screens.
        OPEN.clear();
    }

    public static BaseApiService api() {
        return RetrofitClient.getInstance().mBaseApiService;
    }

    /** Runs the main looper until the stand-in has answered and the answers were delivered. */
    public static void settle() {
        // quiet counts consecutive idle rounds: 8 rounds of 25 ms end the wait, and the loop is
        // capped at 400 rounds, about 10 s of sleeping.
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 8; i++) {
            // Runs the main-looper tasks, which delivers results that Rx posted from background
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the method returns without the final idle.
                Thread.currentThread().interrupt();
                return;
            }
            // Any pending Rx action, Backend request, OkHttp call or looper task resets quiet to
            // 0, so a late response restarts the count.
            quiet = RX.get() == 0 && Backend.inFlight() == 0 && calls() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        // A final idle drains tasks posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the app's client is still making (Rx runs them as synchronous OkHttp calls). */
    private static int calls() {
        try {
            Field f = RetrofitClient.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            // The dispatcher's running count includes synchronous calls in progress; the cast
            // assumes the client's call factory is an OkHttpClient.
            return ((OkHttpClient) ((Retrofit) f.get(RetrofitClient.getInstance())).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the phone in through the stand-in's SMS login and stores the session as the app does. */
    public static UserBean login(String phone) {
        start();
        Context app = RuntimeEnvironment.getApplication();
        // The phone goes through DesUtil.encrypt before getauthcode; the code the server sent is
        // then read back with Backend.lastSmsCode.
        api().getauthcode(DesUtil.encrypt("YOUR_DES_KEY_2", phone)).toBlocking().first();
        RetrofitBaseBean<UserBeanSS> r = api().mRegisterAndLogin(phone, Backend.lastSmsCode(phone), "", "3", 1)
                .toBlocking().first();
        UserBeanSS s = r.getResponsebody();
        // The response fields are copied into a UserBean and saved with mode 1, whereas the bind
        // test in LoginTest saves a session without a phone with mode 2.
        UserBean u = new UserBean();
        u.setmId(s.getmId());
        u.setToken(s.getToken());
        u.setMobile(s.getMobile());
        u.setNickname(s.getNickname());
        u.setOpenid(s.getOpenid());
        LoginUtil.saveLoginInfo(app, u, 1);
        return u;
    }
}
