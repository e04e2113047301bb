/*
 * Three Strings with getters only. money and welfare arrive as text, so parse money before doing
 * any arithmetic.
 */
package com.norvador.parking.dataModel;

/**
 * UGC 奖励金与福利。
 */
public class UgcMoneyResponse {
    private String money;
    private String welfare;
    private String headImg;

    public String getMoney() {
        return money;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getHeadImg() {
        return headImg;
    }
}
