/*
 * Read-only display item for a parking card, holding plate, card name, delete status, day count
 * and status codes, all exposed only through getters.
 */
package com.norvador.parking.util.bean;

/**
 * 卡片（停车卡）展示项。
 */
public class OrderCardPosBean {
    private String plateNumber;
    private String cardName;
    private int delStatus;
    private int dayNum;
    private int status;

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getStatus() {
        return status;
    }
}
