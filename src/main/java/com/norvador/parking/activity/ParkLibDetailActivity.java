/*
 * Shows the detail screen for one parking lot. It reads the park code, the user's location and the
 * entry mode from the launching Intent, asks the server for the park detail and draws banner,
 * tags, stock, rules and the bookable product list, then hands a chosen product and time window to
 * OrderEnsureActivity. Two tabs share the same state: temporary parking (selectedStatus 1) uses an
 * enter time plus a millisecond duration, and monthly rent (selectedStatus 2) uses a start date
 * from a server-driven calendar plus a month count. Changing tab, time or duration recomputes
 * mEnterTime and mOutTime and calls getData again, whose response redraws the screen through
 * initViewForData. Other requests fetch the calendar rule, the chat agent id, gateway data for
 * navigation, product details and favourite toggling, and the embedded AMap MapView follows the
 * activity's lifecycle callbacks.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.pickerview.OptionsPickerView;
import com.norvador.parking.R;
import com.norvador.parking.adapter.DateAdapter;
import com.norvador.parking.adapter.ProductRecyViewAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.ActivityPosBean;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.GetProductDetailResponse;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.MonthBean;
import com.norvador.parking.dataModel.ParkGateWayBean;
import com.norvador.parking.dataModel.ProductListBean;
import com.norvador.parking.dataModel.ProductPosBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.RiLiTypeBean;
import com.norvador.parking.databinding.ActivityParkLibDetailBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.DateUtils;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TelPhoneUtil;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.view.BackgroundDarkPopupWindow;
import com.norvador.parking.view.BannerImageHolderView;
import com.norvador.parking.view.EnterParkTimeDialog;
import com.norvador.parking.view.ParkingDurationDialog;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 泊位详情页
 */
