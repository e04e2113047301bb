/*
 * Checks the booking-order list of member 1 in AllOrderActivity. Four seeded rows must appear with
 * the right states, and each row's buttons must open the matching page or panel. An item click
 * must open the order detail with that row's number. A second test drives paging through the
 * footer load and then a pause/resume cycle, and asserts that neither duplicates nor clears the
 * rows. Both tests start StandIn and member 1, and close every activity afterwards.
 */
package com.norvador.parking.orders;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.AllOrderActivity;
import com.norvador.parking.activity.ExtranceDetailsActivity;
import com.norvador.parking.activity.OrderDetailPageActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.RePayOrderActivity;
import com.norvador.parking.view.PullToRefreshView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order list (预约单) of member 13900080001 with each row's buttons. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Before
    public void setUp() {
        StandIn.start();
        Ord.member(1);
    }

    @After
    public void tearDown() {
        Ord.closeAll();
    }

    @Test
    public void listShowsRowsWhoseButtonsWork() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("orderType", 1).putExtra("parkCode", "");
        AllOrderActivity a = Ord.start(AllOrderActivity.class, in);
        ListView list = a.findViewById(R.id.list_order);
        // Robolectric lays out no child rows of a ListView until populateItems is called, and
        // without that getChildAt would return null.
        shadowOf(list).populateItems();
        assertEquals(4, list.getAdapter().getCount());
        // The rows follow the seeded order: unpaid, booked, monthly finished, and one whose lot is
        // gone.
        View unpaid = list.getChildAt(0), booked = list.getChildAt(1), monthly = list.getChildAt(2), gone = list.getChildAt(3);
        assertEquals("待付款", Ord.text(unpaid, R.id.park_state));
        assertEquals("中山纪念堂停车场", Ord.text(unpaid, R.id.park_type));
        assertEquals("待入场", Ord.text(booked, R.id.park_state));
        assertEquals("已完成", Ord.text(monthly, R.id.park_state));

        Ord.click(unpaid, R.id.goto_pay);
        assertEquals("OR-8001-A", Ord.opened(a, RePayOrderActivity.class).getStringExtra("orderNo"));

        // On a booked row, the same goto_pay button opens the parking details panel instead of
        // payment.
        Ord.click(booked, R.id.goto_pay);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tingchemingxi).getVisibility());
        Ord.click(a.getWindow().getDecorView(), R.id.iv_churukou);
        Ord.opened(a, ExtranceDetailsActivity.class);

        Ord.click(monthly, R.id.tv_one_more);
        Ord.opened(a, ParkLibDetailActivity.class);
        Ord.click(gone, R.id.tv_one_more);
        assertEquals("找不到该停车场，请至首页查看最新的内容.", ShadowToast.getTextOfLatestToast());
        // Unpaid rows hide the repeat button entirely.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_one_more).getVisibility());

        // Position 1 and id 1 point at the booked row, so the detail page is asked for OR-8001-B.
        list.performItemClick(booked, 1, 1);
        Intent d = Ord.opened(a, OrderDetailPageActivity.class);
        assertEquals("OR-8001-B", d.getStringExtra("orderNo"));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsTheFirstPageAgain() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("orderType", 1).putExtra("parkCode", "");
        // Built through an ActivityController so the test can drive pause and resume itself, and
        // passed through StandIn.track like the other started activities.
        ActivityController<AllOrderActivity> c = StandIn.track(Robolectric.buildActivity(AllOrderActivity.class, in).setup());
        StandIn.settle();
        AllOrderActivity a = c.get();
        ListView list = a.findViewById(R.id.list_order);
        // the footer asks for page 2, which is empty: the four rows stay
        a.onFooterLoad((PullToRefreshView) a.findViewById(R.id.pullRV_order));
        StandIn.settle();
        assertEquals(4, list.getAdapter().getCount());
        // back from an order: the list starts again from page 1
        c.pause().resume();
        StandIn.settle();
        // Still four rows and a visible list. A reload that appended to the old rows, or cleared
        // them, would fail here.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
