/*
 * Carries the order returned once a posted request has been accepted. It holds the other party's
 * profile and contact details, the product and its pricing amounts, and the location and images.
 * All fields are filled from the response and only read through getters; nothing is parsed or
 * checked here.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 发单被接单后的订单信息（acceptOrder）。time 为 yyyy-MM-dd HH:mm:ss。
 */
public class AcceptOrderResponse {
    private String orderCode;
    /**
     * Kept as text in yyyy-MM-dd HH:mm:ss form; callers must parse it before comparing or
     * computing with it.
     */
    private String time;
    private String name;
    private String headImage;
    private int score;
    private int productScore;
    private String productName;
    private String priceStandard;
    private String address;
    /**
     * Money values are doubles, except priceMarkup, which is an int.
     */
    private double earnest;
    private double preferentialAmount;
    private int priceMarkup;
    private double money;
    private int authenticationStatus;
    private String phone;
    private double latitude;
    private double longitude;
    /**
     * Returned as held, so changes a caller makes to the list change this object.
     */
    private List<String> productImages;

    public String getOrderCode() {
        return orderCode;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getScore() {
        return score;
    }

    public int getProductScore() {
        return productScore;
    }

    public String getProductName() {
        return productName;
    }

    public String getPriceStandard() {
        return priceStandard;
    }

    public String getAddress() {
        return address;
    }

    public double getEarnest() {
        return earnest;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public int getPriceMarkup() {
        return priceMarkup;
    }

    public double getMoney() {
        return money;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<String> getProductImages() {
        return productImages;
    }
}
