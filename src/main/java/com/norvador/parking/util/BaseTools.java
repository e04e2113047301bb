/*
 * Returns the display metrics of the given context's resources, such as density and screen size.
 */
package com.norvador.parking.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class BaseTools {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
