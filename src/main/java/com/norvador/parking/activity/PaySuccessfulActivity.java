/*
 * Shows a payment confirmation screen: the order number, the device's current time as the payment
 * time, a label for the payment method, and a promotion image fetched on start. Four static
 * starters pack different sets of extras. onCreate reads those extras, falling back to defaults,
 * then sets up the views and requests the promotion. timeType decides where the "go park" and "go
 * order" buttons lead: 4, 1 and 2 each have a target. Both buttons finish this screen whatever
 * timeType is.
 */
package com.norvador.parking.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.activity.fadan.FadanOrderDetailActivity;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.CheckOrderStatusResponse;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SPTGbean;
import com.norvador.parking.databinding.ActivityPaySuccessfulBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.SharePreferenceUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySuccessfulActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private String orderNumber; // 订单号
    private String productCode;
    private String parkCode;
    /**
     * Only values 4, 1 and 2 choose a destination in onClick; any other value makes the two
     * navigation buttons just finish the screen.
     */
    private int timeType;
    private int paymentMethod; // 0-零元支付, 1-支付宝, 2-微信
    /**
     * Only compared with "fadan", to choose the default timeType in onCreate.
     */
    private String page;
    /**
     * Sent only by actionStartjieguo, and read only by the timeType 2 "go park" branch.
     */
    private String plateNumber;
    private GetParkDetailResponse mGetParkDetailResponse;
    private ActivityPaySuccessfulBinding binding;
    private TextView tv_fuzhi;
    private RelativeLayout rl_SPTJ, rl_fuzhi;
    private ImageView iv_SPTJ, iv_weinituijian;

    //法淡用的
    public static void actionStartFaDan(Context mContext, String orderNumber, String productCode, String parkCode, int timeType, int paymentMethod) {
        Intent intent = new Intent(mContext, PaySuccessfulActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("productCode", productCode);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("timeType", timeType);
        intent.putExtra("paymentMethod", paymentMethod);
        mContext.startActivity(intent);
    }

    /**
     * The only starter that passes plateNumber, which the timeType 2 "go park" branch forwards.
     */
    public static void actionStartjieguo(Context mContext, String orderNumber, String productCode, String parkCode, int timeType, int paymentMethod, String plateNumber) {
        Intent intent = new Intent(mContext, PaySuccessfulActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("productCode", productCode);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("timeType", timeType);
        intent.putExtra("paymentMethod", paymentMethod);
        intent.putExtra("plateNumber", plateNumber);
        mContext.startActivity(intent);
    }

    /**
     * The park detail object travels as a Serializable extra and is cast back in onCreate.
     */
    public static void actionStart(Context mContext, String orderNumber, String productCode, String parkCode, int timeType, int paymentMethod, GetParkDetailResponse mGetParkDetailResponse) {
        Intent intent = new Intent(mContext, PaySuccessfulActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("productCode", productCode);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("timeType", timeType);
        intent.putExtra("paymentMethod", paymentMethod);
        intent.putExtra("mGetParkDetailResponse", mGetParkDetailResponse);
        mContext.startActivity(intent);
    }

    /**
     * This entry passes no timeType, so onCreate falls back to 4 and the buttons behave as they do
     * for a timeType 4 (fadan) order. It sets page to "fadan" and sends no park or product code.
     */
    public static void actionStartByFaDan(Context mContext, String orderNumber, int paymentMethod) {
        Intent intent = new Intent(mContext, PaySuccessfulActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("page", "fadan");
        intent.putExtra("paymentMethod", paymentMethod);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_successful);
        // getStringExtra returns null for any extra the chosen starter did not send, e.g. parkCode
        // from actionStartByFaDan.
        orderNumber = getIntent().getStringExtra("orderNumber");
        productCode = getIntent().getStringExtra("productCode");
        parkCode = getIntent().getStringExtra("parkCode");
        // If the extra is absent, timeType defaults to 4 for the fadan page and 1 otherwise. If
        // paymentMethod is absent, it defaults to 0, which is shown as "零元支付".
        timeType = getIntent().getIntExtra("timeType", "fadan".equals(getIntent().getStringExtra("page")) ? 4 : 1);
        paymentMethod = getIntent().getIntExtra("paymentMethod", 0);
        page = getIntent().getStringExtra("page");
        plateNumber = getIntent().getStringExtra("plateNumber");
        mGetParkDetailResponse = (GetParkDetailResponse) getIntent().getSerializableExtra("mGetParkDetailResponse");
        initView();
        initSPTG();
    }


    private void initView() {
        binding.tvTitlebarRight.setOnClickListener(this);
        binding.tvGoOrder.setOnClickListener(this);
        binding.tvGoPark.setOnClickListener(this);

        binding.tvOrderNumber.setText(orderNumber);
        tv_fuzhi = (TextView) findViewById(R.id.tv_fuzhi);

        tv_fuzhi.setOnClickListener(this);
        tv_fuzhi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The payment time shown is the device clock when this screen opens, not a time from the
        // server.
        binding.tvPayTime.setText(DateTools.timeLong2Str(DateTools.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        // A paymentMethod other than 0, 1 or 2 leaves the label as the layout defines it.
        if (paymentMethod == 0) {
            binding.tvPayMethod.setText("零元支付");
        }
        else if (paymentMethod == 1) {
            binding.tvPayMethod.setText("支付宝");
        }
        else if (paymentMethod == 2) {
            binding.tvPayMethod.setText("微信");
        }


        rl_SPTJ = (RelativeLayout) findViewById(R.id.rl_SPTJ);
        rl_fuzhi = (RelativeLayout) findViewById(R.id.rl_fuzhi);
        iv_SPTJ = (ImageView) findViewById(R.id.iv_SPTJ);
        iv_weinituijian = (ImageView) findViewById(R.id.iv_weinituijian);

        iv_SPTJ.setOnClickListener(this);

    }

    private void initSPTG() {
        RetrofitClient.getInstance().mBaseApiService.SPTG().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<SPTGbean>>(mContext) {

                    @Override
                    public void onNext(RetrofitBaseBean<SPTGbean> bean) {
                        super.onNext(bean);
                        String message = bean.getReturnmsg();
                        bean.getResponsebody();
                        SPTGbean sptGbean = bean.getResponsebody();
                        // Only return code "0000" loads the image. Its URL is the "describe" entry
                        // of the nested responsebody map, it is sized to iv_SPTJ's current width
                        // and height, and pic_guangg is shown if loading fails.
                        if (bean.getReturncode().equals("0000")) {
                            Glide.with(mContext)
                                    .load(sptGbean.getResponsebody().get("describe")).asBitmap()
                                    .error(R.drawable.pic_guangg)
                                    .override(iv_SPTJ.getWidth(), iv_SPTJ.getHeight())
                                    .into(iv_SPTJ);
                        }else{
                            // Any other return code, or a network error below, hides both the
                            // promotion image and the recommendation image.
                            iv_SPTJ.setVisibility(View.GONE);
                            iv_weinituijian.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iv_SPTJ.setVisibility(View.GONE);
                        iv_weinituijian.setVisibility(View.GONE);
                    }
                });
    }


    private void checkOrderStatus() {
        // Builds the access token as MID and TOKEN joined by an underscore, e.g. "15_abc".
        String accessToken = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");

        RetrofitClient.getInstance().mBaseApiService.checkOrderStatus(accessToken, orderNumber).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<CheckOrderStatusResponse>>(mContext) {

                    @Override
                    public void onNext(RetrofitBaseBean<CheckOrderStatusResponse> bean) {
                        super.onNext(bean);
                        // A null bean or body ends the callback; a non-null body is not used
                        // further here.
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }

                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_SPTJ:
                Intent intent = new Intent(PaySuccessfulActivity.this, ShangPingShouMaiActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fuzhi:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData,并将内容写入进去
                ClipData clipData = ClipData.newPlainText("Label", "示例泊车");
                //将ClipData添加到剪切板
                clipboardManager.setPrimaryClip(clipData);
                showToast("复制成功");
                break;
            case R.id.tv_titlebar_right:
                // Returns to LancherActivity and closes this screen.
                intentActivity(LancherActivity.class);
                finish();
                break;
            case R.id.tv_go_park:
                // timeType 4 opens the fadan order detail and 1 opens the normal order detail. 2
                // opens the card records for parkCode and plateNumber. This screen then finishes
                // in every case.
                if (timeType == 4) {
                    FadanOrderDetailActivity.actionStart(mContext, orderNumber);
                } else if (timeType == 1) {
                    OrderDetailPageActivity.actionStart(mContext, orderNumber,1,0);


                } else if (timeType == 2) {
                    KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, parkCode, 3,plateNumber,2);
                }
                finish();
                break;

            case R.id.tv_go_order:
                if (timeType == 4) {
                    // timeType 4 and 1 both open the order list filtered by their own type; with
                    // actionStartByFaDan, parkCode is null. timeType 2 opens the long-term card
                    // list instead.
                    AllOrderActivity.actionStart(mContext, 4, parkCode);
                } else if (timeType == 1) {
                    AllOrderActivity.actionStart(mContext, timeType, parkCode);
                } else if (timeType == 2) {
                    startActivity(new Intent(this, ParkOrderCardActivity.class));
                }
                finish();
                break;
        }
    }
}
