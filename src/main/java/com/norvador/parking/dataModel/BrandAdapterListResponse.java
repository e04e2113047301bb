/*
 * Mutable row model that flattens letter groups into one list: header tells a letter row from a
 * brand row, and callers set title, image and model list for each row.
 */
package com.norvador.parking.dataModel;

import java.util.List;
import java.util.Map;

/**
 * 品牌列表的一行：字母标题行（header）或品牌行。
 */
public class BrandAdapterListResponse {
    private boolean header;
    private String title;
    private String image;
    /**
     * Entries are untyped maps, so readers must know the keys and cast the values.
     */
    private List<Map<String,Object>> modelPoList;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Map<String,Object>> getModelPoList() {
        return modelPoList;
    }

    public void setModelPoList(List<Map<String,Object>> modelPoList) {
        this.modelPoList = modelPoList;
    }
}
