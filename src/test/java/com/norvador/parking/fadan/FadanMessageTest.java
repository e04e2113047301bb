/*
 * Checks the grab-message list reached from the message centre. The summary row on MessageActivity
 * counts the unread grab message, and the list shows one row per order event. Tapping a row opens
 * a screen that depends on the event: after a grab it opens the confirm screen, and after the
 * order is cancelled through the API it opens the order detail. The select, select-all and delete
 * sequence then empties the list.
 */
package com.norvador.parking.fadan;

import android.widget.ListView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.MessageActivity;
import com.norvador.parking.activity.MessageQiangDanDetailListActivity;
import com.norvador.parking.activity.fadan.FadanConfirmActivity;
import com.norvador.parking.activity.fadan.FadanOrderDetailActivity;
import com.norvador.parking.util.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.FadanRoutes;

import static org.junit.Assert.assertEquals;

/** The grab-order message list (MessageQiangDanDetailListActivity), reached from MessageActivity. */
@RunWith(RobolectricTestRunner.class)
public class FadanMessageTest {
    @After
    public void close() {
        Fd.closeAll();
    }

    /**
     * Builds row 0 through the adapter instead of the laid-out list, so it needs no measuring; the
     * caller must make sure the list is not empty.
     */
    private static String head(MessageQiangDanDetailListActivity a) {
        ListView lv = a.findViewById(R.id.lv_message_detail);
        return Fd.text(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_message_head));
    }

    /**
     * Sends the click for row 0 (position 0, id 0) through the list's item-click path, which is
     * where the row's target screen is chosen.
     */
    private static void tap(MessageQiangDanDetailListActivity a) {
        ListView lv = a.findViewById(R.id.lv_message_detail);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
    }

    @Test
    public void grabMessagesOpenTheOrderAndCanBeDeleted() {
        UserBean u = Fd.member("13990900051", "粤F90051");
        String order = FadanRoutes.grab(Fd.post(u, "粤F90051"));
        MessageActivity m = Fd.start(MessageActivity.class, null);
        assertEquals("[1条未读] 保安已抢单：中山纪念堂停车场", Fd.text(m, R.id.tv_fadan_content));
        m.findViewById(R.id.rl_fadan_message).performClick();
        MessageQiangDanDetailListActivity a = Fd.next(m, MessageQiangDanDetailListActivity.class);
        ListView lv = a.findViewById(R.id.lv_message_detail);
        assertEquals(1, lv.getAdapter().getCount());
        // A fresh grab gives this head text, and tapping the row opens FadanConfirmActivity with
        // the order code.
        assertEquals("保安为接单", head(a));
        assertEquals("越秀区东风中路", Fd.text(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_mudi_addr)));
        tap(a);
        assertEquals(order, Fd.next(a, FadanConfirmActivity.class).getIntent().getStringExtra("orderCode"));

        // The order is cancelled through the API, not the screen, and the list is started again so
        // that it picks up the new head text.
        StandIn.api().cancelOrder(Fd.token(u), u.getmId(), order, "临时改变出行方案", 1).toBlocking().first();
        a = Fd.start(MessageQiangDanDetailListActivity.class, null);
        assertEquals("保安取消订单", head(a));
        tap(a);
        Fd.next(a, FadanOrderDetailActivity.class);

        // The right title button enters selection mode; once the delete finishes, its label goes
        // back to 选择.
        a.findViewById(R.id.tv_titlebar_right).performClick();
        a.findViewById(R.id.tv_all_select).performClick();
        a.findViewById(R.id.tv_delete).performClick();
        StandIn.settle();
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_message_detail)).getAdapter().getCount());
        assertEquals("选择", Fd.text(a, R.id.tv_titlebar_right));
    }
}
