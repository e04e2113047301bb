/*
 * Read-only member profile: avatar address, nickname, sex code, birthday as text, mobile number
 * and a bindWxapp flag.
 */
package com.norvador.parking.dataModel;

/**
 * 会员资料（getMemberInfo）；sex 1 男 2 女。
 */
public class GetMemberInfoResponse {
    private String headImg;
    private String nickname;
    /**
     * An int code; values other than 1 and 2 are given no meaning here.
     */
    private int sex;
    private String birthday;
    private String mobile;
    private boolean bindWxapp;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isBindWxapp() {
        return bindWxapp;
    }
}
