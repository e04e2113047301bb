/*
 * Shows the member's wallet balance and a list of balance entries grouped by month, fetched as
 * page 1 with a page size of 1000. onCreate wires the views and the adapter first, then
 * getBalanceList fills the shared balanceList that the expandable adapter reads and updates the
 * total. Pulling the header resets to page 1 and fetches again, while pulling the footer only
 * stops the spinners. Two buttons lead to withdrawal and to the report screen, which the stored
 * UGC status hides or gates.
 */
package com.norvador.parking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.adapter.WalletBalanceExpandableAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.BalanceListResponse;
import com.norvador.parking.dataModel.BalanceParentBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityWalletBalanceBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.PullToRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletBalanceActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener{

	/**
	 * The adapter gets this list by reference, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private ArrayList<BalanceParentBean> balanceList=new ArrayList<>();
	private WalletBalanceExpandableAdapter walletBalanceExpandableAdapter;
	private Context mContext;
	private ActivityWalletBalanceBinding binding;
	private int currentPage=1;
	/**
	 * Page size sent with every request; since the footer never advances the page, one page of
	 * this size is all this screen loads.
	 */
	private int currentPageSize=1000;
	private float	amount;

	public static void actionStart(Context mContext) {
		Intent intent=new Intent(mContext,WalletBalanceActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		binding= DataBindingUtil.setContentView(this, R.layout.activity_wallet_balance);
		initView();
		getBalanceList();
	}

	private void initView(){
		binding.ivFinish.setOnClickListener(this);
		binding.tvReportEarnCash.setOnClickListener(this);//举报赚现金
		binding.tvWithdraw.setOnClickListener(this);//提现
		walletBalanceExpandableAdapter=new WalletBalanceExpandableAdapter(mContext,balanceList);
		binding.elvWalletBalance.setAdapter(walletBalanceExpandableAdapter);
		binding.elvWalletBalance.setGroupIndicator(null);
		// balanceList is still empty when this runs from onCreate, so getBalanceList expands the
		// groups again after each load.
		int count = balanceList.size();
		for (int i = 0; i < count; i++) {
			binding.elvWalletBalance.expandGroup(i);
		}

		binding.pullRVWalletBalance.setOnFooterLoadListener(this);
		binding.pullRVWalletBalance.setOnHeaderRefreshListener(this);

        // A missing status (default -1) and status 1 both hide the report button; any other stored
        // value shows it.
        if(SharePreferenceUtil.readIntSetDefault(mContext,"UGC_STATUS",-1)==-1){
            binding.tvReportEarnCash.setVisibility(View.GONE);
        }else {
			if(SharePreferenceUtil.readIntSetDefault(mContext,"UGC_STATUS",-1)==1){
				binding.tvReportEarnCash.setVisibility(View.GONE);
			}else {
				binding.tvReportEarnCash.setVisibility(View.VISIBLE);
			}
        }
		binding.tvReportEarnCash.setOnClickListener(this);
	}
	
	private void getBalanceList(){
		int	MID=SharePreferenceUtil.readInt(mContext, "MID");
		// The token parameter joins MID and the stored token with an underscore; for example, MID
		// 42 gives "42_" followed by the token.
		String	TOKEN=SharePreferenceUtil.readInt(mContext, "MID")+ "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
		RetrofitClient.getInstance().mBaseApiService.
				getBalanceList(
						MID,
						TOKEN,
						currentPage,
						currentPageSize
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DialogObserver<RetrofitBaseBean<BalanceListResponse>>(mContext) {
					@Override
					public void onNext(RetrofitBaseBean<BalanceListResponse> response) {
                        super.onNext(response);
                        if(response==null||response.getResponsebody()==null){
							return;
                        }
						amount=response.getResponsebody().getMoney();
						// Always shows two decimals; for example, 12.5 shows as 12.50 and 3 as
						// 3.00.
						binding.tvTotalAmount.setText("" + new DecimalFormat("0.00").format(amount));

						// An empty or missing list keeps the current rows and visibility as they
						// are.
						if(response.getResponsebody()!=null&&response.getResponsebody().getList()!=null&&response.getResponsebody().getList().size()!=0){
							binding.pullRVWalletBalance.setVisibility(View.VISIBLE);
							if(currentPage==1){
								balanceList.clear();
							}

							ArrayList<BalanceParentBean> balanceParentBeens = response.getResponsebody().getList();
							// Groups are appended as received, without merging groups that share a
							// month.
							balanceList.addAll(balanceParentBeens);
							walletBalanceExpandableAdapter.notifyDataSetChanged();
							int groupCount = balanceList.size();
							// Groups added to the adapter start collapsed, so every group is
							// expanded again after each change.
							for (int i = 0; i < groupCount; i++) {
								binding.elvWalletBalance.expandGroup(i);
							}
                        }
					}

					@Override
					public void onCompleted() {
                        super.onCompleted();
						// Both indicators are stopped on completion and on error, so a pull
						// gesture does not stay in its loading state.
						binding.pullRVWalletBalance.onFooterLoadFinish();
						binding.pullRVWalletBalance.onHeaderRefreshFinish();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						binding.pullRVWalletBalance.onFooterLoadFinish();
						binding.pullRVWalletBalance.onHeaderRefreshFinish();
					}
				});
	}

	public void addMotnWithData(BalanceParentBean bean){
		String monthName=bean.getMonthName();
		boolean isContain=false;
		for(BalanceParentBean balanceParentBean:balanceList){
			if(monthName.equals(balanceParentBean.getMonthName())){
				balanceParentBean.getList().addAll(bean.getList());
				isContain=true;
			}
		}
		if(!isContain){
			balanceList.add(bean);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_finish://关闭
				finish();
				break;
			case R.id.tv_report_earn_cash://举报赚现金
				// Status 3 shows a non-cancelable hint with the stored UGC_CONTENT text instead of
				// opening the report screen.
				if(SharePreferenceUtil.readInt(mContext,"UGC_STATUS")==3){

					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_hint,null);
					TextView tv_dialog_context = inflate.findViewById(R.id.tv_dialog_context);
					tv_dialog_context.setText(SharePreferenceUtil.readString(mContext,"UGC_CONTENT"));
					Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
					builder.setView(inflate);
					builder.setCancelable(false);
					// The dialog reference is kept for the confirm button's listener, the only
					// close action set here, because setCancelable(false) disables back.
					final AlertDialog hintAlertDialog = builder.show();
					Button btn_sure = inflate.findViewById(R.id.btn_sure);
					btn_sure.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							hintAlertDialog.dismiss();
						}
					});
				}else {
					// Any other status opens the report screen and expects a result.
					UgcMainActivity.actionStartForResult(this);
				}
				break;
			case R.id.tv_withdraw://提现
				WithdrawActivity.actionStart(mContext);
				break;
		}
	}

	@Override
	public void onFooterLoad(PullToRefreshView view) {
		binding.pullRVWalletBalance.onFooterLoadFinish();
		binding.pullRVWalletBalance.onHeaderRefreshFinish();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Resetting to page 1 makes the next response clear the rows before adding new ones.
		currentPage=1;
		getBalanceList();
	}
}
