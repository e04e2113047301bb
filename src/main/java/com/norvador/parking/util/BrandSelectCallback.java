/*
 * Single-method callback that delivers a chosen brand name and model name.
 */
package com.norvador.parking.util;

public interface BrandSelectCallback {
    void selectItem(String brandName, String modelName);
}
