/*
 * Groups CashListChildBean withdrawal entries under a month label; both are returned as held.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 提现记录的一个月份分组。
 */
public class CashListParentBean {
    private String monthName;
    private List<CashListChildBean> list;

    public String getMonthName() {
        return monthName;
    }

    public List<CashListChildBean> getList() {
        return list;
    }
}
