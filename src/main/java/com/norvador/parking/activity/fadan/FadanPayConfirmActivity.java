/*
 * Loads a grabbed order's details, asks the server to price its booking fee with the current
 * welfare, wallet and coupon choices, then saves the order and hands payment to Alipay or WeChat.
 * onCreate reads the order code and fetches the order detail, and that response triggers the first
 * countOrder. Each welfare, wallet or coupon change reruns countOrder, and updateView redraws from
 * the shared fields data, payData and preferentialAmount. Submitting calls saveOrder, which either
 * finishes at once or passes the returned payment parameters to pay. Alipay results return through
 * mHandler from a worker thread, and WeChat results arrive as a sticky EventBus BaseResp in
 * onMoonEvent.
 */
package com.norvador.parking.activity.fadan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.norvador.parking.R;
import com.norvador.parking.activity.AllOrderActivity;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.MyCouponActivity;
import com.norvador.parking.activity.PaySuccessfulActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.AuthResult;
import com.norvador.parking.dataModel.CountOrderV2Response;
import com.norvador.parking.dataModel.GetOrderDetailByGrabResponse;
import com.norvador.parking.dataModel.PayResult;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SaveOrderDataBean;
import com.norvador.parking.dataModel.SaveOrderResponse;
import com.norvador.parking.databinding.ActivityParkOrderPayBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 闪泊广场-发单-支付
 */
