/*
 * Order result: order code, int payment method, a date string and the parameter bundle in map.
 * Check map for null before reading any parameter from it.
 */
package com.norvador.parking.dataModel;

/**
 * 下单结果；map 为空表示无需第三方支付。
 */
public class SaveOrderResponse {
    private String orderCode;
    private int paymentMethod;
    private SaveOrderDataBean map;
    private String date;

    public String getOrderCode() {
        return orderCode;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public SaveOrderDataBean getMap() {
        return map;
    }

    public String getDate() {
        return date;
    }
}
