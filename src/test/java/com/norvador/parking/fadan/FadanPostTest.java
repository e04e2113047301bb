/*
 * Posts a parking request from the map home and the request form, checking what the form sends and
 * how the server matches it to lots. The full path runs from home through the first-post guide
 * dialog, the form, the car list, the chips and the parking-time picker, to submit and the waiting
 * screen. The request code from the waiting screen's intent is then read back through
 * intentOrderInfo and grabbed through FadanRoutes. The other tests cover the preset mode, a
 * parking-time chip chosen after the picker, and the two ways a submit is refused.
 */
package com.norvador.parking.fadan;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.fadan.FadanIndexActivity;
import com.norvador.parking.activity.fadan.FandanLancherActivity;
import com.norvador.parking.dataModel.GetOrderDetailByGrabResponse;
import com.norvador.parking.dataModel.InitialOrderResponse;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.view.FirstFaDanImageShowDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.FadanRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Post a parking request (FadanIndexActivity) from the home map. */
@RunWith(RobolectricTestRunner.class)
public class FadanPostTest {
    @After
    public void close() {
        Fd.closeAll();
    }

    /**
     * The address is sent as the destination, which presetModeAsksFiveHundredMetresAndNoLimits
     * reads back through getParkDestination.
     */
    private static Intent form(String address) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, FadanIndexActivity.class).putExtra("addressName", address)
                .putExtra("currentLatitude", 23.1291).putExtra("currentLongitude", 113.2644);
    }

    @Test
    public void postFromHomeOpensWaitingScreen() {
        UserBean u = Fd.member("13990900001", "粤F90001");
        Application app = RuntimeEnvironment.getApplication();
        // The flag and preference are written and location is granted before the home screen
        // starts; FadanWaitTest prepares the home screen the same way.
        SharePreferenceUtil.write(app, "isF", true);
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("welcome_show", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LancherActivity home = Fd.start(LancherActivity.class, null);
        // The first press shows FirstFaDanImageShowDialog, and its go button opens the form.
        home.findViewById(R.id.img_fadan_first_donghua).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof FirstFaDanImageShowDialog);
        guide.findViewById(R.id.view_tv_first_fadan_go).performClick();
        FadanIndexActivity a = Fd.next(home, FadanIndexActivity.class);
        assertEquals("粤F90001", Fd.text(a, R.id.tv_car_number));
        // Before any markup is chosen, the quote is just the 2.0元 fee.
        assertEquals("2.0元", Fd.text(a, R.id.tv_pay_money));
        assertEquals("奖励¥5，每天3次", Fd.text(a, R.id.tv_jianli));

        // A plate picked from the car list stays through the next quotes and is posted.
        StandIn.api().addPlateNumber(Fd.token(u), u.getmId(), 1, "粤F90011", "", "", "").toBlocking().first();
        // The car list is opened for a result, so its chosen row has to be handed back with
        // receiveResult; adapter position 1 holds the plate added just above.
        a.findViewById(R.id.rl_car_num).performClick();
        Intent carList = shadowOf(a).getNextStartedActivityForResult().intent;
        CarListActivity cars = StandIn.open(CarListActivity.class, carList);
        ((RecyclerView) cars.findViewById(R.id.rc_carList)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_car_info).performClick();
        shadowOf(a).receiveResult(carList, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertEquals("粤F90011", Fd.text(a, R.id.tv_car_number));

        // Custom mode exposes the chips: child 1 of ll_daoda_changku reads 15分钟内 and is sent as
        // arrival time 15.
        a.findViewById(R.id.txt_custom_mode).performClick();
        assertEquals("15分钟内", Fd.text(((ViewGroup) a.findViewById(R.id.ll_daoda_changku)).getChildAt(1)));
        Fd.chip(a, R.id.ll_daoda_changku, 1);
        StandIn.settle();
        Fd.chip(a, R.id.ll_buxing_juli, 2);
        // Chip 2 of the walking row is sent as 1000, chip 2 of the fee row as an end cost of 10,
        // and chip 2 of the markup row as 5.
        Fd.chip(a, R.id.ll_fee_range, 2);
        Fd.chip(a, R.id.ll_jiajia, 2);
        StandIn.settle();
        // The quote is the fee plus the markup: 2.0 + 5 = 7.0元.
        assertEquals("5元", Fd.text(a, R.id.tv_jiajia_money).replace(".0", ""));
        assertEquals("7.0元", Fd.text(a, R.id.tv_pay_money));
        // In the picker, hour row 2 and minute row 1 together give 2小时30分钟, the plan length the
        // server receives.
        a.findViewById(R.id.tv_more_tingche_time).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((ListView) pick.findViewById(R.id.wv_hour)).setItemChecked(2, true);
        ((ListView) pick.findViewById(R.id.wv_time)).setItemChecked(1, true);
        pick.findViewById(R.id.txt_confirm).performClick();
        assertEquals("2小时30分钟", Fd.text(a, R.id.tv_more_tingche_time));

        // Submitting shows 发单成功！ and starts FandanLancherActivity with the new request code under
        // "intentorderCode".
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        assertEquals("发单成功！", ShadowToast.getTextOfLatestToast());
        Intent wait = shadowOf(a).getNextStartedActivity();
        assertEquals(FandanLancherActivity.class.getName(), wait.getComponent().getClassName());
        String code = wait.getStringExtra("intentorderCode");
        InitialOrderResponse it = StandIn.api().intentOrderInfo(Fd.token(u), code).toBlocking().first().getResponsebody();
        // Status 1 is the waiting state, the same value FadanWaitTest checks before its cancel.
        assertEquals(1, it.getStatus());
        assertEquals("2小时30分钟", it.getPlanTimeLength());
        assertEquals(5, it.getPriceMarkup());
        assertEquals("1000", it.getWalkDistance());
        assertEquals("15", it.getArrivalTime());
        assertEquals("粤F90011", it.getPlateNumber());
        assertEquals("10", it.getEndCostScope());
        // 中山纪念堂 (8元/时, 509 m walk) fits; 北京路 (12元/时) does not.
        GetOrderDetailByGrabResponse o = StandIn.api().getOrderDetailByGrab(Fd.token(u), FadanRoutes.grab(code))
                .toBlocking().first().getResponsebody();
        // The lot is matched with a 1000 m walk and a cost cap of 10, and the grabbed order
        // carries the 24.0 the server computes for the 2小时30分钟 plan.
        assertEquals("中山纪念堂停车场", o.getParkName());
        assertEquals(24.0, o.getAmount(), 0.001);

        // A second press, once a request exists, starts the form directly.
        home.findViewById(R.id.img_fadan_first_donghua).performClick();
        assertEquals(FadanIndexActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void presetModeAsksFiveHundredMetresAndNoLimits() {
        UserBean u = Fd.member("13990900002", "粤F90002");
        FadanIndexActivity a = Fd.start(FadanIndexActivity.class, form("东风中路"));
        // Preset mode sends an arrival time of 30 and, with no parking time picked, a plan of 不限.
        assertEquals("30分钟内", Fd.text(a, R.id.tv_daoda_changku)); // what the preset mode sends
        assertEquals("500m内", Fd.text(a, R.id.tv_buxing_juli));
        // Walking chip 2 is clicked here, yet 500 is what reaches the server, so outside custom
        // mode the preset walking distance is what gets posted.
        Fd.chip(a, R.id.ll_buxing_juli, 2);
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        String code = shadowOf(a).getNextStartedActivity().getStringExtra("intentorderCode");
        InitialOrderResponse it = StandIn.api().intentOrderInfo(Fd.token(u), code).toBlocking().first().getResponsebody();
        assertEquals("500", it.getWalkDistance());
        assertEquals("不限", it.getPlanTimeLength());
        assertEquals("30", it.getArrivalTime());
        assertEquals("东风中路", it.getParkDestination());
        // The walking route to 中山纪念堂 is 509 m (straight line 490 m): no lot can take it.
        try {
            // grab throws Backend.Fail when no lot matches, and fail() turns an unexpected success
            // into a test failure.
            FadanRoutes.grab(code);
            fail();
        } catch (Backend.Fail e) {
            assertEquals("没有符合条件的车位", e.getMessage());
        }
    }

    @Test
    public void parkingTimeChipAfterDialogIsPosted() {
        UserBean u = Fd.member("13990900006", "粤F90006");
        FadanIndexActivity a = Fd.start(FadanIndexActivity.class, form("东风中路"));
        a.findViewById(R.id.txt_custom_mode).performClick();
        // The picker sets 2小时30分钟, then chip 1 of ll_tingche_time replaces it: the label reverts
        // to 更多 and 1小时 is what gets posted.
        a.findViewById(R.id.tv_more_tingche_time).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((ListView) pick.findViewById(R.id.wv_hour)).setItemChecked(2, true);
        ((ListView) pick.findViewById(R.id.wv_time)).setItemChecked(1, true);
        pick.findViewById(R.id.txt_confirm).performClick();
        assertEquals("2小时30分钟", Fd.text(a, R.id.tv_more_tingche_time));
        Fd.chip(a, R.id.ll_tingche_time, 1);
        assertEquals("更多", Fd.text(a, R.id.tv_more_tingche_time));
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        String code = shadowOf(a).getNextStartedActivity().getStringExtra("intentorderCode");
        InitialOrderResponse it = StandIn.api().intentOrderInfo(Fd.token(u), code).toBlocking().first().getResponsebody();
        assertEquals("1小时", it.getPlanTimeLength());
    }

    @Test
    public void submitNeedsPlateAndOneWaitingRequest() {
        // This member has no plate, so the car number is empty and submit stops with a toast.
        Fd.member("13990900003", null);
        FadanIndexActivity a = Fd.start(FadanIndexActivity.class, form("东风中路"));
        assertEquals("", Fd.text(a, R.id.tv_car_number));
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择车牌号码", ShadowToast.getTextOfLatestToast());

        UserBean u = Fd.member("13990900004", "粤F90004");
        // A second member already has a request waiting, so the server refuses the new one and no
        // screen is started.
        Fd.post(u, "粤F90004");
        a = Fd.start(FadanIndexActivity.class, form("东风中路"));
        a.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        assertEquals("您已有发单正在等待接单", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
