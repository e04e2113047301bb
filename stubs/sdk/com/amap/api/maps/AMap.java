// Stand-in for the AMap 3D map SDK (not servable here: needs Android native libs). Called members only.
// Keeps the overlays, camera and listeners; camera changes reach the listener on the main Looper.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    // The SDK opens at Beijing and a device's fix comes seconds later; the stand-in's fix comes at once,
    // so the map opens where it is (else answers about Beijing would race the fix's own).
    private CameraPosition camera = new CameraPosition(new LatLng(AMapLocationClient.getTestLocation().getLatitude(),
            AMapLocationClient.getTestLocation().getLongitude()), 10);
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient myLocationClient;
    private AMapLocation myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public Projection getProjection() { return new Projection(camera, view.getWidth(), view.getHeight()); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        final CameraPosition position = new CameraPosition(target, Math.max(3, Math.min(20, update.zoom)));
        camera = position;
        view.invalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener == null) return;
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        view.invalidate();
        return new Marker(options, markers);
    }

    /**
     * This returns nothing and only keeps the options, where the SDK returns a Polygon. Polygons
     * and polylines are never drawn here, because draw paints only markers and the my-location
     * dot.
     */
    public void addPolygon(PolygonOptions options) { polygons.add(options); }

    public void addPolyline(PolylineOptions options) { polylines.add(options); }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        view.invalidate();
    }

    /** The stand-in's my-location dot is not an overlay, so both forms keep it. */
    public void clear(boolean keepMyLocationOverlay) { clear(); }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationChangeListener = listener; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    /** The my-location layer takes one fix from an AMapLocationClient, as the SDK's own source does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            if (myLocationClient != null) myLocationClient.onDestroy();
            myLocationClient = null;
            myLocation = null;
            return;
        }
        if (myLocationClient != null) return;
        myLocationClient = new AMapLocationClient(view.getContext());
        myLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() != 0) return;
                myLocation = location;
                int type = myLocationStyle == null ? 4 : myLocationStyle.getMyLocationType();
                if (type >= 1 && type <= 4) {
                    moveCamera(new CameraUpdate(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
                }
                if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
            }
        });
        myLocationClient.startLocation();
    }

    // Test hooks: what is on the map, and the user's taps.

    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public List<PolygonOptions> getPolygons() { return new ArrayList<>(polygons); }

    public List<PolylineOptions> getPolylines() { return new ArrayList<>(polylines); }

    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** A tap on a marker; unless the listener consumes it, the map centres on the marker. */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        if (marker.getPosition() != null) moveCamera(new CameraUpdate(marker.getPosition(), camera.zoom));
        return false;
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        for (Marker marker : markers) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(view.getResources());
            if (icon == null || marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
        }
        if (myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF3A8EE6);
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }
}
