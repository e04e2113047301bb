/*
 * Read-only holder of a total, an order status and an order code; nothing in the class itself
 * assigns these fields.
 */
package com.norvador.parking.dataModel;

/**
 * 进行中的发单订单。
 */
public class GetOrderIngV2Response {
    private int total;
    private int orderStatus;
    private String orderCode;

    public int getTotal() {
        return total;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
