/*
 * Groups BalanceChildBean entries under a month label; both are returned as held.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 余额明细的一个月份分组。
 */
public class BalanceParentBean {
    private String monthName;
    private List<BalanceChildBean> list;

    public String getMonthName() {
        return monthName;
    }

    public List<BalanceChildBean> getList() {
        return list;
    }
}
