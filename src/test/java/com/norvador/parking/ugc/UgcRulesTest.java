/*
 * Calls the StandIn API directly, without any screens, to pin down the server replies the UGC
 * screens depend on. Each request blocks until its first emission. Everything runs in one test
 * because the later claims depend on the login and on the earlier claims.
 */
package com.norvador.parking.ugc;

import com.norvador.parking.StandIn;
import com.norvador.parking.dataModel.ReasonList;
import com.norvador.parking.dataModel.SearchUgcParkResponse;
import com.norvador.parking.dataModel.UgcParkDetailRequest;
import com.norvador.parking.netdata.BaseApiService;
import com.norvador.parking.util.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The stand-in's UGC rules the screens rest on: login, unknown lot, adopted fields, empty input, name search. */
@RunWith(RobolectricTestRunner.class)
public class UgcRulesTest {
    @Test
    public void serverRules() {
        StandIn.start();
        BaseApiService api = StandIn.api();
        // A request with 0_ as its auth string gets return code 0050 instead of the lot.
        assertEquals("0050", api.queryUgcPark("0_", "UGC0001").toBlocking().first().getReturncode());
        UserBean u = StandIn.login("13900014107");
        String t = u.getmId() + "_" + u.getToken();
        assertEquals("停车场不存在", api.queryUgcPark(t, "UGC9999").toBlocking().first().getReturnmsg());
        assertEquals("该内容已被采纳，不能抢占", api.qzEntry(t, "UGC0002", "title", "新名字", 0, 0).toBlocking().first().getReturnmsg());
        // The first context claim on UGC0001 pays 5. A second claim by the same member is refused
        // because they already hold the field.
        assertEquals(5, api.qzEntry(t, "UGC0001", "context", "凭票减免", 0, 0).toBlocking().first().getResponsebody().getWelfareNum());
        assertEquals("该内容已由您占领", api.qzEntry(t, "UGC0001", "context", "凭票全免", 0, 0).toBlocking().first().getReturnmsg());
        // A reason claim with an empty ReasonList is refused.
        assertEquals("请选择推荐理由", api.qzEntry(t, "UGC0001", "reason", "", 0, 0, new ReasonList()).toBlocking().first().getReturnmsg());

        UgcParkDetailRequest r = new UgcParkDetailRequest();
        r.setAddress("上海市黄浦区人民大道200号");
        r.setLatitude(31.23);
        r.setLongitude(121.47);
        // An address and coordinates alone are not enough: the name check still fires.
        assertEquals("停车场名不能为空", api.createUgcPark(t, r).toBlocking().first().getReturnmsg());

        // With 1 and 2 as the last arguments, a word found in the seeded lot names returns exactly
        // 2 entries. A name that matches nothing returns an empty list, not null.
        List<SearchUgcParkResponse> found = api.searchUgcPark("停车场", 1, 2).toBlocking().first().getResponsebody();
        assertEquals(2, found.size());
        assertEquals(0, api.searchUgcPark("虹口足球场", 1, 3).toBlocking().first().getResponsebody().size());
    }
}
