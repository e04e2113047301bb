/*
 * Tests the detail page of a reported lot. open() reaches it the way a member would, through the
 * map marker and its card. submit() sends an open field dialog, then reads and closes the reward
 * dialog. Claims on price, type, address and nearby reason are traced through the dialog's checks,
 * the page text, the server's rows and the member's running total of 炫豆.
 */
package com.norvador.parking.ugc;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.activity.ugc.UgcParkDetailActivity;
import com.norvador.parking.activity.ugc.UgcTopActivity;
import com.norvador.parking.view.UgcSuccessDialog;
import com.norvador.parking.view.UgcUpdateParkDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Claim fields of a reported lot (free text, type, nearby-hospital reason), the checks, the ranking link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class UgcParkDetailTest {
    @After
    public void tearDown() {
        Ugc.reset();
    }

    /** The lot's page as the map's card opens it, for a member logged in near 瑞金医院. */
    private static UgcParkDetailActivity open(String phone, String code) {
        Ugc.at(31.2110, 121.4670, "黄浦区", "瑞金二路197号");
        StandIn.login(phone);
        UgcMainActivity main = Robolectric.buildActivity(UgcMainActivity.class).setup().get();
        StandIn.settle();
        AMap map = ((MapView) main.findViewById(R.id.mv_mapview)).getMap();
        // The marker is found by code, so the lot must be among those the map loaded around the
        // position given to Ugc.at.
        map.performMarkerClick(Ugc.marker(map, code));
        StandIn.settle();
        main.findViewById(R.id.btn_go).performClick();
        UgcParkDetailActivity d = Robolectric.buildActivity(UgcParkDetailActivity.class, Ugc.next(main)).setup().get();
        StandIn.settle();
        return d;
    }

    /** Submits the open field dialog with the button given; returns the reward dialog's 炫豆 text, closing it. */
    private static String submit(Dialog edit, int button) {
        edit.findViewById(button).performClick();
        StandIn.settle();
        Dialog ok = Ugc.dialog(UgcSuccessDialog.class);
        String xd = ((TextView) ok.findViewById(R.id.txt_xd)).getText().toString();
        // A claim pays 炫豆 only: the balance row stays hidden, unlike the reward for a new report.
        assertEquals(View.GONE, ok.findViewById(R.id.ll_ye).getVisibility());
        ok.findViewById(R.id.txt_finished).performClick();
        StandIn.settle();
        return xd;
    }

    @Test
    public void claimFieldsOfReportedLot() throws Exception {
        UgcParkDetailActivity d = open("13900014105", "UGC0003");
        assertEquals("瑞金二路停车场", Ugc.text(d, R.id.txt_1));
        assertEquals("5元/小时", Ugc.text(d, R.id.txt_4));
        assertEquals("抢占赢取更多", Ugc.text(d, R.id.txt_7));

        // btn_4 edits the price, and its dialog opens prefilled with the current value. An emptied
        // value is refused before any request is sent.
        d.findViewById(R.id.btn_4).performClick();
        Dialog edit = Ugc.dialog(UgcUpdateParkDialog.class);
        EditText value = edit.findViewById(R.id.edit_value);
        assertEquals("5元/小时", value.getText().toString());
        value.setText("");
        edit.findViewById(R.id.btn_go).performClick();
        assertEquals("内容不能为空", Ugc.alert());
        value.setText("4元/小时");
        // A price claim pays 5 炫豆. The old entry's status becomes 5 and the new entry's qzStatus
        // is 1.
        assertEquals("炫豆+5", submit(edit, R.id.btn_go));
        assertEquals("4元/小时", Ugc.text(d, R.id.txt_4));
        assertEquals(5, Ugc.row("ugcEntries", "entryContext", "5元/小时").get("status").getAsInt());
        assertEquals(1, Ugc.row("ugcEntries", "entryContext", "4元/小时").get("qzStatus").getAsInt());

        d.findViewById(R.id.btn_7).performClick();
        edit = Ugc.dialog(UgcUpdateParkDialog.class);
        // Settles before choosing so the type tags are in the dialog. Tag index 1 is 地下停车场.
        StandIn.settle();
        ((ViewGroup) edit.findViewById(R.id.flow_list)).getChildAt(1).performClick();
        submit(edit, R.id.btn_go);
        assertEquals("地下停车场", Ugc.text(d, R.id.txt_7));

        d.findViewById(R.id.btn_2).performClick();
        edit = Ugc.dialog(UgcUpdateParkDialog.class);
        StandIn.settle();
        // The address dialog opens empty and refuses to submit. It is closed unsent, so it earns
        // nothing.
        edit.findViewById(R.id.btn_go).performClick();
        assertEquals("停车场地址不能为空", Ugc.alert());
        edit.findViewById(R.id.iv_close).performClick();

        // The reason claim has its own confirm button, which only appears once a hospital is
        // chosen.
        d.findViewById(R.id.btn_6).performClick();
        edit = Ugc.dialog(UgcUpdateParkDialog.class);
        edit.findViewById(R.id.tv_yiyuan_fujin).performClick();
        StandIn.settle();
        ViewGroup row = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.ll_tuijian)).getChildAt(0);
        assertEquals("瑞金医院", ((TextView) row.getChildAt(0)).getText().toString());
        row.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_tuijian_confirm).getVisibility());
        submit(edit, R.id.btn_tuijian_confirm);
        assertEquals("医院附近：瑞金医院", Ugc.text(d, R.id.txt_6));
        JsonObject u = Ugc.row("users", "mobile", "13900014105");
        // 15 is three claims of 5 each: price, type and reason. The closed address dialog adds
        // nothing.
        assertEquals(15, u.get("welfare").getAsInt());

        d.findViewById(R.id.img_user_1).performClick();
        assertEquals(UgcTopActivity.class.getName(), Ugc.next(d).getComponent().getClassName());
    }

    @Test
    public void adoptedFieldHasNoClaimButton() {
        // UGC0002's title is already adopted. Its btn_1 is hidden and cn_1 is shown instead, while
        // the price can still be claimed.
        UgcParkDetailActivity d = open("13900014108", "UGC0002");
        assertEquals("外滩观光停车场", Ugc.text(d, R.id.txt_1));
        assertEquals(View.GONE, d.findViewById(R.id.btn_1).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.cn_1).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_4).getVisibility());
    }
}
