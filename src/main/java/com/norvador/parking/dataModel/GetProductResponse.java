/*
 * Pairs a product code with the latitude and longitude where it sits; there are getters only, no
 * setters.
 */
package com.norvador.parking.dataModel;

/**
 * 附近可发单的车位。
 */
public class GetProductResponse {
    private String productCode;
    private double latitude;
    private double longitude;

    public String getProductCode() {
        return productCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
