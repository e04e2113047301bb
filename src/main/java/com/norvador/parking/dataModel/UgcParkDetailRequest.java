/*
 * Outgoing request body built through setters. Price and type are sent as Strings and the position
 * as doubles. reasonPoList is created empty along with the object and has no setter, so callers
 * add entries to the list that getReasonPoList returns.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * UGC 新增车场请求体（createUgcPark，JSON）。reasonPoList 的元素是
 * {distance, latitude, longitude, reason, reasonDetail}。
 */
public class UgcParkDetailRequest {
    private String title;
    private String address;
    private String price;
    private String type;
    private String context;
    private String gateway;
    private String parkdesc;
    private double latitude;
    private double longitude;
    /**
     * Each entry is a loose String-to-Object map and nothing checks its keys, so use exactly the
     * five keys listed above, for example map.put("distance", "12").
     */
    private List<Map<String,Object>> reasonPoList = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setParkdesc(String parkdesc) {
        this.parkdesc = parkdesc;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<Map<String,Object>> getReasonPoList() {
        return reasonPoList;
    }
}
