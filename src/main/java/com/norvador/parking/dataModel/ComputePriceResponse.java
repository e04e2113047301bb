/*
 * Result of a price computation: service price, advance and preferential amounts, a coupon number,
 * an info message, one nested OrderConfig entry, and an untyped productAgreement. All fields are
 * stored as given, with no arithmetic between them.
 */
package com.norvador.parking.dataModel;

public class ComputePriceResponse {
    private float servicePrice;
    private float advanceAmount;
    private OrderConfig config;
    private String info;
    /**
     * preferentialAmount is a float stored apart from couponNo. No coupon check or discount
     * calculation happens here.
     */
    private float preferentialAmount;
    /**
     * couponNo stays null when no coupon number has been set.
     */
    private String couponNo;
    /**
     * productAgreement is typed Object, so callers must check its runtime type before casting. Its
     * content depends only on what was set.
     */
    private Object productAgreement;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public float getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(float preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public float getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(float servicePrice) {
        this.servicePrice = servicePrice;
    }

    public float getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(float advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public OrderConfig getConfig() {
        return config;
    }

    public void setConfig(OrderConfig config) {
        this.config = config;
    }

    public Object getProductAgreement() {
        return productAgreement;
    }

    public void setProductAgreement(Object productAgreement) {
        this.productAgreement = productAgreement;
    }

    /**
     * OrderConfig is a non-static inner class, so each instance carries a hidden reference to an
     * enclosing ComputePriceResponse. Code outside needs outer.new OrderConfig(), and reflective
     * creation must account for that outer reference.
     */
    public class OrderConfig {
        /**
         * enum_key and enum_value are plain strings, and nothing restricts them to a fixed set of
         * values.
         */
        private String enum_key;
        private String enum_value;
        private String describe;

        public String getEnum_key() {
            return enum_key;
        }

        public void setEnum_key(String enum_key) {
            this.enum_key = enum_key;
        }

        public String getEnum_value() {
            return enum_value;
        }

        public void setEnum_value(String enum_value) {
            this.enum_value = enum_value;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
