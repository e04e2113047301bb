/*
 * Shows two switchable histories with a shared total in the header: a points list ("炫豆") fetched
 * 20 records a page and merged into month groups, and a wallet balance list fetched in one request
 * of up to 1000. onCreate starts the first points page and the member-center request that fills
 * the points total. The first tap on the wallet tab loads the balance list and its money total.
 * The field typ records the active tab and decides which list a pull-to-refresh or footer load
 * acts on. Each request runs on the IO scheduler and delivers its result on the main thread, where
 * the views and lists are updated.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.adapter.WalfareExpandableAdapter;
import com.norvador.parking.adapter.WalletBalanceExpandableAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.BalanceListResponse;
import com.norvador.parking.dataModel.BalanceParentBean;
import com.norvador.parking.dataModel.MemberPersonalCenterResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.WalletDetailParentBean;
import com.norvador.parking.dataModel.WalletListResponse;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.PullToRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包和旋豆
 */
public class QianBaoXuanDouActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener {

    /**
     * Set to the activity itself in onCreate before initView, because the adapters and observers
     * created later need it.
     */
    private Context mContext;
    private ImageView iv_fanhui;
    private ImageView iv_tixian;
    private TextView tv_xuandou;
    private TextView tv_yue;
    private TextView tv_zhi;
    private TextView tv_zhi_n;
    private TextView tv_tixian;
    private PullToRefreshView pullRV_wallet_balance;
    private ExpandableListView elv_wallet_balance;//钱包
    private PullToRefreshView pullRV_welfare;//旋豆
    private ExpandableListView elv_welfare_detail;
    private WalfareExpandableAdapter walfareExpandableAdapter;
    private WalletBalanceExpandableAdapter walletBalanceExpandableAdapter;
    /**
     * Stays true until the wallet tab is opened the first time, so getBalanceList runs
     * automatically only once; later reloads come from header refresh.
     */
    private boolean isF = true;

    private int typ = 1; //1旋豆，2钱包
    private ArrayList<WalletDetailParentBean> walletDetailParentBeanList = new ArrayList<>();
    /**
     * Points page number: footer load adds one, header refresh resets it to 1, and a failed later
     * page rolls it back.
     */
    private int currentPage1 = 1;
    private int currentPageSize1 = 20;
    /**
     * Cached from the member-center response so switching back to the points tab can show the
     * total again without a new request.
     */
    private float welfareAmount;

