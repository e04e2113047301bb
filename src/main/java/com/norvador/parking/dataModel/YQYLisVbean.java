/*
 * Pairs an int status with a url string; getters only.
 */
package com.norvador.parking.dataModel;

/**
 * 邀请有礼入口。
 */
public class YQYLisVbean {
    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
