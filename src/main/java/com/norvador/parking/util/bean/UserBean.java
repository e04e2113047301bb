/*
 * Cached user profile that is Serializable, so it can be stored and restored as one object; most
 * fields have a setter and some also have a getter, and toString yields only the numeric member
 * id.
 */
package com.norvador.parking.util.bean;

import java.io.Serializable;

/**
 * 本地缓存的用户信息（SharePreferenceUtil USER_BEAN）。
 */
public class UserBean implements Serializable {
    /**
     * Integer member id; its accessors are named getmId and setmId, and toString prints it in
     * decimal, so 1024 becomes "1024".
     */
    private int mId;
    /**
     * Kept with the cached user, so it is stored and restored together with the rest of the
     * profile.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String headImg;
    /**
     * Held as an int code; this class does not define what each value means.
     */
    private int sex;
    private String birthday;
    private String memberId;
    private String number;
    private String openid;
    private String registerTime;
    private String lastLoginTime;
    private String sessionKey;
    private String cLoginType;
    private boolean bindWxmp;
    private boolean bindWxapp;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setcLoginType(String cLoginType) {
        this.cLoginType = cLoginType;
    }

    public void setBindWxmp(boolean bindWxmp) {
        this.bindWxmp = bindWxmp;
    }

    public void setBindWxapp(boolean bindWxapp) {
        this.bindWxapp = bindWxapp;
    }

    /** 推送别名用会员 id。 */
    @Override
    public String toString() {
        // Only mId is used, so two users with the same id but different profiles produce the same
        // string.
        return String.valueOf(mId);
    }
}
