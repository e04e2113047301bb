/*
 * Shows a reservation order that is still waiting for someone to accept it, and keeps the screen
 * in step with the server. While the activity is resumed, a timer ticks once a second. Each tick
 * re-requests the order, which refreshes the shared data field, then redraws a 15-minute countdown
 * and checks the order status. Status 2 jumps to LancherActivity and status 3 shows the
 * auto-cancelled state. Both stop the polling for good through isRedirect. Buttons let the user
 * raise the price or cancel the order through dialogs, and the locked map is centred on the
 * order's coordinates after the first location fix.
 */
package com.norvador.parking.activity.fadan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.MessageActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.InitialOrderResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityFadanMapBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.ConfirmNorvaDorDialog;
import com.norvador.parking.view.IntentorderAddPriceDialog;
import com.norvador.parking.view.IntentorderAddPriceDialogCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发单  预约订单未接单时
 */
public class FandanLancherActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private ActivityFadanMapBinding binding;

    private boolean menuState = false;

    /********定位需要的数据********/
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    /**
     * Taken from the MapView once in initMap; the location callback checks it for null before
     * moving the camera.
     */
    private AMap aMap;
    private GeocodeSearch gsearch;//逆地理编码
    /**
     * Written only by the reverse-geocode callback and logged there.
     */
    private String currentAddressInfo;//当前地址信息
    /**
     * Copied from the order response in updateView; the location callback centres the map on
     * these, not on the device position.
     */
    private double currentLatitude, currentLongitude;

    private MyLocationStyle myLocationStyle; // 定位蓝点的样式
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;



    private String intentorderCode;
    /**
     * Latest order returned by intentOrderInfo, or null until the first response with a body. The
     * timer tick methods return early while it is null.
     */
    private InitialOrderResponse data;

    /**
     * Delegates with the flag set to true.
     */
    public static void actionStart(final Context mContext, String intentorderCode) {
        actionStart(mContext,intentorderCode,true);
    }

    /**
     * NEW_TASK plus CLEAR_TASK removes every activity in the target task, so this screen becomes
     * its root and the back key cannot return to a previous screen. The code travels under the
     * "intentorderCode" extra that initView reads.
     */
    public static void actionStart(final Context mContext, String intentorderCode,boolean isFromLogin) {
        Intent mIntent = new Intent(mContext, FandanLancherActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.putExtra("intentorderCode", intentorderCode);
        mContext.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FandanLancherActivity.this, R.layout.activity_fadan_map);

        mContext = this;

        /****地图需要的数据****/
        binding.mvMapview.onCreate(savedInstanceState);


        // initView must run before the first onResume tick, because initData sends the
        // intentorderCode that initView reads from the intent.
        initView();
        initMap();
    }

    /**
     * Created in each onResume unless isRedirect is set. It is cancelled in onStop and whenever
     * the order ends.
     */
    private Timer timer;
    /**
     * Set once the server reports status 2 or 3. After that, onResume no longer starts polling.
     */
    private boolean isRedirect = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the once-a-second requests while the screen is hidden. A cancelled Timer cannot be
        // rescheduled, which is why onResume builds a new one. The first onResume always creates
        // the timer, so it is not null here.
        timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView needs the activity lifecycle forwarded to it; onResume and onDestroy do the
        // same.
        binding.mvMapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mvMapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mvMapview.onResume();
        if (isRedirect) {
            return;
        }
        // onResume can run again after only onPause, with no onStop, so the old timer is cancelled
        // first to stop two timers ticking together.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // TimerTask runs on the timer's own thread; the work is posted to the UI thread because it
        // touches views. The first run starts with no delay, then repeats every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The request is asynchronous, so the two calls after it work on the data
                        // from the previous completed response, which lags one round trip.
                        initData();
                        refreshTimeCut();
                        updatePageStatus();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Status 3 keeps the activity open showing the expired state, and the user leaves through
     * tvStatus2. Status 2 leaves at once for LancherActivity in mode 2 with the order code. Any
     * other status changes nothing.
     */
    private void updatePageStatus(){
        if (data == null) {
            return;
        }
        int status = data.getStatus();
        //订单状态 2：已接单 3：已取消
        if (3 == status) {
            binding.txtStatusName.setText("15分钟内没有保安抢单，订单已自动取消");
            binding.txtStatusName.setTextColor(Color.parseColor("#F93636"));
            binding.llStatus1.setVisibility(View.GONE);
            binding.tvStatus2.setVisibility(View.VISIBLE);
            timer.cancel();
            isRedirect = true;
        }
        if (2 == status){
            timer.cancel();
            isRedirect = true;
            LancherActivity.actionStart(mContext, 2,  data.getOrderCode());
        }
    }

    /**
     * Waiting window in seconds: 900 s is 15 minutes, the span quoted in the expiry message.
     */
    private final int MAX_TIME = 900;
    /**
     * Seconds left until the window closes, recomputed on every tick from the order's creation
     * time instead of being counted down locally.
     */
    private long currentTime = 0;

    private void refreshTimeCut() {
        if (data==null){
            return;
        }

        // createTime must match this pattern. It is read in the device's default time zone, and a
        // parse failure just skips this tick's redraw.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startTime = null;
        try {
            startTime = sdf.parse(data.getCreateTime());
        }catch (Exception e){
            return;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(startTime);
        // The deadline is the creation time plus 900 s.
        cl.add(Calendar.SECOND,MAX_TIME);

        long targetSecond = cl.getTime().getTime();
        long currentUnixTime = System.currentTimeMillis();

        // Example: created 10:00:00 and now 10:05:30.400. The deadline is 10:15:00, the difference
        // is 569600 ms, and integer division gives 569 s. The next line lowers it to 568, which
        // shows as 9分28秒.
        currentTime = (targetSecond - currentUnixTime) / 1000;
        Logger.show("fadan","targetSecond="+targetSecond+",currentUnixTime="+currentUnixTime);
        currentTime = currentTime - 1;
        // Splits the seconds into whole minutes and the remainder: 568 / 60 = 9 and 568 - 540 =
        // 28.
        long minute = currentTime / 60;
        long second = currentTime - minute * 60;
        binding.tvDaojishi.setText("倒计时："+minute+"分"+second+"秒");
        // Local expiry mirrors the status-3 view and stops the timer, but leaves isRedirect false.
        // Returning to the activity therefore restarts polling, and the server status then decides
        // what to show.
        if (currentTime <= 0){
            binding.txtStatusName.setText("15分钟内没有保安抢单，订单已自动取消");
            binding.txtStatusName.setTextColor(Color.parseColor("#F93636"));
            binding.llStatus1.setVisibility(View.GONE);
            binding.tvStatus2.setVisibility(View.VISIBLE);
            timer.cancel();
        }
    }
    /**
     * The token key is the stored MID number and TOKEN string joined by "_"; the price and cancel
     * requests build it the same way. A response without a body is ignored and the old data is
     * kept.
     */
    private void initData() {
        String tokenKey = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.intentOrderInfo(tokenKey,intentorderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<InitialOrderResponse>>(mContext,false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<InitialOrderResponse> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean == null || baseBean.getResponsebody() == null) {
                            return;
                        }
                        // updateView and initLocation both read data, so it is stored first.
                        // initLocation does its setup only on the first call, even though every
                        // response calls it.
                        data = baseBean.getResponsebody();
                        updateView();
                        initLocation();
                    }
                });
    }


    private void initView() {
        // Every request in this class sends this code; a null extra is not checked.
        intentorderCode = getIntent().getStringExtra("intentorderCode");

        binding.imgSwith.setOnClickListener(this);
        binding.tvJiajiaBtn.setOnClickListener(this);
        binding.tvCancelBtn.setOnClickListener(this);
        binding.tvStatus2.setOnClickListener(this);


        binding.ivMessage.setOnClickListener(this);
        binding.ivPersonal.setOnClickListener(this);
        // Loads the waiting animation as a GIF; SOURCE caches the original file on disk.
        Glide.with(mContext).load(R.drawable.wait_jiedan).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.imgLoading);
    }

    /**
     * Fills the order details from data and copies its coordinates for the map.
     */
    private void updateView() {
        binding.tvMudidi.setText(data.getParkDestination());
        binding.tvJinchangTime.setText(data.getPlanEnterTime());
        // A zero markup leaves the view's existing text in place.
        if (data.getPriceMarkup() != 0) {
            binding.tvJiajia.setText(data.getPriceMarkup() + "元");
        }
        binding.tvTingcheTime.setText(data.getPlanTimeLength());
        binding.tvBuxingJuli.setText(data.getWalkDistance() + "m内");
        // Both ends non-empty gives, for example, "20-50元/时".
        if (!"".equals(data.getStartCostScope()) && !"".equals(data.getEndCostScope())) {
            binding.tvJieshouFanwei.setText(data.getStartCostScope() + "-" + data.getEndCostScope() + "元/时");
        }
        // The exact pair "0" and "1000" replaces that range text with "不限".
        if ("0".equals(data.getStartCostScope()) && "1000".equals(data.getEndCostScope())) {
            binding.tvJieshouFanwei.setText("不限");
        }

        currentLatitude = data.getLatitude();
        currentLongitude = data.getLongitude();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_swith:
                // Toggles the extra detail block and swaps the arrow icon to match.
                if (binding.llOther.getVisibility() == View.VISIBLE) {
                    binding.llOther.setVisibility(View.GONE);
                    binding.imgSwith.setImageResource(R.drawable.icon_packupshoye);
                } else {
                    binding.llOther.setVisibility(View.VISIBLE);
                    binding.imgSwith.setImageResource(R.drawable.icon_pulldownshouye);
                }
                break;

            case R.id.iv_message:
                MessageActivity.actionStart(mContext);
                break;
            case R.id.iv_personal://我
                intentActivity(PersonalinfoSActivity.class);
                break;
            case R.id.tv_cancel_btn:
                cancelOrder();
                break;
            case R.id.tv_jiajia_btn:
                addJiajia();
                break;
            case R.id.tv_status2:
                cancel();
                break;
        }
    }

    /**
     * Returns to the home screen. It is used both by the tap on tvStatus2 and after a successful
     * cancel.
     */
    private void cancel(){
        //返回首页
        Logger.show("fadan","cancel");
        this.finish();
        LancherActivity.actionStart(mContext);
    }

    /**
     * The dialog supplies the amount added. A returncode of "0000" counts as success and triggers
     * an immediate initData, so the new markup shows without waiting for the next tick. Any other
     * code shows the server's message.
     */
    private void addJiajia() {
        new IntentorderAddPriceDialog(mContext, new IntentorderAddPriceDialogCallback() {
            @Override
            public void addPrice(int num) {
                String tokenKey = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
                RetrofitClient.getInstance().mBaseApiService.addPriceMarkup(tokenKey,intentorderCode,num)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(RetrofitBaseBean<Object> baseBean) {
                                super.onNext(baseBean);
                                if (baseBean == null) {
                                    return;
                                }
                                if (!"0000".equals(baseBean.getReturncode())) {
                                    showToast(baseBean.getReturnmsg());
                                    return;
                                }
                                initData();
                            }
                        });

            }
        }).show();
    }

    /**
     * Asks for confirmation first. Success is returncode "0000", which shows a toast and goes
     * home; any other code shows the server message and stays on this screen.
     */
    private void cancelOrder() {
        new ConfirmNorvaDorDialog(mContext, "确认要取消吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tokenKey = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
                RetrofitClient.getInstance().mBaseApiService.cancelIntentOrder(tokenKey,intentorderCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(RetrofitBaseBean<Object> baseBean) {
                                super.onNext(baseBean);
                                if (baseBean == null) {
                                    return;
                                }
                                if (!"0000".equals(baseBean.getReturncode())) {
                                    showToast(baseBean.getReturnmsg());
                                    return;
                                }
                                showToast("取消成功");
                                cancel();
                            }
                        });
            }
        }).show();
    }


    private void initMap() {
        // If either location permission is missing, both are requested. Setup below continues
        // without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
        if (aMap == null) {
            aMap = binding.mvMapview.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            // Zoom, rotate, tilt and scroll gestures are all turned off, so the map only displays
            // a position and cannot be moved by touch.
            mUiSettings.setZoomControlsEnabled(false);//隐藏缩放控件
            mUiSettings.setCompassEnabled(false);//隐藏指南针
            mUiSettings.setRotateGesturesEnabled(false);//是否可以旋转
            mUiSettings.setTiltGesturesEnabled(false);//是否可以倾斜
            mUiSettings.setZoomInByScreenCenter(false);//缩放时的中心点
            mUiSettings.setZoomGesturesEnabled(false);
            mUiSettings.setScrollGesturesEnabled(false);
            // Sets level 17, the same zoom the location callback uses when it recentres the map.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));

            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                }
            });
        }
        // The listener only records and logs the formatted address from a reverse-geocode result;
        // forward-geocode results are ignored.
        gsearch = new GeocodeSearch(this);
        gsearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                currentAddressInfo = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                Logger.show("main", "currentAddressInfo=" + currentAddressInfo);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

    }


    private void initLocation() {
        // The option object doubles as a run-once flag, so the client is built and started only
        // once per activity.
        if (aMapLocationClientOption != null) {
            return;
        }
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        aMapLocationClientOption.setNeedAddress(true);//逆向地址编码

        // One fix per start. Mock locations are accepted.
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setMockEnable(true);

        aMapLocationClient = new AMapLocationClient(mContext);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //定位回调，地图移到订单位置
                Logger.show("Location", "Location");
                if (aMapLocation == null) {
                    return;
                }
                // A (0, 0) fix is treated as no fix.
                if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                    return;
                }
                if (aMap != null) {
                    // The fix only triggers the move: the camera goes to the order's coordinates
                    // from updateView, not to where the device is.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17f));
                }

                LatLng currentLatLng = new LatLng(currentLatitude, currentLongitude);
            }
        });
        //启动定位
        aMapLocationClient.startLocation();
    }
}
