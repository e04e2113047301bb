/*
 * Flat holder for one order's status. It carries identifiers, plate and park codes, status and
 * type codes as ints, amounts as floats, planned and actual times as strings, and refund, audit
 * and source fields. Every accessor reads or writes its field directly, with no validation or
 * derived values. The object therefore reflects exactly what was set, and unset fields read as 0,
 * false or null.
 */
package com.norvador.parking.dataModel;

public class CheckOrderStatusResponse {
    private int id;
    private int uid;
    private String orderNo;
    /**
     * associatedNo is kept apart from orderNo, and nothing here links or checks the two.
     */
    private String associatedNo;
    private String plateNumber;
    private String parkCode;
    private String parkName;
    /**
     * The amounts are floats, so 0.1f is stored as 0.100000001. Round before display and compare
     * with a tolerance.
     */
    private float orderAmount;
    /**
     * orderStatus and paymentStatus are independent int codes. No combination is enforced, so any
     * pairing can be set.
     */
    private int orderStatus;
    private int paymentStatus;
    /**
     * delFlag defaults to false, and its getter uses the boolean form isDelFlag.
     */
    private boolean delFlag;
    private String lockCode;
    /**
     * Actual times (enterTime, outTime) and planned times (planEnterTime, planOutTime) are
     * separate fields, and none is filled from another.
     */
    private String enterTime;
    private String planEnterTime;
    private String outTime;
    /**
     * timeType is an int code, while planTimeLength is a string with no numeric parsing.
     */
    private int timeType;
    private String planOutTime;
    private String planTimeLength;
    private int orderType;
    /**
     * The receivable, actual, preferential, welfare and supplement amounts are stored
     * independently. The class computes no total, so no relation between them is guaranteed.
     */
    private float receivableAmount;
    private float actualAmount;
    private float preferentialAmount;
    private float welfareAmount;
    private float supplementAmount;
    /**
     * refoundReason and refoundRemark are two separate strings, and refuseReason below is a third,
     * unrelated field.
     */
    private String refoundReason;
    private String refoundRemark;
    private String productCode;
    private String paymentMethodName;
    private String orderTag;
    private String contactTelephone;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String refuseReason;
    private int initiatorType;             //订单发起来源

    /**
     * Accessors are not in field order and some use one-line bodies, but each still maps
     * one-to-one to its field.
     */
    public String getPaymentMethodName() { return paymentMethodName; }

    public void setPaymentMethodName(String paymentMethodName) { this.paymentMethodName = paymentMethodName; }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public float getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(float preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getRefoundRemark() {
        return refoundRemark;
    }

    public void setRefoundRemark(String refoundRemark) {
        this.refoundRemark = refoundRemark;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored flag as-is; false may mean either explicitly false or never set.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPlanEnterTime() {
        return planEnterTime;
    }

    public void setPlanEnterTime(String planEnterTime) {
        this.planEnterTime = planEnterTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRefoundReason() {
        return refoundReason;
    }

    public void setRefoundReason(String refoundReason) {
        this.refoundReason = refoundReason;
    }

    /**
     * paymentStatus reads 0 when unset, which matches a real code of 0 if one exists.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public float getWelfareAmount() {
        return welfareAmount;
    }

    public void setWelfareAmount(float welfareAmount) {
        this.welfareAmount = welfareAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlanOutTime() {
        return planOutTime;
    }

    public void setPlanOutTime(String planOutTime) {
        this.planOutTime = planOutTime;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    /**
     * actualAmount is returned as stored, not recomputed from the receivable amount and discounts.
     */
    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public float getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(float receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getPlanTimeLength() {
        return planTimeLength;
    }

    public void setPlanTimeLength(String planTimeLength) {
        this.planTimeLength = planTimeLength;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAssociatedNo() {
        return associatedNo;
    }

    public void setAssociatedNo(String associatedNo) {
        this.associatedNo = associatedNo;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public float getSupplementAmount() {
        return supplementAmount;
    }

    public void setSupplementAmount(float supplementAmount) {
        this.supplementAmount = supplementAmount;
    }

    public String getOrderTag() {
        return orderTag;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public String getLockCode() {
        return lockCode;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * refuseReason is independent of the refund fields, and setting one leaves the others
     * untouched.
     */
    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getInitiatorType() {
        return initiatorType;
    }

    /**
     * initiatorType stays 0 until this setter runs.
     */
    public void setInitiatorType(int initiatorType) {
        this.initiatorType = initiatorType;
    }
}
