/*
 * One message row. The server values are read-only, and selected is the only mutable field;
 * setSelected flips it to track which rows the user has picked.
 */
package com.norvador.parking.dataModel;

/**
 * 抢单消息；enterTime 为毫秒时间戳，selected 只在客户端使用。
 */
public class GetPushMsgV2ListResponse {
    private int id;
    private String orderCode;
    private int orderStatus;
    private long enterTime;
    private String destination;
    /**
     * Starts false like any Java boolean, so no row is selected until setSelected(true) is called
     * on it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public String getDestination() {
        return destination;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
