/*
 * Drives the app's home map screen for finding parking. On start it lays out the map, asks for
 * location permission, takes one location fix and loads nearby parking lots as map markers. A lot
 * is queried around a "use" point, which is the current fix, a search result or the map centre
 * after the user drags more than 200 m. Filter toggles, the temporary/monthly switch and the
 * search result all re-run the same pair of requests: the park list and the fadan/fanxian banner
 * info. Those requests redraw the markers and the banner overlays. Tapping a marker fills the
 * bottom info panel and records the selected lot, which later navigation and detail requests read.
 * A group of Retrofit/Rx requests fires at create and resume. Each one runs on the io scheduler,
 * delivers on the main thread and updates badges, buttons or stored preferences.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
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
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;
import com.norvador.parking.activity.fadan.FadanConfirmActivity;
import com.norvador.parking.activity.fadan.FadanIndexActivity;
import com.norvador.parking.activity.fadan.FadanOrderDetailActivity;
import com.norvador.parking.activity.fadan.FandanLancherActivity;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.AppVersionGetDetailResponse;
import com.norvador.parking.dataModel.CollectionBean;
import com.norvador.parking.dataModel.ControlButtonResponse;
import com.norvador.parking.dataModel.FaDanBean;
import com.norvador.parking.dataModel.GetBannerImgResponse;
import com.norvador.parking.dataModel.GetIntentOrderIngResponse;
import com.norvador.parking.dataModel.GetOrderIngV2Response;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.OrderIngResponse;
import com.norvador.parking.dataModel.ParkGetParkListBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UnReadMessageResponse;
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.dataModel.YQYLisVbean;
import com.norvador.parking.databinding.ActivityLancherBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.ApkVersionTools;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.BackgroundDarkPopupWindow;
import com.norvador.parking.view.FirstFaDanImageShowDialog;
import com.norvador.parking.view.UpdateVersionDialog;
import com.norvador.parking.zhichi.FloatWindowManager;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivity, which supplies the `sp` preferences object used below. The activity is its
 * own click listener, so every clickable view set up in initUi is routed through the single
 * onClick switch.
 */
public class LancherActivity extends BaseActivity implements View.OnClickListener {

    // 定位权限
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    // 搜索Activity
    private static final int REQUEST_SEARCH_CODE = 1001;
    // 临停
    private static final int TYPE_TEMPORARY_PARKING = 1;
    // 月租
    private static final int TYPE_MONTH_RENT = 2;
    // 排序方式：智能排序
    private static final int TYPE_SORT_INTELLIGENT = 1;
    // 排序方式：距离
    private static final int TYPE_SORT_DISTANCE = 2;
    // 排序方式：低价优先
    private static final int TYPE_SORT_LOW_PRICE = 3;

    // FALSE
    private static final String FALSE = "false";
    // TRUE
    private static final String TRUE = "true";
    // 引导页图片
    private static final int[] imgGuideSrc = {R.drawable.bg_guide1, R.drawable.bg_guide2,
            R.drawable.bg_guide3, R.drawable.bg_guide4, R.drawable.bg_guide5};

    private Context mContext;
    // 绑定View实例
    private ActivityLancherBinding binding;

    View view;

    /**
     * Last result of isHasExit. The iv_churukou click reads its title, address, coordinates,
     * gateway list and enclosure, so that button only works after isHasExit has answered at least
     * once.
     */
    private IsHasEixtBean isHasEixtBean;
    // 是否点击了“+”号
    private boolean menuState = false;
    // 地图实例
    private AMap aMap;
    private UiSettings mUiSettings;
    // 定位实例
    private AMapLocationClient aMapLocationClient;
    // 定位设置项
    private AMapLocationClientOption aMapLocationClientOption;
    // 停车点列表请求参数：当前选中的停车点类型，默认为月租
    private int selectedParkType = TYPE_MONTH_RENT;
    // 停车点列表请求参数：分页，当前页码
    private int currentPage = 1;
    // 停车点列表请求参数：分页，单页条数
    private int currentPageSize = 100;
    // 停车点列表请求参数：当前排序方式，默认为智能排序
    private int selectedSortType = TYPE_SORT_INTELLIGENT;
    // 停车点列表请求参数：是否可预定，默认为否
    private String selectedBookable = FALSE;
    // 停车点列表请求参数：是否是优惠停车点，默认为否
    private String selectedOff = FALSE;
    // 停车点集合，用于Marker挂载
    private ArrayList<ParkGetParkListBean> mParkList = new ArrayList<>();
    /**
     * Filled by getUsabM from the server response and passed unchanged to the park detail screen
     * it opens.
     */
    private List<String> month;
    private int monthType;
    // 当前用户地址
    private String currentSiteInfo = "";
    // 当前被点击的Marker ID
    private String selectMarkID = "";
    // 选中的停车点附加数据
    private ParkGetParkListBean selectMarkBean;
    // 定位图标样式
    private MyLocationStyle myLocationStyle;
    // 当前引导页图片
    private int currentGuideImg = 0;
    // 搜索界面选中的停车点Code
    private String searchParkCode = "";
    // 搜索结果类型
    private int searchType = 0;
    // 活动url
    private String activityUrl = "";

    // AMapLocationListener 定位回调接口常用实例
    private String currentProvince;    //省的全路径名称
    private String currentCityCode;    //城市编码（仅国内高德poi数据、部分境外poi有返回。）
    private String currentCity;//城市
    private double currentLatitude;
    private double currentLongitude;
    private String currentDistrict;//区

    // GeocodeSearch 坐标与地址转换常用实例
    private String currentAddressInfo;//当前用户地址的名称
    private GeocodeSearch gsearch;

    /**
     * Point that park list, fadan info and reverse geocoding are queried around. It starts at 0,0
     * and is then set from the location fix, a search result or the map centre after a drag of
     * more than 200 m. The distance check in onCameraChangeFinish compares against it, and
     * onResume only reloads when both coordinates are above 0.
     */
    private double useLatitude;
    private double useLongitude;
    private String useProvince;    //省的全路径名称
    private String useCity;//城市
    private String useDistrict;//区

    // 当前地图标识集合
    private List<Marker> mapMarkers = new ArrayList<>();

    // 是否由搜索功能跳转地图页
    private boolean isFromSearch = false;
    // 搜索的Marker
    private Marker searchMarker;
    /**
     * Park code of the lot last shown in the info panel, written at the end of showParkMarkerInfo
     * and sent by isHasExit when the navigation button is tapped.
     */
    private String selectPackCode;
    /**
     * Cached in-progress order from updateFanDanTip. The tv_fadan_tip click reads its total,
     * status and code, and the tip only becomes visible once this has been assigned.
     */
    private GetOrderIngV2Response orderIngData;

    /**
     * Time in milliseconds when the app first reached this screen. It is read from `sp` in
     * onCreate and written there only while the stored value is still 0.
     */
    private long firstInstallTime;
    private long firstFaDanTime;

    /**
     * Preference keys for the first-install and first-fadan timestamps. A stored value of 0 means
     * "not yet recorded" for both.
     */
    public static final String FIRST_INSTALL_TIME_KEY = "first_install_time";
    public static final String FIRST_FADAN_TIME_KEY = "first_fadan_time";

    private LinearLayout ll_tingchemingxi;
    private ImageView iv_changku;
    private ImageView iv_churukou;
    private ImageView iv_xx;
    private TextView tv_hj;
    private ImageView rl_yaoqing;
    /**
     * Invite configuration from YQYLisV. Its url is forwarded to PersonalinfoSActivity and
     * InviteHYActivity, and its status decides whether the rl_yaoqing button shows.
     */
    private YQYLisVbean yqyLisVbean;
    private ImageView iv_fanxian_fadan;
    private ImageView iv_fanxian_bottom;
    private RelativeLayout rv_fanxian;

    /**
     * Extras passed by the three-argument actionStart. The value 2 together with a non-null
     * orderCode makes onCreate open the order list on that order.
     */
    private int go2Activity;
    private String orderCode;

    private boolean autoLocation = false;

