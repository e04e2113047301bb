/*
 * Float amounts for an order total: preferential, service, wallet and welfare amounts, their
 * order-side counterparts, a discount, an advance and the receivable amount. Each field is
 * independent, and no getter computes anything.
 */
package com.norvador.parking.dataModel;

public class CountOrderResponse {
    /**
     * Floats hold decimals approximately: 0.1f is really 0.100000001. Sums such as receivable
     * minus discounts can drift by tiny fractions, so round before display or comparison.
     */
    private float preferentialAmount;
    private float servicePrice;
    /**
     * walletOrderAmount and welfareOrderAmount are kept beside walletAmount and welfareAmount. The
     * class never compares or caps one pair against the other.
     */
    private float walletOrderAmount;
    private float welfareOrderAmount;
    private float discountPrice;          //泊车优惠,
    private float advanceAmount;
    private float welfareAmount;
    private float walletAmount;
    /**
     * receivableAmount is stored as given rather than derived from the other amounts, so it may
     * not match any sum of them.
     */
    private float receivableAmount;

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public float getWelfareAmount() {
        return welfareAmount;
    }

    public void setWelfareAmount(float welfareAmount) {
        this.welfareAmount = welfareAmount;
    }

    public float getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(float preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public float getWelfareOrderAmount() {
        return welfareOrderAmount;
    }

    public void setWelfareOrderAmount(float welfareOrderAmount) {
        this.welfareOrderAmount = welfareOrderAmount;
    }

    public float getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(float receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public float getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(float servicePrice) {
        this.servicePrice = servicePrice;
    }

    public float getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(float advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public float getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(float walletAmount) {
        this.walletAmount = walletAmount;
    }

    public float getWalletOrderAmount() {
        return walletOrderAmount;
    }

    public void setWalletOrderAmount(float walletOrderAmount) {
        this.walletOrderAmount = walletOrderAmount;
    }
}
