/*
 * Shows the detail screen for one parking order and carries out the actions a user can take on it.
 * actionStart passes the order code in the Intent. onCreate then runs initView, which reads that
 * code and wires the click handlers, and initData, which fetches the order detail. A non-empty
 * response is stored in data, and updateView fills every field from it and then starts the
 * tracking-log request that initGenZongView draws as a timeline. onClick dispatches every tap:
 * collapsing sections, gateway and map navigation, calling, photos, cancel, complaint, rating,
 * delete and refund detail, and the actions that change the order reload through initData when
 * they succeed. The fields data, orderCode, parkLatitude and parkLongitude are filled only by
 * updateView, so until the first response they hold null or zero.
 */
package com.norvador.parking.activity.fadan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.activity.ExtranceDetailsActivity;
import com.norvador.parking.activity.TuiKuanMXActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.DingDanGengZongBean;
import com.norvador.parking.dataModel.GetOrderDetailResponse;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.ParkGateWayBean;
import com.norvador.parking.dataModel.ResponPayDetail;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityFadanOrderDetailBinding;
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
import com.norvador.parking.view.CancelOrderDialog2;
import com.norvador.parking.view.CommentNorvaDorCallback;
import com.norvador.parking.view.CommentNorvaDorDialog;
import com.norvador.parking.view.PhotoShowDialog;
import com.norvador.parking.view.TouSuOrderDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 停车单详情
 *
 */
