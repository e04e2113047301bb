/*
 * Builds the screen where a user posts a parking request for a given location and sends it to the
 * server. Option lists for arrival time, cost, walking distance and markup are fetched in parallel
 * and shown as rows of tappable chips. Each row keeps its chosen chip index in a field, and index
 * 0 is the blank or default entry where one is added. Choosing an arrival or markup chip asks the
 * server for a new price quote, which fills the deposit, the price labels and the reward section.
 * A walking route from each nearby product to the user is calculated asynchronously, and its
 * length is cached by product code. Submitting gathers the selections, mode, plate, cached
 * distances and deposit into one request, then opens the next screen with the returned order code.
 */
package com.norvador.parking.activity.fadan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.norvador.parking.R;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.GetProductResponse;
import com.norvador.parking.dataModel.InitialOrderRequest;
import com.norvador.parking.dataModel.InitialOrderResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SendOrderResponse;
import com.norvador.parking.databinding.ActivityFadanIndexBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.TingChePickTimeCallback;
import com.norvador.parking.view.TingChePickTimeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs on the main thread: each network response is observed on the main scheduler and read from
 * fields, so no locking is used.
 */
public class FadanIndexActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ActivityFadanIndexBinding binding;
    //发单预计到达时间
    private List<String> arrivalTime = new ArrayList<>();
    /**
     * Option lists as strings, each shown by one chip row. Except for walkRange, each list starts
     * with a blank entry, so a chip index of 0 means "no choice".
     */
    private List<String> feeRange = new ArrayList<>();
    private List<String> walkRange = new ArrayList<>();
    private List<String> tingcheTimeRange = new ArrayList<>();
    private List<String> jiajiaRange = new ArrayList<>();

    /**
     * Nearby products from the last getProduct response; jisuanWalkRange and submitData iterate
     * this list.
     */
    private List<GetProductResponse> products = new ArrayList<>();

    /**
     * Read from the intent extras in initView, with 0 when an extra is absent. They are used as
     * the route destination, the getProduct location key and the submit coordinates.
     */
    private double currentLatitude;
    private double currentLongitude;
    private String addressName;
    private RouteSearch routeSearch;
    /**
     * Selected chip index per row, set only by setChoseSelect. submitData and calculationOrderInfo
     * convert these indices back to values through the matching list.
     */
    private int selArrivalIndex = 0;
    private int selFeeRange = 0;
    private int selWalkRange = 0;
    private int selTingcheTimeRange = 0;
    private int selJiajiaRange = 0;
    private String carNumber;//选中的车辆
    /**
     * Replaced by the earnest value of every quote response and sent as the service amount on
     * submit; it stays 0 if no quote has arrived.
     */
    private double serviceAmount = 0;//定金
    /**
     * Minutes picked in the time dialog. It is 0 when nothing was picked, and a tingche chip tap
     * sets it back to 0.
     */
    private int selTingcheTime =0;//停车时长


    /**
     * The context must be an Activity, because it is cast to start the screen for a result with
     * request code 2. The coordinates and name travel as intent extras that initView reads back.
     */
    public static void actionStart(Context mContext,String addressName,double currentLongitude,double currentLatitude){
        Intent intent = new Intent(mContext,FadanIndexActivity.class);
        intent.putExtra("currentLatitude",currentLatitude);
        intent.putExtra("currentLongitude",currentLongitude);
        intent.putExtra("addressName",addressName);
        ((Activity)mContext).startActivityForResult(intent,2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fadan_index);
        // initView must run first: it reads the coordinates used by getProduct, creates
        // routeSearch for jisuanWalkRange and looks up the reward views that quote responses write
        // to.
        initView();
        initData();
        // This first quote uses the defaults: markup 0 and a 30-minute arrival. Once the arrival
        // and markup lists arrive, setChoseRange selects chip 0 and a new quote is requested for
        // each of them.
        calculationOrderInfo();
    }

    //计算订单信息
    private void calculationOrderInfo() {
        // The auth token is the stored member id and token joined by an underscore, for example
        // 12_abc. The same format is built in initData and submitData.
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        int priceMarkup = 0;
        // Index 0 is the blank entry, so the markup stays 0. For a list of "", "5", "10" and index
        // 2, the value is parseInt("10") = 10. A non-numeric entry would throw
        // NumberFormatException.
        if(selJiajiaRange!=0){
            priceMarkup = Integer.parseInt(jiajiaRange.get(selJiajiaRange));
        }
        int arrivalQTimeInterval = 30;
        if(selArrivalIndex!=0){
            arrivalQTimeInterval = Integer.parseInt(arrivalTime.get(selArrivalIndex));
        }
        // This runs again whenever the arrival or markup chip changes. A response fills
        // carNumber only while no plate is chosen, so a plate picked from the car list stays.
        RetrofitClient.getInstance().mBaseApiService.sendOrder(token,priceMarkup,arrivalQTimeInterval)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<SendOrderResponse>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<SendOrderResponse> result) {
                        super.onNext(result);
                        // A null result or body leaves every label, the deposit and the reward
                        // state unchanged.
                        if(result!=null&&result.getResponsebody()!=null){
                            if(carNumber ==null||"".equals(carNumber)){
                                carNumber = result.getResponsebody().getPlateNumber();
                                binding.tvCarNumber.setText(carNumber);
                            }
                            serviceAmount = result.getResponsebody().getEarnest();
                            binding.tvYuyueMoney.setText(result.getResponsebody().getEarnest()+"元");
                            binding.tvJiajiaMoney.setText(result.getResponsebody().getPriceMarkup()+"元");
                            binding.tvYouhuiMoney.setText(result.getResponsebody().getPreferentialAmount()+"元");
                            binding.tvPayMoney.setText(result.getResponsebody().getMoney()+"元");
                            // The reward fields are stored before initFanXianView runs, because
                            // that method reads them rather than the response.
                            rewardMoney = result.getResponsebody().getRewardMoney();
                            reward = result.getResponsebody().isReward();
                            initFanXianView();
                        }
                    }
                });
    }

    /**
     * Reward-section views, looked up in initView with findViewById instead of through the
     * binding.
     */
    private LinearLayout ll_fanxianshuoming;
    private RelativeLayout rl_tishi;
    private Button btn_x;
    private Button btn_inow;
    private TextView tv_jianli;
    private TextView tv_jine;
    /**
     * Reward state from the latest quote, consumed by initFanXianView.
     */
    private String rewardMoney;
    private boolean reward;

    /**
     * Shows the reward section and its tip text only when the quote grants a reward. When it does
     * not, the section and label are hidden, and tv_jine keeps whatever text it had before.
     */
    private void initFanXianView() {
        if (reward) {
            ll_fanxianshuoming.setVisibility(View.VISIBLE);
            tv_jianli.setText("奖励¥"+rewardMoney+"，每天3次");
            tv_jianli.setVisibility(View.VISIBLE);
            tv_jine.setText("1.进场停车后，每笔订单奖励金额" + rewardMoney + "元");
        } else {
            ll_fanxianshuoming.setVisibility(View.GONE);
            tv_jianli.setVisibility(View.GONE);
        }
    }

    /**
     * The four requests run in parallel and can finish in any order. Each one fills only its own
     * list and row, so the order does not matter to the UI. The tingche row is built locally and
     * synchronously before any response arrives.
     */
    private void initData() {
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        //获取产品列表
        RetrofitClient.getInstance().mBaseApiService.getProduct(currentLongitude+"_"+currentLatitude,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<GetProductResponse>>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<GetProductResponse>> result) {
                        super.onNext(result);
                        if(result==null)return;
                        // The list is cleared and refilled instead of replaced, so the reference
                        // held in products stays the same for submitData.
                        products.clear();
                        products.addAll(result.getResponsebody());
                        // Route lengths arrive later through onWalkRouteSearched. A submit made
                        // before then sends 0 for each product without a cached distance.
                        jisuanWalkRange(products);
                    }
                });

        //获取预计到达时间
        RetrofitClient.getInstance().mBaseApiService.getArrivalTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<String>>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<String>> result) {
                        super.onNext(result);
                        if(result==null)return;
                        arrivalTime.clear();
                        // The blank entry at index 0 is the 30-minute default of the quote and submit.
                        arrivalTime.add("");
                        arrivalTime.addAll(result.getResponsebody());
                        setChoseRange(binding.llDaodaChangku, arrivalTime, "daoda");
                    }
                });
        //获取费用范围
        RetrofitClient.getInstance().mBaseApiService.getEndCostScope()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<String>>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<String>> result) {
                        super.onNext(result);
                        if(result==null)return;
                        feeRange.clear();
                        // Blank entry at index 0: submit treats it as an end cost of 1000 with a
                        // start of 0.
                        feeRange.add("");
                        feeRange.addAll(result.getResponsebody());
                        setChoseRange(binding.llFeeRange, feeRange, "feiyong");
                    }
                });
        //获取步行范围
        RetrofitClient.getInstance().mBaseApiService.getWalkDistance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<String>>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<String>> result) {
                        super.onNext(result);
                        if(result==null)return;
                        // The list is replaced with the server list and gets no blank entry, so
                        // chip 0 is the first server value. In custom mode, submit parses
                        // walkRange at the selected index directly.
                        walkRange = result.getResponsebody();
                        setChoseRange(binding.llBuxingJuli, walkRange, "buxing");
                    }
                });
        //获取加价范围
        RetrofitClient.getInstance().mBaseApiService.getPriceMarkup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<String>>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<String>> result) {
                        super.onNext(result);
                        if(result==null)return;
                        jiajiaRange.clear();
                        jiajiaRange.add("");
                        jiajiaRange.addAll(result.getResponsebody());
                        setChoseRange(binding.llJiajia, jiajiaRange, "jiajia");
                    }
                });
        // Local hour options. Submit multiplies the chosen value by 60, so index 2 ("2") gives 120
        // minutes, and index 0 leaves the plan time unset.
        tingcheTimeRange = new ArrayList<>();
        tingcheTimeRange.add("");
        tingcheTimeRange.add("1");
        tingcheTimeRange.add("2");
        setChoseRange(binding.llTingcheTime, tingcheTimeRange, "tingche");

    }

    /**
     * Starts one asynchronous walking-route query per product, from the product's position to the
     * user's position.
     */
    private void jisuanWalkRange(List<GetProductResponse> products) {
        for(GetProductResponse bean :products){
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(bean.getLatitude(),bean.getLongitude()),
                    new LatLonPoint(currentLatitude,currentLongitude));
            // The product code is carried in the plate-number slot of FromAndTo, so the callback
            // can read it back from the query and know which product the result belongs to.
            fromAndTo.setPlateNumber(bean.getProductCode());
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo,0);
            routeSearch.calculateWalkRouteAsyn(query);
        }

    }

    /**
     * Rebuilds the row from scratch, with one chip per value tagged with its index, then selects
     * index 0. For the daoda and jiajia keys, that selection also triggers a new quote.
     */
    private void setChoseRange(final LinearLayout container, List<String> rangeValue, final String key) {
        container.removeAllViews();
        for (int i = 0; i < rangeValue.size(); i++) {
            String text = rangeValue.get(i);
            // A blank value gets the markup-specific label for jiajia and a generic label
            // otherwise. Other values get a unit suffix by key, for example "500" in the buxing
            // row becomes "500m内".
            if("".equals(rangeValue.get(i)) && "jiajia".equals(key)){
                text = "不加价";
            }else if("".equals(rangeValue.get(i))){
                text = "不限";
            }else if("daoda".equals(key)){
                text += "分钟内";
            }else if("buxing".equals(key)){
                text += "m内";
            }else if("tingche".equals(key)){
                text += "小时";
            }else if("feiyong".equals(key)){
                text += "元/时以下";
            }else if("jiajia".equals(key)){
                text += "元";
            }
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DensityUtils.dp2px(mContext, 8), 0);
            textView.setLayoutParams(params);
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.bg_deep_green_5);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(DensityUtils.dp2px(mContext, 8), DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 8), DensityUtils.dp2px(mContext, 3));
            textView.setTextSize(DensityUtils.sp2px(mContext, 4));
            // The tag holds the list index, and the click handler sends it back to setChoseSelect.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChoseSelect(container, (Integer) v.getTag(), key);
                }
            });
            container.addView(textView);
        }
        setChoseSelect(container, 0, key);
    }

    /**
     * Highlights the chip at index and greys all others, then stores the index in the field named
     * by key. If index is at or beyond the child count, no chip is highlighted and 0 is stored.
     */
    private void setChoseSelect(LinearLayout container, int index, String key) {
        int count = container.getChildCount();
        int selValue = 0;
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) container.getChildAt(i);
            if (i == index) {
                textView.setBackgroundResource(R.drawable.bg_deep_green_5);
                selValue = i;
            } else {
                textView.setBackgroundResource(R.drawable.bg_btn_gray_3);
            }
        }
        if ("daoda".equals(key)) {
            selArrivalIndex = selValue;
            // Arrival and markup change the price, so only these two keys request a new quote.
            calculationOrderInfo();
        } else if ("buxing".equals(key)) {
            selWalkRange = selValue;
        } else if ("tingche".equals(key)) {
            selTingcheTimeRange = selValue;
            // This resets the label and clears any time chosen in the dialog, so the chip is used
            // at submit.
            selTingcheTime = 0;
            binding.tvMoreTingcheTime.setText("更多");
        } else if ("feiyong".equals(key)) {
            selFeeRange = selValue;
        }else if ("jiajia".equals(key)) {
            selJiajiaRange = selValue;
            calculationOrderInfo();
        }

    }
    /**
     * Besides binding views, this reads the intent extras and starts in preset mode (0). It also
     * registers the route-search listener before initData can issue any walking query.
     */
    private void initView(){
        //返现说明相关控件
        tv_jianli = findViewById(R.id.tv_jianli);
        tv_jine = findViewById(R.id.tv_jine);
        ll_fanxianshuoming = findViewById(R.id.ll_fanxianshuoming);
        tv_jine = findViewById(R.id.tv_jine);
        rl_tishi = findViewById(R.id.rl_tishi);
        btn_x = findViewById(R.id.btn_x);
        btn_inow = findViewById(R.id.btn_inow);

        rl_tishi.setOnClickListener(this);
        btn_x.setOnClickListener(this);
        btn_inow.setOnClickListener(this);
        ll_fanxianshuoming.setOnClickListener(this);

        new TitleBuilder(this).setTitleText("发单停车").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        currentLatitude = getIntent().getDoubleExtra("currentLatitude",0);
        currentLongitude = getIntent().getDoubleExtra("currentLongitude",0);
        addressName = getIntent().getStringExtra("addressName");
        binding.tvAddressName.setText(addressName);
        // Mode 0 hides the chip rows, but their selections still exist. Submit reads the arrival,
        // fee, stay time and markup selections in both modes.
        changeMode(0);
        binding.txtCustomMode.setOnClickListener(this);
        binding.txtJikeMode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.rlCarNum.setOnClickListener(this);
        binding.tvMoreTingcheTime.setOnClickListener(this);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                // Any result code other than 1000, or a missing result or path list, is dropped,
                // and that product keeps no entry in the cache.
                if (i != 1000 || walkRouteResult == null
                        || walkRouteResult.getPaths() == null) {
                    return;
                }
                String productCode = walkRouteResult.getWalkQuery().getFromAndTo().getPlateNumber();
                // Step distances from every path are added into an int, and each compound addition
                // truncates. For steps of 120.4 and 80.9, the total goes 0+120.4 → 120, then
                // 120+80.9 → 200.
                int totalLength=0;
                for(WalkPath path :walkRouteResult.getPaths()){
                    for(WalkStep step:path.getSteps()){
                        totalLength+=step.getDistance();
                    }
                }
                // A later result for the same product code overwrites the earlier length.
                BUXING_JULI_MAP.put(productCode,totalLength);
                Logger.show("fadan","onWalkRouteSearched,totalLength="+totalLength);
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The two buttons hide the tip overlay, and tapping the reward section shows it.
            case R.id.btn_inow://我知道了
                rl_tishi.setVisibility(View.GONE);
                break;
            case R.id.btn_x:
                rl_tishi.setVisibility(View.GONE);
                break;
            case R.id.ll_fanxianshuoming:
                rl_tishi.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_car_num:
                CarListActivity.actionStartForResult(this);
                break;
            case R.id.tv_more_tingche_time:
                new TingChePickTimeDialog(mContext, new TingChePickTimeCallback() {
                    @Override
                    public void setTime(int hour, int min) {
                        Logger.show("index","hour="+hour+",min="+min);
                        // The time is converted to minutes, for example 1 hour 30 minutes → 90. It
                        // overrides the tingche chip at submit until a chip is tapped again.
                        selTingcheTime = hour*60+min;
                        binding.tvMoreTingcheTime.setText(hour+"小时"+min+"分钟");
                    }
                }).show();
                break;
            case R.id.tv_submit:
                submitData();
                break;
            case R.id.txt_custom_mode:
                // The tabs swap text and background colours so the active one is filled, then call
                // changeMode. Custom mode is 1 and preset mode is 0.
                binding.txtCustomMode.setTextColor(Color.parseColor("#ffffff"));
                binding.txtCustomMode.setBackgroundColor(Color.parseColor("#2BB784"));
                binding.txtJikeMode.setTextColor(Color.parseColor("#2BB784"));
                binding.txtJikeMode.setBackgroundColor(Color.parseColor("#ffffff"));
                changeMode(1);
                break;
            case R.id.txt_jike_mode:
                binding.txtCustomMode.setTextColor(Color.parseColor("#2BB784"));
                binding.txtCustomMode.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.txtJikeMode.setTextColor(Color.parseColor("#ffffff"));
                binding.txtJikeMode.setBackgroundColor(Color.parseColor("#2BB784"));
                changeMode(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the car list sets the plate. Once it is non-empty, later quote
        // responses no longer replace it.
        if(requestCode == CarListActivity.REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                carNumber = data.getStringExtra("plateNum");
                binding.tvCarNumber.setText(carNumber);
            }
        }
    }

    /**
     * 提交发单请求
     */
    private void submitData(){
        int MID = SharePreferenceUtil.readInt(mContext,"MID");
        String token = SharePreferenceUtil.readInt(mContext,"MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        // Submitting is blocked until a plate exists, either from a quote response or from the car
        // list.
        if(carNumber ==null||"".equals(carNumber)){
            showToast("请选择车牌号码");
            return;
        }
        final InitialOrderRequest data = new InitialOrderRequest();
        if(selArrivalIndex!=0){
            data.setArrivalTime(Integer.parseInt(arrivalTime.get(selArrivalIndex)));
        }else{
            // The blank arrival entry means the 30-minute default, the same value used for the
            // quote.
            data.setArrivalTime(30);
        }
        // The start cost is always "0". Parsing and re-stringing normalises the chosen end value,
        // so "08" is sent as "8".
        if(selFeeRange ==0){
            data.setEndCostScope("1000");
            data.setStartCostScope("0");
        }else{
            data.setEndCostScope(""+Integer.parseInt(feeRange.get(selFeeRange)));
            data.setStartCostScope("0");
        }
        data.setLatitude(currentLatitude);
        data.setLongitude(currentLongitude);
        data.setmId(MID);
        data.setParkDestination(addressName);
        // Priority for the stay time: minutes from the dialog first, then the chip hours times 60.
        // With neither, the plan time is left unset.
        if(selTingcheTime !=0){
            data.setPlanTime(selTingcheTime);
        }else{
            if(selTingcheTimeRange!=0){
                data.setPlanTime(Integer.parseInt(tingcheTimeRange.get(selTingcheTimeRange))*60);
            }
        }
        data.setPlateNumber(carNumber);
        if(selJiajiaRange!=0){
            data.setPriceMarkup(Integer.parseInt(jiajiaRange.get(selJiajiaRange)));
        }else{
            data.setPriceMarkup(0);
        }
        // Preset mode always sends 500 as the walking distance. Only custom mode uses the walk
        // chip.
        if(mode == 0){
            data.setWalkDistance(500);
        }else{
            data.setWalkDistance(Integer.parseInt(walkRange.get(selWalkRange)));
        }
        // One entry per product, holding its code and the cached route length as strings, with "0"
        // where no route result has arrived yet.
        List<Map<String,String>> IntentDistanceList = new ArrayList<>();
        for(GetProductResponse bean:products){
            Integer distance = BUXING_JULI_MAP.get(bean.getProductCode());
            if(distance==null){
                distance = 0;
            }
            Map<String,String> itemData = new HashMap<>();
            itemData.put("productCode",bean.getProductCode());
            itemData.put("walkDistance",String.valueOf(distance));
            IntentDistanceList.add(itemData);
        }
        data.setIntentDistanceList(IntentDistanceList);
        data.setServiceAmount(serviceAmount);
        Logger.show("index",data.toString());

        RetrofitClient.getInstance().mBaseApiService.initialOrder(token,data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<InitialOrderResponse>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<InitialOrderResponse> result) {
                        super.onNext(result);
                        // On success the returned order code is handed to the next screen.
                        // Otherwise the server's return message is shown.
                        if(result!=null&&result.getResponsebody()!=null){
                            showToast("发单成功！");
                            FandanLancherActivity.actionStart(mContext,result.getResponsebody().getIntentorderCode());
                        }else{
                            showToast(result.getReturnmsg());
                        }
                    }
                });

    }

    //当前选择的模式，0预选条件模式，1自定义模式
    private int mode=0;
    /**
     * Swaps which of the two views is visible for each condition: mode 0 shows fixed text with a
     * remark, and mode 1 shows editable chip rows and clears the remark. The markup row is left
     * visible in both modes.
     */
    private void changeMode(final int mode_new) {
        this.mode = mode_new;
        if(mode==0){
            binding.llDaodaChangku.setVisibility(View.GONE);
            binding.llTingcheTime.setVisibility(View.GONE);
            binding.llBuxingJuli.setVisibility(View.GONE);
            binding.llFeeRange.setVisibility(View.GONE);

            binding.tvDaodaChangku.setVisibility(View.VISIBLE);
            binding.tvTingcheTime.setVisibility(View.VISIBLE);
            binding.tvBuxingJuli.setVisibility(View.VISIBLE);
            binding.tvFeeRange.setVisibility(View.VISIBLE);
            binding.tvRemark.setText("注：该模式下已预选择停车条件，若不满足，可切换至“常规模式”");
        }else{
            binding.llDaodaChangku.setVisibility(View.VISIBLE);
            binding.llTingcheTime.setVisibility(View.VISIBLE);
            binding.llBuxingJuli.setVisibility(View.VISIBLE);
            binding.llFeeRange.setVisibility(View.VISIBLE);

            binding.tvDaodaChangku.setVisibility(View.GONE);
            binding.tvTingcheTime.setVisibility(View.GONE);
            binding.tvBuxingJuli.setVisibility(View.GONE);
            binding.tvFeeRange.setVisibility(View.GONE);
            binding.tvRemark.setText("");
        }
    }



    //存储步行距离
    private Map<String, Integer> BUXING_JULI_MAP= new HashMap<>();
}
