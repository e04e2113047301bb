/*
 * Lets the user pick a point on an AMap map by panning it, reverse-geocodes the point under the
 * map centre, shows its address, and hands the coordinates and address back to the caller. The
 * caller starts it through actionStartForResult with an area name. onCreate sets up the UI, and
 * then initMap configures the map, its listeners, the geocoder and a one-shot location client. A
 * location fix and every reverse-geocode result write the same current* fields. The confirm button
 * reads those fields, checks the district against the area name, and returns them in the result
 * intent.
 */
package com.norvador.parking.activity.ugc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.UgcParkListResponse;
import com.norvador.parking.databinding.ActivityUgcDituChoseBinding;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class UgcDituChoseActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUgcDituChoseBinding binding;
    private AMap aMap;
    private Context mContext;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MyLocationStyle myLocationStyle;
    /**
     * Request code matched in onRequestPermissionsResult to restart location once the user answers
     * the permission dialog.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private GeocodeSearch geocoderSearch;
    private boolean menuState = false;
    //当前位置
    private AMapLocationClient aMapLocationClient;//声明AMapLocationClient类对象，定位发起端
    private AMapLocationClientOption aMapLocationClientOption;//声明AMapLocationClientOption对象，定位参数
    /**
     * Set only by a successful fix in onLocationChanged; while false, onStart keeps retrying the
     * one-shot location.
     */
    private boolean locationReceived = false;

    /**
     * Values returned to the caller on confirm; filled first by the location fix, then overwritten
     * by the centre point and each reverse-geocode result.
     */
    private double currentLatitude;
    private double currentLongitude;
    private String currentProvince;
    private String currentCityCode;
    private String currentCity;
    private String areaName;
    private String currentDistrict;
    private String currentSiteInfo = "";

    /**
     * Camera target tracked by the camera listener and seeded from the location fix.
     */
    private double useLatitude;
    private double useLongitude;
    private String useProvince;
    private String useCity;
    private String useDistrict;

    /**
     * Selection state reset by unCheckMark on every map tap and at the end of initMap.
     */
    private String selectMarkID = "";
    private UgcParkListResponse selectMarkBean;
    /**
     * Holds the centre marker; showCenterPoint clears the list before adding, so it holds at most
     * one marker at a time.
     */
    private List<Marker> mapMarkers = new ArrayList<>();


    /**
     * The request code is 0, so the caller receives the picked point in onActivityResult with
     * requestCode 0.
     */
    public static void actionStartForResult(Activity activity,
                                            String areaName) {
        Intent intent = new Intent(activity, UgcDituChoseActivity.class);
        intent.putExtra("areaName", areaName);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ugc_ditu_chose);
        mContext = this;
        // MapView must receive each lifecycle call from the activity; onResume, onPause and
        // onDestroy forward the rest.
        binding.mvMapview.onCreate(savedInstanceState);
        // Compared verbatim with the geocoded district on confirm; if the extra is missing,
        // confirm can never pass.
        areaName = getIntent().getStringExtra("areaName");
        initUi();
        initMap();
    }


    /**
     * Releases the location client before the map view, in the reverse order of creation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
        binding.mvMapview.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The one-shot location is restarted only until a fix has arrived, so returning to the
        // activity keeps the point the user had picked.
        if (aMapLocationClient != null && !locationReceived) {
            aMapLocationClient.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mvMapview.onResume();
    }

    /**
     * Stops location while paused; onStart restarts it only if no fix has arrived yet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.mvMapview.onPause();
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // aMapLocationClient is already built here because initMap calls initLocation right after
        // the asynchronous permission request returns. Location starts again as soon as any one of
        // the two location permissions is granted.
        if (requestCode == REQUEST_LOCATION_PERMISSION && aMapLocationClient != null) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    aMapLocationClient.startLocation();
                    break;
                }
            }
        }
    }

    /**
     * requestPermissions does not block, so map and location setup continue at once. The first
     * startLocation may fail without permission and is retried from onRequestPermissionsResult.
     */
    private void initMap() {
        if (ContextCompat.checkSelfPermission(UgcDituChoseActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(UgcDituChoseActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(UgcDituChoseActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
        // Guards the one-time map configuration and listener registration.
        if (aMap == null) {
            aMap = binding.mvMapview.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);//隐藏地图默认的放大缩小按钮
            mUiSettings.setCompassEnabled(false);//指南针
            mUiSettings.setRotateGesturesEnabled(false);
            // Same zoom level 17 that the location fix uses when it moves the camera.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置地图缩放倍数
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    unCheckMark();
                }
            });
            // While the map pans, the centre marker is only redrawn; geocoding waits for
            // onCameraChangeFinish so it is not queried on every frame.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    AMapUtils.calculateLineDistance(new LatLng(useLatitude, useLongitude),
                            new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
                    useLatitude = cameraPosition.target.latitude;
                    useLongitude = cameraPosition.target.longitude;
                    showCenterPoint(false);
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    useLatitude = cameraPosition.target.latitude;
                    useLongitude = cameraPosition.target.longitude;
                    showCenterPoint(true);
                }
            });
            showLocationMark();
        }

        initLocation();
        // Clears any selection left from before the map was ready.
        unCheckMark();
    }

    /**
     * Returns early before the map exists, when there can be no markers to remove.
     */
    private void clearMarkers() {
        if (aMap == null) {
            return;
        }
        for (Marker marker : mapMarkers) {
            marker.remove();
        }
        mapMarkers.clear();
    }

    /**
     * Places a flat marker at the pixel centre of the map view and, when loaderG is true, records
     * that point and starts an asynchronous reverse geocode.
     */
    private void showCenterPoint(boolean loaderG) {
        clearMarkers();
        int left = binding.mvMapview.getLeft();
        int top = binding.mvMapview.getTop();
        int right = binding.mvMapview.getRight();
        int bottom = binding.mvMapview.getBottom();

        // Integer division happens before the float addition: for a view with left 0, right 1080,
        // top 0 and bottom 1600 at x=0, y=0, the centre is (540, 800), and a width of 1081 still
        // gives 540.
        Float xCenter = binding.mvMapview.getX() + ((right - left) / 2);
        Float yCenter = binding.mvMapview.getY() + ((bottom - top) / 2);

        LatLng latLng = binding.mvMapview.getMap().getProjection()
                .fromScreenLocation(new Point(xCenter.intValue(), yCenter.intValue()));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.setFlat(true); //设置marker平贴地图效果
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.park_nrml_n));
        markerOptions.position(latLng);
        Marker marker = aMap.addMarker(markerOptions);

        mapMarkers.add(marker);
        // True only from onCameraChangeFinish, so a finished pan updates the coordinates and
        // triggers one geocode. The address fields then change when onRegeocodeSearched runs.
        if (loaderG) {
            Logger.show("ugc", "x=" + xCenter + ",y=" + yCenter);
            currentLatitude = latLng.latitude;
            currentLongitude = latLng.longitude;
            // geocoderSearch is created in initLocation, so this path needs initMap to have run it
            // before the first camera-change-finish.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 50F, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);
        }
    }


    /**
     * Skipped while the map is null, leaving the fields at their defaults.
     */
    private void unCheckMark() {
        if (aMap == null) {
            return;
        }
        selectMarkBean = null;
        selectMarkID = "";
    }

    private void initUi() {
        new TitleBuilder(this).setTitleText("选择地址")
                .setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // TYPE_NULL keeps the soft keyboard away; the field is filled only by setAddressInfo.
        binding.editDituAddress.setInputType(InputType.TYPE_NULL);
        binding.btnDituBack.setOnClickListener(this);
        binding.btnDituConfirm.setOnClickListener(this);
    }

    /**
     * Builds the reverse-geocode client used by showCenterPoint and the one-shot location client,
     * then starts locating.
     */
    private void initLocation() {
        geocoderSearch = new GeocodeSearch(mContext);

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult geocodeResult,
                                            int rCode) {
                // Only result code 1000 updates the fields. Any other code, or a null result,
                // leaves the district and address empty, so the point cannot be confirmed.
                currentDistrict = null;
                currentSiteInfo = "";
                setAddressInfo();
                if (rCode == 1000) {
                    if (geocodeResult != null) {
                        Logger.show("ugc", "onRegeocodeSearched geocodeResult=" + geocodeResult.getRegeocodeAddress()
                                .getFormatAddress());
                        // Province, city code and city are overwritten only on success; on failure
                        // they keep earlier values, but the cleared district still blocks confirm.
                        currentProvince = geocodeResult.getRegeocodeAddress()
                                .getProvince();
                        currentCityCode = geocodeResult.getRegeocodeAddress()
                                .getCityCode();
                        currentCity = geocodeResult.getRegeocodeAddress()
                                .getCity();
                        currentDistrict = geocodeResult.getRegeocodeAddress()
                                .getDistrict();
                        currentSiteInfo = geocodeResult.getRegeocodeAddress().getFormatAddress();
                        Logger.show("ugc", "currentSiteInfo=" + geocodeResult.getRegeocodeAddress());
                        setAddressInfo();
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult,
                                          int rCode) {

            }
        });
        //初始化定位参数
        aMapLocationClientOption = new AMapLocationClientOption();

