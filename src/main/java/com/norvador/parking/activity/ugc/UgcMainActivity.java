/*
 * Shows a map of user-contributed parking lots around the device or the map centre, with one
 * marker per lot and a detail card when a marker is tapped. onCreate sets up the layout and the
 * map, then a one-shot location fix fills the current* fields, copies them into the use* fields,
 * recentres the camera and requests the lot list. Each camera move of more than 200 metres
 * replaces the use* coordinates and fetches again. Every fetched list replaces mParkList, removes
 * the old markers and rebuilds them, with markIdList skipping repeated park codes. Marker taps and
 * some buttons check the login state first and open the login or phone-binding screen instead.
 */
package com.norvador.parking.activity.ugc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvador.parking.R;
import com.norvador.parking.activity.BindingPhoneNumActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UgcParkDetailResponse;
import com.norvador.parking.dataModel.UgcParkListResponse;
import com.norvador.parking.databinding.ActivityUgcMainBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the click listener itself, so the five buttons registered in initUi share the one
 * switch in onClick.
 */
public class UgcMainActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUgcMainBinding binding;
    private Context mContext;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Set only in onMarkerClick, to the lot bean stored on the tapped marker; the details button
     * reads its park code.
     */
    private UgcParkListResponse selectMarkBean;

    private double currentLatitude;//定位纬度
    private double currentLongitude;//定位经度
    private String currentProvince;//定位到的省
    private String currentCityCode;//定位到的城市代码
    private String currentCity;//定位到的城市
    private String currentDistrict;//定位到的区域

    /**
     * Unlike the current* fields, which hold the last location fix, these hold the point the last
     * lot list was requested for. onCameraChangeFinish measures new camera targets against them,
     * and they stay 0.0 until a fix, a pan or the locate button sets them.
     */
    private double useLatitude;//查询用的纬度
    private double useLongitude;//查询用的经度
    private String useProvince;//查询用的省
    private String useCity;//查询用的城市
    private String useDistrict;//查询用的区域

    /**
     * Filled with the address text from a successful fix, which initLocation asks for through
     * setNeedAddress.
     */
    private String currentSiteInfo = "";

    /**
     * Matched in onRequestPermissionsResult to tell the location request apart from other
     * permission results.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private boolean menuState = false;
    /**
     * The map marker id of the last tapped marker, saved next to selectMarkBean.
     */
    private String selectMarkID = "";

    /**
     * Park codes already placed during the current rebuild; addMarkList(park) returns early for a
     * code it holds, so two entries sharing a code give one marker. Cleared before each rebuild.
     */
    private List<String> markIdList = new ArrayList();//避免重复
    private ArrayList<UgcParkListResponse> mParkList = new ArrayList<>();
    /**
     * Every marker this activity adds is kept here, so clearMarkers can remove them one at a time.
     */
    private List<Marker> mapMarkers = new ArrayList<>();//地图上显示的车场标记

    /**
     * Uses request code 0, so the caller gets this screen's result in onActivityResult with that
     * code.
     */
    public static void actionStartForResult(Activity activity) {
        Intent intent = new Intent(activity, UgcMainActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ugc_main);
        mContext = this;
        // The MapView needs the activity's lifecycle calls forwarded to it, starting here with the
        // saved state; onResume, onPause and onDestroy pass on the rest. This must run before
        // initMap, which calls getMap() on this view.
        binding.mvMapview.onCreate(savedInstanceState);
        initUi();
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mvMapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mvMapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mvMapview.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initLocation has already called startLocation, possibly before the user answered the
        // dialog, so a grant starts it again here. The loop starts it if any single permission was
        // granted, e.g. coarse granted with fine denied; an empty result array starts nothing.
        if (requestCode == REQUEST_LOCATION_PERMISSION && aMapLocationClient != null) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    aMapLocationClient.startLocation();
                    break;
                }
            }
        }
    }

    private void initMap() {
        // Asks for both permissions if either is missing. The request does not block: initLocation
        // below runs at once, and the permission callback starts location again after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
        // Setup and listeners run only the first time aMap is fetched, while initLocation below
        // runs on every call of initMap.
        if (aMap == null) {
            aMap = binding.mvMapview.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            // Zoom 17 is also the level used on every recentre, after a fix and from the locate
            // button.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap on empty map hides the lot card that a marker tap opened.
                    binding.rlParkingInfo.setVisibility(View.GONE);
                }
            });
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Refetches only when the camera settles more than 200 m from the last query
                    // point: a 150 m pan keeps the current markers, a 250 m pan makes the new
                    // target the query point. Before any fix use* are 0.0, so any real target is
                    // far beyond 200 m and triggers a fetch.
                    float distance = AMapUtils.calculateLineDistance(new LatLng(useLatitude, useLongitude), new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
                    if (distance > 200f) {
                        useLatitude = cameraPosition.target.latitude;
                        useLongitude = cameraPosition.target.longitude;
                        // Only the coordinates move with the camera; useProvince, useCity and
                        // useDistrict keep the values from the last fix or locate button.
                        // getParkList takes longitude first.
                        getParkList(useLongitude, useLatitude);
                    }
                }
            });
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Logger.show("ugc", "onMarkerClick");
                    //没有登录或者没有绑定手机中断操作
                    if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                        LoginActivity.actionStart(mContext);
                        return true;
                    }

                    if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                        BindingPhoneNumActivity.actionStart(mContext);
                        return true;
                    }
                    // The object was attached in addMarkList, so it is the lot bean the marker was
                    // built from. Returning true tells the map SDK the tap is handled.
                    UgcParkListResponse bean = (UgcParkListResponse) marker.getObject();
                    selectMarkBean = bean;
                    selectMarkID = marker.getId();
                    showParkMarkerInfo(bean);
                    return true;
                }
            });
            showLocationMark();
        }
        // Builds a new option set and client on each call and starts one fix.
        initLocation();
    }

    private void initUi() {
        TitleBuilder builder = new TitleBuilder(this);
        builder.setTitleText("赚红包 享大礼").setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The lot card and the imgHg view stay hidden until a marker tap fills them.
        binding.rlParkingInfo.setVisibility(View.GONE);
        binding.imgHg.setVisibility(View.GONE);
        binding.btnGo.setOnClickListener(this);
        binding.btnDingwei.setOnClickListener(this);
        binding.btnXinjian.setOnClickListener(this);
        binding.ivUgcWode.setOnClickListener(this);
        binding.btnCheckMoney.setOnClickListener(this);
    }

    private void initLocation() {
        aMapLocationClientOption = new AMapLocationClientOption();
        // Battery-saving mode with one fix per startLocation, and address data so province, city,
        // district and address are set. The map therefore does not follow the user after startup;
        // the locate button recentres on this stored fix.
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClient = new AMapLocationClient(mContext);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Logger.show("Location", "Location");
                // Error code 0 marks a good fix; a null or failed result leaves all current* and
                // use* fields as they were and fetches nothing.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Logger.show("LocationCode latitude", String.valueOf(aMapLocation.getLatitude()));
                    Logger.show("LocationCode longitude", String.valueOf(aMapLocation.getLongitude()));
                    currentLatitude = aMapLocation.getLatitude();
                    currentLongitude = aMapLocation.getLongitude();
                    currentProvince = aMapLocation.getProvince();
                    currentCityCode = aMapLocation.getCityCode();
                    currentCity = aMapLocation.getCity();
                    currentDistrict = aMapLocation.getDistrict();
                    currentSiteInfo = aMapLocation.getAddress();
                    if (aMap != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17));
                    }

                    //当前位置是需要显示，使用位置是用来请求网络
                    useLatitude = currentLatitude;//定位纬度
                    useLongitude = currentLongitude;//定位经度
                    useProvince = currentProvince;//定位到的省
                    useCity = currentCity;//定位到的城市
                    useDistrict = currentDistrict;//定位到的区域

                    // Arguments go longitude first, in the order of getParkList's parameters.
                    getParkList(aMapLocation.getLongitude(), aMapLocation.getLatitude());

                }
            }
        });
        aMapLocationClient.startLocation();
    }

    private void getParkList(double longitude, double latitude) {
        // The token joins the stored MID number and TOKEN string with an underscore, e.g. MID 42
        // and TOKEN "abc" give "42_abc"; showParkMarkerInfo builds it the same way.
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // since onNext changes map markers.
        RetrofitClient.getInstance().mBaseApiService
                .queryUgcParkList(accessToken, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<RetrofitBaseBean<ArrayList<UgcParkListResponse>>>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<RetrofitBaseBean<ArrayList<UgcParkListResponse>>> retrofitBaseBean) {
                        // The list sits inside two response wrappers. A null inner list leaves the
                        // current markers in place; an empty list clears them, since addMarkList()
                        // then returns at once.
                        if (retrofitBaseBean != null && retrofitBaseBean.getResponsebody().getResponsebody() != null) {
                            Logger.show("ugc", retrofitBaseBean.getResponsebody().getResponsebody().toString());
                            // Clearing the code list before the rebuild lets lots from the
                            // previous query be placed again.
                            markIdList.clear();
                            mParkList.clear();//清空list;
                            mParkList.addAll(retrofitBaseBean.getResponsebody().getResponsebody());
                            clearMarkers();
                            addMarkList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to DialogObserver.
                        super.onError(e);
                    }
                });
    }

    /**
     * 显示当前位置的标识
     */
    private void showLocationMark() {
        myLocationStyle = new MyLocationStyle();
        // The my-location layer refreshes its position every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        //控制圆圈的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#332bb784"));
        myLocationStyle.strokeColor(Color.parseColor("#00FFFFFF"));//达到圆圈没有边框的作用
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 清除所有的地图上的标记
     */
    private void clearMarkers() {
        // With no map nothing was added, so there is nothing to remove.
        if (aMap == null) {
            return;
        }
        for (Marker marker : mapMarkers) {
            marker.remove();
        }
        mapMarkers.clear();
    }

    /**
     * Places one marker for a lot unless its park code is already in markIdList. With no member
     * image the icon is a local drawable and the marker is added at once; otherwise the image is
     * fetched by Glide and the marker is added later, in its callback.
     */
    private void addMarkList(final UgcParkListResponse mPark) {
        if (markIdList.contains(mPark.getParkCode())) {
            return;
        }
        markIdList.add(mPark.getParkCode());
        String thumbnail = mPark.getMember();
        // Both a null member value and the literal text "null" count as having no image.
        if (thumbnail == null || "null".equals(thumbnail)) {
            OvalImageView mImageView = new OvalImageView(mContext);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The icon view is a 30 dp square, and the same size is used for loaded images below.
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, 30)));
            mImageView.setMaxHeight(DensityUtils.dp2px(mContext, 30));
            mImageView.setMaxWidth(DensityUtils.dp2px(mContext, 30));
            mImageView.setAdjustViewBounds(true);
            // qZstatus 1 picks the orange drawables and status 3 the "_1" variants, e.g. qZstatus
            // 1 with status 3 gives icon_ugc_header_oragnle_1 and qZstatus 0 with status 2 gives
            // icon_ugc_header_default.
            if (mPark.getqZstatus() == 1) {
                if (mPark.getStatus() == 3) {
                    mImageView.setImageResource(R.drawable.icon_ugc_header_oragnle_1);
                } else {
                    mImageView.setImageResource(R.drawable.icon_ugc_header_oragnle);
                }
            } else {
                if (mPark.getStatus() == 3) {
                    mImageView.setImageResource(R.drawable.icon_ugc_header_default_1);
                } else {
                    mImageView.setImageResource(R.drawable.icon_ugc_header_default);
                }
            }
            LatLng curlatlng = new LatLng(mPark.getLatitude(), mPark.getLongitude());
            com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
            markerOptions.draggable(false);
            markerOptions.setFlat(true);
            // fromView renders the view into a bitmap when the marker is created.
            markerOptions.icon(BitmapDescriptorFactory.fromView(mImageView));
            markerOptions.position(curlatlng);
            // Kept in mapMarkers so the next fetch's clearMarkers removes it.
            final com.amap.api.maps.model.Marker mMarker = aMap.addMarker(markerOptions);
            mMarker.setObject(mPark);//设置对象，用于获取其他的额外数据。
            mapMarkers.add(mMarker);
        } else {
            // Glide shows the orange drawable while loading, caches the centre-cropped result on
            // disk and hands the finished drawable to the target below rather than to a view.
            Glide.with(mContext)
                    .load(thumbnail) // 图片地址
                    .error(R.drawable.icon_ugc_header_oragnle)
                    .placeholder(R.drawable.icon_ugc_header_oragnle)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // A new view per loaded image, drawn from a bitmap copy of the result.
                            // It gets a 2 dp ring, orange-toned #f5a623 when qZstatus is 1 and
                            // #2bb784 otherwise.
                            OvalImageView mImageView = new OvalImageView(mContext);
                            mImageView.setImageBitmap(drawableToBitmap(resource));
                            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mImageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, 30)));
                            mImageView.setMaxHeight(DensityUtils.dp2px(mContext, 30));
                            mImageView.setMaxWidth(DensityUtils.dp2px(mContext, 30));
                            mImageView.setAdjustViewBounds(true);
                            mImageView.setStrokeWidth(DensityUtils.dp2px(mContext, 2));//设置外圈宽度
                            if (mPark.getqZstatus() == 1) {
                                mImageView.setStrokeColot(Color.parseColor("#f5a623"));
                            } else {
                                mImageView.setStrokeColot(Color.parseColor("#2bb784"));
                            }
                            LatLng curlatlng = new LatLng(mPark.getLatitude(), mPark.getLongitude());
                            com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
                            markerOptions.draggable(false);
                            markerOptions.setFlat(true);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(mImageView));
                            markerOptions.position(curlatlng);
                            final com.amap.api.maps.model.Marker mMarker = aMap.addMarker(markerOptions);
                            mMarker.setObject(mPark);//设置对象，用于获取其他的额外数据。
                            mapMarkers.add(mMarker);
                        }
                    });
        }

    }

    /**
     * Draws the drawable onto a bitmap of its own intrinsic size. Non-opaque drawables get
     * ARGB_8888 to keep transparency; opaque ones get RGB_565 at 2 bytes per pixel, e.g. 120x120
     * takes 28,800 bytes instead of 57,600. Bitmap.createBitmap throws for a width or height of 0
     * or less.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private void addMarkList() {
        Logger.show("ugc", "mParkList size=" + mParkList.size());
        if (aMap == null) {
            return;
        }
        if (mParkList == null || mParkList.size() == 0) {
            return;
        }

        // Entries go through addMarkList(park), where repeated park codes are skipped.
        for (UgcParkListResponse mPark : mParkList) {
            addMarkList(mPark);
        }
    }

    /**
     * Fetches the detail entries for a tapped lot and fills the lot card from them and from the
     * list bean. The title is the content of an entry whose key is "title"; if several match the
     * last one wins, and if none does it stays empty.
     */
    private void showParkMarkerInfo(final UgcParkListResponse bean) {
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService
                .queryUgcPark(accessToken, bean.getParkCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<UgcParkDetailResponse>>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<UgcParkDetailResponse>> retrofitBaseBean) {
                        if (retrofitBaseBean != null && retrofitBaseBean.getResponsebody() != null) {
                            String title = "";
                            // The red-packet and status flags come from the list bean, not from
                            // the detail response.
                            int redPacket = bean.getqZstatus();
                            int status = bean.getStatus();
                            for (UgcParkDetailResponse mInfo : retrofitBaseBean.getResponsebody()) {
                                if ("title".equals(mInfo.getEntry())) {
                                    title = mInfo.getEntryContext();
                                }
                            }

                            // The card opens only after the detail request succeeds, so a failed
                            // request leaves it as it was.
                            binding.rlParkingInfo.setVisibility(View.VISIBLE);
                            binding.imgHg.setVisibility(View.GONE);
                            binding.tempTitle.setText("车场名称");
                            binding.tempAddress.setText(title);
                            binding.tempTitle.setSelected(true);
                            binding.tempAddress.setSelected(true);

                            String thumbnail = bean.getMember();
                            // The ring colour and default image follow qZstatus the same way
                            // marker icons do; a member image loaded below replaces the default
                            // image asynchronously.
                            if (redPacket == 1) {
                                binding.ivTempGotoNav.setStrokeColot(Color.parseColor("#f5a623"));
                                binding.ivTempGotoNav.setImageResource(R.drawable.icon_ugc_header_oragnle);
                            } else {
                                binding.ivTempGotoNav.setStrokeColot(Color.parseColor("#2bb784"));
                                binding.ivTempGotoNav.setImageResource(R.drawable.icon_ugc_header_default);
                            }
                            if (status == 3) {
                                binding.imgHg.setVisibility(View.GONE);
                            } else {
                                binding.imgHg.setVisibility(View.GONE);
                            }
                            // The card avatar uses a 3 dp ring, against 2 dp on the markers.
                            binding.ivTempGotoNav.setStrokeWidth(DensityUtils.dp2px(mContext, 3));//设置外圈宽度
                            if (thumbnail != null && !"null".equals(thumbnail)) {
                                Glide.with(mContext)
                                        .load(thumbnail) // 图片地址
                                        .asBitmap()
                                        .centerCrop()
                                        .into(binding.ivTempGotoNav);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Recentres on the last fix and makes it the query point again, refetching even when
            // the camera is already within 200 m. Before any fix the current* values are 0.0.
            case R.id.btn_dingwei://定位
                if (aMap != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17));
                    useLatitude = currentLatitude;
                    useLongitude = currentLongitude;
                    useProvince = currentProvince;
                    useCity = currentCity;
                    useDistrict = currentDistrict;
                    getParkList(useLongitude, useLatitude);
                }
                break;
            // Same login and phone checks as a marker tap, then opens the add-lot screen.
            case R.id.btn_xinjian://添加车场
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                UgcAddParkActivity.actionStartForResult(this);
                break;
            case R.id.iv_ugc_wode://个人
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                UgcUserActivity.actionStartForResult(this);
                break;
            // Opens the earnings record with no login check.
            case R.id.btn_check_money://已赚钱记录
                UgcActCachActivity.actionStartForResult(this);
                break;
            // Opens the detail page for the lot last tapped, whose bean is set only in
            // onMarkerClick.
            case R.id.btn_go://查看详情
                UgcParkDetailActivity.actionStartForResult(this,selectMarkBean.getParkCode());
                break;
        }
    }

}
