/*
 * Lets the user pay again for an existing parking order, with either Alipay or WeChat Pay. The
 * launching Intent supplies the order number, title, time type and amount, which are shown on
 * screen, and the chosen method is kept in selectedPayWay. Tapping pay sends the order to the
 * server through saveOrder; a "0000" reply carries payment parameters to pay, which passes them to
 * payAli or payWechat. Alipay's result comes back from a worker thread through mHandler, and
 * WeChat's comes as a sticky BaseResp on EventBus; on success either path opens
 * PaySuccessfulActivity and closes this screen.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.AuthResult;
import com.norvador.parking.dataModel.PayResult;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SaveOrderDataBean;
import com.norvador.parking.dataModel.SaveOrderResponse;
import com.norvador.parking.databinding.ActivityRePayOrderBinding;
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

public class RePayOrderActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRePayOrderBinding binding;
    private Context mContext;
    private String orderNo;
    //支付宝支付
    private static final int PAY_ALI = 1;
    //微信支付
    private static final int PAY_WECHAT = 2;
    /**
     * Starts on WeChat and is changed only by changePayWay; its value is also sent to the server
     * as the pay type in saveOrder.
     */
    private int selectedPayWay = PAY_WECHAT;
    //微信支付初始化
    private static IWXAPI mWXAPI;
    private Activity mActivity;
    private float receivableAmount;
    private String parkTitle;
    private float orderAmount;
    private float preferentialAmount;
    private int timeType = 1;//时长(1 四小时以下  2四小时以上)
    private int selectStatus = 1;//北京停车业务状态(1停车业务  2 包月业务 3转时)
    private String productCode = "";//北京商户号
    private String parkCode = "";//北京车场号
    private String licenseNum = "";//车牌
    private String contactNum = "";//手机号
    private String parkDurning= "";//停车时间
    private String campId= "";//车场ID
    private String selectCouponNo= "";//优惠劵标识
    private String equityId="";

    /**
     * The extra keys written here must match the keys onCreate reads back.
     */
    public static void actionStart(Context context,String parkTitle,String orderNo, int timeType, float receivableAmount) {
        Intent intent = new Intent(context,RePayOrderActivity.class);
        intent.putExtra("parkTitle",parkTitle);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("timeType",timeType);
        intent.putExtra("receivableAmount",receivableAmount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_pay_order);
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing extra yields 0, so the screen would show and submit 0.0.
        receivableAmount = getIntent().getFloatExtra("receivableAmount",0);
        parkTitle = getIntent().getStringExtra("parkTitle");
        orderAmount = getIntent().getFloatExtra("orderAmount",0);
        preferentialAmount = getIntent().getFloatExtra("preferentialAmount",0);
        // selectStatus is derived from timeType: 1 gives 1, and any other value gives 2 (for
        // example, timeType 2 gives selectStatus 2).
        timeType = getIntent().getIntExtra("timeType",1);
        if (timeType == 1) {
            selectStatus = 1;
        } else {
            selectStatus = 2;
        }
        // initView has to run before changePayWay, because changePayWay sets images on the bound
        // views.
        initView();
        changePayWay(PAY_WECHAT);
        registerWechatApp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("支付").setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.reAliPay.setOnClickListener(this);
        binding.reWechattPay.setOnClickListener(this);
        binding.ivPay.setOnClickListener(this);
        binding.tvParkingTitle.setText(parkTitle);
        // Float-to-string concatenation prints a decimal point: 12.5f shows "12.5" and 10f shows
        // "10.0".
        binding.tvPayOrderFee.setText(receivableAmount + "");
        binding.tvPayFee.setText(receivableAmount + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_ali_pay:
                changePayWay(PAY_ALI);
                break;
            case R.id.re_wechatt_pay:
                changePayWay(PAY_WECHAT);
                break;
            case R.id.iv_pay:
                // The installed-app check is done only for WeChat; with Alipay selected the order
                // is saved directly.
                if (selectedPayWay==PAY_WECHAT && !mWXAPI.isWXAppInstalled()) {
                    ToastUtil.showToast(mContext, "请安装微信");
                    return;
                }
                saveOrder();
                break;
        }
    }

    /**
     * Records the method and swaps the chosen and default images so that exactly one of the two
     * icons shows as selected; any other value only updates selectedPayWay.
     */
    private void changePayWay(int payWay) {
        selectedPayWay = payWay;
        switch (payWay) {
            case PAY_ALI:
                binding.btnWechatSelect.setImageResource(R.drawable.img_default);
                binding.btnAliSelect.setImageResource(R.drawable.img_chosen);
                break;
            case PAY_WECHAT:
                binding.btnWechatSelect.setImageResource(R.drawable.img_chosen);
                binding.btnAliSelect.setImageResource(R.drawable.img_default);
                break;
        }
    }

    //微信支付注册
    private void registerWechatApp() {
        // Uses the application context, which outlives this activity, because the API object is
        // held in a static field; registerApp is called with the same id.
        mWXAPI = WXAPIFactory.createWXAPI(BaseApplication.sContext, "YOUR_WECHAT_APP_ID");
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    //保存订单
    private void saveOrder(){
        // The access token joins the stored MID and TOKEN with an underscore: MID 42 and TOKEN
        // "abc" give "42_abc".
        String accessToken = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        int user_id = SharePreferenceUtil.readInt(mContext, "MID");
        // The request runs on the IO scheduler and its callbacks run on the main thread, so onNext
        // can update views and start payment directly.
        RetrofitClient.getInstance()
                .mBaseApiService
                .saveOrder(orderNo,user_id,0,orderAmount,0,preferentialAmount,0,0,
                        receivableAmount,productCode,parkCode,""
                        ,"",licenseNum,contactNum,selectStatus,selectedPayWay,accessToken,parkDurning,
                        campId,selectCouponNo,0,0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<SaveOrderResponse>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<SaveOrderResponse> response) {
                        super.onNext(response);
                        // A null response is dropped silently, leaving the screen unchanged.
                        if (response==null)
                            return;
                        if ("0000".equals(response.getReturncode())) {
                            // orderNo is replaced with the server's order code before paying, so
                            // the success screens receive the server's value.
                            orderNo = response.getResponsebody().getOrderCode();
                            pay(response.getResponsebody().getMap());
                        } else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }


    private void pay(SaveOrderDataBean saveOrderDataBean) {
        if (saveOrderDataBean == null) {
            return;
        }
        // The method used is whatever is selected when the server replies, not when the pay button
        // was tapped.
        switch (selectedPayWay) {
            case PAY_ALI:
                payAli(saveOrderDataBean);
                break;
            case PAY_WECHAT:
                payWechat(saveOrderDataBean);
                break;
        }
    }

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and only passes
     * its result map back through mHandler.
     */
    private void payAli(SaveOrderDataBean saveOrderDataBean) {

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                saveOrderDataBean.getAlipay();
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(saveOrderDataBean.getAlipay(), true);
                Message msg = new Message();
                // what = 1 routes the result to the payment branch of mHandler; 2 (SDK_AUTH_FLAG)
                // selects the authorisation branch.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    //处理支付宝返回结果
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The code treats only "9000" as success; every other status, including an
                    // empty or missing one, counts as failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功状态

                        PaySuccessfulActivity.actionStartFaDan(mContext, orderNo, productCode, parkCode, selectStatus, 1);
                        finish();
                    } else {
                        //支付失败状态
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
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
    };


    /**
     * Copies the server-signed fields one-to-one into a PayReq; sendReq hands it to WeChat, and
     * the outcome arrives later in onMoonEvent.
     */
    private void payWechat(SaveOrderDataBean data) {
        if (data == null) {
            return;
        }
        // 构造微信支付请求
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getmPackage();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        mWXAPI.sendReq(request);
    }


    /**
     * Builds a dialog from dialog_payment_completed that shows receivableAmount and cannot be
     * dismissed with back or an outside tap.
     */
    private void showCustomizeDialogs() {
        // 创建对话框建造器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 获取自定义布局
        View view = inflater.inflate(R.layout.dialog_payment_completed, null);
        TextView dpc_tv = (TextView) view.findViewById(R.id.dpc_tv);
        dpc_tv.setText("" + receivableAmount);

        builder.setView(view);
        builder.setCancelable(false);

        builder.show();
    }


    /**
     * Because the subscription is sticky, a WeChat result posted before this activity registered
     * in onStart is still delivered when it registers, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp event) {

        Logger.show("wangty", "wxpay event order ensure");

        // Responses of other types are ignored, so only pay results move this screen forward.
        if (event.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }

        // errCode 0 is WeChat's OK code; any other value, including user cancel, takes the failure
        // branch.
        if (event.errCode == 0) {

            Logger.show("wangty", "wxpay event wxpay");
            //支付成功状态
            PaySuccessfulActivity.actionStartFaDan(mContext, orderNo, productCode, parkCode, selectStatus, 2);
            // Removing the sticky event stops the same result from being delivered again to a
            // later registration.
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        } else {
            showToast("支付失败！");
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this);
    }
}
