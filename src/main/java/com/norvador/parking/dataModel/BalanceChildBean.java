/*
 * Read-only entry in a month group of BalanceParentBean, holding the reason, creation time, amount
 * and status of one balance change.
 */
package com.norvador.parking.dataModel;

/**
 * 余额明细的一条；money 带正负号，status 1 为进行中。
 */
public class BalanceChildBean {
    private String cause;
    private String createTime;
    private double money;
    private int status;

    public String getCause() {
        return cause;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }
}
