/*
 * Shows the member's parking coupons and lets them claim new ones. It runs in two modes, picked by
 * the "type" extra. In list mode it fetches every coupon grouped as unused, used and expired,
 * caches the response, and redraws from that cache when a tab is tapped. In order-select mode it
 * fetches only the coupons usable for the given amount, time type and park, and returns the tapped
 * coupon to the caller as an activity result. In both modes an overlay takes a coupon code, typed
 * or scanned, sends it to the server, shows the outcome, and reloads the list when the user
 * confirms.
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvador.parking.R;
import com.norvador.parking.adapter.CouponAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.CouponBean;
import com.norvador.parking.dataModel.GetCouponsResponse;
import com.norvador.parking.dataModel.GetCouponsTotal;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.TJQbean;
import com.norvador.parking.dataModel.YHQinfoBean;
import com.norvador.parking.databinding.ActivityMyCouponBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener for the three tabs and for every button in the add-coupon
 * overlay; onClick dispatches on view id.
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

    //从“优惠券”跳转过来
    private static final int FROMTYPE_COUPON_LIST = 11;
    //从“去结算页面”优惠券Lay跳转过来
    private static final int FROMTYPE_COUPON_ORDER_SELECT = 12;
    //从 绑定园套餐页面 跳转过来
    public static final int FROMTYPE_COUPON_BDT = FROMTYPE_COUPON_LIST +1 - FROMTYPE_COUPON_LIST;

    //从“去结算页面”优惠券Lay跳转过来
    public static final int REQUEST_SELECT_COUPON_CODE = 101;
    //未使用
    public static final int TYPE_UNUSE = 0;
    //已使用
    public static final int TYPE_USED = 1;
    //已过期
    public static final int TYPE_EXPIRED = 2;

    private ActivityMyCouponBinding binding;
    private Context mContext;
    private ListView lv_coupon;
    private GetCouponsResponse getCouponsResponse;
    /**
     * This list backs the adapter and is shared with it by reference, so it is always cleared and
     * refilled in place and then followed by notifyDataSetChanged, never replaced with a new list.
     */
    private ArrayList<CouponBean> currentCouponList = new ArrayList<>();
    private CouponAdapter mAdapter;
    //选择状态，默认是“未使用”
    private int selectedType = TYPE_UNUSE;
    //来源
    private int fromType = FROMTYPE_COUPON_LIST;
    //选定的优惠券的位置
    private int selectedCoupon = 0;
    //订单金额
    private float orderAmt;
    /**
     * Stays 0 unless the "orderTimeType" extra is given; it is sent with both the consultation
     * request and the AddCoupon request.
     */
    private int orderTimeType = 0;
    /**
     * This initializer is always overwritten in onCreate. It becomes 1 when started through
     * actionStart1, since FROMTYPE_COUPON_BDT is 11 + 1 - 11 = 1, and 2 otherwise; the value is
     * sent only as an argument of the AddCoupon request.
     */
    private int bingdingType = TYPE_UNUSE + 1;
    private String parkCode;
    /**
     * Set only by a list row click; the title back button returns these as they are, so backing
     * out before picking returns 0 and null.
     */
    private float mReductMoney;
    private String selectCouponNo;
    private Intent intent;
    private RelativeLayout rl_addQ;
    private EditText et_addQ;
    private TextView tv_addQ;
    private ImageView iv_addQ_x;
    private ImageView iv_addQ_sm;
    private TextView iv_addQ_QR;
    private TextView tv_title;
    private RelativeLayout rl_TJ;
    private TextView tv_TS;
    private RelativeLayout rl_YHQ;
    private LinearLayout ll_YHQts;
    /**
     * The initial true is reset to false by showAddQ inside initView before any click can reach
     * onClick.
     */
    private boolean resultShowing=true;
    private TextView tv_YHQs;
    private TextView tv_YHQk;
    private TextView tv_YHQt;
    private TextView tv_YHQsj;
    private TextView tv_YHQky;
    /**
     * Replaced by the data of each AddCoupon response before showAddQcg reads it; it starts as an
     * empty bean.
     */
    private YHQinfoBean yhQinfoBean=new YHQinfoBean();
    private TextView tv_YHQsy;

    /**
     * 我的优惠券主页调转
     * @param context
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("type", FROMTYPE_COUPON_LIST);
        context.startActivity(intent);
    }


    /**
     * 结算页面的优惠券列表跳转
     * @param context
     * @param orderAmt 金额，就是价钱（去结算页面点击优惠券Lay的跳转）
     * @param timeType 时段
     * @param parkCode 停车场
     */
    public static void actionStartForResult(Activity context, float orderAmt, int timeType, String parkCode) {
        // The caller gets the result in its onActivityResult with request code 101, carrying
        // "reductMoney" as a float and "selectCouponNo".
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("type", FROMTYPE_COUPON_ORDER_SELECT);
        intent.putExtra("orderAmt", orderAmt);
        intent.putExtra("orderTimeType", timeType);
        intent.putExtra("parkCode", parkCode);
        context.startActivityForResult(intent, REQUEST_SELECT_COUPON_CODE);
    }

    /**
     * 绑定园套餐优惠券跳转
     * @param context
     */
    public static void actionStart1(Context context) {
        // Sends type 11, so the screen runs in list mode; "bdt" only changes the binding type used
        // when claiming a coupon.
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("bdt", FROMTYPE_COUPON_BDT);
        intent.putExtra("type", FROMTYPE_COUPON_LIST);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content view must be set through the binding before initView runs its findViewById
        // lookups.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);
        intent=getIntent();
        // Without a "bdt" extra this defaults to TYPE_USED + 1 = 2.
        bingdingType= getIntent().getIntExtra("bdt", TYPE_USED + 1);
        // The default 13 matches neither mode constant, and initView and initData branch only on
        // 11 and 12.
        fromType = getIntent().getIntExtra("type", 13);
        orderAmt = getIntent().getFloatExtra("orderAmt", 0);
        // Passing the field as the default keeps its 0 when the extra is absent.
        orderTimeType = getIntent().getIntExtra("orderTimeType", orderTimeType);

        parkCode = getIntent().getStringExtra("parkCode");

        // The extras must be read first, because initView branches on fromType to build the
        // adapter and title. initData comes after, because its responses fill mAdapter.
        initView();
        // 2. 初始化数据
        initData();
    }

    private void initView() {
        rl_addQ = findViewById(R.id.rl_addQ);
        rl_addQ.setOnClickListener(this);

        tv_addQ = findViewById(R.id.tv_addQ);
        tv_addQ.setOnClickListener(this);
        iv_addQ_x = findViewById(R.id.iv_addQ_x);
        iv_addQ_x.setOnClickListener(this);
        iv_addQ_sm = findViewById(R.id.iv_addQ_sm);
        iv_addQ_sm.setOnClickListener(this);
        iv_addQ_QR = findViewById(R.id.iv_addQ_QR);
        iv_addQ_QR.setOnClickListener(this);
        et_addQ = findViewById(R.id.et_addQ);

        // The title is looked up inside the rl_addQ overlay, not in the whole window.
        tv_title = rl_addQ.findViewById(R.id.tv_title);
        rl_TJ = findViewById(R.id.rl_TJ);
        tv_TS = findViewById(R.id.tv_TS);
        rl_YHQ = findViewById(R.id.rl_YHQ);
        ll_YHQts = findViewById(R.id.ll_YHQts);
         tv_YHQs = findViewById(R.id.tv_YHQs);
         tv_YHQk = findViewById(R.id.tv_YHQk);
         tv_YHQt = findViewById(R.id.tv_YHQt);
         tv_YHQsj = findViewById(R.id.tv_YHQsj);
         tv_YHQky = findViewById(R.id.tv_YHQky);
        tv_YHQsy = findViewById(R.id.tv_YHQsy);
        // Puts the dialog into input state and sets resultShowing to false, so the first button press
        // submits.
        showAddQ();
        lv_coupon = findViewById(R.id.lv_coupon);

        if (fromType == FROMTYPE_COUPON_LIST) {

            //从“优惠券”跳转过来
            binding.llSelectCouponType.setVisibility(View.VISIBLE);
            // List mode shows the tab row and attaches no item click listener, so rows only
            // display; tab taps switch content through setCouponStatus and showCurrentCouponList.
            mAdapter = new CouponAdapter(currentCouponList, false,  "wsy");
            new TitleBuilder(this).setTitleText("优惠券").setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCouponActivity.this.finish();
                }
            });
        } else if (fromType == FROMTYPE_COUPON_ORDER_SELECT) {

            //从“去结算页面”优惠券Lay跳转过来
            binding.llSelectCouponType.setVisibility(View.GONE);
            // Order mode hides the tabs, because the consultation response is one flat list with
            // no used or expired groups.
            mAdapter = new CouponAdapter(currentCouponList, true,  "wsy");
            //item点击
            lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes currentCouponList directly, which is valid because that
                    // same list backs the adapter.
                    mAdapter.setSelectPosition(i);
                    mAdapter.notifyDataSetChanged();

                    //传入订单付款界面的优惠券金额
                    mReductMoney = currentCouponList.get(i).getDeductMoney();
                    selectCouponNo = currentCouponList.get(i).getCouponNo();

                    Intent intent = new Intent();
                    intent.putExtra("reductMoney", mReductMoney);
                    intent.putExtra("selectCouponNo", selectCouponNo);
                    // One tap both selects and confirms: the result is set and the screen closes
                    // at once.
                    MyCouponActivity.this.setResult(RESULT_OK, intent);
                    MyCouponActivity.this.finish();

                }
            });

            new TitleBuilder(this).setTitleText("优惠券").setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fromType == FROMTYPE_COUPON_LIST) {
                        MyCouponActivity.this.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("reductMoney", mReductMoney);
                        intent.putExtra("selectCouponNo", selectCouponNo);

                        MyCouponActivity.this.setResult(RESULT_OK, intent);
                        MyCouponActivity.this.finish();
                    }
                }
            }).setRightText("不使用优惠券").setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining returns a deduction of 0 plus empty strings under keys other than
                    // "selectCouponNo", so no coupon number is sent back.
                    Intent intent = new Intent();
                    intent.putExtra("reductMoney", 0);
                    intent.putExtra("selectCouponId", "");
                    intent.putExtra("campId", "");
                    intent.putExtra("equityId", "");
                    MyCouponActivity.this.setResult(RESULT_OK, intent);
                    MyCouponActivity.this.finish();
                }
            });
        }
        // The adapter is attached after either branch builds it; the tab listeners are wired in
        // both modes even though the tabs are hidden in order mode.
        lv_coupon.setAdapter(mAdapter);
        binding.tvExpiredCoupon.setOnClickListener(this);
        binding.tvUnuseCoupon.setOnClickListener(this);
        binding.tvUsedCoupon.setOnClickListener(this);
    }


    /**
     * Also called when the user acknowledges an add-coupon result, so the current mode's list and
     * counts are fetched again.
     */
    private void initData() {
        if (fromType == FROMTYPE_COUPON_LIST) {
            getCouponList();
        }else if (fromType == FROMTYPE_COUPON_ORDER_SELECT) {

            getCanUseCoupon();
        }
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponList() {
        // The member id comes from SharedPreferences under the key "MID".
        final int memberId = SharePreferenceUtil.readInt(mContext, "MID");

        RetrofitClient.getInstance().mBaseApiService
                .getCoupons(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetCouponsResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetCouponsResponse> getCouponsResponseBean) {
                        super.onNext(getCouponsResponseBean);
                        if (getCouponsResponseBean != null && getCouponsResponseBean.getResponsebody() != null) {
                            // The response is cached here; later tab switches render from this
                            // cache without a new request.
                            getCouponsResponse = getCouponsResponseBean.getResponsebody();

                            // A missing wsy or ygq group is counted as 0. The used tab shows no
                            // count.
                            binding.tvUnuseCoupon.setText("未使用(" + (getCouponsResponse.getWsy() == null ? 0 : getCouponsResponse.getWsy().getList().size()) + ")");
                            // The tab labels count list sizes, while showCurrentCouponList decides
                            // emptiness from getTotal.
                            binding.tvExpiredCoupon.setText("已过期(" + (getCouponsResponse.getYgq() == null ? 0 : getCouponsResponse.getYgq().getList().size()) + ")");
                            binding.tvUsedCoupon.setText("已使用");

                            // Renders whichever tab selectedType points at, so a reload after
                            // claiming a coupon keeps the current tab.
                            showCurrentCouponList();
                        }
                    }
                });

    }


    /**
     * 获取可使用的优惠券列表
     */
    private void getCanUseCoupon() {
        int memberId = SharePreferenceUtil.readInt(mContext, "MID");

        RetrofitClient.getInstance().mBaseApiService
                .consultation(orderAmt,orderTimeType,parkCode,memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetCouponsTotal>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetCouponsTotal> getCouponsResponseBean) {
                        super.onNext(getCouponsResponseBean);
                        // A null response returns without touching any view.
                        if (getCouponsResponseBean == null) {
                            return;
                        }

                        // Only a non-null body with a non-zero total replaces the list. Otherwise
                        // the empty view is shown, and any earlier items stay in currentCouponList
                        // behind the hidden ListView.
                        if (getCouponsResponseBean.getResponsebody() !=null && getCouponsResponseBean.getResponsebody().getTotal() != 0) {
                            binding.rlNoCoupon.setVisibility(View.GONE);
                            binding.lvCoupon.setVisibility(View.VISIBLE);

                            currentCouponList.clear();
                            currentCouponList.addAll(getCouponsResponseBean.getResponsebody().getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            binding.rlNoCoupon.setVisibility(View.VISIBLE);
                            binding.lvCoupon.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 更新显示界面
     */
    private void showCurrentCouponList() {
        // Each case clears the list, passes the adapter its status key, then shows the empty view
        // when the cache, the group or its total is missing or zero, and otherwise copies that
        // group in. For example, selectedType 2 loads the "ygq" group.
        switch (selectedType) {
            case TYPE_UNUSE:
                currentCouponList.clear();
                mAdapter.setCouponStatus("wsy");

                if (getCouponsResponse == null || getCouponsResponse.getWsy() == null || getCouponsResponse.getWsy().getTotal() == 0) {
                    binding.rlNoCoupon.setVisibility(View.VISIBLE);
                    binding.lvCoupon.setVisibility(View.GONE);
                } else {
                    binding.rlNoCoupon.setVisibility(View.GONE);
                    binding.lvCoupon.setVisibility(View.VISIBLE);

                    currentCouponList.addAll(getCouponsResponse.getWsy().getList());
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case TYPE_USED:
                currentCouponList.clear();
                mAdapter.setCouponStatus("ysy");

                if (getCouponsResponse == null || getCouponsResponse.getYsy() == null || getCouponsResponse.getYsy().getTotal() == 0) {
                    binding.rlNoCoupon.setVisibility(View.VISIBLE);
                    binding.lvCoupon.setVisibility(View.GONE);
                } else {
                    binding.rlNoCoupon.setVisibility(View.GONE);
                    binding.lvCoupon.setVisibility(View.VISIBLE);

                    currentCouponList.addAll(getCouponsResponse.getYsy().getList());
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case TYPE_EXPIRED:
                currentCouponList.clear();
                mAdapter.setCouponStatus("ygq");

                if (getCouponsResponse == null || getCouponsResponse.getYgq() == null || getCouponsResponse.getYgq().getTotal() == 0) {
                    binding.rlNoCoupon.setVisibility(View.VISIBLE);
                    binding.lvCoupon.setVisibility(View.GONE);
                } else {
                    binding.rlNoCoupon.setVisibility(View.GONE);
                    binding.lvCoupon.setVisibility(View.VISIBLE);

                    currentCouponList.addAll(getCouponsResponse.getYgq().getList());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 更新选择的优惠券类型
     */
    private void choseCurrentCouponType() {
        // The selected tab turns green (#2bb784) and the other two grey (#999999); the switch
        // cases must match the TYPE constants that showCurrentCouponList uses.
        switch (selectedType) {

            case TYPE_UNUSE:
                //未使用
                binding.tvUsedCoupon.setTextColor(Color.parseColor("#999999"));
                binding.tvExpiredCoupon.setTextColor(Color.parseColor("#999999"));
                binding.tvUnuseCoupon.setTextColor(Color.parseColor("#2bb784"));

                break;
            case TYPE_USED:
                //已使用
                binding.tvUsedCoupon.setTextColor(Color.parseColor("#2bb784"));
                binding.tvExpiredCoupon.setTextColor(Color.parseColor("#999999"));
                binding.tvUnuseCoupon.setTextColor(Color.parseColor("#999999"));

                break;
            case TYPE_EXPIRED:
                //已过期
                binding.tvUsedCoupon.setTextColor(Color.parseColor("#999999"));
                binding.tvExpiredCoupon.setTextColor(Color.parseColor("#2bb784"));
                binding.tvUnuseCoupon.setTextColor(Color.parseColor("#999999"));

                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab case returns early when its type is already selected, so a second tap does
            // not redraw the list.
            case R.id.tv_unuse_coupon:
                //未使用
                if (selectedType == TYPE_UNUSE)
                    break;

                selectedType = TYPE_UNUSE;
                //更新选择的优惠券类型
                choseCurrentCouponType();

                //显示未使用的优惠券列表
                showCurrentCouponList();

                break;
            case R.id.tv_used_coupon:
                //已使用
                if (selectedType == TYPE_USED)
                    break;

                selectedType = TYPE_USED;
                choseCurrentCouponType();

                //显示已使用的优惠券列表
                showCurrentCouponList();

                break;
            case R.id.tv_expired_coupon:
                //已过期
                if (selectedType == TYPE_EXPIRED)
                    break;

                selectedType = TYPE_EXPIRED;
                choseCurrentCouponType();

                //显示已过期的优惠券列表
                showCurrentCouponList();

                break;

            // Clearing the text and calling showAddQ resets the overlay to its input state before
            // it is shown, so an earlier result is not shown again.
            case R.id.tv_addQ:
                et_addQ.setText("");
                showAddQ();
                rl_addQ.setVisibility(View.VISIBLE);
                break;
            // Only hides the overlay; the next tap on tv_addQ resets it.
            case R.id.iv_addQ_x:
                rl_addQ.setVisibility(View.GONE);
                break;
            case R.id.iv_addQ_sm:
                // The scanner's result comes back through onActivityResult, which fills the code
                // field and submits it.
                new IntentIntegrator(MyCouponActivity.this)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setPrompt("将二维码/条码放入框内，即可自动扫描")
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan(); // 初始化扫描
                break;
            case R.id.iv_addQ_QR:
                // resultShowing tracks the dialog state. When it is false, the input form is showing and the
                // button submits the code. When it is true, a result is showing and the button
                // closes the dialog and reloads.
                if (resultShowing) {
                    rl_addQ.setVisibility(View.GONE);
                    // After a result, confirming closes the overlay and refetches, so a newly
                    // claimed coupon appears.
                    initData();
                }else {
                    AddYHQ();
                }
                break;
        }

    }

    /**
     * Input state: the title and input row are shown, the message and coupon card are hidden, and
     * the button reads "确认".
     */
    private void showAddQ() {
        tv_title.setText("领取优惠券");
        tv_title.setVisibility(View.VISIBLE);
        rl_TJ.setVisibility(View.VISIBLE);
        tv_TS.setVisibility(View.GONE);
        rl_YHQ.setVisibility(View.GONE);
        iv_addQ_QR.setText("确认");
        resultShowing = false;
    }
    /**
     * Message state: the title and input row are hidden and the server message is shown. The
     * coupon card and the button text are left as they were.
     */
    private void showAddQx(String string){
        tv_title.setVisibility(View.GONE);
        rl_TJ.setVisibility(View.GONE);
        tv_TS.setText(string);
        tv_TS.setVisibility(View.VISIBLE);
        resultShowing = true;
    }
    /**
     * i is 1 for response code "200", which hides ll_YHQts, and 2 for "40020", which shows it; the
     * rest of the card is filled from yhQinfoBean.
     */
    private void showAddQcg(int i){
        tv_title.setText("恭喜您获得优惠券一张");
        tv_title.setVisibility(View.VISIBLE);
        rl_TJ.setVisibility(View.GONE);
        tv_TS.setVisibility(View.GONE);
        rl_YHQ.setVisibility(View.VISIBLE);
        if (i == 1){
            ll_YHQts.setVisibility(View.GONE);
        }else {
            ll_YHQts.setVisibility(View.VISIBLE);
        }
        iv_addQ_QR.setText("好的");
        // The int cast drops the fraction, so a deduction of 5.9 shows as "5".
        tv_YHQs.setText(""+(int)yhQinfoBean.getDeductMoney());
        // The pattern "#####0" prints a whole number, rounding the value, so 99.6 shows as
        // "满100元可用".
        tv_YHQk.setText("满"+new DecimalFormat("#####0").format(yhQinfoBean.getMeetPrice())+"元可用");
        tv_YHQt.setText(yhQinfoBean.getTitle());
        // The validity range is printed as two yyyy-MM-dd dates joined by "  -  ".
        tv_YHQsj.setText(DateTools.timeLong2Str(yhQinfoBean.getValidStartTimeStamp(),"yyyy-MM-dd")+"  -  "+
                DateTools.timeLong2Str(yhQinfoBean.getValidEndTimeStamp(),"yyyy-MM-dd"));
        // 以逗号拼接
        StringBuilder sb=new StringBuilder();
        // Product type names are joined with commas, so ["A","B"] gives "A,B", and an empty list
        // hides tv_YHQky. The loop calls size(), so this path expects the list to be non-null.
        for (int j=0;j<yhQinfoBean.getOrderProductTypeName().size();j++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(yhQinfoBean.getOrderProductTypeName().get(j));
        }
        if (("" + sb).equals("")){
            tv_YHQky.setVisibility(View.GONE);
        }else {
            tv_YHQky.setVisibility(View.VISIBLE);
            tv_YHQky.setText("此优惠券可在" + sb + "中使用");
        }
        // The string comparison catches a null list before size() is called. A null or empty list
        // shows the all-parks text, and otherwise the park codes are joined with commas.
        if (("" + yhQinfoBean.getOrderParkCode()).equals("null") || yhQinfoBean.getOrderParkCode().size()==0||yhQinfoBean.getOrderParkCode()==null){
            tv_YHQsy.setText("适用停车场：所有车场");
            tv_YHQsy.setVisibility(View.VISIBLE);
        }else {
            sb = new StringBuilder();
            for (String code: yhQinfoBean.getOrderParkCode()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(code);
            }
            tv_YHQsy.setText("适用停车场：" + sb.toString());
            tv_YHQsy.setVisibility(View.VISIBLE);

        }
        // With this set, the next button press closes the overlay and reloads instead of
        // submitting.
        resultShowing = true;
    }

    private void AddYHQ(){
        AddCoupon();
    }

    /**
     * Empty input only shows a toast and sends nothing, so the overlay stays in its input state.
     */
    private void AddCoupon() {
       final int memberId = SharePreferenceUtil.readInt(mContext, "MID");
        if (et_addQ.getText().toString().equals("")){
            ToastUtil.showToast(mContext, "请输入优惠券编号");
            return;
        }
        // The member id and the code are sent as strings. The binding type, time type, park code
        // and amount come from the launch extras.
        RetrofitClient.getInstance().mBaseApiService
                .AddCoupon(""+memberId,""+et_addQ.getText(),bingdingType,orderTimeType,parkCode,orderAmt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<TJQbean<YHQinfoBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(TJQbean<YHQinfoBean> yhQinfoBeanRetrofitBaseBean) {
                        // The data is stored in the field before branching, because showAddQcg
                        // reads yhQinfoBean rather than taking it as an argument.
                        String msg=yhQinfoBeanRetrofitBaseBean.getMsg();
                        YHQinfoBean b = yhQinfoBeanRetrofitBaseBean.getData();
                        yhQinfoBean=b;
                       // Codes are compared as strings: "200" and "40020" show the coupon card,
                       // and every other code shows the server message. getCode() must be non-null
                       // here.
                       if (yhQinfoBeanRetrofitBaseBean.getCode().equals("200")){
                           showAddQcg(1);
                       }else if (yhQinfoBeanRetrofitBaseBean.getCode().equals("40020")){
                           showAddQcg(2);
                       }else if (yhQinfoBeanRetrofitBaseBean.getCode().equals("4002")){
                           showAddQx(yhQinfoBeanRetrofitBaseBean.getMsg());
                       }else{
                           showAddQx(yhQinfoBeanRetrofitBaseBean.getMsg());
                       }
                       // Every outcome ends with resultShowing true, so the next button press closes the
                       // dialog.
                       resultShowing=true;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A non-OK result, such as a cancelled scan, returns before parsing and before super is
        // called.
        if(resultCode!=RESULT_OK)return;
        // parseActivityResult gives null for a request that is not the scanner's, and that case is
        // handed to super.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() == null) {
                Toast.makeText(this, "内容为空", Toast.LENGTH_LONG).show();
            } else {
                // ScanResult 为获取到的字符串，这里把扫描的二维码放到编辑框里了
                et_addQ.setText(scanResult.getContents());
                // Scanned content is submitted at once, without a press on the confirm button and
                // whatever resultShowing holds.
                AddCoupon();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
