/*
 * Pairs a nickname with an int activity score; getters only.
 */
package com.norvador.parking.dataModel;

/**
 * 排行的一项。
 */
public class UgcActivitySubListResponse {
    private String nickName;
    private int activity;

    public String getNickName() {
        return nickName;
    }

    public int getActivity() {
        return activity;
    }
}
