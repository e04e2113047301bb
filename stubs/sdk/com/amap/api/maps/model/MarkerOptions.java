// Stand-in for the AMap 3D map SDK (not servable here: needs Android native libs). Called members only.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * This and setFlat are dropped here, while the SDK's MarkerOptions stores both for the marker.
     */
    public MarkerOptions draggable(boolean draggable) { return this; }

    public MarkerOptions setFlat(boolean flat) { return this; }
}
