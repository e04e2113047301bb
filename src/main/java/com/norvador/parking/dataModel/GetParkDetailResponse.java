/*
 * Car park detail read from the server and passed whole between screens in an Intent, which is why
 * it and its nested ProductList implement Serializable. It holds location and distance, images and
 * tags, stock counts, price and offer text, int display switches, monthly-rental options, and
 * nested gateway, enclosure, activity and product data. Every field is only read through getters.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车场详情（v2 getParkDetail），整体经 Intent 传递。distance 单位米。
 */
public class GetParkDetailResponse implements Serializable {
    private String parkCode;
    private String title;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * In metres, e.g. 1500.0 for 1.5 km.
     */
    private double distance;
    private String activityUrl;
    private List<String> imageList;
    private String introduce;
    private List<String> tagList;
    /**
     * Sellable and total stock are separate ints; this class does not derive one from the other.
     */
    private int stockSellable;
    private int stockTotal;
    private String priceStandards;
    private String description;
    private String specialOffers;
    private String contactNumber;
    private boolean collectFlag;
    /**
     * isShow, otherShow and promotionShow are int switches with no meaning assigned in this class.
     */
    private int isShow;
    private int otherShow;
    private int promotionShow;
    private boolean offer;
    private int monthType;
    /**
     * Month entries as text, next to the int monthType code.
     */
    private List<String> month;
    /**
     * Java serialization also needs ActivityPosBean, ParkGateWay, ParkEnclosure and
     * ProductListBean to be Serializable when these fields are non-null, otherwise putting this
     * object in an Intent throws NotSerializableException.
     */
    private ArrayList<ActivityPosBean> activityPos;
    private ParkGateWay parkGateway;
    private ArrayList<ParkEnclosure> parkEnclosure;
    private ProductList productList;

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

    public double getDistance() {
        return distance;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public int getStockSellable() {
        return stockSellable;
    }

    public int getStockTotal() {
        return stockTotal;
    }

    public String getPriceStandards() {
        return priceStandards;
    }

    public String getDescription() {
        return description;
    }

    public String getSpecialOffers() {
        return specialOffers;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isCollectFlag() {
        return collectFlag;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getOtherShow() {
        return otherShow;
    }

    public int getPromotionShow() {
        return promotionShow;
    }

    public boolean isOffer() {
        return offer;
    }

    public int getMonthType() {
        return monthType;
    }

    public List<String> getMonth() {
        return month;
    }

    public ArrayList<ActivityPosBean> getActivityPos() {
        return activityPos;
    }

    public ParkGateWay getParkGateway() {
        return parkGateway;
    }

    public ArrayList<ParkEnclosure> getParkEnclosure() {
        return parkEnclosure;
    }

    public ProductList getProductList() {
        return productList;
    }

    /**
     * Wraps the product list in its own object and is Serializable so the outer object can travel
     * in an Intent.
     */
    public static class ProductList implements Serializable {
        private List<ProductListBean> list;

        public List<ProductListBean> getList() {
            return list;
        }
    }
}
