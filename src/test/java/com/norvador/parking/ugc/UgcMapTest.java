/*
 * Walks from the home screen's activity icon into the UGC map and checks what the markers and
 * buttons do, first logged out and then logged in. The last steps move the camera to check that
 * the lot markers follow the map's centre. Every test resets Ugc afterwards, so the position and
 * rows don't carry over.
 */
package com.norvador.parking.ugc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.ugc.UgcActCachActivity;
import com.norvador.parking.activity.ugc.UgcAddParkActivity;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.activity.ugc.UgcParkDetailActivity;
import com.norvador.parking.activity.ugc.UgcUserActivity;
import com.norvador.parking.dataModel.UgcParkListResponse;
import com.norvador.parking.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The UGC map from the home screen's activity icon, its markers, the marker card and the buttons. */
@RunWith(RobolectricTestRunner.class)
public class UgcMapTest {
    @After
    public void tearDown() {
        Ugc.reset();
    }

    /**
     * Only markers whose object is a UgcParkListResponse count; markers with any other object or
     * with none are skipped. The codes come out in the order getMarkers() returns them.
     */
    private static List<String> codes(AMap map) {
        List<String> r = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            if (m.getObject() instanceof UgcParkListResponse) {
                r.add(((UgcParkListResponse) m.getObject()).getParkCode());
            }
        }
        return r;
    }

    @Test
    public void browseReportedLotsFromHome() {
        Ugc.at(31.2317, 121.4726, "黄浦区", "人民大道120号");
        Application app = RuntimeEnvironment.getApplication();
        // Both preferences are written before the launcher is built, so they are already in place
        // when it starts and checks whether to show the activity icon.
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("guideShow", false).commit();
        SharePreferenceUtil.write(app, "quanxian", "1");
        LancherActivity home = Robolectric.buildActivity(LancherActivity.class).setup().get();
        StandIn.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_active_gif).getVisibility());
        home.findViewById(R.id.iv_active_gif).performClick();
        Intent open = Ugc.next(home);
        assertEquals(UgcMainActivity.class.getName(), open.getComponent().getClassName());

        UgcMainActivity ugc = Robolectric.buildActivity(UgcMainActivity.class, open).setup().get();
        StandIn.settle();
        AMap map = ((MapView) ugc.findViewById(R.id.mv_mapview)).getMap();
        List<String> near = codes(map);
        // Both seeded lots near 人民大道 must be loaded. The list itself is the failure message, so a
        // failure shows which codes were found.
        assertTrue(near.toString(), near.contains("UGC0001") && near.contains("UGC0002"));

        // logged out: a marker tap goes to login
        map.performMarkerClick(Ugc.marker(map, "UGC0001"));
        // Logged out, a marker tap opens login and the card stays hidden. 新建 also leads to login.
        assertEquals(LoginActivity.class.getName(), Ugc.next(ugc).getComponent().getClassName());
        assertEquals(View.GONE, ugc.findViewById(R.id.rl_parking_info).getVisibility());
        ugc.findViewById(R.id.btn_xinjian).performClick();
        assertEquals(LoginActivity.class.getName(), Ugc.next(ugc).getComponent().getClassName());

        // After login the same map is reused: its markers are still there, and a tap now opens the
        // card with the lot's name.
        StandIn.login("13900014001");
        map.performMarkerClick(Ugc.marker(map, "UGC0001"));
        StandIn.settle();
        assertEquals(View.VISIBLE, ugc.findViewById(R.id.rl_parking_info).getVisibility());
        assertEquals("人民广场地下停车场", Ugc.text(ugc, R.id.temp_address));

        ugc.findViewById(R.id.btn_go).performClick();
        // The card's button passes the tapped marker's code to the detail page as parCode.
        Intent detail = Ugc.next(ugc);
        assertEquals(UgcParkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("UGC0001", detail.getStringExtra("parCode"));
        ugc.findViewById(R.id.btn_xinjian).performClick();
        assertEquals(UgcAddParkActivity.class.getName(), Ugc.next(ugc).getComponent().getClassName());
        ugc.findViewById(R.id.iv_ugc_wode).performClick();
        assertEquals(UgcUserActivity.class.getName(), Ugc.next(ugc).getComponent().getClassName());
        ugc.findViewById(R.id.btn_check_money).performClick();
        assertEquals(UgcActCachActivity.class.getName(), Ugc.next(ugc).getComponent().getClassName());

        // moving the camera far away reloads around the new centre; a small pan keeps the markers
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2330, 121.4740), 17));
        // A pan of about 0.0013 degrees keeps UGC0001 on the map.
        StandIn.settle();
        assertTrue(codes(map).contains("UGC0001"));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.1291, 113.2644), 17));
        // After the far move no lot markers are left at all, so the old ones are cleared, not kept
        // next to the new load.
        StandIn.settle();
        assertEquals(new ArrayList<String>(), codes(map));
    }
}
