/*
 * Read-only parking card record exposing park, card name, plate, expiry and status through
 * getters; it declares no setters or constructor.
 */
package com.norvador.parking.util.bean;

/**
 * 停车卡；endDate 为毫秒时间戳，status 1 待付款 2 有效 3 待生效 4 已过期。
 */
public class CZKlistBean {
    private String parkCode;
    private String parkName;
    private String cardName;
    private String plateNumber;
    private long endDate;
    private int status;

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * A millisecond timestamp, so new Date(getEndDate()) gives the expiry instant.
     */
    public long getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }
}
