/*
 * Shows the user's withdrawal history as an expandable list with all groups opened, along with the
 * totals of completed and in-progress withdrawals. initView builds the adapter over the shared
 * cashListParentBeanArrayList and hooks up the pull view. getCashList then fills that list page by
 * page: a header pull resets currentPage to 1, so the next response replaces the rows, while a
 * footer pull increments currentPage so the response is appended. Tapping reject on a child row
 * shows its processing note in an overlay, and tapping the overlay hides it again. Both pull
 * indicators are stopped whether a request completes or fails.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.adapter.WithdrawRecordExpendAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.CashListChildBean;
import com.norvador.parking.dataModel.CashListParentBean;
import com.norvador.parking.dataModel.CashListResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityWithdrawRecordBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现记录界面
 */
public class WithdrawRecordActivity extends BaseActivity implements PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener, View.OnClickListener {
    private ActivityWithdrawRecordBinding binding;
    private WithdrawRecordExpendAdapter withdrawRecordExpendAdapter;
    private Context mContext;
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<CashListParentBean> cashListParentBeanArrayList = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1, with 20 rows per page.
     */
    private int currentPage = 1;
    private int currentPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_record);
        initView();
        getCashList();
    }

    /**
     * 获取提现记录
     */
    private void getCashList() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getCashList(mid, token, currentPage, currentPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<CashListResponse>>(mContext) {

                    @Override
                    public void onNext(RetrofitBaseBean<CashListResponse> stringRetrofitBaseBean) {
                        super.onNext(stringRetrofitBaseBean);
                        if (stringRetrofitBaseBean == null || stringRetrofitBaseBean.getResponsebody() == null) {
                            return;
                        }
                        // The totals are updated from every response that has a body, even when
                        // the page has no rows.
                        binding.tvWithdrawComplete.setText("" + stringRetrofitBaseBean.getResponsebody().getWctx());//已完成提现
                        binding.tvWithdrawProcessing.setText("" + stringRetrofitBaseBean.getResponsebody().getTxz());//提现中
                        // An empty page returns before the list or its visibility is touched, so
                        // rows already shown stay as they are.
                        if (stringRetrofitBaseBean.getResponsebody().getList() == null || stringRetrofitBaseBean.getResponsebody().getList().size() == 0) {
                            return;
                        }
                        binding.pullRVWithdrawRecord.setVisibility(View.VISIBLE);
                        // Page 1, from the first load or a header refresh, replaces the rows; any
                        // later page appends to them.
                        if (currentPage == 1) {
                            cashListParentBeanArrayList.clear();
                        }
                        cashListParentBeanArrayList.addAll(stringRetrofitBaseBean.getResponsebody().getList());
                        withdrawRecordExpendAdapter.notifyDataSetChanged();

                        // Expands every group, including those from earlier pages, because groups
                        // added by a data change start collapsed.
                        int groupCount = cashListParentBeanArrayList.size();
                        for (int i = 0; i < groupCount; i++) {
                            binding.elvWithdrawRecord.expandGroup(i);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops both indicators because this callback doesn't know which pull
                        // started the request.
                        binding.pullRVWithdrawRecord.onFooterLoadFinish();
                        binding.pullRVWithdrawRecord.onHeaderRefreshFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.pullRVWithdrawRecord.onFooterLoadFinish();
                        binding.pullRVWithdrawRecord.onHeaderRefreshFinish();
                    }
                });
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("提现记录")
                .setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WithdrawRecordActivity.this.finish();
                    }
                });

        // onReject receives the tapped child row and fills the overlay with that row's processing
        // instruction.
        withdrawRecordExpendAdapter = new WithdrawRecordExpendAdapter(mContext, cashListParentBeanArrayList, new WithdrawRecordExpendAdapter.OnClickListen() {
            @Override
            public void onReject(CashListChildBean cashListChildBean) {
                binding.rlRejectDetail.setVisibility(View.VISIBLE);
                binding.tvRejectDetail.setText(cashListChildBean.getProcessInstruction());
            }
        });
        binding.elvWithdrawRecord.setAdapter(withdrawRecordExpendAdapter);
        binding.elvWithdrawRecord.setGroupIndicator(null);
        // At this point the list is still empty, so groups are expanded again after each response.
        int groupCount = cashListParentBeanArrayList.size();
        for (int i = 0; i < groupCount; i++) {
            binding.elvWithdrawRecord.expandGroup(i);
        }
        binding.pullRVWithdrawRecord.setOnFooterLoadListener(this);
        binding.pullRVWithdrawRecord.setOnHeaderRefreshListener(this);

        binding.rlRejectDetail.setOnClickListener(this);
    }


    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Moves to the next page before requesting it, so the response is appended rather than
        // replacing the list.
        currentPage++;
        getCashList();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Going back to page 1 makes the next response clear the list before adding rows.
        currentPage = 1;
        getCashList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_reject_detail://驳回详情点击取消
                binding.rlRejectDetail.setVisibility(View.GONE);
                break;
        }
    }
}
