// Stand-in for the AMap 3D map SDK (not servable here: needs Android native libs). Called members only.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private static int count;
    private final String id = "Marker" + (++count);
    private final List<Marker> overlay;
    private final String title;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;

    /** Made by AMap.addMarker; overlay is the map's marker list (drawing order). */
    public Marker(MarkerOptions options, List<Marker> overlay) {
        this.overlay = overlay;
        title = options.title;
        position = options.position;
        icon = options.icon;
        overlay.add(this);
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public void remove() { overlay.remove(this); }

    public void setToTop() {
        if (overlay.remove(this)) overlay.add(this);
    }

    /** Info windows are not drawn by the stand-in. */
    public void showInfoWindow() { }
}
