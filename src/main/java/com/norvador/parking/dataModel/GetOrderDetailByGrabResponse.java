/*
 * Holds the details of one order as flat fields: codes, plate and phone, planned times, park and
 * product, and a set of money amounts, each read and replaced through a plain getter and setter.
 * Nothing here computes one field from another, so the payable amount and the amounts that feed it
 * can disagree if they are set inconsistently. Times and durations are kept as strings, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.norvador.parking.dataModel;

public class GetOrderDetailByGrabResponse {
    private String orderCode; //订单号
    /**
     * These three type and status codes are ints whose values are not defined here; an unset one
     * reads 0, the same as a real code 0.
     */
    private int businessType; // 业务类型
    private int orderType; //订单类型
    private int orderStatus; // 订单状态
    private String plateNumber; // 车牌号
    private String contactTelephone; // 联系电话
    private String planEnterTime; // 计划入场时间
    private String planTimeLength; // 计划停车时长
    private String parkCode; // 车场编号
    private String parkName; // 车场名称
    private String productCode; // 产品编号
    /**
     * Money is held in double, which cannot store most decimal fractions exactly; 0.1 + 0.2 sums
     * to 0.30000000000000004, so round these when comparing or displaying them.
     */
    private double amount; // 产品原价(总金额)
    private double servicePrice; // 服务价格
    /**
     * Held as int while the other amounts are double, so a caller must round or cut a fractional
     * markup before setPriceMarkup accepts it.
     */
    private int priceMarkup; // 加价价格
    private double preferentialAmount; // 优惠金额
    private String couponNo; // 优惠券编号
    private double welfareAmount; // 福利金抵扣额
    /**
     * Stored apart from welfareAmount; neither accessor reads or updates the other.
     */
    private double welfareOrderAmount;
    /**
     * A plain stored value: changing amount or preferentialAmount later leaves it as it was, so it
     * has to be set again in the same step.
     */
    private double receivableAmount; //  应付金额
    private String info; // 拼车数量描述
    private String parkTime; // 服务时长


    /**
     * Returns the stored string, or null if it was never set; every getter below likewise returns
     * its field with no defaulting.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public String getPlanEnterTime() {
        return planEnterTime;
    }

    public void setPlanEnterTime(String planEnterTime) {
        this.planEnterTime = planEnterTime;
    }

    public String getPlanTimeLength() {
        return planTimeLength;
    }

    public void setPlanTimeLength(String planTimeLength) {
        this.planTimeLength = planTimeLength;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public int getPriceMarkup() {
        return priceMarkup;
    }

    public void setPriceMarkup(int priceMarkup) {
        this.priceMarkup = priceMarkup;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public double getWelfareAmount() {
        return welfareAmount;
    }

    public void setWelfareAmount(double welfareAmount) {
        this.welfareAmount = welfareAmount;
    }

    public double getWelfareOrderAmount() {
        return welfareOrderAmount;
    }

    public void setWelfareOrderAmount(double welfareOrderAmount) {
        this.welfareOrderAmount = welfareOrderAmount;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getParkTime() {
        return parkTime;
    }

    public void setParkTime(String parkTime) {
        this.parkTime = parkTime;
    }
}
