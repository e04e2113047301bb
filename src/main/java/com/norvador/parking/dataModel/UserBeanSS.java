/*
 * Login result: identity fields (mId, memberId, number, openid), token and sessionKey, profile
 * fields, two binding flags, and a coupon list with a separate size. registerTime and birthday are
 * Strings, so parse them before comparing. Nothing here ties couponInfoSize to
 * couponInfoList.size(), so iterate the list itself and null-check it first.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 登录结果（login / bindMobile / wxLogin）。
 */
public class UserBeanSS {
    private int mId;
    private String token;
    private String mobile;
    private String nickname;
    private String headImg;
    /**
     * sex is an int code rather than text.
     */
    private int sex;
    private String birthday;
    private String memberId;
    private String number;
    private String openid;
    private String registerTime;
    private String sessionKey;
    private String cLoginType;
    private boolean bindWxmp;
    private boolean bindWxapp;
    /**
     * newMember is a String, not a boolean, so test it with equals against the value the server
     * sends.
     */
    private String newMember;
    private List<LoginYHQbean> couponInfoList;
    private int couponInfoSize;

    public int getmId() {
        return mId;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getcLoginType() {
        return cLoginType;
    }

    public boolean isBindWxmp() {
        return bindWxmp;
    }

    public boolean isBindWxapp() {
        return bindWxapp;
    }

    public String getNewMember() {
        return newMember;
    }

    public List<LoginYHQbean> getCouponInfoList() {
        return couponInfoList;
    }

    public int getCouponInfoSize() {
        return couponInfoSize;
    }
}
