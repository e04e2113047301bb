/*
 * One line of an order's payment breakdown: a method name and the float amount actually paid by
 * that method.
 */
package com.norvador.parking.dataModel;

/**
 * 订单支付明细的一项（paymentMethod 为支付方式名称）。
 */
public class ResponPayDetail {
    private String paymentMethod;
    private float actualAmount;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public float getActualAmount() {
        return actualAmount;
    }
}