    /**
     * OpenInstall wake-up handler, registered in onCreate and onNewIntent with the launching
     * intent. It expects a JSON string with shareCode, type, code and value keys.
     * JSONObject.getString throws when any of the four keys is missing, so the catch below
     * swallows it and nothing is opened.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取绑定数据
            String bindData = appData.getData();
            try {
                JSONObject json = new JSONObject(bindData);
                String shareCode = json.getString("shareCode");
                String type = json.getString("type");
                String code = json.getString("code");
                String value = json.getString("value");

                // Only the "limited" type does anything. Any other type value is parsed and then
                // ignored.
                if (type.equals("limited")) {
                    if (!value.contains("http")) {
                        value = "http://" + value;
                    }

                    //已经登录
                    if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN) {
                        // Identity parameters are appended with '&', never '?'. A logged-in user
                        // gets the stored MID and TOKEN; anyone else gets both parameters with
                        // empty values.
                        value += "&mId=" + SharePreferenceUtil.readInt(mContext, "MID") + "&token=" + SharePreferenceUtil.readString(mContext, "TOKEN");
                    } else {
                        //未登录
                        value += "&mId=" + "" + "&token=" + "";
                    }
                    BaseWebViewActivity.startAction(mContext, "炫停车限时抢", value, 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Banner state from getFanDanInfo. bodyFanXian is the reward flag, also forwarded to
     * ParkListActivity. isFaDan is the order flag, which hiddenFaDanView checks. cuxiao is set
     * from the lot's introduce text. isSouSuo is true between a park search result and the next
     * fadan response, and while it is set the rlFadan banner stays hidden.
     */
    private boolean bodyFanXian = false;
    private boolean isFaDan = false;
    private boolean cuxiao = false;
    private boolean isSouSuo = false;

