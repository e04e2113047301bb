/*
 * Wraps the payment method list. List order carries the priority, so keep the order as received.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 支付方式的优先顺序。
 */
public class PaymentMethodResponse {
    private List<PaymentMethodBean> list;

    public List<PaymentMethodBean> getList() {
        return list;
    }
}
