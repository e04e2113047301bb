/*
 * One correction reason, built through setters and with no getters, so its values can be read back
 * only by code that reads private fields, such as a serializer. Its five fields match the keys
 * listed for the reasonPoList maps in UgcParkDetailRequest.
 */
package com.norvador.parking.dataModel;

/**
 * ReasonList 的元素（qzEntry 纠错理由）。
 */
public class Reason {
    private String distance;
    private double latitude;
    private double longitude;
    private String reason;
    private String reasonDetail;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }
}
