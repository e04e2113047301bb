/*
 * One page of orders, each a GetOrderBean, returned as held.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 分页订单列表（v2 getOrderList）。
 */
public class GetOrderBaseBean {
    private List<GetOrderBean> list;

    public List<GetOrderBean> getList() {
        return list;
    }
}
