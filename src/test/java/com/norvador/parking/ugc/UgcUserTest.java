/*
 * Tests the member's own page reached from the map. It shows the 炫豆 and balance totals, the list
 * of submissions with its status filter and rejection reasons, and the links to the ranking,
 * welfare, wallet and help pages. row() joins a list row's info, address and status with a
 * vertical bar. The list has child views only after populateItems, so that call is made again
 * after each filter change.
 */
package com.norvador.parking.ugc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.WalletBalanceActivity;
import com.norvador.parking.activity.WelfareDetailActivity;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.activity.ugc.UgcTopActivity;
import com.norvador.parking.activity.ugc.UgcUserActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.view.UgcGiftSuccessDialog;
import com.norvador.parking.view.UgcUserRemarkDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My submissions (status filter, rejection reason) and earnings, with their links and help pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class UgcUserTest {
    @After
    public void tearDown() {
        Ugc.reset();
    }

    private static String row(ListView list, int i) {
        View r = list.getChildAt(i);
        return ((TextView) r.findViewById(R.id.txt_info)).getText() + "|" + ((TextView) r.findViewById(R.id.txt_address)).getText()
                + "|" + ((TextView) r.findViewById(R.id.txt_status)).getText();
    }

    @Test
    public void mySubmissionsAndEarnings() {
        Ugc.at(31.2317, 121.4726, "黄浦区", "人民大道120号");
        StandIn.login("13900014001");
        UgcMainActivity main = Robolectric.buildActivity(UgcMainActivity.class).setup().get();
        StandIn.settle();
        main.findViewById(R.id.iv_ugc_wode).performClick();
        UgcUserActivity a = Robolectric.buildActivity(UgcUserActivity.class, Ugc.next(main)).setup().get();
        StandIn.settle();
        assertEquals("120", Ugc.text(a, R.id.txt_user_xd));
        // 120 and 3.50 are the seeded totals for 13900014001.
        assertEquals("3.50", Ugc.text(a, R.id.txt_user_ye));
        ListView list = a.findViewById(R.id.ugc_list);
        shadowOf(list).populateItems();
        // All five of this member's submissions are listed before any filter is applied.
        assertEquals(5, list.getCount());
        assertEquals("停车场类型|地面停车场|采纳", row(list, 0));
        assertEquals("停车场出入口|西藏中路入口|审核驳回", row(list, 1));
        // The rejection icon is hidden on an adopted row and shown on a rejected one. Tapping it
        // shows the reason in a UgcGiftSuccessDialog.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_bh).getVisibility());
        list.getChildAt(1).findViewById(R.id.img_bh).performClick();
        assertEquals("出入口描述与实际不符", ((TextView) Ugc.dialog(UgcGiftSuccessDialog.class).findViewById(R.id.txt_t1)).getText().toString());

        // Each row's btn_sort opens the ranking of its own lot, and row 1 belongs to UGC0001.
        list.getChildAt(1).findViewById(R.id.btn_sort).performClick();
        Intent top = Ugc.next(a);
        assertEquals(UgcTopActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("UGC0001", top.getStringExtra("parCode"));

        a.findViewById(R.id.btn_sel).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Picker item 4 is 被抢占. The filter only takes effect on the positive button; the list then
        // reloads with the one matching row.
        shadowOf(picker).clickOnItem(4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        shadowOf(list).populateItems();
        assertEquals("被抢占", Ugc.text(a, R.id.btn_sel));
        assertEquals(1, list.getCount());
        assertEquals("停车场价格|8元/小时|被抢占", row(list, 0));

        a.findViewById(R.id.btn_1).performClick();
        assertEquals(WelfareDetailActivity.class.getName(), Ugc.next(a).getComponent().getClassName());
        a.findViewById(R.id.btn_2).performClick();
        assertEquals(WalletBalanceActivity.class.getName(), Ugc.next(a).getComponent().getClassName());
        // The title bar's right button opens a remark dialog, and its btn_2 leads to the rules
        // page.
        a.findViewById(R.id.tv_titlebar_right).performClick();
        Ugc.dialog(UgcUserRemarkDialog.class).findViewById(R.id.btn_2).performClick();
        Intent help = Ugc.next(a);
        assertEquals(BaseWebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("规则说明", help.getStringExtra("title"));

        // A 9999 result coming back from the ranking finishes this page, the close path UgcTopTest
        // covers from the other side.
        shadowOf(a).receiveResult(top, 9999, new Intent());
        assertTrue(a.isFinishing());
    }
}
