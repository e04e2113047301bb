/*
 * An order number plus the same seven String payment fields as SaveOrderDataBean, with getters
 * only.
 */
package com.norvador.parking.dataModel;

/**
 * 商品售卖的微信支付参数。
 */
public class ShangPingShouMaiWXbean {
    private String orderNo;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named mPackage and read through getmPackage because package is a Java reserved word.
     */
    private String mPackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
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
