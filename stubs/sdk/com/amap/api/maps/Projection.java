// Stand-in for the AMap 3D map SDK (not servable here: needs Android native libs). Called members only.
// Web Mercator with 256-pixel tiles, centred on the camera target in the middle of the map view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final double scale, left, top;

    Projection(CameraPosition camera, int width, int height) {
        scale = 256 * Math.pow(2, camera.zoom);
        left = x(camera.target.longitude) - width / 2.0;
        top = y(camera.target.latitude) - height / 2.0;
    }

    private double x(double longitude) { return (longitude + 180) / 360 * scale; }

    private double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(x(p.longitude) - left), (int) Math.round(y(p.latitude) - top));
    }

    public LatLng fromScreenLocation(Point p) {
        double longitude = (p.x + left) / scale * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (p.y + top) / scale))));
        return new LatLng(latitude, longitude);
    }
}
