/*
 * State of one lock: its code, a text status and a text battery status, a position, several int
 * flags, and the order and alias linked to it. The flags isDisable, isDistance and businessStatus
 * are ints, not booleans, so compare them with numbers.
 */
package com.norvador.parking.dataModel;

/**
 * 地锁详情；businessStatus 0/1/2。
 */
public class LockDtailBean {
    private String xtCode;
    /**
     * status and batteryStatus are Strings, so compare them with equals rather than ==.
     */
    private String status;
    private double latitude;
    private double longitude;
    private String batteryStatus;
    private int isDisable;
    private int isDistance;
    private int businessStatus;
    private String orderCode;
    private String alias;

    public String getXtCode() {
        return xtCode;
    }

    public String getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public int getIsDisable() {
        return isDisable;
    }

    public int getIsDistance() {
        return isDistance;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getAlias() {
        return alias;
    }
}
