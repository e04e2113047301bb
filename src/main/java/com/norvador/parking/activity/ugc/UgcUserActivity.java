/*
 * Shows the current user's account summary (a balance formatted to two decimals and a whole-number
 * welfare value) and a list of their entries that can be filtered by status. onCreate runs initUI
 * first, which creates the adapter and the status picker, then initData, which requests the
 * summary and the list together. Choosing a status in the picker updates the shared status field
 * and reloads the list into the same list object the adapter holds. Buttons open the welfare
 * detail and wallet balance screens, and a child result of 9999 closes this screen.
 */
package com.norvador.parking.activity.ugc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;
import com.norvador.parking.activity.WalletBalanceActivity;
import com.norvador.parking.activity.WelfareDetailActivity;
import com.norvador.parking.adapter.UgcUserParkListAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UgcMoneyResponse;
import com.norvador.parking.dataModel.UgcParkDetailResponse;
import com.norvador.parking.databinding.ActivityUgcUserBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.UgcUserRemarkDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcUserActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUgcUserBinding binding;
    private Context mContext;
    /**
     * areaList and areaCodeList are parallel, so the picker index i maps label i to server status
     * code i. For example, index 1 gives code 2, and code 1 is never sent.
     */
    private final List<String> areaList = new ArrayList<String>();
    private final List<Integer> areaCodeList = new ArrayList<Integer>();
    private OptionsPickerView optionsParkMonthDurationPickerView;
    /**
     * Starts at 0, the code paired with the first picker label, so the first load matches the
     * picker's initial selection.
     */
    private int status = 0;
    private UgcUserParkListAdapter adapter;
    /**
     * The adapter receives this exact list instance, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private List<UgcParkDetailResponse> list = new ArrayList<>();
    /**
     * The pattern "#.00" always prints two decimals and drops a lone leading zero: 3.5 becomes
     * "3.50" and 0.5 becomes ".50".
     */
    private DecimalFormat df = new DecimalFormat("#.00");

    public static void actionStartForResult(Activity activity) {
        Intent intent = new Intent(activity, UgcUserActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999 is the code UgcTopActivity sets from its second button; any other result keeps this
        // screen open.
        if (resultCode == 9999) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ugc_user);
        mContext = this;
        initUI();
        initData();
    }

    /**
     * Starts the summary request and then calls loadList at once, so both requests run at the same
     * time and either may finish first.
     */
    private void initData() {
        String authorization = SharePreferenceUtil.readInt(mContext,
                "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        RetrofitClient.getInstance().mBaseApiService.queryMoney(authorization).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UgcMoneyResponse>>(mContext) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<UgcMoneyResponse> response) {
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }
                        Logger.show("ugc", response.getResponsebody().toString());
                        // Both values arrive as strings and are parsed here. The welfare value is
                        // truncated by intValue, so 12.9 is shown as 12.
                        Double money = Double.parseDouble(response.getResponsebody().getMoney());
                        Double xd = Double.parseDouble(response.getResponsebody().getWelfare());
                        String imagUrl = response.getResponsebody().getHeadImg();
                        binding.txtUserXd.setText(xd.intValue() + "");
                        binding.txtUserYe.setText(df.format(money));
                        // Only an exact empty string falls back to the stroked outline; any other
                        // value, including null, is passed to Glide.
                        if (!"".equals(imagUrl)) {
                            Glide.with(mContext).load(imagUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(binding.imgUser);
                        } else {
                            binding.imgUser.setStrokeColot(Color.parseColor("#2bb784"));
                            binding.imgUser.setStrokeWidth(5);
                        }
                    }
                });
        loadList();
    }

    /**
     * Fetches the entries for the current status. Each call replaces the list contents, so
     * switching filters never stacks results.
     */
    private void loadList() {
        String authorization = SharePreferenceUtil.readInt(mContext,
                "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.ugcEntryList(authorization, status).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<UgcParkDetailResponse>>>(mContext) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<UgcParkDetailResponse>> response) {
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }
                        // Clearing and refilling the shared list, then notifying, is what updates
                        // the adapter; this relies on initUI having created the adapter before any
                        // response arrives.
                        list.clear();
                        list.addAll(response.getResponsebody());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initUI() {
        new TitleBuilder(this)
                .setTitleText("我的抢占")
                .setLeftImage(R.drawable.icon_goback_w)
                .setRightText("说明")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //启动说明
                        new UgcUserRemarkDialog(mContext).show();
                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        adapter = new UgcUserParkListAdapter(mContext, list);
        binding.ugcList.setAdapter(adapter);

        binding.btnSel.setOnClickListener(this);
        // The labels must be added before setPicker below, because the picker reads its options
        // from this list.
        areaList.add("全部");
        areaList.add("公示中");
        areaList.add("采纳");
        areaList.add("审核驳回");
        areaList.add("被抢占");
        areaCodeList.add(0);
        areaCodeList.add(2);
        areaCodeList.add(3);
        areaCodeList.add(4);
        areaCodeList.add(5);

        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);

        if (optionsParkMonthDurationPickerView == null) {
            optionsParkMonthDurationPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    Logger.show("ugc", "options1=" + options1);
                    // options1 indexes both parallel lists, so the status code and the button
                    // label always stay in step.
                    status = areaCodeList.get(options1);
                    binding.btnSel.setText(areaList.get(options1));
                    loadList();
                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setSubCalSize(12)
                    .setTitleSize(12)
                    .setSelectOptions(0)
                    .setSubmitColor(Color.parseColor("#6068B8"))
                    .setCancelColor(Color.parseColor("#6068B8"))
                    .setContentTextSize(16)
                    .build();
            optionsParkMonthDurationPickerView.setPicker(areaList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                WelfareDetailActivity.actionStart(mContext);
                break;
            case R.id.btn_sel:
                if (optionsParkMonthDurationPickerView != null) {
                    optionsParkMonthDurationPickerView.show();
                }
                break;
            case R.id.btn_2:
                intentActivity(WalletBalanceActivity.class);
                break;
        }
    }
}