    /**
     * Starts this screen with NEW_TASK and CLEAR_TASK. Any existing task is wiped and this
     * activity becomes its only entry, so Back leaves the app rather than returning to the caller.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LancherActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Same task-clearing start, but also carries go2Activity and orderCode. onCreate uses these to
     * jump straight to an order after the map screen is rebuilt.
     */
    public static void actionStart(Context context, int go2Activity, String orderCode) {
        Intent intent = new Intent(context, LancherActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("go2Activity", go2Activity);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUi and initMap, since both dereference binding views
        // immediately.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lancher);
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        mContext = this;

        // The MapView has to receive its onCreate with the saved state before initMap calls getMap
        // on it. The later lifecycle overrides forward onResume, onPause, onDestroy and
        // onSaveInstanceState for the same reason.
        binding.mvMapview.onCreate(savedInstanceState);
        initUi();
        initMap();
        versionUpdate();
        getCancelOrderTime();
        autoGoInsOrder();
        // The install time is written only when nothing is stored yet, so it keeps the very first
        // launch time across later launches.
        firstInstallTime = sp.getLong(FIRST_INSTALL_TIME_KEY, 0);
        Logger.show("message", "firstInstallTime=" + firstInstallTime);
        if (firstInstallTime == 0) {
            sp.edit().putLong(FIRST_INSTALL_TIME_KEY, System.currentTimeMillis()).apply();
        }
        // Only go2Activity == 2 with a non-null order code acts here; any other value, including
        // the default 0, leaves the map screen as is.
        go2Activity = getIntent().getIntExtra("go2Activity", 0);
        orderCode = getIntent().getStringExtra("orderCode");
        if (go2Activity == 2) {
            if (orderCode != null) {
                AllOrderActivity.actionStart1(mContext, 1, orderCode, "");
            }
        }
        // Reflects the stored "hj" value on the tv_hj label at start-up. Values 1 and 2 set "sit"
        // and "uat"; for 0 the label keeps its layout text.
        if (SharePreferenceUtil.readInt(this, "hj") == 1) {
            tv_hj.setText("sit");
        } else if (SharePreferenceUtil.readInt(this, "hj") == 2) {
            tv_hj.setText("uat");
        }

        // The float window step runs only while the stored "quanxian" string is empty.
        if (SharePreferenceUtil.readString(mContext, "quanxian").equals("")) {
            FloatWindowManager.getInstance().applyOrShowFloatWindow(this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    /**
     * Fetches a server configuration value and caches it under SYSCONFIG_CANCEL_TIME for other
     * screens to read. Errors are ignored, so a failed call leaves whatever value was stored
     * before.
     */
    private void getCancelOrderTime() {
        RetrofitClient.getInstance().mBaseApiService.getSysConfigCancelOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<RetrofitBaseBean<GetBannerImgResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<GetBannerImgResponse> bean) {
                        // A missing body overwrites the cache with an empty string rather than
                        // keeping an older value.
                        if (bean == null || bean.getResponsebody() == null) {
                            SharePreferenceUtil.write(mContext, "SYSCONFIG_CANCEL_TIME", "");
                            return;
                        }
                        SharePreferenceUtil.write(mContext, "SYSCONFIG_CANCEL_TIME", bean.getResponsebody().getEnum_value());

                    }
                });
    }


    /**
     * 初始化布局
     */
    private void initUi() {

        // These three views come from findViewById rather than the binding. They must be assigned
        // before the hiddenFaDanView and hiddenFanXianFaDanView calls at the end of this method,
        // which dereference them.
        iv_fanxian_fadan = (ImageView) findViewById(R.id.iv_fanxian_fadan);
        iv_fanxian_bottom = (ImageView) findViewById(R.id.iv_fanxian_bottom);
        rv_fanxian = (RelativeLayout) findViewById(R.id.rv_fanxian);


        binding.ivMessage.setOnClickListener(this);
        binding.ivPersonal.setOnClickListener(this);

        binding.tvTempParking.setOnClickListener(this);
        binding.tvMonthlyRent.setOnClickListener(this);
        binding.btnPlus.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.ivList.setOnClickListener(this);
        binding.ivTempGotoNav.setOnClickListener(this);
        binding.ivPosition.setOnClickListener(this);
        binding.llLancherLayout.setOnClickListener(this);
        binding.btnCanBook.setOnClickListener(this);
        binding.btnPreferential.setOnClickListener(this);

        Glide.with(mContext).load(R.drawable.ugcenter).into(binding.ivActiveGif);
        binding.ivActiveGif.setOnClickListener(this);
        binding.tvFadanTip.setOnClickListener(this);
        binding.tvFadanTip.getBackground().setAlpha(50);
        binding.tvFadanTip.setVisibility(View.GONE);

        binding.imgFadanFirstDonghua.setOnClickListener(this);
        ll_tingchemingxi = (LinearLayout) findViewById(R.id.ll_tingchemingxi);
        ll_tingchemingxi.setOnClickListener(this);
        iv_changku = (ImageView) findViewById(R.id.iv_changku);
        iv_changku.setOnClickListener(this);
        iv_churukou = (ImageView) findViewById(R.id.iv_churukou);
        iv_churukou.setOnClickListener(this);
        iv_xx = (ImageView) findViewById(R.id.iv_xx);
        iv_xx.setOnClickListener(this);
        // 环境切换
        tv_hj = (TextView) findViewById(R.id.tv_hj);
        tv_hj.setOnClickListener(this);
        rl_yaoqing = (ImageView) findViewById(R.id.rl_yaoqing);
        rl_yaoqing.setOnClickListener(this);
        // The guide overlay shows until the user taps through all five images; the iv_guide click
        // then stores guideShow=false so later launches hide it here.
        if (sp.getBoolean("guideShow", true)) {
            binding.ivGuide.setImageResource(imgGuideSrc[currentGuideImg]);
            binding.ivGuide.setOnClickListener(this);
        } else {
            binding.rlGuide.setVisibility(View.GONE);
        }
        binding.ivSearch.setOnClickListener(this);
        binding.rlParkingInfo.setVisibility(View.GONE);
        binding.tvFadan.setOnClickListener(this);
        binding.imgFadanFirstDonghua.setOnClickListener(this);
        // Banner views start hidden and only appear once getFanDanInfo reports an order for a
        // non-monthly park type.
        hiddenFaDanView();
        hiddenFanXianFaDanView();
    }


    /**
     * 初始化地图
     */
    private void initMap() {

        // 申请权限
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // Requesting permission does not block. Map setup below continues at once and
            // initLocation runs again from onRequestPermissionsResult if the user grants access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }

        // 实例化地图，或重置地图视图
        if (aMap == null) {
            // Map settings and listeners are attached only the first time, when aMap is still
            // null. The geocoder below is recreated on every call.
            aMap = binding.mvMapview.getMap();
            // UiSettings:地图的UI内容对象，可以进行定位图标、缩放标、指南针等的工具栏显示地图设置
            mUiSettings = aMap.getUiSettings();
            // 关闭地图自带缩放键
            mUiSettings.setZoomControlsEnabled(false);
            // 关闭地图指南针
            mUiSettings.setCompassEnabled(false);
            // 禁止地图手势旋转
            mUiSettings.setRotateGesturesEnabled(false);
            // 地图初始放大比例
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
            // 地图点击事件
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap on empty map clears the marker highlight, swaps the lot panel back to
                    // the address bar and re-shows the fadan banner. showFaDanView only shows it
                    // if the last fadan response allowed it.
                    unSelectParkMarker();
                    binding.rlParkingInfo.setVisibility(View.GONE);
                    binding.rlCurrentSiteInfo.setVisibility(View.VISIBLE);
                    showFaDanView();

                }
            });
            //划动地图监听（interface AMap.OnCameraChangeListener）
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // 地图中心移动超过200米时重新加载
                    float f = AMapUtils.calculateLineDistance(new LatLng(useLatitude,
                            useLongitude), new LatLng(cameraPosition.target.latitude,
                            cameraPosition.target.longitude));
                    // Reloads only after the centre moves more than 200 m from the last use point.
                    // For example, a 150 m drag does nothing while a 250 m drag moves the use
                    // point and reloads. Because the use point starts at 0,0, the first finished
                    // camera move before any fix is almost always far enough to trigger a load.
                    if (f > 200) {
                        binding.rlParkingInfo.setVisibility(View.GONE);
                        useLatitude = cameraPosition.target.latitude;
                        useLongitude = cameraPosition.target.longitude;
                        getParkList(useLongitude, useLatitude);
                        getFanDanInfo(useLongitude, useLatitude);
                        LatLonPoint latLonPoint = new LatLonPoint(useLatitude, useLongitude);
                        // Reverse geocodes the new centre with a 200-unit radius. The result
                        // arrives in onRegeocodeSearched and replaces the address shown in both
                        // address labels.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        gsearch.getFromLocationAsyn(query);
                    }
                }
            });
        }
        // 实例化逆地址编码
        gsearch = new GeocodeSearch(mContext);

        // The address from this listener goes into currentAddressInfo, which is later passed to
        // FadanIndexActivity. Its value therefore follows the last reverse-geocoded point, not
        // necessarily the user's own location.
        gsearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // 获取当前用户地址（返回字符串）
                currentAddressInfo = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                binding.tvCurrentSiteInfo.setText(currentAddressInfo);
                binding.tvFadanAddress.setText(currentAddressInfo);
                Logger.show("main", "currentAddressInfo=" + currentAddressInfo);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        // 初始化定位
        initLocation(true);
        // 初始化地图UI
        unCheckMark();
    }

    /**
     * 初始化定位
     */
    private void initLocation(boolean autoLocation) {
        // Creates a fresh location client each call. With once-location mode the client reports
        // one fix per startLocation, so re-centring means building a new client, as the
        // iv_position click does.
        showLocationMark(autoLocation);
        //初始化定位参数
        aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式(Wifi/GPS)，Battery_Saving低功耗模式(Wifi)，Device_Sensors仅设备模式(GPS)。
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息（默认返回地址信息）
        aMapLocationClientOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        aMapLocationClientOption.setOnceLocation(true);
        //设置是否允许模拟位置
        aMapLocationClientOption.setMockEnable(true);
        //给定位客户端对象设置定位参数
        aMapLocationClient = new AMapLocationClient(mContext);
        // The option object must be attached before startLocation, otherwise the mode, address and
        // once settings above would not apply to this request.
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        //设置定位回调监听
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Logger.show("Location", "Location");
                if (aMapLocation != null) {
                    // A fix of exactly 0,0 is dropped without touching any state, so the map, the
                    // use point and the lists keep their previous values.
                    if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                        return;
                    }
                    Logger.show("LocationCode latitude", String.valueOf(aMapLocation.getLatitude()));
                    Logger.show("LocationCode longitude", String.valueOf(aMapLocation.getLongitude()));

                    currentLatitude = aMapLocation.getLatitude();
                    currentLongitude = aMapLocation.getLongitude();

                    // The fix is also published to the BaseApplication statics so other screens
                    // can read the latest coordinates.
                    BaseApplication.currentLatitude = currentLatitude;
                    BaseApplication.currentLongitude = currentLongitude;
                    currentProvince = aMapLocation.getProvince();
                    currentCityCode = aMapLocation.getCityCode();
                    currentCity = aMapLocation.getCity();
                    //区
                    currentDistrict = aMapLocation.getDistrict();
                    currentSiteInfo = aMapLocation.getAddress();
                    currentAddressInfo = currentSiteInfo;
                    binding.tvCurrentSiteInfo.setText(currentSiteInfo);
                    binding.tvFadanAddress.setText(currentSiteInfo);
                    // Re-centres at zoom 17 on the fix; the use point is then overwritten with the
                    // same fix, so queries and the later camera-finish check measure from the
                    // user's position.
                    if (aMap != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17));
                    }
                    isFromSearch = false;
                    useLatitude = currentLatitude;
                    useLongitude = currentLongitude;
                    useProvince = currentProvince;
                    useCity = currentCity;
                    useDistrict = currentDistrict;
                    // A fix clears any search state and reloads both the park list and the fadan
                    // info around the user's own position.
                    getParkList(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                    getFanDanInfo(useLongitude, useLatitude);
                }
            }
        });
        aMapLocationClient.startLocation();

    }

    /**
     * Asks the server whether the UGC entry button should show. Logged-out users send two empty
     * strings. A logged-in user sends the mobile number and an "MID_TOKEN" string.
     */
    private void controlButton() {
        String loginMobile = "";
        String useridss = "";
        if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN) {
            loginMobile = SharePreferenceUtil.readString(mContext, "LOGIN_MOBILE");
            useridss = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        }

        RetrofitClient.getInstance().mBaseApiService.controlButton(loginMobile, useridss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<ControlButtonResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ControlButtonResponse> bean) {
                        if (bean != null && bean.getResponsebody() != null) {
                            // Status 1 hides the button and any other status shows it. The status,
                            // content and url are also cached, because the iv_active_gif click
                            // decides from UGC_STATUS and UGC_CONTENT alone without calling the
                            // server.
                            if (bean.getResponsebody().getStatus() == 1) {
                                binding.ivActiveGif.setVisibility(View.GONE);
                            } else {
                                binding.ivActiveGif.setVisibility(View.VISIBLE);
                            }
                            // Missing body or response falls to the else branch and hides the
                            // button; onError does nothing, leaving the previous visibility.
                            activityUrl = bean.getResponsebody().getUrl();
                            SharePreferenceUtil.write(mContext, "UGC_CONTENT", bean.getResponsebody().getContext());
                            SharePreferenceUtil.write(mContext, "UGC_STATUS", bean.getResponsebody().getStatus());
                            SharePreferenceUtil.write(mContext, "UGC_URL", bean.getResponsebody().getUrl());
                        } else {
                            binding.ivActiveGif.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen re-runs the invite, fadan tip and UGC requests and hides the
        // lot panel. Logged-in users also refresh the unread badge, the in-progress order and the
        // collection button.
        YQYLisV();
        updateFanDanTip();
        binding.mvMapview.onResume();
        binding.rlParkingInfo.setVisibility(View.GONE);
        controlButton();
        if (LoginUtil.isLogin(mContext) != LoginUtil.LOGIN) {
            binding.ivCollect.setVisibility(View.GONE);
        } else {
            binding.ivCollect.setVisibility(View.VISIBLE);
            unreadMegSum();
            getOrderIng();
            getCollectParkList();
        }

        // Filters are restored from preferences only when not just back from a search, so a search
        // result is not overwritten by a stored reload. The sort type falls back to 1, intelligent
        // sort, when nothing is stored.
        if (!isFromSearch) {
            selectedSortType = SharePreferenceUtil.readIntSetDefault(mContext, "SELECTED_PARKING_SORT", 1);
            if (SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_OFF") != null ||
                    !"".equals(SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_OFF"))) {
                selectedOff = SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_OFF");
            }
            if (SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_BOOKABLE") != null ||
                    !"".equals(SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_BOOKABLE"))) {
                selectedBookable = SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_BOOKABLE");
            }
            if (selectedParkType == TYPE_TEMPORARY_PARKING) {
                binding.tvTempParking.setTextColor(ContextCompat.getColor(this, R.color.green_text));
                binding.tvMonthlyRent.setTextColor(ContextCompat.getColor(this, R.color.normal_text));
            } else if (selectedParkType == TYPE_MONTH_RENT) {
                binding.tvTempParking.setTextColor(ContextCompat.getColor(this, R.color.normal_text));
                binding.tvMonthlyRent.setTextColor(ContextCompat.getColor(this, R.color.green_text));
            }
            if (selectedBookable.equals(TRUE)) {
                binding.btnCanBook.setImageResource(R.drawable.icon_canreserve_c);
            } else {
                binding.btnCanBook.setImageResource(R.drawable.icon_canreserve);
            }
            if (selectedOff.equals(TRUE)) {
                binding.btnPreferential.setImageResource(R.drawable.icon_cheaper_c);
            } else {
                binding.btnPreferential.setImageResource(R.drawable.icon_cheaper);
            }
            // 重新加列表
            if (useLongitude > 0 && useLatitude > 0) {
                // Reloads only when both use coordinates are positive. Before the first fix they
                // are 0 and the reload is skipped, leaving loading to the location callback.
                getParkList(useLongitude, useLatitude);
                getFanDanInfo(useLongitude, useLatitude);
            }
        }

    }

    /**
     * For a logged-in user, checks whether an intent order exists and opens FandanLancherActivity
     * for it. Null or empty codes do nothing, so the jump happens only when the server returns a
     * real code.
     */
    private void autoGoInsOrder() {
        if (LoginUtil.isLogin(mContext) != LoginUtil.LOGIN) {
            return;
        }
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String accessToken = mid + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance()
                .mBaseApiService.getIntentOrderIng(accessToken, mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<GetIntentOrderIngResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<GetIntentOrderIngResponse> bean) {
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        if (bean.getResponsebody().getIntentorderCode() == null) {
                            return;
                        }
                        if (!"".equals(bean.getResponsebody().getIntentorderCode())) {
                            FandanLancherActivity.actionStart(mContext, bean.getResponsebody().getIntentorderCode());
                        }
                    }
                });


    }

    private void updateFanDanTip() {
        // The tip is hidden before the request, so it stays hidden for logged-out users, on errors
        // and when the response has no order.
        binding.tvFadanTip.setVisibility(View.GONE);
        if (LoginUtil.isLogin(mContext) != LoginUtil.LOGIN) {
            return;
        }
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String phone = SharePreferenceUtil.readString(mContext, "LOGIN_MOBILE");
        String accessToken = mid + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getOrderIng(accessToken, mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<GetOrderIngV2Response>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<GetOrderIngV2Response> bean) {
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        // A total of 0 leaves the tip hidden and orderIngData unchanged.
                        if (bean.getResponsebody().getTotal() == 0) {
                            return;
                        }
                        // Shown and cached together; the tv_fadan_tip click relies on orderIngData
                        // having been set whenever the tip is visible.
                        binding.tvFadanTip.setVisibility(View.VISIBLE);
                        orderIngData = bean.getResponsebody();
                    }
                });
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
        // Dropping the adapter reference after destruction means a late wake-up delivered through
        // onNewIntent passes a null adapter to OpenInstall.
        wakeUpAdapter = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mvMapview.onSaveInstanceState(outState);
    }

    /**
     * 显示定位图标
     */
    private void showLocationMark(boolean autoLocation) {
        Logger.show("index", "new autoLocation=" + autoLocation);
        // The style object is created once and reused. Each call re-applies the same settings and
        // re-enables the location layer, as onActivityResult does after returning from search.
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
        }
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        //设置定位的精度范围的圆的背景色
        myLocationStyle.radiusFillColor(Color.parseColor("#332bb784"));
        //设置定位的精度范围的圆的外边框的颜色
        myLocationStyle.strokeColor(Color.parseColor("#00FFFFFF"));
        // The blue-dot layer is enabled but its built-in button is hidden; re-centring goes
        // through the custom iv_position button instead.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // Any click except the navigation button restores the selected marker's normal icon. The
        // navigation path keeps selectMarkBean, which selectNavigate needs for coordinates;
        // unSelectParkMarker never clears it.
        if (view.getId() != R.id.iv_temp_goto_nav) {
            unSelectParkMarker();
        }
        switch (view.getId()) {
            // Re-centre: stops and discards the current once-only client, then builds a new one
            // via initLocation, which triggers a fresh fix and a reload around it.
            case R.id.iv_position:
                //初始化定位参数
                aMapLocationClient.stopLocation();
                aMapLocationClient = null;
                aMapLocationClientOption = null;
                initLocation(true);
                binding.rlParkingInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_lancher_layout:
                unCheckMark();
                break;
            case R.id.iv_message:
                MessageActivity.actionStart(mContext);
                break;
            case R.id.iv_personal:
                // The invite url is forwarded only when YQYLisV has already answered; otherwise
                // the personal screen starts without it.
                Intent ct = new Intent(LancherActivity.this, PersonalinfoSActivity.class);
                if (yqyLisVbean != null) {
                    ct.putExtra("url", yqyLisVbean.getUrl());
                }
                startActivity(ct);
                break;
            case R.id.iv_collect:
                MyCollectionActivity.actionStart(mContext, currentLongitude, currentLatitude);
                break;
            case R.id.iv_search:
                // Search receives the current city, province and city code plus the park type. Its
                // result comes back in onActivityResult under REQUEST_SEARCH_CODE.
                Intent intent = new Intent(this, MapSearchActivity.class);
                intent.putExtra("currentCity", currentCity);
                intent.putExtra("currentProvince", currentProvince);
                intent.putExtra("currentCityCode", currentCityCode);
                intent.putExtra("selectedParkType", selectedParkType);
                startActivityForResult(intent, REQUEST_SEARCH_CODE);
                break;
            // The menu shows when menuState is true and hides when false, then the flag flips.
            // Starting from false, the first tap hides the menu and the second shows it.
            case R.id.btn_plus:
                if (menuState) {
                    binding.llMenuAll.setVisibility(View.VISIBLE);
                } else {
                    binding.llMenuAll.setVisibility(View.GONE);
                }
                menuState = !menuState;
                break;
            case R.id.btn_can_book:
                // Each toggle flips the "true"/"false" string, swaps the icon, persists the value
                // for onResume and reloads around the use point. btn_preferential below does the
                // same for the discount filter.
                if (selectedBookable.equals(TRUE)) {
                    selectedBookable = FALSE;
                    binding.btnCanBook.setImageResource(R.drawable.icon_canreserve);
                } else {
                    selectedBookable = TRUE;
                    binding.btnCanBook.setImageResource(R.drawable.icon_canreserve_c);
                }
                SharePreferenceUtil.write(mContext, "SELECTED_PARKING_IS_BOOKABLE", selectedBookable);
                getParkList(useLongitude, useLatitude);
                getFanDanInfo(useLongitude, useLatitude);
                break;
            case R.id.btn_preferential:
                if (selectedOff.equals(TRUE)) {
                    binding.btnPreferential.setImageResource(R.drawable.icon_cheaper);
                    selectedOff = FALSE;
                } else {
                    selectedOff = TRUE;
                    binding.btnPreferential.setImageResource(R.drawable.icon_cheaper_c);
                }
                SharePreferenceUtil.write(mContext, "SELECTED_PARKING_IS_OFF", selectedOff);
                getParkList(useLongitude, useLatitude);
                getFanDanInfo(useLongitude, useLatitude);
                break;
            case R.id.tv_temp_parking:
                // Switching park type only reloads when the type actually changes; tapping the
                // already-selected type does nothing.
                if (selectedParkType != TYPE_TEMPORARY_PARKING) {
                    binding.tvTempParking.setTextColor(ContextCompat.getColor(this, R.color.green_text));
                    binding.tvMonthlyRent.setTextColor(ContextCompat.getColor(this, R.color.normal_text));
                    selectedParkType = TYPE_TEMPORARY_PARKING;
                    isFromSearch = false;
                    // 重新加列表
                    getParkList(useLongitude, useLatitude);
                    getFanDanInfo(useLongitude, useLatitude);
                }
                break;
            case R.id.tv_monthly_rent:
                if (selectedParkType != TYPE_MONTH_RENT) {
                    binding.tvTempParking.setTextColor(ContextCompat.getColor(this, R.color.normal_text));
                    binding.tvMonthlyRent.setTextColor(ContextCompat.getColor(this, R.color.green_text));
                    selectedParkType = TYPE_MONTH_RENT;
                    isFromSearch = false;
                    // 重新加列表
                    getParkList(useLongitude, useLatitude);
                    getFanDanInfo(useLongitude, useLatitude);
                }
                break;
            case R.id.iv_list:
                // The park list screen gets both the user's position and the use point, plus the
                // reward flag from the last fadan response.
                ParkListActivity.actionStart(mContext, selectedParkType, currentLongitude, currentLatitude, useLongitude, useLatitude, bodyFanXian);
                break;
            case R.id.iv_temp_goto_nav:
                // Navigation first asks the server about the selected lot's gateways; isHasExit
                // then either shows the choice panel or opens the map-app chooser directly.
                isHasExit();
                break;
            case R.id.iv_guide:
                // Steps through the five guide images. After the fifth, the index is 5, which
                // reaches imgGuideSrc.length, so the overlay closes and guideShow is stored as
                // false.
                currentGuideImg++;
                if (currentGuideImg >= imgGuideSrc.length) {
                    binding.rlGuide.setVisibility(View.GONE);
                    sp.edit().putBoolean("guideShow", false).apply();
                } else {
                    binding.ivGuide.setImageResource(imgGuideSrc[currentGuideImg]);
                }
                break;
            case R.id.iv_active_gif:
                // A cached UGC status of 3 shows a blocking dialog with the cached content instead
                // of opening the UGC screen. Only the sure button closes it; the cancel button is
                // looked up but given no listener.
                if (SharePreferenceUtil.readInt(mContext, "UGC_STATUS") == 3) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_hint, null);
                    TextView tvPropertyNo = (TextView) contentView.findViewById(R.id.tv_dialog_context);
                    tvPropertyNo.setText(SharePreferenceUtil.readString(mContext, "UGC_CONTENT"));
                    Button btnNagative = (Button) contentView.findViewById(R.id.btn_cancel);
                    dialog.setView(contentView);
                    dialog.setCancelable(false);
                    final AlertDialog hintAlertDialog = dialog.show();
                    Button btnPositive = (Button) contentView.findViewById(R.id.btn_sure);
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintAlertDialog.dismiss();
                        }
                    });
                } else {
                    UgcMainActivity.actionStartForResult(LancherActivity.this);
                }
                break;
            case R.id.tv_fadan:
                // Fadan entry requires a login with a bound phone. Logged-out users go to login,
                // users without a phone to binding, and everyone else to FadanIndexActivity with
                // the last address and use point.
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                } else {
                    FadanIndexActivity.actionStart(mContext, currentAddressInfo, useLongitude, useLatitude);
                }
                break;
            // The very first tap only shows the intro dialog and returns, since showFirstFaDanView
            // returns true once. Later taps route like tv_fadan.
            case R.id.img_fadan_first_donghua:
                // 弹出引导图
                if (showFirstFaDanView()) {
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                } else {
                    FadanIndexActivity.actionStart(mContext, currentAddressInfo, useLongitude, useLatitude);
                }
                break;
            case R.id.tv_fadan_tip:
                // More than one in-progress order sends the user to the personal screen. A single
                // order opens the confirm screen when its status is 1 and the order detail screen
                // otherwise.
                if (orderIngData.getTotal() > 1) {
                    PersonalinfoSActivity.actionStart(mContext);
                } else {
                    if (orderIngData.getOrderStatus() == 1) {
                        FadanConfirmActivity.actionStart(mContext, orderIngData.getOrderCode());
                    } else {
                        FadanOrderDetailActivity.actionStart(mContext, orderIngData.getOrderCode());
                    }
                }
                break;

            case R.id.ll_tingchemingxi:

                break;
            case R.id.iv_changku:
                // From the gateway panel: "changku" opens the map-app chooser and "churukou" opens
                // the entrance detail screen. Both buttons and iv_xx close the panel afterwards.
                selectNavigate();
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_xx:
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_churukou:
                ExtranceDetailsActivity.actionStart(mContext, isHasEixtBean.getTitle(),
                        isHasEixtBean.getAddress(), isHasEixtBean.getLatitude(),
                        isHasEixtBean.getLongitude(), isHasEixtBean.getParkGateway().getList(),
                        isHasEixtBean.getParkEnclosure());
                ll_tingchemingxi.setVisibility(View.GONE);

                break;

            // Cycles the stored "hj" value 0 → 1 → 2 → 0 and updates the label to match. Any other
            // stored value is left unchanged.
            case R.id.tv_hj:
                //0 正式环境
                if (SharePreferenceUtil.readInt(this, "hj") == 0) {
                    SharePreferenceUtil.write(this, "hj", 1);
                    tv_hj.setText("sit");


                    //1sit
                } else if (SharePreferenceUtil.readInt(this, "hj") == 1) {
                    SharePreferenceUtil.write(this, "hj", 2);
                    tv_hj.setText("uat");

                    //2uat
                } else if (SharePreferenceUtil.readInt(this, "hj") == 2) {
                    SharePreferenceUtil.write(this, "hj", 0);
                    tv_hj.setText("正式");
                }

                break;
            case R.id.rl_yaoqing:
                // The invite screen requires a bound phone, like the fadan entry, and passes the
                // invite url from the last YQYLisV response.
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                } else {
                    Intent it = new Intent(LancherActivity.this, InviteHYActivity.class);
                    it.putExtra("url", yqyLisVbean.getUrl());
                    startActivity(it);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the invite configuration on each resume. A status of 1 shows the invite button and any
     * other status hides it. A missing body keeps the previous bean and visibility.
     */
    private void YQYLisV() {
        RetrofitClient.getInstance().mBaseApiService.YQYLisV()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<YQYLisVbean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<YQYLisVbean> bean) {
                        String returnmsg = bean.getReturnmsg();
                        YQYLisVbean model = bean.getResponsebody();
                        if (model == null) {
                            return;
                        }
                        yqyLisVbean = model;
                        if (yqyLisVbean.getStatus() == 1) {

                            rl_yaoqing.setVisibility(View.VISIBLE);
                        } else {
                            rl_yaoqing.setVisibility(View.GONE);
                        }


                    }
                });

    }


    /**
     * 查询停车场是否有出入口
     */
    private void isHasExit() {
        // Sends the selected lot's code with an empty second argument. The response decides
        // between the gateway choice panel and direct navigation.
        RetrofitClient.getInstance().mBaseApiService.isHasExit(selectPackCode, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<IsHasEixtBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<IsHasEixtBean> bean) {
                        String returnmsg = bean.getReturnmsg();
                        IsHasEixtBean model = bean.getResponsebody();
                        if (model == null) {
                            return;
                        }
                        isHasEixtBean = model;
                        // An IsGateWay of 0 opens the panel offering the entrance screen or
                        // navigation. Any other value skips the panel and goes straight to the
                        // map-app chooser.
                        if (isHasEixtBean.getIsGateWay() == 0) {
                            ll_tingchemingxi.setVisibility(View.VISIBLE);
                        } else {
                            selectNavigate();
                        }

                    }
                });
    }

    /**
     * Asks the server what banner applies at the given point and updates the shared flags that the
     * show/hide helpers read. The order flag drives the fadan banner and the reward flag the
     * fanxian images, but the monthly-rent type always suppresses both.
     */
    private void getFanDanInfo(double log, double lat) {
        RetrofitClient.getInstance().mBaseApiService.control(log, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<FaDanBean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<FaDanBean> bean) {
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        FaDanBean responseBody = bean.getResponsebody();
                        boolean order = responseBody.isOrder();
                        isFaDan = responseBody.isOrder();
                        bodyFanXian = responseBody.isReward();
                        // For example, order=true with temporary parking selected sets
                        // hasFaDanData and shows the banner. The same response while monthly rent
                        // is selected clears hasFaDanData and hides it.
                        if (order && selectedParkType != TYPE_MONTH_RENT) {
                            hasFaDanData = true;
                            showFaDanView();
                        } else {
                            hasFaDanData = false;
                            hiddenFaDanView();
                        }

                        // showFanXianFaDan also requires hasFaDanData, so a reward without an
                        // order still shows nothing.
                        if (bodyFanXian && selectedParkType != TYPE_MONTH_RENT) {
                            showFanXianFaDan();
                        } else {
                            hiddenFanXianFaDanView();
                        }
                        // The search suppression lasts for exactly one response: after the first
                        // fadan result following a park search, the rlFadan banner may show again.
                        isSouSuo = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 停车点列表请求，分页
     */
    private void getParkList(double longti, double lati) {
        // The query point (longti, lati) and the user's own fix are sent separately, together with
        // the current type, sort, bookable and discount filters. The page number and the size of
        // 100 come from the fields.
        RetrofitClient.getInstance().mBaseApiService.searchParkList(
                longti,
                lati,
                currentLongitude,
                currentLatitude,
                selectedParkType,
                selectedSortType,
                selectedBookable,
                selectedOff,
                currentPage,
                currentPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<ParkGetParkListBean>>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<ParkGetParkListBean>> bean) {
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        // The list is replaced, not appended, and every marker is redrawn.
                        // addMarkList runs while isFromSearch still holds its earlier value, which
                        // lets it highlight a searched lot.
                        mParkList.clear();
                        mParkList.addAll(bean.getResponsebody());
                        addMarkList();
                        // The flag is reset after markers are drawn. Any later reload from a drag
                        // or a filter therefore no longer re-highlights the searched lot.
                        isFromSearch = false;
                        if (isFromSearch && searchType != 2) {
                            LatLng latLng = new LatLng(Double.valueOf(lati), Double.valueOf(longti));
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.draggable(false);//设置Marker不可拖动
                            markerOptions.setFlat(true);//设置marker平贴地图效果
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_p_logo)));
                            markerOptions.position(latLng);
                            Marker amapMark = aMap.addMarker(markerOptions);
                            searchMarker = amapMark;
                            dropInto(amapMark);
                            isFromSearch = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 停车点列表Marker挂载
     */
    private void addMarkList() {
        // Removes the old markers first. An empty or missing list therefore leaves the map bare
        // instead of showing stale lots.
        if (aMap == null) {
            return;
        }
        clearMarkers();
        if (mParkList == null || mParkList.size() == 0) {
            return;
        }
        for (ParkGetParkListBean item : mParkList) {
            LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);
            markerOptions.setFlat(true);
            // Icon choice per lot: the discount variants are used when specialOffers is non-empty.
            // Within each set, stockTotal 0 picks the unknown icon and stockSellable above 2 picks
            // the "full" icon. Anything else picks the normal icon, so for example a lot with
            // total 10 and sellable 5 and no offer gets park_full.
            if (item.getSpecialOffers() == null || "".equals(item.getSpecialOffers())) {
                if (item.getStockTotal() == 0)
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_uknow)));
                else if (item.getStockSellable() > 2)
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_full)));
                else
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_nrml_n)));
            } else {
                if (item.getStockTotal() == 0)
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_unknow_price)));
                else if (item.getStockSellable() > 2)
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_full_price)));
                else
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_nofull_price)));
            }
            markerOptions.position(latLng);
            markerOptions.title(item.getTitle());
            Marker amapMark = aMap.addMarker(markerOptions);
            // The lot bean rides on the marker, so the click listener reads it back without
            // searching mParkList.
            amapMark.setObject(item);
            // After a specific-park search, the marker whose park code matches searchParkCode is
            // selected straight away. It gets the chosen icon and the lot panel is filled.
            if (searchType == 2) {
                if ((item.getParkCode().equals(searchParkCode)) && isFromSearch) {
                    unSelectParkMarker();
                    selectMarkID = amapMark.getId();
                    selectMarkBean = item;
                    showParkMarkerInfo(selectMarkBean);
                    amapMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_chosen_n)));
                }
            }

            // Every added marker is recorded so clearMarkers and the selection helpers can find it
            // later.
            mapMarkers.add(amapMark);
        }
        // Marker 点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // The listener is re-registered on every redraw, replacing the previous one. A marker
            // with no attached bean returns false and leaves handling to the map. A lot marker
            // becomes the selection, shows its panel, switches to the chosen icon and logs a view
            // event with its park code. Returning true consumes the click.
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 初始化之前选中的点
                unSelectParkMarker();
                selectMarkID = marker.getId();
                // 给当前选中的MarkID赋值
                ParkGetParkListBean markerBean = (ParkGetParkListBean) marker.getObject();
                if (markerBean == null) {
                    return false;
                }

                // 给当前选中的MarksBean赋值
                selectMarkBean = markerBean;
                // 显示选中的图标
                showParkMarkerInfo(markerBean);
                // 设置Marker的选中状态
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_chosen_n)));
                // 统计事件
                Map<String, String> map = new HashMap<String, String>();
                map.put("parkCode", markerBean.getParkCode());
                StatService.onEvent(mContext, "view_parking_detail", "查看厂库详情", 1, map);
                return true;
            }
        });

    }

    /**
     * 初始化上一次选中的Marker
     */
    private void unSelectParkMarker() {
        // Restores the normal icon of the previously selected marker using the same rules as
        // addMarkList. It does not clear selectMarkID or selectMarkBean, so navigation can still
        // use the last lot.
        for (Marker selectMark : mapMarkers) {
            if (selectMark.getId().equals(selectMarkID)) {
                if (selectMarkBean.getSpecialOffers() == null || "".equals(selectMarkBean.getSpecialOffers())) {
                    if (selectMarkBean.getStockTotal() == 0)
                        selectMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_uknow)));
                    else if (selectMarkBean.getStockSellable() > 2)
                        selectMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_full)));
                    else
                        selectMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_nrml_n)));
                } else {
                    if (selectMarkBean.getStockTotal() == 0)
                        selectMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_unknow_price)));
                    else if (selectMarkBean.getStockSellable() > 2)
                        selectMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_full_price)));
                    else
                        selectMark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_nofull_price)));
                }
            }
        }
    }

    /**
     * 停车点|厂库 选择
     *
     * @param bean 停车点
     */
    private void showParkMarkerInfo(final ParkGetParkListBean bean) {
        // Showing a lot panel hides the fadan banner, the fanxian images and the address bar. The
        // map-click handler reverses this.
        if (bean == null) {
            return;
        }
        hiddenFaDanView();
        hiddenFanXianFaDanView();
        hiddenPostionView();
        // 名称
        binding.tvTempLibName.setText(bean.getTitle());
        binding.tvTempLibName.setSelected(true);
        // 距离
        DecimalFormat df = new DecimalFormat("#.0");
        // Distances of 1000 m and above are shown in km with one decimal: 1530 gives "1.5km".
        // Shorter ones stay in metres, so 800 gives "800m".
        if (bean.getDistance() >= 1000) {
            binding.tvDistance.setText("距您" + df.format((double) bean.getDistance() / 1000) + "km");
        } else {
            binding.tvDistance.setText("距您" + bean.getDistance() + "m");
        }
        // 闲忙标签
        if (bean.getStockTotal() <= 0) {
            // No known total hides the busy/free tag entirely, keeping its space.
            binding.ivStockStatus.setVisibility(View.INVISIBLE);
        } else {
            binding.ivStockStatus.setVisibility(View.VISIBLE);
            // Sellable counts above 2 use tag_normal and 0 to 2 use tag_full. A negative count
            // removes the tag.
            if (bean.getStockSellable() > 2)
                binding.ivStockStatus.setImageResource(R.drawable.tag_normal);
            else if (bean.getStockSellable() >= 0 && bean.getStockSellable() <= 2)
                binding.ivStockStatus.setImageResource(R.drawable.tag_full);
            else
                binding.ivStockStatus.setVisibility(View.GONE);
        }
        // 优惠标签
        if (bean.getIntroduce() != null) {
            // The introduce tip shows only for non-empty text, and cuxiao mirrors that visibility.
            if (bean.getIntroduce().length() == 0) {
                binding.ivIntroduceTip.setVisibility(View.GONE);
                cuxiao = false;
            } else {
                binding.ivIntroduceTip.setVisibility(View.VISIBLE);
                cuxiao = true;
            }
        } else {
            binding.ivIntroduceTip.setVisibility(View.GONE);
            cuxiao = false;
        }
        if (bean.getSpecialOffers() == null) {
            binding.ivPreferential.setVisibility(View.GONE);
        } else {
            binding.ivPreferential.setVisibility(View.VISIBLE);
        }
        // 标签
        if (bean.getTagList() == null || bean.getTagList().size() == 0) {
            binding.wlParkTag.setVisibility(View.INVISIBLE);
        } else {
            binding.wlParkTag.setVisibility(View.VISIBLE); // 显示

            binding.wlParkTag.setHorizontalSpacing(DensityUtils.dp2px(mContext, 10));
            binding.wlParkTag.setVerticalSpacing(DensityUtils.dp2px(mContext, 10));
            binding.wlParkTag.removeAllViews();
            // Tags are rebuilt from scratch after removeAllViews. The literal "未知" tag is skipped,
            // so a list holding only that tag leaves the visible container empty.
            for (String tag : bean.getTagList()) {
                if ("未知".equals(tag)){
                    continue;
                }
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setBackgroundResource(R.drawable.textview_boder);
                textView.setTextColor(Color.parseColor("#2bb784"));
                textView.setTextSize(11);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setText(tag);
                textView.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2),
                        DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2));
                binding.wlParkTag.addView(textView);
            }
        }

        // 可预定
        binding.tvBookContent.setText(String.valueOf(bean.getStockSellable()));
        binding.tvBookLastContent.setText("/" + bean.getStockTotal());

        // A positive product price shows the platform price in green with the struck-through
        // market price. Otherwise a positive standard price shows in grey, and with neither "未知价格"
        // is shown. The unit text follows the park type: per hour for temporary and per month for
        // monthly.
        if (bean.getProductPrice() > 0) {
            if (selectedParkType == TYPE_TEMPORARY_PARKING) {
                binding.tvTempPriceContent.setText(bean.getProductPrice() + "元/小时起");
                binding.tvTempPriceCross.setText("市场价" + (bean.getProductMarketPrice()) + "元/小时起");
            } else if (selectedParkType == TYPE_MONTH_RENT) {
                binding.tvTempPriceContent.setText(bean.getProductPrice() + "元/月起");
                binding.tvTempPriceCross.setText("市场价" + (bean.getProductMarketPrice()) + "元/月起");
            }
            binding.tvTempPriceContent.setTextColor(Color.parseColor("#2bb784"));
            binding.tvTempPriceCross.setVisibility(View.VISIBLE);
            binding.tvTempPriceCross.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线
            binding.tempPriceName.setText("平  台  价");
        } else {
            if (bean.getPrice() > 0) {
                if (selectedParkType == TYPE_TEMPORARY_PARKING) {
                    binding.tvTempPriceContent.setText(bean.getPrice() + "元/小时起");
                } else if (selectedParkType == TYPE_MONTH_RENT) {
                    binding.tvTempPriceContent.setText(bean.getPrice() + "元/月起");
                }
                binding.tvTempPriceContent.setTextColor(Color.parseColor("#333333"));
                binding.tvTempPriceCross.setVisibility(View.GONE);
                binding.tempPriceName.setText("标准价格");

            } else {
                binding.tvTempPriceContent.setTextColor(Color.parseColor("#333333"));
                binding.tempPriceName.setText("标准价格");
                binding.tvTempPriceContent.setText("未知价格");
                binding.tvTempPriceCross.setVisibility(View.GONE);
            }
        }
        binding.tvTempPreferentialContent.setText(bean.getSpecialOffers());
        // 显示当前工具栏
        binding.rlParkingInfo.setVisibility(View.VISIBLE);
        // 更新按钮
        if (bean.getStockSellable() > 0) {
            // The button text depends only on whether any space is sellable: above 0 gives "办理"
            // and 0 or less gives "查看". Both texts lead to the same getUsabM call.
            binding.btnGo.setText("办理");
            binding.btnGo.setBackgroundResource(R.drawable.btn_goto_bg_selector);
            binding.btnGo.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.btnGo.setText("查看");
            binding.btnGo.setBackgroundResource(R.drawable.selector_btn_goto_view);
            binding.btnGo.setTextColor(Color.parseColor("#666666"));
        }
        // 添加点击事件
        binding.rlParkingInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panel and button listeners capture this bean's park code, so each new selection
                // replaces them with the newly shown lot.
                getUsabM(bean.getParkCode());

            }
        });
        binding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUsabM(bean.getParkCode());
            }
        });
        // Recorded last, after the panel is filled, for the navigation request in isHasExit.
        selectPackCode = bean.getParkCode();
    }

    /**
     * Fetches the lot's month options before opening its detail screen. A response without a body
     * opens nothing.
     */
    private void getUsabM(final String ParkCode) {
        RetrofitClient.getInstance().mBaseApiService.getUsabM(ParkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UsabMbean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UsabMbean> bean) {
                        super.onNext(bean);

                        //应答描述
                        String returnmsg = bean.getReturnmsg();

                        if (bean.getResponsebody() == null) {
                            return;
                        }
                        month = bean.getResponsebody().getMonth();
                        monthType = bean.getResponsebody().getMonthType();
                        // Monthly rent opens the CZ detail variant and any other type the standard
                        // one. Both get the same code, position, type and month data.
                        if (selectedParkType == TYPE_MONTH_RENT) {
                            ParkLibDetailCZActivity.actionStart1(mContext, ParkCode,
                                    currentLongitude, currentLatitude, selectedParkType, month, monthType);
                        } else {
                            ParkLibDetailActivity.actionStart1(mContext, ParkCode,
                                    currentLongitude, currentLatitude, selectedParkType, month, monthType);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 删除所有Marker点
     */
    private void clearMarkers() {
        // Removes each marker from the map and then empties the list, so later id lookups cannot
        // match a removed marker.
        if (aMap == null) {
            return;
        }
        for (Marker item : mapMarkers) {
            item.remove();
        }
        mapMarkers.clear();
    }

    /**
     * 初始化地图UI状态，重置选中的Marker
     */
    private void unCheckMark() {
        // Resets the address bar and hides the lot panel. If a marker is selected, its normal icon
        // is restored and the selection is cleared. During initMap the marker list is still empty,
        // so only the UI reset happens.
        binding.tvCurrentSiteInfo.setText(currentSiteInfo);
        binding.rlParkingInfo.setVisibility(View.GONE);
        if (aMap == null) {
            return;
        }
        for (int i = 0; i < mapMarkers.size(); i++) {
            Marker item = mapMarkers.get(i);
            if (item.getId().equals(selectMarkID)) {
                setAMapMarkIcon(item, selectMarkBean);
            }
        }
        selectMarkBean = null;
        selectMarkID = "";
    }

    /**
     * 更新Marker图标
     *
     * @param item        Marker
     * @param selectMarks 停车点数据
     */
    private void setAMapMarkIcon(Marker item, ParkGetParkListBean selectMarks) {
        // Same icon mapping as addMarkList and unSelectParkMarker. A change to the icon rules must
        // be made in all three places to stay consistent.
        if (selectMarks.getSpecialOffers() == null || "".equals(selectMarks.getSpecialOffers())) {
            if (selectMarks.getStockTotal() == 0)
                item.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_uknow)));
            else if (selectMarks.getStockSellable() > 2)
                item.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_full)));
            else
                item.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.park_nrml_n)));
        } else {
            if (selectMarks.getStockTotal() == 0)
                item.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_unknow_price)));
            else if (selectMarks.getStockSellable() > 2)
                item.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_full_price)));
            else
                item.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.p_nofull_price)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including cancelled searches, re-applying the location style.
        showLocationMark(false);
        if (requestCode == REQUEST_SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // searchType 2 means a specific lot was picked. Any other value treats the result
                // as a place to centre on.
                searchType = data.getIntExtra("searchType", 0);
                // The use point is set before moving the camera, so the following camera-finish
                // callback sees almost no distance and does not reload a second time.
                if (searchType == 2) {
                    isSouSuo = true;
                    useLatitude = data.getDoubleExtra("latitude", 0);
                    useLongitude = data.getDoubleExtra("longitude", 0);
                    searchParkCode = data.getStringExtra("parkCode");
                    LatLng latLng = new LatLng(useLatitude, useLongitude);
                    // 搜索停车点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    isFromSearch = true;
                    getParkList(useLongitude, useLatitude);

                    // Replaces the listener set in initMap with one that does the same work.
                    // Reverse geocoding still updates both address labels.
                    gsearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            // 获取当前用户地址（返回字符串）
                            currentAddressInfo = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                            binding.tvCurrentSiteInfo.setText(currentAddressInfo);
                            binding.tvFadanAddress.setText(currentAddressInfo);
                            Logger.show("main", "currentAddressInfo=" + currentAddressInfo);
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    LatLonPoint latLonPoint = new LatLonPoint(useLatitude, useLongitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    gsearch.getFromLocationAsyn(query);
                    // The banner is hidden here, and isSouSuo keeps showFaDanView from re-showing
                    // it when the fadan response arrives.
                    binding.rlFadan.setVisibility(View.GONE);
                    getFanDanInfo(useLongitude, useLatitude);
                } else {
                    // A place result also carries province, city and district, which replace the
                    // use values. The marker search flag is set, but there is no lot code to
                    // highlight.
                    useLatitude = data.getDoubleExtra("latitude", 0);
                    useLongitude = data.getDoubleExtra("longitude", 0);
                    useProvince = data.getStringExtra("province");
                    useCity = data.getStringExtra("city");
                    useDistrict = data.getStringExtra("district");
                    LatLng latLng = new LatLng(useLatitude, useLongitude);
                    // 搜索停车点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    isFromSearch = true;
                    getParkList(useLongitude, useLatitude);
                    getFanDanInfo(useLongitude, useLatitude);

                    LatLonPoint latLonPoint = new LatLonPoint(useLatitude, useLongitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    gsearch.getFromLocationAsyn(query);
                }


            }
        }
    }

    /**
     * Opens a full-screen darkened chooser for navigating to the selected lot in the AMap or Baidu
     * map app. The outer layout, the cancel button and both app buttons all dismiss the popup.
     */
    private void selectNavigate() {
        // 加载PopupWindow的布局文件
        View contentView = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null);
        // Every call inflates and shows a new popup; nothing tracks an earlier one.
        final BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置动画模式为Dialog动画
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        // 点击popupwindow范围外是否需要隐藏
        popup_navigation_selector.setOutsideTouchable(true);

        // 加载View
        popup_navigation_selector.setContentView(contentView);
        // 设置Popup背景图
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        // 设置焦点
        popup_navigation_selector.setFocusable(true);
        // 打开暗屏
        popup_navigation_selector.setDarkStyle(-1);
        // 暗色颜色深浅
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        // 重新定位暗屏区域
        popup_navigation_selector.resetDarkPosition();
        // 铺满全屏
        popup_navigation_selector.darkFillScreen();
        // 设置位置
        popup_navigation_selector.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // 点击事件
        final RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.rl_popup_navigation_selector);
        Button btnAMap = (Button) contentView.findViewById(R.id.btn_amap);
        Button btnBaiduMap = (Button) contentView.findViewById(R.id.btn_baidu_map);
        Button btnCancel = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);

        // Tapping the outer layout, not just outside the window, dismisses, because the popup is
        // full screen.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });
        btnAMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation uses selectMarkBean, which stays set after unSelectParkMarker. With
                // no selection the popup just closes.
                if (selectMarkBean != null) {
                    // 转地图，路径规划
                    AMapNavigateUtil.jumpToAMap(mContext, selectMarkBean.getLatitude(), selectMarkBean.getLongitude());
                }
                popup_navigation_selector.dismiss();
            }
        });
        btnBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMarkBean != null) {
                    // 转地图，路径规划
                    AMapNavigateUtil.jumpToBaiduMap(mContext, selectMarkBean.getLatitude(), selectMarkBean.getLongitude());
                }
                popup_navigation_selector.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_navigation_selector.dismiss();
            }
        });

        // 添加一个入场动画
        layout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
    }

    /**
     * Asks the server about this version. A forced upgrade always shows the update dialog.
     * Otherwise the dialog shows only when the upgrade mode is below 3 and the installed version
     * compares lower than the server's versionNo.
     */
    public void versionUpdate() {
        RetrofitClient.getInstance().mBaseApiService
                .appVersionGetDetail("android", ApkVersionTools.getVersionName(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<RetrofitBaseBean<AppVersionGetDetailResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<AppVersionGetDetailResponse> bean) {
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        } else {
                            AppVersionGetDetailResponse appVersionBean = bean.getResponsebody();
                            if (bean.getResponsebody().isForceUpgrade()) {
                                new UpdateVersionDialog(mContext, appVersionBean).show();
                            } else {
                                int updateMode = appVersionBean.getUpgradeMode();
                                if (updateMode < 3) {
                                    if (ApkVersionTools.compareVersion(ApkVersionTools.getVersionName(mContext), appVersionBean.getVersionNo()) < 0) {
                                        new UpdateVersionDialog(mContext, appVersionBean).show();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first result is checked, which is fine location since it was requested
            // first. Granting it starts a new location client.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            } else {
                initLocation(true);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Animates a marker dropping from the top edge of the screen onto its position. The animation
     * runs on the main thread by reposting itself on a Handler roughly every 16 ms.
     */
    private void dropInto(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng markerLatlng = marker.getPosition();
        Projection proj = aMap.getProjection();

        // The start point is the screen point at the same x but y = 0, converted back to map
        // coordinates. The marker therefore falls straight down in screen terms.
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // 从屏幕顶部对应的位置开始下落
        final LatLng startLatLng = proj.fromScreenLocation(new Point(markerPoint.x, 0));

        final Interpolator interpolator = new AccelerateInterpolator();

        handler.post(new Runnable() {

            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;

                // Progress over 800 ms passes through AccelerateInterpolator, which squares the
                // fraction. At 400 ms the fraction is 0.5 and t is 0.25, so the marker has covered
                // a quarter of the way and then speeds up.
                float t = interpolator.getInterpolation((float) elapsed / 800);

                // Linear blend between the start and the target: t = 0 is the top of the screen
                // and t = 1 is the final position.
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;

                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                // Reposting stops once t reaches 1.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }

            }
        });
    }

    /**
     * Sets the message icon to the alert version when any of the order, system or grab counts is
     * positive. When all three are 0 the plain icon is restored.
     */
    private void unreadMegSum() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance().mBaseApiService.unreadPushMsgV2(mid, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<UnReadMessageResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<UnReadMessageResponse> bean) {
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        if (bean.getResponsebody().getOrdCount() > 0
                                || bean.getResponsebody().getSysCount() > 0
                                || bean.getResponsebody().getGrabCount() > 0) {
                            binding.ivMessage.setImageResource(R.drawable.icon_message_alert);
                            return;
                        }
                        binding.ivMessage.setImageResource(R.drawable.icon_message);
                    }
                });
    }


    /**
     * 获取订单信息
     */
    public void getOrderIng() {
        // Shows the in-progress order button for logged-in users. It starts hidden on every
        // response and becomes visible only when the total is non-zero.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        RetrofitClient.getInstance().mBaseApiService.getOrderIngByV2(mid, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<OrderIngResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final RetrofitBaseBean<OrderIngResponse> integerRetrofitBaseBean) {
                        Logger.show("Location", "integerRetrofitBaseBean=" + JSON.toJSONString(integerRetrofitBaseBean));
                        binding.ivDoing.setVisibility(View.GONE);
                        if (integerRetrofitBaseBean == null || integerRetrofitBaseBean.getResponsebody() == null) {
                            return;
                        }

                        if (integerRetrofitBaseBean.getResponsebody().getTotal() == 0) {
                            return;
                        }
                        binding.ivDoing.setVisibility(View.VISIBLE);
                        binding.ivDoing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click reads the captured response. More than one order opens
                                // the personal screen. A single order opens the detail page with 1
                                // for status 2 and 2 for status 3. Any other status does nothing.
                                if (integerRetrofitBaseBean.getResponsebody().getTotal() > 1) {
                                    intentActivity(PersonalinfoSActivity.class);
                                } else {
                                    int orderStatus = integerRetrofitBaseBean.getResponsebody().getOrderStatus();
                                    String orderCode = integerRetrofitBaseBean.getResponsebody().getOrderCode();
                                    String parkCode = integerRetrofitBaseBean.getResponsebody().getParkCode();
                                    String productCode = integerRetrofitBaseBean.getResponsebody().getProductCode();
                                    if (orderStatus == 2) {
                                        OrderDetailPageActivity.actionStart(mContext, orderCode, 1, 0);
                                    } else if (orderStatus == 3) {
                                        OrderDetailPageActivity.actionStart(mContext, orderCode, 2, 0);
                                    }
                                }
                            }
                        });
                    }
                });
    }


    /**
     * 获取用户收藏的停车场列表
     */
    private void getCollectParkList() {
        // Checks the user's collected lots with the same page and size as the park list. The
        // collect button shows only when at least one lot comes back.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        RetrofitClient.getInstance().mBaseApiService.getCollectParkList(mid, accessToken, currentPage, currentPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<ArrayList<CollectionBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<CollectionBean>> bean) {

                        if (bean == null) {
                            return;
                        }
                        // A null bean leaves the button as onResume set it. A body that is empty
                        // or missing hides the button.
                        if (bean.getResponsebody() == null || bean.getResponsebody().size() == 0) {
                            binding.ivCollect.setVisibility(View.GONE);
                        } else {
                            binding.ivCollect.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Shows the fadan intro dialog once per install. The first call stores the current time and
     * returns true, which makes the caller stop. Later calls find a non-zero time and return
     * false. The dialog's click repeats the login, bind-phone or fadan routing.
     */
    private boolean showFirstFaDanView() {
        firstFaDanTime = sp.getLong(FIRST_FADAN_TIME_KEY, 0);
        Logger.show("message", "firstInstallTime=" + firstInstallTime);
        if (firstFaDanTime == 0) {
            sp.edit().putLong(FIRST_FADAN_TIME_KEY, System.currentTimeMillis()).apply();
            FirstFaDanImageShowDialog dialog = new FirstFaDanImageShowDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                        LoginActivity.actionStart(mContext);
                    } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                        BindingPhoneNumActivity.actionStart(mContext);
                    } else {
                        FadanIndexActivity.actionStart(mContext, currentAddressInfo, useLongitude, useLatitude);
                    }
                }
            });
            dialog.show();
            return true;
        }
        return false;
    }

    private void showPostionView() {
        binding.rlCurrentSiteInfo.setVisibility(View.VISIBLE);
    }

    private void hiddenPostionView() {
        binding.rlCurrentSiteInfo.setVisibility(View.GONE);
    }

    /**
     * Set by each fadan response. True only when the server reported an order while a non-monthly
     * type was selected; both banner show-helpers bail out when it is false.
     */
    private boolean hasFaDanData = false;

    /**
     * Shows the fadan banner elements only when the last fadan response allowed it and the type is
     * not monthly. The rlFadan box stays hidden while a park search is pending. The same checks
     * make map clicks safe to call this blindly.
     */
    private void showFaDanView() {
        if (!hasFaDanData) {
            return;
        }

        if (selectedParkType == TYPE_MONTH_RENT) {
            return;
        }
        binding.imgFdIndex.setVisibility(View.VISIBLE);
        if (!isSouSuo) {
            binding.rlFadan.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(R.drawable.index_fada_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.imgFadanFirstDonghua);
        rv_fanxian.setVisibility(View.VISIBLE);
        iv_fanxian_fadan.setVisibility(View.VISIBLE);
        iv_fanxian_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the two fanxian images and needs the same fadan permission as showFaDanView.
     */
    private void showFanXianFaDan() {
        if (!hasFaDanData) {
            return;
        }

        if (selectedParkType == TYPE_MONTH_RENT) {
            return;
        }
        iv_fanxian_fadan.setVisibility(View.VISIBLE);
        iv_fanxian_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the two fanxian images only; rv_fanxian is left alone.
     */
    private void hiddenFanXianFaDanView() {
        iv_fanxian_fadan.setVisibility(View.GONE);
        iv_fanxian_bottom.setVisibility(View.GONE);
    }

    /**
     * Hides the fadan box and the fanxian images, while imgFdIndex is set visible.
     */
    private void hiddenFaDanView() {
        binding.imgFdIndex.setVisibility(View.VISIBLE);
        binding.rlFadan.setVisibility(View.GONE);
        // rv_fanxian is hidden when either flag is false, so it stays visible only when a search
        // is pending and the last response had an order. For example, isSouSuo true with isFaDan
        // false still hides it.
        if (!isSouSuo){
            rv_fanxian.setVisibility(View.GONE);
        }
        if (!isFaDan){
            rv_fanxian.setVisibility(View.GONE);
        }
        iv_fanxian_fadan.setVisibility(View.GONE);
        iv_fanxian_bottom.setVisibility(View.GONE);
    }
}
