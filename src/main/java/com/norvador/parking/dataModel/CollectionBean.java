/*
 * Favourite car park from the server: code, title, address, image and three display flags, plus a
 * selected flag that only client code changes.
 */
package com.norvador.parking.dataModel;

/**
 * 收藏的车场；selected 只在客户端使用。
 */
public class CollectionBean {
    private String parkCode;
    private String title;
    private String address;
    private String image;
    private boolean salesStatus;
    private boolean showTemp;
    private boolean showMonth;
    /**
     * The only field with a setter; it defaults to false.
     */
    private boolean selected;

    public String getParkCode() {
        return parkCode;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public boolean isSalesStatus() {
        return salesStatus;
    }

    public boolean isShowTemp() {
        return showTemp;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
