/*
 * Screen for viewing and operating one parking lock. It takes the lock code, order code and lock
 * coordinates from the launching intent and centres a map on the lock. One second after creation
 * it asks the server for the lock detail and fills the title, status, battery, scan, order and
 * alias views from it. The raise and lower buttons send a request with the user's last map
 * position, and a successful reply updates the shared status field and both button images. The
 * status field, set by detail replies and by successful raise or lower replies, decides whether a
 * raise or lower click is skipped.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.LockDtailBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both a map host and the click handler for every button and the back text registered in initView.
 */
public class LockKongZhiActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title, tv_dingdanzhuangtai,tv_fanhui, tv_zhuangtai, tv_chehao;
    private Context context;
    private Button btn_back, btn_shuaxin;
    private MapView mapView;
    /**
     * Lock coordinates, first from the intent extras (0 when absent), then from the detail reply
     * in initBaseDate; the refresh reply does not change them. They drive the camera, the marker,
     * the xiangLing request and the coordinates handed to LockMapActivity.
     */
    private double parkLongitude, parkLatitude;
    /**
     * status is null until the first detail reply or successful raise or lower. accesstoken is
     * built once in initDate and sent with the detail, refresh and raise or lower requests.
     */
    private String xtCode, orderCode, productCode, status, accesstoken, isDistance;
    private Intent intent;
    private ImageView iv_yuan, qiche, iv_saomiao, iv_dianchi;
    private Button btn_jiangxia, btn_shengqi, btn_xiangling, btn_chakanweizhi;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Gets fixes from mLocationClient once setUpMap starts it. The fix's own position is never
     * read: each successful fix only redraws the lock at parkLatitude and parkLongitude, so after
     * a detail reply the marker moves to the server's coordinates on the next fix.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null fix or a nonzero error code leaves the map as it is.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    // This runs on every successful fix. clear() removes all overlays first, so at
                    // most one marker is on the map: the lock's, with the camera on it.
                    aMap.clear();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(parkLatitude, parkLongitude), 18));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(parkLatitude, parkLongitude));
                    markerOption.draggable(false);
                    markerOption.setFlat(true);
                    Marker marker = aMap.addMarker(markerOption);
                    marker.showInfoWindow();
                }
            }
        }
    };
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * User position from the map's my-location layer. It is 0.0, 0.0 until the first callback, and
     * is sent as text with the detail, refresh and raise or lower requests.
     */
    public double LongitudeUser, LatitudeUser;
    /**
     * Called by the map once init turns on the my-location layer. It only records the position and
     * draws nothing.
     */
    public AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            //获得经度
            LongitudeUser = location.getLongitude();

            LatitudeUser = location.getLatitude();

        }
    };


    /**
     * Order matters here: context and intent must be set before initDate reads them, and
     * mLocationClient and mapView must exist before init, whose setUpMap configures and starts the
     * client.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_kong_zhi);
        context = this;
        intent = getIntent();
        initView();
        initDate();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mapView = (MapView) findViewById(R.id.mv_mapview);
        mapView.onCreate(savedInstanceState);

        init();
        // init has already set aMap, so this branch only runs if init left it null.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        mLocationClient.setLocationListener(mLocationListener);
        LatLng latLng = new LatLng(parkLatitude, parkLongitude);
        // This first view uses zoom 17. Each later successful fix moves the camera to zoom 18.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        // The 1000 ms delay lets the my-location callback run first if it fires within that time.
        // Otherwise the detail request carries 0.0, 0.0 as the user's position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initBaseDate();
            }
        }, 1000);


    }

    private void initView() {
        iv_yuan = (ImageView) findViewById(R.id.iv_yuan);
        qiche = (ImageView) findViewById(R.id.qiche);
        iv_saomiao = (ImageView) findViewById(R.id.iv_saomiao);
        iv_dianchi = (ImageView) findViewById(R.id.iv_dianchi);
        tv_chehao = (TextView) findViewById(R.id.tv_chehao);
        tv_dingdanzhuangtai = (TextView) findViewById(R.id.tv_dingdanzhuangtai);
        tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_fanhui = (TextView) findViewById(R.id.tv_fanhui);
        tv_fanhui.setOnClickListener(this);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_chakanweizhi = (Button) findViewById(R.id.btn_chakanweizhi);
        btn_chakanweizhi.setOnClickListener(this);
        // View location stays unclickable until a detail or refresh reply enables it.
        btn_chakanweizhi.setClickable(false);
        btn_shuaxin = (Button) findViewById(R.id.btn_shuaxin);
        btn_shuaxin.setOnClickListener(this);
        btn_jiangxia = (Button) findViewById(R.id.btn_jiangxia);
        btn_jiangxia.setOnClickListener(this);
        btn_shengqi = (Button) findViewById(R.id.btn_shengqi);
        btn_shengqi.setOnClickListener(this);
        btn_xiangling = (Button) findViewById(R.id.btn_xiangling);
        btn_xiangling.setOnClickListener(this);
    }

    private void initDate() {
        // Token text is the stored MID number, an underscore, then the stored TOKEN, e.g. 42 and
        // "abc" give "42_abc".
        accesstoken = SharePreferenceUtil.readInt(context, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        if (intent != null) {
            xtCode = intent.getStringExtra("xtCode");
            orderCode = intent.getStringExtra("orderCode");
            // A missing extra gives 0. The first camera move then centres on 0, 0 until a detail
            // reply brings real coordinates.
            parkLongitude = intent.getDoubleExtra("parkLongitude", 0);
            parkLatitude = intent.getDoubleExtra("parkLatitude", 0);
            productCode = intent.getStringExtra("productCode");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_fanhui:
                finish();
                break;
            case R.id.btn_shuaxin:
                lockDtailShuaXin();
                break;

            case R.id.btn_jiangxia:
                // A lower request is skipped when the last known state is already lowered. This
                // only works while the server keeps sending exactly this text. Before the detail
                // arrives status is null and the request goes out.
                if ("降下".equals(status)) {
                    return;
                } else {
                    shengJiangLock("down", 1, orderCode);
                }


                break;
            // Same guard as lowering: a click is skipped only when the last known status is
            // exactly the raised text.
            case R.id.btn_shengqi:
                if ("升起".equals(status)) {
                    return;
                } else {
                    shengJiangLock("up", 1, orderCode);
                }

                break;
            case R.id.btn_chakanweizhi:
                // Passes the current fields, so after a detail reply the map screen shows the
                // server's coordinates, not the intent's.
                Intent intent = new Intent(LockKongZhiActivity.this, LockMapActivity.class);
                intent.putExtra("parkLongitude", parkLongitude);
                intent.putExtra("parkLatitude", parkLatitude);
                startActivity(intent);
                break;
            case R.id.btn_xiangling:
                xiangLingLock();
                break;
        }
    }

    /**
     * Sends the lock's own coordinates, not the user's, together with xtCode. Only the reply
     * message is toasted; no view or field changes.
     */
    private void xiangLingLock() {
        // Latitude is the first argument. Concatenating with "" turns each double into text, e.g.
        // 31.2 becomes "31.2".
        RetrofitClient.getInstance().mBaseApiService.xiangLingLock(parkLatitude + "", parkLongitude + "", xtCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DialogObserver<RetrofitBaseBean<Object>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<Object> stringRetrofitBaseBean) {
                        super.onNext(stringRetrofitBaseBean);
                        ToastUtil.showToast(context, stringRetrofitBaseBean.getReturnmsg());

                    }
                });
    }

    /**
     * Initial detail load, started once from onCreate. It is the only reply handler that stores
     * the server's coordinates and sets the order text and alias.
     */
    private void initBaseDate() {
        Log.e("*******", xtCode);
        // The lock code, token, order code and user position, as text, identify the lock and the
        // request context.
        RetrofitClient.getInstance().mBaseApiService.lockDtail(xtCode, accesstoken, orderCode, LongitudeUser + "", LatitudeUser + "").observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new DialogObserver<RetrofitBaseBean<LockDtailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }


            @Override
            public void onNext(RetrofitBaseBean<LockDtailBean> lockDtailBeanRetrofitBaseBean) {
                super.onNext(lockDtailBeanRetrofitBaseBean);

                if (lockDtailBeanRetrofitBaseBean != null) {
                    // A reply with no body, success or failure, returns early and leaves every view
                    // unchanged.
                    if (lockDtailBeanRetrofitBaseBean.getResponsebody() == null) {

                        return;
                    }
                } else {
                    return;
                }
                String returnmsg = lockDtailBeanRetrofitBaseBean.getReturnmsg();
                LockDtailBean lockDtailBean = lockDtailBeanRetrofitBaseBean.getResponsebody();
                // Title is a fixed prefix plus the lock code, e.g. code 1001 gives "地锁-1001".
                tv_title.setText("地锁-" + lockDtailBean.getXtCode() + "");
                tv_zhuangtai.setText(lockDtailBean.getStatus() + "状态");
                // Storing these makes later location fixes and the view-location button use the
                // server's position.
                parkLongitude = lockDtailBean.getLongitude();
                parkLatitude = lockDtailBean.getLatitude();
                // Only the exact low and medium texts choose their icons; any other value shows
                // the full-battery icon.
                if (lockDtailBean.getBatteryStatus().equals("偏低")) {
                    iv_dianchi.setBackgroundResource(R.drawable.picture_electriclow);
                } else if (lockDtailBean.getBatteryStatus().equals("中等")) {
                    iv_dianchi.setBackgroundResource(R.drawable.picture_mediumpower);
                } else {
                    iv_dianchi.setBackgroundResource(R.drawable.picture_electricfull);
                }
                // An isDisable of 0 shows the scan-supported icon; any other value shows the
                // alternative icon.
                if (lockDtailBean.getIsDisable() == 0) {
                    iv_saomiao.setBackgroundResource(R.drawable.icon_supportscancode);
                } else {
                    iv_saomiao.setBackgroundResource(R.drawable.disuokongzhi_saomiao_b);
                }
                // This choice is not final: the longitude test below runs later and overrides
                // clickability. For example, isDistance 1 with a nonzero longitude ends up
                // clickable.
                if (lockDtailBean.getIsDistance() == 0) {
                    iv_yuan.setVisibility(View.GONE);
                    btn_chakanweizhi.setBackgroundResource(R.drawable.button_viewlocation);
                    btn_chakanweizhi.setClickable(true);
                } else {
                    iv_yuan.setVisibility(View.VISIBLE);
                    btn_chakanweizhi.setBackgroundResource(R.drawable.viewlocation);
                    btn_chakanweizhi.setClickable(false);
                }
                // Any business status other than 0, 1 or 2 leaves the order text unchanged. For 1
                // and 2 the order code follows a "|" separator.
                if (lockDtailBean.getBusinessStatus() == 0) {
                    tv_dingdanzhuangtai.setText("无订单");
                } else if (lockDtailBean.getBusinessStatus() == 1) {
                    tv_dingdanzhuangtai.setText("地锁订单进行中|" + lockDtailBean.getOrderCode());
                } else if (lockDtailBean.getBusinessStatus() == 2) {
                    tv_dingdanzhuangtai.setText("临停订单进行中|" + lockDtailBean.getOrderCode());
                }
                // Stored before the image choice so the raise and lower guards in onClick match
                // what the buttons show.
                status = lockDtailBean.getStatus();
                if (status.equals("降下")) {
                    btn_shengqi.setBackgroundResource(R.drawable.icon_risechoosen);
                    btn_jiangxia.setBackgroundResource(R.drawable.icon_downs);
                } else if (status.equals("升起")) {
                    btn_shengqi.setBackgroundResource(R.drawable.icon_rise);
                    btn_jiangxia.setBackgroundResource(R.drawable.icon_downchoosen);
                } else {
                    btn_shengqi.setBackgroundResource(R.drawable.icon_risechoosen);
                    btn_jiangxia.setBackgroundResource(R.drawable.icon_downchoosen);
                }
                // A longitude of exactly 0 is taken as no position, and view location is disabled.
                if (lockDtailBean.getLongitude() == 0) {
                    btn_chakanweizhi.setBackgroundResource(R.drawable.viewlocation);
                    btn_chakanweizhi.setClickable(false);
                } else {
                    btn_chakanweizhi.setBackgroundResource(R.drawable.button_viewlocation);
                    btn_chakanweizhi.setClickable(true);
                }
                // The alias is only set here; a refresh does not update it.
                tv_chehao.setText(lockDtailBean.getAlias());
            }
        })
        ;
    }

    /**
     * Refresh button handler. It calls a separate endpoint with the same arguments and updates the
     * same views as initBaseDate, except the stored coordinates, the order text and the alias.
     */
    private void lockDtailShuaXin() {
        Log.e("*******", xtCode);
        RetrofitClient.getInstance().mBaseApiService.lockDtailShuaXin(xtCode, accesstoken, orderCode, LongitudeUser + "", LatitudeUser + "").observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new DialogObserver<RetrofitBaseBean<LockDtailBean>>(context)

        {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }


            @Override
            public void onNext(RetrofitBaseBean<LockDtailBean> lockDtailBeanRetrofitBaseBean) {
                super.onNext(lockDtailBeanRetrofitBaseBean);

                if (lockDtailBeanRetrofitBaseBean != null) {
                    if (lockDtailBeanRetrofitBaseBean.getResponsebody() == null) {

                        return;
                    }
                } else {
                    return;
                }
                String returnmsg = lockDtailBeanRetrofitBaseBean.getReturnmsg();
                LockDtailBean lockDtailBean = lockDtailBeanRetrofitBaseBean.getResponsebody();
                tv_title.setText("地锁-" + lockDtailBean.getXtCode() + "");
                tv_zhuangtai.setText(lockDtailBean.getStatus() + "状态");
                if (lockDtailBean.getBatteryStatus().equals("偏低")) {
                    iv_dianchi.setBackgroundResource(R.drawable.picture_electriclow);
                } else if (lockDtailBean.getBatteryStatus().equals("中等")) {
                    iv_dianchi.setBackgroundResource(R.drawable.picture_mediumpower);
                } else {
                    iv_dianchi.setBackgroundResource(R.drawable.picture_electricfull);
                }
                if (lockDtailBean.getIsDisable() == 0) {
                    iv_saomiao.setBackgroundResource(R.drawable.icon_supportscancode);
                } else {
                    iv_saomiao.setBackgroundResource(R.drawable.disuokongzhi_saomiao_b);
                }
                if (lockDtailBean.getIsDistance() == 0) {
                    iv_yuan.setVisibility(View.GONE);
                    btn_chakanweizhi.setBackgroundResource(R.drawable.button_viewlocation);
                    btn_chakanweizhi.setClickable(true);
                } else {
                    iv_yuan.setVisibility(View.VISIBLE);
                    btn_chakanweizhi.setBackgroundResource(R.drawable.viewlocation);
                    btn_chakanweizhi.setClickable(false);
                }

                status = lockDtailBean.getStatus();
                if (status.equals("降下")) {
                    btn_shengqi.setBackgroundResource(R.drawable.icon_risechoosen);
                    btn_jiangxia.setBackgroundResource(R.drawable.icon_downs);
                } else if (status.equals("升起")) {
                    btn_shengqi.setBackgroundResource(R.drawable.icon_rise);
                    btn_jiangxia.setBackgroundResource(R.drawable.icon_downchoosen);
                } else {
                    btn_shengqi.setBackgroundResource(R.drawable.icon_risechoosen);
                    btn_jiangxia.setBackgroundResource(R.drawable.icon_downchoosen);
                }
                // The reply's longitude only sets the button's state here; the stored coordinates
                // stay as they were.
                if (lockDtailBean.getLongitude() == 0) {
                    btn_chakanweizhi.setBackgroundResource(R.drawable.viewlocation);
                    btn_chakanweizhi.setClickable(false);
                } else {
                    btn_chakanweizhi.setBackgroundResource(R.drawable.button_viewlocation);
                    btn_chakanweizhi.setClickable(true);
                }
            }
        })
        ;
    }


    /**
     * The orderCode parameter hides the field of the same name; onClick passes the field. The
     * direction text "down" or "up" is sent as given.
     */
    private void shengJiangLock(final String shengJiang, int UpDownTimes, String orderCode) {

        RetrofitClient.getInstance().mBaseApiService.shengJiangLock(
                xtCode,
                accesstoken,
                orderCode,
                shengJiang,
                LongitudeUser + "",
                LatitudeUser + "").
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DialogObserver<RetrofitBaseBean<String>>(context)

                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<String> responseBody) {
                        super.onNext(responseBody);
                        String returnmsg = responseBody.getReturnmsg();

                        // Only the exact success text counts. The status and images are then
                        // updated locally without fetching the detail again; any other reply only
                        // shows its message.
                        if (returnmsg.equals("成功")) {
                            // A direction other than "down" or "up" changes nothing even on
                            // success.
                            if (shengJiang.equals("down")) {
                                status = "降下";
                                btn_shengqi.setBackgroundResource(R.drawable.icon_risechoosen);
                                btn_jiangxia.setBackgroundResource(R.drawable.icon_downs);

                            } else if (shengJiang.equals("up")) {
                                status = "升起";
                                btn_shengqi.setBackgroundResource(R.drawable.icon_rise);
                                btn_jiangxia.setBackgroundResource(R.drawable.icon_downchoosen);
                            }
                        }
                        // The message is toasted whether the request succeeded or not.
                        ToastUtil.showToast(context, returnmsg);

                    }
                });

    }

    /**
     * mUiSettings is only assigned inside this null check. On the first call aMap is null, so both
     * get set. Turning on the my-location layer starts the callbacks that fill LongitudeUser and
     * LatitudeUser.
     */
    private void init() {

        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // The later call wins, so zoom controls end up hidden.
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);
        setUpMap();

    }


    /**
     * Asks for continuous fixes every 2000 ms, with addresses and without mock locations, and
     * starts the client at once. Each successful fix redraws the lock marker through
     * mLocationListener.
     */
    private void setUpMap() {
        mLocationOption = new AMapLocationClientOption();
// 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * The location client is stopped before it is released, and the map view is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        mapView.onDestroy();
    }

}
