/*
 * Shows the user's welfare balance and routes taps to closing the screen, the coupon list or the
 * welfare detail screen. onCreate binds the layout, wires the three click targets, then requests
 * the balance once. The request key is built from the stored MID and TOKEN. The response is
 * rendered on the main thread and the raw amount is also kept in welfareAmount.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityMyWalletBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private float welfareAmount;
    private ActivityMyWalletBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        initView();
        getMyWallet();
    }

    private void initView() {
        binding.ivFinish.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
    }

    private void getMyWallet() {
        // The access key joins the stored MID and TOKEN with an underscore, e.g. MID 15 and token
        // "abc" give "15_abc"; MID is read again below and sent on its own as the id argument.
        String key = (SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN"));
        int mid = SharePreferenceUtil.readInt(mContext, "MID");

        // The request runs on an IO thread and its result is delivered on the main thread, which
        // lets onNext write to the bound views directly.
        RetrofitClient.getInstance().mBaseApiService.myWallet(key, mid).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<Float>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<Float> bean) {
                        super.onNext(bean);
                        if (bean == null) {
                            return;
                        }
                        welfareAmount = bean.getResponsebody();
                        // Pattern "0" prints no decimals and rounds half-even, so 12.6 is shown as
                        // "13" and 12.5 as "12".
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        binding.tvWelfare.setText(decimalFormat.format(bean.getResponsebody()));
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Only the three ids wired in initView are handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_coupon:
                MyCouponActivity.actionStart(mContext);
                break;
            case R.id.tv_detail:
                WelfareDetailActivity.actionStart(mContext);
                break;
        }
    }
}
