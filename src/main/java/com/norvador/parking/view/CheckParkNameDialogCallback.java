/*
 * Called by CheckParkNameDialog only when its txt_close button is tapped, just before the dialog
 * dismisses.
 */
package com.norvador.parking.view;

public interface CheckParkNameDialogCallback {
    void giveup();
}
