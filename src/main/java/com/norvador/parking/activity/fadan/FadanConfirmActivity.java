/*
 * Loads an order by sending an accept-order request for the code passed at launch, then fills the
 * screen with the other party's profile, the space details and the fee breakdown, and counts down
 * 15 minutes from the order time. A second request, chained after the first succeeds, fetches
 * order details that only the entrance button needs. A Timer started in onResume and cancelled in
 * onStop recomputes the countdown every second on the UI thread. The user can then accept (handing
 * off to the payment screen), reject with a reason, call, view photos, browse entrances or open a
 * map app.
 */
package com.norvador.parking.activity.fadan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.activity.ExtranceDetailsActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.AcceptOrderResponse;
import com.norvador.parking.dataModel.GetOrderDetailResponse;
import com.norvador.parking.dataModel.ParkGateWayBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityFadanOrderConfirmBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TelPhoneUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.view.BackgroundDarkPopupWindow;
import com.norvador.parking.view.CancelOrderCallback;
import com.norvador.parking.view.CancelOrderDialog;
import com.norvador.parking.view.PhotoShowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单确认：展示订单信息与倒计时，可接受或拒绝订单
 */

public class FadanConfirmActivity extends BaseActivity implements View.OnClickListener{
    private ActivityFadanOrderConfirmBinding binding;
    /**
     * Read from the launch intent in initView and sent with both requests; accept and reject use
     * the code returned in data instead.
     */
    private String orderCode;
    private Context mContext;
    //车位纬度
    private double parkLatitude;
    //车位经度
    private double parkLongitude;
    //订单信息
    private AcceptOrderResponse data;
    /**
     * Set only by the chained detail request; the entrance button reads it and shows a toast while
     * it is still null.
     */
    private GetOrderDetailResponse orderData;

    /**
     * Needs an Activity context because it starts for a result with request code 2;
     * onActivityResult closes this screen when a child returns result code 2.
     */
    public static void actionStart(Context context, String orderCode) {
        Intent intent = new Intent(context, FadanConfirmActivity
                .class);
        intent.putExtra("orderCode", orderCode);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown while the screen is hidden; onResume builds a fresh Timer, since a
        // cancelled Timer cannot be scheduled again.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels any earlier Timer so repeated resumes never leave two tasks ticking.
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        // Delay 0 and period 1000 ms: the first refresh happens at once, then one per second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view update is posted to
                // the UI thread.
                FadanConfirmActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTimeCut();
                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Rebuilds the remaining time from the clock on every tick instead of decrementing a counter,
     * so time spent stopped is still counted. Once the time runs out it switches the screen to the
     * cancelled state.
     */
    private void refreshTimeCut() {
        // Nothing to count until the accept-order response has arrived.
        if (null == data) {
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");// 可以方便地修改日期格式
        Date date;
        // A time that does not match the pattern leaves the previous countdown text unchanged for
        // this tick.
        try {
            date = dateFormat.parse(data.getTime());
        } catch (Exception e) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The deadline is the order time plus MAX_TIME seconds.
        calendar.add(Calendar.SECOND, MAX_TIME);
        long targetSecond = calendar.getTime().getTime();
        long currentUnixTime = System.currentTimeMillis();
        // Integer division truncates, e.g. order at 10:00:00, now 10:05:30.4 gives a deadline of
        // 10:15:00, a difference of 569600 ms and 569 seconds.
        currentTime = (targetSecond - currentUnixTime) / 1000;


        Logger.show("fadan", "targetSecond=" + targetSecond +
                ",currentUnixTime=" + currentUnixTime);

        // One more second is taken off, so the example above shows 568, i.e. 9分28秒.
        currentTime = currentTime - 1;

        // Splits seconds into minutes and remainder: 568 gives 9 and 28.
        long min = currentTime / 60;
        long rSecond = currentTime - min * 60;

        binding.tvDaojishi.setText("倒计时：" + min + "分" + rSecond + "秒");

        // The Timer keeps running after expiry, so the cancelled view and toast are applied again
        // on each later tick.
        if (currentTime < 0) {
            updateCancelView();
            showToast("订单取消");
        }
    }

    private Timer timer;
    /**
     * Payment window in seconds, 900 = 15 minutes, added to the order time.
     */
    private final int MAX_TIME = 60 * 15;
    /**
     * Remaining seconds; recomputed from scratch on every tick.
     */
    private long currentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fadan_order_confirm);
        mContext = this;
        // initView must run first because it reads orderCode, which initData sends.
        initView();
        initData();
    }

