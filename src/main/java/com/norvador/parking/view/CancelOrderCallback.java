/*
 * Receives the reason string when a cancel dialog's confirm button is tapped; the string can be
 * empty.
 */
package com.norvador.parking.view;

public interface CancelOrderCallback {
    void cancel(String reason);
}
