/*
 * Holds the full detail of one parking order: identity and status codes, plate and contact,
 * planned and actual enter and leave times, park and product, a set of float money amounts, audit
 * fields, review text and scores, and nested objects for payments, park data, gateway and product
 * data. Each field has a plain getter and setter, and nothing computes one field from another, so
 * the amounts agree only if whatever fills them makes them agree. Primitive codes read 0 when
 * unset, while arrangeType and controlLock are Integer and read null.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

public class GetOrderDetailResponse {


    /**
     * orderButton : 4
     * refound : 0
     */

    private int orderButton;
    /**
     * Sampled as 0, as orderButton above it is sampled as 4; both are int codes whose values are
     * not defined in this class.
     */
    private int refound;
    /**
     * These strings start null and are returned as stored, so display code must handle null as
     * well as empty text.
     */
    private String alias;
    private String arrangeContent;
    /**
     * Boxed Integer rather than int, so an absent value stays null instead of turning into 0;
     * controlLock below works the same way.
     */
    private Integer arrangeType;
    private Integer controlLock;
    private String managePhone;
    private String refusal;
    /**
     * Declared once and kept as a string, though the sample writes it as the bare number 30.
     */
    private String parkingTimeLength;

    /**
     * 加价金额
     */
    private float priceMarkup;
    /**
     * 评价内容
     */
    private String evaluateContent;
    /**
     * 人气评分
     */
    private String peopleScore;
    /**
     * 产品评分
     */
    private String productScore;
    /**
     * 停车场附件
     */
    private ArrayList<ParkEnclosure> parkEnclosure;
    /**
     * Set separately from associatedNo; nothing here checks that both are present together.
     */
    private int associatedOrderStatus;

    /**
     * businessType : 1
     * orderTag : 首次停车
     * planEnterTime : 2019-12-13 22:00:00
     * planOutTime : 2019-12-13 23:00:00
     * planTimeLength : 1
     * enterTime : 2019-12-13 20:00:00
     * outTime : 2019-12-13 23:00:00
     * parkingTimeLength : 30
     * parkCode : 5
     * parkName : 金螳螂情侣镰成县
     * productCode : 5
     * productName : 小屁孩
     * amount : 10
     * serviceAmount : 0
     * advanceAmount : 6
     * deductionAmount : 0
     * actualParkAmount : 16
     * preferentialAmount : 0
     * walletAmount : 4
     * supplementAmount : 0
     * associatedNo : 555555
     * receivableAmount : 12
     * actualAmount : 12
     * createUser : c_12*****ffffff*****3333
     * createTime : 2019-12-13 22:50:00
     * updateUser : null
     * updateTime : null
     * payMethod : 1
     * payTime : 2019-12-14 20:00:04
     */

    private String orderCode;
    /**
     * businessType, orderType and orderStatus are int codes whose values are not defined here; an
     * unset one reads 0.
     */
    private int businessType;

    private int orderType;
    private int orderStatus;
    private int mId;
    private String plateNumber;
    private String contactTelephone;
    private String orderTag;
    private String planEnterTime;
    private String planOutTime;
    /**
     * Planned times and duration are strings, as in the sample, so ordering or subtracting them
     * needs parsing first; enterTime and outTime below are the same.
     */
    private String planTimeLength;
    private String enterTime;
    private String outTime;
    private String parkCode;
    private String parkName;
    private String productCode;
    private String productName;
    private String xtCode;
    /**
     * paymentStatus, like payMethod below, is an int code with no values defined here.
     */
    private int paymentStatus;
    /**
     * Amounts are float, which carries about seven significant digits, so fractional values are
     * approximations; 0.1f, for example, widens to about 0.10000000149 as a double.
     */
    private float amount;
    private float serviceAmount;
    private float advanceAmount;
    private float deductionAmount;
    /**
     * In the sample actualParkAmount is 16, walletAmount 4 and receivableAmount 12, but this class
     * stores each value as given and checks no sum among them.
     */
    private float actualParkAmount;

    /**
     * Kept as a string even though the sample shows only digits, so leading zeros survive.
     */
    private String associatedNo;

    /**
     * 优惠金额
     */
    private float preferentialAmount;

    /**
     * 福利金金额
     */
    private float walletAmount;

    /**
     * 系统补偿金额
     */
    private float supplementAmount;

    /**
     * 剩余应付金额（给车主）
     */
    private float receivableAmount;

    /**
     * 实际支付金额
     */
    private float actualAmount;

    /**
     * In the sample, updateUser and updateTime are null, so readers of these audit fields must
     * expect null there.
     */
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private int payMethod;
    private String payTime;

    /**
     * The list and the three nested objects below start null and are returned by reference, so
     * edits made through a getter change this response.
     */
    private ArrayList<ResponPayDetail> responPayDetail;
    private ParkDataBean parkData;
    /**
     * The field and its accessors spell parkGateway with a lowercase w while the type is
     * ParkGateWay, so the bean property is parkGateway.
     */
    private ParkGateWay parkGateway;
    private ProductDataBean productData;

    public int getOrderButton() {
        return orderButton;
    }

    public void setOrderButton(int orderButton) {
        this.orderButton = orderButton;
    }

    public int getRefound() {
        return refound;
    }

    public void setRefound(int refound) {
        this.refound = refound;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getArrangeContent() {
        return arrangeContent;
    }

    public void setArrangeContent(String arrangeContent) {
        this.arrangeContent = arrangeContent;
    }

    /**
     * Returns null when unset; assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getArrangeType() {
        return arrangeType;
    }

    public void setArrangeType(Integer arrangeType) {
        this.arrangeType = arrangeType;
    }

    /**
     * The same null rule as getArrangeType applies here.
     */
    public Integer getControlLock() {
        return controlLock;
    }

    public void setControlLock(Integer controlLock) {
        this.controlLock = controlLock;
    }

    public String getManagePhone() {
        return managePhone;
    }

    public void setManagePhone(String managePhone) {
        this.managePhone = managePhone;
    }

    public String getRefusal() {
        return refusal;
    }

    public void setRefusal(String refusal) {
        this.refusal = refusal;
    }

    public String getParkingTimeLength() {
        return parkingTimeLength;
    }

    public void setParkingTimeLength(String parkingTimeLength) {
        this.parkingTimeLength = parkingTimeLength;
    }

    /**
     * This priceMarkup is float, while the field of the same name in GetOrderDetailByGrabResponse
     * and InitialOrderRequest is int, so copying between them needs a cast.
     */
    public float getPriceMarkup() {
        return priceMarkup;
    }

    public void setPriceMarkup(float priceMarkup) {
        this.priceMarkup = priceMarkup;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    /**
     * Scores are held as strings, so comparing or averaging them needs parsing first.
     */
    public String getPeopleScore() {
        return peopleScore;
    }

    public void setPeopleScore(String peopleScore) {
        this.peopleScore = peopleScore;
    }

    public String getProductScore() {
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    /**
     * The fully qualified name is the same ParkEnclosure type as the field, since both are in this
     * package; the list itself is returned, not a copy.
     */
    public ArrayList<com.norvador.parking.dataModel.ParkEnclosure> getParkEnclosure() {
        return parkEnclosure;
    }

    public void setParkEnclosure(ArrayList<com.norvador.parking.dataModel.ParkEnclosure> parkEnclosure) {
        this.parkEnclosure = parkEnclosure;
    }

    public int getAssociatedOrderStatus() {
        return associatedOrderStatus;
    }

    public void setAssociatedOrderStatus(int associatedOrderStatus) {
        this.associatedOrderStatus = associatedOrderStatus;
    }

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

    /**
     * Under JavaBeans naming, getmId and setmId give the property name mId, keeping the lowercase
     * first letter.
     */
    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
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

    public String getOrderTag() {
        return orderTag;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public String getPlanEnterTime() {
        return planEnterTime;
    }

    public void setPlanEnterTime(String planEnterTime) {
        this.planEnterTime = planEnterTime;
    }

    public String getPlanOutTime() {
        return planOutTime;
    }

    public void setPlanOutTime(String planOutTime) {
        this.planOutTime = planOutTime;
    }

    public String getPlanTimeLength() {
        return planTimeLength;
    }

    public void setPlanTimeLength(String planTimeLength) {
        this.planTimeLength = planTimeLength;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getAssociatedNo() {
        return associatedNo;
    }

    public void setAssociatedNo(String associatedNo) {
        this.associatedNo = associatedNo;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getXtCode() {
        return xtCode;
    }

    public void setXtCode(String xtCode) {
        this.xtCode = xtCode;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(float serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public float getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(float advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public float getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(float deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public float getActualParkAmount() {
        return actualParkAmount;
    }

    public void setActualParkAmount(float actualParkAmount) {
        this.actualParkAmount = actualParkAmount;
    }

    public float getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(float preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public float getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(float walletAmount) {
        this.walletAmount = walletAmount;
    }

    public float getSupplementAmount() {
        return supplementAmount;
    }

    public void setSupplementAmount(float supplementAmount) {
        this.supplementAmount = supplementAmount;
    }

    /**
     * Returns the stored value only; changing amount or walletAmount does not update it.
     */
    public float getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(float receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public ArrayList<com.norvador.parking.dataModel.ResponPayDetail> getResponPayDetail() {
        return responPayDetail;
    }

    public void setResponPayDetail(ArrayList<com.norvador.parking.dataModel.ResponPayDetail> responPayDetail) {
        this.responPayDetail = responPayDetail;
    }

    public com.norvador.parking.dataModel.ParkDataBean getParkData() {
        return parkData;
    }

    public void setParkData(com.norvador.parking.dataModel.ParkDataBean parkData) {
        this.parkData = parkData;
    }

    public com.norvador.parking.dataModel.ParkGateWay getParkGateway() {
        return parkGateway;
    }

    public void setParkGateway(com.norvador.parking.dataModel.ParkGateWay parkGateway) {
        this.parkGateway = parkGateway;
    }

    public com.norvador.parking.dataModel.ProductDataBean getProductData() {
        return productData;
    }

    public void setProductData(com.norvador.parking.dataModel.ProductDataBean productData) {
        this.productData = productData;
    }
}
