/*
 * Runs the order-confirmation screen for a parking product. Launch extras supply the park,
 * product, times and price. computePrice fetches the base fee and agreement, and its reply chains
 * into countOrder, which returns the coupon, welfare, wallet, discount and payable split. The
 * float money fields are overwritten by each reply and sent as they stand by saveOrder. In monthly
 * mode a calendar built from the getYZpackXZ rule sets entry and exit times. A successful save
 * opens the result page or pays through Alipay (result via mHandler) or WeChat (result as a sticky
 * EventBus BaseResp).
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.norvador.parking.R;
import com.norvador.parking.adapter.DateAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.AuthResult;
import com.norvador.parking.dataModel.ComputePriceResponse;
import com.norvador.parking.dataModel.CountOrderResponse;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.MonthBean;
import com.norvador.parking.dataModel.PayResult;
import com.norvador.parking.dataModel.ProductAgreementBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.RiLiTypeBean;
import com.norvador.parking.dataModel.SaveOrderDataBean;
import com.norvador.parking.dataModel.SaveOrderResponse;
import com.norvador.parking.databinding.ActivityOrderEnsureBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.DateUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.util.bean.UserBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 下单确认页面
 */
public class OrderEnsureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both context fields hold this activity; mActivity is the one handed to the Alipay PayTask,
     * whose constructor takes an Activity rather than a plain Context.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Created by DataBindingUtil in onCreate before any other view work, so every helper that
     * touches binding must run after that call.
     */
    private ActivityOrderEnsureBinding binding;
    /**
     * Read from shared preferences under USER_BEAN in onCreate; when it is null, initView leaves
     * contactTelephone unset.
     */
    private UserBean mUserBean;
    /**
     * Starts empty, so the submit branch of onClick refuses the order until onResume or the car
     * list result fills it.
     */
    private String plateNumber = "";
    private String parkCode;
    private String productCode;
    private String parkName;
    private String productName;
    private String price;
    /**
     * Assigned only in computePrice's reply when the server sends an agreement; it is the object
     * the agreement link passes to AgreementDetailActivity.
     */
    private ProductAgreementBean productAgreementBean;
    /**
     * Sent as the month argument of productComputePrice and saveOrder; it comes from the
     * durningMonth extra, and for yzType 1 both requests overwrite it with months first.
     */
    private int month;
    private float advanceAmount = 0;   //预约费
    private float preferentialAmount = 0;  //优惠价(领券的优惠)
    private float receivableAmount = 0;   //应收价
    /**
     * Empty until a saveOrder reply carries a code; the success page, the payment handlers and the
     * WeChat event all pass this value on.
     */
    private String orderCode = "";
    /**
     * Replaced both by computePrice's reply and by a coupon picked in MyCouponActivity, and sent
     * with saveOrder.
     */
    private String couponNo = "";
    private String campId = "";
    private String equityId = "";
    //支付方式
    private int paymentMethod = 2;
    private String activityCode;

    /**
     * Static, so one instance is shared by every OrderEnsureActivity; each onCreate replaces it
     * through registerWechatApp before onClick or payWechat use it.
     */
    private static IWXAPI mWXAPI;   //微信支付
    /**
     * Null until getYZpackXZ answers with a body; initMonthList reads it for every day, which is
     * why showMonthList is called only from that reply.
     */
    RiLiTypeBean riLiTypeBean;

    //月租入场时间
    private long mEnterTime;
    //月租出场时间
    private long mOutTime;
    //是否从车辆列表返回
    private boolean isFromCarListResult = false;
    //计算价格所需参数
    private long planEnterTime;
    /**
     * planEnterTime and planOutTime are epoch millis that computePrice and saveOrder format as
     * "yyyy-MM-dd HH:mm:ss"; a calendar pick moves both, while setET moves only planEnterTime.
     */
    private long planOutTime;
    /**
     * Duration text shown in tvParkTimeContent and sent with saveOrder; for yzType 1 saveOrder
     * rebuilds it from months, for example 3 becomes "3个月".
     */
    private String planTimeLength;
    /**
     * STATUS_TEMPORARY_PARKING (1) or STATUS_MONTH_RENT (2), read from the selectStatus extra; it
     * decides the entry-time format, the service-fee row and which failure screen a payment error
     * opens.
     */
    private int timeType;
    /**
     * 0 labels the order "仅预约", any other value "预缴费"; 1 also makes countOrder show the prepaid
     * parking fee line.
     */
    private int isParkingFee;
    // 是否使用福利钱包
    private boolean isUseWelfare = true;
    /**
     * Welfare deduction taken from the last countOrder reply (welfareOrderAmount) and sent with
     * saveOrder.
     */
    private float welfareAmount;
    // 是否使用余额
    private boolean isUseWalletOverage = true;
    /**
     * Wallet-balance deduction taken from the last countOrder reply (walletOrderAmount) and sent
     * with saveOrder.
     */
    private float walletAmount;

    // 是否已阅读
    private boolean isRead = false;

    /**
     * First set by computePrice, then replaced by each countOrder reply; every countOrder request
     * sends the current value back to the server.
     */
    private float servicePrice; //服务费
    /**
     * Set only by countOrder, so a saveOrder sent before the first countOrder reply carries 0.
     */
    private float discountPrice; //优惠金额


    /**
     * 入场方式
     */
    private int yzType;

    /**
     * 时长类型
     */
    private int months;


    /**
     * 选择的停车时间（月）
     */
    private int selectParkDurningMonth = months;

    /**
     * 时间类型 临时停车
     */
    private static final int STATUS_TEMPORARY_PARKING = 1;

    /**
     * 时间类型 月租
     */
    private static final int STATUS_MONTH_RENT = 2;

    /**
     * 支付方式  支付宝
     */
    private static final int PAY_ALI = 1;

    /**
     * 支付方式  微信
     */
    private static final int PAY_WECHAT = 2;

    /**
     * 支付宝授权结果
     */
    private static final int SDK_AUTH_FLAG = 2;

    // 日历
    private RelativeLayout rl_rili;
    private ImageView iv_rili_tisji;
    private TextView tv_rili_tishi;
    private ImageView iv_rili_x;
    private TextView tv_ccsm;//超出提示内容
    private TextView tv_tishi;
    // 调整布局
    private LinearLayout ll_tiaozheng;
    // 调整弹框
    private RelativeLayout rl_tccms;
    private TextView tv_qr_ms;
    /**
     * 联系方式
     */
    private TextView tv_lxfs;
    private RelativeLayout re_lxfs;

    /**
     * 月租入场时间
     */

    private LinearLayout li_time_select;
    private RelativeLayout re_time_select;
    private RelativeLayout re_time_long_select;
    private TextView tv_select_enter_time;
    private TextView tv_select_parkingtime;
    private TextView tv_out_park_time;
    private TextView tv_out_park_time_right;
    /**
     * 优惠券
     */
    private RelativeLayout rl_cuxiao;
    private TextView tv_cuxiao;
    private TextView tv_cuxiaos;
    private TextView tv_cpn_content1;
    /**
     * 联系方式布局
     */
    private LinearLayout ll_lxfs;
    private RelativeLayout rl_x_lxfs;
    private ImageView iv_lxfs_qr;
    private EditText et_lxfs;
    /**
     * 联系方式
     */
    private String contactTelephone;

    //日历
    private ArrayList<MonthBean> monthList = new ArrayList<>();
    /**
     * Starts from the riLiType extra and is then overwritten per day in initMonthList with the
     * rule type from riLiTypeBean (0 to 3).
     */
    private int riLiType = 0;//维护时间类型
    /**
     * Number of month blocks initMonthList builds; it is 2 unless the month-length check raises it
     * to 3.
     */
    private int XS = 2;//维护显示条数
    private int mCurYear;//维护当前“年”
    private int mCurMonth;//维护当前“月”
    private int mCurDay;//维护当前“日”
    /**
     * Makes setET act once, so the first available configured day met while building the calendar
     * becomes the default entry date.
     */
    private boolean enTimeIsHisV = false;//维护进场时间是否和历史数据一致
    /**
     * Year, Month and Day are written only by setET; Month is stored 1-based, one more than the
     * DayBean month index.
     */
    private int Year = 0; // 维护选择的“年”
    private int Month = 0; // 维护选择的“月”
    private int Day = 0; // 维护选择的“日”
    /**
     * Built as year-MM-d: the month is zero-padded and the day is not, so month index 2 with day 5
     * ends in "-03-5".
     */
    private String mSelectDate;//入场时间 点击时

    /**
     * initYueZuTyp sets this to 1 immediately before testing it, so its branch always runs.
     */
    private int YueZuTyp = 0;
    private boolean isKX = true;
    private boolean clivbTC = false;
    /**
     * True after a "00030" reply; a calendar pick sets it back to false so saveOrder formats
     * enterTimeString from planEnterTime again.
     */
    private boolean isZDTZ = false;
    /**
     * Entry time string sent by saveOrder; it persists between submissions, which lets a "00030"
     * reply's date survive until the next submit.
     */
    private String enterTimeString;

    /**
     * Packs the arguments into extras under the keys onCreate reads; no durningMonth extra is put
     * here, so onCreate falls back to month 1 for these launches.
     */
    public static void actionStart(Context context, String parkCode, String productCode
            , String parkName, String productName, long enterTime, long outTime, int timeType
            , String parkDurning, String price, int isParkingFee, int yzType, int month, String activityCode) {
        Intent mIntent = new Intent(context, OrderEnsureActivity.class);
        mIntent.putExtra("parkCode", parkCode);
        mIntent.putExtra("productCode", productCode);
        mIntent.putExtra("parkName", parkName);
        mIntent.putExtra("productName", productName);
        mIntent.putExtra("enterTime", enterTime);
        mIntent.putExtra("outTime", outTime);
        mIntent.putExtra("parkDurning", parkDurning);
        mIntent.putExtra("selectStatus", timeType);
        mIntent.putExtra("price", price);
        mIntent.putExtra("isParkingFee", isParkingFee);
        mIntent.putExtra("yzType", yzType);
        mIntent.putExtra("month", month);
        mIntent.putExtra("activityCode", activityCode);
        context.startActivity(mIntent);
    }

    /**
     * Puts the same extras as actionStart plus durningMonth, which onCreate stores in month.
     */
    public static void actionStartMonthly(Context context, String parkCode, String productCode
            , String parkName, String productName, long enterTime, long outTime, int durningMonth
            , int timeType, String parkDurning, String price, int isParkingFee, int yzType
            , int month, String activityCode, int riLiType, GetParkDetailResponse response) {

        Intent mIntent = new Intent(context, OrderEnsureActivity.class);
        mIntent.putExtra("parkCode", parkCode);
        mIntent.putExtra("productCode", productCode);
        mIntent.putExtra("parkName", parkName);
        mIntent.putExtra("productName", productName);
        mIntent.putExtra("enterTime", enterTime);
        mIntent.putExtra("outTime", outTime);
        mIntent.putExtra("parkDurning", parkDurning);
        mIntent.putExtra("selectStatus", timeType);
        mIntent.putExtra("price", price);
        mIntent.putExtra("durningMonth", durningMonth);
        mIntent.putExtra("isParkingFee", isParkingFee);
        mIntent.putExtra("yzType", yzType);
        mIntent.putExtra("month", month);
        mIntent.putExtra("activityCode", activityCode);
        context.startActivity(mIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras, wires views, then starts the calls that chain the screen together:
        // computePrice (via initViewForData), which leads to countOrder, and getYZpackXZ, which
        // builds the calendar.
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_ensure);
        new TitleBuilder(this).setTitleText("订单确认")
                .setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        //获取数据
        parkCode = getIntent().getStringExtra("parkCode");
        productCode = getIntent().getStringExtra("productCode");
        parkName = getIntent().getStringExtra("parkName");
        productName = getIntent().getStringExtra("productName");
        // The entry time goes to both planEnterTime, which is sent to the server, and mEnterTime,
        // which drives the shown dates and exit calculation; an absent extra gives 0 millis.
        planEnterTime = getIntent().getLongExtra("enterTime", 0);
        mEnterTime = planEnterTime;
        planOutTime = getIntent().getLongExtra("outTime", 0);
        planTimeLength = getIntent().getStringExtra("parkDurning");
        // Without a selectStatus extra the screen behaves as temporary parking.
        timeType = getIntent().getIntExtra("selectStatus", STATUS_TEMPORARY_PARKING);
        price = getIntent().getStringExtra("price");
        // Defaults to 1, the value every actionStart launch ends up with.
        month = getIntent().getIntExtra("durningMonth", 1);
        // Whatever object was saved under USER_BEAN is cast to UserBean; absent data leaves null,
        // which initView checks.
        mUserBean = (UserBean) SharePreferenceUtil.readObject(mContext, "USER_BEAN");
        isParkingFee = getIntent().getIntExtra("isParkingFee", 0);
        // yzType defaults to 2; only 1 switches on the monthly entry-time controls below.
        yzType = getIntent().getIntExtra("yzType", 2);
        months = getIntent().getIntExtra("month", 0);
        // selectParkDurningMonth is copied again here because its field initializer ran while
        // months was still 0.
        selectParkDurningMonth = months;
        activityCode = getIntent().getStringExtra("activityCode");

        riLiType = getIntent().getIntExtra("riLiType", 0);

        // The contact row is looked up directly and routed to onClick, which opens the phone
        // editor.
        tv_lxfs = (TextView) findViewById(R.id.tv_lxfs);
        re_lxfs = (RelativeLayout) findViewById(R.id.re_lxfs);
        re_lxfs.setOnClickListener(this);

        //日历
        rl_rili = (RelativeLayout) findViewById(R.id.rl_rili);
        iv_rili_tisji = (ImageView) findViewById(R.id.iv_rili_tisji);
        tv_rili_tishi = (TextView) findViewById(R.id.tv_rili_tishi);
        iv_rili_x = (ImageView) findViewById(R.id.iv_rili_x);
        iv_rili_x.setOnClickListener(this);
        rl_tccms = (RelativeLayout) findViewById(R.id.rl_tccms);
        rl_tccms.setOnClickListener(this);
        tv_ccsm = (TextView) findViewById(R.id.tv_ccsm);
        tv_qr_ms = (TextView) findViewById(R.id.tv_qr_ms);
        tv_qr_ms.setOnClickListener(this);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        ll_tiaozheng = (LinearLayout) findViewById(R.id.ll_tiaozheng);

        // 默认值
        binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(mEnterTime, "yyyy-MM-dd"));
        // The default exit date is the entry time plus selectParkDurningMonth months; initYueZuTyp
        // and a calendar pick can replace it later.
        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, selectParkDurningMonth);
        binding.tvOutParkTime.setText(DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd"));

        // 注册微信
        registerWechatApp();
        // initView has to come before initYueZuTyp, because li_time_select and the other monthly
        // views are found there.
        initView();
        if (yzType == 1) {
            // 月租入场时间
            li_time_select.setVisibility(View.VISIBLE);

            initYueZuTyp();
        }

        // Fills the park texts and starts computePrice, whose reply then starts countOrder.
        initViewForData();

        Logger.show("OrderEnsureActivity", "parkCode=" + parkCode);
        // The second monthly pass runs after initViewForData, so mEnterTime and the entry,
        // duration and exit texts are applied again from planEnterTime and months.
        if (yzType == 1) {
            // 月租入场时间
            li_time_select.setVisibility(View.VISIBLE);

            initYueZuTyp();
        }
        // Requested last; the calendar stays empty until this reply arrives.
        getYZpackXZ();

    }

    private void getYZpackXZ() {
        // Fetches the park's entry-day rule; a reply without a body leaves riLiTypeBean null and
        // no calendar is built, and errors go only to DialogObserver's handling.
        RetrofitClient.getInstance().mBaseApiService.getYZpackXZ(parkCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<RiLiTypeBean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<RiLiTypeBean> response) {
                        String returnmsg = response.getReturnmsg();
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

    private void showMonthList() {
        // Builds the months starting at today's year and month, then binds them; monthList is
        // appended to, not rebuilt.
        initMonthList(DateUtils.INSTANCE.getTodayYear(), DateUtils.getTodayMonth());
        DateAdapter dateAdapter = new DateAdapter(this, monthList);
        dateAdapter.setItemClickListener(new DateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int monthPosition, int datePosition) {
                // Positions come from the adapter, so monthPosition indexes monthList and
                // datePosition indexes that month's dayList, including the placeholder entry at
                // index 0.
                MonthBean monthBean = monthList.get(monthPosition);
                MonthBean.DayBean dayBean = monthBean.getDayList().get(datePosition);
                //如果当前选中的日期可用、不为null，则继续选择操作
                if (dayBean.isAvailable() && dayBean.getDay() != 0) {
                    // Today is forced available by initMonthList but rejected here with a toast,
                    // so the earliest pickable day is tomorrow.
                    if (DateUtils.INSTANCE.isToday(dayBean.getYear(), dayBean.getMonth(), dayBean.getDay())) {
                        // 今天
                        ToastUtil.showToast(mContext, "选择日期要大于当前日期");
                    } else {
                        clivbTC = true;
                        // Clearing isZDTZ makes the next saveOrder use this pick instead of a date
                        // proposed by an earlier "00030" reply.
                        isZDTZ = false;
                        // 其他日期
                        mSelectDate = dayBean.getYear() + "-" + String.format("%02d", dayBean.getMonth() + 1) + "-" + dayBean.getDay();
                        binding.tvSelectEnterTime.setText(mSelectDate);
                        mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
                        // The chosen entry time and current month count are saved under
                        // MONTHLY_RENT_ENTER_TIME and MONTHLY_RENT_DURNING_TIME in shared
                        // preferences.
                        SharePreferenceUtil.write(mContext, "MONTHLY_RENT_ENTER_TIME", mEnterTime);
                        SharePreferenceUtil.write(mContext, "MONTHLY_RENT_DURNING_TIME", selectParkDurningMonth);
                        // Exit time is recomputed as entry plus selectParkDurningMonth months, and
                        // both text views showing it are updated.
                        mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, selectParkDurningMonth);
                        binding.tvOutParkTime.setText(DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd"));
                        binding.tvEnterTimeContent.setText(mSelectDate);
                        binding.tvOutParkTimeRight.setText(DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd"));
                        // Moving the plan times changes what saveOrder sends; computePrice is not
                        // called here, so the shown fee stays from the earlier request.
                        planEnterTime = mEnterTime;
                        planOutTime = mOutTime;
                        rl_rili.setVisibility(View.GONE);

                    }

                }
            }
        });
        // The calendar is a vertical RecyclerView with one DateAdapter row per MonthBean.
        RecyclerView rvDate = findViewById(R.id.rv_date);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDate.setLayoutManager(linearLayoutManager);
        rvDate.setAdapter(dateAdapter);
    }

    /**
     * Builds XS MonthBeans from the given year and month, each with day entries 0 through the
     * month's length, and sets each day's availability from riLiTypeBean's type; day rules may
     * also set the default entry date through setET.
     */
    private void initMonthList(int year, int month) {
        //判断生成显示几个月
        if (DateUtils.INSTANCE.getDaysToMonth(year, month + 1, 0) == 28 && DateUtils.getTodayDay() > 28) {
            XS = 3;
        }
        if (DateUtils.INSTANCE.getDaysToMonth(year, month + 1, 0) == 29 && DateUtils.getTodayDay() > 29) {
            XS = 3;
        }

        // 传入的月份，循环中 month 会递增
        int startMonth = month;
        // From here month is treated as a 0-based index: the checks compare month + 1 with
        // DateUtils.getTodayMonth.
        month--;
        ArrayList<MonthBean.DayBean> dayList;

        MonthBean monthBean;
        int monthStartDay = DateUtils.INSTANCE.getMonthStartDay(year, month + 1);
        int count = year;
        for (int i = 0; i < XS; i++) {
            // Wrap to the next year: after index 11 the step reaches 12, which resets to 0 and
            // adds one to count, so starting at index 11 with XS 2 gives index 11 then index 0 of
            // the following year.
            if (month == 12) {
                month = 0;
                count++;
            }
            // The title given here is replaced by setTitle after the day loop, which uses the
            // already incremented 1-based month.
            monthBean = new MonthBean(count, count + "年" + (month + monthStartDay - i) + "月");
            int days = DateUtils.INSTANCE.getDaysInMonth(month, count);
            dayList = new ArrayList<>();
            // j runs from 0 to days inclusive, so each month holds days + 1 entries, the first
            // being the placeholder day 0.
            for (int j = 0; j <= days; j++) {
                MonthBean.DayBean dayBean = new MonthBean.DayBean(count, month, j, DateUtils.INSTANCE.isToday(count, startMonth, j), false);
                dayBean.setYear(count);
                dayBean.setMonth(month);
                dayBean.setDay(j);
                // This j % 3 default survives only for type 3; every other type overwrites it
                // below.
                dayBean.setAvailable(j % 3 == 0);
                // Type 1: text holds a single day number; only that day is available, unless it is
                // earlier than today in the current month, and the first such day reaches setET.
                // Non-numeric text makes Integer.parseInt throw.
                if (riLiTypeBean.getType() == 1) {
                    riLiType = 1;
                    if (j == Integer.parseInt(riLiTypeBean.getText())) {
                        if ((j < DateUtils.getTodayDay() && month + 1 == DateUtils.getTodayMonth())) {
                            dayBean.setAvailable(false);
                        } else {
                            dayBean.setAvailable(true);
                            setET(dayBean.getYear(), dayBean.getMonth(), dayBean.getDay());
                        }
                    } else {
                        dayBean.setAvailable(false);
                    }
                } else if (riLiTypeBean.getType() == 2) {
                    // Type 2: text is a comma-separated list of day numbers; the loop stops at the
                    // first listed day that is not in the past, and non-matching entries mark the
                    // day unavailable, so a day ends available only when listed and not past.
                    riLiType = 2;
                    String[] split = riLiTypeBean.getText().split(",");
                    for (int k = 0; k < split.length; k++) {
                        if (j == Integer.parseInt(split[k])) {
                            if (j < DateUtils.getTodayDay() && month + 1 == DateUtils.getTodayMonth()) {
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
                    // Type 3 adds no rule, so availability stays at the j % 3 default apart from
                    // the today override below.
                    riLiType = 3;
                } else {
                    // Any other type: past days of the current month are closed, and other days
                    // open only while getToTodayV from today is at most 32; the calendar hint icon
                    // and text are hidden.
                    riLiType = 0;
                    if ((j < DateUtils.getTodayDay() && month + 1 == DateUtils.getTodayMonth())) {
                        dayBean.setAvailable(false);
                    } else {
                        long toTodayV = DateUtils.INSTANCE.getToTodayV(year, startMonth, DateUtils.getTodayDay(), count, month + 1, j);
                        if (toTodayV > 32) {
                            dayBean.setAvailable(false);
                        } else {
                            dayBean.setAvailable(true);
                        }

                    }
                    iv_rili_tisji.setVisibility(View.GONE);
                    tv_rili_tishi.setVisibility(View.GONE);
                }
                //设置是否是今天
                if (DateUtils.INSTANCE.isToday(count, month, j)) {
                    dayBean.setToday(true);
                    dayBean.setAvailable(true);
                }
                dayList.add(dayBean);
                if (j == days) break;
            }
            // Incremented before setTitle so the title shows the 1-based month, for example index
            // 0 becomes "…年1月".
            month++;
            monthBean.setDayList(dayList);
            monthBean.setTitle(count + "年" + month + "月");
            monthList.add(monthBean);
        }
    }

    /**
     * Only the first call takes effect; it stores a 1-based month, sets mEnterTime and
     * planEnterTime and the entry text, but leaves mOutTime and planOutTime unchanged.
     */
    private void setET(int enterTimeYear, int enterTimeMonth, int enterTimeDay) {
        if (!enTimeIsHisV) {
            enTimeIsHisV = true;
            Year = enterTimeYear;
            Month = enterTimeMonth + 1;
            Day = enterTimeDay;
            mSelectDate = Year + "-" + String.format("%02d", Month) + "-" + Day;
            mEnterTime = DateTools.getTimeString2long(mSelectDate, "yyyy-MM-dd");
            planEnterTime = mEnterTime;
            binding.tvSelectEnterTime.setText(mSelectDate);
        }


    }

    @Override
    protected void onStart() {
        // onStart runs on every return to the foreground and EventBus throws when an object
        // registers twice, hence the check; registering also delivers any sticky BaseResp posted
        // while the screen was not registered.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 取出默认车牌号
     */
    @Override
    protected void onResume() {
        // Android calls onActivityResult before onResume, so a plate picked in the car list sets
        // isFromCarListResult first and is not overwritten by the saved default plate here.
        super.onResume();
        if (!isFromCarListResult) {
            isFromCarListResult = false;
            // May read null when no default plate was saved; the submit branch treats null and
            // empty alike.
            plateNumber = SharePreferenceUtil.readString(mContext, "DEFAULT_PLATE_NUMBER");
            binding.tvCatNumContent.setText(plateNumber);
            tv_select_parkingtime.setText(plateNumber);
        }

    }

    @Override
    public void onClick(View v) {
        // All clickable views of the screen route here and are told apart by id.
        switch (v.getId()) {
            // 优惠券
            case R.id.re_coupon:
                // The coupon picker receives advanceAmount, the time type and park code; its
                // choice comes back in onActivityResult.
                MyCouponActivity.actionStartForResult(this, advanceAmount, timeType, parkCode);
                break;
            // 车辆列表
            case R.id.rl_car_num:
                CarListActivity.actionStartForResult(this);
                break;
            // 支付宝支付
            case R.id.re_ali_pay:
                changePayWay(PAY_ALI);
                break;
            // 微信支付
            case R.id.re_wechatt_pay:
                changePayWay(PAY_WECHAT);
                break;
            // 提交订单
            case R.id.btn_submit_order:
                // Checks run in order: a plate must exist, WeChat must be installed only when it
                // is the chosen method, and the agreement must be accepted; isRead may already be
                // true when computePrice hid the agreement.
                if (plateNumber == null || "".equals(plateNumber)) {
                    ToastUtil.showToast(mContext, "请选择车牌");
                } else if (paymentMethod == PAY_WECHAT && !mWXAPI.isWXAppInstalled()) {
                    ToastUtil.showToast(mContext, "请安装微信");
                } else if (!this.isRead) {
                    ToastUtil.showToast(mContext, "请先确认停车协议");
                } else {
                    //提交订单
                    saveOrder();
                }
                break;
            // 停车协议选择
            case R.id.iv_check_terms:
                // Toggles acceptance and swaps the checkbox image to match.
                this.isRead = !this.isRead;
                if (this.isRead) {
                    binding.ivCheckTerms.setImageResource(R.drawable.img_chosen_rec);
                } else {
                    binding.ivCheckTerms.setImageResource(R.drawable.img_unchosen_rec);
                }
                break;
            // 协议
            case R.id.tv_letingAgreement:
                AgreementDetailActivity.actionStart(mContext, productAgreementBean);
                break;
            // 微信端使用福利钱包说明
            case R.id.iv_welfare_description:
                binding.rlWelfareDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_welfare_detail:
                binding.rlWelfareDetail.setVisibility(View.GONE);
                break;
            case R.id.re_time_select:
                // Shows the calendar overlay; it has rows only after getYZpackXZ answered.
                rl_rili.setVisibility(View.VISIBLE);
                break;
            case R.id.re_time_long_select:
                // The duration row also opens the car list; its result updates
                // tv_select_parkingtime, which shows the plate here.
                CarListActivity.actionStartForResult(this);
                break;
            // 账单标准说明
            case R.id.re_bill_standard:
                binding.rlBillStandardDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_billStandard_detail:
                binding.rlBillStandardDetail.setVisibility(View.GONE);
                break;
            case R.id.switch_isUseWelfare:
                // Flipping a switch recomputes the split through countOrder with the current
                // amounts; the other switch works the same way for the wallet balance.
                this.isUseWelfare = !this.isUseWelfare;
                binding.switchIsUseWelfare.setChecked(isUseWelfare);
                countOrder(yzType, months, activityCode);
                break;
            case R.id.switch_isUseOverage:
                this.isUseWalletOverage = !this.isUseWalletOverage;
                binding.switchIsUseOverage.setChecked(isUseWalletOverage);
                countOrder(yzType, months, activityCode);
                break;
            // 日历取消
            case R.id.iv_rili_x:
                // The calendar X only hides the overlay; no date or time changes.
                rl_rili.setVisibility(View.GONE);
                break;
            // 调整弹框取消
            case R.id.tv_qr_ms:
                rl_tccms.setVisibility(View.GONE);
                break;
            case R.id.iv_lxfs_qr:
                // Only a number accepted by isMobile is stored and shown; otherwise the editor
                // stays open with a toast.
                if (isMobile(et_lxfs.getText().toString())) {
                    contactTelephone = et_lxfs.getText().toString();
                    binding.tvContactContent.setText(contactTelephone);
                    tv_lxfs.setText(contactTelephone);
                    rl_x_lxfs.setVisibility(View.GONE);
                    hideSoftKeyboard(mContext, iv_lxfs_qr);
                } else {
                    ToastUtil.showToast(mContext, "请输入正确的手机号");
                }
                break;
            case R.id.rl_x_lxfs:
                hideSoftKeyboard(mContext, iv_lxfs_qr);
                rl_x_lxfs.setVisibility(View.GONE);
                break;
            case R.id.re_lxfs:
                // Both contact rows open the same editor, prefilled with the current
                // contactTelephone.
                rl_x_lxfs.setVisibility(View.VISIBLE);
                et_lxfs.setText(contactTelephone);
                break;
            case R.id.rl_content_layout:
                rl_x_lxfs.setVisibility(View.VISIBLE);
                et_lxfs.setText(contactTelephone);
                break;


        }
    }

    /**
     * 手机号
     *
     * @param phone
     * @return
     */
    public static boolean isMobile(String phone) {
        // Accepts exactly 11 digits starting with 1 and then one of 3, 4, 5, 7 or 8: a number
        // starting "13" with 11 digits passes, one starting "16" or only 10 digits long fails;
        // null or empty returns false.
        if (!TextUtils.isEmpty(phone)) {
            return phone.matches("[1][34578]\\d{9}");
        } else {
            return false;
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context 当前上下文对象
     */
    public static void hideSoftKeyboard(Context context, View v) {
        // A null view returns early; otherwise the keyboard is hidden for that view's window.
        if (v == null)
            return;
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    private void initView() {
        tv_cuxiao = (TextView) findViewById(R.id.tv_cuxiao);
        tv_cuxiaos = (TextView) findViewById(R.id.tv_cuxiaos);
        // WeChat starts selected, matching the paymentMethod default of PAY_WECHAT.
        binding.btnWechatSelect.setImageResource(R.drawable.img_chosen);
        binding.btnAliSelect.setImageResource(R.drawable.img_default);
        binding.reAliPay.setOnClickListener(this);
        binding.reWechattPay.setOnClickListener(this);
        binding.rlCarNum.setOnClickListener(this);
        // The contact phone defaults to the saved user's mobile when a user is stored.
        if (mUserBean != null) {
            contactTelephone = mUserBean.getMobile();
        }
        binding.tvContactContent.setText(contactTelephone);
        tv_lxfs.setText(contactTelephone);
        // yzType 1 shows the re_lxfs contact row; other types show rlContentLayout instead.
        if (yzType == 1) {
            re_lxfs.setVisibility(View.VISIBLE);
            binding.rlContentLayout.setVisibility(View.GONE);
        } else {
            re_lxfs.setVisibility(View.GONE);
            binding.rlContentLayout.setVisibility(View.VISIBLE);
        }
        binding.btnSubmitOrder.setOnClickListener(this);
        binding.reCoupon.setOnClickListener(this);
        // On the first pass preferentialAmount is still 0, so "未选择" is shown until a reply or
        // coupon sets an amount.
        if (preferentialAmount == 0) {
            binding.tvCpnContent.setText("未选择");
        } else {
            binding.tvCpnContent.setText("¥ " + preferentialAmount);
        }
        binding.tvCouponContent.setText("- ¥ " + preferentialAmount);
        binding.tvWelfareFeeContent.setText("- ¥ " + welfareAmount);
        // 账单标准说明
        binding.reBillStandard.setOnClickListener(this);
        binding.rlBillStandardDetail.setOnClickListener(this);

        binding.switchIsUseWelfare.setOnClickListener(this);
        // Both switches start checked to match isUseWelfare and isUseWalletOverage, which begin
        // true.
        binding.switchIsUseWelfare.setChecked(true);
        binding.switchIsUseOverage.setOnClickListener(this);
        binding.switchIsUseOverage.setChecked(true);
        binding.ivCheckTerms.setOnClickListener(this);
        binding.tvLetingAgreement.setOnClickListener(this);

        binding.ivWelfareDescription.setOnClickListener(this);
        binding.rlWelfareDetail.setOnClickListener(this);

        /**
         * 月租入场时间
         */
        li_time_select = (LinearLayout) findViewById(R.id.li_time_select);
        re_time_select = (RelativeLayout) findViewById(R.id.re_time_select);
        re_time_select.setOnClickListener(this);
        re_time_long_select = (RelativeLayout) findViewById(R.id.re_time_long_select);
        re_time_long_select.setOnClickListener(this);
        tv_select_enter_time = (TextView) findViewById(R.id.tv_select_enter_time);
        tv_select_parkingtime = (TextView) findViewById(R.id.tv_select_parkingtime);
        tv_out_park_time = (TextView) findViewById(R.id.tv_out_park_time);
        tv_out_park_time_right = (TextView) findViewById(R.id.tv_out_park_time_right);

        rl_cuxiao = (RelativeLayout) findViewById(R.id.rl_cuxiao);
        tv_cpn_content1 = (TextView) findViewById(R.id.tv_cpn_content1);

        rl_x_lxfs = (RelativeLayout) findViewById(R.id.rl_x_lxfs);
        rl_x_lxfs.setOnClickListener(this);
        iv_lxfs_qr = (ImageView) findViewById(R.id.iv_lxfs_qr);
        iv_lxfs_qr.setOnClickListener(this);
        et_lxfs = (EditText) findViewById(R.id.et_lxfs);
        ll_lxfs = (LinearLayout) findViewById(R.id.ll_lxfs);
        ll_lxfs.setOnClickListener(this);
        binding.rlContentLayout.setOnClickListener(this);
        et_lxfs.setText(contactTelephone);


    }

    /**
     * Puts the screen in monthly mode: the car row is hidden, the entry-time panel is shown, and
     * entry and duration texts are set from planEnterTime and months.
     */
    private void initYueZuTyp() {
        YueZuTyp = 1;
        if (YueZuTyp == 1) {
            binding.rlCarNum.setVisibility(View.GONE);
            li_time_select.setVisibility(View.VISIBLE);
            // 入场时间和出场时间
            // 入场时间
            mEnterTime = planEnterTime;
            // 停车时长
            selectParkDurningMonth = 6;
            planTimeLength = "6个月";
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mEnterTime);
            mCurYear = calendar.get(Calendar.YEAR);
            mCurMonth = calendar.get(Calendar.MONTH);
            mCurDay = calendar.get(Calendar.DAY_OF_MONTH);

            // mOutTime is computed with 6 months here, before selectParkDurningMonth is set to
            // months; a calendar pick later recomputes it with selectParkDurningMonth.
            mOutTime = DateTools.calculateOutTimeWithMonthLong(mEnterTime, selectParkDurningMonth);
            selectParkDurningMonth = months;
            binding.tvParkTimeContent.setText(months + "个月");
            binding.tvSelectEnterTime.setText(DateTools.timeLong2Str(mEnterTime, "yyyy-MM-dd"));
            binding.tvEnterTimeContent.setText(DateTools.timeLong2Str(mEnterTime, "yyyy-MM-dd"));
        }

    }

    /**
     * 修改支付方式
     *
     * @param paymentMethod
     */
    private void changePayWay(int paymentMethod) {
        // Any value is stored, but only PAY_ALI and PAY_WECHAT change the selection icons; pay
        // later dispatches on the stored value.
        this.paymentMethod = paymentMethod;
        switch (paymentMethod) {
            case PAY_WECHAT:
                binding.btnWechatSelect.setImageResource(R.drawable.img_chosen);
                binding.btnAliSelect.setImageResource(R.drawable.img_default);
                break;
            case PAY_ALI:
                binding.btnWechatSelect.setImageResource(R.drawable.img_default);
                binding.btnAliSelect.setImageResource(R.drawable.img_chosen);
                break;
        }
    }

    //初始化数据
    private void initViewForData() {
        // Shows the park and product names, the entry time and duration, then asks the server for
        // the fee.
        binding.tvParkName.setText(parkName);
        binding.tvAddressName.setText(productName);

        // Temporary parking shows the entry as "MM月dd日 HH:mm" plus the prepayment label; monthly
        // rent shows "yyyy-MM-dd" and hides the label.
        if (timeType == STATUS_TEMPORARY_PARKING) {
            binding.tvEnterTimeContent.setText(DateTools.timeLong2Str(planEnterTime, "MM月dd日 HH:mm"));
            binding.tvPrepayment.setVisibility(View.VISIBLE);
            if (isParkingFee == 0) {
                binding.tvPrepayment.setText("仅预约");
            } else {
                binding.tvPrepayment.setText("预缴费");
            }
        } else if (timeType == STATUS_MONTH_RENT) {
            binding.tvPrepayment.setVisibility(View.GONE);
            binding.tvEnterTimeContent.setText(DateTools.timeLong2Str(planEnterTime, "yyyy-MM-dd"));
        }
        binding.tvParkTimeContent.setText(planTimeLength);
        // 计算费用
        computePrice(productCode, DateTools.timeLong2Str(planEnterTime, "yyyy-MM-dd HH:mm:ss")
                , DateTools.timeLong2Str(planOutTime, "yyyy-MM-dd HH:mm:ss"));
    }


    /**
     * 计算费用
     * <p>
     *
     * @param productCode
     * @param startTime
     * @param endTime
     */
    private void computePrice(String productCode, String startTime, String endTime) {
        // The token is member id, underscore and saved token, for example member 42 with token
        // "abc" gives "42_abc".
        String userToken = SharePreferenceUtil.readInt(OrderEnsureActivity.this, "MID") + "_" +
                SharePreferenceUtil.readString(OrderEnsureActivity.this, "TOKEN");
        int memberId = SharePreferenceUtil.readInt(OrderEnsureActivity.this, "MID");
        // For yzType 1 the package length months replaces month before the request.
        if (yzType == 1) {
            month = months;
        }
        // price must hold a number string: Float.valueOf throws on null or non-numeric text before
        // the request is built.
        RetrofitClient.getInstance().mBaseApiService.productComputePrice(userToken, productCode, startTime, endTime
                , timeType, Float.valueOf(price), month, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ComputePriceResponse>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ComputePriceResponse> response) {
                        super.onNext(response);
                        String returnmsg = response.getReturnmsg();
                        ComputePriceResponse info = response.getResponsebody();
                        if (response != null && response.getResponsebody() != null) {
                            // The server's advance amount and service price replace the local
                            // values; they are sent back by countOrder and saveOrder.
                            advanceAmount = response.getResponsebody().getAdvanceAmount();
                            servicePrice = response.getResponsebody().getServicePrice();
                            // Provisional payable: advance 30 and coupon 5 give 25, shown as
                            // "25.00"; countOrder's reply later replaces it with the server's
                            // figure.
                            receivableAmount = advanceAmount - preferentialAmount;
                            // "#0.00" always prints two decimals, so 0.5 shows as "0.50" and 12 as
                            // "12.00".
                            binding.tvParkFeeContent.setText("¥ " + new DecimalFormat("#0.00").format(advanceAmount) + "元");
                            binding.tvPayFee.setText("" + new DecimalFormat("#0.00").format(receivableAmount));
                            if (response.getResponsebody().getConfig() != null) {
                                binding.tvDescription.setText(response.getResponsebody().getConfig().getDescribe());
                            }
                            binding.tvBillingStandardContent.setText(response.getResponsebody().getInfo());
                            binding.tvBillStandardDetail.setText(response.getResponsebody().getInfo());
                            // 协议
                            if(!(response.getResponsebody().getProductAgreement() == null)
                                    && !(String.valueOf(response.getResponsebody().getProductAgreement()).equals(""))){
                                binding.llCheckTerms.setVisibility(View.VISIBLE);
                                // The agreement object is serialised with Gson and parsed back to
                                // ProductAgreementBean, turning whatever type the reply holds into
                                // the bean.
                                Gson gson = new Gson();
                                String s = gson.toJson(response.getResponsebody().getProductAgreement());
                                if (s != null && !"".equals(s)) {
                                    Gson gson1 = new Gson();
                                    productAgreementBean = gson1.fromJson(s, ProductAgreementBean.class);
                                    binding.tvLetingAgreement.setText(productAgreementBean.getAgreementTitle());
                                    // agreementSelected 1 pre-ticks the box; an empty description
                                    // hides the row and counts as read; otherwise the user must
                                    // tick it.
                                    if (productAgreementBean.getAgreementSelected() == 1) {
                                        isRead = true;
                                        binding.ivCheckTerms.setImageResource(R.drawable.img_chosen_rec);
                                    } else {
                                        if (productAgreementBean.getAgreementDesc() == null || "".equals(productAgreementBean.getAgreementDesc())) {
                                            binding.llCheckTerms.setVisibility(View.GONE);
                                            isRead = true;
                                        } else {
                                            isRead = false;
                                            binding.ivCheckTerms.setImageResource(R.drawable.img_unchosen_rec);
                                        }
                                    }
                                }
                            } else {
                                binding.llCheckTerms.setVisibility(View.GONE);
                                isRead = true;
                            }
                            // The server's coupon amount and number replace any earlier choice
                            // before countOrder is asked for the final split.
                            preferentialAmount = response.getResponsebody().getPreferentialAmount();
                            binding.tvCpnContent.setText("¥ " + preferentialAmount);
                            couponNo = response.getResponsebody().getCouponNo();
                            countOrder(yzType, months, activityCode);
                        }
                    }
                });
    }

    /**
     * 保存订单
     */
    private void saveOrder() {
        // Once the server has answered 00030, isZDTZ stays true until another date is picked. enterTimeString then keeps the
        // server-proposed date with " 00:00:00", so a resubmit sends that date instead of
        // planEnterTime.
        if (isZDTZ) {
        } else {
            // Without a pending "00030" date, the entry string is formatted from planEnterTime,
            // reflecting any calendar pick.
            enterTimeString = DateTools.timeLong2Str(planEnterTime, "yyyy-MM-dd HH:mm:ss");
        }
        // The exit string always comes from planOutTime.
        String outTimeString = DateTools.timeLong2Str(planOutTime, "yyyy-MM-dd HH:mm:ss");
        String userToken = SharePreferenceUtil.readInt(OrderEnsureActivity.this, "MID") + "_" +
                SharePreferenceUtil.readString(OrderEnsureActivity.this, "TOKEN");
        int memberId = SharePreferenceUtil.readInt(OrderEnsureActivity.this, "MID");
        // Monthly packages send months as month and a matching duration text, for example 6 gives
        // "6个月".
        if (yzType == 1) {
            month = months;
            planTimeLength = month + "个月";
        }
        // Sends the amounts left by the latest computePrice and countOrder replies together with
        // the chosen plate, contact, payment method and coupon.
        RetrofitClient.getInstance().mBaseApiService.saveOrder(orderCode, memberId, servicePrice, advanceAmount, discountPrice,
                preferentialAmount, welfareAmount, walletAmount, receivableAmount, productCode,
                parkCode, enterTimeString, outTimeString,
                plateNumber, contactTelephone, timeType, paymentMethod, userToken, planTimeLength, campId, couponNo, Float.valueOf(price)
                , month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<SaveOrderResponse>>(mContext) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<SaveOrderResponse> response) {
                        super.onNext(response);
                        String returnmsg = response.getReturnmsg();
                        SaveOrderResponse info = response.getResponsebody();
                        // "00030": the reply's date is shown, kept as enterTimeString with "
                        // 00:00:00" and isZDTZ set, and the adjust notice opens with the server
                        // message; the user resubmits to use it.
                        if (response.getReturncode().equals("00030")) {
                            //超出当前入场时间
                            String date = response.getResponsebody().getDate();
                            binding.tvEnterTimeContent.setText(date);
                            enterTimeString = date + " 00:00:00";
                            isZDTZ = true;
                            ll_tiaozheng.setVisibility(View.VISIBLE);
                            rl_tccms.setVisibility(View.VISIBLE);
                            tv_ccsm.setText(response.getReturnmsg());
                            tv_select_enter_time.setText(date);
                            tv_out_park_time.setText(DateTools.timeLong2Str(mOutTime, "yyyy-MM-dd"));
                            tv_tishi.setText(response.getReturnmsg());

                        } else if (response.getReturncode().equals("0000")) {
                            // "0000" with no payment map, an order code and payment method 0 goes
                            // straight to the result page; every other "0000" reply hands the map
                            // to pay.
                            if (response.getResponsebody().getMap() == null && response.getResponsebody().getOrderCode() != null && response.getResponsebody().getPaymentMethod() == 0) {
                                orderCode = response.getResponsebody().getOrderCode();
                                PaySuccessfulActivity.actionStartjieguo(mContext, orderCode, productCode, parkCode, timeType, response.getResponsebody().getPaymentMethod(), plateNumber);
                                finish();
                            } else {
                                orderCode = response.getResponsebody().getOrderCode();
                                pay(response.getResponsebody().getMap());
                            }

                        } else if (response.getReturncode().equals("1604")) {


                            //AlertDialog的内容
                            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            // "1604" opens a non-cancelable dialog showing the server message and
                            // two choices.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_cancel, null);
                            TextView content = (TextView) view.findViewById(R.id.tv_dialog_context);
                            content.setText(response.getReturnmsg());//询问框

                            Button btn_sure = (Button) view.findViewById(R.id.btn_cancel);

                            builder.setView(view);
                            builder.setCancelable(false);  //点击对话框以外的区域是否让对话框消失


                            final AlertDialog cancelAlertDialog = builder.show();

                            // The view with id btn_cancel is labelled "重新选择" and closes this
                            // screen.
                            btn_sure.setText("重新选择");
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    cancelAlertDialog.dismiss();
                                }
                            });

                            Button btn_cancel = (Button) view.findViewById(R.id.btn_sure);
                            // The view with id btn_sure is labelled "刷新" and reruns computePrice
                            // with the current plan times, which chains into countOrder again.
                            btn_cancel.setText("刷新");
                            btn_cancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    computePrice(productCode, DateTools.timeLong2Str(planEnterTime, "yyyy-MM-dd HH:mm:ss")
                                            , DateTools.timeLong2Str(planOutTime, "yyyy-MM-dd HH:mm:ss"));
                                    cancelAlertDialog.dismiss();
                                }
                            });


                        } else {
                            // Any other return code only shows the server message.
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * 计算
     */
    private void countOrder(int yzType, int months, String activityCode) {
        // The flags are sent as 1 or 0; these locals shadow the boolean fields, which is why the
        // callback names them through OrderEnsureActivity.this.
        int isUseWelfare = this.isUseWelfare ? 1 : 0;
        int isUseWalletOverage = this.isUseWalletOverage ? 1 : 0;
        int memberId = SharePreferenceUtil.readInt(mContext, "MID");
        // Uses a plain Observer, so no progress dialog appears and onError is empty: a failed call
        // leaves every amount and view as it was.
        RetrofitClient.getInstance().mBaseApiService.countOrder(timeType, productCode
                , servicePrice, advanceAmount, memberId, isUseWelfare, isUseWalletOverage, preferentialAmount,
                yzType, months, activityCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<CountOrderResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<CountOrderResponse> countOrderResponseRetrofitBaseBean) {
                        // A null reply or body is ignored, keeping the previous figures.
                        if (countOrderResponseRetrofitBaseBean == null || countOrderResponseRetrofitBaseBean.getResponsebody() == null) {
                            return;
                        }
                        servicePrice = countOrderResponseRetrofitBaseBean.getResponsebody().getServicePrice();
                        // 福利优惠
                        if (OrderEnsureActivity.this.isUseWelfare && countOrderResponseRetrofitBaseBean.getResponsebody().getWelfareOrderAmount() > 0) {
                            // While welfare is on and the order can use some, the usable amount
                            // times 100 is shown with no decimals, so 0.37 shows as "37";
                            // otherwise the total welfare amount is shown unscaled.
                            binding.tvWelfareRemain.setText(String.format("%.0f", countOrderResponseRetrofitBaseBean.getResponsebody().getWelfareOrderAmount() * 100));
                            binding.tvWelfareRemainHint.setText("可使用:");
                        } else {
                            binding.tvWelfareRemain.setText(String.format("%.0f", countOrderResponseRetrofitBaseBean.getResponsebody().getWelfareAmount()));
                            binding.tvWelfareRemainHint.setText("总炫豆:");
                        }

                        // The balance row appears only when the wallet holds money; with the
                        // switch on it shows the usable part, otherwise the whole balance, both
                        // with two decimals.
                        if (countOrderResponseRetrofitBaseBean.getResponsebody().getWalletAmount() > 0) {
                            binding.rlOverage.setVisibility(View.VISIBLE);
                            if (OrderEnsureActivity.this.isUseWalletOverage) {
                                // 可用余额
                                if (countOrderResponseRetrofitBaseBean.getResponsebody().getWalletOrderAmount() > 0) {
                                    binding.tvOverageRemain.setText(String.format("%.2f", countOrderResponseRetrofitBaseBean.getResponsebody().getWalletOrderAmount()));
                                    binding.tvOverageRemainHint.setText("可使用:");
                                } else {
                                    binding.tvOverageRemain.setText("0");
                                    binding.tvOverageRemainHint.setText("可使用:");
                                }

                            } else {
                                // 总余额
                                binding.tvOverageRemain.setText(String.format("%.2f", countOrderResponseRetrofitBaseBean.getResponsebody().getWalletAmount()));
                                binding.tvOverageRemainHint.setText("总金额:");
                            }
                        } else {
                            binding.rlOverage.setVisibility(View.GONE);
                        }

                        //记录福利钱包抵扣金额
                        welfareAmount = countOrderResponseRetrofitBaseBean.getResponsebody().getWelfareOrderAmount();
                        //应收
                        receivableAmount = countOrderResponseRetrofitBaseBean.getResponsebody().getReceivableAmount();
                        //优惠券优惠
                        preferentialAmount = countOrderResponseRetrofitBaseBean.getResponsebody().getPreferentialAmount();

                        advanceAmount = countOrderResponseRetrofitBaseBean.getResponsebody().getAdvanceAmount();
                        binding.tvCpnContent.setText("¥ " + String.format("%.2f", preferentialAmount));
                        discountPrice = countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice();
                        // 服务费
                        if (timeType == 1) {
                            binding.tvServiceFeeHint.setVisibility(View.VISIBLE);
                            binding.tvServiceFeeAmount.setVisibility(View.VISIBLE);
                            binding.tvServiceFeeAmount.setText("¥ " + String.format("%.2f", servicePrice));
                        } else if (timeType == 2) {
                            binding.tvServiceFeeHint.setVisibility(View.GONE);
                            binding.tvServiceFeeAmount.setVisibility(View.GONE);
                        }
                        // 优惠券
                        if (preferentialAmount > 0) {
                            binding.tvCouponContent.setVisibility(View.VISIBLE);
                            binding.txtCouponName.setVisibility(View.VISIBLE);
                            binding.tvCouponContent.setText("- ¥ " + String.format("%.2f", preferentialAmount));
                        } else {
                            binding.tvCouponContent.setVisibility(View.GONE);
                            binding.txtCouponName.setVisibility(View.GONE);
                        }
                        // 折扣优惠
                        if (countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice() > 0) {
                            binding.tvDiscountHint.setVisibility(View.VISIBLE);
                            binding.tvDiscountAmount.setVisibility(View.VISIBLE);
                            binding.tvDiscountAmount.setText("- ¥ " + String.format("%.2f", countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice()));
                        } else {
                            binding.tvDiscountHint.setVisibility(View.GONE);
                            binding.tvDiscountAmount.setVisibility(View.GONE);
                        }

                        // 支付金额
                        binding.tvPayFee.setText(String.format("%.2f", receivableAmount));
                        // 应支付金额
                        if (isParkingFee == 1) {
                            binding.tvParkFeeContent.setText("¥ " + String.format("%.2f", advanceAmount + servicePrice) + "元");
                            binding.tvPrepaidParkingFeeHint.setVisibility(View.VISIBLE);
                            binding.tvPrepaidParkingFee.setVisibility(View.VISIBLE);
                            binding.tvPrepaidParkingFee.setText("¥ " + String.format("%.2f", advanceAmount));

                        } else {
                            binding.tvParkFeeContent.setText("¥ " + String.format("%.2f", advanceAmount + servicePrice) + "元");
                            binding.tvPrepaidParkingFeeHint.setVisibility(View.GONE);
                            binding.tvPrepaidParkingFee.setVisibility(View.GONE);
                        }
                        // 福利钱包抵扣
                        binding.tvWelfareFeeContent.setText("- ¥ " + String.format("%.2f", welfareAmount));
                        // The welfare line is hidden when nothing is deducted or the switch is
                        // off.
                        if (welfareAmount == 0 || !OrderEnsureActivity.this.isUseWelfare) {
                            binding.tvWelfareFeeContent.setVisibility(View.GONE);
                            binding.tvWelfareFeeName.setVisibility(View.GONE);
                        } else {
                            binding.tvWelfareFeeContent.setVisibility(View.VISIBLE);
                            binding.tvWelfareFeeName.setVisibility(View.VISIBLE);

                        }
                        // The wallet deduction line appears only when the server reports a
                        // positive walletOrderAmount.
                        walletAmount = countOrderResponseRetrofitBaseBean.getResponsebody().getWalletOrderAmount();
                        // 使用余额
                        if (countOrderResponseRetrofitBaseBean.getResponsebody().getWalletOrderAmount() > 0) {
                            binding.tvWalletBalanceName.setVisibility(View.VISIBLE);
                            binding.tvWalletBalanceContent.setVisibility(View.VISIBLE);
                            binding.tvWalletBalanceContent.setText("- ¥ " + String.format("%.2f", walletAmount));
                        } else {
                            binding.tvWalletBalanceName.setVisibility(View.GONE);
                            binding.tvWalletBalanceContent.setVisibility(View.GONE);
                        }
                        // Whenever discountPrice is 0 the rl_cuxiao row is hidden; otherwise it
                        // shows the raw float text.
                        if (countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice() == 0) {
                            tv_cuxiao.setVisibility(View.GONE);
                            tv_cuxiaos.setVisibility(View.GONE);
                        } else {
                            tv_cuxiao.setVisibility(View.GONE);
                            tv_cuxiaos.setText("" + countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice());
                            tv_cuxiaos.setVisibility(View.GONE);
                        }
                        if (countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice() == 0) {
                            rl_cuxiao.setVisibility(View.GONE);
                        } else {
                            rl_cuxiao.setVisibility(View.VISIBLE);
                            tv_cpn_content1.setText("" + countOrderResponseRetrofitBaseBean.getResponsebody().getDiscountPrice());
                        }
                    }
                });
    }

    /**
     * 注册微信
     */
    private void registerWechatApp() {
        // The static API object is built on the application context from BaseApplication, so it
        // does not keep this activity alive.
        mWXAPI = WXAPIFactory.createWXAPI(BaseApplication.sContext, "YOUR_WECHAT_APP_ID");
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 支付
     */
    private void pay(SaveOrderDataBean saveOrderDataBean) {
        // A missing payment map does nothing, leaving the user on this screen with the order code
        // already stored.
        if (saveOrderDataBean == null) {
            return;
        }
        switch (paymentMethod) {
            case PAY_ALI:
                payAli(saveOrderDataBean);
                break;
            case PAY_WECHAT:
                payWechat(saveOrderDataBean);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void payAli(final SaveOrderDataBean saveOrderDataBean) {
        // payV2 blocks until Alipay finishes, so it runs on its own thread; the second argument
        // asks Alipay to show its loading view, and the result map reaches mHandler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(saveOrderDataBean.getAlipay(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void payWechat(SaveOrderDataBean saveOrderDataBean) {
        if (saveOrderDataBean == null) {
            return;
        }
        // The request fields are copied from the server's payment map; sendReq returns at once and
        // the outcome arrives later in onMoonEvent.
        PayReq payReq = new PayReq();
        payReq.appId = saveOrderDataBean.getAppid();
        payReq.partnerId = saveOrderDataBean.getPartnerid();
        payReq.prepayId = saveOrderDataBean.getPrepayid();
        payReq.packageValue = saveOrderDataBean.getmPackage();
        payReq.nonceStr = saveOrderDataBean.getNoncestr();
        payReq.timeStamp = saveOrderDataBean.getTimestamp();
        payReq.sign = saveOrderDataBean.getSign();
        mWXAPI.sendReq(payReq);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付结果
                case 1: {
                    // resultStatus "9000" opens the result page with payment method 1 and closes
                    // this screen; any other status shows "支付失败" and opens KaPianBnaLiJiLuActivity
                    // with the same arguments for every timeType.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PaySuccessfulActivity.actionStartjieguo(mContext, orderCode, productCode, parkCode, timeType, 1, plateNumber);

                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        // 临时停车
                        if (timeType == 1) {
                            KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, parkCode, 3, plateNumber, 2);
                        } else if (timeType == 2) {
                            KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, parkCode, 3, plateNumber, 2);
                        } else {
                            KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, parkCode, 3, plateNumber, 2);
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Authorisation counts as successful only when resultStatus is "9000" and
                    // resultCode is "200"; both outcomes show the authCode in a toast.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 自定义对话框
     */
    private void showCustomizeDialogs() {

        //AlertDialog的内容
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Builds a non-cancelable dialog showing receivableAmount as plain float text, so 25
        // appears as "25.0", with buttons to the order detail page or LancherActivity, each
        // closing this screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_completed, null);
        TextView dpc_tv = (TextView) view.findViewById(R.id.dpc_tv);
        dpc_tv.setText("" + receivableAmount);
        Button btn_showList = (Button) view.findViewById(R.id.btn_showList);
        btn_showList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailPageActivity.actionStart(mContext, orderCode, 1, 0);
                finish();
            }
        });
        Button btn_backMain = (Button) view.findViewById(R.id.btn_backMain);
        btn_backMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentActivity(LancherActivity.class);
                finish();
            }
        });
        builder.setView(view);
        builder.setCancelable(false);  //点击对话框以外的区域是否让对话框消失
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android calls this before onResume, so the fields set here are in place when onResume
        // checks isFromCarListResult.
        super.onActivityResult(requestCode, resultCode, data);
        // 优惠券选择结果
        if (requestCode == MyCouponActivity.REQUEST_SELECT_COUPON_CODE && resultCode == RESULT_OK) {
            // The coupon's reduction (0 when absent) and number replace the current coupon, and
            // countOrder recomputes the split with it.
            preferentialAmount = data.getFloatExtra("reductMoney", 0);
            couponNo = data.getStringExtra("selectCouponNo");
            binding.tvCpnContent.setText("¥ " + preferentialAmount);
            countOrder(yzType, months, activityCode);
        }
        // 车牌选择结果
        if (requestCode == CarListActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // The picked plate fills both plate texts, and the flag stops onResume from restoring
            // the saved default plate.
            plateNumber = data.getStringExtra("plateNum");
            binding.tvCatNumContent.setText(plateNumber);
            tv_select_parkingtime.setText(plateNumber);
            isFromCarListResult = true;
        }
    }

    /**
     * 微信支付结果
     *
     * @param resp
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp resp) {
        Logger.show("paylog", "wxpay event order ensure");
        // Only WeChat pay responses are handled and then removed from the sticky store; success
        // opens the result page with method 2, failure opens KaPianBnaLiJiLuActivity with 1 for
        // temporary parking or 2 for monthly rent.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Logger.show("paylog", "wxpay event wxpay");
                    PaySuccessfulActivity.actionStartjieguo(mContext, orderCode, productCode, parkCode, timeType, 2, plateNumber);
                    EventBus.getDefault().removeStickyEvent(resp);
                    finish();
                    break;
                default:
                    showToast("支付失败！");
                    EventBus.getDefault().removeStickyEvent(resp);
                    if (timeType == 1) {
                        KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, parkCode, 3, plateNumber, 1);
                    } else if (timeType == 2) {
                        KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, parkCode, 3, plateNumber, 2);
                    }

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onStop, so a WeChat result posted while another screen
        // is on top is still delivered to this one.
        EventBus.getDefault().unregister(this);
    }
}
