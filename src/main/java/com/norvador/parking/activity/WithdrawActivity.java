/*
 * Lets a logged-in user request a cash withdrawal. onCreate takes a starting amount from the
 * launching intent and the login phone from shared preferences, picks the rules page base address
 * with sitAndUat, wires the views and fetches the withdrawable balance, which replaces amount and
 * is shown with two decimals. sendVerifyCode asks the server for an SMS code and, when that
 * succeeds, starts a 60-second countdown during which the button can't be clicked. The submit
 * click checks the form against amount and fixed limits and passes it to saveTx. The field amount
 * drives both the balance check and the fill-all button, and tiXianBodyBean carries the ID number
 * from the submit handler into saveTx.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.BalanceListResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityWithdrawBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.IDCard;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.bean.ReturnBean;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现类
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWithdrawBinding binding;
    private Context mContext;
    /**
     * Available balance. It starts from the intent extra, or 0 when that is absent, and is
     * replaced by the server value once getBalanceList answers. Checks made before the answer
     * arrives use the intent value.
     */
    private float amount;
    private String mobilePhone;
    /**
     * Base address for the rules page. onCreate sets the production value first, then sitAndUat
     * may replace it.
     */
    private String WEB_URL;
    /**
     * Set in the submit handler just before saveTx is called. saveTx reads this field rather than
     * a parameter, so it sends the ID number as typed, which may be empty.
     */
    private String tiXianBodyBean;//身份证号码


    /**
     * Starts the screen without an amount extra, so amount stays 0 until the balance request
     * returns.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        amount = getIntent().getFloatExtra("amount", 0.0f);
        mobilePhone = SharePreferenceUtil.readString(mContext, "LOGIN_MOBILE");
        // Set before sitAndUat runs, so a stored environment value other than 0, 1 or 2 leaves
        // this production address in place.
        WEB_URL = "https://m.app.example";
        sitAndUat();
        initView();
        getBalanceList();
    }

    /**
     * 初始化提现界面
     */
    private void initView() {

        new TitleBuilder(this).setTitleText("提现")
                .setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WithdrawActivity.this.finish();
                    }
                }).setRightText("提现记录")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WithdrawActivity.this.intentActivity(WithdrawRecordActivity.class);
                    }
                });

        binding.tvRelatePhoneNumber.setText(mobilePhone);//手机号码

        binding.tvSendVerificationCode.setOnClickListener(this);//发送验证码
        binding.tvSubmit.setOnClickListener(this);//提现提交
        binding.tvAllWithdraw.setOnClickListener(this);//全部提现
        binding.tvWithdrawRule.setOnClickListener(this);//提现规则


    }

    /**
     * 获取可提现余额
     */
    private void getBalanceList() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // The token is the user ID and the stored token joined by an underscore; for example, ID
        // 42 and token abc give 42_abc. saveTx and sendVerifyCode build the same format.
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        // Requests page 1 with 10 rows, but only the money field of the body is read. The network
        // call runs on the IO scheduler and the callback runs on the main thread, so the callback
        // can update the views.
        RetrofitClient.getInstance().mBaseApiService.getBalanceList(mid, token, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<BalanceListResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<BalanceListResponse> response) {
                        super.onNext(response);
                        // A null response or a missing body leaves both amount and the balance
                        // label unchanged.
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        } else {
                            amount = response.getResponsebody().getMoney();
                            // Formats with exactly two decimals; for example, 12.5 is shown as
                            // 12.50.
                            binding.tvCanWithdrawAmount.setText("" + new DecimalFormat("0.00").format(amount));

                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 保存提现信息
     *
     * @param cashAmount
     * @param cashName
     * @param cashCount
     * @param veriCode
     */
    private void saveTx(float cashAmount, String cashName, String cashCount, String veriCode) {
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        int mid = SharePreferenceUtil.readInt(mContext, "MID");//用户ID
        // tiXianBodyBean is sent as the ID number and is empty when the user left the optional
        // field blank.
        RetrofitClient.getInstance().mBaseApiService.saveTx(token, mid, mobilePhone, veriCode, cashName, cashCount, cashAmount, tiXianBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean retrofitBaseBean) {
                        super.onNext(retrofitBaseBean);
                        // Either return code counts as success, and the screen then closes. Any
                        // other code shows the server message and keeps the form, so the user can
                        // edit it and submit again.
                        if (retrofitBaseBean.getReturncode().equals("0000") || retrofitBaseBean.getReturncode().equals("200")) {
                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(retrofitBaseBean.getReturnmsg());
                        }
                        String msg = retrofitBaseBean.getReturnmsg();


                    }
                });
    }


    /**
     * 发送提现验证码
     */
    private void sendVerifyCode() {
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        // The code goes to the phone number read at onCreate, not to any number typed on the
        // screen.
        RetrofitClient.getInstance().mBaseApiService.withdrawGetAuthCode(token, mobilePhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<ReturnBean>(mContext) {
                    @Override
                    public void onNext(ReturnBean returnBean) {
                        String msg = returnBean.getReturnmsg();
                        // Only 0000 starts the countdown. Any other code leaves the button
                        // clickable so the user can retry.
                        if (returnBean.getReturncode().equals("0000")) {
                            smsCountDown();
                        } else {
                            showToast(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(e.toString());
                    }
                });
    }

    /**
     * 倒计时
     */
    private void smsCountDown() {
        // Blocks repeat requests while the countdown runs; onFinish makes the button clickable
        // again.
        binding.tvSendVerificationCode.setClickable(false);

        new CountDownTimer(60 * 1000, 1000) { // 60s倒计时
            @Override
            public void onTick(long millisUntilFinished) { // 每1s回调一次onTick
                // Uses integer division of the remaining milliseconds; for example, 59,400 ms left
                // shows 59.
                binding.tvSendVerificationCode.setText(millisUntilFinished / 1000 + "秒后获取");
            }

            @Override
            public void onFinish() {
                binding.tvSendVerificationCode.setText("再次发送");
                binding.tvSendVerificationCode.setTextColor(Color.parseColor("#666666")); // 改变UI
                binding.tvSendVerificationCode.setClickable(true); // 重新获得点击
            }
        }.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code: //验证码
                sendVerifyCode();//发送验证码
                break;
            case R.id.tv_submit://提现提交
                // Stays 0 for empty input, and the empty-text check below rejects that before the
                // range checks run.
                float tiXianJinE = 0;//提现金额
                String tiXian = binding.etWithdrawAmount.getText().toString();
                if (!tiXian.equals("")) {
                    try {
                        // Text that isn't a number, such as 1.2.3, throws and is reported as a
                        // missing amount.
                        tiXianJinE = Float.valueOf(binding.etWithdrawAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        showToast("请输入提现金额");
                        return;
                    }
                }
                String zhangHuMing = binding.etWithdrawAccountRealName.getText().toString();//真实姓名
                String yinHangKa = binding.etWithdrawAccount.getText().toString();//银行卡号码
                String SFZNumber = binding.etIdNumber.getText().toString();//身份证号码
                String yanZhengMa = binding.etWithdrawVerificationCode.getText().toString();//验证码
                IDCard idCard = new IDCard();
                if (tiXian.equals("")) {
                    showToast("请输入提现金额");
                    return;
                }

                // The checks run in order and stop at the first failure: amount from 10 to 100
                // inclusive, not above the fetched balance, then name, account, the optional ID
                // format and the code. For example, 150 with a balance of 200 fails the 100 limit
                // before the balance is checked.
                if (tiXianJinE < 10) {
                    showToast("单笔提现不能小于10元");
                    return;
                }
                if (tiXianJinE > 100) {
                    showToast("单笔提现不能大于100元");
                    return;
                }
                if (tiXianJinE > amount) {
                    showToast("提取金额不能大于可提现余额");
                    return;
                }
                if ("".equals(zhangHuMing)) {
                    showToast("请输入真实姓名");
                    return;
                }
                if ("".equals(yinHangKa)) {
                    showToast("请输入提款账户");
                    return;
                }
                //身份证号码选填，填写时校验格式
                if (!SFZNumber.equals("") && !idCard.IDCardValidate(SFZNumber)) {
                    showToast("身份证号码格式有误");
                    return;
                }
                if ("".equals(yanZhengMa)) {
                    showToast("请输入验证码");
                    return;
                }

                // Must be assigned before saveTx runs, because saveTx reads this field instead of
                // a parameter.
                tiXianBodyBean = SFZNumber;
                saveTx(tiXianJinE, zhangHuMing, yinHangKa, yanZhengMa);

                break;
            case R.id.tv_withdraw_rule://提现规则
                BaseWebViewActivity.startAction(mContext, "提现规则", WEB_URL + "/money/Explain/");
                break;
            case R.id.tv_all_withdraw://全部提现
                // Fills in the smaller of the balance and the 100 cap; for example, a balance of
                // 35.5 fills 35.5 and a balance of 250 fills 100. A balance below 10 is still
                // filled in but is rejected on submit.
                if (amount < 100) {
                    binding.etWithdrawAmount.setText(amount + "");
                } else {
                    binding.etWithdrawAmount.setText("100");
                }

                break;
        }
    }

    private void sitAndUat() {
        // Reads the stored environment selector three times. Values 0, 1 and 2 each choose a host,
        // and any other value keeps the address set in onCreate.
        if (SharePreferenceUtil.readInt(this, "hj") == 0) {
            WEB_URL = "https://m.app.example";//正式地址

        } else if (SharePreferenceUtil.readInt(this, "hj") == 1) {
            WEB_URL = "http://192.168.1.246:8088";//sit地址

        } else if (SharePreferenceUtil.readInt(this, "hj") == 2) {
            WEB_URL = "http://muat.app.example";//uat地址

        }

    }
}
