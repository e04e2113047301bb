/*
 * Response holder with two int counters, wctx and txz, and a list of CashListParentBean groups.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

public class CashListResponse {
    private int wctx;

    private int txz;

    private ArrayList<CashListParentBean> list;

    public int getWctx() {
        return wctx;
    }

    public void setWctx(int wctx) {
        this.wctx = wctx;
    }

    public int getTxz() {
        return txz;
    }

    public void setTxz(int txz) {
        this.txz = txz;
    }

    public ArrayList<CashListParentBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it. getList returns null until this setter
     * runs, so callers that iterate need a null check.
     */
    public void setList(ArrayList<CashListParentBean> list) {
        this.list = list;
    }
}
