// Stand-in for the AMap location SDK (not servable here: needs AMap's servers). Called members only.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
