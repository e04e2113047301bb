/*
 * Location of one car park: title, address, a point, gateway data and a boundary given as a list
 * of points in list order. parkGateway carries the entry and exit list that callers show depending
 * on isGateWay, and parkEnclosure is the point list.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

/**
 * 车场位置与出入口（getParkLocation）；isGateWay 为 0 时展示出入口。
 */
public class IsHasEixtBean {
    private int isGateWay;
    private String title;
    private String address;
    private double latitude;
    private double longitude;
    private ParkGateWay parkGateway;
    private ArrayList<ParkEnclosure> parkEnclosure;

    public int getIsGateWay() {
        return isGateWay;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ParkGateWay getParkGateway() {
        return parkGateway;
    }

    public ArrayList<ParkEnclosure> getParkEnclosure() {
        return parkEnclosure;
    }
}
