// Stand-in for the AMap 3D map SDK (not servable here: needs Android native libs). Called members only.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public enum LineCapType { LineCapArrow }

    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng p : more) points.add(p);
        return this;
    }

    public List<LatLng> getPoints() { return points; }
    /**
     * Width, cap type and texture are dropped here, unlike the SDK's PolylineOptions, which keeps
     * them for drawing.
     */
    public PolylineOptions width(float width) { return this; }
    public PolylineOptions lineCapType(LineCapType type) { return this; }
    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { return this; }
}
