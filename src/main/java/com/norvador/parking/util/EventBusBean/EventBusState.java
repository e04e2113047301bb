/*
 * Immutable event that carries one string, which getMsg returns exactly as it was passed in.
 */
package com.norvador.parking.util.EventBusBean;

public class EventBusState {
    private String state;

    public EventBusState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return state;
    }
}
