/*
 * Robolectric tests of favourite lots: saving and unsaving from the lot detail screen, and
 * listing, opening, deleting and paging them in MyCollectionActivity. State is checked both on
 * screen and on the server, by reading the member's saved lot codes back through the API with
 * saved. Each test logs in its own member, so favourites never carry over between tests, and
 * tearDown closes the screens the tests opened through Lot.
 */
package com.norvador.parking.lot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.MyCollectionActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.dataModel.CollectionBean;
import com.norvador.parking.util.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Save or unsave a favourite lot, manage the favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    @After
    public void tearDown() {
        Lot.closeAll();
    }

    /**
     * Reads only the first page of 20 saved lot codes, in the order the server returns them.
     */
    static List<String> saved(UserBean u) {
        List<String> r = new ArrayList<>();
        for (CollectionBean b : StandIn.api().getCollectParkList(u.getmId(), u.getmId() + "_" + u.getToken(), 1, 20)
                .toBlocking().first().getResponsebody()) {
            r.add(b.getParkCode());
        }
        return r;
    }

    static int heart(Activity a) {
        // Returns the drawable resource the heart was built from: img_tocllct when unsaved,
        // img_tocllctin when saved.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void saveAndUnsaveFromLotDetail() {
        ParkLibDetailActivity a = ParkDetailTest.open("LT0502");
        Lot.click(a, R.id.iv_collect);
        // Logged out, tapping the heart opens login instead of saving.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        UserBean u = StandIn.login("13900050301");
        a = ParkDetailTest.open("LT0502");
        assertEquals(R.drawable.img_tocllct, heart(a));
        Lot.click(a, R.id.iv_collect);
        assertEquals(R.drawable.img_tocllctin, heart(a));
        assertEquals(List.of("LT0502"), saved(u));
        // A freshly opened detail screen also shows the lot as saved, so the state comes from the
        // server.
        assertEquals(R.drawable.img_tocllctin, heart(ParkDetailTest.open("LT0502")));
        Lot.click(a, R.id.iv_collect);
        assertEquals(R.drawable.img_tocllct, heart(a));
        assertEquals(List.of(), saved(u));
    }

    @Test
    public void manageFavourites() {
        UserBean u = StandIn.login("13900050302");
        String tok = u.getmId() + "_" + u.getToken();
        // LT0501 is added twice, yet the list below shows three rows, so a duplicate adds no new
        // entry.
        for (String code : new String[]{"LT0501", "LT0503", "LT0502", "LT0501"}) {
            StandIn.api().addParkCollection(u.getmId(), tok, code).toBlocking().first();
        }
        Activity host = Lot.host();
        MyCollectionActivity.actionStart(host, 113.12, 23.03);
        MyCollectionActivity a = Lot.next(host);
        ListView list = a.findViewById(R.id.lv_collection_park);
        assertEquals(3, list.getChildCount());
        // Row 1 is LT0503: after it is deleted, only LT0501 and LT0502 remain.
        View lot = list.getChildAt(0), gone = list.getChildAt(1);
        assertEquals("祖庙路停车场", Lot.text(lot, R.id.tv_park_name));

        // a valid lot shows its shortcuts, which open the right detail screen
        Lot.click(lot.findViewById(R.id.rl_collection_content));
        assertTrue(Lot.shown(lot, R.id.ll_goto_park_detail));
        Lot.click(lot.findViewById(R.id.tv_goto_monthly_park));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ParkLibDetailCZActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("LT0501", i.getStringExtra("parkCode"));
        // The monthly shortcut opens the monthly detail with type 2; the temporary one opens the
        // plain detail with type 1 and the coordinates given to actionStart.
        assertEquals(2, i.getIntExtra("type", 0));
        Lot.click(lot.findViewById(R.id.tv_goto_temp_park));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(ParkLibDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals(113.12, i.getDoubleExtra("currentLongitude", 0), 0);

        // a lot with nothing on sale
        assertTrue(Lot.shown(gone, R.id.iv_invalid));
        Lot.click(gone.findViewById(R.id.rl_collection_content));
        assertEquals("该车场已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(Lot.shown(gone, R.id.ll_goto_park_detail));

        // 选择 one and delete it, then 全选 and delete the rest
        Lot.click(a, R.id.tv_titlebar_right);
        // In selection mode the title-bar button reads 取消, and it returns to 选择 after a delete.
        assertEquals("取消", Lot.text(a.getWindow().getDecorView(), R.id.tv_titlebar_right));
        Lot.click(list.getChildAt(1).findViewById(R.id.iv_seleceted));
        Lot.click(a, R.id.tv_delete);
        assertEquals(List.of("LT0501", "LT0502"), saved(u));
        assertEquals(2, list.getChildCount());
        assertEquals("选择", Lot.text(a.getWindow().getDecorView(), R.id.tv_titlebar_right));
        Lot.click(a, R.id.tv_titlebar_right);
        Lot.click(a, R.id.tv_all_select);
        Lot.click(a, R.id.tv_delete); // both codes, comma-joined
        assertEquals(List.of(), saved(u));
        assertTrue(Lot.shown(a.getWindow().getDecorView(), R.id.rl_no_collection));
    }

    @Test
    public void loadMorePastLastPageKeepsRowsAndAsksThatPageAgain() {
        UserBean u = StandIn.login("13900050303");
        String tok = u.getmId() + "_" + u.getToken();
        for (int n = 1; n <= 20; n++) {
            // Saves SZ0001 to SZ0020, exactly filling a first page of 20 rows.
            StandIn.api().addParkCollection(u.getmId(), tok, String.format("SZ%04d", n)).toBlocking().first();
        }
        Activity host = Lot.host();
        MyCollectionActivity.actionStart(host, 113.12, 23.03);
        MyCollectionActivity a = Lot.next(host);
        ListView list = a.findViewById(R.id.lv_collection_park);
        assertEquals(20, list.getAdapter().getCount());
        a.onFooterLoad(a.findViewById(R.id.pullrefresh_layout)); // page 2 is empty
        Lot.frames();
        // An empty page 2 keeps the 20 rows and shows no empty state.
        assertEquals(20, list.getAdapter().getCount());
        assertFalse(Lot.shown(a.getWindow().getDecorView(), R.id.rl_no_collection));
        assertTrue(Lot.shown(a.getWindow().getDecorView(), R.id.lv_collection_park));
        StandIn.api().addParkCollection(u.getmId(), tok, "LT0501").toBlocking().first();
        // The page number did not advance past the empty page, so asking again fetches page 2 and
        // appends the new 21st lot.
        a.onFooterLoad(a.findViewById(R.id.pullrefresh_layout)); // page 2 again, now with the 21st lot
        Lot.frames();
        assertEquals(21, list.getAdapter().getCount());
    }
}
