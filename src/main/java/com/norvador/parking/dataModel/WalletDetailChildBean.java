/*
 * One ledger line: cause, order number, a long createTime and a signed double money. Test money <
 * 0 to separate negative lines from positive ones.
 */
package com.norvador.parking.dataModel;

/**
 * 炫豆明细的一条；money 带正负号。
 */
public class WalletDetailChildBean {
    private String cause;
    private String orderNo;
    private long createTime;
    private double money;

    public String getCause() {
        return cause;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }
}