public class FadanOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Generated binding for activity_fadan_order_detail; it reaches most views directly, while a
     * few others are looked up by id in initView.
     */
    private ActivityFadanOrderDetailBinding binding;
    /**
     * Order code received through the Intent extra; initData sends this value when it requests the
     * order detail.
     */
    private String intentorderCode;
    /**
     * Latest order detail from the server; null until the first successful response, and replaced
     * on every reload.
     */
    private GetOrderDetailResponse data;
    /**
     * Park coordinates copied from the product data in updateView; the navigation tap and the map
     * buttons read them, and they stay 0 until the detail has loaded.
     */
    private double parkLatitude, parkLongitude;
    /**
     * Order code as returned in the detail response; delete, refund detail and the tracking-log
     * request use it instead of the Intent value.
     */
    private String orderCode;


    /**
     *
     * @param orderCode 订单编号
     */
    public static void actionStart(Context context, String orderCode) {
        // The extra key "intentorderCode" has to match the key that initView reads back with
        // getStringExtra.
        Intent intent = new Intent(context, FadanOrderDetailActivity.class);
        intent.putExtra("intentorderCode", orderCode);
        context.startActivity(intent);
    }

    /**
     * Kept as a field so anonymous listeners and observers can pass the activity as a Context
     * without a qualified this.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because initView attaches click listeners
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fadan_order_detail);
        mContext = this;
        // initView runs before initData because it sets intentorderCode, which the detail request
        // sends.
        initView();
        initData();
    }

    private void initData() {
        int MID = SharePreferenceUtil.readInt(mContext, "MID");
        String TOKEN = SharePreferenceUtil.readString(mContext, "TOKEN");
        // accessToken joins the stored MID and TOKEN with an underscore, e.g. MID 42 and TOKEN "ab" give
        // "42_ab". The same string is built for every authenticated call in this class.
        String accessToken = MID + "_" + TOKEN;
        // Fetches the order detail on an IO thread and delivers the result on the main thread, so
        // updateView can touch views directly.
        RetrofitClient.getInstance().mBaseApiService.getOrderDetail(accessToken, intentorderCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DialogObserver<RetrofitBaseBean<GetOrderDetailResponse>>(mContext, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<GetOrderDetailResponse> getOrderDetailResponseRetrofitBaseBean) {
                        super.onNext(getOrderDetailResponseRetrofitBaseBean);
                        // A missing envelope or body ends here and leaves data and the screen as
                        // they were.
                        if (getOrderDetailResponseRetrofitBaseBean == null || getOrderDetailResponseRetrofitBaseBean.getResponsebody() == null) {
                            return;
                        }
                        data = getOrderDetailResponseRetrofitBaseBean.getResponsebody();
                        // updateView also starts the tracking-log request, so each successful
                        // detail load refreshes the timeline too.
                        updateView();
                    }
                });

    }

    /**
     * Rebuilds the screen from data; it runs on every load, including the reload after cancel,
     * complaint or rating.
     */
    private void updateView() {
        // These four views are reset to hidden first so that a reload starts from a known state,
        // and each status branch then shows only what it needs.
        binding.llTingcheInfo.setVisibility(View.GONE);
        binding.rlCancelReason.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvPingjia.setVisibility(View.GONE);
        // Status codes map to labels: 1 awaiting confirmation, 2 awaiting entry, 3 entered, 4
        // completed, 5 cancelled, 6 not entered. Only statuses 2, 4 and 5 make the action button
        // visible; for 1, 3 and 6 its text is set but it stays hidden.
        if (data.getOrderStatus() == 1) {
            binding.txtOrderStatus.setText("待确认");
            binding.tvCancel.setText("取消订单");
        } else if (data.getOrderStatus() == 2) {
            binding.txtOrderStatus.setText("待入场");
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvCancel.setText("取消订单");
        } else if (data.getOrderStatus() == 3) {
            binding.txtOrderStatus.setText("已入场");
            binding.llTingcheInfo.setVisibility(View.VISIBLE);
            // For an entered order the parking-info block is shown, with its actual-parking row
            // hidden.
            binding.rlTingcheShiji.setVisibility(View.GONE);
            binding.tvCancel.setText("取消订单");
        } else if (data.getOrderStatus() == 4) {
            binding.txtOrderStatus.setText("已完成");
            binding.llTingcheInfo.setVisibility(View.VISIBLE);
            // The rate button is shown only when the evaluation text equals the empty string; any
            // other value, null included, keeps it hidden.
            if (!"".equals(data.getEvaluateContent())) {
                binding.tvPingjia.setVisibility(View.GONE);
            } else {
                binding.tvPingjia.setVisibility(View.VISIBLE);
            }
            // Completed and cancelled orders relabel the action button as delete, and onClick uses
            // the same two statuses to choose the delete dialog over the cancel dialog.
            binding.tvCancel.setText("删除订单");
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else if (data.getOrderStatus() == 5) {
            binding.txtOrderStatus.setText("已取消");
            binding.tvCancel.setText("删除订单");
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else if (data.getOrderStatus() == 6) {
            binding.txtOrderStatus.setText("未入场");
            binding.tvCancel.setText("取消订单");
        }
        parkLatitude = data.getProductData().getLatitude();
        parkLongitude = data.getProductData().getLongitude();

        binding.tvCheweiName.setText(data.getProductName());
        binding.tvYingyeTime.setText(data.getProductData().getParkTime());
        binding.tvJifeiRule.setText(data.getProductData().getProductSale().getInfo());
        binding.tvCheweiAddress.setText(data.getProductData().getAddress());
        // The planned entry time is reformatted as a deadline, with the raw string kept if parsing
        // fails.
        binding.tvYuyueRuchangTime.setText(formatTimeByQian(data.getPlanEnterTime()));
        binding.tvYuyueTingcheTime.setText(data.getPlanTimeLength());
        binding.tvOrderAmount.setText("¥" + data.getAmount());
        binding.tvJiajia.setText("¥" + data.getPriceMarkup());
        binding.tvYuyueShoufei.setText("¥" + data.getServiceAmount());

        // The three deduction rows start hidden, and each payment detail reveals the row for its
        // method.
        binding.rlXuandou.setVisibility(View.GONE);
        binding.rlYue.setVisibility(View.GONE);
        binding.rlCoupon.setVisibility(View.GONE);
        // Each payment entry is matched by its method label: "炫豆" goes to the first row, "优惠券" to
        // the coupon row, and any other label to the balance row. Two entries that fall into the
        // same row leave only the later amount shown.
        for (ResponPayDetail ppd : data.getResponPayDetail()) {
            if ("炫豆".equals(ppd.getPaymentMethod())) {
                binding.tvXuandouAmount.setText("- ¥" + ppd.getActualAmount());
                binding.rlXuandou.setVisibility(View.VISIBLE);
            } else if ("优惠券".equals(ppd.getPaymentMethod())) {
                binding.tvCouponAmount.setText("- ¥" + ppd.getActualAmount());
                binding.rlCoupon.setVisibility(View.VISIBLE);
            } else {
                binding.tvYueAmount.setText("- ¥" + ppd.getActualAmount());
                binding.rlYue.setVisibility(View.VISIBLE);
            }
        }
        binding.tvYingfu.setText("¥" + data.getActualAmount());
        binding.tvOrderCode.setText(data.getOrderCode());
        binding.tvCarNum.setText(data.getPlateNumber());
        binding.tvOrderTime.setText(formatTimeBySimple(data.getCreateTime()));
        // Pay methods 0, 1 and 2 get labels; any other value leaves the text as the layout set it.
        if (data.getPayMethod() == 0) {
            binding.tvPayMethod.setText("0元支付");
        } else if (data.getPayMethod() == 1) {
            binding.tvPayMethod.setText("支付宝");
        } else if (data.getPayMethod() == 2) {
            binding.tvPayMethod.setText("微信");
        }
        binding.tvPayTime.setText(formatTimeBySimple(data.getPayTime()));
        // The comment block is shown only when evaluation text is present, and its two scores,
        // sent as strings, are parsed to ints to draw the star rows.
        if (!"".equals(data.getEvaluateContent())) {
            binding.tvCmtContent.setText(data.getEvaluateContent());
            setStar(binding.llCheweiStar, Integer.parseInt(data.getProductScore()));
            setStar(binding.llBaoanStar, Integer.parseInt(data.getPeopleScore()));
            binding.rlComment.setVisibility(View.VISIBLE);
        } else {
            binding.rlComment.setVisibility(View.GONE);
        }
        binding.tvPingjia.setOnClickListener(this);
        binding.tvJinchangTime.setText(data.getEnterTime());
        binding.tvTingkaoTime.setText(data.getParkingTimeLength());
        binding.tvShijitingcheFeiyong.setText("¥" + data.getActualParkAmount());
        // The cancel-reason row appears only for a non-empty refusal text; otherwise it keeps the
        // hidden state set at the top.
        if (!"".equals(data.getRefusal()) && data.getRefusal() != null) {
            binding.rlCancelReason.setVisibility(View.VISIBLE);
            binding.tvCancelResason.setText(data.getRefusal());
        }
        // Saved here for delete, refund detail and the tracking request, all of which run after
        // this point.
        orderCode = data.getOrderCode();
        // A refund flag of 0 hides the refund-detail row; any other value shows it.
        if (data.getRefound() == 0) {
            rl_tkmx.setVisibility(View.GONE);
        } else {
            rl_tkmx.setVisibility(View.VISIBLE);
        }
        if (data.getOrderStatus() == 5) {
            binding.tvPingjia.setVisibility(View.GONE);
        }
        // Tracking is requested only after orderCode has been set on the line above, because the
        // request sends it.
        initGenZongDate();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into month-day hour:minute followed by 前 ("before").
     * On any parse failure, null input included, the original string is returned unchanged.
     */
    private String formatTimeByQian(String time) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return new SimpleDateFormat("MM月dd日 HH:mm前").format(d);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * Drops the seconds from a "yyyy-MM-dd HH:mm:ss" timestamp; input that cannot be parsed is
     * returned as given.
     */
    private String formatTimeBySimple(String time) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * Views looked up by id in initView instead of through the binding; rl_tkmx is later shown or
     * hidden from the refund flag.
     */
    private RelativeLayout rl_wait_enter, rl_tkmx;
    private LinearLayout ll_dingdangenzongT, ll_dingdangenzongI;
    private Button btn_x;
    private LinearLayout ll_tingchemingxi;
    private ImageView iv_changku;
    private ImageView iv_churukou;
    private ImageView iv_xx;

    /**
     * Reads the Intent order code and registers this activity as the click listener for every
     * tappable view, so onClick dispatches by view id.
     */
    private void initView() {
        intentorderCode = getIntent().getStringExtra("intentorderCode");
        // Title bar with a back image that simply finishes this activity.
        new TitleBuilder(this).setTitleText("订单详情").
                setLeftImage(R.drawable.go_back_selector).
                setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        binding.rlLianxi.setOnClickListener(this);
        binding.llChuru.setOnClickListener(this);
        binding.rlNavigation.setOnClickListener(this);
        binding.tvCheweiPhoto.setOnClickListener(this);
        binding.rlShouna1.setOnClickListener(this);
        binding.rlShouna2.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvTousu.setOnClickListener(this);
        rl_wait_enter = (RelativeLayout) findViewById(R.id.rl_wait_enter);
        rl_wait_enter.setOnClickListener(this);
        ll_dingdangenzongT = findViewById(R.id.ll_dingdangenzongT);
        ll_dingdangenzongT.setOnClickListener(this);
        ll_dingdangenzongI = findViewById(R.id.ll_dingdangenzongI);
        btn_x = findViewById(R.id.btn_x);
        btn_x.setOnClickListener(this);
        ll_tingchemingxi = findViewById(R.id.ll_tingchemingxi);
        ll_tingchemingxi.setOnClickListener(this);
        iv_changku = findViewById(R.id.iv_changku);
        iv_changku.setOnClickListener(this);
        iv_churukou = findViewById(R.id.iv_churukou);
        iv_churukou.setOnClickListener(this);
        iv_xx = findViewById(R.id.iv_xx);
        iv_xx.setOnClickListener(this);
        rl_tkmx = (RelativeLayout) findViewById(R.id.rl_tkmx);
        rl_tkmx.setOnClickListener(this);
    }

    /**
     * Collapse flags for the two foldable sections; false means expanded, and each tap flips the
     * flag and the section together.
     */
    private boolean shouna1 = false, shouna2 = false;
    /**
     * Last gateway check result from isHasExit, decides between the choice panel and the map
     * picker.
     */
    private IsHasEixtBean isHasEixtBean;
    /**
     * A single list reused across loads; initGenZongDate clears it and refills it from each
     * tracking response.
     */
    private ArrayList<DingDanGengZongBean> dingDanGengZongBeans = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // A single dispatcher for every view registered in initView.
        switch (v.getId()) {
            case R.id.rl_shouna1:
                // Flipping to true collapses the section and shows the pull-down icon; flipping
                // back expands it and shows the fold icon.
                shouna1 = !shouna1;
                if (shouna1) {
                    binding.llShouna1.setVisibility(View.GONE);
                    binding.imgShouna1.setImageResource(R.drawable.icon_pulldown);
                } else {
                    binding.llShouna1.setVisibility(View.VISIBLE);
                    binding.imgShouna1.setImageResource(R.drawable.icon_shouqi);
                }
                break;
            case R.id.rl_shouna2:
                shouna2 = !shouna2;
                if (shouna2) {
                    binding.llShouna2.setVisibility(View.GONE);
                    binding.imgShouna2.setImageResource(R.drawable.icon_pulldown);
                } else {
                    binding.llShouna2.setVisibility(View.VISIBLE);
                    binding.imgShouna2.setImageResource(R.drawable.icon_shouqi);
                }
                break;
            case R.id.ll_churu:
                if (data == null) {

                    ToastUtil.showToast(mContext, "暂未维护出入口信息");
                } else {
                    // Gateway details open only when the product has at least one gateway;
                    // otherwise the same no-info toast is shown as when data is missing.
                    if (data == null || data.getProductData() == null || data.getProductData().getProductGatewayList() == null ||
                            data.getProductData().getProductGatewayList().size() == 0) {

                        ToastUtil.showToast(mContext, "暂未维护出入口信息");
                    } else {
                        ArrayList<ParkGateWayBean> intentGateWays = data.getProductData().getProductGatewayList();
                        double intentParkLatitude = data.getProductData().getLatitude();
                        double intentParkLongitude = data.getProductData().getLongitude();
                        // The first gateway's coordinates replace the park coordinates as the
                        // location passed to the gateway screen, and the full gateway list goes
                        // with them.
                        if (intentGateWays.size() > 0) {
                            intentParkLatitude = intentGateWays.get(0).getLatitude();
                            intentParkLongitude = intentGateWays.get(0).getLongitude();
                        }
                        ExtranceDetailsActivity.actionStart1(mContext, data.getProductData().getTitle(), data.getProductData().getAddress(),
                                intentParkLatitude, intentParkLongitude, data.getProductData().getProductGatewayList(),
                                new ArrayList<>(),true);
                    }
                }
                break;
            case R.id.rl_navigation:
                // Both coordinates are still 0 before the detail loads, so a tap at that point
                // does nothing; after loading it asks the server whether the park has gateways.
                if (parkLatitude > 0 && parkLongitude > 0) {
                    isHasExit();
                }
                break;
            case R.id.rl_wait_enter:
                // Shows the order-tracking overlay; btn_x hides it again.
                ll_dingdangenzongT.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_tingchemingxi:
                break;
            // Choice from the gateway panel: opens the gateway screen centred on the first gateway
            // when one exists, and closes the panel.
            case R.id.iv_churukou: {
                ArrayList<ParkGateWayBean> intentGateWays2 = data.getProductData().getProductGatewayList();
                double intentParkLatitude = data.getProductData().getLatitude();
                double intentParkLongitude = data.getProductData().getLongitude();
                if (intentGateWays2.size() > 0) {
                    intentParkLatitude = intentGateWays2.get(0).getLatitude();
                    intentParkLongitude = intentGateWays2.get(0).getLongitude();
                }
                ExtranceDetailsActivity.actionStart1(mContext, data.getProductData().getTitle(), data.getProductData().getAddress(),
                        intentParkLatitude, intentParkLongitude, data.getProductData().getProductGatewayList(),
                        new ArrayList<>(),true);
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_changku:
                // The other panel choice goes straight to the map-app picker with the park
                // coordinates and closes the panel.
                selectNavigate();
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_xx:
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.btn_x:
                ll_dingdangenzongT.setVisibility(View.GONE);
                break;
            case R.id.rl_lianxi:
                // Without CALL_PHONE permission the tap only requests it, and the call is made on
                // a later tap once the permission has been granted.
                int permission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE},
                            10010);
                } else if (data != null) {
                    TelPhoneUtil.callPhone(mContext, data.getManagePhone());
                }
                break;

            case R.id.tv_chewei_photo:
                if (data == null) {
                    break;
                }
                // Opens a viewer over the product's image list; taps before data loads are
                // ignored.
                PhotoShowDialog photoShowDialog1 = new PhotoShowDialog(mContext, data.getProductData().getImageList());
                photoShowDialog1.show();
                break;
            case R.id.tv_jieshou:
                pay();
                break;
            case R.id.tv_cancel:
                if (data == null) {
                    break;
                }
                // Statuses 4 and 5 delete the order; every other status opens the cancel dialog.
                if (data.getOrderStatus() == 4 || data.getOrderStatus() == 5) {
                    //删除
                    showDeleteDialog();
                } else {
                    //取消
                    CancelOrderDialog2 dialog = new CancelOrderDialog2(mContext, new CancelOrderCallback() {
                        @Override
                        public void cancel(String reason) {
                            // An empty cancel reason is rejected before any request is made.
                            if ("".equals(reason)) {
                                showToast("取消原因不能为空");
                                return;
                            }
                            // userId and MID are read from the same stored key, so both arguments
                            // carry the same number.
                            int userId = SharePreferenceUtil.readInt(mContext, "MID");
                            int MID = SharePreferenceUtil.readInt(mContext, "MID");
                            String TOKEN = SharePreferenceUtil.readString(mContext, "TOKEN");
                            String accessToken = MID + "_" + TOKEN;
                            RetrofitClient.getInstance().mBaseApiService.cancelOrder(accessToken, userId,
                                    data.getOrderCode(), reason, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext, false) {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(RetrofitBaseBean<Object> objectRetrofitBaseBean) {
                                    super.onNext(objectRetrofitBaseBean);
                                    if (objectRetrofitBaseBean == null) {
                                        return;
                                    }
                                    // Only return code "0000" counts as success; any other code
                                    // shows the server message and skips the reload.
                                    if (!"0000".equals(objectRetrofitBaseBean.getReturncode())) {
                                        showToast(objectRetrofitBaseBean.getReturnmsg());
                                        return;
                                    }
                                    showToast("取消完成");
                                    // Reloading refreshes the status, buttons and tracking
                                    // timeline after the cancel.
                                    initData();
                                }
                            });
                        }
                    });
                    dialog.show();
                }


                break;
            case R.id.tv_tousu:
                // The complaint dialog reuses the cancel callback type, and its text is sent as
                // the complaint reason, with no empty check here.
                TouSuOrderDialog touSuOrderDialog = new TouSuOrderDialog(mContext, new CancelOrderCallback() {
                    @Override
                    public void cancel(String reason) {
                        int userId = SharePreferenceUtil.readInt(mContext, "MID");
                        int MID = SharePreferenceUtil.readInt(mContext, "MID");
                        String TOKEN = SharePreferenceUtil.readString(mContext, "TOKEN");
                        String accessToken = MID + "_" + TOKEN;
                        RetrofitClient.getInstance().mBaseApiService.complaint(accessToken, userId, data.getOrderCode(), reason)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext, false) {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(RetrofitBaseBean<Object> objectRetrofitBaseBean) {
                                        super.onNext(objectRetrofitBaseBean);
                                        if (objectRetrofitBaseBean == null) {
                                            return;
                                        }
                                        // Same success rule as cancel: only "0000" shows the toast
                                        // and reloads.
                                        if (!"0000".equals(objectRetrofitBaseBean.getReturncode())) {
                                            showToast(objectRetrofitBaseBean.getReturnmsg());
                                            return;
                                        }
                                        showToast("投诉成功");
                                        initData();
                                    }
                                });
                    }
                });
                touSuOrderDialog.show();
                break;
            case R.id.tv_pingjia:
                // The rating dialog returns the spot score, the attendant score and the comment
                // text; the request sends the attendant score before the spot score.
                CommentNorvaDorDialog parkDialog = new CommentNorvaDorDialog(mContext, "评价", new CommentNorvaDorCallback() {
                    @Override
                    public void comment(int cheweiScore, int baoanScore, String comment) {
                        Logger.show("detail", "cheweiScore=" + cheweiScore + ",baoanScore=" + baoanScore + ",comment=" + comment);
                        int MID = SharePreferenceUtil.readInt(mContext, "MID");
                        String TOKEN = SharePreferenceUtil.readString(mContext, "TOKEN");
                        String accessToken = MID + "_" + TOKEN;
                        int userId = SharePreferenceUtil.readInt(mContext, "MID");
                        RetrofitClient.getInstance().mBaseApiService.evaluate(accessToken, userId, baoanScore, cheweiScore, comment, data.getOrderCode())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext, false) {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(RetrofitBaseBean<Object> objectRetrofitBaseBean) {
                                        super.onNext(objectRetrofitBaseBean);
                                        // Unlike cancel and complaint, this handler checks no
                                        // return code: any non-null reply shows the success toast
                                        // and reloads.
                                        if (objectRetrofitBaseBean == null) {
                                            return;
                                        }
                                        showToast("评价成功");
                                        initData();
                                    }
                                });
                    }
                });
                parkDialog.show();
                break;
            case R.id.rl_tkmx:
                // Opens the refund detail screen for the order code taken from the detail
                // response.
                Intent intent = new Intent(mContext, TuiKuanMXActivity.class);
                intent.putExtra("orderCode", orderCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示是否删除订单的dialog
     */
    private void showDeleteDialog() {
        // Builds a custom confirmation dialog whose message depends on whether the order is linked
        // to another one.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_cancel, null);
        TextView contextTv = (TextView) customView.findViewById(R.id.tv_dialog_context);
        // With a linked number, order type 1 warns that the linked parking order is deleted too,
        // and type 2 warns about the linked reservation. Any other type keeps the layout's default
        // text.
        if (data.getAssociatedNo() != null && !"".equals(data.getAssociatedNo())) {
            if (data.getOrderType() == 1) {
                contextTv.setText("删除该订单,所关联的停车单也将删除,是否删除？");
            } else if (data.getOrderType() == 2) {
                contextTv.setText("删除该订单,所关联的预约单也将删除,是否删除？");
            }
        } else {
            contextTv.setText("是否删除订单？");
        }
        Button cancelBtn = (Button) customView.findViewById(R.id.btn_cancel);
        Button sureBtn = (Button) customView.findViewById(R.id.btn_sure);
        builder.setView(customView);
        // Not cancelable, so only the two buttons close the dialog; builder.show() returns the
        // dialog instance that both listeners dismiss.
        builder.setCancelable(false);
        final AlertDialog deleteAlertDialog = builder.show();
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAlertDialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用删除订单的方法
                deleteOrder();
                deleteAlertDialog.dismiss();
            }
        });
    }

    /**
     * Sends the delete request for orderCode, using the same MID_TOKEN access string as the other
     * calls.
     */
    private void deleteOrder() {
        int MID = SharePreferenceUtil.readInt(FadanOrderDetailActivity.this, "MID");
        String TOKEN = SharePreferenceUtil.readString(FadanOrderDetailActivity.this, "TOKEN");
        String accessToken = MID + "_" + TOKEN;
        RetrofitClient.getInstance().mBaseApiService.delOrder(accessToken, orderCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean obj) {
                        if (obj == null) {
                            return;
                        }
                        // Either "200" or "0000" counts as success, and the activity then closes.
                        if (obj.getReturncode().equals("200") || obj.getReturncode().equals("0000")) {
                            showToast("删除订单");
                            FadanOrderDetailActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Asks the server whether the park has gateways for this order; the answer picks the next step
     * of the navigation tap.
     */
    private void isHasExit() {
        RetrofitClient.getInstance().mBaseApiService.isHasExit(data.getParkCode(), data.getOrderCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<IsHasEixtBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<IsHasEixtBean> isHasEixtBeanRetrofitBaseBean) {
                        if (isHasEixtBeanRetrofitBaseBean == null || isHasEixtBeanRetrofitBaseBean.getResponsebody() == null) {
                            return;
                        }
                        String msg = isHasEixtBeanRetrofitBaseBean.getReturnmsg();
                        isHasEixtBean = isHasEixtBeanRetrofitBaseBean.getResponsebody();
                        // isGateWay 0 opens the panel offering gateway details or the map picker;
                        // any other value goes straight to the map picker.
                        if (isHasEixtBean.getIsGateWay() == 0) {
                            ll_tingchemingxi.setVisibility(View.VISIBLE);
                        } else {
                            selectNavigate();
                        }
                    }
                });

    }

    private void pay() {
        FadanPayConfirmActivity.actionStart(mContext, intentorderCode);
    }

    /**
     * Fetches the tracking log for orderCode and hands it to initGenZongView on the main thread.
     */
    private void initGenZongDate() {
        RetrofitClient.getInstance().mBaseApiService.getOrderGenZong(orderCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<DingDanGengZongBean>>>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(RetrofitBaseBean<ArrayList<DingDanGengZongBean>> arrayListRetrofitBaseBean) {
                super.onNext(arrayListRetrofitBaseBean);
                String returnmsg = arrayListRetrofitBaseBean.getReturnmsg();
                ArrayList<DingDanGengZongBean> responsebody = arrayListRetrofitBaseBean.getResponsebody();
                // The old entries are removed before adding the new ones, so a reload does not
                // duplicate the timeline.
                if (dingDanGengZongBeans.size() > 0) {
                    dingDanGengZongBeans.clear();
                }
                if (responsebody != null) {
                    dingDanGengZongBeans.addAll(responsebody);
                }
                initGenZongView();
            }
        });
    }

    /**
     * Draws one row per tracking entry into ll_dingdangenzongI. An empty list returns early
     * without clearing the container, so rows from an earlier load remain.
     */
    private void initGenZongView() {
        if (dingDanGengZongBeans.size() > 0) {
            ll_dingdangenzongI.removeAllViews();
            for (int i = 0; i < dingDanGengZongBeans.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.ll_dingdangenzong_item, null, false);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView iv_yuan1 = (ImageView) view.findViewById(R.id.iv_yuan1);
                ImageView iv_yuan2 = (ImageView) view.findViewById(R.id.iv_yuan2);
                TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
                TextView tv_shijian_item = (TextView) view.findViewById(R.id.tv_shijian);
                ImageView tv_xian = (ImageView) view.findViewById(R.id.tv_xian);
                tv_info.setText(dingDanGengZongBeans.get(i).getLogDescription());
                try {
                    SimpleDateFormat f = new SimpleDateFormat("MM月dd日 HH:mm");
                    // cTime is taken as epoch milliseconds; if conversion fails the stack trace is
                    // printed and the row keeps its layout time text.
                    Date d = new Date(new Long(dingDanGengZongBeans.get(i).getcTime()));
                    String dateStr = f.format(d);
                    tv_shijian_item.setText(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The timeline markers depend on position. A single row hides the line and the
                // first dot. In a list of 3, row 0 hides the line and the second dot, row 1 hides
                // the second dot, and row 2 hides the first dot.
                if (dingDanGengZongBeans.size() == 1) {
                    tv_xian.setVisibility(View.GONE);
                    iv_yuan1.setVisibility(View.GONE);
                } else {
                    if (i == 0) {
                        tv_xian.setVisibility(View.GONE);
                        iv_yuan2.setVisibility(View.GONE);
                    } else if (i == dingDanGengZongBeans.size() - 1) {
                        iv_yuan1.setVisibility(View.GONE);
                    } else {
                        iv_yuan2.setVisibility(View.GONE);
                    }
                }
                ll_dingdangenzongI.addView(view);

            }
        }
    }

    /**
     * Shows a full-screen dimmed popup from which the user picks a map app; both choices navigate
     * to parkLatitude and parkLongitude, not to a gateway.
     */
    private void selectNavigate() {
        View customView = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null); //自定义的弹出框布局
        final BackgroundDarkPopupWindow popupWindow = new BackgroundDarkPopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //创建PopupWindow对象，其中：第一个参数是用于PopupWindow中的View，第二三个参数分别是PopupWindow的宽高
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);// 设置点击窗体外边窗体消失
        popupWindow.setContentView(customView);// 装载popplyoutWindow布局
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); //必须设置，否则无法根据物理返回键关闭popupWindow
        popupWindow.setFocusable(true); //必须设置，否则无法根据物理返回键关闭popupWindow
        popupWindow.setDarkStyle(-1); // -1表示使用默认style
        popupWindow.setDarkColor(Color.parseColor("#a0000000")); //设置背景色。 -1表示使用默认
        popupWindow.resetDarkPosition(); //reSet一下黑色背景位置
        popupWindow.darkFillScreen(); //**重要** 将黑色背景扩充至全屏。默认是不能全屏的，不影响状态栏
        popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);
        RelativeLayout popup_container = (RelativeLayout) customView.findViewById(R.id.rl_popup_navigation_selector);
        Button btnAmap = (Button) customView.findViewById(R.id.btn_amap);
        Button btnBaiduMap = (Button) customView.findViewById(R.id.btn_baidu_map);
        Button btnCancel = (Button) customView.findViewById(R.id.item_popupwindows_cancel);

        // A tap on the container outside the buttons dismisses the popup, as the cancel button
        // does.
        popup_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnAmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapNavigateUtil.jumpToAMap(mContext, parkLatitude, parkLongitude);
                popupWindow.dismiss();
            }
        });

        btnBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapNavigateUtil.jumpToBaiduMap(mContext, parkLatitude, parkLongitude);
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The slide-in animation runs after showAtLocation so that it plays on the visible
        // container.
        popup_container.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
    }


    /**
     * Draws a 5-slot star row, with slots below starCount full. A count of 3 fills slots 0, 1 and
     * 2 and leaves 3 and 4 empty, and 0 shows the text 暂无 instead of stars.
     */
    private void setStar(LinearLayout llStar, double starCount) {
        llStar.removeAllViews();
        if (starCount == 0) {
            TextView v = new TextView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
            v.setLayoutParams(lp);
            v.setText("暂无");
            llStar.addView(v);
        } else {
            for (int i = 0; i < 5; i++) {
                ImageView v = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15));
                lp.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
                v.setLayoutParams(lp);
                // Because the comparison is starCount > i, a fractional count rounds up: 2.5 fills
                // three slots, and any count above 4 fills all five.
                if (starCount > i) {
                    v.setImageResource(R.drawable.icon_start_full);
                } else {
                    v.setImageResource(R.drawable.icon_star);
                }
                llStar.addView(v);
            }
        }
    }

}