    private void initData() {
        // Header value is the stored member id and token joined by an underscore; the same form is
        // built again in cancel.
        final String Authorization = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService
                .acceptOrder(Authorization, orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<AcceptOrderResponse>>(mContext, false) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<AcceptOrderResponse> response) {
                        super.onNext(response);
                        // An empty body leaves data null, which keeps every data-dependent button
                        // inert and the countdown blank.
                        if (null == response || null == response.getResponsebody()) {
                            return;
                        }

                        // Setting data also lets the running Timer start showing the countdown on
                        // its next tick.
                        data = response.getResponsebody();
                        updateView();

                        // Details are fetched only after the accept request succeeds; a failure in
                        // either request just leaves its field null.
                        RetrofitClient.getInstance().mBaseApiService
                                .getOrderDetail(Authorization, orderCode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DialogObserver<RetrofitBaseBean<GetOrderDetailResponse>>(mContext, false) {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(RetrofitBaseBean<GetOrderDetailResponse> response) {
                                        super.onNext(response);
                                        if (null == response || null == response.getResponsebody()) {
                                            return;
                                        }

                                        orderData = response.getResponsebody();
                                    }
                                });
                    }
                });
    }

    private void updateView() {
        // Stored for the navigation button, which ignores coordinates that are not both positive.
        parkLatitude = data.getLatitude();
        parkLongitude = data.getLongitude();

        binding.tvChezhuName.setText(data.getName());

        // An empty image URL skips loading and keeps the layout's default avatar.
        if (!"".equals(data.getHeadImage())) {
            Glide.with(mContext).load(data.getHeadImage()).into(binding.imgChewzhuTouxiang);
        }
        setStar(binding.llChezhuStar, data.getScore());

        binding.tvParkName.setText(data.getProductName());
        binding.tvJifeiRule.setText(data.getPriceStandard());
        binding.tvCheweiAddress.setText(data.getAddress());

        binding.tvShouxu.setText("¥" + data.getEarnest() + "元");

        // A zero discount hides its whole row rather than showing ¥0.
        if (data.getPreferentialAmount() == 0) {
            binding.rlYouhuiMoney.setVisibility(View.GONE);
        } else {
            binding.rlYouhuiMoney.setVisibility(View.VISIBLE);
            binding.tvYouhuiMoney.setText("-¥" + data.getPreferentialAmount() + "元");
        }

        binding.tvJiajia.setText("¥" + data.getPriceMarkup() + "元");

        binding.tvYingfu.setText("¥" + data.getMoney() + "元");

        setStar(binding.llCheweiStar, data.getProductScore());

        // Status 0 hides the verification badge; any other value shows it.
        if (data.getAuthenticationStatus() == 0) {
            binding.llRenzhen.setVisibility(View.GONE);
        } else {
            binding.llRenzhen.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Missing extra gives null, which is then sent to both requests as the order code.
        orderCode = getIntent().getStringExtra("orderCode");

        new TitleBuilder(this)
                .setTitleText("订单详情")
                .setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        binding.rlLianxi.setOnClickListener(this);
        binding.llChuru.setOnClickListener(this);
        binding.rlNavigation.setOnClickListener(this);
        binding.tvJieshou.setOnClickListener(this);
        binding.tvJujue.setOnClickListener(this);
        binding.tvCheweiPhoto.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_lianxi:
                // Without the call permission it only requests it with code 10010 and returns, so
                // no call is placed on this tap.
                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10010);
                    return;
                }
                if (null == data) {
                    return;
                }
                TelPhoneUtil.callPhone(mContext, data.getPhone());
                break;
            case R.id.ll_churu:
                // Detail response not yet arrived or failed: entrances are treated as unavailable.
                if (null == orderData) {
                    ToastUtil.showToast(mContext, "暂未维护出入口信息");
                    return;
                }

                // Opens the entrance screen only when the product has at least one gateway;
                // otherwise the same toast as above is shown.
                if (null != data && null != orderData.getProductData() && null != orderData.getProductData().getProductGatewayList() &&
                        orderData.getProductData().getProductGatewayList().size() != 0) {

                    ArrayList<ParkGateWayBean> produceGateWayList = orderData.getProductData().getProductGatewayList();

                    double latitude = orderData.getProductData().getLatitude();
                    double longitude = orderData.getProductData().getLongitude();
                    // The first gateway's coordinates take precedence over the product's own
                    // coordinates as the map position.
                    if (produceGateWayList.size() > 0) {
                        latitude = produceGateWayList.get(0).getLatitude();
                        longitude = produceGateWayList.get(0).getLongitude();
                    }

                    ExtranceDetailsActivity.actionStart1(mContext, orderData.getProductData().getTitle(), orderData.getProductData().getAddress()
                            , latitude, longitude, orderData.getProductData().getProductGatewayList(), new ArrayList<>(), true);
                } else {
                    ToastUtil.showToast(mContext, "暂未维护出入口信息");
                }
                break;
            case R.id.rl_navigation:
                // Zero is the field default before the response arrives, so this also blocks
                // navigation until data is loaded.
                if (parkLatitude > 0 && parkLongitude > 0) {
                    selectNavigate();
                }
                break;
            case R.id.tv_jieshou:
                // Accept, reject and photos all need the loaded order, so they do nothing before
                // the first response.
                if (null == data) {
                    return;
                }
                pay();
                break;
            case R.id.tv_jujue:
                if (null == data) {
                    return;
                }
                cancel();
                break;
            case R.id.tv_chewei_photo:
                if (null == data) {
                    return;
                }
                new PhotoShowDialog(mContext, data.getProductImages()).show();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child returning result code 2 closes this screen, whatever the request code.
        if (resultCode == 2) {
            finish();
        }
    }

    private void pay() {

        // Accepting continues on the payment confirmation screen with the code returned by the
        // server.
        FadanPayConfirmActivity.actionStart(mContext, this.data.getOrderCode());
    }

    private void updateCancelView() {
        // Hides the action buttons and countdown and marks the order cancelled; used both on
        // expiry and after a successful reject.
        binding.rlButtons.setVisibility(View.GONE);
        binding.txtOrderStatus.setText("已取消");
        binding.llTxt1.setVisibility(View.GONE);
        binding.tvDaojishi.setVisibility(View.GONE);
    }

    private void cancel() {
        CancelOrderDialog dialog = new CancelOrderDialog(mContext, new CancelOrderCallback() {
            @Override
            public void cancel(String cancelReason) {
                // An empty reason is refused locally and no request is sent.
                if ("".equals(cancelReason)) {
                    showToast("取消原因不能为空");
                    return;
                }

                final int MID = SharePreferenceUtil.readInt(mContext, "MID");
                final String Authorization = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

                RetrofitClient.getInstance().mBaseApiService
                        .cancelOrder(Authorization, MID, data.getOrderCode(), cancelReason, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext, false) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(RetrofitBaseBean<Object> response) {
                                super.onNext(response);
                                if (null == response) {
                                    return;
                                }

                                // Only return code "0000" counts as success; any other code shows
                                // the server's message and keeps the buttons visible.
                                if (!"0000".equals(response.getReturncode())) {
                                    showToast(response.getReturnmsg());
                                    return;
                                }

                                showToast("取消完成");

                                updateCancelView();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Renders a rating as five star icons, or the text 暂无 when the rating is exactly 0.
     */
    private void setStar(LinearLayout llCheweiStar, double count) {
        llCheweiStar.removeAllViews();
        if (count == 0) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
            textView.setLayoutParams(params);
            textView.setText("暂无");
            llCheweiStar.addView(textView);
            return;
        }
        // A star is full whenever the rating exceeds its index, so fractions round up: 3.5 fills
        // stars 0 to 3, giving four full and one empty.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15));
            params.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
            imageView.setLayoutParams(params);
            if (count > i) {
                imageView.setImageResource(R.drawable.icon_start_full);
            } else {
                imageView.setImageResource(R.drawable.icon_star);

            }
            llCheweiStar.addView(imageView);
        }

    }

    private void selectNavigate() {
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null);
        final BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        popup_navigation_selector.setOutsideTouchable(true);
        popup_navigation_selector.setContentView(view);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions.
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        popup_navigation_selector.setFocusable(true);
        popup_navigation_selector.setDarkStyle(-1);
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        popup_navigation_selector.resetDarkPosition();
        popup_navigation_selector.darkFillScreen();
        popup_navigation_selector.showAtLocation(view, Gravity.CENTER, 0, 0);

        // The root layout fills the popup, so a tap anywhere outside the buttons dismisses it.
        RelativeLayout rl_popup_navigation_selector = (RelativeLayout) view.findViewById(R.id.rl_popup_navigation_selector);
        Button btn_amap = (Button) view.findViewById(R.id.btn_amap);
        Button btn_baidu_map = (Button) view.findViewById(R.id.btn_baidu_map);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);

        rl_popup_navigation_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });

        //高德地图
        btn_amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both map buttons navigate to the coordinates saved in updateView, then close the
                // popup.
                AMapNavigateUtil.jumpToAMap(mContext, parkLatitude, parkLongitude);
                popup_navigation_selector.dismiss();
            }
        });

        //百度地图
        btn_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapNavigateUtil.jumpToBaiduMap(mContext, parkLatitude, parkLongitude);
                popup_navigation_selector.dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });

        // Slides the content in after the popup is already shown.
        rl_popup_navigation_selector.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
    }
}
