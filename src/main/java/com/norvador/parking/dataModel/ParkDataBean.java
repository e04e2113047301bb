/*
 * Contact block of a park: name, phone number, address and a latitude/longitude pair, with getters
 * only.
 */
package com.norvador.parking.dataModel;

/**
 * 订单详情里的车场信息。
 */
public class ParkDataBean {
    private String title;
    /**
     * Kept as a String, so leading zeros and separators stay exactly as sent.
     */
    private String contactNumber;
    private String address;
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public String getContactNumber() {
        return contactNumber;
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
}
