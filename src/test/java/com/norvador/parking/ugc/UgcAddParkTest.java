/*
 * Drives the add-lot form from start to finish under Robolectric. form() logs a member in at a
 * fixed position, opens the map screen and follows its 新建 button into the form. pick() and
 * confirm() carry the map picker's result back into the form, and type() writes a field and then
 * settles. The tests check the three-step report and its rewards in the server's rows, the form's
 * checks in the order they fire, and the district check the picker makes by itself.
 */
package com.norvador.parking.ugc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.ugc.UgcAddParkActivity;
import com.norvador.parking.activity.ugc.UgcDituChoseActivity;
import com.norvador.parking.activity.ugc.UgcMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a new lot in three steps, with the map pick and the checks of the form. */
@RunWith(RobolectricTestRunner.class)
public class UgcAddParkTest {
    @After
    public void tearDown() {
        Ugc.reset();
    }

    /** The form as the map's 新建 button opens it, for a member logged in at 瑞金医院 (黄浦区). */
    static UgcAddParkActivity form(String phone) {
        // The position and district are set before the map screen is built, because later asserts
        // depend on them: the form prefills 上海市黄浦区 from the district, and the picker fills in
        // 瑞金二路197号 as its address.
        Ugc.at(31.2110, 121.4670, "黄浦区", "瑞金二路197号");
        StandIn.login(phone);
        UgcMainActivity main = Robolectric.buildActivity(UgcMainActivity.class).setup().get();
        StandIn.settle();
        main.findViewById(R.id.btn_xinjian).performClick();
        // The form is built from the intent the 新建 button actually fired, so any extras the map
        // screen puts on it reach the form.
        UgcAddParkActivity a = Robolectric.buildActivity(UgcAddParkActivity.class, Ugc.next(main)).setup().get();
        StandIn.settle();
        return a;
    }

    /** Picks the spinner's district (index in the server's list, after the blank first entry). */
    static void district(Activity a, int index) {
        ((MaterialSpinner) a.findViewById(R.id.msi_spinner)).getListView().performItemClick(null, index, 0);
    }

    /** Opens the map picker from step 1, lets it settle (optionally after moving the map), confirms. */
    static UgcDituChoseActivity pick(UgcAddParkActivity a) {
        a.findViewById(R.id.ugc_get_location).performClick();
        Intent open = Ugc.next(a);
        // If the location button was refused, for example because no district was chosen, nothing
        // opened and this check fails straight away.
        assertEquals(UgcDituChoseActivity.class.getName(), open.getComponent().getClassName());
        UgcDituChoseActivity d = Robolectric.buildActivity(UgcDituChoseActivity.class, open).setup().get();
        StandIn.settle();
        return d;
    }

