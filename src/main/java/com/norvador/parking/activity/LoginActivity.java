/*
 * Signs a user in either with a phone number and SMS code or through WeChat authorization, then
 * stores the session and may show a new-member coupon panel. For the phone path, the code button
 * checks the number, sends it DES-encrypted to the server and starts a 60-second lockout; the
 * login button checks both fields and calls the register-and-login endpoint. For WeChat,
 * wechatLogin sends an auth request through the SDK, and the reply arrives as a sticky EventBus
 * event in onMoonEvent, which passes the code to loginFromWechat. Both success paths share
 * saveUserInfo, which fills the userBeanSS field that LoginUtil and JPush then read, so it must
 * run first.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.config.LoginType;
import com.norvador.parking.dataModel.LoginYHQbean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UserBeanSS;
import com.norvador.parking.databinding.ActivityLoginBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.DesUtil;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.ScreenManager;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.ReturnBean;
import com.norvador.parking.util.bean.UserBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onClick handles every click and dispatches on view id; the coupon overlay views are looked
 * up with findViewById rather than through the binding.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding binding;
    private RelativeLayout rl_yhq;
    private ImageView iv_x;
    private IWXAPI iwxapi;
    private Context mContext;
    /**
     * Null until a login succeeds; saveUserInfo replaces it with a fresh object on every
     * successful login.
     */
    private UserBean userBeanSS;
    private LinearLayout ll_yhqL, ll_CK;
    private TextView tv_yhqSY, tv_yhqS, tv_yhqCK;

    public static void actionStart(Context from) {
        from.startActivity(new Intent(from, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The same app id is used to create the API and to register the app, and registration must
        // happen before wechatLogin calls sendReq.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        ScreenManager.getInstance().addActivity(this);

        //页面操作初始化
        initView();
    }

    private void initView() {
        binding.tvGetVerificationCode.setOnClickListener(this);
        binding.ivLoginBtn.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.ivWechartLogin.setOnClickListener(this);

        rl_yhq = (RelativeLayout) findViewById(R.id.rl_yhq);
        rl_yhq.setOnClickListener(this);
        ll_yhqL = (LinearLayout) findViewById(R.id.ll_yhqL);
        tv_yhqSY = (TextView) findViewById(R.id.tv_yhqSY);
        tv_yhqSY.setOnClickListener(this);
        iv_x = (ImageView) findViewById(R.id.iv_x);
        iv_x.setOnClickListener(this);
        tv_yhqS = (TextView) findViewById(R.id.tv_yhqS);
        tv_yhqCK = (TextView) findViewById(R.id.tv_yhqCK);
        ll_CK = (LinearLayout) findViewById(R.id.ll_CK);
    }


    //获取验证码倒计时
    private void smsCountDown() {
        // Made unclickable so no second request can start during the countdown; onFinish makes it
        // clickable again after 60 seconds.
        binding.tvGetVerificationCode.setClickable(false);
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the milliseconds, so a remaining time of 45300 ms shows
                // as "45秒后获取".
                binding.tvGetVerificationCode.setText((l / 1000) + "秒后获取");
            }

            @Override
            public void onFinish() {
                binding.tvGetVerificationCode.setText(getString(R.string.get_sms_code));
                binding.tvGetVerificationCode.setClickable(true);
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_btn://登录按钮
                // Only emptiness and a length of exactly 11 are checked, not the characters, so
                // "1380013800a" passes this check.
                if (TextUtils.isEmpty(binding.detLoginPhoneNumber.getText())) {
                    showToast("请输入手机号码");
                    return;
                } else {
                    if (binding.detLoginPhoneNumber.getText().toString().length() != 11) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(binding.etLoginVerificationCode.getText())) {
                    showToast("请输验证码");
                    return;
                } else {
                    // The code must be exactly 6 characters long; its content is not checked here.
                    if (binding.etLoginVerificationCode.getText().toString().length() != 6) {
                        showToast("请输入正确的验证码");
                        return;
                    }
                }

                /*登录*/
                login(binding.detLoginPhoneNumber.getText().toString(), binding.etLoginVerificationCode.getText().toString()
                        , 2);
                break;
            case R.id.iv_wechart_login://微信登录按钮
                wechatLogin();

                break;
            case R.id.tv_user_agreement://用户协议
                intentActivity(UseProtocolActivity.class);
                break;
            case R.id.tv_get_verification_code://获取验证码
                // The same phone checks as the login branch, so a code can only be requested for a
                // number that could also log in.
                if (TextUtils.isEmpty(binding.detLoginPhoneNumber.getText())) {
                    showToast("请输入手机号码");
                    return;
                } else {
                    if (binding.detLoginPhoneNumber.getText().toString().length() != 11) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                }
                /*获取验证码*/
                getVerificationCode(binding.detLoginPhoneNumber.getText().toString());
                break;
            // Closes the coupon overlay, opens LancherActivity and finishes this screen.
            case R.id.tv_yhqSY:
                rl_yhq.setVisibility(View.GONE);
                intentActivity(LancherActivity.class);
                finish();
                break;
            // Closes the overlay and finishes without opening another screen.
            case R.id.iv_x:
                rl_yhq.setVisibility(View.GONE);
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String phoneNumber) {
        String desKey;
        // The DES key depends on the integer stored under "hj": 1 and 2 both select the first key
        // string, and any other value selects the second.
        if (SharePreferenceUtil.readInt(this, "hj") == 1) {
            desKey = "YOUR_DES_KEY_1";
        } else if (SharePreferenceUtil.readInt(this, "hj") == 2) {
            desKey = "YOUR_DES_KEY_1";
        } else {
            desKey = "YOUR_DES_KEY_2";
        }

        String encryptedPhone = DesUtil.encrypt(desKey, phoneNumber);
        RetrofitClient.getInstance().mBaseApiService.getauthcode(encryptedPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<ReturnBean>(mContext) {
                    @Override
                    public void onNext(ReturnBean returnBean) {
                        // Only "0000" counts as success here, unlike the login handlers, which
                        // also accept "200". The countdown starts only after the server accepts
                        // the request.
                        if (returnBean.getReturncode().equals("0000")) {
                            smsCountDown();
                        } else {
                            showToast(returnBean.getReturnmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first, then the exception's toString
                        // is shown to the user.
                        super.onError(e);
                        showToast(e.toString());
                    }
                });
    }

    /**
     * Phone login passes an empty string and "3" along with the type; the onClick caller always
     * passes 2.
     */
    private void login(String loginPhoneNumber, String etLoginVerificationCode, Integer type) {

        RetrofitClient.getInstance().mBaseApiService.mRegisterAndLogin(loginPhoneNumber, etLoginVerificationCode, "", "3", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UserBeanSS>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<UserBeanSS> t) {
                        super.onNext(t);
                        t.getReturnmsg();
                        UserBeanSS responsebody = t.getResponsebody();
                        // On success, saveUserInfo must come before saveLoginInfo and setAlias,
                        // because both read the userBeanSS field it fills.
                        if (t.getReturncode().equals("0000") || t.getReturncode().equals("200")) {
                            saveUserInfo(responsebody);
                            LoginUtil.saveLoginInfo(mContext, userBeanSS, LoginType.PHONE_NUMBER);
                            JPushInterface.setAlias(mContext, 0, String.valueOf(userBeanSS));
                            // A new member who has coupons stays on this screen with the overlay
                            // shown until tv_yhqSY or iv_x finishes it; every other success
                            // finishes right away.
                            if (t.getResponsebody().getNewMember().equals("true")) {
                                if (t.getResponsebody().getCouponInfoList().size() == 0) {
                                    finish();
                                } else {
                                    showYHQ(t.getResponsebody());
                                }
                            } else {
                                finish();
                            }
                        } else {
                            // On a failed login, stored login info is cleared before the server's
                            // message is shown.
                            LoginUtil.clearLoginInfo(mContext);
                            showToast(t.getReturnmsg());
                        }
                    }
                });


    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(UserBeanSS responsebody) {
        // Copies the response fields into a new UserBean one by one, replacing any earlier
        // instance.
        userBeanSS = new UserBean();
        userBeanSS.setBindWxmp(responsebody.isBindWxmp());
        userBeanSS.setBindWxapp(responsebody.isBindWxapp());
        userBeanSS.setBirthday(responsebody.getBirthday());
        userBeanSS.setcLoginType(responsebody.getcLoginType());
        userBeanSS.setHeadImg(responsebody.getHeadImg());
        userBeanSS.setLastLoginTime(userBeanSS.getRegisterTime());
        userBeanSS.setMemberId(responsebody.getMemberId());
        userBeanSS.setmId(responsebody.getmId());
        userBeanSS.setMobile(responsebody.getMobile());
        userBeanSS.setNickname(responsebody.getNickname());
        userBeanSS.setNumber(responsebody.getNumber());
        userBeanSS.setOpenid(responsebody.getOpenid());
        userBeanSS.setRegisterTime(responsebody.getRegisterTime());
        userBeanSS.setSessionKey(responsebody.getSessionKey());
        userBeanSS.setSex(responsebody.getSex());
        userBeanSS.setToken(responsebody.getToken());
    }

    /**
     * 展示优惠券
     */
    private void showYHQ(UserBeanSS responsebody) {
        rl_yhq.setVisibility(View.VISIBLE);
        // The header count comes from getCouponInfoSize, which is separate from the list that is
        // used to build the rows.
        tv_yhqS.setText("获得" + responsebody.getCouponInfoSize() + "张优惠券");
        initDailLog();
        int shownCouponCount = 0;
        // At most three rows are built: five coupons give 3 rows, two coupons give 2.
        if (responsebody.getCouponInfoList().size() > 2) {
            shownCouponCount = 3;
        } else {
            shownCouponCount = responsebody.getCouponInfoList().size();
        }
        for (int i = 0; i < shownCouponCount; i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.ll_login_yhq_itme, null, false);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView yhqS = (TextView) inflate.findViewById(R.id.tv_yhqS);
            TextView tv_tiel = (TextView) inflate.findViewById(R.id.tv_tiel);
            TextView tv_SJ = (TextView) inflate.findViewById(R.id.tv_SJ);
            // Each row shows the deduct amount, the title, and the validity range, formatted as
            // yyyy-MM-dd with "  -  " between the dates.
            yhqS.setText(((LoginYHQbean) responsebody.getCouponInfoList().get(i)).getDeductMoney() + "");
            tv_tiel.setText(((LoginYHQbean) responsebody.getCouponInfoList().get(i)).getTitle());
            tv_SJ.setText(DateTools.timeLong2Str(((LoginYHQbean) responsebody.getCouponInfoList().get(i)).getValidStartTime(), "yyyy-MM-dd") + "  -  " + DateTools.timeLong2Str(((LoginYHQbean) responsebody.getCouponInfoList().get(i)).getValidEndTime(), "yyyy-MM-dd"));
            ll_yhqL.addView(inflate);
        }
        // The link row appears only when the count is greater than the three rows that can be
        // shown.
        if (responsebody.getCouponInfoSize() > 3) {
            ll_CK.setVisibility(View.VISIBLE);
        } else {
            ll_CK.setVisibility(View.GONE);
        }
    }

    /**
     * Makes each occurrence of "查看>>" in tv_yhqCK's current text clickable; a tap opens
     * MyCouponActivity and finishes this screen. If the text has no match, it is left unchanged
     * and gets no movement method.
     */
    private void initDailLog() {
        String content = tv_yhqCK.getText().toString();
        SpannableString spanableInfo = new SpannableString(content);
        String s1 = "查看>>";
        // None of these characters has a special meaning in a regex, so the pattern matches the
        // literal text.
        final Pattern pattern = Pattern.compile(s1); // 正则表达式
        Matcher matcher = pattern.matcher(content); // 操作的字符串
        while (matcher.find()) { // 如果有符合正则表达式的字符串
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MyCouponActivity.actionStart1(mContext);
                    finish();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link blue with no underline instead of the default link style.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);      //去掉下划线
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The same SpannableString is set again after each match. LinkMovementMethod is needed
            // so that the ClickableSpan receives taps.
            tv_yhqCK.setText(spanableInfo);
            tv_yhqCK.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    private void wechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a fixed string and is not checked when the response comes back in
        // onMoonEvent.
        req.state = "wechat_sdk_login"; // 这个 state 自定义
        iwxapi.sendReq(req);
    }

    private void loginFromWechat(BaseResp object) {
        // The cast holds because onMoonEvent calls this only for type 1 with ERR_OK.
        String code = ((SendAuth.Resp) object).code;


        RetrofitClient.getInstance().mBaseApiService.wxLogin(code, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UserBeanSS>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UserBeanSS> t) {
                        super.onNext(t);
                        // Handles the response like the phone login, except that the login info is
                        // saved with LoginType.WECHAT.
                        if (t.getReturncode().equals("0000") || t.getReturncode().equals("200")) {
                            saveUserInfo(t.getResponsebody());
                            LoginUtil.saveLoginInfo(mContext, userBeanSS, LoginType.WECHAT);
                            JPushInterface.setAlias(mContext, 0, String.valueOf(userBeanSS));
                            if (t.getResponsebody().getNewMember().equals("true")) {
                                if (t.getResponsebody().getCouponInfoList().size() == 0) {
                                    finish();
                                } else {
                                    showYHQ(t.getResponsebody());
                                }
                            } else {
                                finish();
                            }
                        } else {
                            LoginUtil.clearLoginInfo(mContext);
                            showToast(t.getReturnmsg());
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back into view, and EventBus throws if the
        // same subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, a response posted while this activity was not registered
     * is delivered when it registers. Both branches remove the event so it is not delivered again;
     * events of other types are ignored and stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp event) {
        if (event.getType() == 1) {
            //微信登录
            if (event.errCode == BaseResp.ErrCode.ERR_OK) {
                // 用微信授权码登录
                loginFromWechat(event);
                EventBus.getDefault().removeStickyEvent(event);
            } else {
                showToast("登录失败！");
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, but it happens only at destroy, so events still
        // arrive while the activity is stopped.
        EventBus.getDefault().unregister(this);
    }

}
