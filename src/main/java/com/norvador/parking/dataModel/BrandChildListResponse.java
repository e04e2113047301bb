/*
 * Read-only brand with its name, image address and models as untyped maps, nested inside a
 * BrandListResponse letter group.
 */
package com.norvador.parking.dataModel;

import java.util.List;
import java.util.Map;

/**
 * 品牌；modelPoList 的元素按 Map 读取（key modelName）。
 */
public class BrandChildListResponse {
    private String brandName;
    private String img;
    private List<Map<String,Object>> modelPoList;

    public String getBrandName() {
        return brandName;
    }

    public String getImg() {
        return img;
    }

    public List<Map<String,Object>> getModelPoList() {
        return modelPoList;
    }
}
