/*
 * Read-only coupon group: a total count held apart from its CouponBean list.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 某一类优惠券的数量和列表。
 */
public class GetCouponsTotal {
    private int total;
    private List<CouponBean> list;

    public int getTotal() {
        return total;
    }

    public List<CouponBean> getList() {
        return list;
    }
}
