/*
 * Shows a paged tutorial and lets the user claim a cash red envelope. Each time the screen
 * resumes, initData fires two independent requests with the same MID_TOKEN string. One fills the
 * amount text and getMoney, and the other decides whether the claim button is live. btn_go and the
 * two back images move the step counter, and updatePage turns the matching panels on and off.
 * btn_get sends the user to login, phone binding or getHongBao depending on login state.
 * getHongBao reuses getMoney in its success dialog, so the dialog's amount comes from the money
 * request.
 */
package com.norvador.parking.activity.ugc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.activity.BindingPhoneNumActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.dataModel.CheckMoneyResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityUgcActCachBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.UgcGiftSuccessDialog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcActCachActivity extends Activity implements View.OnClickListener{

    private ActivityUgcActCachBinding binding;
    private Context mContext;
    /**
     * Page index read by updatePage; only 0, 1 and 2 change the views, and any other value leaves
     * the screen as it was.
     */
    private int step = 0;
    //当前可以获得的金额
    private String getMoney;


    /**
     * Launches with request code 0, which the caller's onActivityResult receives back.
     */
    public static void actionStartForResult(Activity activity){
        Intent intent = new Intent(activity,UgcActCachActivity.class);
        activity.startActivityForResult(intent,0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ugc_act_cach);
        mContext = this;
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running initData here rather than in onCreate refreshes the amount and claim state after
        // returning from LoginActivity or BindingPhoneNumActivity.
        initData();
    }

    private void initData() {
        // Token is the stored MID and TOKEN joined by an underscore; for example MID 12 and token
        // "abc" give "12_abc".
        String token = SharePreferenceUtil.readInt(mContext,"MID")+"_"+ SharePreferenceUtil.readString(mContext,"TOKEN");
        // Results are observed on the main thread so the binding can be touched in onNext; on
        // error nothing on screen changes.
        RetrofitClient.getInstance().mBaseApiService.money(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RetrofitBaseBean<CheckMoneyResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RetrofitBaseBean<CheckMoneyResponse> retrofitBaseBean) {
                if (retrofitBaseBean!=null&&retrofitBaseBean.getResponsebody()!=null){
                    // Kept so getHongBao can show the same amount in its success dialog.
                    getMoney = retrofitBaseBean.getResponsebody().getMoney();
                    binding.txtMoney.setText("¥"+getMoney);
                    binding.txtMoneyTitle.setText(retrofitBaseBean.getResponsebody().getMoney()+"元现金红包送给您,让您轻松把钱赚");
                }
            }
        });
        RetrofitClient.getInstance().mBaseApiService.checkMoney(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RetrofitBaseBean<CheckMoneyResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RetrofitBaseBean<CheckMoneyResponse> retrofitBaseBean) {
                if (retrofitBaseBean!=null&&retrofitBaseBean.getResponsebody()!=null){
                    // The string "true" in the money field marks the envelope as already claimed;
                    // any other value, including null, leaves the button enabled.
                    if("true".equals(retrofitBaseBean.getResponsebody().getMoney())){
                        binding.btnGet.setText("已领取红包");
                        binding.btnGet.setEnabled(false);
                        binding.btnGet.setBackgroundResource(R.drawable.btn_grn_gg);
                    }else{
                        binding.btnGet.setText("点击领取");
                        binding.btnGet.setEnabled(true);
                        binding.btnGet.setBackgroundResource(R.drawable.btn_grn_ll);
                    }
                }
            }
        });
    }

    private void initUI() {
        // The title bar's back arrow closes the screen, while imgBack and imgBack2 only step back
        // through the pages.
        new TitleBuilder(this).setTitleText("学玩法 拿现金")
                .setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnGo.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.imgBack2.setOnClickListener(this);
        binding.btnGet.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_go:
                step++;
                updatePage();
                break;
            case R.id.btn_get:
                // Unlogged users go to login and users without a phone go to phone binding; only
                // fully logged-in users trigger the claim request.
                if(LoginUtil.isLogin(mContext)==LoginUtil.NOT_LOGIN){
                    LoginActivity.actionStart(mContext);
                }else if(LoginUtil.isLogin(mContext)==LoginUtil.LOGIN_NO_PHONE){
                    BindingPhoneNumActivity.actionStart(mContext);
                }else{
                    getHongBao();
                }
                break;
            case R.id.img_back:
                step--;
                updatePage();
                break;
            case R.id.img_back_2:
                step--;
                updatePage();
                break;
        }

    }
    /**
     * Sends the claim request with the same MID_TOKEN string used by initData; the button is only
     * greyed out after a success reply.
     */
    private void getHongBao() {
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getMoney(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RetrofitBaseBean<CheckMoneyResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RetrofitBaseBean<CheckMoneyResponse> retrofitBaseBean) {
                // The button is locked only when the claim succeeded with a body.
                if (retrofitBaseBean==null||!"0000".equals(retrofitBaseBean.getReturncode())||retrofitBaseBean.getResponsebody()==null){
                    return;
                }
                binding.btnGet.setEnabled(false);
                binding.btnGet.setBackgroundResource(R.drawable.btn_grn_gg);
                binding.btnGet.setText("已领取红包");
                // The amount text is whatever the money request in initData last stored in
                // getMoney.
                UgcGiftSuccessDialog dialog = new UgcGiftSuccessDialog(mContext,"领取成功",getMoney+"元余额奖励已存入账户","在我的－余额中查看",true,null);
                dialog.show();
            }
        });

    }


    /**
     * Step 0 hides imgBack so the first page offers no way back, step 1 shows it, and step 2 hides
     * the llBtns row and shows ll4 instead.
     */
    public void updatePage(){
        if(step==0){
            binding.ll1.setVisibility(View.VISIBLE);
            binding.ll2.setVisibility(View.GONE);
            binding.ll3.setVisibility(View.GONE);
            binding.btnGo.setVisibility(View.VISIBLE);
            binding.btnGo.setText("下一页");
            binding.imgBack.setVisibility(View.GONE);
            binding.llBtns.setVisibility(View.VISIBLE);
            binding.ll4.setVisibility(View.GONE);
        }
        if(step==1){
            binding.ll1.setVisibility(View.GONE);
            binding.ll2.setVisibility(View.VISIBLE);
            binding.ll3.setVisibility(View.GONE);
            binding.btnGo.setVisibility(View.VISIBLE);
            binding.btnGo.setText("下一页");
            binding.imgBack.setVisibility(View.VISIBLE);
            binding.llBtns.setVisibility(View.VISIBLE);
            binding.ll4.setVisibility(View.GONE);
        }
        if(step==2){
            binding.ll1.setVisibility(View.GONE);
            binding.ll2.setVisibility(View.GONE);
            binding.ll3.setVisibility(View.VISIBLE);
            binding.llBtns.setVisibility(View.GONE);
            binding.ll4.setVisibility(View.VISIBLE);
        }
    }
}
