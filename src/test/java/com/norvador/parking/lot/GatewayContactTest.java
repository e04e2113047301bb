/*
 * Robolectric tests that open a lot's detail screen through ParkDetailTest.open and check three
 * things: its gateway screen, its chat and phone contacts, and its promotion link. Each step
 * clicks through Lot, which runs a few main-looper frames after every click so that StandIn
 * replies and layout finish before views are read. Assertions read either the current views or the
 * intent the screen queued. shadowOf(...).getNextStartedActivity removes that intent from the
 * queue, so each intent can be read once. tearDown releases every activity Lot tracked, so the
 * next test starts with none open.
 */
package com.norvador.parking.lot;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.ExtranceDetailsActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.util.bean.UserBean;
import com.sobot.chat.ZCSobotApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lot's entrances and exits, contacting the lot by chat or phone, its promotion page. */
@RunWith(RobolectricTestRunner.class)
public class GatewayContactTest {

    @After
    public void tearDown() {
        // Releases the activities that Lot.host and Lot.next registered through StandIn.track, so
        // screens from this test do not linger into the next one.
        Lot.closeAll();
    }

    @Test
    public void entrancesAndExitsOnTheMap() {
        // LT0501 has gateway data; LT0502 further down has none, and the two cases are told apart
        // by that alone.
        ParkLibDetailActivity d = ParkDetailTest.open("LT0501");
        Lot.click(d, R.id.tv_look_gateway);
        // Lot.next builds the gateway screen from the very intent the click queued, so it receives
        // the extras the detail screen put there.
        ExtranceDetailsActivity a = Lot.next(d);
        View root = a.getWindow().getDecorView();
        assertEquals("祖庙路停车场", Lot.text(root, R.id.tv_park_name));
        ViewGroup rows = a.findViewById(R.id.ll_extranceDetail);
        // The list and the map agree: three gateway rows, three markers, and one lot outline
        // polygon with four corners.
        assertEquals(3, rows.getChildCount());
        assertEquals("祖庙路入口", Lot.text(rows.getChildAt(1), R.id.tv_park_gateway_address));
        AMap map = ((MapView) a.findViewById(R.id.mv_park_extrance)).getMap();
        assertEquals(3, map.getMarkers().size());
        assertEquals(4, map.getPolygons().get(0).getPoints().size());

        // The second row is tapped. This shows its info panel with the route text and draws one
        // route polyline on the same map object read before the tap.
        Lot.click(rows.getChildAt(1));
        assertTrue(Lot.shown(root, R.id.rl_xinxi));
        assertEquals("路径说明：沿祖庙路北行，右转进入坡道", Lot.text(root, R.id.tv_xinxi));
        assertEquals(1, map.getPolylines().size());

        // the navigation panel's 出入口 (isHasExit) opens the same screen
        Lot.click(d, R.id.iv_temp_goto_nav);
        // iv_churukou sits inside this panel. The click only queues an intent here, so the queue
        // is read instead of building the screen with Lot.next.
        assertTrue(Lot.shown(d.getWindow().getDecorView(), R.id.ll_tingchemingxi));
        Lot.click(d, R.id.iv_churukou);
        assertEquals(ExtranceDetailsActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // For a lot without gateway data, the same button shows a toast and queues nothing, so the
        // queue read returns null.
        d = ParkDetailTest.open("LT0502");
        Lot.click(d, R.id.tv_look_gateway);
        assertEquals("暂未维护出入口信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void chatAndPhone() {
        // The chat start carries the member id, so login has to happen before the screen opens.
        UserBean u = StandIn.login("13900050401");
        ParkLibDetailActivity a = ParkDetailTest.open("LT0501");
        View root = a.getWindow().getDecorView();
        Lot.click(a, R.id.iv_call_phone);
        assertTrue(Lot.shown(root, R.id.rl_kefu));
        Lot.click(a, R.id.ll_zxkf);
        // ZCSobotApi.lastChat keeps the arguments of the last chat start: the lot's own admin id,
        // the member id as text, and a transfer flag of 1.
        assertEquals("zc-admin-0501", ZCSobotApi.lastChat.chooseAdminId);
        assertEquals(String.valueOf(u.getmId()), ZCSobotApi.lastChat.partnerid);
        assertEquals(1, ZCSobotApi.lastChat.tranReceptionistFlag);

        Lot.click(a, R.id.iv_call_phone);
        Lot.click(a, R.id.ll_dhkf);
        // Without the permission, the phone option only requests CALL_PHONE. No call intent exists
        // until the result comes back.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a).getNextStartedActivity(); // the permission dialog; no call yet
        // A second read that returns null proves no ACTION_CALL was queued before the grant.
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is granted on the application first. The result is then delivered by hand
        // with request code 10010, because Robolectric only records permission requests and never
        // answers them.
        a.onRequestPermissionsResult(10010, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number comes from LT0501's data as a tel: URI.
        assertEquals(Uri.parse("tel:0757-00000501"), call.getData());
    }

    @Test
    public void promotionPage() {
        UserBean u = StandIn.login("13900050501");
        ParkLibDetailActivity a = ParkDetailTest.open("LT0501");
        // txt_introduce shows the lot's promotion text, and tapping it opens that promotion in
        // BaseWebViewActivity.
        assertTrue(Lot.text(a.getWindow().getDecorView(), R.id.txt_introduce).startsWith("新客首单立减"));
        Lot.click(a, R.id.txt_introduce);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("炫停车限时抢", i.getStringExtra("title"));
        // The page URL is Backend.start()'s base plus a path with parkCode, mId and token. mId and
        // token come from the login above, so the page knows the member.
        assertEquals(Backend.start() + "h5/activity/lot?parkCode=LT0501&mId=" + u.getmId() + "&token=" + u.getToken(),
                i.getStringExtra("url"));
    }
}
