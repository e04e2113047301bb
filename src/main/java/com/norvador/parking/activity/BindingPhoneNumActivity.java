/*
 * Lets a user attach a phone number to the account stored on the device: one button asks the
 * server to send an SMS code, another validates the input and posts a bind request. On success the
 * saved user is updated and persisted. New members with coupons then see an overlay listing up to
 * three coupon rows instead of the screen closing. Control runs from onClick either into
 * getVerificationCode and smsCountDown, or into bindMobile, showYHQ and initDailLog. The overlay
 * views are shared fields that initView fills, so it must run before any click or overlay display.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.config.LoginType;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UserBeanSS;
import com.norvador.parking.databinding.ActivityBindingPhoneNumBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.util.bean.ReturnBean;
import com.norvador.parking.util.bean.UserBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindingPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Typed view references from the data-binding layout, set once in onCreate.
     */
    private ActivityBindingPhoneNumBinding binding;
    private Context mContext;
    /**
     * Starts the screen with no extras, using the caller's context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BindingPhoneNumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so anonymous observers, spans and inflaters can reach the activity context.
        mContext=this;
        // Must run before initView, because findViewById there searches this inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_phone_num);
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("绑定手机号").setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        binding.tvGetVerificationCode.setOnClickListener(this);
        binding.ivBinding.setOnClickListener(this);
        // The overlay views are looked up by id rather than through binding; onClick, showYHQ and
        // initDailLog all read these fields.
        rl_yhq=(RelativeLayout) findViewById(R.id.rl_yhq);
        rl_yhq.setOnClickListener(this);
        ll_yhqL=(LinearLayout) findViewById(R.id.ll_yhqL);
        tv_yhqSY=(TextView) findViewById(R.id.tv_yhqSY);
        tv_yhqSY.setOnClickListener(this);
        iv_x=(ImageView) findViewById(R.id.iv_x);
        iv_x.setOnClickListener(this);
        tv_yhqS=(TextView) findViewById(R.id.tv_yhqS);
        tv_yhqCK=(TextView) findViewById(R.id.tv_yhqCK);
        ll_CK=(LinearLayout) findViewById(R.id.ll_CK);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code://获取验证码
                // No local check here; the raw text goes to the server and any rejection comes
                // back as its message.
                getVerificationCode(binding.detPhoneNumber.getText().toString());
                break;
            case R.id.iv_binding://绑定
                // Checks run in order (empty, exactly 11 characters, code present, code exactly 6
                // characters), and the first failure shows a toast and returns without a request.
                // For example, a 10-digit number gets the second message. Only length is checked.
                String phoneNum=binding.detPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phoneNum)){
                    showToast("请输入手机号码");
                    return;
                }
                if (phoneNum.length()!=11){
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etVerificationCode.getText())){
                    showToast("请输验证码");
                    return;
                }
                if (binding.etVerificationCode.getText().toString().length()!=6){
                    showToast("请输入正确的验证码");
                    return;
                }
                // The verification code is passed as bindMobile's second argument, named uid
                // there.
                bindMobile(phoneNum,binding.etVerificationCode.getText().toString());
                break;
            case R.id.iv_x://优惠券弹窗
                // Both overlay buttons hide the overlay and close the screen; tv_yhqSY also opens
                // LancherActivity first.
                rl_yhq.setVisibility(View.GONE);
                finish();
                break;
            case R.id.tv_yhqSY://优惠券弹窗
               rl_yhq.setVisibility(View.GONE);
               intentActivity(LancherActivity.class);
               finish();
                break;
        }

    }
    private void getVerificationCode(String phoneNum) {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly.
        RetrofitClient.getInstance().mBaseApiService.getauthcode(phoneNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<ReturnBean>(mContext) {
            @Override
            public void onNext(ReturnBean uploadBean) {
                // Only return code "0000" starts the countdown; any other code shows the server
                // message and leaves the button clickable.
                if (uploadBean.getReturncode().equals("0000")) {
                    smsCountDown();
                }else{
                    showToast(uploadBean.getReturnmsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // toString gives the exception class plus its message.
                showToast(e.toString());
            }
        });

    }

    private void smsCountDown() {
        // Disabled so no further code request can be sent until the timer finishes.
        binding.tvGetVerificationCode.setClickable(false);
        // Runs 60000 ms in 1000 ms ticks. Integer division truncates, so millisUntilFinished of
        // 58999 shows 58.
        CountDownTimer smsCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetVerificationCode.setText(millisUntilFinished / 1000 + "秒后获取");
            }

            @Override
            public void onFinish() {
                // Restores the label from resources and re-enables the button.
                binding.tvGetVerificationCode.setText(getString(R.string.get_sms_code));
                binding.tvGetVerificationCode.setClickable(true);
            }
        }.start();
    }

    private void bindMobile(String mobile,String uid) {
        // OPEN_ID from shared preferences is sent with the mobile, the code and the constants 1
        // and 2.
        String OPEN_ID = SharePreferenceUtil.readString(mContext, "OPEN_ID");
        RetrofitClient.getInstance().mBaseApiService.bindMobile(OPEN_ID,mobile,uid, 1, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UserBeanSS>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UserBeanSS> baseBean) {
                        super.onNext(baseBean);
                        // A null body is ignored silently.
                        if (baseBean==null)return;
                        // Either "0000" or "200" counts as success here, unlike the single code
                        // accepted in getVerificationCode.
                        if (!baseBean.getReturncode().equals("0000")&&!baseBean.getReturncode().equals("200")) {
                            ToastUtil.showToast(mContext, baseBean.getReturnmsg());
                        }else{
                            ToastUtil.showToast(mContext, "绑定成功");
                            // The stored USER_BEAN gets the response's token, mId and mobile, is
                            // flagged bindWxapp, and is saved again with the PHONE_NUMBER login
                            // type.
                            UserBean user= (UserBean) SharePreferenceUtil.readObject(mContext,"USER_BEAN");
                            user.setToken(baseBean.getResponsebody().getToken());
                            user.setmId(baseBean.getResponsebody().getmId());
                            user.setMobile(baseBean.getResponsebody().getMobile());
                            user.setBindWxapp(true);
                            LoginUtil.saveLoginInfo(mContext, user, LoginType.PHONE_NUMBER);
                            // getNewMember is compared as the string "true". Non-new members, or
                            // new members with an empty list, close the screen. Otherwise the
                            // overlay keeps it open until a button is tapped.
                            if (baseBean.getResponsebody().getNewMember().equals("true")){
                                if (baseBean.getResponsebody().getCouponInfoList().size()==0){
                                    finish();
                                }else {
                                    showYHQ(baseBean.getResponsebody());
                                }
                            }else {
                                finish();
                            }
                        }
                    }
                });
    }
    private void showYHQ(UserBeanSS user){
        rl_yhq.setVisibility(View.VISIBLE);
        // The header count comes from getCouponInfoSize, while the rows below come from the list's
        // size.
        tv_yhqS.setText("获得"+user.getCouponInfoSize()+"张优惠券");
        initDailLog();
        int size;
        // Caps rows at three: a list of 5 gives 3, a list of 2 gives 2.
        if (user.getCouponInfoList().size()>2){size=3;}else {size=user.getCouponInfoList().size();}
        for (int i=0;i<size;i++){
            // Inflated with a null parent, so layout params are set explicitly before the row is
            // added to ll_yhqL.
            View view = LayoutInflater.from(mContext).inflate(R.layout.ll_login_yhq_itme, null, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView textView1 = (TextView) view.findViewById(R.id.tv_yhqS);
            TextView textView2 = (TextView) view.findViewById(R.id.tv_tiel);
            TextView textView3 = (TextView) view.findViewById(R.id.tv_SJ);
            // Concatenating with "" turns the value into a String, so the CharSequence overload of
            // setText is used.
            textView1.setText(""+user.getCouponInfoList().get(i).getDeductMoney());
            textView2.setText(user.getCouponInfoList().get(i).getTitle());
            // Start and end times are formatted as yyyy-MM-dd and joined by a spaced dash.
            textView3.setText(DateTools.timeLong2Str(user.getCouponInfoList().get(i).getValidStartTime(),"yyyy-MM-dd")+"  -  "+DateTools.timeLong2Str(user.getCouponInfoList().get(i).getValidEndTime(),"yyyy-MM-dd"));
            ll_yhqL.addView(view);
        }
        // ll_CK appears only when getCouponInfoSize exceeds three.
        if (user.getCouponInfoSize()>3){
           ll_CK.setVisibility(View.VISIBLE);
        }else {
            ll_CK.setVisibility(View.GONE);
        }
    }
    /**
     * Assigned in initView and read by the click handler and the overlay methods.
     */
    private ImageView iv_x;
    private LinearLayout ll_CK;
    private RelativeLayout rl_yhq;
    private LinearLayout ll_yhqL;
    private TextView tv_yhqSY,tv_yhqS,tv_yhqCK;

    /**
     * Turns every match of the fixed pattern in tv_yhqCK's current text into a blue,
     * non-underlined link that opens MyCouponActivity and closes this screen. With no match the
     * text is left as it was.
     */
    private void initDailLog(){
        final String text = tv_yhqCK.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile("查看>>");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()){
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    MyCouponActivity.actionStart1(mContext);
                    finish();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            spannableString.setSpan(clickableSpan,matcher.start(),matcher.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is set again on each match, so every span added so far shows.
            // LinkMovementMethod is what delivers taps to the ClickableSpan.
            tv_yhqCK.setText(spannableString);
            tv_yhqCK.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
