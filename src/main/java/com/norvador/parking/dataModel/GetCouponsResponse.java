/*
 * Splits a coupon query result into three GetCouponsTotal slots, ygq, wsy and ysy, each stored and
 * read through its own getter and setter with no link between them. The sample in the class
 * comment fills only ygq with a list of coupon records and shows the other two as null, so a
 * caller has to null-check each slot before reading it.
 */
package com.norvador.parking.dataModel;

public class GetCouponsResponse {
    /**
     * ygq : {"list":[{"couponNo":"QW36N20191011084218","couponType":3,"couponTypeName":"抵用券","describe":"每天01:00-23:58有效","discount":16,"orderParkCode":[601174041],"orderProductType":[1],"validEndTime":"2019-10-31 08:45:02","validStartTime":"2019-10-10 08:42:18","deductMoney":93},{"couponNo":"SE0JP20191011110153","couponType":1,"couponTypeName":"满减券","describe":"每天18:00-18:59无效","discount":16,"meetPrice":20,"orderParkCode":[601174041],"orderProductType":[1,2],"validEndTime":"2019-11-30 14:14:31","validStartTime":"2019-10-11 11:01:53","deductMoney":11},{"couponNo":"Q9XRV20191014002452","couponType":1,"couponTypeName":"满减券","orderParkCode":[601174041],"orderProductType":[2],"validEndTime":"2029-10-02 18:03:27","validStartTime":"2019-10-14 00:24:52","deductMoney":11},{"couponNo":"QINJT2019101408281410","couponType":3,"couponTypeName":"抵用券","orderParkCode":[601174041],"orderProductType":[1,2],"validEndTime":"2021-10-14 08:27:52","validStartTime":"2019-10-14 08:28:14","deductMoney":222}]}
     * wsy : null
     * ysy : null
     */

    private GetCouponsTotal ygq;
    /**
     * Starts null and stays null unless setWsy runs; ysy follows the same rule.
     */
    private GetCouponsTotal wsy;
    private GetCouponsTotal ysy;

    public GetCouponsTotal getYgq() {
        return ygq;
    }

    public void setYgq(GetCouponsTotal ygq) {
        this.ygq = ygq;
    }

    public GetCouponsTotal getWsy() {
        return wsy;
    }

    public void setWsy(GetCouponsTotal wsy) {
        this.wsy = wsy;
    }

    public GetCouponsTotal getYsy() {
        return ysy;
    }

    public void setYsy(GetCouponsTotal ysy) {
        this.ysy = ysy;
    }
}
