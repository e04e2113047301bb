/*
 * Row of the park list: code, name, position, an int distance, two stock counts, text blurbs, tags
 * and three float prices. There are getters only.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 车场列表的一项；distance 单位米。
 */
public class ParkGetParkListBean {
    private String parkCode;
    private String title;
    private double latitude;
    private double longitude;
    /**
     * An int in meters, so 1500 means 1.5 km; divide by 1000f rather than 1000 to keep the
     * fraction.
     */
    private int distance;
    private int stockTotal;
    private int stockSellable;
    private String introduce;
    private String specialOffers;
    private List<String> tagList;
    /**
     * The prices are floats, so a value such as 0.1 is stored only approximately; format it for
     * display rather than printing the raw float.
     */
    private float price;
    private float productPrice;
    private float productMarketPrice;

    public String getParkCode() {
        return parkCode;
    }

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public int getStockTotal() {
        return stockTotal;
    }

    public int getStockSellable() {
        return stockSellable;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSpecialOffers() {
        return specialOffers;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public float getPrice() {
        return price;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public float getProductMarketPrice() {
        return productMarketPrice;
    }
}
