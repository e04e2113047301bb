/*
 * Top-level balance response: the current total as a float and its month groups of
 * BalanceParentBean, both read-only.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

/**
 * 余额及按月分组的余额明细（balanceList）。
 */
public class BalanceListResponse {
    private float money;
    private ArrayList<BalanceParentBean> list;

    public float getMoney() {
        return money;
    }

    public ArrayList<BalanceParentBean> getList() {
        return list;
    }
}
