/*
 * Shows the member's welfare amount and a paged list of wallet entries grouped by month. onCreate
 * sets up the title, the adapter and the pull listeners, then starts two independent requests: one
 * for the list and one for the personal-center amount. addMotnWithData merges list pages into
 * walletDetailParentBeanList by month name. A header pull resets to page 1 and a footer pull
 * requests the next page. Pulls reload only the list; the amount is fetched once.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.adapter.WalfareExpandableAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.MemberPersonalCenterResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.WalletDetailParentBean;
import com.norvador.parking.dataModel.WalletListResponse;
import com.norvador.parking.databinding.ActivityWelfareDetailBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelfareDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener{

	private ActivityWelfareDetailBinding binding;
	private Context mContext;
	private WalfareExpandableAdapter walfareExpandableAdapter;

	private int	currentPage=1;
	private int	currentPageSize=20;
	private float welfareAmount;
	/**
	 * The adapter's backing list, edited in place; it holds at most one group per month name,
	 * since rows enter only through addMotnWithData.
	 */
	private ArrayList<WalletDetailParentBean> walletDetailParentBeanList=new ArrayList<>();
	
	public static void actionStart(Context mContext){
		Intent intent=new Intent(mContext,WelfareDetailActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=WelfareDetailActivity.this;
		binding= DataBindingUtil.setContentView(this, R.layout.activity_welfare_detail);
		initView();
		getWalfareDetailList();
		memberPersonalCenter();
	}
	
	private void initView() {
        new TitleBuilder(WelfareDetailActivity.this).setTitleText("炫豆").setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareDetailActivity.this.finish();
            }
        });

        walfareExpandableAdapter=new WalfareExpandableAdapter(mContext,walletDetailParentBeanList);
        binding.elvWelfareDetail.setAdapter(walfareExpandableAdapter);
        binding.elvWelfareDetail.setGroupIndicator(null);
		// Runs on an empty list during onCreate; the groups are expanded again after each load.
		int count = walletDetailParentBeanList.size();
		for (int i = 0; i < count; i++) {
			binding.elvWelfareDetail.expandGroup(i);
		}

		binding.pullRVWelfare.setOnFooterLoadListener(this);
		binding.pullRVWelfare.setOnHeaderRefreshListener(this);
	}

	private void memberPersonalCenter(){
		int	MID=SharePreferenceUtil.readInt(mContext, "MID");
		String	TOKEN=SharePreferenceUtil.readInt(mContext, "MID")+ "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
		RetrofitClient.getInstance().mBaseApiService.
				memberPersonalCenter(
						MID,
						TOKEN
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<RetrofitBaseBean<MemberPersonalCenterResponse>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(RetrofitBaseBean<MemberPersonalCenterResponse> response) {
						if(response!=null&&response.getResponsebody()!=null){
							welfareAmount= response.getResponsebody().getWelfareAmount();
							// Rounded to a whole number; for example, 12.6 shows as 13.
							binding.tvWelfareAmount.setText(String.format("%.0f", welfareAmount));
						}
					}
				});
	}

	private void getWalfareDetailList(){
		int	MID=SharePreferenceUtil.readInt(mContext, "MID");
		// The token is MID, an underscore and the stored token, the same form the wallet screen
		// uses.
		String	TOKEN=SharePreferenceUtil.readInt(mContext, "MID")+ "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
		RetrofitClient.getInstance().mBaseApiService.
				walletList(
						TOKEN,
						MID,
						currentPage,
						currentPageSize
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DialogObserver<RetrofitBaseBean<WalletListResponse>>(mContext) {
					@Override
					public void onNext(RetrofitBaseBean<WalletListResponse> response) {
                        super.onNext(response);
                        // A null response skips any change; onCompleted then stops the indicators.
                        if(response==null){
							return;
                        }
						// An empty or missing list hides the whole pull view only on the first
						// page.
						if(response.getResponsebody()==null||response.getResponsebody().getList()==null||response.getResponsebody().getList().size()==0){
							if(currentPage==1){
								binding.pullRVWelfare.setVisibility(View.GONE);
							}
						}else {
							// A non-empty page makes the list visible again if an earlier empty
							// first page hid it.
							binding.pullRVWelfare.setVisibility(View.VISIBLE);
							if(currentPage==1){
								// Page 1 starts from an empty list, so a refresh does not double
								// the rows.
								walletDetailParentBeanList.clear();
							}
                            for(WalletDetailParentBean  walletDetailParentBean:response.getResponsebody().getList()){
								// Merging by month joins a month that is split across pages; for
								// example, 3 March entries on page 1 and 2 on page 2 become one
								// March group of 5.
								addMotnWithData(walletDetailParentBean);
							}
							walfareExpandableAdapter.notifyDataSetChanged();
							int groupCount = walletDetailParentBeanList.size();
							for (int i = 0; i < groupCount; i++) {
								binding.elvWelfareDetail.expandGroup(i);
							}
                        }
					}

					@Override
					public void onCompleted() {
                        super.onCompleted();
						// Both indicators are stopped on completion and on error, so a pull does
						// not stay in its loading state.
						binding.pullRVWelfare.onFooterLoadFinish();
						binding.pullRVWelfare.onHeaderRefreshFinish();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						binding.pullRVWelfare.onFooterLoadFinish();
						binding.pullRVWelfare.onHeaderRefreshFinish();
					}
				});
	}

	public void addMotnWithData(WalletDetailParentBean bean){
		// monthName must not be null, because equals is called on it.
		String monthName=bean.getMonthName();
		boolean isContain=false;
		for(WalletDetailParentBean walletDetailParentBean:walletDetailParentBeanList){
			// A matching month takes over the new entries and the incoming bean itself is dropped;
			// with no match, the bean is added at the end as a new group.
			if(monthName.equals(walletDetailParentBean.getMonthName())){
				walletDetailParentBean.getWalletList().addAll(bean.getWalletList());
				isContain=true;
			}
		}
		if(!isContain){
			walletDetailParentBeanList.add(bean);
		}
	}

	@Override
	public void onFooterLoad(PullToRefreshView view) {
		// Advances the page before requesting it; the number is not rolled back if the request
		// fails or returns nothing.
		currentPage++;
		getWalfareDetailList();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Goes back to page 1, so the next response replaces the list instead of merging into it.
		currentPage=1;
		getWalfareDetailList();
	}
}
