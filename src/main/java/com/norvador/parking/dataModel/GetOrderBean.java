/*
 * Read-only order-list entry combining status codes, the receivable amount, park and product
 * details, a location and planned times, all filled from the response.
 */
package com.norvador.parking.dataModel;

/**
 * 订单列表的一项。planEnterTime/planOutTime 为 yyyy-MM-dd HH:mm。
 */
public class GetOrderBean {
    private String orderCode;
    /**
     * Type, status, business, payment, refund and button fields are int codes with no meanings
     * defined here; callers compare them to numbers.
     */
    private int orderType;
    private int orderStatus;
    private int businessType;
    private int paymentStatus;
    private int refundStatus;
    private int orderButton;
    private int dayNum;
    /**
     * The receivable amount is a float, while the coordinates below are doubles.
     */
    private float receivableAmount;
    private String parkCode;
    private String parkName;
    private String productName;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * Planned times stay as text; callers must parse them with the pattern above before doing any
     * arithmetic.
     */
    private String planEnterTime;
    private String planOutTime;
    /**
     * Duration text taken from the server; it is not computed from the planned times here.
     */
    private String planTimeLength;
    private String createTime;
    /**
     * Park phone number kept as text, so leading zeros and separators are preserved.
     */
    private String contactParkNumber;

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getOrderButton() {
        return orderButton;
    }

    public int getDayNum() {
        return dayNum;
    }

    public float getReceivableAmount() {
        return receivableAmount;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getProductName() {
        return productName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlanEnterTime() {
        return planEnterTime;
    }

    public String getPlanOutTime() {
        return planOutTime;
    }

    public String getPlanTimeLength() {
        return planTimeLength;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContactParkNumber() {
        return contactParkNumber;
    }
}
