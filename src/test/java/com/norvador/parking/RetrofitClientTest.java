/*
 * Makes real calls through RetrofitClient's API to the server that StandIn.start launches,
 * blocking on the Rx observable. The same endpoint must return "0000" with a version number for
 * platform "android", and "0001" for "ios9".
 */
package com.norvador.parking;

import com.norvador.parking.dataModel.AppVersionGetDetailResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    @Test
    public void apiCallReachesTheStandInThroughTheClient() {
        StandIn.start();
        RetrofitBaseBean<AppVersionGetDetailResponse> r = StandIn.api().appVersionGetDetail("android", "1.0").toBlocking().first();
        assertEquals("0000", r.getReturncode());
        assertNotNull(r.getResponsebody().getVersionNo());
        assertEquals("0001", StandIn.api().appVersionGetDetail("ios9", "1.0").toBlocking().first().getReturncode());
    }
}
