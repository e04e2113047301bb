/*
 * Receives the chosen markup amount as a whole number when confirm is pressed.
 */
package com.norvador.parking.view;

public interface IntentorderAddPriceDialogCallback {
    /**
     * Called by the add-price dialog's confirm button with the chosen markup in yuan.
     */
    void addPrice(int num);
}
