/*
 * Holds one product's detail: text, tags, images, price, map position and an optional sale block.
 * Every field is private and has only a getter, so callers can read the object but never change
 * it, and the values come from whatever fills private fields.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 产品详情（product/getProductDetail）；price 为数字字符串。
 */
public class GetProductDetailResponse {
    private String productCode;
    private String title;
    private List<String> tagList;
    private List<String> imageList;
    private String priceInfo;
    /**
     * isParkingFee is an int, not a boolean, so test it against a number rather than as a flag.
     */
    private int isParkingFee;
    private String description;
    /**
     * Because price is a String, parse it before any arithmetic. Float.parseFloat throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String price;
    private double latitude;
    private double longitude;
    private ProductSale productSale;

    public String getProductCode() {
        return productCode;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public int getIsParkingFee() {
        return isParkingFee;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ProductSale getProductSale() {
        return productSale;
    }
}
