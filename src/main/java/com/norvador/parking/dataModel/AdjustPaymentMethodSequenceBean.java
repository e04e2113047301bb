/*
 * Payment id and position pair with setters only; callers fill it and serialize it into the info
 * parameter to reorder payment methods.
 */
package com.norvador.parking.dataModel;

/**
 * 支付方式排序的一项，序列化为 info 参数：{payId, orderNum}。
 */
public class AdjustPaymentMethodSequenceBean {
    private int payId;
    private int orderNum;

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
