/*
 * Walks a ground-lock order through its detail screen, the lock control screen and the lock map.
 * The device location is fixed with AMapLocationClient.setTestLocation, so distance checks pass or
 * fail as the test chooses. op calls shengJiangLock directly with a token built from MID and TOKEN
 * and returns the reply message, which lets the test check server answers without the UI. tearDown
 * clears the test location so that later tests do not inherit it.
 */
package com.norvador.parking.orders;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LockKongZhiActivity;
import com.norvador.parking.activity.LockMapActivity;
import com.norvador.parking.activity.OrderDetailPageActivity;
import com.norvador.parking.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The smart ground lock of member 13900080005's order at lot LK0801 (seed-orders.json). */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
        Ord.member(5);
        // the member stands next to the lot
        AMapLocationClient.setTestLocation(new AMapLocation(23.3920, 113.2990, "广东省", "广州市", "020", "白云区", "机场路888号", "白云智能地锁停车场"));
    }

    @After
    public void tearDown() {
        Ord.closeAll();
        AMapLocationClient.setTestLocation(null);
    }

    private String op(String xt, String up, double lat, double lng) {
        // The token is the member id and the stored TOKEN joined by an underscore.
        String token = SharePreferenceUtil.readInt(app, "MID") + "_" + SharePreferenceUtil.readString(app, "TOKEN");
        // Longitude is passed before latitude, both as strings; toBlocking().first() waits for the
        // single reply.
        return StandIn.api().shengJiangLock(xt, token, "OR-8005-A", up, lng + "", lat + "").toBlocking().first().getReturnmsg();
    }

    @Test
    public void lockGoesDownAndUpRingsAndShowsItsPlace() {
        Intent in = new Intent(app, OrderDetailPageActivity.class).putExtra("orderNo", "OR-8005-A").putExtra("orderTitleType", 1);
        OrderDetailPageActivity d = Ord.start(OrderDetailPageActivity.class, in);
        assertEquals("地锁|编号XT080101", Ord.text(d.getWindow().getDecorView(), R.id.tv_cheweianpai));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_kongzhilock).getVisibility());
        Ord.click(d.getWindow().getDecorView(), R.id.btn_kongzhilock);
        LockKongZhiActivity a = Ord.next(d, LockKongZhiActivity.class);
        // the location fix keeps the map on the lot and marks it
        LatLng lot = ((MapView) a.findViewById(R.id.mv_mapview)).getMap().getMarkers().get(0).getPosition();
        assertEquals(23.392, lot.latitude, 1e-3);
        assertEquals(113.299, lot.longitude, 1e-3);
        // Status texts are checked only after advancing the main looper 1100 ms and settling
        // pending calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        StandIn.settle();
        View w = a.getWindow().getDecorView();
        assertEquals("地锁-XT080101", Ord.text(w, R.id.tv_title));
        assertEquals("升起状态", Ord.text(w, R.id.tv_zhuangtai));
        assertEquals("地锁订单进行中|OR-8005-A", Ord.text(w, R.id.tv_dingdanzhuangtai));
        assertEquals("B区-018", Ord.text(w, R.id.tv_chehao));
        // Raising an already-raised lock is refused, and lowering from 0,0 is refused as too far
        // from the lock.
        assertEquals("地锁已是升起状态", op("XT080101", "up", 23.392, 113.299));
        assertEquals("请到地锁附近再操作", op("XT080101", "down", 0, 0));

        Ord.click(w, R.id.btn_jiangxia);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A second lower on an already-lowered lock shows no toast; the reset beforehand makes the
        // null check meaningful.
        Ord.click(w, R.id.btn_jiangxia);
        assertNull(ShadowToast.getTextOfLatestToast());
        Ord.click(w, R.id.btn_shuaxin);
        assertEquals("降下状态", Ord.text(w, R.id.tv_zhuangtai));
        // Lowering moves the order to 订单停靠中 on a freshly started detail screen; ringing and then
        // raising completes it (订单已完成).
        assertEquals("订单停靠中", Ord.text(Ord.start(OrderDetailPageActivity.class, in).getWindow().getDecorView(), R.id.tv_wait_enter));

        Ord.click(w, R.id.btn_xiangling);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        Ord.click(w, R.id.btn_shengqi);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单已完成", Ord.text(Ord.start(OrderDetailPageActivity.class, in).getWindow().getDecorView(), R.id.tv_wait_enter));

        Ord.click(w, R.id.btn_chakanweizhi);
        LockMapActivity m = Ord.next(a, LockMapActivity.class);
        LatLng at = ((MapView) m.findViewById(R.id.mv_mapview)).getMap().getMarkers().get(0).getPosition();
        // The lock map marks the lock itself, 0.0001 degrees from the lot point, checked to 1e-6.
        assertEquals(23.3921, at.latitude, 1e-6);
        assertEquals(113.2991, at.longitude, 1e-6);

        // no location fix (e.g. permission missing): the lock is still drawn where it is
        AMapLocationClient.setTestLocation(new AMapLocation(12, "缺少定位权限"));
        Ord.click(w, R.id.btn_chakanweizhi);
        LatLng still = ((MapView) Ord.next(a, LockMapActivity.class).findViewById(R.id.mv_mapview)).getMap().getMarkers().get(0).getPosition();
        assertEquals(23.3921, still.latitude, 1e-6);
        assertEquals(113.2991, still.longitude, 1e-6);
    }

    @Test
    public void tapBeforeTheLockDetailArrivesStillAsksTheServer() {
        // Started directly with xtCode and orderCode; a raise tapped at once still reaches the
        // server, and its refusal shows as a toast.
        Intent in = new Intent(app, LockKongZhiActivity.class).putExtra("xtCode", "XT080101").putExtra("orderCode", "OR-8005-A");
        LockKongZhiActivity a = Ord.start(LockKongZhiActivity.class, in);
        Ord.click(a.getWindow().getDecorView(), R.id.btn_shengqi);
        assertEquals("地锁已是升起状态", ShadowToast.getTextOfLatestToast());
    }
}
