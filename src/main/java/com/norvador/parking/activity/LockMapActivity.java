/*
 * Shows one lock's position on a map the user cannot move. The coordinates come from the intent
 * extras (0 when absent). Gestures, zoom controls and the my-location layer are all off, so the
 * camera stays on the lock. A location client polls every 2000 ms, and each successful fix only
 * redraws the same marker through showLock, because the fix's position is never read.
 */
package com.norvador.parking.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;

public class LockMapActivity extends BaseActivity {
    private Intent intent;
    private Button btn_back;
    /**
     * lon and lat are copied from parkLongitude and parkLatitude in showLock and are only used
     * there.
     */
    private double parkLongitude, parkLatitude, lon, lat;
    private AMap aMap;
    private UiSettings mUiSettings;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_map);
        intent = getIntent();
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (intent != null) {
            parkLongitude = intent.getDoubleExtra("parkLongitude", 0);
            parkLatitude = intent.getDoubleExtra("parkLatitude", 0);
        }

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mapView = (MapView) findViewById(R.id.mv_mapview);
        mapView.onCreate(savedInstanceState);

        // init must run before showLock, since showLock uses aMap, which is assigned in init.
        init();
        mLocationClient.setLocationListener(mLocationListener);
        setUpMap();
        // The lock is drawn from the intent's coordinates, with or without a location fix.
        showLock();
    }

    private void init() {

        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }

        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // With scrolling and zooming off, the camera stays where showLock puts it.
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        aMap.setMyLocationEnabled(false);

    }

    private void setUpMap() {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(false);
        mLocationOption.setMockEnable(true);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    /**
     * A null fix or a nonzero error code leaves the map as it is. Successful fixes redraw the same
     * marker again.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    showLock();
                }
            }
        }
    };

    /**
     * Centres the map on the lock and draws its marker; LatLng takes latitude first.
     */
    private void showLock() {
        // Clearing first keeps a single marker on the map across the repeated redraws.
        aMap.clear();
        lon = parkLongitude;
        lat = parkLatitude;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 18));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lon));
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location));
        markerOption.icon(bitmapDescriptor);
        markerOption.draggable(false);
        markerOption.setFlat(true);
        Marker marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and released only if it was created; the map view is
        // released in every case.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
    }
}
