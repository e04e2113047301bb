/*
 * One park search hit: code, name, address, position and two bookable values held as Strings, not
 * booleans. It is Serializable so hits can be stored and loaded again, and a stored copy keeps the
 * values that were read when the search ran.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

/**
 * 搜索到的车场；也保存在本地搜索历史里。
 */
public class SearchParkResponse implements Serializable {
    private String parkCode;
    private String title;
    private String address;
    private double latitude;
    private double longitude;
    private String tempBookable;
    private String monthBookable;

    public String getParkCode() {
        return parkCode;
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

    public String getTempBookable() {
        return tempBookable;
    }

    public String getMonthBookable() {
        return monthBookable;
    }
}
