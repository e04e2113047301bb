/*
 * Tests the ranking page of one lot, built straight from an intent carrying parCode. A member who
 * takes part sees their own rank and can share a help link, which raises their activity by 1. A
 * member who doesn't take part gets a join button that leads to the map, and a second button that
 * closes the page with result code 9999, the code UgcUserTest feeds back to finish the user page.
 */
package com.norvador.parking.ugc;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.activity.ugc.UgcTopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lot's ranking, asking friends for help through the share sheet, joining in, closing with 9999. */
@RunWith(RobolectricTestRunner.class)
public class UgcTopTest {
    /** The ranking as the detail page's avatars open it (UgcTopActivity.actionStartForResult). */
    private static UgcTopActivity open(String code) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UgcTopActivity.class).putExtra("parCode", code);
        UgcTopActivity a = Robolectric.buildActivity(UgcTopActivity.class, i).setup().get();
        StandIn.settle();
        return a;
    }

    private static String row(UgcTopActivity a, int i) {
        ViewGroup r = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_list)).getChildAt(i);
        // Children 1 and 2 of a row are the name and the activity, joined by a space; child 0 is
        // not read.
        return ((TextView) r.getChildAt(1)).getText() + " " + ((TextView) r.getChildAt(2)).getText();
    }

    @Test
    public void rankingAndAskingFriends() {
        StandIn.login("13900014001");
        UgcTopActivity a = open("UGC0001");
        assertEquals("人民广场地下停车场 活跃度排行", Ugc.text(a, R.id.txt_top_title));
        // 13900014001 is 上报达人, ranked first with 30.
        assertEquals("1", Ugc.text(a, R.id.txt_num));
        assertEquals("上报达人", Ugc.text(a, R.id.txt_nickname));
        assertEquals("活跃度:30", Ugc.text(a, R.id.txt_activity));
        assertEquals("上报达人 30", row(a, 0));
        assertEquals("抢占王 10", row(a, 1));
        // A member who takes part gets no second button.
        assertEquals(View.GONE, a.findViewById(R.id.btn_share_2).getVisibility());

        a.findViewById(R.id.btn_share).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the share sheet sends a text share wrapped in a chooser. The text carries the
        // local server's address, with the lot code and the member id as query parameters.
        shadowOf(sheet).clickOnItem(0);
        Intent chooser = Ugc.next(a);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("请好友助力 http://127.0.0.1:") && text.contains("ugcParkCode=UGC0001&mId=14001"));
        StandIn.settle();
        // After the share the activity has gone from 30 to 31, as a freshly opened page shows.
        assertEquals("活跃度:31", Ugc.text(open("UGC0001"), R.id.txt_activity));
    }

    @Test
    public void notTakingPartJoinsOrCloses() {
        StandIn.login("13900014106");
        UgcTopActivity a = open("UGC0001");
        // This member doesn't take part, so the own-rank panel is hidden and btn_share offers to
        // join.
        assertEquals(View.GONE, a.findViewById(R.id.rr_center).getVisibility());
        assertEquals("我也要参加", Ugc.text(a, R.id.btn_share));
        assertTrue(row(a, 0).startsWith("上报达人 "));
        a.findViewById(R.id.btn_share).performClick();
        assertEquals(UgcMainActivity.class.getName(), Ugc.next(a).getComponent().getClassName());

        a.findViewById(R.id.btn_share_2).performClick();
        // btn_share_2 closes the page with result 9999 rather than going anywhere.
        assertEquals(9999, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
