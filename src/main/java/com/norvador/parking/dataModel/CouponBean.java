/*
 * Holds one coupon as a plain mutable record: every field has a getter that returns it as stored
 * and a setter that replaces it, with no validation, conversion or link between fields. The sample
 * in the class comment uses keys that line up with most field names. Amounts that only some coupon
 * kinds carry are primitive floats, so on a coupon of another kind they read 0 rather than null,
 * and an unset amount looks the same as a real zero.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

/**
 * No constructor is declared, so a new instance starts with null strings and lists and zero
 * numbers until the setters run.
 */
public class CouponBean {

    /**
     * costPrediction : null
     * couponNo : NFN32019121000000165
     * couponType : 2
     * couponTypeName : 兑换
     * deductMoney : 0
     * describe : 尖沙咀商圈
     * discount : 10
     * discountPrice : 20
     * maxDeductMoney : 1000
     * orderParkCode : [601174041,22202222]
     * orderProductType : [2]
     * orderProductTypeName : [包月]
     * parkCode : 22202222
     * validEndTime : 2023-12-31 23:58:02
     * validStartTime : 2020-01-01 00:00:00
     */

    private String couponNo;
    private String title;
    private String couponTypeName;
    /**
     * The two time strings and the two long timestamp fields below are set independently; nothing
     * here derives one from the other, so setting only the strings leaves both timestamps at 0.
     */
    private String validEndTime;
    private String validStartTime;
    private long validEndTimeStamp;
    private long validStartTimeStamp;
    /**
     * Numeric kind code; couponTypeName holds display text for it, and no setter checks that the
     * two agree.
     */
    private int couponType;
    /**
     * The sample pairs this with orderProductType, one name per code, but no code here keeps the
     * two lists the same length or order.
     */
    private ArrayList<String> orderProductTypeName;

    /**
     * 可服务车场编号数组
     */
    private ArrayList<String> orderParkCode;

    /**
     * 可使用产品编号数组
     */
    private ArrayList<Integer> orderProductType;

    /**
     * 兑换券-可抵扣金额
     * 优惠券类型为兑换券时
     * 有此字段
     */
    private float discountPrice;

    /**
     * 折扣券-折扣比（取值1-9，1意味打1折）
     * 优惠券类型为折扣券时
     * 有此字段
     */
    private float discount;

    /**
     * 抵用券-抵扣金额
     * 优惠券类型为抵用券时
     * 有此字段
     */
    private float deductMoney;
    /**
     * 满减券-满减金额
     * 优惠券类型为满减券时
     * 有此字段
     */
    private float meetPrice;

    /**
     * 最大可优化金额
     * 所有优惠券都会有此字段
     */
    private float maxDeductMoney;

    /**
     * Usable park count, per the getter's note; it is stored apart from orderParkCode and is never
     * computed from that list's size.
     */
    private int grantPark;


    /**
     * 可用车场数量
     */
    public int getGrantPark() {
        return grantPark;
    }

    public void setGrantPark(int grantPark) {
        this.grantPark = grantPark;
    }

    public long getValidEndTimeStamp() {
        return validEndTimeStamp;
    }

    public void setValidEndTimeStamp(long validEndTimeStamp) {
        this.validEndTimeStamp = validEndTimeStamp;
    }

    public long getValidStartTimeStamp() {
        return validStartTimeStamp;
    }

    public void setValidStartTimeStamp(long validStartTimeStamp) {
        this.validStartTimeStamp = validStartTimeStamp;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public ArrayList<String> getOrderProductTypeName() {
        // Returns the stored list itself, not a copy, so adding to it changes this coupon; the
        // other list getters work the same way.
        return orderProductTypeName;
    }

    public void setOrderProductTypeName(ArrayList<String> orderProductTypeName) {
        this.orderProductTypeName = orderProductTypeName;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public float getMeetPrice() {
        return meetPrice;
    }

    public void setMeetPrice(float meetPrice) {
        this.meetPrice = meetPrice;
    }

    public float getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(float deductMoney) {
        this.deductMoney = deductMoney;
    }

    public float getMaxDeductMoney() {
        return maxDeductMoney;
    }

    public void setMaxDeductMoney(float maxDeductMoney) {
        this.maxDeductMoney = maxDeductMoney;
    }

    public ArrayList<Integer> getOrderProductType() {
        return orderProductType;
    }

    public void setOrderProductType(ArrayList<Integer> orderProductType) {
        this.orderProductType = orderProductType;
    }

    public ArrayList<String> getOrderParkCode() {
        // Park codes are held as strings, while the sample writes them as bare numbers.
        return orderParkCode;
    }

    public void setOrderParkCode(ArrayList<String> orderParkCode) {
        this.orderParkCode = orderParkCode;
    }
}