public class FadanPayConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initView runs; all view access goes through this binding.
     */
    private ActivityParkOrderPayBinding binding;
    private Context mContext;
    private Activity mActivity;
    /**
     * PAY_ALI is both a selectedPayWay value and the Handler message code posted by payAli.
     * PAY_WECHAT has the same value as SDK_AUTH_FLAG, but it is only compared against
     * selectedPayWay and is never used as a message code.
     */
    private static final int PAY_ALI = 0x1;
    private static final int PAY_WECHAT = 0x2;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Both flags start true to match the switches checked in initView, and countOrder sends them
     * to the server as 1 or 0.
     */
    private boolean isUseWelfare = true;
    private boolean isUseWalletOverage = true;
    /**
     * Stays null until the first countOrder response arrives; while it is null, saveOrder returns
     * without doing anything and updateView skips the fee rows.
     */
    private CountOrderV2Response payData;//支付信息（附带计算好的支付数据）
    /**
     * Stays null until the detail request succeeds; the coupon row click and saveOrder ignore
     * input until then.
     */
    private GetOrderDetailByGrabResponse data;//订单信息
    /**
     * Seeded from the order detail and replaced by the coupon picker's float result, which is
     * widened to double.
     */
    private double preferentialAmount;//优惠券金额，有就传，没有就0
    private String couponNo = "";//优惠券编号（无：''）
    /**
     * Read from the intent extra in initView; every server request in this class is keyed by it.
     */
    private String orderCode; //订单id
    /**
     * Filled from the saveOrder response before pay is called, so the Alipay and WeChat result
     * handlers can pass it to the success page.
     */
    private String orderNo;
    /**
     * The two payment switches keep this in step with selectedPayWay. The string is sent unchanged
     * to saveOrderByGrab.
     */
    private String paymentMethod = "2";//支付方式（1：支付宝支付,2：微信支付）
    private String activityCode = "";//活动编号（无：''）
    /**
     * Defaults to WeChat, matching paymentMethod "2".
     */
    private int selectedPayWay = PAY_WECHAT; //选中的支付方式
    private int selectStatus;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * screen starts with request code 1, and on success it finishes with result code 2.
     */
    public static void actionStart(Context context, String orderCode) {
        Intent intent = new Intent(context, FadanPayConfirmActivity.class);
        intent.putExtra("orderCode", orderCode);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_park_order_pay);
        mContext = this;
        mActivity = this;
        // initView must run before initData, because initData sends the orderCode that initView
        // reads from the intent.
        initView();
        initData();
        // mWXAPI is created here, so it exists before the submit button can be tapped.
        registerWechatApp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so this guard stops a second
        // registration. Registering also delivers any sticky BaseResp that was posted while the
        // screen was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. That lets payAli's worker thread post results that are then handled on the
     * UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_ALI:
                    // msg.obj is the Map that payV2 returned, posted by payAli.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //跳转支付成功页
                        PaySuccessfulActivity.actionStartFaDan(mContext, orderNo, "", "", 4, 1);
                        // Result code 2 tells the starting activity that payment completed; finish
                        // then removes this screen.
                        setResult(2);
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        //跳转全部订单，默认选中为待付款
                        AllOrderActivity.actionStart(mContext, 1, "");
                    }
                    // On failure the order list opens, but this screen is not finished, so it
                    // stays in the back stack.
                    break;
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Only shows a toast with the auth code; it does not change the order or
                    // payment state.
                    String resultStatus1 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    private void initData() {
        // The token is built as "<MID>_<TOKEN>" from shared preferences; for example, MID 42 and
        // token "abc" give "42_abc".
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String dataToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        RetrofitClient.getInstance().mBaseApiService.getOrderDetailByGrab(dataToken, orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetOrderDetailByGrabResponse>>(mContext, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<GetOrderDetailByGrabResponse> response) {
                        super.onNext(response);
                        // A null response or body leaves the labels blank and skips countOrder, so
                        // payData stays null and submitting does nothing.
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }
                        data = response.getResponsebody();
                        // The coupon already attached to the order is copied into couponNo and
                        // preferentialAmount before countOrder, so the first pricing request
                        // includes it.
                        couponNo = data.getCouponNo();
                        preferentialAmount = data.getPreferentialAmount();
                        updateView();
                        countOrder();
                    }
                });
    }

    /**
     * Redraws from whatever has loaded so far. Order labels need data, and the fee rows need
     * payData, so each section is guarded separately. It is called after both the detail request
     * and every pricing request.
     */
    private void updateView() {
        if (data != null) {
            binding.tvAddress.setText(data.getParkName());
            binding.tvYingyeTime.setText(data.getParkTime());
            binding.tvJifeiRule.setText(data.getInfo());
            binding.tvYuyueRuchangTime.setText(data.getPlanEnterTime());
            binding.tvYuyueTingcheTime.setText(data.getPlanTimeLength());
            binding.tvCarNum.setText(data.getPlateNumber());
            binding.tvCarContact.setText(data.getContactTelephone());
            binding.tvOrderAmount.setText("¥" + data.getAmount());
        }
        // The coupon row is shown only for a positive amount; at 0 it is hidden.
        if (preferentialAmount > 0) {
            binding.tvYouhuiquan.setText("-¥ " + preferentialAmount);
            binding.tvCpnContent.setText("优惠" + preferentialAmount + "元");
            binding.rlCoupon.setVisibility(View.VISIBLE);
        } else {
            binding.rlCoupon.setVisibility(View.GONE);
        }
        if (payData != null) {
            binding.tvOrderJiajia.setText("¥" + payData.getPriceMarkup());
            binding.tvYuyueShoufei.setText("- ¥" + payData.getServicePrice());
            binding.tvXuandou.setText("- ¥" + payData.getWelfareOrderAmount());
            binding.tvYue.setText("- ¥" + payData.getWalletOrderAmount());

            // A deduction row is hidden when the server applied nothing from that source, for
            // example when its switch is off.
            if (payData.getWelfareOrderAmount() > 0) {
                binding.rlXuandou.setVisibility(View.VISIBLE);
            } else {
                binding.rlXuandou.setVisibility(View.GONE);
            }
            if (payData.getWalletOrderAmount() > 0) {
                binding.rlYue.setVisibility(View.VISIBLE);
            } else {
                binding.rlYue.setVisibility(View.GONE);
            }

            if (isUseWelfare) {
                // When welfare is used, the applied deduction is shown multiplied by 100; a
                // deduction of 1.5 displays as "可使用:150.0". When welfare is off, the total welfare
                // balance is shown instead.
                binding.tvXuandouAmount.setText("可使用:" + payData.getWelfareOrderAmount() * 100);
            } else {
                binding.tvXuandouAmount.setText("总玄豆:" + payData.getWelfareAmount());
            }
            // The wallet label follows the same pattern without scaling: the usable amount when
            // the wallet is on, and the total balance when it is off.
            if (isUseWalletOverage) {
                binding.tvOrderYue.setText("可使用:" + payData.getWalletOrderAmount());
            } else {
                binding.tvOrderYue.setText("总金额:" + payData.getWalletAmount());
            }
            binding.tvPayAmount.setText("¥" + payData.getReceivableAmount());
        }
    }

    /**
     * 预约费计算（用于增加预约费，玄豆抵扣、余额抵扣、优惠券抵扣、活动折扣）
     */
    private void countOrder() {
        // The server returns the full price breakdown for the current flags, coupon amount and
        // couponNo. Each response replaces payData and redraws the screen. If the user toggles
        // switches quickly, requests can overlap, and whichever response arrives last wins.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String dtoken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");


        RetrofitClient.getInstance().mBaseApiService
                .countOrderV2(dtoken,
                        mid,
                        orderCode,
                        isUseWelfare ? 1 : 0,//是否使用玄豆(1：使用,0：不使用)
                        isUseWalletOverage ? 1 : 0,//是否使用余额(1：使用,0：不使用)
                        preferentialAmount,
                        couponNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<CountOrderV2Response>>(mContext, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<CountOrderV2Response> response) {
                        super.onNext(response);
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }

                        payData = response.getResponsebody();
                        updateView();
                    }
                });
    }


    private void initView() {
        // Null if the starter omitted the extra; every later request then sends a null order code.
        orderCode = getIntent().getStringExtra("orderCode");

        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setTitleText("预约费支付").setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.reCoupon.setOnClickListener(this);
        binding.switchIsUseWelfare.setOnClickListener(this);
        // Checking the switches here mirrors the true defaults of isUseWelfare and
        // isUseWalletOverage.
        binding.switchIsUseWelfare.setChecked(true);
        binding.switchIsUseOverage.setOnClickListener(this);
        binding.switchIsUseOverage.setChecked(true);
        binding.switchWechatIsUseWelfare.setOnClickListener(this);
        binding.switchAliIsUseWelfare.setOnClickListener(this);
        // paymentMethod starts as "2", so the WeChat switch is the one checked initially.
        if ("1".equals(paymentMethod)) {
            binding.switchAliIsUseWelfare.setChecked(true);
        } else {
            binding.switchWechatIsUseWelfare.setChecked(true);
        }
        binding.btnSubmitOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_coupon://使用优惠券
                //发单支付使用优惠券
                if (data == null) {
                    break;
                }
                // Opens the coupon picker with the order amount as a float, scene code 4 and the
                // park code. The chosen coupon comes back in onActivityResult.
                MyCouponActivity.actionStartForResult(this, (float) data.getAmount(), 4, data.getParkCode());
                break;
            case R.id.switch_isUseWelfare:
                // The flag is flipped first, and the switch is then set from it, so the switch
                // always matches the flag whatever the click did to it. countOrder then reprices
                // with the new choice.
                isUseWelfare = !isUseWelfare;
                binding.switchIsUseWelfare.setChecked(isUseWelfare);
                countOrder();
                break;
            case R.id.switch_isUseOverage:
                isUseWalletOverage = !isUseWalletOverage;
                binding.switchIsUseOverage.setChecked(isUseWalletOverage);
                countOrder();
                break;
            case R.id.switch_wechat_isUseWelfare:
                // Both payment switches are set on every tap so exactly one stays checked, like a
                // radio pair. paymentMethod is updated together with selectedPayWay.
                selectedPayWay = PAY_WECHAT;
                binding.switchWechatIsUseWelfare.setChecked(true);
                binding.switchAliIsUseWelfare.setChecked(false);
                paymentMethod = "2";
                break;
            case R.id.switch_ali_isUseWelfare:
                selectedPayWay = PAY_ALI;
                binding.switchWechatIsUseWelfare.setChecked(false);
                binding.switchAliIsUseWelfare.setChecked(true);
                paymentMethod = "1";
                break;
            case R.id.btn_submit_order:
                // WeChat installation is checked before saving, so no order is saved when WeChat
                // is missing; Alipay has no such check.
                if (selectedPayWay == PAY_WECHAT) {
                    if (!mWXAPI.isWXAppInstalled()) {
                        ToastUtil.showToast(mContext, "请安装微信");
                        return;
                    }
                }
                saveOrder();
                break;
        }
    }

    /**
     * 保存订单信息
     */
    private void saveOrder() {
        String dToken = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        int mid = SharePreferenceUtil.readInt(this, "MID");

        // Returns silently if the user submits before both the detail and pricing requests have
        // returned. Fee fields come from payData, while the markup comes from data.
        if (payData == null || data == null) {
            return;
        }
        RetrofitClient.getInstance().mBaseApiService
                .saveOrderByGrab(dToken, orderCode, mid, payData.getServicePrice(), data.getPriceMarkup(), payData.getPreferentialAmount(), payData.getWelfareOrderAmount(), payData.getWalletOrderAmount(), payData.getReceivableAmount(), paymentMethod, activityCode, couponNo)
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
                        if (response == null) {
                            return;
                        }
                        // "0000" means the save succeeded; any other code shows the server's
                        // message and keeps the user on this screen.
                        if (response.getReturncode().equals("0000")) {
                            // With no payment map, an order code and payment method 0, nothing is
                            // left to pay. The success page opens with a final argument of 0, and
                            // the screen finishes with result 2. Otherwise the map goes to pay,
                            // which ignores a null map.
                            if (response.getResponsebody().getMap() == null
                                    && response.getResponsebody().getOrderCode() != null && response.getResponsebody().getPaymentMethod() == 0) {
                                orderNo = response.getResponsebody().getOrderCode();
                                PaySuccessfulActivity.actionStartFaDan(mContext, orderNo, "", "", 4, 0);
                                setResult(2);
                                finish();
                            } else {
                                orderNo = response.getResponsebody().getOrderCode();
                                pay(response.getResponsebody().getMap());
                            }
                        } else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * Static, so one instance is shared by every instance of this activity and is replaced on each
     * onCreate. It is built from the application context, so the static field does not keep an
     * activity alive.
     */
    private static IWXAPI mWXAPI;

    /**
     * 注册微信支付APP
     */
    private void registerWechatApp() {
        // The API object is created and registered with the same app id string.
        mWXAPI = WXAPIFactory.createWXAPI(BaseApplication.sContext, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 开始支付流程
     */
    private void pay(SaveOrderDataBean map) {
        if (map == null) {
            return;
        }
        // The switch state at the moment the save response arrives decides the payment channel,
        // not its state when submit was tapped.
        switch (selectedPayWay) {
            case PAY_ALI:
                payAli(map);
                break;
            case PAY_WECHAT:
                payWechat(map);
                break;
        }
    }

    private void payAli(SaveOrderDataBean saveOrderDataBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted back to mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // getAlipay supplies the order string from the saveOrder response, passed
                // unchanged to the SDK.
                Map<String, String> result = alipay.payV2(saveOrderDataBean.getAlipay(), true);
                Message msg = new Message();
                msg.what = PAY_ALI;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param map
     */
    private void payWechat(SaveOrderDataBean map) {
        if (map == null) {
            return;
        }
        // Every request field is copied directly from the server response. sendReq hands the
        // request to WeChat, and the outcome arrives later as a BaseResp in onMoonEvent.
        PayReq req = new PayReq();
        req.appId = map.getAppid();
        req.partnerId = map.getPartnerid();
        req.prepayId = map.getPrepayid();
        req.packageValue = map.getmPackage();
        req.nonceStr = map.getNoncestr();
        req.timeStamp = map.getTimestamp();
        req.sign = map.getSign();
        mWXAPI.sendReq(req);
    }

    /**
     * Builds a non-cancelable dialog that shows the payable amount, with one button for the order
     * detail and one for the launcher; both buttons finish this screen. It reads payData, so it
     * must only run after pricing has loaded.
     */
    private void showCustomizeDialogs() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_completed, null);
        final TextView detailsTV = dialogView.findViewById(R.id.dpc_tv);
        final Button showListBtn = dialogView.findViewById(R.id.btn_showList);
        showListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转发单详情
                FadanOrderDetailActivity.actionStart(mContext, orderCode);
                finish();
            }
        });
        final Button backMainBtn = dialogView.findViewById(R.id.btn_backMain);
        backMainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentActivity(LancherActivity.class);
                finish();
            }
        });
        detailsTV.setText(payData.getReceivableAmount() + "");
        builder.setView(dialogView);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only coupon-picker results with RESULT_OK are handled. The Intent parameter named data
        // hides the order field of the same name inside this method.
        if (requestCode != MyCouponActivity.REQUEST_SELECT_COUPON_CODE)
            return;
        if (resultCode != Activity.RESULT_OK)
            return;

        // The float extra is widened to double and defaults to 0 when it is missing.
        preferentialAmount = data.getFloatExtra("reductMoney", 0);//优惠券优惠金额。
        couponNo = data.getStringExtra("selectCouponNo");

        // The coupon labels update immediately; countOrder then sends the new coupon for
        // repricing, and its updateView sets the row's visibility.
        binding.tvYouhuiquan.setText("-¥ " + preferentialAmount);
        binding.tvCpnContent.setText("优惠" + preferentialAmount + "元");

        countOrder();

    }

    /**
     * Sticky delivery means a WeChat result posted while this screen was stopped still arrives
     * when onStart registers again. Responses of other types are ignored and are not removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp baseResp) {
        Logger.show("devlog", "wxpay event order ensure");
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // errCode 0 means the WeChat payment succeeded. The event is removed after handling in
        // both branches, so it cannot be delivered again to a later registration.
        if (baseResp.errCode == 0) {
            Logger.show("devlog", "wxpay event wxpay");
            PaySuccessfulActivity.actionStartFaDan(mContext, orderNo, "", "", 4, 2);
            EventBus.getDefault().removeStickyEvent(baseResp);
            setResult(2);
            finish();
        } else {
            // On failure the order list opens, but this screen is not finished, so the user can
            // return and retry.
            showToast("支付失败！");//支付失败后跳转全部订单页面
            EventBus.getDefault().removeStickyEvent(baseResp);
            AllOrderActivity.actionStart(mContext, 1, "");
        }
    }

}