    /**
     * Confirms in the picker and passes its result code and intent to the form through
     * receiveResult, because Robolectric has no activity stack to deliver the result by itself.
     * The picker must come from pick() on the same form.
     */
    static void confirm(UgcAddParkActivity a, UgcDituChoseActivity d) {
        d.findViewById(R.id.btn_ditu_confirm).performClick();
        // A picker that refuses its address stays open, so this assert stops the caller before an
        // empty result is passed on.
        assertTrue(d.isFinishing());
        shadowOf(a).receiveResult(d.getIntent(), shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        StandIn.settle();
    }

    /**
     * Settles after setText, so any work the text change starts has finished before the next
     * click.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        StandIn.settle();
    }

    @Test
    public void reportNewLotInThreeSteps() throws Exception {
        UgcAddParkActivity a = form("13900014102");
        type(a, R.id.edit_area_name, "瑞金");
        // The duplicate check accepts a partial name: 瑞金 brings up the seeded lot 瑞金二路停车场 as the
        // first entry in the list.
        a.findViewById(R.id.btn_check_repeat).performClick();
        StandIn.settle();
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("瑞金二路停车场", ((TextView) ((ViewGroup) check.findViewById(R.id.ll_parkname_list)).getChildAt(0)).getText().toString());
        check.findViewById(R.id.txt_confirm).performClick();
        // This full name is the one later looked up in ugcEntries to find the new lot's code.
        type(a, R.id.edit_area_name, "瑞金医院东门停车场");

        // Index 0 is 黄浦区. Choosing it prefills the address with the city and district, and the map
        // pick then appends the street given to Ugc.at.
        district(a, 0);
        assertEquals("上海市黄浦区", Ugc.text(a, R.id.edit_address));
        confirm(a, pick(a));
        assertEquals("上海市黄浦区瑞金二路197号", Ugc.text(a, R.id.edit_address));

        // btn_next moves from step 1 to step 2 (price, free info, type tags), and its second click
        // moves to step 3 (entrance, info, nearby reason).
        a.findViewById(R.id.btn_next).performClick();
        type(a, R.id.edit_price, "6元/小时");
        type(a, R.id.edit_free_info, "就医凭单减免");
        ViewGroup types = a.findViewById(R.id.flow_list);
        assertEquals(4, types.getChildCount());
        types.getChildAt(0).performClick(); // the first tag is a type too
        a.findViewById(R.id.btn_next).performClick();
        type(a, R.id.edit_cl_address, "瑞金二路入口");
        type(a, R.id.edit_info, "扫码支付");
        // The hospital's distance reads 0m because the member's position is the hospital's own
        // coordinates given to Ugc.at.
        a.findViewById(R.id.tv_yiyuan_fujin).performClick();
        StandIn.settle();
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_tuijian)).getChildAt(0);
        assertEquals("瑞金医院", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("0m", ((TextView) row.getChildAt(1)).getText().toString());
        row.getChildAt(0).performClick();

        // A new report pays 20 炫豆 and 1.00元. The reward dialog shows both, and the users row is
        // checked against the same numbers below.
        a.findViewById(R.id.btn_go).performClick();
        StandIn.settle();
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("炫豆+20", ((TextView) ok.findViewById(R.id.txt_xd)).getText().toString());
        assertEquals("余额+1.00元", ((TextView) ok.findViewById(R.id.txt_ye)).getText().toString());
        ok.findViewById(R.id.txt_finished).performClick();
        assertTrue(a.isFinishing());

        // All the entries share ugcParkcode. The title entry gives the code, the code finds the
        // lot row, and the type and reason entries must carry the same code.
        JsonObject title = Ugc.row("ugcEntries", "entryContext", "瑞金医院东门停车场");
        String code = title.get("ugcParkcode").getAsString();
        JsonObject park = Ugc.row("ugcParks", "ugcParkCode", code);
        assertEquals(31.2110, park.get("latitude").getAsDouble(), 0.001);
        assertEquals(code, Ugc.row("ugcEntries", "entryContext", "地面停车场").get("ugcParkcode").getAsString());
        // The reason is stored as 医院附近： followed by the hospital's name, and its qzStatus is
        // pinned to 3.
        assertEquals(3, Ugc.row("ugcEntries", "entryContext", "医院附近：瑞金医院").get("qzStatus").getAsInt());
        JsonObject u = Ugc.row("users", "mobile", "13900014102");
        assertEquals(20, u.get("welfare").getAsInt());
        assertEquals(1.0, u.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void formChecks() {
        UgcAddParkActivity a = form("13900014103");
        a.findViewById(R.id.ugc_get_location).performClick();
        assertEquals("行政区不能为空", Ugc.alert());
        a.findViewById(R.id.btn_check_repeat).performClick();
        assertEquals("停车场名不能为空", Ugc.alert());
        type(a, R.id.edit_area_name, "瑞金二路停车场");
        a.findViewById(R.id.btn_go).performClick();
        assertEquals("停车场地址不能为空", Ugc.alert());

        district(a, 0);
        confirm(a, pick(a));
        // Overwriting the picked address with one in 徐汇区 makes submit fail the district match,
        // even though a district and coordinates are already set.
        type(a, R.id.edit_address, "上海市徐汇区宜山路600号");
        a.findViewById(R.id.btn_go).performClick();
        assertEquals("当前地址必须是在黄浦区内", Ugc.alert());
        type(a, R.id.edit_address, "上海市黄浦区瑞金二路197号");
        a.findViewById(R.id.btn_go).performClick();
        StandIn.settle();
        // With the seeded lot's name at the seeded address, submit is refused as a lot already
        // reported.
        assertEquals("该停车场已被上报", Ugc.alert());

        a.findViewById(R.id.btn_check_repeat).performClick();
        StandIn.settle();
        // Closing the duplicate dialog with txt_close, rather than txt_confirm as in the first
        // test, finishes the whole form.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickLocationOnMap() {
        UgcAddParkActivity a = form("13900014104");
        // Index 1 is 徐汇区. The picker gets it as areaName and checks its own address against it, so
        // the default address in 黄浦区 is refused and the picker stays open.
        district(a, 1);
        UgcDituChoseActivity d = pick(a);
        assertEquals("徐汇区", d.getIntent().getStringExtra("areaName"));
        assertEquals("上海市黄浦区瑞金二路197号", Ugc.text(d, R.id.edit_ditu_address));
        d.findViewById(R.id.btn_ditu_confirm).performClick();
        assertEquals("当前地址必须是在徐汇区内", Ugc.alert());
        assertFalse(d.isFinishing());

        AMap map = ((MapView) d.findViewById(R.id.mv_mapview)).getMap();
        // Moving the camera works out the address again from the new centre. At 31.1980, 121.4540
        // the address falls in 徐汇区, so confirm now succeeds.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.1980, 121.4540), 17));
        StandIn.settle();
        assertEquals("上海市徐汇区枫林路180号", Ugc.text(d, R.id.edit_ditu_address));
        confirm(a, d);
        // The result intent carries the district and coordinates, and the form copies the address
        // into its own field.
        Intent r = shadowOf(d).getResultIntent();
        assertEquals("徐汇区", r.getStringExtra("currentDistrict"));
        assertEquals(31.1980, r.getDoubleExtra("currentLatitude", 0), 0.001);
        assertEquals("上海市徐汇区枫林路180号", Ugc.text(a, R.id.edit_address));
    }
}
