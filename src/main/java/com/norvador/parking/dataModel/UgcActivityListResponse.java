/*
 * Ranking record. At the top level it holds num, nickname, avatar, title, an int activity score
 * and a share link. It also holds a nested list whose entries carry only a nickname and an
 * activity score.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * UGC 活跃度排行。
 */
public class UgcActivityListResponse {
    private int num;
    private String shareUrl;
    private String nickName;
    private String title;
    private int activity;
    private String headImg;
    private List<UgcActivitySubListResponse> list;

    public int getNum() {
        return num;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public int getActivity() {
        return activity;
    }

    public String getHeadImg() {
        return headImg;
    }

    public List<UgcActivitySubListResponse> getList() {
        return list;
    }
}
