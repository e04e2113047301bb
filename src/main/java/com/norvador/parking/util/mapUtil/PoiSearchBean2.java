/*
 * Immutable place result carrying coordinates, a title, text, province, city and district; it is
 * Serializable with a fixed id, so saved search history can be read back.
 */
package com.norvador.parking.util.mapUtil;

import java.io.Serializable;

/**
 * 地点搜索结果（也作为搜索历史序列化保存）。
 */
public class PoiSearchBean2 implements Serializable {

    /**
     * Fixed at 1, so saved history objects still deserialize as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private final double longitude;
    private final double latitude;
    private final String title;
    private final String text;
    private final String province;
    private final String city;
    private final String district;

    /**
     * Longitude comes before latitude, so a point at 116.4 E, 39.9 N is passed as (116.4, 39.9,
     * ...).
     */
    public PoiSearchBean2(double longitude, double latitude, String title, String text,
                          String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.text = text;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
