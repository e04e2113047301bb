/*
 * Robolectric tests of LancherActivity, the home map, running against StandIn and Backend. home
 * grants the location permissions and, unless this is a first run, marks the tutorial and overlay
 * prompt as done in preferences. It then builds the screen and settles StandIn so the startup
 * requests finish. expected calls StandIn.api().searchParkList directly with the parameters the
 * screen uses, so marker titles are checked against what the service returns rather than against
 * fixed lists. store reaches private Backend methods by reflection to add or change data such as
 * orders and the app-version config. A test that changes shared config restores it in finally, and
 * restoreFix clears any test location after each test.
 */
package com.norvador.parking.map;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.OrderDetailPageActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.activity.fadan.FandanLancherActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.InitialOrderRequest;
import com.norvador.parking.dataModel.ParkGetParkListBean;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.view.UpdateVersionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home map (LancherActivity) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    /**
     * Used to read the preferences the screen writes, such as the filter toggles, "quanxian" and
     * "hj".
     */
    private final Application app = RuntimeEnvironment.getApplication();
    static final double LAT = 23.1291, LNG = 113.2644; // the location stand-in's default fix

    /** Opens the home map as the app does after consent; tutorial and overlay prompt as given. */
    static LancherActivity home(boolean firstRun, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.start();
        // Both location permissions are granted before setup, so the screen locates itself right
        // away instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!firstRun) {
            // guideShow false hides the tutorial, and "quanxian" = "1" marks the overlay prompt as
            // already asked. On a first run neither is written, so both appear.
            app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("guideShow", false).commit();
            SharePreferenceUtil.write(app, "quanxian", "1");
        }
        LancherActivity a = Robolectric.buildActivity(LancherActivity.class, intent).setup().get();
        // Lets the replies to the screen's startup requests (location, lot search, orders, version
        // check, pending request) land before the caller asserts.
        StandIn.settle();
        return a;
    }

    static AMap map(LancherActivity a) {
        return ((MapView) a.findViewById(R.id.mv_mapview)).getMap();
    }

    static List<String> titles(AMap map) {
        List<String> t = new ArrayList<>();
        // Titles are kept in marker order, and the tests compare whole lists with equals, so the
        // order matters as well as the content.
        for (Marker m : map.getMarkers()) {
            t.add(m.getTitle());
        }
        return t;
    }

    static List<String> expected(double lng, double lat, int type, String bookable) {
        List<String> t = new ArrayList<>();
        // Only the search centre, type and bookable flag vary; the fix LNG/LAT and the other
        // arguments stay the same. toBlocking().first() waits for the single reply.
        for (ParkGetParkListBean b : StandIn.api().searchParkList(lng, lat, LNG, LAT, type, 1, bookable, "", 1, 100)
                .toBlocking().first().getResponsebody()) {
            t.add(b.getTitle());
        }
        return t;
    }

    static String text(View root, int id) {
        // String.valueOf turns a null text into "null" instead of throwing, so a missing text
        // fails as a mismatch.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The stand-in's store (tests add what the flows need that other areas create). */
    static Object store(String how, String name) throws Exception {
        // how names a private static Backend method that takes one String; the tests use "arr" and
        // "cfg". setAccessible allows the call, and invoke gets null as its target because the
        // method is static.
        Method m = Backend.class.getDeclaredMethod(how, String.class);
        m.setAccessible(true);
        return m.invoke(null, name);
    }

    @After
    public void restoreFix() {
        // Clears the location set by the navigation test, so other tests see the default fix
        // again.
        AMapLocationClient.setTestLocation(null);
    }

    @Test
    public void afterTheTutorialTheMapShowsTheLotsAroundTheFixAndATappedLotsCard() {
        LancherActivity a = home(true, null);
        // Five taps go through the tutorial pages until rl_guide is hidden.
        for (int i = 0; i < 5; i++) {
            a.findViewById(R.id.iv_guide).performClick();
        }
        assertEquals(View.GONE, a.findViewById(R.id.rl_guide).getVisibility());
        assertTrue(text(a, R.id.tv_currentSiteInfo).startsWith("广东省广州市"));
        AMap map = map(a);
        // The default list is type 2 (monthly) with bookable "false", searched around the fix.
        assertEquals(expected(LNG, LAT, 2, "false"), titles(map));
        assertTrue(titles(map).contains("中山纪念堂停车场"));
        // The lot card stays hidden until a marker is tapped.
        assertEquals(View.GONE, a.findViewById(R.id.rl_parking_info).getVisibility());

        Marker first = map.getMarkers().get(0);
        // Each marker holds its lot bean as its object, so the card's texts can be compared with
        // the same data.
        ParkGetParkListBean lot = (ParkGetParkListBean) first.getObject();
        map.performMarkerClick(first);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_parking_info).getVisibility());
        assertEquals(lot.getTitle(), text(a, R.id.tv_temp_lib_name));
        assertTrue(text(a, R.id.tv_distance).startsWith("距您"));
        assertEquals(lot.getStockSellable() + "", text(a, R.id.tv_book_content));
        assertEquals("/" + lot.getStockTotal(), text(a, R.id.tv_book_last_content));
        assertTrue(text(a, R.id.tv_temp_price_content).endsWith("元/月起"));

        // On a type-2 card, btn_go starts ParkLibDetailCZActivity with the lot's park code.
        a.findViewById(R.id.btn_go).performClick();
        StandIn.settle();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ParkLibDetailCZActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(lot.getParkCode(), detail.getStringExtra("parkCode"));

        // 临停: other lots, and the card opens the temporary-parking detail.
        a.findViewById(R.id.tv_temp_parking).performClick();
        StandIn.settle();
        // Switching to 临停 reloads with type 1, and the card's price then ends in per-hour rather
        // than per-month.
        assertEquals(expected(LNG, LAT, 1, "false"), titles(map));
        map.performMarkerClick(map.getMarkers().get(0));
        assertTrue(text(a, R.id.tv_temp_price_content).endsWith("元/小时起"));
        // Here the card itself is tapped, not btn_go, and it starts ParkLibDetailActivity.
        a.findViewById(R.id.rl_parking_info).performClick();
        StandIn.settle();
        assertEquals(ParkLibDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 优惠: only the lots with an offer stay.
        a.findViewById(R.id.btn_preferential).performClick();
        StandIn.settle();
        assertEquals("[北京路停车场]", titles(map).toString());
    }

    @Test
    public void panningOver200mReloadsAndTheBookableToggleFilters() {
        LancherActivity a = home(false, null);
        AMap map = map(a);
        assertFalse(titles(map).contains("天河体育中心停车场"));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.1305, LNG), 17)); // ~160 m: no reload
        StandIn.settle();
        // A small move leaves the list as searched around the original fix.
        assertEquals(expected(LNG, LAT, 2, "false"), titles(map));
        // The new centre is several kilometres away. The reload searches around the camera centre,
        // which is why expected now uses 113.326 and 23.137.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.137, 113.326), 17));
        StandIn.settle();
        assertTrue(titles(map).contains("天河体育中心停车场"));
        assertEquals(expected(113.326, 23.137, 2, "false"), titles(map));

        // The bookable toggle is stored as the string "true", and the reload passes bookable
        // "true", which returns fewer lots.
        a.findViewById(R.id.btn_can_book).performClick();
        StandIn.settle();
        assertEquals("true", SharePreferenceUtil.readString(app, "SELECTED_PARKING_IS_BOOKABLE"));
        assertEquals(expected(113.326, 23.137, 2, "true"), titles(map));
        assertTrue(titles(map).size() < expected(113.326, 23.137, 2, "false").size());
        // The offer toggle is checked only in preferences, so no settle is needed.
        a.findViewById(R.id.btn_preferential).performClick();
        assertEquals("true", SharePreferenceUtil.readString(app, "SELECTED_PARKING_IS_OFF"));
    }

    @Test
    public void ongoingOrderBadgeOpensTheOrder() throws Exception {
        // Login comes first, so the ongoing-order check at startup runs for this member.
        UserBean u = StandIn.login("13900004001");
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", "MAPT4001");
        o.addProperty("mId", u.getmId());
        o.addProperty("orderStatus", 3);
        o.addProperty("businessType", 2);
        o.addProperty("parkCode", "GZ0001");
        o.addProperty("createTime", "2026-01-01 10:00:00");
        ((JsonArray) store("arr", "orders")).add(o);
        LancherActivity a = home(false, null);
        View badge = a.findViewById(R.id.iv_doing);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MAPT4001", next.getStringExtra("orderNo"));
        // orderTitleType comes out as 2, the order's businessType.
        assertEquals(2, next.getIntExtra("orderTitleType", 0));
    }

    /**
     * Scans all dialogs shown so far for an UpdateVersionDialog that is still showing; returns
     * null if there is none.
     */
    private UpdateVersionDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateVersionDialog && d.isShowing()) {
                return (UpdateVersionDialog) d;
            }
        }
        return null;
    }

    @Test
    public void updateCheckOffersANewVersionAndForcesItBelowTheMinimum() throws Exception {
        // The android entry of the appVersion config is changed in place, so a deep copy is kept
        // for the restore.
        JsonObject v = ((JsonObject) store("cfg", "appVersion")).getAsJsonObject("android");
        JsonObject was = v.deepCopy();
        try {
            home(false, null);
            assertNull(updateDialog()); // upgradeMode 3: no prompt
            // Version 9.1 with upgradeMode 2 prompts. The close button is shown, and
            // remind-me-later dismisses the dialog.
            v.addProperty("versionNo", "9.1");
            v.addProperty("upgradeMode", 2);
            v.addProperty("describe", "修复若干问题");
            home(false, null);
            UpdateVersionDialog d = updateDialog();
            assertEquals("9.1", text(d.getWindow().getDecorView(), R.id.tv_version_code));
            assertEquals(View.VISIBLE, d.findViewById(R.id.iv_close).getVisibility());
            d.findViewById(R.id.iv_remaindmelater).performClick();
            assertFalse(d.isShowing());

            // Adding minVersion 9.0 turns the same offer into a forced one: close and
            // remind-me-later are hidden and the force notice is shown.
            v.addProperty("minVersion", "9.0");
            home(false, null);
            d = updateDialog();
            assertEquals(View.GONE, d.findViewById(R.id.iv_close).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.iv_remaindmelater).getVisibility());
            assertEquals(View.VISIBLE, d.findViewById(R.id.rl_force_alert).getVisibility());
        } finally {
            // Writes every original key back in finally, so the later tests see the old values
            // even when an assertion fails.
            for (String k : was.keySet()) {
                v.add(k, was.get(k));
            }
        }
    }

    @Test
    public void limitedWakeUpLinkOpensTheCampaignWithTheMembersIds() {
        UserBean u = StandIn.login("13900004002");
        Intent wake = new Intent(Intent.ACTION_VIEW).putExtra("bindData",
                "{\"shareCode\":\"S1\",\"type\":\"limited\",\"code\":\"C1\",\"value\":\"127.0.0.1/h5/limited?id=7\"}");
        LancherActivity a = home(false, wake);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/limited?id=7&mId=" + u.getmId() + "&token=" + u.getToken(),
                web.getStringExtra("url"));
        // Another type opens nothing.
        a = home(false, new Intent().putExtra("bindData", "{\"shareCode\":\"\",\"type\":\"invite\",\"code\":\"\",\"value\":\"x\"}"));
        // With type "invite", nothing is queued.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pendingFadanRequestReopensItsWaitingScreen() {
        UserBean u = StandIn.login("13900004003");
        // Baseline: without a pending request, opening home starts nothing.
        assertNull(shadowOf(home(false, null)).getNextStartedActivity());
        InitialOrderRequest r = new InitialOrderRequest();
        r.setmId(u.getmId());
        r.setPlateNumber("粤A4F003");
        r.setParkDestination("中山纪念堂");
        r.setLatitude(LAT);
        r.setLongitude(LNG);
        // The request is created directly through the API, authorised as mId_token, and the
        // returned intent order code is kept.
        String code = StandIn.api().initialOrder(u.getmId() + "_" + u.getToken(), r).toBlocking().first()
                .getResponsebody().getIntentorderCode();
        // Opening home again finds the pending request and reopens FandanLancherActivity with that
        // same code.
        Intent next = shadowOf(home(false, null)).getNextStartedActivity();
        assertEquals(FandanLancherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("intentorderCode"));
    }

    @Test
    public void overlayPermissionIsAskedOnceWhenNotYetAsked() {
        // On a first run "quanxian" is unset, so the prompt appears, and the value "1" is already
        // stored while it shows.
        LancherActivity a = home(true, null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启悬浮窗权限", shadowOf(d).getTitle().toString());
        assertEquals("1", SharePreferenceUtil.readString(app, "quanxian"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the work posted by the positive button start the overlay
        // settings screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        // Recorded dialogs are cleared. The second first-run launch then shows none, because
        // "quanxian" stayed "1".
        ShadowAlertDialog.reset();
        home(true, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void environmentSwitchCyclesItsLabelWithoutTouchingTheClient() {
        LancherActivity a = home(false, null);
        // StandIn.start returns the base URL, kept here to compare after the switching.
        String url = StandIn.start();
        // Starting from 0, each click stores (i + 1) % 3 and shows labels[i]. After three clicks
        // the stored value is back at 0 and the label reads 正式.
        SharePreferenceUtil.write(app, "hj", 0);
        TextView hj = a.findViewById(R.id.tv_hj);
        String[] labels = {"sit", "uat", "正式"};
        for (int i = 0; i < 3; i++) {
            hj.performClick();
            assertEquals(labels[i], hj.getText().toString());
            assertEquals((i + 1) % 3, SharePreferenceUtil.readInt(app, "hj"));
        }
        assertEquals(url, StandIn.start()); // the built client still points at the stand-in
    }

    @Test
    public void navigationOffersTheEntrancePanelOnlyForLotsWithGateways() {
        // A fix in a district with two type-1 lots, only the first of which has gateway data.
        AMapLocationClient.setTestLocation(new AMapLocation(22.5431, 114.0579, "广东省", "深圳市", "0755", "福田区",
                "广东省深圳市福田区福中三路", "深圳市民中心"));
        LancherActivity a = home(false, null);
        a.findViewById(R.id.tv_temp_parking).performClick();
        StandIn.settle();
        AMap map = map(a);
        String[] lots = {"福田1号停车场", "福田2号停车场"};
        for (String title : lots) {
            // The lot's card is opened by tapping the marker that carries its title.
            for (Marker m : map.getMarkers()) {
                if (title.equals(m.getTitle())) {
                    map.performMarkerClick(m);
                }
            }
            a.findViewById(R.id.iv_temp_goto_nav).performClick();
            StandIn.settle();
            // For a lot with gateways, the entrance panel opens; for one without, the map-app
            // picker opens directly.
            boolean gates = title.equals(lots[0]);
            assertEquals(gates ? View.VISIBLE : View.GONE, a.findViewById(R.id.ll_tingchemingxi).getVisibility());
            if (gates) {
                // iv_changku in the panel moves on to the map-app picker.
                a.findViewById(R.id.iv_changku).performClick();
            }
            PopupWindow picker = shadowOf(app).getLatestPopupWindow();
            // The two lots use different buttons of the picker, and the queued ACTION_VIEW names
            // the chosen app's package.
            picker.getContentView().findViewById(gates ? R.id.btn_amap : R.id.btn_baidu_map).performClick();
            Intent nav = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, nav.getAction());
            assertEquals(gates ? "com.autonavi.minimap" : "com.baidu.BaiduMap", nav.getPackage());
            ParkGetParkListBean lot = null;
            for (Marker m : map.getMarkers()) {
                // Finds the bean for the title; if several markers match, the last one wins.
                lot = title.equals(m.getTitle()) ? (ParkGetParkListBean) m.getObject() : lot;
            }
            // The navigation URI carries the chosen lot's latitude.
            assertTrue(nav.getDataString().contains(String.valueOf(lot.getLatitude())));
            // The picker closes once an app is chosen.
            assertFalse(picker.isShowing());
        }
    }
}
