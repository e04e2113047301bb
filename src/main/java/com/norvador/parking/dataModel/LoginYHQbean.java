/*
 * Coupon with a float deductMoney and a validity window held as two long millisecond values. To
 * check whether it is current, compare System.currentTimeMillis() against both ends.
 */
package com.norvador.parking.dataModel;

/**
 * 新会员获得的优惠券；有效期为毫秒时间戳。
 */
public class LoginYHQbean {
    private float deductMoney;
    private String title;
    private long validStartTime;
    private long validEndTime;

    public float getDeductMoney() {
        return deductMoney;
    }

    public String getTitle() {
        return title;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }
}
