/*
 * Exercises CarListActivity: opening it from the personal centre, toggling each card's default and
 * auto-pay switches, unbinding a plate, returning a plate to a caller and handling a rejected
 * token. member() logs in and binds plates through StandIn.api(). card() and plateText() read
 * views from laid-out RecyclerView rows. Each action is followed by StandIn.settle() before the
 * toast and the list are checked. CartAddTest reuses member() and card().
 */
package com.norvador.parking.cars;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 车辆管理 (CarListActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarListTest {

    /**
     * The plate type comes from the plate's length: 7 characters gives 1 and any other length
     * gives 2. So 粤B10001 binds as type 1 and the 8-character 粤BD10002 as type 2. Every plate
     * binds as 大众 朗逸 白色.
     */
    static UserBean member(String phone, String... plates) {
        UserBean u = StandIn.login(phone);
        for (String p : plates) {
            StandIn.api().addPlateNumber(u.getmId() + "_" + u.getToken(), u.getmId(), p.length() == 7 ? 1 : 2, p, "大众", "朗逸", "白色")
                    .toBlocking().first();
        }
        return u;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, so position
     * must be on screen or this throws NullPointerException.
     */
    static View card(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rc_carList);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String plateText(Activity a) {
        return ((TextView) card(a, 0, R.id.tv_license_num)).getText().toString();
    }

    @Test
    public void manageCarsFromPersonalCentre() {
        member("13910100001", "粤B10001", "粤BD10002");
        PersonalinfoSActivity me = Robolectric.buildActivity(PersonalinfoSActivity.class).setup().get();
        me.findViewById(R.id.ll_chepaiguanli).performClick();
        CarListActivity a = Robolectric.buildActivity(CarListActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        StandIn.settle();
        RecyclerView rv = a.findViewById(R.id.rc_carList);
        // Both plates are listed, in the order they were bound.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("粤B10001", plateText(a));
        assertEquals("大众 朗逸 白色", ((TextView) card(a, 0, R.id.txt_brand_name)).getText().toString());

        // The first tap makes the plate the default: a toast, the saved DEFAULT_PLATE_NUMBER and
        // the visible tag. The second tap clears it back to an empty string.
        card(a, 0, R.id.switch_is_default).performClick();
        StandIn.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("粤B10001", SharePreferenceUtil.readString(a, "DEFAULT_PLATE_NUMBER"));
        assertEquals(View.VISIBLE, card(a, 0, R.id.tv_default_car_plate_tag).getVisibility());
        card(a, 0, R.id.switch_is_default).performClick();
        StandIn.settle();
        assertEquals("取消默认车牌成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharePreferenceUtil.readString(a, "DEFAULT_PLATE_NUMBER"));

        // Auto-pay toggles the same way; only the toast and the switch state are checked.
        card(a, 0, R.id.switch_is_auto_pay).performClick();
        StandIn.settle();
        assertEquals("设置自动支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((Switch) card(a, 0, R.id.switch_is_auto_pay)).isChecked());
        card(a, 0, R.id.switch_is_auto_pay).performClick();
        StandIn.settle();
        assertEquals("取消自动支付成功", ShadowToast.getTextOfLatestToast());

        // Unbinding removes the first card, so the second plate moves up to position 0.
        card(a, 0, R.id.tv_unbind).performClick();
        StandIn.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("粤BD10002", plateText(a));
    }

    @Test
    public void tapReturnsPlateToOrder() {
        member("13910100002", "粤B10003");
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        // When the list is started for a result, tapping a card finishes the list with RESULT_OK
        // and the plate in plateNum.
        CarListActivity.actionStartForResult(order);
        Intent started = shadowOf(order).getNextStartedActivityForResult().intent;
        CarListActivity a = Robolectric.buildActivity(CarListActivity.class, started).setup().get();
        StandIn.settle();
        card(a, 0, R.id.rl_car_info).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("粤B10003", shadowOf(a).getResultIntent().getStringExtra("plateNum"));
    }

    @Test
    public void expiredSessionGoesToLogin() {
        member("13910100003");
        // The saved TOKEN is overwritten after login, so the list loads with a token the server
        // turns down. The screen then toasts, starts LoginActivity and finishes.
        SharePreferenceUtil.write(RuntimeEnvironment.getApplication(), "TOKEN", "stale");
        CarListActivity a = Robolectric.buildActivity(CarListActivity.class).setup().get();
        StandIn.settle();
        assertEquals("未登录或登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
