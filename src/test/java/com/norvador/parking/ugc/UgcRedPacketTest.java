/*
 * Tests the red packet page reached from the UGC map's money button. It has three intro panels
 * that btn_go steps through, then a claim that pays the packet into the member's balance once.
 * open() builds a new map and follows the button each time, so the page's state after a login or a
 * claim comes from the server, not from the earlier activity. The second test claims through the
 * API behind the page's back, to show that a refused claim leaves the page as it was.
 */
package com.norvador.parking.ugc;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.ugc.UgcActCachActivity;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.dataModel.CheckMoneyResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.view.UgcGiftSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Learn the game and claim the red packet once. */
@RunWith(RobolectricTestRunner.class)
public class UgcRedPacketTest {
    @After
    public void tearDown() {
        Ugc.reset();
    }

    private static UgcActCachActivity open() {
        Ugc.at(31.2317, 121.4726, "黄浦区", "人民大道120号");
        UgcMainActivity main = Robolectric.buildActivity(UgcMainActivity.class).setup().get();
        StandIn.settle();
        main.findViewById(R.id.btn_check_money).performClick();
        Intent i = Ugc.next(main);
        UgcActCachActivity a = Robolectric.buildActivity(UgcActCachActivity.class, i).setup().get();
        StandIn.settle();
        return a;
    }

    @Test
    public void claimRedPacketOnce() throws Exception {
        UgcActCachActivity a = open();
        // The amount is shown even before login.
        assertEquals("¥5.00", Ugc.text(a, R.id.txt_money));
        a.findViewById(R.id.btn_go).performClick();
        // Each btn_go hides the current panel and shows the next one. The third panel holds
        // btn_get.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_1).getVisibility());
        a.findViewById(R.id.btn_go).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_3).getVisibility());
        a.findViewById(R.id.btn_get).performClick();
        // Claiming while logged out opens login instead of calling the server.
        assertEquals(LoginActivity.class.getName(), Ugc.next(a).getComponent().getClassName());

        UserBean u = StandIn.login("13900014101");
        a = open();
        // Opened again after login, the button offers the claim.
        assertEquals("点击领取", Ugc.text(a, R.id.btn_get));
        a.findViewById(R.id.btn_go).performClick();
        a.findViewById(R.id.btn_go).performClick();
        a.findViewById(R.id.btn_get).performClick();
        StandIn.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("领取成功", ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("5.00元余额奖励已存入账户", ((TextView) d.findViewById(R.id.txt_t1)).getText().toString());
        assertEquals("已领取红包", Ugc.text(a, R.id.btn_get));
        // The users row, found by mId, now holds the 5.0 paid by the packet.
        assertEquals(5.0, Ugc.row("users", "mId", String.valueOf(u.getmId())).get("balance").getAsDouble(), 0.001);

        a = open();
        assertEquals("已领取红包", Ugc.text(a, R.id.btn_get));
        assertFalse(a.findViewById(R.id.btn_get).isEnabled());
        // The auth string is the member id and token joined by an underscore. A second request is
        // refused with a message and the balance stays at 5.0, so the server itself allows only
        // one claim.
        RetrofitBaseBean<CheckMoneyResponse> again = StandIn.api().getMoney(u.getmId() + "_" + u.getToken()).toBlocking().first();
        assertEquals("红包已领取", again.getReturnmsg());
        assertEquals(5.0, Ugc.row("users", "mId", String.valueOf(u.getmId())).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void refusedClaimKeepsButtonAndShowsNoSuccess() {
        UserBean u = StandIn.login("13900014191");
        UgcActCachActivity a = open();
        assertEquals("点击领取", Ugc.text(a, R.id.btn_get));
        StandIn.api().getMoney(u.getmId() + "_" + u.getToken()).toBlocking().first(); // claimed elsewhere meanwhile
        a.findViewById(R.id.btn_go).performClick();
        a.findViewById(R.id.btn_go).performClick();
        a.findViewById(R.id.btn_get).performClick();
        StandIn.settle();
        // The refused reply leaves the button's text and enabled state unchanged, and no success
        // dialog was ever shown.
        assertEquals("点击领取", Ugc.text(a, R.id.btn_get));
        assertTrue(a.findViewById(R.id.btn_get).isEnabled());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UgcGiftSuccessDialog));
    }
}
