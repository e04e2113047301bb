/*
 * Runs the user's personal-center screen. It shows the profile from the locally stored UserBean,
 * counters and a banner fetched from the network, a horizontal card strip with three indicator
 * dots, and a set of entries that open other screens. onCreate reads an optional "url" extra,
 * wires the click and scroll listeners, and asks once whether the goods-sale entry should be
 * shown. onResume refreshes the profile and re-requests the banner, order counts and cards each
 * time the screen returns. Each RetrofitClient call subscribes on the io scheduler and observes on
 * the main thread, so its callbacks write straight into binding views.
 */
package com.norvador.parking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.adapter.MyKaPianRVadapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.GetBannerImgResponse;
import com.norvador.parking.dataModel.MemberPersonalCenterResponse;
import com.norvador.parking.dataModel.OrderIngTotalResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.ShangPingIsShow;
import com.norvador.parking.databinding.ActivityPersonalinfoBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.util.bean.OrderCardPosBean;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.view.CityPicker.adapter.decoration.CustomLinearLayoutManager;
import com.norvador.parking.view.CityPicker.adapter.decoration.MyKaPianRVSpacesItemDecoration;
import com.norvador.parking.view.CityPicker.adapter.decoration.StartSnapHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onClick method serves as the listener for every entry wired in initView and branches on the
 * clicked view's id.
 */
