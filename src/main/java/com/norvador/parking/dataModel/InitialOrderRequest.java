/*
 * Gathers the inputs for creating a parking order: arrival and stay times in minutes, position,
 * destination, plate, markup and service amount, a cost range, walk distance and a list of
 * intended parking-point distances. Values are only stored; the class checks no ranges, computes
 * nothing, and its toString prints every field.
 */
package com.norvador.parking.dataModel;

import java.util.List;
import java.util.Map;

public class InitialOrderRequest {

    private int arrivalTime;// 预计到达时间(分钟)

    /**
     * The cost range is two strings, endCostScope here and startCostScope below, and nothing
     * checks that start sits below end or that either one parses as a number.
     */
    private String endCostScope;//车场半径范围
    /**
     * Coordinates default to 0.0 when unset, which is itself a valid point, so an unset position
     * looks the same as a real one.
     */
    private double latitude;
    private double longitude;
    private int mId;
    private String parkDestination;// 目的地
    private int planTime;// 预计停车时长（分钟）
    private String plateNumber;
    /**
     * Held as int, so only whole markups can be sent, while serviceAmount below is double.
     */
    private int priceMarkup;

    private double serviceAmount; //服务金额

    private String startCostScope;

    /**
     * An unset value reads 0; the int type has no separate not-sent state.
     */
    private int walkDistance; // 步行距离(小于当前距离则不用传)

    /**
     * 意向停车点距离
     */
    private List<Map<String,String>> intentDistanceList;


    public int getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(int arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getEndCostScope() {
        return endCostScope;
    }

    public void setEndCostScope(String endCostScope) {
        this.endCostScope = endCostScope;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getParkDestination() {
        return parkDestination;
    }

    public void setParkDestination(String parkDestination) {
        this.parkDestination = parkDestination;
    }

    public int getPlanTime() {
        return planTime;
    }

    public void setPlanTime(int planTime) {
        this.planTime = planTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getPriceMarkup() {
        return priceMarkup;
    }

    public void setPriceMarkup(int priceMarkup) {
        this.priceMarkup = priceMarkup;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getStartCostScope() {
        return startCostScope;
    }

    public void setStartCostScope(String startCostScope) {
        this.startCostScope = startCostScope;
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
    }

    /**
     * Returns the stored list itself; the map keys are not fixed by this class.
     */
    public List<Map<String, String>> getIntentDistanceList() {
        return intentDistanceList;
    }

    public void setIntentDistanceList(List<Map<String, String>> intentDistanceList) {
        this.intentDistanceList = intentDistanceList;
    }

    /**
     * Builds the text field by field with string concatenation, so a null string prints as null
     * inside quotes: arrivalTime 15 with no endCostScope starts
     * InitialOrderRequest{arrivalTime=15, endCostScope='null'. The list prints through the list's
     * and maps' own toString, and plateNumber and the coordinates appear in full.
     */
    @Override
    public String toString() {
        return "InitialOrderRequest{" +
                "arrivalTime=" + arrivalTime +
                ", endCostScope='" + endCostScope + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", mId=" + mId +
                ", parkDestination='" + parkDestination + '\'' +
                ", planTime=" + planTime +
                ", plateNumber='" + plateNumber + '\'' +
                ", priceMarkup=" + priceMarkup +
                ", serviceAmount=" + serviceAmount +
                ", startCostScope='" + startCostScope + '\'' +
                ", walkDistance=" + walkDistance +
                ", intentDistanceList=" + intentDistanceList +
                '}';
    }
}
