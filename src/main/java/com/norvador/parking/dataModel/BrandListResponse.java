/*
 * Read-only letter group: the first letter and the BrandChildListResponse brands filed under it.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 按首字母分组的车辆品牌（getBrandList）。
 */
public class BrandListResponse {
    private String letter;
    private List<BrandChildListResponse> brandPos;

    public String getLetter() {
        return letter;
    }

    public List<BrandChildListResponse> getBrandPos() {
        return brandPos;
    }
}
