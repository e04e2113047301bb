/*
 * Outgoing request body filled through setters. Only paymentMethod has a getter, so the other
 * values are read back only when the object is serialized. Any field that is never set keeps its
 * Java default, 0 or null.
 */
package com.norvador.parking.dataModel;

/**
 * 商品售卖下单支付请求体（orderPayment，JSON）。
 */
public class SPSMzhifuBean {
    /**
     * amountFlag is a double while douFlag is an int, so only amountFlag can hold a fractional
     * value.
     */
    private double amountFlag;
    private int douFlag;
    private String people;
    private String phone;
    private String productCode;
    private String productImage;
    private String productName;
    private String productRemark;
    private int storeId;
    private int paymentMethod;
    /**
     * The access token travels inside the body, so each request must call setAccesstoken before it
     * is sent.
     */
    private String accesstoken;

    public void setAmountFlag(double amountFlag) {
        this.amountFlag = amountFlag;
    }

    public void setDouFlag(int douFlag) {
        this.douFlag = douFlag;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }
}
