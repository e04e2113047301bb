/*
 * One ongoing order: its code and int status, the park code and product code it belongs to, and an
 * int total. All values are read through getters only.
 */
package com.norvador.parking.dataModel;

/**
 * 进行中的平台订单（v2 getOrderIng）。
 */
public class OrderIngResponse {
    private int total;
    private int orderStatus;
    private String orderCode;
    private String parkCode;
    private String productCode;

    public int getTotal() {
        return total;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getProductCode() {
        return productCode;
    }
}
