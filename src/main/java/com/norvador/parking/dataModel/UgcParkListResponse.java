/*
 * A point on the map: park code, a member string, two int statuses and a position. The getter
 * getqZstatus keeps the field's own capitalisation, so the field and its getter must be renamed
 * together.
 */
package com.norvador.parking.dataModel;

/**
 * 地图上的 UGC 车场。
 */
public class UgcParkListResponse {
    private String parkCode;
    private String member;
    private int qZstatus;
    private int status;
    private double latitude;
    private double longitude;

    public String getParkCode() {
        return parkCode;
    }

    public String getMember() {
        return member;
    }

    public int getqZstatus() {
        return qZstatus;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
