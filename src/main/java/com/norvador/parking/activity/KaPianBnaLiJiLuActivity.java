/*
 * Shows the records of card business handled for one plate at one car park, with shortcuts for
 * navigation, gate information and customer service. Starters pack the park code, plate,
 * coordinates and other values into the Intent, and onCreate reads them back with defaults. It
 * then fires three independent requests: the order list, the online-service admin id and the gate
 * data. Each response fills a field (getOrderBeans, ZhiChiId, isHasEixtBean) that the click
 * handlers read later, so a click made before its response arrives sees null or the Intent's
 * values. Both map buttons in the navigation popup read currentLatitude and currentLongitude,
 * which the order response may overwrite.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.adapter.BanLiJiLuListRVadapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.GetOrderBean;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TelPhoneUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.view.BackgroundDarkPopupWindow;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener; initView registers it on every clickable view except the title's
 * back button, which has its own listener.
 */
public class KaPianBnaLiJiLuActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView tv_tcc,tv_chepai;
    private LinearLayout rl_daohang,rl_churukou,rl_lianxi;
    private RecyclerView rv_jilu;
    private String parkCode;//车场编号
    private int businessType;
    private String plateNumber;//车牌号
    private double currentLatitude;//目的地纬度
    /**
     * A value of 0 here, together with a latitude of 0, is treated as "no coordinates passed" once
     * the order list arrives.
     */
    private double currentLongitude;//目的地经度
    private int selectParkDurningMonth;//选择的包月数量
    private String mParkDurning;//停车时长
    private int selectedStatus;//包月充值状态
    /**
     * Starts from the Intent, or null if none was passed, and is overwritten by the first order's
     * park number whenever the order list is non-empty.
     */
    private String contactNumber;//联系电话
    private int IsParkingFee;
    private LinearLayout ll_tingchemingxi,ll_zxkf,ll_dhkf;//停车明细
    private ImageView iv_xx,iv_zckf,iv_changku,iv_churukou;
    private RelativeLayout rl_kefu;
    private GetParkDetailResponse mGetParkDetailResponse;
    /**
     * Null until isHasExit's response arrives; the gate and navigation clicks check for null
     * before use.
     */
    private IsHasEixtBean isHasEixtBean;
    private BanLiJiLuListRVadapter banLiJiLuListRVadapter;
    /**
     * Replaced, not appended to, by each order response, after which the adapter is rebuilt around
     * the new list.
     */
    private ArrayList<GetOrderBean> getOrderBeans = new ArrayList<>();
    /**
     * ZhiChiId is set from getZhiChiID's response and passed as the admin id when online chat
     * opens.
     */
    private String ZhiChiId, ProductCode;

    /**
     * Puts each value under the key onCreate reads it back with; the coordinates go under
     * "latitude" and "longitude", not under the parameter names.
     */
    public static void actionStart(Context context,String parkCode,int businessType,String plateNumber,double currentLatitude,double currentLongitude,
                                   String contactNumber,int selectParkDurningMonth,int selectedStatus,int IsParkingFee,String mParkDurning,GetParkDetailResponse mGetParkDetailResponse){
        Intent intent=new Intent(context,KaPianBnaLiJiLuActivity.class);
        intent.putExtra("parkCode",parkCode);
        intent.putExtra("businessType",businessType);
        intent.putExtra("plateNumber",plateNumber);
        intent.putExtra("latitude",currentLatitude);
        intent.putExtra("longitude",currentLongitude);
        intent.putExtra("contactNumber",contactNumber);
        intent.putExtra("selectParkDurningMonth",selectParkDurningMonth);
        intent.putExtra("selectedStatus",selectedStatus);
        intent.putExtra("IsParkingFee",IsParkingFee);
        intent.putExtra("mParkDurning",mParkDurning);
        intent.putExtra("mGetParkDetailResponse",mGetParkDetailResponse);
        context.startActivity(intent);
    }
    /**
     * Carries only location and contact data, so the month count, statuses, parking duration and
     * detail response fall back to onCreate's defaults of 0 or null.
     */
    public static void actionStart1(Context context,String parkCode,int businessType,String plateNumber,double currentLatitude,double currentLongitude,
                                   String contactNumber){
        Intent intent=new Intent(context,KaPianBnaLiJiLuActivity.class);
        intent.putExtra("parkCode",parkCode);
        intent.putExtra("businessType",businessType);
        intent.putExtra("plateNumber",plateNumber);
        intent.putExtra("latitude",currentLatitude);
        intent.putExtra("longitude",currentLongitude);
        intent.putExtra("contactNumber",contactNumber);
        context.startActivity(intent);
    }
    /**
     * Passes no coordinates, so onCreate reads latitude and longitude as 0 until getKaPianData
     * takes them from the first order.
     */
    public static void actionStartOfMy(Context context,String parkCode,int businessType,String plateNumber,int selectedStatus){
        Intent intent=new Intent(context,KaPianBnaLiJiLuActivity.class);
        intent.putExtra("parkCode",parkCode);
        intent.putExtra("businessType",businessType);
        intent.putExtra("plateNumber",plateNumber);
        intent.putExtra("selectedStatus",selectedStatus);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ka_pian_bna_li_ji_lu);
        mContext=this;
        parkCode = getIntent().getStringExtra("parkCode");
        // businessType defaults to 3 when the starter omits it.
        businessType = getIntent().getIntExtra("businessType",3);
        plateNumber = getIntent().getStringExtra("plateNumber");
        // A missing coordinate reads as 0; getKaPianData replaces the pair only when both are 0.
        currentLatitude = getIntent().getDoubleExtra("latitude",0);
        currentLongitude = getIntent().getDoubleExtra("longitude",0);
        selectParkDurningMonth = getIntent().getIntExtra("selectParkDurningMonth",0);
        selectedStatus = getIntent().getIntExtra("selectedStatus",0);
        IsParkingFee = getIntent().getIntExtra("IsParkingFee",0);
        mParkDurning = getIntent().getStringExtra("mParkDurning");
        mGetParkDetailResponse = (GetParkDetailResponse) getIntent().getSerializableExtra("mGetParkDetailResponse");
        initView();
        // The three requests run independently, and their responses may arrive in any order.
        getKaPianData();
        getZhiChiID();
        isHasExit();

    }

    private void initView() {

        // The title's left image finishes the activity directly instead of going through onClick.
        new TitleBuilder(this).setTitleText("办理记录").setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_tcc = findViewById(R.id.tv_tcc);
        tv_chepai = findViewById(R.id.tv_chepai);
        rl_daohang = findViewById(R.id.rl_daohang);
        rl_daohang.setOnClickListener(this);
        rl_churukou = findViewById(R.id.rl_churukou);
        rl_churukou.setOnClickListener(this);
        rl_lianxi = findViewById(R.id.rl_lianxi);
        rl_lianxi.setOnClickListener(this);
        rv_jilu = findViewById(R.id.rv_jilu);
        //信息说明
        ll_tingchemingxi = findViewById(R.id.ll_tingchemingxi);
        ll_tingchemingxi.setOnClickListener(this);
        iv_xx = findViewById(R.id.iv_xx);
        iv_xx.setOnClickListener(this);
        //客服
        rl_kefu = findViewById(R.id.rl_kefu);
        rl_kefu.setOnClickListener(this);
        iv_zckf = findViewById(R.id.iv_zckf);
        iv_zckf.setOnClickListener(this);
        ll_zxkf = findViewById(R.id.ll_zxkf);
        ll_zxkf.setOnClickListener(this);
        ll_dhkf = findViewById(R.id.ll_dhkf);
        ll_dhkf.setOnClickListener(this);
        //出入口常库
        iv_changku = findViewById(R.id.iv_changku);
        iv_changku.setOnClickListener(this);
        iv_churukou = findViewById(R.id.iv_churukou);
        iv_churukou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xx: //信息说明
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.rl_daohang: //导航
                // A gate flag of 0 shows the info panel instead of navigating; a null bean,
                // because the response is still pending or failed, falls straight through to
                // navigation.
                if(isHasEixtBean != null && isHasEixtBean.getIsGateWay() == 0){
                    ll_tingchemingxi.setVisibility(View.VISIBLE);
                }else {
                    selectNavigate();
                }
                break;
            case R.id.iv_churukou: //入口信息说明
                // Opens gate details only when the gateway list is non-empty; otherwise it toasts
                // and returns. Unlike rl_churukou, this path also hides the info panel.
                if(isHasEixtBean == null || isHasEixtBean.getParkGateway() == null
                        || isHasEixtBean.getParkGateway().getList() == null
                        || isHasEixtBean.getParkGateway().getList().size() == 0){
                    ToastUtil.showToast(mContext,"暂未维护出入口信息");
                    return;
                }
                ExtranceDetailsActivity.actionStart(mContext, isHasEixtBean.getTitle(),
                        isHasEixtBean.getAddress(),isHasEixtBean.getLatitude(),isHasEixtBean.getLongitude(),
                        isHasEixtBean.getParkGateway().getList(),isHasEixtBean.getParkEnclosure());
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.rl_churukou://入口信息
                if(isHasEixtBean == null || isHasEixtBean.getParkGateway() == null
                        || isHasEixtBean.getParkGateway().getList() == null
                        || isHasEixtBean.getParkGateway().getList().size() == 0){
                    ToastUtil.showToast(mContext,"暂未维护出入口信息");
                    return;
                }
                ExtranceDetailsActivity.actionStart(mContext, isHasEixtBean.getTitle(),
                        isHasEixtBean.getAddress(),isHasEixtBean.getLatitude(),isHasEixtBean.getLongitude(),
                        isHasEixtBean.getParkGateway().getList(),isHasEixtBean.getParkEnclosure());
                break;
            case R.id.iv_changku: //常库导航
                // Navigates without checking the gate data and then hides the info panel.
                selectNavigate();
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.rl_lianxi: //联系客服
                // rl_lianxi and iv_zckf only toggle the service panel; the two service options
                // below close it again after use.
                rl_kefu.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_zckf://关闭客服弹窗
                rl_kefu.setVisibility(View.GONE);
                break;
            case R.id.ll_zxkf: //在线客服
                // Builds the chat session with transfer-to-human flag 1 and ZhiChiId as the admin
                // id; ZhiChiId stays null until getZhiChiID has answered.
                Information information = new Information();
                information.setApp_key("YOUR_SOBOT_APP_KEY");
                information.setTranReceptionistFlag(1);//转人工标识
                information.setChoose_adminid(ZhiChiId);//管理员id
                // MID is read as an int and compared as a string, so a stored MID of 0 opens chat
                // without a partner id or nickname.
                if(!(SharePreferenceUtil.readInt(mContext, "MID") + "").equals("0")){
                    information.setPartnerid(SharePreferenceUtil.readInt(mContext, "MID") + "");
                    information.setUser_nick(SharePreferenceUtil.readString(mContext, "NIKE_NAME"));
                }
                ZCSobotApi.openZCChat(mContext, information);
                rl_kefu.setVisibility(View.GONE);
                break;
            case R.id.ll_dhkf: //打电话联系客服
                // A null number only toasts. Without CALL_PHONE permission the code requests it
                // with request code 10010 instead of calling. The panel is hidden in every branch.
                if(contactNumber == null){
                    ToastUtil.showToast(mContext,"电话客服暂不可用");
                }else if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10010);
                } else {
                    TelPhoneUtil.callPhone(mContext, contactNumber);
                }
                rl_kefu.setVisibility(View.GONE);
                break;
        }
    }

    //查询出入口信息
    private void isHasExit() {
        // Sends the park code with an empty second argument and stores the response body, possibly
        // null, in isHasEixtBean; the error path only defers to DialogObserver, so the bean keeps
        // its earlier value on failure.
        RetrofitClient.getInstance().mBaseApiService.isHasExit(parkCode,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<IsHasEixtBean>>(mContext) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<IsHasEixtBean> responseBean) {
                        String message = responseBean.getReturnmsg();
                        isHasEixtBean = responseBean.getResponsebody();
                    }
                });
    }

    /**
     * Passes the current getOrderBeans to a new adapter on each call and gives it the layout
     * manager, so each order response gets its own adapter.
     */
    private void initRVjiluData() {//初始化订单列表
        banLiJiLuListRVadapter = new BanLiJiLuListRVadapter(mContext, getOrderBeans);
        banLiJiLuListRVadapter.setHasStableIds(true);
        banLiJiLuListRVadapter.setItemClickListener(new BanLiJiLuListRVadapter.OnMyKaPianClickListen() {
            @Override
            public void goZhiFu(int position) { //支付
                if (getOrderBeans != null&&getOrderBeans.size()>0) {
                    RePayOrderActivity.actionStart(mContext,
                            getOrderBeans.get(position).getParkName(),
                            getOrderBeans.get(position).getOrderCode(),
                            getOrderBeans.get(position).getOrderType(),
                            getOrderBeans.get(position).getReceivableAmount());
                }
            }

            @Override
            public void goDingDan(int position) { //去订单
                // Opens the tapped order's detail page, passing 0 as the third argument.
                OrderDetailPageActivity.actionStart(mContext, getOrderBeans.get(position).getOrderCode(),
                        getOrderBeans.get(position).getOrderType(),0);

            }

        });
        rv_jilu.setLayoutManager(new LinearLayoutManager(mContext));
        rv_jilu.setAdapter(banLiJiLuListRVadapter);

    }

    //获取订单列表数据
    private void getKaPianData() {

        // MID is read twice, once as the mid argument and once inside the token.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // costtype is fixed at 3 for this list.
        int costtype = 3;
        // The token joins MID and the stored TOKEN with an underscore, e.g. MID 42 and token "abc"
        // give "42_abc".
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        RetrofitClient.getInstance().mBaseApiService.parkOrderGetOrderListY(parkCode, accessToken, mid, costtype,plateNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<GetOrderBean>>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<GetOrderBean>> responseBean) {
                        String message = responseBean.getReturnmsg();

                        // The response body replaces the list before the adapter is rebuilt, so
                        // the new adapter is given the fresh data.
                        getOrderBeans = responseBean.getResponsebody();
                        initRVjiluData();
                        banLiJiLuListRVadapter.notifyDataSetChanged();

                        // With a null or empty list the park name label keeps its layout text, but
                        // the plate from the Intent is still shown.
                        boolean hasOrders = getOrderBeans != null && getOrderBeans.size() > 0;
                        if (hasOrders) {
                            tv_tcc.setText(getOrderBeans.get(0).getParkName());
                        }
                        tv_chepai.setText(plateNumber);
                        if (hasOrders) {
                            // The first order supplies both the contact number and the fallback
                            // coordinates, e.g. a start through actionStartOfMy reads 0 and 0 and
                            // then takes that order's latitude and longitude.
                            contactNumber = getOrderBeans.get(0).getContactParkNumber();
                            // A start without coordinates navigates to the first order's car park.
                            if (currentLatitude == 0 && currentLongitude == 0) {
                                currentLatitude = getOrderBeans.get(0).getLatitude();
                                currentLongitude = getOrderBeans.get(0).getLongitude();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });
    }

    private void getZhiChiID() {

        // Fetches the online-service id for this park; nothing else waits for it, and onClick
        // reads it only when online chat is tapped.
        RetrofitClient.getInstance().mBaseApiService.getZCid(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<Object> responseBean) {
                        String message = responseBean.getReturnmsg();
                        Object getzhiChIBeans = responseBean.getResponsebody();

                        // The body is typed Object and turned into text by concatenation, so a
                        // null body becomes the string "null"; the same text is stored in ZhiChiId
                        // and BaseApplication.ZCkey.
                        ZhiChiId = BaseApplication.ZCkey = getzhiChIBeans+"";

                    }
                });
    }

    //高德和百度导航
    private void selectNavigate(){
        // Builds a new full-screen popup on each call. It is dismissed by the outer layout, the
        // cancel button, either map button, or a touch outside.
        View inflate = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector,null);
        final BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        popup_navigation_selector.setOutsideTouchable(true);
        popup_navigation_selector.setContentView(inflate);
        // 需要设置一下此参数，点击外边可消失
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        popup_navigation_selector.setFocusable(true);
        popup_navigation_selector.setDarkStyle(-1);
        //渲染背景颜色
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        popup_navigation_selector.resetDarkPosition();
        popup_navigation_selector.darkFillScreen();
        // The popup is shown centered before its buttons are looked up; the listeners are attached
        // afterwards, which works because the inflated views already exist.
        popup_navigation_selector.showAtLocation(inflate, Gravity.CENTER, 0, 0);

        // The outer layout fills the popup, so a tap on it anywhere outside the buttons dismisses
        // it.
        final RelativeLayout ll_item_popupwindows = (RelativeLayout) inflate.findViewById(R.id.rl_popup_navigation_selector);
        Button btn_goto_amap = (Button) inflate.findViewById(R.id.btn_amap);
        Button btn_goto_baidu_map = (Button) inflate.findViewById(R.id.btn_baidu_map);
        Button item_popupwindows_cancel = (Button) inflate.findViewById(R.id.item_popupwindows_cancel);
        ll_item_popupwindows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });
        btn_goto_amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both map buttons navigate to the starter's coordinates, else the first order's.
                AMapNavigateUtil.jumpToAMap(mContext, currentLatitude, currentLongitude);
                popup_navigation_selector.dismiss();
            }
        });
        btn_goto_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same coordinates as the AMap button and differs only in the map app it
                // opens.
                AMapNavigateUtil.jumpToBaiduMap(mContext, currentLatitude, currentLongitude);
                popup_navigation_selector.dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });
        // The slide-in animation starts after showing and runs on the popup's content, not on the
        // dimmed background.
        ll_item_popupwindows.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
    }

}
