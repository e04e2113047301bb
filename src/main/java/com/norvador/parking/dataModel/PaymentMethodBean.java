/*
 * Pairs a numeric payment id with its display name; getters only.
 */
package com.norvador.parking.dataModel;

/**
 * 一种支付方式：payId 和名称。
 */
public class PaymentMethodBean {
    private int payId;
    private String paymentMethod;

    public int getPayId() {
        return payId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
