/*
 * Callback that receives the hour and minute a user has picked.
 */
package com.norvador.parking.view;

public interface TingChePickTimeCallback {

    void setTime(int hour, int minute);
}
