/*
 * Serializable pair of a float maxPrice and an info text, nested in product rows and in product
 * detail.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

/**
 * 产品促销信息。
 */
public class ProductSale implements Serializable {
    private float maxPrice;
    private String info;

    public float getMaxPrice() {
        return maxPrice;
    }

    public String getInfo() {
        return info;
    }
}
