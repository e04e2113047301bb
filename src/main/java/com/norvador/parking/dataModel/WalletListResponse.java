/*
 * Wraps a list of WalletDetailParentBean items; null-check the list before iterating.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 炫豆明细（walletList）。
 */
public class WalletListResponse {
    private List<WalletDetailParentBean> list;

    public List<WalletDetailParentBean> getList() {
        return list;
    }
}
