/*
 * Holds a single title string, read through its getter.
 */
package com.norvador.parking.dataModel;

/**
 * 按名称搜到的 UGC 车场。
 */
public class SearchUgcParkResponse {
    private String title;

    public String getTitle() {
        return title;
    }
}
