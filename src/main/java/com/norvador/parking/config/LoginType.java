package com.norvador.parking.config;

/**
 * Int login-state codes: 0 means not logged in, 1 phone, 2 WeChat.
 */
public class LoginType {

    /**
     *  未登录
     */
    public static final int UNLOGIN = 0;

    /**
     * 手机号码登录
     */
    public static final int PHONE_NUMBER = 1;

    /**
     * 微信登录
     */
    public static final int WECHAT = 2;

}