public class ParkLibDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Expand toggle of the three description texts. onCreate leaves them multi-line while this is
     * false, so the first tap on iv_expand collapses them.
     */
    private boolean isExpand = false;
    private ActivityParkLibDetailBinding binding;
    private ProductRecyViewAdapter mProductRecyViewAdapter;
    /**
     * Latest park detail from getData, null until the first response arrives; booking, gateway and
     * navigation handlers check it before use.
     */
    private GetParkDetailResponse mGetParkDetailResponse;
    /**
     * Product rows shown by the adapter. The same list object is passed to ProductRecyViewAdapter
     * and is cleared and refilled in place by initViewForData, never replaced.
     */
    private ArrayList<ProductListBean> libList = new ArrayList<>();

    private String parkCode;
    /**
     * Starts from the Intent's type extra (type 3 maps to 2) and is switched by the two tab rows.
     * It is sent to the server in getData and decides which ordering call a booking makes.
     */
    private int selectedStatus = 1;//1:停车服务 ,2:包月租赁
    private static final int STATUS_TEMPORARY_PARKING = 1;
    private static final int STATUS_MONTH_RENT = 2;
    /**
     * Paging values sent with every getData call.
     */
    private int currentPage = 1;
    private int currentPageSize = 50;
    /**
     * Phone number from the latest detail response, dialled by the phone option either directly or
     * after CALL_PHONE is granted.
     */
    private String contactNumber = "";
    /**
     * User position from the Intent (0 when absent), sent to the server with every detail request.
     */
    private double currentLongitude;
    private double currentLatitude;
    private Context mContext;
    private AMap aMap = null;

    /**
     * Month count for monthly rent. The picker, the renewal extras and the server's first allowed
     * month overwrite it, and mOutTime is derived from it through
     * DateTools.calculateOutTimeWithMonthLong.
     */
    private int selectParkDurningMonth = 1;//停车时长（月）
    /**
     * Epoch milliseconds of the chosen window. getData, getProductDetail and both ordering calls
     * send them, so both must be recomputed together whenever an input changes.
     */
    private long mEnterTime;
    private long mOutTime;
    /**
     * Readable duration label, such as "1小时30分" or "3个月", forwarded to the order screen.
     */
    private String mParkDurning;
    /**
     * yyyy-MM-dd text of the monthly start date; it is parsed back into mEnterTime with the same
     * pattern.
     */
    private String mSelectDate;
    /**
     * Calendar fields of the monthly start date, refreshed whenever that date is recomputed.
     */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    /**
     * Built on the first duration tap of the monthly tab and reused afterwards.
     */
    private OptionsPickerView optionsParkMonthDurationPickerView;
    /**
     * 1000 * 60 * 60 = 3,600,000 ms. ParkingDurationDialog changes it, and it is stored under
     * TEMPORARY_PARKING_DURNING_TIME.
     */
    private int selectedParkDurningTime = 1000 * 60 * 60;//停车时长,默认1小时
    /**
     * Value 1 makes initView derive the start date from oneMoreEnterTime and makes
     * initSlectOutTime skip restoring stored calendar and duration choices.
     */
    private int comeFrom = 0;//0:默认 ，1:续租入口
    /**
     * Epoch ms of the end of the lease being renewed. initView starts the new lease one day later
     * when that falls inside its range checks.
     */
    private long oneMoreEnterTime = 0;//续租时间
    /**
     * In months. onCreate replaces it with the first allowed month when it is not in the allowed
     * list.
     */
    private int oneMoreTimeLength = 1;//续租时长
    /**
     * Favourite state taken from each detail response and flipped by the add and remove calls. The
     * collect button reads it to decide which call to make.
     */
    private boolean isCollection = false;
    /**
     * Set in onCreate: true when oneMoreTimeLength matches an entry of the allowed month list, and
     * also left true when that list is empty.
     */
    private boolean isHasOutMonth = true;
    /**
     * One-shot flag. While it is true, initViewForData sets the month-rent duration label from the
     * server's month settings.
     */
    private boolean isF = true;
    /**
     * Set by a calendar tap. It lets initSlectOutTime restore MONTHLY_RENT_ENTER_TIME instead of
     * defaulting to tomorrow.
     */
    private boolean clivbTC = false;// 是否更新日期标记
    /**
     * Set by the month picker. It lets initSlectOutTime restore MONTHLY_RENT_DURNING_TIME.
     */
    private boolean clivbTC1 = false;// 是否更新时长标记
    /**
     * Activity entries (ActivityPosBean) from the response, shared with the adapter in the same
     * in-place way as libList.
     */
    private ArrayList<ActivityPosBean> productList = new ArrayList<>();
    /**
     * Month blocks that initMonthList appends to without clearing. They back the calendar
     * RecyclerView.
     */
    private ArrayList<MonthBean> monthList = new ArrayList<>();
    /**
     * Number of month blocks the calendar shows: 2 by default, raised to 3 by initMonthList near
     * month end.
     */
    private int XS = 2;//月份
    /**
     * Index of the current month count in the picker list, used as the picker's initial selection.
     */
    private int stlectItme;
    private View v_lingting;//临停选中下标
    private View v_yuezu;//月租选中下标
    private ImageView iv_linting;
    private ImageView iv_youhui;
    private RelativeLayout rl_yuezu;
    private RelativeLayout rl_linting;
    /**
     * Calendar rule type (0 to 3) seen by initMonthList, forwarded to the monthly ordering screen.
     */
    private int RiLiTypeY = 0;

    private LinearLayout ll_tingchemingxi;
    private ImageView iv_changku;
    private ImageView iv_churukou;
    private ImageView iv_xx;
    /**
     * Set by isHasExit. The entrance-detail button reads it, and that button is only shown after
     * the response has filled it.
     */
    private IsHasEixtBean isHasEixtBean;
    //日历
    private boolean enTimeIsHisV = false;
    /**
     * Default start date recorded by setET; Month is stored one-based.
     */
    private int Year = 0;
    private int Month = 0;
    private int Day = 0;
    private RelativeLayout rl_rili;
    private ImageView iv_rili_tisji;//特殊情况图标
    private TextView tv_rili_tishi;
    private ImageView iv_rili_x;
    /**
     * Calendar rule from getYZpackXZ. Type 1 compares each day number with text as one integer,
     * type 2 with a comma-separated list, type 3 changes nothing, and any other type applies a
     * window counted from today.
     */
    RiLiTypeBean riLiTypeBean;
    private ImageView iv_zckf;
    private RelativeLayout rl_kefu;
    private LinearLayout ll_zxkf;
    private LinearLayout ll_dhkf;
    private LinearLayout ll_youhui;//优惠
    private ImageView iv_xxx;//优惠关闭
    private TextView tv_cxyh;//优惠
    private RelativeLayout rl_shouxi;//收费说明
    private ImageView iv_x;//收费说明关闭
    private ImageView iv_queding;//确定按钮
    private boolean isKX = true;
    /**
     * Filled by getZhiChiID and also copied to BaseApplication.ZCkey; it stays null until that
     * response arrives.
     */
    private String ZhiChiId;//聊天ID
    /**
     * Set only by the month-rent tab just before initView, so initView keeps the times
     * initSlectOutTime computed. initView clears it again at its end.
     */
    private boolean Tabclic = false;
    /**
     * Opens the screen in normal mode. In onCreate, type picks the first tab: 3 forces month rent,
     * and any other value is used directly as selectedStatus.
     */
    public static void actionStart(Context context, String parkCode, double currentLongitude,
                                   double currentLatitude, int type) {
        Intent intent = new Intent(context, ParkLibDetailActivity.class);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("type", type);
        intent.putExtra("comeFrom", 0);
        context.startActivity(intent);
    }
    /**
     * Same as actionStart, but also passes the allowed month labels and monthType. With monthType
     * 2, onCreate checks the renewal length (default 1) against that list.
     */
    public static void actionStart1(Context context, String parkCode, double currentLongitude,
                                    double currentLatitude, int type, List<String> month, int monthType) {
        Intent intent = new Intent(context, ParkLibDetailActivity.class);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("type", type);
        intent.putExtra("comeFrom", 0);
        // The List is stored as Serializable, so the runtime list must be serializable; onCreate
        // casts it back to List<String>.
        intent.putExtra("month", (Serializable) month);
        intent.putExtra("monthType", monthType);
        context.startActivity(intent);
    }

    /**
     * Renewal entry: comeFrom 1 plus the old lease end and length, which initView turns into the
     * new start date and month count.
     */
    public static void actionStartFromNeedOneMore(Context context, String parkCode, double currentLongitude,
                                                  double currentLatitude, int type, long oneMoreEnterTime, int oneMoreTimeLength) {
        Intent intent = new Intent(context, ParkLibDetailActivity.class);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("type", type);
        intent.putExtra("oneMoreEnterTime", oneMoreEnterTime);
        intent.putExtra("oneMoreTimeLength", oneMoreTimeLength);
        intent.putExtra("comeFrom", 1);//续租入口
        context.startActivity(intent);
    }

    /**
     * Renewal entry that also passes the allowed month labels and monthType for the check in
     * onCreate.
     */
    public static void actionStartFromNeedOneMore1(Context context, String parkCode, double currentLongitude,
                                                   double currentLatitude, int type, long oneMoreEnterTime, int oneMoreTimeLength, List<String> month, int monthType) {
        Intent intent = new Intent(context, ParkLibDetailActivity.class);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("type", type);
        intent.putExtra("oneMoreEnterTime", oneMoreEnterTime);
        intent.putExtra("oneMoreTimeLength", oneMoreTimeLength);
        intent.putExtra("comeFrom", 1);//续租入口
        intent.putExtra("month", (Serializable) month);
        intent.putExtra("monthType", monthType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in normal mode, like actionStart; onCreate still takes the tab from type.
     */
    public static void OpenInstallactionStart(Context context, String parkCode, double currentLongitude,
                                              double currentLatitude, int type, int monthType) {
        Intent intent = new Intent(context, ParkLibDetailActivity.class);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("type", type);
        intent.putExtra("comeFrom", 0);
        intent.putExtra("selectedStatus", 2);
        context.startActivity(intent);
    }

    /**
     * Intent values. monthType 2 means month holds the allowed durations; Ztype keeps the raw type
     * and is consumed once by initViewForData when it is 3.
     */
    private int monthType;
    private List<String> month;
    private int Ztype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding and the MapView's onCreate come first, and Intent extras are
        // read before initView, which depends on selectedStatus, comeFrom and the renewal values.
        // The calendar and agent-id requests start last, and the first detail request is sent from
        // onResume.
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_park_lib_detail);
        // The MapView must receive onCreate with the saved state before initView calls getMap.
        binding.mvProductLoc.onCreate(savedInstanceState);

        findView();
        parkCode = getIntent().getStringExtra("parkCode");
        // A missing park code becomes "", so later requests send an empty code instead of null.
        if (parkCode == null) {
            parkCode = "";
        }
        currentLongitude = getIntent().getDoubleExtra("currentLongitude", 0);
        currentLatitude = getIntent().getDoubleExtra("currentLatitude", 0);
        Ztype = getIntent().getIntExtra("type", 1);
        monthType = getIntent().getIntExtra("monthType", 1);
        month = (List<String>) getIntent().getSerializableExtra("month");
        // Type 3 opens on the month-rent tab; initViewForData later falls back to temporary
        // parking if the park reports no offer.
        if (Ztype == 3) {
            selectedStatus = STATUS_MONTH_RENT;
        } else {
            selectedStatus = getIntent().getIntExtra("type", 1);
        }
        comeFrom = getIntent().getIntExtra("comeFrom", 0);
        oneMoreEnterTime = getIntent().getLongExtra("oneMoreEnterTime", 0);
        oneMoreTimeLength = getIntent().getIntExtra("oneMoreTimeLength", 1);
        //续租时长不在可选月份中时，改用第一个可选月份
        if (monthType == 2) {
            for (int i = 0; i <= month.size() - 1; i++) {
                // Each element overwrites the flag, and the break keeps true once a match is
                // found.
                if (month.get(i).equals(oneMoreTimeLength + "个月")) {
                    isHasOutMonth = true;
                    break;
                } else {
                    isHasOutMonth = false;
                }
            }
            if (isHasOutMonth == false) {
                oneMoreTimeLength = Integer.parseInt(month.get(0).substring(0, 1));
                selectParkDurningMonth = oneMoreTimeLength;
            }
        }


        // initView runs before the requests because their callbacks use views and the adapter that
        // it sets up, such as the calendar hint views.
        initView();
        getYZpackXZ();
        getZhiChiID();


        // Texts start multi-line, which matches isExpand false, so the first iv_expand tap
        // collapses them.
        binding.tvFieldLibraryDescription.setSingleLine(false);
        binding.tvOfferInfo.setSingleLine(false);
        binding.tvPriceRule.setSingleLine(false);


    }

    //获取智齿ID
    private void getZhiChiID() {
        // Fetches the customer-service agent id for this park. A null body becomes the text "null"
        // through string concatenation; the value is kept here and in BaseApplication.ZCkey.
        RetrofitClient.getInstance().mBaseApiService.getZCid(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<Object> response) {

                        String message = response.getReturnmsg();
                        ZhiChiId = "" + response.getResponsebody();
                        BaseApplication.ZCkey = ZhiChiId;
                    }
                });

    }

    //月租日历
    private void showMonthList() {
        // Builds the month blocks for the current year and month and binds them to rv_date. This
        // needs riLiTypeBean, which getYZpackXZ sets just before calling this method.
        initMonthList(DateUtils.INSTANCE.getTodayYear(), DateUtils.getTodayMonth());
        DateAdapter adapter = new DateAdapter(this, monthList);
        adapter.setItemClickListener(new DateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int monthPos, int dayPos) {
                MonthBean.DayBean dayEntity = monthList.get(monthPos).getDayList().get(dayPos);
                // Day 0 is a leading placeholder entry in every month, so it is ignored together
                // with unavailable days.
                if (dayEntity.isAvailable() && dayEntity.getDay() != 0) {
                    // Today is always rejected as a start date, even though initMonthList marks it
                    // available.
                    if (DateUtils.INSTANCE.isToday(dayEntity.getYear(), dayEntity.getMonth(), dayEntity.getDay())) {
                        ToastUtil.showToast(mContext, "选择日期要大于当前日期");
                    } else {
                        clivbTC = true;
                        // getMonth() is zero-based, hence the +1 and the zero padding; the day is
                        // not padded, so zero-based month 2 and day 5 give year-03-5.
                        mSelectDate = dayEntity.getYear() + "-" + String.format("%02d", (dayEntity.getMonth() + 1)) + "-" + dayEntity.getDay();
                        binding.tvSelectEnterTime.setText(mSelectDate);
                        mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                        // Both values are stored so initSlectOutTime can restore them after a tab
                        // switch; clivbTC gates that restore.
                        SharePreferenceUtil.write(mContext, "MONTHLY_RENT_ENTER_TIME",
                                mEnterTime);
                        SharePreferenceUtil.write(mContext, "MONTHLY_RENT_DURNING_TIME",
                                selectParkDurningMonth);
                        // The end date follows from the new start and the current month count.
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, selectParkDurningMonth);
                        binding.tvOutParkTime.setText(DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd"));
                        binding.tvOutParkTimeRight.setText(DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd"));
                    // Requests the detail for the new window, then hides the calendar overlay.
                    getData();
                    rl_rili.setVisibility(View.GONE);
                    }

                }
            }
        });

        RecyclerView rvDate = (RecyclerView) findViewById(R.id.rv_date);
        rvDate.setLayoutManager(new LinearLayoutManager(this));
        rvDate.setAdapter(adapter);
    }

    /**
     * Builds XS month blocks starting from month - 1 as a zero-based index, each with day entries
     * 0 to dayNum, and marks which days can be picked according to riLiTypeBean. Types 1 and 2
     * allow only the listed day numbers, type 3 keeps the j % 3 value, and other types allow days
     * from today up to 32 by getToTodayV. Today's entry is always forced available. The first
     * allowed day under types 1 and 2 becomes the default start through setET.
     */
    private void initMonthList(int year, int month) {
        // A third block is added near month end: when DateUtils reports 28 (or, below, 29) days
        // for month + 1 and today's day of month is larger than that, XS becomes 3.
        if (DateUtils.INSTANCE.getDaysToMonth(year, month + 1, 0) == 28 && DateUtils.getTodayDay() > 28) {
            XS = 3;
        }
        if (DateUtils.INSTANCE.getDaysToMonth(year, month + 1, 0) == 29 && DateUtils.getTodayDay() > 29) {
            XS = 3;
        }

        // tempMonth is zero-based from here on. tempD is used only in the provisional title, which
        // is replaced after the day loop.
        int tempMonth = month - 1;
        int tempD = DateUtils.INSTANCE.getMonthStartDay(year, month);
        int tempY = year;
        for (int i = 0; i < XS; i++) {
            // Year rollover: after index 11 the increment gives 12, which becomes index 0 of tempY
            // + 1. For example, a start at index 11 yields blocks 11 and then 0 of the next year.
            if (tempMonth == 12) {
                tempY += 1;
                tempMonth = 0;
            }
            MonthBean monthEntity = new MonthBean(tempY, tempY + "年" + ((tempMonth + tempD) - i) + "月");
            int dayNum = DateUtils.INSTANCE.getDaysInMonth(tempMonth, tempY);
            ArrayList<MonthBean.DayBean> dayList = new ArrayList<>();
            // j runs from 0 to dayNum inclusive, so each month holds dayNum + 1 entries with day 0
            // first. The click handler skips day 0.
            for (int j = 0; j <= dayNum; j++) {
                MonthBean.DayBean dayBean = new MonthBean.DayBean(tempY, tempMonth, j, DateUtils.INSTANCE.isToday(tempY, month, j), false);
                dayBean.setYear(tempY);
                dayBean.setMonth(tempMonth);
                dayBean.setDay(j);
                // Provisional availability; every rule type except 3 overwrites it below.
                dayBean.setAvailable(j % 3 == 0);

                if (riLiTypeBean.getType() == 1) {
                    RiLiTypeY = 1;
                    // Integer.parseInt needs text to be bare digits, otherwise it throws
                    // NumberFormatException.
                    if (j == Integer.parseInt(riLiTypeBean.getText())) {

                        // Days earlier than today in the current month stay unavailable even when
                        // they match the rule.
                        if (j < DateUtils.getTodayDay() && tempMonth + 1 == DateUtils.getTodayMonth()) {
                            dayBean.setAvailable(false);
                        } else {
                            dayBean.setAvailable(true);
                            setET(dayBean.getYear(), dayBean.getMonth(), dayBean.getDay());

                        }
                    } else {
                        dayBean.setAvailable(false);
                    }


                } else if (riLiTypeBean.getType() == 2) {
                    RiLiTypeY = 2;
                    // Example with text "1,15": for j = 15 the first token sets false, the second
                    // sets true and breaks, so the match is kept; for j = 3 every token sets
                    // false. Without the break, a later token that does not match would reset a
                    // match to false. Tokens must be bare digits for parseInt.
                    String[] texts = riLiTypeBean.getText().split(",");
                    for (int m = 0; m < texts.length; m++) {
                        if (j == Integer.parseInt(texts[m])) {

                            if (j < DateUtils.getTodayDay() && tempMonth + 1 == DateUtils.getTodayMonth()) {
                                dayBean.setAvailable(false);
                            } else {
                                dayBean.setAvailable(true);
                                setET(dayBean.getYear(), dayBean.getMonth(), dayBean.getDay());
                                break;
                            }
                        } else {
                            dayBean.setAvailable(false);
                        }
                    }

                } else if (riLiTypeBean.getType() == 3) {
                    // Type 3 keeps the j % 3 value set above and leaves the hint views untouched.
                    RiLiTypeY = 3;

                } else {
                    RiLiTypeY = 0;
                    if (j < DateUtils.getTodayDay() && tempMonth + 1 == DateUtils.getTodayMonth()) {
                        dayBean.setAvailable(false);
                    } else {
                        // getToTodayV measures from today to this day; a result above 32 makes the
                        // day unavailable, which caps how far ahead a start can be picked.
                        long i1 = DateUtils.INSTANCE.getToTodayV(year, month,DateUtils.getTodayDay(),tempY,tempMonth+1,j);
                        if(i1 > 32) {
                            dayBean.setAvailable(false);
                        } else {
                            dayBean.setAvailable(true);

                        }

                    }
                    // The special-rule hint is hidden only under this default rule.
                    iv_rili_tisji.setVisibility(View.GONE);
                    tv_rili_tishi.setVisibility(View.GONE);
                }
                // Today is always flagged and made available regardless of the rule; the click
                // handler still refuses it as a start.
                if (DateUtils.INSTANCE.isToday(tempY, tempMonth, j)) {
                    dayBean.setToday(true);
                    dayBean.setAvailable(true);
                }
                dayList.add(dayBean);
                if (j == dayNum) {
                    break;
                }
            }
            // Incremented before the title is built, so the title shows a one-based month: index 0
            // becomes "…年1月".
            tempMonth++;
            monthEntity.setDayList(dayList);
            monthEntity.setTitle(tempY + "年" + tempMonth + "月");
            monthList.add(monthEntity);
        }

    }

    /**
     * Records the first allowed day as the default start. month arrives zero-based and is stored
     * one-based, and the formatted date sets mEnterTime and the start label. After the first call,
     * enTimeIsHisV makes later calls do nothing. mOutTime is not recomputed here.
     */
    private void setET(int year, int month, int day) {

        if (!enTimeIsHisV) {
            enTimeIsHisV = true;

            Year = year;
            Month = month + 1;
            Day = day;

            mSelectDate = Year + "-" + String.format("%02d", Month) + "-" + Day;
            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
            binding.tvSelectEnterTime.setText(mSelectDate);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the resume call forwarded.
        binding.mvProductLoc.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen reloads stock, favourite state and products for the current window.
        getData();

    }

    private void findView() {
        // Runs once in onCreate; it looks up the tab rows, badges, promotion overlay and
        // fee-explanation overlay and routes their clicks to onClick.
        iv_youhui = (ImageView) findViewById(R.id.iv_youhui);
        rl_yuezu = (RelativeLayout) findViewById(R.id.rl_yuezu);
        rl_yuezu.setOnClickListener(this);
        rl_linting = (RelativeLayout) findViewById(R.id.rl_linting);
        rl_linting.setOnClickListener(this);
        ll_youhui = (LinearLayout) findViewById(R.id.ll_youhui);
        ll_youhui.setOnClickListener(this);
        iv_xxx = (ImageView) findViewById(R.id.iv_xxx);
        iv_xxx.setOnClickListener(this);
        tv_cxyh = (TextView) findViewById(R.id.tv_cxyh);
        iv_linting = (ImageView) findViewById(R.id.iv_linting);
        rl_shouxi = (RelativeLayout) findViewById(R.id.rl_shouxi);
        rl_shouxi.setOnClickListener(this);
        iv_x = (ImageView) findViewById(R.id.iv_x);
        iv_x.setOnClickListener(this);
        iv_queding = (ImageView) findViewById(R.id.iv_queding);
        iv_queding.setOnClickListener(this);
    }

    private void initView() {
        // Creates a new adapter over libList and productList, wires the click listeners, and sets
        // default times for the current tab unless Tabclic is set. It runs in onCreate, on each
        // tab tap and in the fallback inside initViewForData, so each run replaces the adapter and
        // re-registers listeners.
        mProductRecyViewAdapter = new ProductRecyViewAdapter(this, libList, productList);
        mProductRecyViewAdapter.setHasStableIds(true);
        mProductRecyViewAdapter.setItemClickListener(new ProductRecyViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductListBean productListBean, int position) {
                // Tapping a row loads that product's detail for the current window and opens the
                // product overlay.
                if (productListBean == null) {
                    return;
                }
                getProductDetail(productListBean.getProductCode(), position);
            }

            @Override
            public void onBookingClick(ProductListBean productListBean, int position) {
                // Ordering needs a loaded park detail. Users who are not logged in go to login,
                // and users without a bound phone go to phone binding; in both cases nothing is
                // ordered.
                if (mGetParkDetailResponse == null || productListBean == null) {
                    return;
                }

                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                // Temporary parking passes the millisecond window and the row price. Monthly rent
                // passes the month count and the product's max sale price as text.
                if (selectedStatus == STATUS_TEMPORARY_PARKING) {
                    OrderEnsureActivity.actionStart(mContext, mGetParkDetailResponse.getParkCode(),
                            productListBean.getProductCode(), mGetParkDetailResponse.getTitle(),
                            productListBean.getTitle(), mEnterTime, mOutTime,
                            selectedStatus, mParkDurning, productListBean.getPrice(),
                            productListBean.getIsParkingFee(),
                            0, 0, "");
                } else {
                    //月租包月租赁
                   if(mGetParkDetailResponse.getPromotionShow() == 0) {
                       // The two monthly calls differ only in the fee argument: promotionShow 0
                       // sends 0, and any other value sends the row's isParkingFee.
                       OrderEnsureActivity.actionStartMonthly(mContext, mGetParkDetailResponse.getParkCode(),
                               productListBean.getProductCode(), mGetParkDetailResponse.getTitle(),
                               productListBean.getTitle(), mEnterTime, mOutTime,
                               selectParkDurningMonth, selectedStatus, mParkDurning, productListBean.getProductSale().getMaxPrice() + "",
                               0, 2, selectParkDurningMonth, "", RiLiTypeY,mGetParkDetailResponse);
                   } else {
                       OrderEnsureActivity.actionStartMonthly(mContext, mGetParkDetailResponse.getParkCode(),
                               productListBean.getProductCode(), mGetParkDetailResponse.getTitle(),
                               productListBean.getTitle(), mEnterTime, mOutTime,
                               selectParkDurningMonth, selectedStatus, mParkDurning, productListBean.getProductSale().getMaxPrice() + "",
                               productListBean.getIsParkingFee(), 2, selectParkDurningMonth, "", RiLiTypeY,mGetParkDetailResponse);
                   }
                }
            }

            @Override
            public void onBookingClickQG(ProductPosBean productPosBean, int position, String ms) {
                // Booking from a promotion entry runs the same checks and then always opens the
                // monthly order screen with mode 1, the entry's own month count and the ms text
                // from the adapter.
                if (mGetParkDetailResponse == null || productPosBean == null) {
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                if (mGetParkDetailResponse.getPromotionShow() == 0) {
                    OrderEnsureActivity.actionStartMonthly(mContext, mGetParkDetailResponse.getParkCode(),
                            productPosBean.getProduct_code(), mGetParkDetailResponse.getTitle(),
                            productPosBean.getTitle(), mEnterTime, mOutTime,
                            selectParkDurningMonth, selectedStatus, mParkDurning, productPosBean.getMax_price() + "",
                            0, 1, productPosBean.getMonth(), ms, RiLiTypeY,mGetParkDetailResponse);
                } else {
                    OrderEnsureActivity.actionStartMonthly(mContext, mGetParkDetailResponse.getParkCode(),
                            productPosBean.getProduct_code(), mGetParkDetailResponse.getTitle(),
                            productPosBean.getTitle(), mEnterTime, mOutTime,
                            selectParkDurningMonth, selectedStatus, mParkDurning, productPosBean.getMax_price() + "",
                            0, 1, productPosBean.getMonth(), ms, RiLiTypeY,mGetParkDetailResponse);
                }


            }

            @Override
            public void onRLClick(String cxmiaosha) {
                // Shows the promotion overlay with the text the adapter supplies; iv_xxx hides it
                // again.
                tv_cxyh.setText(cxmiaosha);
                ll_youhui.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRLClick1(ProductListBean productListBean, int position) {


            }

        });
        binding.ivBack.setOnClickListener(this);
        binding.tvLookGateway.setOnClickListener(this);
        binding.ivCallPhone.setOnClickListener(this);
        binding.rvLibList.setFocusable(false);
        // Vertical scrolling is off on the inner list so the whole page scrolls, and auto-measure
        // lets the RecyclerView grow to fit every row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvLibList.setLayoutManager(layoutManager);
        binding.rvLibList.setNestedScrollingEnabled(false);
        binding.rvLibList.setHasFixedSize(true);
        binding.rvLibList.setAdapter(mProductRecyViewAdapter);
        binding.ivTempGotoNav.setOnClickListener(this);
        binding.ivExpand.setOnClickListener(this);
        binding.reTimeSelect.setOnClickListener(this);
        binding.txtIntroduce.setOnClickListener(this);
        v_lingting = findViewById(R.id.v_lingting);
        v_yuezu = findViewById(R.id.v_yuezu);
        ll_tingchemingxi = (LinearLayout) findViewById(R.id.ll_tingchemingxi);
        ll_tingchemingxi.setOnClickListener(this);
        iv_changku = (ImageView) findViewById(R.id.iv_changku);
        iv_changku.setOnClickListener(this);
        iv_churukou = (ImageView) findViewById(R.id.iv_churukou);
        iv_churukou.setOnClickListener(this);
        iv_xx = (ImageView) findViewById(R.id.iv_xx);
        iv_xx.setOnClickListener(this);
        rl_rili = (RelativeLayout) findViewById(R.id.rl_rili);
        iv_rili_tisji = (ImageView) findViewById(R.id.iv_rili_tisji);
        tv_rili_tishi = (TextView) findViewById(R.id.tv_rili_tishi);


        iv_rili_x = (ImageView) findViewById(R.id.iv_rili_x);
        iv_rili_x.setOnClickListener(this);
        iv_zckf = (ImageView) findViewById(R.id.iv_zckf);
        iv_zckf.setOnClickListener(this);
        rl_kefu = (RelativeLayout) findViewById(R.id.rl_kefu);
        rl_kefu.setOnClickListener(this);
        ll_zxkf = (LinearLayout) findViewById(R.id.ll_zxkf);
        ll_zxkf.setOnClickListener(this);
        ll_dhkf = (LinearLayout) findViewById(R.id.ll_dhkf);
        ll_dhkf.setOnClickListener(this);

        // outString starts as the current duration and is replaced when a stored later start is
        // reused, so the duration label matches the window.
        int outString = selectedParkDurningTime;
        // On the month-rent tab switch Tabclic is true, so the times initSlectOutTime computed are
        // kept. Otherwise the window resets to now plus the current duration.
        if (!Tabclic) {
            mEnterTime = DateTools.getCurrentTimeInt();
            mOutTime = DateTools.calculateOutTimeLong(mEnterTime, selectedParkDurningTime);
        }
        if (selectedStatus == STATUS_TEMPORARY_PARKING) {
            //上次选择的入场时间晚于当前时间时，沿用上次选择的入场时间和时长
            long readLong = SharePreferenceUtil.readLong(mContext, "TEMPORARY_PARKING_ENTER_TIME");
            if (readLong>mEnterTime){
                mEnterTime = readLong;
                // The stored duration defaults to 3,600,000 ms (1 hour) when absent.
                selectedParkDurningTime = SharePreferenceUtil.readIntSetDefault(mContext, "TEMPORARY_PARKING_DURNING_TIME", 1000 * 60 * 60);
                mOutTime = DateTools.calculateOutTimeLong(mEnterTime,selectedParkDurningTime);
                outString = selectedParkDurningTime;

            }
            binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(mEnterTime, "MM月dd日 HH:mm"));
            // The out labels show a prompt instead of a time until showDateTimePicker sets one.
            binding.tvOutParkTime.setText("点击重新选择");
            binding.tvOutParkTimeRight.setText("点击重新选择");
            binding.tvSelectParkingtime.setText(showDurationTimeStr(outString));
            mParkDurning = showDurationTimeStr(outString);

        } else if (selectedStatus == STATUS_MONTH_RENT) {
            if (!Tabclic) {
                // The default monthly start is tomorrow: today's date string plus 86,400,000 ms,
                // formatted and parsed again as a date.
                mSelectDate = DateTools.getCurrentDate("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");

                if (comeFrom == 1) {
                    // Renewal: reTime is one day after the old end. If reTime is more than 31 days
                    // away or less than a day from now, the start falls back to tomorrow;
                    // otherwise it is the day after oneMoreEnterTime.
                    if (oneMoreEnterTime > 0) {
                        //重新设置续租时间
                        long reTime = oneMoreEnterTime + 24 * 60 * 60 * 1000;
                        // 31L forces long arithmetic: 31 * 86,400,000 = 2,678,400,000 exceeds
                        // Integer.MAX_VALUE (2,147,483,647), while one day (86,400,000) still fits
                        // in an int.
                        if (System.currentTimeMillis() + (31L * 24 * 60 * 60 * 1000) < reTime) {
                            mSelectDate = DateTools.timeLong2Str((mEnterTime + 24 * 60 * 60 * 1000), "yyyy-MM-dd");
                            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                            long CRMonth = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
                            // The label set in these branches is replaced by mSelectDate a few
                            // steps below.
                            binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(CRMonth, "yyyy-MM-dd"));
                        } else if (reTime < System.currentTimeMillis() + (24 * 60 * 60 * 1000)) {
                            mSelectDate = DateTools.timeLong2Str((mEnterTime + 24 * 60 * 60 * 1000), "yyyy-MM-dd");
                            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                            long CRMonth = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
                            binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(CRMonth, "yyyy-MM-dd"));
                        } else {
                            mSelectDate = DateTools.timeLong2Str((oneMoreEnterTime + 24 * 60 * 60 * 1000), "yyyy-MM-dd");
                            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                            binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(reTime + (24 * 60 * 60 * 1000), "yyyy-MM-dd"));
                        }
                    }
                    // A positive renewal length becomes the month count.
                    if (oneMoreTimeLength > 0) {
                        selectParkDurningMonth = oneMoreTimeLength;
                    }
                } else {
                    mSelectDate = DateTools.timeLong2Str((mEnterTime + 24 * 60 * 60 * 1000), "yyyy-MM-dd");
                    mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                }
                // Calendar fields are taken from the final start date.
                calendar.setTimeInMillis(mEnterTime);
                mParkDurning = selectParkDurningMonth + "个月";
                binding.tvSelectEnterTime.setText(mSelectDate);
                mCurYear = calendar.get(Calendar.YEAR);
                mCurMonth = calendar.get(Calendar.MONTH);
                mCurDay = calendar.get(Calendar.DAY_OF_MONTH);

                // The end follows from the start and the month count, and the out labels are reset
                // to the prompt.
                mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, selectParkDurningMonth);
                binding.tvOutParkTime.setText("点击重新选择");
                binding.tvOutParkTimeRight.setText("点击重新选择");
                binding.tvSelectParkingtime.setText(selectParkDurningMonth + "个月");
            }

        }
        binding.reTimeLongSelect.setOnClickListener(this);
        // getMap only works after the MapView has received onCreate; the zoom buttons and compass
        // are hidden.
        aMap = binding.mvProductLoc.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        binding.ivCollect.setOnClickListener(this);
        // Tab colours follow selectedStatus, and then Tabclic is cleared so the next initView
        // resets the times again.
        choseTabStatus();
        Tabclic = false;
    }

    //选择状态颜色
    private void choseTabStatus() {
        //停车服务状态
        if (selectedStatus == STATUS_TEMPORARY_PARKING) {
            // Green text and a visible underline mark the active tab; the other tab gets grey text
            // and a hidden underline.
            binding.tvSelLting.setTextColor(Color.parseColor("#2bb784"));
            binding.tvSelYuezu.setTextColor(Color.parseColor("#7f7f7f"));
            v_lingting.setVisibility(View.VISIBLE);
            v_yuezu.setVisibility(View.GONE);

        } else {//2  包月租赁
            binding.tvSelLting.setTextColor(Color.parseColor("#7f7f7f"));
            binding.tvSelYuezu.setTextColor(Color.parseColor("#2bb784"));
            v_lingting.setVisibility(View.GONE);
            v_yuezu.setVisibility(View.VISIBLE);
        }
    }

    //选择停车服务状态后 时间 选停车时长更新
    private void initSlectOutTime() {
        //停车服务状态
        if (selectedStatus == STATUS_TEMPORARY_PARKING) {
            // The temporary tab keeps the enter time and recomputes only the end from the current
            // duration.
            mOutTime = DateTools.calculateOutTimeLong(mEnterTime, selectedParkDurningTime);
        } else if (selectedStatus == STATUS_MONTH_RENT) {
            // The monthly tab defaults to tomorrow, derived from today's date string plus one day.
            mSelectDate = DateTools.getCurrentDate("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
            mSelectDate = DateTools.timeLong2Str((mEnterTime + 24 * 60 * 60 * 1000), "yyyy-MM-dd");
            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
            // Outside renewal mode, a date picked in the calendar (clivbTC) and a count picked in
            // the picker (clivbTC1) are restored from SharedPreferences. Renewal mode keeps
            // tomorrow and the current count.
            if (comeFrom != 1) {
                if (clivbTC) {
                    mEnterTime = SharePreferenceUtil.readLong(mContext, "MONTHLY_RENT_ENTER_TIME");
                    mSelectDate = DateTools.timeLong2Str((mEnterTime ), "yyyy-MM-dd");
                } else {
                    mSelectDate = DateTools.timeLong2Str((mEnterTime ), "yyyy-MM-dd");
                    mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                }
                if (clivbTC1){
                    // Falls back to 1 month when nothing was stored.
                    selectParkDurningMonth = SharePreferenceUtil.readIntSetDefault(mContext, "MONTHLY_RENT_DURNING_TIME", 1);
                }
            }
            calendar.setTimeInMillis(mEnterTime);
            mParkDurning = selectParkDurningMonth + "个月";
            binding.tvSelectEnterTime.setText(mSelectDate);
            mCurYear = calendar.get(Calendar.YEAR);
            mCurMonth = calendar.get(Calendar.MONTH);
            mCurDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The end, labels and calendar fields follow the chosen start and month count.
            mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, selectParkDurningMonth);
            binding.tvOutParkTime.setText("点击重新选择");
            binding.tvOutParkTimeRight.setText("点击重新选择");
            binding.tvSelectParkingtime.setText(selectParkDurningMonth + "个月");
        }
    }

    private void getData() {
        // The token is MID and TOKEN joined by "_": MID 42 and TOKEN abc give "42_abc". The
        // request runs on the io scheduler and is observed on the main thread, with errors left to
        // DialogObserver.
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        int userId = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance().mBaseApiService.getParkDetail(accessToken, userId,
                parkCode, currentLongitude, currentLatitude,
                selectedStatus, DateTools.timeLong2Str(mEnterTime, "yyyy-MM-dd HH:mm:ss"),
                DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd HH:mm:ss"), currentPage, currentPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetParkDetailResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetParkDetailResponse> response) {
                        String message = response.getReturnmsg();
                        mGetParkDetailResponse = response.getResponsebody();
                        // Every successful response redraws the whole screen, including the
                        // product list.
                        initViewForData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //获取月租日历类型
    private void getYZpackXZ() {
        // Fetches the calendar rule for this park. A null body leaves riLiTypeBean null and the
        // calendar unbuilt; otherwise the calendar list is built from it.
        RetrofitClient.getInstance().mBaseApiService.getYZpackXZ(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<RiLiTypeBean>>(mContext) {


                    @Override
                    public void onNext(RetrofitBaseBean<RiLiTypeBean> response) {

                        String message = response.getReturnmsg();
                        if (response.getResponsebody() == null) {
                            return;
                        }
                        riLiTypeBean = response.getResponsebody();
                        showMonthList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Dispatches, by view id, every click registered in findView, initView and the overlays.
        switch (v.getId()) {
            case R.id.iv_changku:
                // The navigation option of the two-option panel opens the map-app chooser and
                // hides the panel.
                selectNavigate();
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_churukou:
                // Entrance details use the gateway data that isHasExit stored, which exists by the
                // time this panel is visible.
                ExtranceDetailsActivity.actionStart(
                        mContext,
                        isHasEixtBean.getTitle(),
                        isHasEixtBean.getAddress(),
                        isHasEixtBean.getLatitude(),
                        isHasEixtBean.getLongitude(),
                        isHasEixtBean.getParkGateway().getList(),
                        isHasEixtBean.getParkEnclosure()
                );
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_xx:
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            // Taps on the panel itself and on the overlays are consumed here, so they do not reach
            // the views beneath.
            case R.id.ll_tingchemingxi:

                break;
            case R.id.ll_youhui:

                break;
            case R.id.iv_xxx:
                ll_youhui.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_gateway:
                // A missing level of gateway data, or an empty list, shows a toast instead of
                // opening the details.
                if (mGetParkDetailResponse == null ||
                        mGetParkDetailResponse.getParkGateway() == null ||
                        mGetParkDetailResponse.getParkGateway().getList() == null ||
                        mGetParkDetailResponse.getParkGateway().getList().size() == 0) {
                    ToastUtil.showToast(mContext, "暂未维护出入口信息");
                } else {
                    ExtranceDetailsActivity.actionStart(
                            mContext,
                            mGetParkDetailResponse.getTitle(),
                            mGetParkDetailResponse.getAddress(),
                            mGetParkDetailResponse.getLatitude(),
                            mGetParkDetailResponse.getLongitude(),
                            mGetParkDetailResponse.getParkGateway().getList(),
                            mGetParkDetailResponse.getParkEnclosure()
                    );
                }
                break;
            case R.id.iv_call_phone:
                // Shows the customer-service panel with its online-chat and phone options.
                rl_kefu.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_expand:
                // The first tap (isExpand false) collapses the three texts to one line and shows
                // the plus icon; the next tap restores them.
                if (!isExpand) {
                    binding.tvFieldLibraryDescription.setSingleLine(true);
                    binding.tvOfferInfo.setSingleLine(true);
                    binding.tvPriceRule.setSingleLine(true);
                    binding.ivExpand.setImageResource(R.drawable.icon_plus_l);
                } else {
                    binding.tvFieldLibraryDescription.setSingleLine(false);
                    binding.tvOfferInfo.setSingleLine(false);
                    binding.tvPriceRule.setSingleLine(false);
                    binding.ivExpand.setImageResource(R.drawable.icon_moins_l);
                }
                isExpand = !isExpand;
                break;
            case R.id.re_time_select:
                // Temporary parking picks a date and time in a dialog; monthly rent shows the
                // calendar overlay built from the server rule.
                if (selectedStatus == STATUS_TEMPORARY_PARKING) {
                    //停车服务
                    showDateTimePicker();
                } else if (selectedStatus == STATUS_MONTH_RENT) {
                    //包月服务
                    rl_rili.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.re_time_long_select:

                //选择停车时长
                if (selectedStatus == STATUS_TEMPORARY_PARKING) {
                    // The dialog starts at the current duration. Its result updates the labels,
                    // the stored duration and the end time, then reloads.
                    ParkingDurationDialog parkingDurationDialog = new ParkingDurationDialog(mContext, selectedParkDurningTime, new ParkingDurationDialog.ParkingDurationListen() {
                        @Override
                        public void selectedParkingDuration(int parkingDurationMillisecond) {
                            selectedParkDurningTime = parkingDurationMillisecond;
                            binding.tvSelectParkingtime.setText(showDurationTimeStr(selectedParkDurningTime));
                            mParkDurning = showDurationTimeStr(selectedParkDurningTime);
                            SharePreferenceUtil.write(mContext, "TEMPORARY_PARKING_DURNING_TIME",
                                    selectedParkDurningTime);
                            mOutTime = DateTools.calculateOutTimeLong(mEnterTime, selectedParkDurningTime);
                            getData();
                        }
                    });
                    parkingDurationDialog.show();

                } else if (selectedStatus == STATUS_MONTH_RENT) {
                    // The monthly duration uses the wheel picker of allowed month counts.
                    initMonthOptionPickview();
                }
                break;
            case R.id.rl_linting:
                // Tab switch: set the status, recompute the window for it, recolour the tabs,
                // request data with that window, then rebuild the adapter and defaults through
                // initView.
                selectedStatus = STATUS_TEMPORARY_PARKING;
                initSlectOutTime();
                choseTabStatus();

                getData();
                initView();
                break;
            case R.id.rl_yuezu:
                selectedStatus = STATUS_MONTH_RENT;
                // Tabclic true makes initView keep the monthly window just computed instead of
                // resetting it.
                Tabclic = true;
                initSlectOutTime();
                choseTabStatus();
                getData();
                initView();
                break;
            case R.id.iv_temp_goto_nav:
                // Asks the server for gateway data before deciding how to navigate.
                isHasExit();
                break;
            case R.id.iv_collect:
                // Toggling the favourite needs a logged-in user with a bound phone; otherwise the
                // matching screen opens instead.
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                if (isCollection) {
                    removeParkCollection();
                } else {
                    addParkCollection();
                }
                break;
            case R.id.rl_shouxi:

                break;
            case R.id.iv_x:
                rl_shouxi.setVisibility(View.GONE);
                break;
            case R.id.iv_queding:
                rl_shouxi.setVisibility(View.GONE);
                break;
            case R.id.iv_rili_x:
                rl_rili.setVisibility(View.GONE);
                break;
            case R.id.iv_zckf:
                rl_kefu.setVisibility(View.GONE);
                break;
            case R.id.ll_zxkf:
                // Opens a chat session with the agent id from getZhiChiID preselected for transfer
                // to a human. A stored MID other than 0 also passes the user id and nickname.
                Information info = new Information();
                //设置App Key（必填）
                String AppKey = "YOUR_SOBOT_APP_KEY";
                info.setApp_key(AppKey);

                //转人工时指定客服
                info.setTranReceptionistFlag(1);
                info.setChoose_adminid(ZhiChiId);
                String token1 = SharePreferenceUtil.readInt(mContext, "MID") + "";
                if (!token1.equals("0")) {
                    info.setPartnerid(SharePreferenceUtil.readInt(mContext, "MID") + "");
                    info.setUser_nick(SharePreferenceUtil.readString(mContext, "NIKE_NAME"));
                }

                ZCSobotApi.openZCChat(mContext, info);
                rl_kefu.setVisibility(View.GONE);

                break;
            case R.id.ll_dhkf:
                // Without CALL_PHONE, the permission is requested with code 10010, and
                // onRequestPermissionsResult places the call once it is granted.
                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10010);
                } else {
                    TelPhoneUtil.callPhone(mContext, contactNumber);
                }
                rl_kefu.setVisibility(View.GONE);
                break;
            case R.id.txt_introduce:
                if (mGetParkDetailResponse.getActivityUrl() == null) {
                    return;
                }
                String activtyUrl = mGetParkDetailResponse.getActivityUrl();
                if (!activtyUrl.contains("http")) {
                    activtyUrl = "http://" + activtyUrl;
                }
                Logger.show("detail", "url=" + activtyUrl);
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN) {
                    activtyUrl = activtyUrl + "&mId=" + SharePreferenceUtil.readInt(mContext, "MID") + "&token=" + SharePreferenceUtil.readString(mContext, "TOKEN");
                } else {
                    activtyUrl = activtyUrl + "&mId=&token=";
                }
                BaseWebViewActivity.startAction(mContext, "炫停车限时抢", activtyUrl, 1);
                break;
        }
    }




    private void isHasExit() {
        // Loads the park's gateway data. isGateWay 0 shows the panel offering navigation or
        // entrance details, and any other value opens the navigation chooser directly. A null body
        // does nothing.
        RetrofitClient.getInstance().mBaseApiService.isHasExit(parkCode,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<IsHasEixtBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<IsHasEixtBean> response) {

                        String message = response.getReturnmsg();
                        if (response.getResponsebody() == null) {
                            return;
                        }
                        isHasEixtBean = response.getResponsebody();
                        if (isHasEixtBean.getIsGateWay() == 0) {
                            ll_tingchemingxi.setVisibility(View.VISIBLE);
                        } else {
                            selectNavigate();
                        }
                    }
                });

    }

    private void initViewForData() {
        // 加载Banner视图
        if (mGetParkDetailResponse.getImageList() != null && mGetParkDetailResponse.getImageList().size() > 0) {
            binding.ivParklibDefault.setVisibility(View.GONE);
            binding.convenientBanner.setVisibility(View.VISIBLE);
            binding.convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public BannerImageHolderView createHolder() {
                    return new BannerImageHolderView();
                }
            }, mGetParkDetailResponse.getImageList());//0.定义Holder；1.设置资源
        } else {
            binding.ivParklibDefault.setVisibility(View.VISIBLE);
            binding.convenientBanner.setVisibility(View.GONE);
        }

        // 加载其他子View
        mProductRecyViewAdapter.setSelectedStatus(selectedStatus);
        if (mGetParkDetailResponse.getIntroduce() != null && mGetParkDetailResponse.getIntroduce().length() != 0) {
            binding.reIntroduce.setVisibility(View.VISIBLE);
            binding.ivIntroduceTip.setVisibility(View.GONE);
            // Adds a red " 查看> " suffix via Html.fromHtml; tapping this text opens the activity
            // page.
            String text = mGetParkDetailResponse.getIntroduce() + "<font color=\'#ee1515\'> 查看> </font>";
            binding.txtIntroduce.setText(Html.fromHtml(text));
        } else {
            binding.reIntroduce.setVisibility(View.GONE);
            binding.ivIntroduceTip.setVisibility(View.GONE);
        }

        binding.tvLibName.setText(mGetParkDetailResponse.getTitle());
        binding.tvLibName.setSelected(true);
        // A distance of 0 or less hides the label. From 1000 up it is divided by 1000 and shown in
        // km with DecimalFormat "#.0"; otherwise it is shown in metres.
        if (mGetParkDetailResponse.getDistance() > 0) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#.0");
            if (mGetParkDetailResponse.getDistance() >= 1000) {
                binding.tvDistance.setText("距您" + df.format(mGetParkDetailResponse.getDistance() / 1000) + "km");
            } else {
                binding.tvDistance.setText("距您" + mGetParkDetailResponse.getDistance() + "m");
            }
        } else {
            binding.tvDistance.setVisibility(View.INVISIBLE);
        }

        //标签展示
        if (mGetParkDetailResponse.getTagList() != null && mGetParkDetailResponse.getTagList().size() != 0) {
            binding.wlParkTag.setVisibility(View.VISIBLE);
            binding.wlParkTag.setHorizontalSpacing(DensityUtils.dp2px(mContext, 10));
            binding.wlParkTag.setVerticalSpacing(DensityUtils.dp2px(mContext, 10));
            // Old tag views are removed first, since this runs on every response.
            binding.wlParkTag.removeAllViews();
            for (String str : mGetParkDetailResponse.getTagList()) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.textview_boder);
                textView.setTextColor(Color.parseColor("#2bb784"));
                textView.setTextSize(11);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setText(str);
                textView.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2));
                binding.wlParkTag.addView(textView);
            }
        } else {
            binding.wlParkTag.setVisibility(View.INVISIBLE);
        }

        binding.tvLibAddress.setText(mGetParkDetailResponse.getAddress());
        binding.tvFreeParkingSpaceContent.setText(String.valueOf(mGetParkDetailResponse.getStockSellable()));
        binding.tvTotalParkingSpaceContent.setText(String.valueOf(mGetParkDetailResponse.getStockTotal()));
        binding.tvPriceRule.setText(mGetParkDetailResponse.getPriceStandards());
        binding.tvFieldLibraryDescription.setText(mGetParkDetailResponse.getDescription());

        binding.reYmInfo.setVisibility(View.GONE);
        // The offer row stays hidden unless its text is non-null and non-empty.
        if (mGetParkDetailResponse.getSpecialOffers() != null && !"".equals(mGetParkDetailResponse.getSpecialOffers())) {
            binding.tvOfferInfo.setText(mGetParkDetailResponse.getSpecialOffers());
            binding.reYmInfo.setVisibility(View.VISIBLE);
        }
        contactNumber = mGetParkDetailResponse.getContactNumber();

        // 更新ProductRecyclerListView数据
        if (mGetParkDetailResponse.getProductList() != null) {
            if (mGetParkDetailResponse.getProductList().getList() != null) {
                libList.clear();
                libList.addAll(mGetParkDetailResponse.getProductList().getList());
            }
            //(包月、夜租)--活动集合
            if (mGetParkDetailResponse.getActivityPos() != null) {
                productList.clear();
                for (int i = 0; i < mGetParkDetailResponse.getActivityPos().size(); i++) {
                    ActivityPosBean posBean = mGetParkDetailResponse.getActivityPos().get(i);
                    productList.add(posBean);
                }
            }
            mProductRecyViewAdapter.initZ();
            mProductRecyViewAdapter.notifyDataSetChanged();
        }

        binding.rlPopProductDetail.setVisibility(View.GONE);
        //空车位状态
        if (mGetParkDetailResponse.getStockTotal() == 0) {
            binding.liTimeSelect.setVisibility(View.GONE);
            binding.imgParkState.setVisibility(View.INVISIBLE);
        } else {
            if (mGetParkDetailResponse.getStockSellable() > 0) {
                binding.liTimeSelect.setVisibility(View.VISIBLE);
                binding.imgParkState.setVisibility(View.VISIBLE);
                if (mGetParkDetailResponse.getStockSellable() > 2) {
                    binding.imgParkState.setImageResource(R.drawable.tag_normal);
                } else if (mGetParkDetailResponse.getStockSellable() >= 0 && mGetParkDetailResponse.getStockSellable() <= 2) {
                    binding.imgParkState.setImageResource(R.drawable.tag_full);
                }
            } else {
                binding.imgParkState.setVisibility(View.INVISIBLE);
                if (mGetParkDetailResponse.getStockSellable() >= 0 && mGetParkDetailResponse.getStockSellable() <= 2) {
                    binding.imgParkState.setImageResource(R.drawable.tag_full);
                    binding.imgParkState.setVisibility(View.VISIBLE);
                }
            }
        }

        // The favourite icon follows the server's flag.
        isCollection = mGetParkDetailResponse.isCollectFlag();
        if (isCollection) {
            binding.ivCollect.setImageResource(R.drawable.img_tocllctin);
        } else {
            binding.ivCollect.setImageResource(R.drawable.img_tocllct);
        }

        // An empty product list shows the placeholder and hides time selection and the list,
        // overriding the stock-based visibility above.
        if (libList.size() == 0) {
            binding.imgNoRvLibList.setVisibility(View.VISIBLE);
            binding.liTimeSelect.setVisibility(View.GONE);
            binding.rvLibList.setVisibility(View.GONE);
        } else {
            binding.imgNoRvLibList.setVisibility(View.GONE);
            binding.liTimeSelect.setVisibility(View.VISIBLE);
            binding.rvLibList.setVisibility(View.VISIBLE);
        }
        // Both isShow values 0 and 1 hide the tab row.
        if (mGetParkDetailResponse.getIsShow() == 0) {
            binding.llTab.setVisibility(View.GONE);
        } else if (mGetParkDetailResponse.getIsShow() == 1) {
            binding.llTab.setVisibility(View.GONE);
        }


        // The badge mapping swaps with the tab: on temporary parking, promotionShow 0 shows
        // iv_linting and otherShow 0 shows iv_youhui; on monthly rent it is the other way round.
        if (selectedStatus == STATUS_TEMPORARY_PARKING) {
            if (mGetParkDetailResponse.getPromotionShow() == 0) {
                iv_linting.setVisibility(View.VISIBLE);
            } else {
                iv_linting.setVisibility(View.GONE);
            }
            if (mGetParkDetailResponse.getOtherShow() == 0) {
                iv_youhui.setVisibility(View.VISIBLE);
            } else {
                iv_youhui.setVisibility(View.GONE);
            }

        } else {
            if (mGetParkDetailResponse.getPromotionShow() == 0) {
                iv_youhui.setVisibility(View.VISIBLE);
            } else {
                iv_youhui.setVisibility(View.GONE);
            }
            if (mGetParkDetailResponse.getOtherShow() == 0) {
                iv_linting.setVisibility(View.VISIBLE);
            } else {
                iv_linting.setVisibility(View.GONE);
            }

        }

        // First response after a type-3 launch; resetting Ztype makes this run once. On the month
        // tab the label and renewal length take the current count. If isOffer is false, it
        // switches to temporary parking, rebuilds the view, requests new data and redraws the
        // current response under the new status.
        if (Ztype == 3) {
            Ztype = 1;
            isF = false;
            int S = selectParkDurningMonth;

            if (selectedStatus == STATUS_MONTH_RENT) {
                binding.tvSelectParkingtime.setText(selectParkDurningMonth + "个月");
                mParkDurning = selectParkDurningMonth + "个月";
                oneMoreTimeLength = selectParkDurningMonth;
            }
            if (!mGetParkDetailResponse.isOffer()) {
                Ztype = 1;
                selectedStatus = STATUS_TEMPORARY_PARKING;
                choseTabStatus();
                initView();
                getData();
                initViewForData();
            }
        } else {
            // First month-rent response in other launches. monthType 1 defaults to 1 month;
            // otherwise the first server label is used, and "3个月" gives oneMoreTimeLength 3 from
            // its first character. isF stays false afterwards.
            if (isF) {
                if (selectedStatus == STATUS_MONTH_RENT) {
                    if (mGetParkDetailResponse.getMonthType() == 1) {
                        binding.tvSelectParkingtime.setText("1个月");
                        mParkDurning = 1 + "个月";
                        oneMoreTimeLength = 1;
                    } else {
                        binding.tvSelectParkingtime.setText(mGetParkDetailResponse.getMonth().get(0));
                        mParkDurning = mGetParkDetailResponse.getMonth().get(0);
                        oneMoreTimeLength = Integer.parseInt(mGetParkDetailResponse.getMonth().get(0).substring(0, 1));
                    }
                    isF = false;
                }
            }
        }

    }

    private UiSettings mUiSettings;

    @Override
    protected void onPause() {
        super.onPause();
        // Banner auto-turning stops while the screen is hidden, and the MapView is paused to
        // mirror onResume.
        if (binding.convenientBanner.isTurning()) {
            binding.convenientBanner.stopTurning();
        }
        binding.mvProductLoc.onPause();
    }

    private void showGateWayInfo(ArrayList<ParkGateWayBean> parkGateWayBeanList) {
        // Shows a dimmed, centred popup with entry and exit descriptions taken from gateway
        // entries titled "入口" and "出口". When several entries share a title the last one wins; null
        // entries are skipped.
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.popup_gateway_info, null);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BackgroundDarkPopupWindow popupWindow = new BackgroundDarkPopupWindow(popupView, width, height);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
        // A background drawable is set so touches outside the popup dismiss it on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setDarkStyle(-1);
        popupWindow.setDarkColor(Color.parseColor("#a0000000"));
        popupWindow.resetDarkPosition();
        popupWindow.darkFillScreen();

        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        RelativeLayout rlPopGatewayInfo = (RelativeLayout) popupView.findViewById(R.id.rl_pop_gateway_info);
        LinearLayout llTextContent = (LinearLayout) popupView.findViewById(R.id.ll_text_content);
        TextView tvOutDesc = (TextView) popupView.findViewById(R.id.tv_out_desc);
        TextView tvEnterDesc = (TextView) popupView.findViewById(R.id.tv_enter_desc);
        if (parkGateWayBeanList != null && parkGateWayBeanList.size() > 0) {
            for (ParkGateWayBean parkGateWayBean : parkGateWayBeanList) {
                if (parkGateWayBean != null && parkGateWayBean.getTitle().equals("入口")) {
                    tvEnterDesc.setText(parkGateWayBean.getDescription());
                }
                if (parkGateWayBean != null && parkGateWayBean.getTitle().equals("出口")) {
                    tvOutDesc.setText(parkGateWayBean.getDescription());
                }
            }
        }
        Animation reverseAnimation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        rlPopGatewayInfo.startAnimation(reverseAnimation);
    }

    private void getProductDetail(String productCode, int position) {
        // Loads one product's detail for the current window and, on a non-null body, opens the
        // product overlay for that list position.
        String token = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.productGetProductDetail(
                productCode, token,
                DateTools.timeLong2Str(mEnterTime, "yyyy-MM-dd HH:mm:ss"),
                DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd HH:mm:ss"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetProductDetailResponse>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<GetProductDetailResponse> response) {
                        super.onNext(response);
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }
                        GetProductDetailResponse detailResponse = response.getResponsebody();
                        showProductDetailForData(detailResponse, position);
                    }
                });
    }

    private void showProductDetailForData(GetProductDetailResponse detailResponse, int position) {
        // Fills and shows the product overlay: tags, image banner, price rule, prepayment tag,
        // description, price, booking button and a map marker at the product's position.
        binding.rlPopProductDetail.setVisibility(View.VISIBLE);
        // An empty listener on the card consumes taps inside it, so they do not reach
        // rlPopProductDetail, whose listener closes the overlay.
        binding.llProductDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.tvProductDetailTitle.setText(detailResponse.getTitle());
        if (detailResponse.getTagList() != null && detailResponse.getTagList().size() != 0) {
            binding.wlProductTag.setVisibility(View.VISIBLE);
            binding.wlProductTag.setHorizontalSpacing(DensityUtils.dp2px(mContext, 10));
            binding.wlProductTag.setVerticalSpacing(DensityUtils.dp2px(mContext, 10));
            binding.wlProductTag.removeAllViews();
            for (String str : detailResponse.getTagList()) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.textview_boder);
                textView.setTextColor(Color.parseColor("#2bb784"));
                textView.setTextSize(11);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setText(str);
                textView.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2));
                binding.wlProductTag.addView(textView);
            }
        } else {
            binding.wlProductTag.setVisibility(View.INVISIBLE);
        }
        if (detailResponse.getImageList() != null && detailResponse.getImageList().size() > 0) {
            binding.ivProductDefault.setVisibility(View.GONE);
            binding.cbProductDetail.setVisibility(View.VISIBLE);
            binding.cbProductDetail.setPages(new CBViewHolderCreator() {
                @Override
                public BannerImageHolderView createHolder() {
                    return new BannerImageHolderView();
                }
            }, detailResponse.getImageList())//0.定义Holder；1.设置资源
                    .setPageIndicator(new int[]{R.drawable.page_indicator_unselected, R.drawable.page_indicator_selected})//2.设置页数指示点
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置页数指示器显示
        } else {
            binding.ivProductDefault.setVisibility(View.VISIBLE);
            binding.cbProductDetail.setVisibility(View.GONE);
        }
        binding.tvProductPriceRule.setText(detailResponse.getPriceInfo());
        // The prepayment tag is shown only for temporary parking: img_tag_onlyreserv for
        // isParkingFee 0 and img_tag_payfor for 1; other values keep the previous image.
        if (selectedStatus == STATUS_TEMPORARY_PARKING) {
            binding.ivPrepayment.setVisibility(View.VISIBLE);
            if (detailResponse.getIsParkingFee() == 0) {
                binding.ivPrepayment.setImageResource(R.drawable.img_tag_onlyreserv);
            } else if (detailResponse.getIsParkingFee() == 1) {
                binding.ivPrepayment.setImageResource(R.drawable.img_tag_payfor);
            }
        } else {
            binding.ivPrepayment.setVisibility(View.GONE);
        }

        // A null description shows a fixed placeholder text.
        if (detailResponse.getDescription() == null) {
            binding.tvProductFieldLibraryDescription.setText("暂无车位说明");
        } else {
            binding.tvProductFieldLibraryDescription.setText(detailResponse.getDescription());
        }
        binding.tvProductDetailPrice.setText(String.valueOf(detailResponse.getPrice()));
        // Bookability is read from the park response's product at the same position, so position
        // must index getProductList().getList(). isOrder 0 enables the button and wires the same
        // login checks and ordering calls as the list rows.
        if (mGetParkDetailResponse.getProductList().getList().get(position).getIsOrder() == 0) {
            binding.btnBooking.setImageResource(R.drawable.btn_yuding_bg);
            binding.btnBooking.setClickable(true);
            binding.btnBooking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                        LoginActivity.actionStart(mContext);
                        return;
                    } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                        BindingPhoneNumActivity.actionStart(mContext);
                        return;
                    }
                    if (selectedStatus == STATUS_TEMPORARY_PARKING) {
                        OrderEnsureActivity.actionStart(mContext, mGetParkDetailResponse.getParkCode(),
                                detailResponse.getProductCode(), mGetParkDetailResponse.getTitle(),
                                detailResponse.getTitle(), mEnterTime, mOutTime,
                                selectedStatus, mParkDurning, detailResponse.getPrice(),
                                detailResponse.getIsParkingFee(),
                                0, 0, "");
                    } else {
                     //包月租赁
                        OrderEnsureActivity.actionStartMonthly(mContext, mGetParkDetailResponse.getParkCode(),
                                detailResponse.getProductCode(), mGetParkDetailResponse.getTitle(),
                                detailResponse.getTitle(), mEnterTime, mOutTime,
                                selectParkDurningMonth, selectedStatus, mParkDurning,
                                detailResponse.getProductSale().getMaxPrice() + "",
                                detailResponse.getIsParkingFee(),
                                2, selectParkDurningMonth, "", RiLiTypeY,mGetParkDetailResponse);
                    }


                }
            });
        } else {
            // Any other isOrder value shows the grey button and disables clicks.
            binding.btnBooking.setImageResource(R.drawable.btn_inreserv_g);
            binding.btnBooking.setClickable(false);
        }
        // Tapping the dimmed area closes the overlay and removes the map markers.
        binding.rlPopProductDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlPopProductDetail.setVisibility(View.GONE);
                aMap.clear();
            }
        });
        // Earlier markers are removed, the camera centres on the product at zoom 17, and the new
        // marker drops in from the top edge.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(detailResponse.getLatitude(), detailResponse.getLongitude()), 17f));
        LatLng latLng = new LatLng(detailResponse.getLatitude(), detailResponse.getLongitude());
        final Marker marker = aMap.addMarker(new MarkerOptions().
                draggable(false).setFlat(true).
                icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_p_logo)))
                .position(latLng));
        dropInto(marker);
    }

    /**
     * 选择进入停车场时间
     */
    private void showDateTimePicker() {
        // A picked enter time keeps the current duration. The labels, the stored enter time
        // (reused by initView while still in the future) and a reload follow.
        EnterParkTimeDialog enterParkTimeDialog = new EnterParkTimeDialog(this, mEnterTime, new EnterParkTimeDialog.EnterParkTimeListen() {
            @Override
            public void selectedEnterParkTime(long selectedEnterParkTime) {
                mEnterTime = selectedEnterParkTime;
                mOutTime = DateTools.calculateOutTimeLong(mEnterTime, selectedParkDurningTime);
                binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(mEnterTime, "MM月dd日 HH:mm"));
                binding.tvOutParkTime.setText(DateTools.timeLong2Str(mOutTime, "MM月dd日 HH:mm"));
                binding.tvOutParkTimeRight.setText(DateTools.timeLong2Str(mOutTime, "MM月dd日 HH:mm"));
                SharePreferenceUtil.write(mContext, "TEMPORARY_PARKING_ENTER_TIME",
                        mEnterTime);
                getData();
            }
        });
        enterParkTimeDialog.show();
    }

    /**
     * 选择包月月租停车时长
     */
    private void initMonthOptionPickview() {
        List<String> liStrings;
        // monthType 1 offers fixed labels from 1 to 12 months; other values use the server's
        // allowed labels.
        if (mGetParkDetailResponse.getMonthType() == 1) {
            String[] months = new String[]{"1个月", "2个月", "3个月", "4个月", "5个月", "6个月", "7个月", "8个月", "9个月", "10个月", "11个月", "12个月"};
            liStrings = new LinkedList<>(Arrays.asList(months));
        } else {
            liStrings = mGetParkDetailResponse.getMonth();
        }

        // Finds the index of the current month count for the initial wheel position; with no match
        // the previous index stays.
        for (int i = 0; i <= liStrings.size() - 1; i++) {
            if (liStrings.get(i).equals(selectParkDurningMonth + "个月")) {
                stlectItme = i;
            }

        }
        // The picker is built only once, so its list, its initial selection and the liStrings
        // captured by the listener all come from the first call; later calls only show it.
        if (optionsParkMonthDurationPickerView == null) {
            optionsParkMonthDurationPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Marks the duration as chosen, so initSlectOutTime restores it after a tab
                    // switch.
                    clivbTC1 = true;
                    String mm = liStrings.get(options1);
                    binding.tvSelectParkingtime.setText(liStrings.get(options1));
                    mParkDurning = liStrings.get(options1);
                    // Each label from "1个月" to "12个月" maps to its month count and end time. Any
                    // other label updates only the text fields and leaves the count and end
                    // unchanged.
                    if (mm.equals("1个月")) {
                        selectParkDurningMonth = 1;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 1);
                    } else if (mm.equals("2个月")) {
                        selectParkDurningMonth = 2;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 2);
                    } else if (mm.equals("3个月")) {
                        selectParkDurningMonth = 3;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 3);
                    } else if (mm.equals("4个月")) {
                        selectParkDurningMonth = 4;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 4);
                    } else if (mm.equals("5个月")) {
                        selectParkDurningMonth = 5;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 5);
                    } else if (mm.equals("6个月")) {
                        selectParkDurningMonth = 6;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 6);
                    } else if (mm.equals("7个月")) {
                        selectParkDurningMonth = 7;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 7);
                    } else if (mm.equals("8个月")) {
                        selectParkDurningMonth = 8;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 8);
                    } else if (mm.equals("9个月")) {
                        selectParkDurningMonth = 9;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 9);
                    } else if (mm.equals("10个月")) {
                        selectParkDurningMonth = 10;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 10);
                    } else if (mm.equals("11个月")) {
                        selectParkDurningMonth = 11;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 11);
                    } else if (mm.equals("12个月")) {
                        selectParkDurningMonth = 12;
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, 12);
                    }
                    //保存月租时长
                    SharePreferenceUtil.write(mContext, "MONTHLY_RENT_DURNING_TIME",
                            selectParkDurningMonth);
                    getData();

                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setSubCalSize(12)//确定和取消文字大小
                    .setTitleSize(12)//标题文字大小
                    .setSelectOptions(stlectItme)
                    .setSubmitColor(Color.parseColor("#6068B8"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#6068B8"))//取消按钮文字颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .build();

            optionsParkMonthDurationPickerView.setPicker(liStrings);
        }
        optionsParkMonthDurationPickerView.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10010 with a granted first result places the call to contactNumber.
        if (requestCode == 10010 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            TelPhoneUtil.callPhone(mContext, contactNumber);
        }
    }

    private void selectNavigate() {
        // Full-screen dimmed popup offering two external map apps. Each button hands over the
        // park's coordinates when the detail is loaded, and every button, like a tap on the
        // background, closes the popup.
        View popupView = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(popupView, width, height);
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        popup_navigation_selector.setOutsideTouchable(true);
        popup_navigation_selector.setContentView(popupView);
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        popup_navigation_selector.setFocusable(true);
        popup_navigation_selector.setDarkStyle(-1);
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        popup_navigation_selector.resetDarkPosition();
        popup_navigation_selector.darkFillScreen();

        popup_navigation_selector.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        RelativeLayout rl_popup_navigation_selector = (RelativeLayout) popupView.findViewById(R.id.rl_popup_navigation_selector);
        Button btn_amap = (Button) popupView.findViewById(R.id.btn_amap);
        Button btn_baidu_map = (Button) popupView.findViewById(R.id.btn_baidu_map);
        Button item_popupwindows_cancel = (Button) popupView.findViewById(R.id.item_popupwindows_cancel);

        rl_popup_navigation_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_navigation_selector.dismiss();
            }
        });
        btn_amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGetParkDetailResponse != null) {
                    AMapNavigateUtil.jumpToAMap(mContext, mGetParkDetailResponse.getLatitude(), mGetParkDetailResponse.getLongitude());
                }
                popup_navigation_selector.dismiss();
            }
        });
        btn_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGetParkDetailResponse != null) {
                    AMapNavigateUtil.jumpToBaiduMap(mContext, mGetParkDetailResponse.getLatitude(), mGetParkDetailResponse.getLongitude());
                }
                popup_navigation_selector.dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_navigation_selector.dismiss();
            }
        });
        Animation reverseAnimation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        rl_popup_navigation_selector.startAnimation(reverseAnimation);
    }

    private void addParkCollection() {
        // Marks the park as a favourite on the server; any non-null response flips the icon and
        // isCollection.
        int userId = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.addParkCollection(userId, token, parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        super.onNext(response);
                        if (response != null) {
                            binding.ivCollect.setImageResource(R.drawable.img_tocllctin);
                            isCollection = true;
                        }
                    }
                });
    }

    private void removeParkCollection() {
        // Removes the park from favourites; any non-null response flips the icon and isCollection
        // back.
        int userId = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.removeParkCollection(userId, token, parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        super.onNext(response);
                        if (response != null) {
                            binding.ivCollect.setImageResource(R.drawable.img_tocllct);
                            isCollection = false;
                        }
                    }
                });

    }

    private String showDurationTimeStr(int outDurning) {
        // Formats milliseconds as hours and minutes, dropping zero parts and seconds: 5,400,000 ms
        // gives "1小时30分", 1,800,000 gives "30分", and 0 gives an empty string.
        StringBuffer durningStr = new StringBuffer();
        if (outDurning == 0) {
            durningStr.append("");
        } else {
            int hour = outDurning / (1000 * 60 * 60);
            int minute = outDurning % (1000 * 60 * 60) / (1000 * 60);
            if (hour != 0) {
                durningStr.append(hour + "小时");
            }
            if (minute != 0) {
                durningStr.append(minute + "分");
            }
        }
        return durningStr.toString();
    }

    private void dropInto(final Marker marker) {
        // Animates the marker falling from the top screen edge (same x, y 0) to its real position
        // over 800 ms, using the map projection to convert between screen points and coordinates.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng markerLatlng = marker.getPosition();
        Projection proj = aMap.getProjection();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        final LatLng startLatLng = proj.fromScreenLocation(new Point(markerPoint.x, 0));
        final int duration = 800;
        final Interpolator interpolator = new AccelerateInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // AccelerateInterpolator's default curve is t = x², so at 400 ms x is 0.5 and the
                // marker has covered 25% of the way; frames repeat every 16 ms until t reaches 1.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = markerLatlng.longitude * t + startLatLng.longitude * (1f - t);
                double lat = markerLatlng.latitude * t + startLatLng.latitude * (1f - t);
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer before the MapView is destroyed.
        mProductRecyViewAdapter.cancelTimer();
        binding.mvProductLoc.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its state, which onCreate passes back to it.
        binding.mvProductLoc.onSaveInstanceState(outState);
    }
}
