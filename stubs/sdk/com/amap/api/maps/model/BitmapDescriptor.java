// Stand-in for the AMap 3D map SDK (not servable here: needs Android native libs). Called members only.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The icon; a resource icon is decoded on first use with the map's resources. */
    public Bitmap getBitmap(Resources res) {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(res, resId);
        return bitmap;
    }
}
