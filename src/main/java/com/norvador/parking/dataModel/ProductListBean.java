/*
 * Product row under a park: identity, texts, images, price, int flags, sellable stock, tags and an
 * optional sale block. The class and its ProductSale are Serializable, but a row can be serialized
 * only if the List fields also hold serializable lists.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 车场下的产品；price 为数字字符串。
 */
public class ProductListBean implements Serializable {
    private String productCode;
    private String title;
    private String alias;
    private String intro;
    private List<String> imageList;
    /**
     * A String, so parse it before doing arithmetic; Float.parseFloat throws on null and on
     * non-numeric text.
     */
    private String price;
    private int isParkingFee;
    private int isOrder;
    private int stockSellable;
    private List<String> tagList;
    private ProductSale productSale;

    public String getProductCode() {
        return productCode;
    }

    public String getTitle() {
        return title;
    }

    public String getAlias() {
        return alias;
    }

    public String getIntro() {
        return intro;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getPrice() {
        return price;
    }

    public int getIsParkingFee() {
        return isParkingFee;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public int getStockSellable() {
        return stockSellable;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public ProductSale getProductSale() {
        return productSale;
    }
}
