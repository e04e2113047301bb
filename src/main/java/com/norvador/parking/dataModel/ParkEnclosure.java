/*
 * A latitude/longitude pair with getters only. It is Serializable, so it can be serialized
 * together with ParkGateWayBean and IsHasEixtBean, which hold lists of it.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

/**
 * 一个经纬度点（车场围栏、路线）。
 */
public class ParkEnclosure implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