public class PersonalinfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate. It serves as the Context for preferences, Glide, toasts, dialogs
     * and activity launches.
     */
    private Context mContext;
    private ActivityPersonalinfoBinding binding;
    private LinearLayout ll_shangpingshoumai;
    private Intent intent;
    /**
     * The "url" extra from the launching intent. It is forwarded unchanged to InviteHYActivity and
     * stays null when the screen is opened through actionStart, which adds no extras.
     */
    private String url;

    //用户信息
    private String portraitUrl;
    private String userName;
    private String userPhone;
    /**
     * Holds the welfare amount from the latest memberPersonalCenter response. It is overwritten on
     * each successful call.
     */
    private float welfareAmount;

    /**
     * Starts the screen with a bare intent, so url will be null for that launch.
     */
    public static void actionStart(Context context) {

        Intent intent = new Intent(context, PersonalinfoActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mContext = this;

        // Inflates the layout and sets it as the content view in one step. The binding's fields
        // match the layout's view ids and are used by every later method.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personalinfo);

        intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }

        initView();

        // Runs only on creation, not on resume. The goods-sale entry can be hidden by this
        // response, and no code in this class makes it visible again.
        getIsShouOR();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate lets the header pick up a login or profile change
        // made on another screen once the user comes back.
        initViewForData();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        binding.llMySetting.setOnClickListener(this);
        binding.llMyInviteFriend.setOnClickListener(this);

        binding.llMyCar.setOnClickListener(this);
        binding.rlWalletBalance.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.rlPersonalInfo.setOnClickListener(this);
        binding.llMyMoveCar.setOnClickListener(this);

        binding.llMyReservin.setOnClickListener(this);
        binding.llMyParkingOrder.setOnClickListener(this);
        binding.llMyMonthlyOrder.setOnClickListener(this);
        binding.rlFlashBeans.setOnClickListener(this);
        // This entry is looked up with findViewById instead of the binding, and getIsShouOR
        // toggles its visibility through this field.
        ll_shangpingshoumai = findViewById(R.id.ll_shangpingshoumai);
        ll_shangpingshoumai.setOnClickListener(this);

        // UGC_STATUS defaults to -1 when absent. The UGC entry is hidden when the status is
        // missing or 1 and shown for any other value, for example 3, which onClick answers with a
        // hint dialog instead of opening the UGC screen.
        if (SharePreferenceUtil.readIntSetDefault(mContext, "UGC_STATUS", -1) == -1 || SharePreferenceUtil.readIntSetDefault(mContext, "UGC_STATUS", -1) == 1) {
            binding.llMyUgc.setVisibility(View.GONE);
        } else {
            binding.llMyUgc.setVisibility(View.VISIBLE);
        }
        binding.llMyUgc.setOnClickListener(this);

        tv_yuyueD = findViewById(R.id.tv_yuyueD);
        tv_yuezuD = findViewById(R.id.tv_yuezuD);

        iv_dian1 = findViewById(R.id.iv_dian1);
        iv_dian2 = findViewById(R.id.iv_dian2);
        iv_dian3 = findViewById(R.id.iv_dian3);

        rv_kapian = findViewById(R.id.rv_kapian);

        // CustomLinearLayoutManager is used because it offers setScrollEnabled, which the scroll
        // listener below calls to stop a fling after one card.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_kapian.setLayoutManager(manager);
        rv_kapian.setFocusable(false);
        rv_kapian.setFocusableInTouchMode(false);
        rv_kapian.setHasFixedSize(true);

        // The snap helper settles the strip so that a card's start lines up after each swipe.
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(rv_kapian);

        // Spacing values keyed by side and passed to MyKaPianRVSpacesItemDecoration: none above or
        // below, 50 on the left and right.
        Map<String, Integer> spaceInfo = new HashMap<>();
        spaceInfo.put("top_decoration", 0);
        spaceInfo.put("bottom_decoration", 0);
        spaceInfo.put("left_decoration", 50);
        spaceInfo.put("right_decoration", 50);

        rv_kapian.addItemDecoration(new MyKaPianRVSpacesItemDecoration(spaceInfo));

        myKaPianRVadapter = new MyKaPianRVadapter(mContext, viewList, new MyKaPianRVadapter.OnMyKaPianClickListen() {
            @Override
            public void itmeClic(int position) {
                // Position 3 is handled as the "see more" card. Every other position toasts its
                // own index.
                if (position == 3) {
                    ToastUtil.showToast(mContext, "查看更多");
                    Log.e("卡片", "" + position);
                } else {
                    ToastUtil.showToast(mContext, "卡片" + position);
                    Log.e("卡片", "" + position);
                }
            }
        });
        rv_kapian.setAdapter(myKaPianRVadapter);

        rv_kapian.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The index of the first visible card, which is compared with POSITION to find a
                // page change.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                //dx,右移为正,左移为负
                //没滑动之前POSITION = 0 ;如果滑动后position和POSITION相同,dx>0,往右滑;dx<0,往左滑
                if (dx >= 0) {
                    if (POSITION != position) {
                        manager.setScrollEnabled(false);
                        POSITION = position;
                    }
                } else {
                    if (position == POSITION - 2) {
                        manager.setScrollEnabled(false);
                        POSITION = position;
                    } else if (position == 0) {
                        POSITION = 0;
                    }
                }

                // Drives the three dots. POSITION 0 turns the first dot red, 1 turns the second
                // red, and any other value, such as 2 or 3, turns the third red, with the rest
                // blue.
                if (POSITION == 0) {
                    iv_dian1.setBackgroundColor(Color.RED);
                    iv_dian2.setBackgroundColor(Color.BLUE);
                    iv_dian3.setBackgroundColor(Color.BLUE);
                } else if (POSITION == 1) {
                    iv_dian1.setBackgroundColor(Color.BLUE);
                    iv_dian2.setBackgroundColor(Color.RED);
                    iv_dian3.setBackgroundColor(Color.BLUE);
                } else {
                    iv_dian1.setBackgroundColor(Color.BLUE);
                    iv_dian2.setBackgroundColor(Color.BLUE);
                    iv_dian3.setBackgroundColor(Color.RED);
                }

                Log.e("dx", "dx: " + dx + "position: " + position + "POSITION: " + POSITION);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, such as settling or going idle, lifts the lock set
                // in onScrolled, so each lock lasts only until the current gesture's state
                // changes.
                manager.setScrollEnabled(true);
            }
        });
    }

    /**
     * Fills the header from the UserBean saved under "USER_BEAN". With no bean, it shows
     * logged-out placeholders and skips the member request. The banner, order-count and card loads
     * run in both cases.
     */
    private void initViewForData() {

        //本地存储的用户信息
        UserBean user = (UserBean) SharePreferenceUtil.readObject(mContext, "USER_BEAN");
        //头像地址
        if (user != null) {
            portraitUrl = user.getHeadImg();
            if (portraitUrl != null && !"".equals(portraitUrl)) {
                // Loads the portrait only for a non-empty URL and falls back to img_unlog if
                // loading fails. With an empty URL the view keeps whatever image it already had.
                Glide.with(mContext)
                        .load(portraitUrl)
                        .error(R.drawable.img_unlog)
                        .into(binding.imgPortrait);
            }

            //用户名
            userName = user.getNickname();
            //手机号
            userPhone = user.getMobile();
            // A missing or empty nickname makes the phone number stand in as the display name.
            if (userName != null && !"".equals(userName)) {
                binding.txtName.setText(userName);
            } else {
                binding.txtName.setText(userPhone);
            }

            if (userPhone != null) {
                binding.txtPhone.setText("手机号" + userPhone);
            } else {
                binding.txtPhone.setText("手机号");
            }
            binding.txtPhone.setVisibility(View.VISIBLE);

            // Member data (welfare amount and coupon total) is requested only when a local user
            // exists, since the request uses the stored MID and TOKEN.
            memberPersonalCenter();
        } else {
            binding.imgPortrait.setImageResource(R.drawable.img_unlog);
            //未登录--设置
            binding.txtName.setText("未登录");
            binding.txtPhone.setText("");
            binding.txtPhone.setVisibility(View.GONE);
            ///积分--代金券显示为--
            binding.tvFlashBeansCount.setText("--");
            binding.tvCouponCount.setText("--");
        }
        getBannerImg();
        getOrderInt();
        getKaPian();
    }

    //卡片
    private void getKaPian() {

        // Empties the card list on every resume and then notifies the adapter that its data
        // changed.
        if (viewList.size() > 0) {
            viewList.clear();
        }
        for (int i = 0; i <= 3; i++) {
        }
        myKaPianRVadapter.notifyDataSetChanged();
    }

    //获取预约和订单数量的接口
    private void getOrderInt() {
        // The stored member id is sent as the only argument to the order-count request.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance().mBaseApiService.getOrderIngTotalByV2X(mid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RetrofitBaseBean<OrderIngTotalResponse>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RetrofitBaseBean<OrderIngTotalResponse> retrofitBaseBean) {

                // Only a null bean is guarded against. The code below reads getResponsebody()
                // without checking it for null.
                if (retrofitBaseBean == null) {
                    return;
                }
                // The appointment badge is made visible and filled only when the count is above
                // zero.
                if (retrofitBaseBean.getResponsebody().getAppointmentTotal() > 0) {
                    tv_yuyueD.setVisibility(View.VISIBLE);
                    tv_yuyueD.setText(retrofitBaseBean.getResponsebody().getAppointmentTotal() + "");
                }
                retrofitBaseBean.getResponsebody().getParkingTotal();
            }
        });

    }


    //是否显示商品售卖入口
    private void getIsShouOR() {

        RetrofitClient.getInstance().mBaseApiService.isShouOR().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ShangPingIsShow>>(mContext) {

                    @Override
                    public void onNext(RetrofitBaseBean<ShangPingIsShow> retrofitBaseBean) {


                        // An isShow of 0 hides the goods-sale entry. Any other value leaves it as
                        // the layout set it.
                        if (retrofitBaseBean.getResponsebody().getIsShow() == 0) {
                            ll_shangpingshoumai.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }


                });
    }

    //获取活动入口图片的接口
    private void getBannerImg() {

        RetrofitClient.getInstance().mBaseApiService.getBannerImg().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<GetBannerImgResponse>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final RetrofitBaseBean<GetBannerImgResponse> retrofitBaseBean) {

                        if (retrofitBaseBean == null) {
                            return;
                        }

                        // A return code of "0000" takes the success branch. Any other code hides
                        // the banner with GONE, while an empty image value hides it with
                        // INVISIBLE, which keeps its layout space.
                        if (retrofitBaseBean.getReturncode().equals("0000")) {

                            if (retrofitBaseBean.getResponsebody().getEnum_value() == null || "".equals(retrofitBaseBean.getResponsebody().getEnum_value())) {
                                binding.ivAdvertisement.setVisibility(View.INVISIBLE);
                                return;
                            }
                            binding.ivAdvertisement.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(retrofitBaseBean.getResponsebody().getEnum_value()).into(binding.ivAdvertisement);

                            // The click reads getDescribe() from the captured response, which is
                            // final so the listener can use it. The describe string must hold a
                            // ';'. Splitting with limit -1 keeps a trailing empty part, so "A;B"
                            // opens startAction(mContext, "B", "A", 1) and "A;" passes an empty
                            // first argument. Without a ';' the click does nothing.
                            binding.ivAdvertisement.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    final String string = retrofitBaseBean.getResponsebody().getDescribe();
                                    if (!string.contains(";")) return;
                                    final String id1 = string.split(";", -1)[0];
                                    final String id2 = string.split(";", -1)[1];
                                    BaseWebViewActivity.startAction(mContext, id2, id1, 1);

                                }
                            });


                            return;
                        }

                        binding.ivAdvertisement.setVisibility(View.GONE);
                    }
                });
    }

    //获取超级会员信息
    private void memberPersonalCenter() {

        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // The token has the form MID, underscore, TOKEN: MID 12 with TOKEN "abc" gives "12_abc".
        // The MID is read from preferences again here rather than reusing mid.
        final String tokens = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.memberPersonalCenter(mid, tokens).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RetrofitBaseBean<MemberPersonalCenterResponse>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RetrofitBaseBean<MemberPersonalCenterResponse> retrofitBaseBean) {

                // Both the bean and its body are checked, so a partial response leaves the header
                // counters untouched.
                if (retrofitBaseBean == null || retrofitBaseBean.getResponsebody() == null) {
                    return;
                }
                welfareAmount = retrofitBaseBean.getResponsebody().getWelfareAmount();
                // The "0" pattern formats the amount with no decimals, using DecimalFormat's
                // default half-even rounding: 12.6 shows "13", 12.5 shows "12" and 13.5 shows
                // "14".
                binding.tvFlashBeansCount.setText("" + new DecimalFormat("0").format(retrofitBaseBean.getResponsebody().getWelfareAmount()));
                binding.tvCouponCount.setText("" + retrofitBaseBean.getResponsebody().getTotal());
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Most entries first check login state. NOT_LOGIN opens the login screen and
        // LOGIN_NO_PHONE opens phone binding, and both return before the target screen is opened.
        switch (v.getId()) {

            case R.id.btnBack:
                finish();
                break;
            case R.id.rl_personalInfo:              //个人信息
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                intentActivity(PersonalInformationActivity.class);
                break;
            case R.id.ll_my_ugc:
                // A UGC_STATUS of 3 shows a hint dialog whose text comes from the stored
                // "UGC_CONTENT" instead of opening the UGC screen.
                if (SharePreferenceUtil.readInt(mContext, "UGC_STATUS") == 3) {
                    final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                    View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_hint, null);
                    TextView tv_dialog_context = dialogView.findViewById(R.id.tv_dialog_context);
                    tv_dialog_context.setText(SharePreferenceUtil.readString(mContext, "UGC_CONTENT"));
                    Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
                    builder.setView(dialogView);
                    // The dialog is not cancelable, so the back key and outside taps do not close
                    // it. The sure button's listener dismisses it.
                    builder.setCancelable(false);
                    final android.app.AlertDialog hintAlertDialog = builder.show();
                    Button btn_sure = dialogView.findViewById(R.id.btn_sure);
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            hintAlertDialog.dismiss();
                        }
                    });

                } else {
                    UgcMainActivity.actionStartForResult(PersonalinfoActivity.this);
                }
                break;
            case R.id.rl_wallet_balance:            //钱袋
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                intentActivity(WalletBalanceActivity.class);
                break;

            case R.id.rl_coupon:                //卡包
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                MyCouponActivity.actionStart1(mContext);
                break;

            case R.id.rl_flash_beans:               //福利金看板
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                WelfareDetailActivity.actionStart(mContext);
                break;

            case R.id.ll_my_car:                    //我的车辆
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }

                CarListActivity.actionStart(mContext);
                break;

            case R.id.ll_my_invite_friend:          //邀请好友
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }

                // This local intent hides the field of the same name. It forwards the url extra
                // the screen was started with.
                Intent intent = new Intent(this, InviteHYActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            case R.id.ll_my_reservin:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                break;

            // Settings and the goods-sale entry open without any login check.
            case R.id.ll_my_setting:                //设置
                intentActivity(SettingActivity.class);
                break;
            case R.id.ll_shangpingshoumai:
                startActivity(new Intent(PersonalinfoActivity.this, ShangPingShouMaiActivity.class));
                break;
            case R.id.ll_my_move_car:               //我的挪车码
                // Builds the same MID_TOKEN form as memberPersonalCenter. The values "0_", "0",
                // "-1" and "-1_" are replaced by an empty string, so the move-car page gets an
                // empty tokens parameter instead of a token built on a missing id.
                String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
                if ("0_".equals(accessToken) || "0".equals(accessToken) || "-1".equals(accessToken) || "-1_".equals(accessToken)) {
                    accessToken = "";
                }


                // Opens the move-car web page with the title string, passing the stored
                // "LOGIN_MOBILE" as mobiles and the access token as tokens in the query string.
                BaseWebViewActivity.startAction(mContext, "我的挪车码", "https://m.carpark-host.example/home?mobiles=" + SharePreferenceUtil.readString(mContext, "LOGIN_MOBILE") + "&tokens=" + accessToken);

                break;
            default:
                break;
        }
    }

    /**
     * The three indicator dots under the card strip. Their colors are set only from the scroll
     * listener.
     */
    private ImageView iv_dian1;
    private ImageView iv_dian2;
    private ImageView iv_dian3;

    private RecyclerView rv_kapian;
    private MyKaPianRVadapter myKaPianRVadapter;
    /**
     * tv_yuyueD is the appointment-count badge filled by getOrderInt.
     */
    private TextView tv_yuyueD, tv_yuezuD;
    /**
     * Index of the card the strip last locked onto. It starts at 0 and is shared between the
     * scroll callbacks and the dot colors.
     */
    private int POSITION = 0;

    private TextView tv_kapian;
    private TextView tv_chakangengduo;

    /**
     * Card data given to MyKaPianRVadapter in initView and cleared by getKaPian before the adapter
     * is notified.
     */
    public ArrayList<OrderCardPosBean> viewList = new ArrayList<>();
}
