/*
 * Immutable event that carries one string, which getMsg returns unchanged, null included.
 */
package com.norvador.parking.util.EventBusBean;

public class MessageEvent {
    private String money;

    public MessageEvent(String money) {
        this.money = money;
    }

    public String getMsg() {
        return money;
    }
}
