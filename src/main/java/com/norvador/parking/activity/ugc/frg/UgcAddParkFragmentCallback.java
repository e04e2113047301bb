/*
 * Hook the third step calls after rebuilding its suggestion rows.
 */
package com.norvador.parking.activity.ugc.frg;

public interface UgcAddParkFragmentCallback {
    void updatePageHeight();
}
