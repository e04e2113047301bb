/*
 * Holds the title, link, description and image address of shared content as fields that are filled
 * from a response and only read through getters.
 */
package com.norvador.parking.adapter;

/**
 * 商品售卖分享内容（getShareData）。
 */
public class SPSMfxBean {
    private String title;
    private String linkurl;
    private String desc;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
