/*
 * Covers the long-term card list and the card handling-record screen for the member chosen by
 * Ord.member(6). Each activity is started through Ord, and the tests check row texts, visibility
 * and the extras of screens opened from taps. setUp starts StandIn before choosing the member, and
 * tearDown lets Ord close what it opened.
 */
package com.norvador.parking.orders;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.KaPianBnaLiJiLuActivity;
import com.norvador.parking.activity.OrderDetailPageActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.activity.ParkOrderCardActivity;
import com.norvador.parking.activity.RePayOrderActivity;
import com.sobot.chat.ZCSobotApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member 13900080006's long-term cards (two lots, two plates) and their handling records. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
        Ord.member(6);
    }

    @After
    public void tearDown() {
        Ord.closeAll();
    }

    @Test
    public void cardsFilterByPlateAndOpenRecordsOrRenewal() {
        ParkOrderCardActivity a = Ord.start(ParkOrderCardActivity.class, new Intent(app, ParkOrderCardActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_kapian);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is an active card showing its expiry; row 1 hides the expiry and shows tv_youjilu
        // instead.
        View active = rv.getChildAt(0), unpaid = rv.getChildAt(1);
        assertEquals("中山纪念堂停车场", Ord.text(active, R.id.tv_name));
        assertEquals("有效期至2098-02-10", Ord.text(active, R.id.tv_youxiaoqi));
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_youxiaoqi).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_youjilu).getVisibility());
        Ord.click(active, R.id.rl_czk_list);
        // Ord.opened yields the intent started for the given class, and its plate extra is the
        // card's plate.
        Intent rec = Ord.opened(a, KaPianBnaLiJiLuActivity.class);
        assertEquals("粤A80061", rec.getStringExtra("plateNumber"));

        // The plate filter offers three chips for the two plates; chip 2 selects 粤A80062, and only
        // one card remains.
        Ord.click(a.getWindow().getDecorView(), R.id.rlxuanze);
        ViewGroup chips = a.findViewById(R.id.ll_xuanze);
        assertEquals(3, chips.getChildCount());
        chips.getChildAt(2).performClick();
        StandIn.settle();
        assertEquals("粤A80062", Ord.text(a.getWindow().getDecorView(), R.id.tv_xuanze));
        assertEquals(1, rv.getAdapter().getItemCount());
        // Measuring and laying out at 1080×1920 after filtering makes the RecyclerView create
        // views for the new data before getChildAt(0) is read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("粤A80062", Ord.text(rv.getChildAt(0), R.id.tv_chepai));
        // Renewing from a card finishes the list screen and opens the monthly-rent screen for lot
        // GZ0003.
        Ord.click(rv.getChildAt(0), R.id.iv_qubanli);
        assertTrue(a.isFinishing());
        assertEquals("GZ0003", Ord.opened(a, ParkLibDetailCZActivity.class).getStringExtra("parkCode"));
    }

    @Test
    public void recordsShowRowsPayOrderAndContacts() {
        // The extras a caller would pass: lot, businessType 3, plate and selectedStatus 2.
        Intent in = new Intent(app, KaPianBnaLiJiLuActivity.class).putExtra("parkCode", "GZ0001").putExtra("businessType", 3)
                .putExtra("plateNumber", "粤A80061").putExtra("selectedStatus", 2);
        KaPianBnaLiJiLuActivity a = Ord.start(KaPianBnaLiJiLuActivity.class, in);
        View w = a.getWindow().getDecorView();
        assertEquals("中山纪念堂停车场", Ord.text(w, R.id.tv_tcc));
        RecyclerView rv = a.findViewById(R.id.rv_jilu);
        assertEquals(2, rv.getAdapter().getItemCount());
        View latest = rv.getChildAt(0);
        assertEquals("时间段：2024-02-10至2098-02-10", Ord.text(latest, R.id.tv_shijianduan));
        // The newest record spans 2024-02-10 to 2098-02-10 and reports a gap of 9 days before it.
        assertEquals("间断9天", Ord.text(latest, R.id.tv_jianduan));
        Ord.click(latest, R.id.rl_main);
        assertEquals("OR-8006-B", Ord.opened(a, OrderDetailPageActivity.class).getStringExtra("orderNo"));

        Ord.click(w, R.id.rl_churukou);
        // Lot GZ0001 has no entrance data, so the entrance entry only toasts.
        assertEquals("暂未维护出入口信息", ShadowToast.getTextOfLatestToast());
        Ord.click(w, R.id.rl_daohang);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // started without coordinates: the map app is sent to the lot of the orders
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_amap).performClick();
        // The map URI carries the orders' lot at latitude 23.1335, longitude 113.2642, because the
        // intent supplied no coordinates.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("&lat=23.1335&lon=113.2642&"));
        Ord.click(w, R.id.ll_zxkf);
        assertEquals("zc-admin-default", ZCSobotApi.lastChat.chooseAdminId);
        // CALL_PHONE is granted first so the phone entry starts a tel: intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Ord.click(w, R.id.ll_dhkf);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals("tel:020-00000001", call.getDataString());

        // The same intent is reused with lot GZ0003 and the second plate; that record has an
        // unpaid order whose 去支付 button opens RePayOrderActivity.
        in.putExtra("parkCode", "GZ0003").putExtra("plateNumber", "粤A80062");
        KaPianBnaLiJiLuActivity b = Ord.start(KaPianBnaLiJiLuActivity.class, in);
        View row = ((RecyclerView) b.findViewById(R.id.rv_jilu)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_quzhifu).getVisibility());
        Ord.click(row, R.id.tv_quzhifu);
        assertEquals("OR-8006-C", Ord.opened(b, RePayOrderActivity.class).getStringExtra("orderNo"));
    }
}
