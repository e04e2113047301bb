/*
 * Payment parameters, all Strings including timestamp: one alipay string for one path and seven
 * fields for the other path. There are getters only.
 */
package com.norvador.parking.dataModel;

/**
 * 第三方支付参数：alipay 为支付宝订单串，其余为微信 PayReq 字段。
 */
public class SaveOrderDataBean {
    private String alipay;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named mPackage and read through getmPackage because package is a reserved word in Java and
     * cannot be used as a field name.
     */
    private String mPackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAlipay() {
        return alipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getmPackage() {
        return mPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