    //钱包
    private int currentPage = 1;
    /**
     * Wallet page size; the footer load on the wallet tab never advances currentPage, so this one
     * request is expected to hold the whole balance history.
     */
    private int currentPageSize = 1000;
    private ArrayList<BalanceParentBean> balanceList = new ArrayList<>();
    /**
     * Money total from the balance response, shown again whenever the wallet tab is selected.
     */
    private float amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_bao_xuan_dou);
        mContext = this;
        initView();

        // The two requests run independently; the member-center one only writes the header total,
        // while the list request fills the points groups.
        getWalfareDetailList();
        memberPersonalCenter();
    }

    private void initView() {
        iv_fanhui = findViewById(R.id.iv_fanhui);
        iv_fanhui.setOnClickListener(this);
        iv_tixian = findViewById(R.id.iv_tixian);
        tv_xuandou = findViewById(R.id.tv_xuandou);
        tv_xuandou.setOnClickListener(this);
        tv_yue = findViewById(R.id.tv_yue);
        tv_yue.setOnClickListener(this);
        tv_zhi = findViewById(R.id.tv_zhi);
        tv_zhi_n = findViewById(R.id.tv_zhi_n);
        tv_tixian = findViewById(R.id.tv_tixian);
        tv_tixian.setOnClickListener(this);
        elv_wallet_balance = findViewById(R.id.elv_wallet_balance);
        pullRV_wallet_balance = findViewById(R.id.pullRV_wallet_balance);
        elv_welfare_detail = findViewById(R.id.elv_welfare_detail);
        pullRV_welfare = findViewById(R.id.pullRV_welfare);

        //钱包
        walletBalanceExpandableAdapter = new WalletBalanceExpandableAdapter(mContext, balanceList);
        elv_wallet_balance.setAdapter(walletBalanceExpandableAdapter);
        elv_wallet_balance.setGroupIndicator(null);
        int groupCount = balanceList.size();
        for (int i = 0; i < groupCount; i++) {
            elv_wallet_balance.expandGroup(i);
        }
        // Both pull views report to this activity, so the callbacks below use typ rather than the
        // view argument to pick a list.
        pullRV_wallet_balance.setOnFooterLoadListener(this);
        pullRV_wallet_balance.setOnHeaderRefreshListener(this);


        //旋豆
        walfareExpandableAdapter = new WalfareExpandableAdapter(mContext, walletDetailParentBeanList);
        elv_welfare_detail.setAdapter(walfareExpandableAdapter);
        elv_welfare_detail.setGroupIndicator(null);
        int groupCount1 = walletDetailParentBeanList.size();
        for (int i = 0; i < groupCount1; i++) {
            elv_welfare_detail.expandGroup(i);
        }

        pullRV_welfare.setOnFooterLoadListener(this);
        pullRV_welfare.setOnHeaderRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui://返回上一页
                finish();
                break;
            case R.id.tv_xuandou:
                // The selected tab is drawn at 20sp in green and the other at 13sp in grey; the
                // wallet case mirrors this.
                tv_xuandou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv_xuandou.setTextColor(Color.parseColor("#007A28"));
                tv_yue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_yue.setTextColor(Color.parseColor("#333333"));
                tv_tixian.setVisibility(View.GONE);
                iv_tixian.setVisibility(View.GONE);
                tv_zhi_n.setText("炫豆");
                // "%.0f" rounds to a whole number, e.g. 12.6 shows as "13".
                tv_zhi.setText(String.format("%.0f", welfareAmount));
                typ = 1;
                //旋豆
                pullRV_welfare.setVisibility(View.VISIBLE);
                elv_welfare_detail.setVisibility(View.VISIBLE);
                pullRV_wallet_balance.setVisibility(View.GONE);
                elv_wallet_balance.setVisibility(View.GONE);
                break;
            case R.id.tv_yue:
                tv_xuandou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_xuandou.setTextColor(Color.parseColor("#333333"));
                tv_yue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv_yue.setTextColor(Color.parseColor("#007A28"));
                tv_tixian.setVisibility(View.VISIBLE);
                iv_tixian.setVisibility(View.VISIBLE);
                tv_zhi_n.setText("总金额");
                // Concatenation uses Float.toString, so 12.5 shows as "12.5" here, while
                // getBalanceList formats the same value as "12.50".
                tv_zhi.setText(amount + "");
                typ = 2;
                // Only the first visit fetches; later visits reuse balanceList as it stands.
                if (isF) {
                    getBalanceList();
                    isF = false;
                }
                //钱包
                pullRV_welfare.setVisibility(View.GONE);
                elv_welfare_detail.setVisibility(View.GONE);
                pullRV_wallet_balance.setVisibility(View.VISIBLE);
                elv_wallet_balance.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tixian:
                WithdrawActivity.actionStart(mContext);
                break;
        }
    }

    private void memberPersonalCenter() {
        // The token is built as MID, underscore, stored token, e.g. MID 42 with token "abc" gives
        // "42_abc"; the balance and points requests build it the same way.
        int mId = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        // subscribeOn moves the network call off the main thread and observeOn brings results back
        // to it, which the view updates in onNext require.
        RetrofitClient.getInstance().mBaseApiService.memberPersonalCenter(mId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<MemberPersonalCenterResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, so the header keeps its previous text and
                    // welfareAmount keeps its last value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<MemberPersonalCenterResponse> baseBean) {
                        if (baseBean != null && baseBean.getResponsebody() != null) {
                            welfareAmount = baseBean.getResponsebody().getWelfareAmount();
                            tv_zhi.setText(String.format("%.0f", welfareAmount));
                        }

                    }
                });
    }

    /**
     * 获取炫豆列表
     */
    private void getWalfareDetailList() {
        int mId = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        // Here the token comes before the member id, unlike getBalanceList where the id comes
        // first; the argument order follows each API method.
        RetrofitClient.getInstance().mBaseApiService.walletList(token, mId, currentPage1, currentPageSize1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<RetrofitBaseBean<WalletListResponse>>(mContext) {
            @Override
            public void onNext(RetrofitBaseBean<WalletListResponse> listRetrofitBaseBean) {
                super.onNext(listRetrofitBaseBean);
                if (listRetrofitBaseBean == null) return;
                // A missing or empty first page hides the whole welfare container; a later empty
                // page leaves the existing groups untouched.
                if (listRetrofitBaseBean.getResponsebody() == null || listRetrofitBaseBean.getResponsebody().getList() == null || listRetrofitBaseBean.getResponsebody().getList().size() == 0) {
                    if (currentPage1 == 1) {
                        pullRV_welfare.setVisibility(View.GONE);
                    }
                    return;
                }
                pullRV_welfare.setVisibility(View.VISIBLE);
                // Page 1 replaces the groups so a header refresh does not append duplicates; later
                // pages add to the existing groups.
                if (currentPage1 == 1) {
                    walletDetailParentBeanList.clear();
                }
                for (WalletDetailParentBean walletDetailParentBean : listRetrofitBaseBean.getResponsebody().getList()) {
                    // Records for a month already shown are merged into that month's group instead
                    // of becoming a second group.
                    addMotnWithData(walletDetailParentBean);
                }
                walfareExpandableAdapter.notifyDataSetChanged();
                // ExpandableListView groups start collapsed, so every group is expanded again
                // after each load to keep all details visible.
                int groupCount = walletDetailParentBeanList.size();
                for (int i = 0; i < groupCount; i++) {
                    elv_welfare_detail.expandGroup(i);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both finish calls are made because either a header refresh or a footer load may
                // have started this request.
                pullRV_welfare.onFooterLoadFinish();
                pullRV_welfare.onHeaderRefreshFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls the page back so the next footer load asks for the same page again; page 1
                // is never reduced.
                if (currentPage1 > 1) {
                    currentPage1--;
                }
                pullRV_welfare.onFooterLoadFinish();
                pullRV_welfare.onHeaderRefreshFinish();
            }
        });
    }


    /**
     * 将数据按月份分组，同月的明细合并到已有分组中
     */
    public void addMotnWithData(WalletDetailParentBean walfareDetailBean) {
        // getMonthName must be non-null, since equals is called on it.
        String monthString = walfareDetailBean.getMonthName();
        boolean isExist = false;
        // A match appends the incoming records to the existing group, e.g. a March group of 3 plus
        // an incoming March bean of 2 becomes one group of 5. Without a match, the incoming bean
        // itself is stored, so later merges modify that object.
        for (WalletDetailParentBean parent : walletDetailParentBeanList) {
            if (monthString.equals(parent.getMonthName())) {
                parent.getWalletList().addAll(walfareDetailBean.getWalletList());
                isExist = true;
            }
        }
        if (!isExist) {
            walletDetailParentBeanList.add(walfareDetailBean);
        }
    }


    private void getBalanceList() {
        int mId = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getBalanceList(mId, token, currentPage, currentPageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<RetrofitBaseBean<BalanceListResponse>>(mContext) {


            @Override
            public void onNext(RetrofitBaseBean<BalanceListResponse> listRetrofitBaseBean) {
                super.onNext(listRetrofitBaseBean);
                // A null body returns early, leaving amount, the header and the list unchanged.
                if (listRetrofitBaseBean == null || listRetrofitBaseBean.getResponsebody() == null) return;
                amount = listRetrofitBaseBean.getResponsebody().getMoney();
                // DecimalFormat "0.00" always shows two decimals, e.g. 3.5 becomes "3.50".
                tv_zhi.setText("" + new DecimalFormat("0.00").format(amount));
                // An empty list returns after the total is set, keeping the previous groups and
                // container visibility; the points path instead hides its container on an empty
                // first page.
                if (listRetrofitBaseBean.getResponsebody().getList() == null || listRetrofitBaseBean.getResponsebody().getList().size() == 0) {
                    return;
                }
                pullRV_wallet_balance.setVisibility(View.VISIBLE);
                if (currentPage == 1) {
                    balanceList.clear();
                }
                ArrayList<BalanceParentBean> balanceDetailBeanList = listRetrofitBaseBean.getResponsebody().getList();
                // Groups are appended as returned, without the month merging used for points.
                balanceList.addAll(balanceDetailBeanList);
                walletBalanceExpandableAdapter.notifyDataSetChanged();
                int groupCount = balanceList.size();
                for (int i = 0; i < groupCount; i++) {
                    elv_wallet_balance.expandGroup(i);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                pullRV_wallet_balance.onFooterLoadFinish();
                pullRV_wallet_balance.onHeaderRefreshFinish();
            }

            @Override
            public void onError(Throwable e) {
                // No page rollback is needed, because currentPage is only ever set to 1.
                super.onError(e);
                pullRV_wallet_balance.onFooterLoadFinish();
                pullRV_wallet_balance.onHeaderRefreshFinish();
            }
        });
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Points move to the next page; on the wallet tab the spinners are just stopped, since its
        // single large page already holds everything.
        if (typ == 1) {
            currentPage1++;
            getWalfareDetailList();
        } else {
            pullRV_wallet_balance.onFooterLoadFinish();
            pullRV_wallet_balance.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Refresh restarts the active tab at page 1, so the reload replaces that tab's list
        // instead of appending to it.
        if (typ == 1) {
            currentPage1 = 1;
            getWalfareDetailList();
        } else {
            currentPage = 1;
            getBalanceList();
        }
    }
}
