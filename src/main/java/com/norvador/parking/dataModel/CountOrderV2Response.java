/*
 * Holds the same kind of order amounts as CountOrderResponse, but in double fields. It adds
 * priceMarkup and has no discountPrice or advanceAmount. Each accessor reads or writes its field
 * directly, and no total is computed.
 */
package com.norvador.parking.dataModel;

public class CountOrderV2Response {
    /**
     * A double keeps about 15 to 17 significant digits, compared with about 7 for a float, yet 0.1
     * is still inexact. Moving a value from here into a CountOrderResponse float needs an explicit
     * cast and loses precision.
     */
    private double preferentialAmount;
    private double priceMarkup;          // 差价金额,
    private double receivableAmount;     // 应收金额,
    private double servicePrice;         // 服务费,
    private double walletAmount;         // 账户余额,
    /**
     * walletOrderAmount is stored alongside walletAmount, and nothing checks it against that
     * balance.
     */
    private double walletOrderAmount;              // 余额付金额,
    private double welfareAmount;
    private double welfareOrderAmount;

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public double getPriceMarkup() {
        return priceMarkup;
    }

    public void setPriceMarkup(double priceMarkup) {
        this.priceMarkup = priceMarkup;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public double getWalletOrderAmount() {
        return walletOrderAmount;
    }

    public void setWalletOrderAmount(double walletOrderAmount) {
        this.walletOrderAmount = walletOrderAmount;
    }

    public double getWelfareAmount() {
        return welfareAmount;
    }

    public void setWelfareAmount(double welfareAmount) {
        this.welfareAmount = welfareAmount;
    }

    public double getWelfareOrderAmount() {
        return welfareOrderAmount;
    }

    /**
     * welfareOrderAmount is stored as given, with no check against welfareAmount.
     */
    public void setWelfareOrderAmount(double welfareOrderAmount) {
        this.welfareOrderAmount = welfareOrderAmount;
    }
}
