/*
 * Coupon with float deductMoney and meetPrice, a title, a start and end pair of longs, and two
 * String lists, orderProductTypeName and orderParkCode, all read through getters.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 兑换得到的优惠券（bindingCoupon）。
 */
public class YHQinfoBean {
    private float deductMoney;
    private float meetPrice;
    private String title;
    /**
     * These names end in TimeStamp, while LoginYHQbean uses validStartTime and validEndTime, so
     * code that reads one coupon type by field name won't work for the other.
     */
    private long validStartTimeStamp;
    private long validEndTimeStamp;
    private List<String> orderProductTypeName;
    private List<String> orderParkCode;

    public float getDeductMoney() {
        return deductMoney;
    }

    public float getMeetPrice() {
        return meetPrice;
    }

    public String getTitle() {
        return title;
    }

    public long getValidStartTimeStamp() {
        return validStartTimeStamp;
    }

    public long getValidEndTimeStamp() {
        return validEndTimeStamp;
    }

    public List<String> getOrderProductTypeName() {
        return orderProductTypeName;
    }

    public List<String> getOrderParkCode() {
        return orderParkCode;
    }
}