//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置返回地址信息
        aMapLocationClientOption.setNeedAddress(true);

//获取一次定位结果：
        aMapLocationClientOption.setOnceLocation(true);

        // Created once per activity because initMap, the only caller, runs from onCreate.
        aMapLocationClient = new AMapLocationClient(mContext);

//给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
// 设置定位监听
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Logger.show("Location", "Location");
                // Error code 0 means success; a null location or any other code is ignored, so
                // locationReceived stays false and onStart tries again.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    locationReceived = true;
                    Logger.show("LocationCode latitude", String.valueOf(aMapLocation.getLatitude()));
                    Logger.show("LocationCode longitude", String.valueOf(aMapLocation.getLongitude()));
                    currentLatitude = aMapLocation.getLatitude();

                    currentLongitude = aMapLocation.getLongitude();
                    currentProvince = aMapLocation.getProvince();
                    currentCityCode = aMapLocation.getCityCode();//城市名编码

                    currentCity = aMapLocation.getCity();//城市名称

                    currentDistrict = aMapLocation.getDistrict();//区县名称

                    currentSiteInfo = aMapLocation.getAddress();//地址,如果option中设置isNeedAddress为false，则没有此结果

                    // Moving the camera fires the listeners set in initMap, so the centre marker
                    // and geocoded address follow the fix.
                    if (aMap != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17));
                    }
                    // Seeds the tracked camera target so the next camera-change callback starts
                    // from the fix position.
                    useLatitude = currentLatitude;
                    useLongitude = currentLongitude;
                    useProvince = currentProvince;
                    useCity = currentCity;
                    useDistrict = currentDistrict;
                    setAddressInfo();
                }

            }

        });
        aMapLocationClient.startLocation();
    }

    /**
     * Shows the reverse-geocoded or located address; an empty string clears the field while a new
     * result is pending or after a failure.
     */
    private void setAddressInfo() {
        binding.editDituAddress.setText(currentSiteInfo);
    }


    /**
     * 显示我的位置标记
     */
    private void showLocationMark() {
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        //设置定位间隔，单位为毫秒
        myLocationStyle.interval(2000);
        //定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        //设置精度圆圈的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#332bb784"));
        //设置边框的颜色
        myLocationStyle.strokeColor(Color.parseColor("#00FFFFFF"));
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // Turns on the map's own my-location layer with the style above; it locates separately
        // from aMapLocationClient.
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ditu_back:
                finish();
                break;
            case R.id.btn_ditu_confirm:
                Logger.show("ugc", "currentDistrict=" + currentDistrict);
                // Exact string match: a district equal to areaName passes, while a null district
                // from a failed geocode or a missing fix shows the error dialog and keeps the
                // screen open.
                if (currentDistrict == null || !currentDistrict.equals(areaName)) {
                    showErrorMessage("当前地址必须是在" + areaName + "内");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("currentLatitude", currentLatitude);
                intent.putExtra("currentLongitude", currentLongitude);
                intent.putExtra("currentProvince", currentProvince);
                intent.putExtra("currentCityCode", currentCityCode);
                intent.putExtra("currentCity", currentCity);
                intent.putExtra("currentDistrict", currentDistrict);
                intent.putExtra("currentSiteInfo", currentSiteInfo);
                // Code 0 equals RESULT_CANCELED, which is also what the back paths leave, so the
                // caller must tell a pick from a cancel by the presence of the extras.
                setResult(0, intent);
                finish();
                break;
        }
    }

    /**
     * Dialog without buttons; it closes through the default cancel on back or an outside touch.
     */
    private void showErrorMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("错误");
        builder.setMessage(message);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
