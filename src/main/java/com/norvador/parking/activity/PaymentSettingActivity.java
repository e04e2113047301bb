/*
 * Shows the user's payment methods in a vertical list that can be reordered by dragging, and keeps
 * the order stored on the server in step with that list. onCreate sets up the view through
 * initView, then getSequence fetches the methods and refills the shared paymentMethodList that the
 * adapter displays. Each drag step swaps two entries in that same list, and adjustSequence then
 * rebuilds order numbers from the list's current positions and posts them as JSON. Both network
 * calls run on the io scheduler and deliver results on the main thread, so the list is only
 * changed from the UI thread.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.adapter.PaymentMethodAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.AdjustPaymentMethodSequenceBean;
import com.norvador.parking.dataModel.PaymentMethodBean;
import com.norvador.parking.dataModel.PaymentMethodResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityPaymentSettingBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate by setContentView; initView reads its views, so it must run after that call.
     */
    private ActivityPaymentSettingBinding binding;
    private Context mContext;
    /**
     * One list instance is shared by the adapter, the drag callback and adjustSequence; its index
     * order is both the display order and the order number sent to the server.
     */
    private ArrayList<PaymentMethodBean> paymentMethodList = new ArrayList<>();
    private PaymentMethodAdapter paymentMethodAdapter;

    /**
     * Opens this screen from any context without extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PaymentSettingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //获取databinding对象
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_setting);
        // initView must run before getSequence, because onNext refreshes paymentMethodAdapter,
        // which initView creates.
        initView();
        getSequence();
    }

    private void initView() {
        binding.ivLeft.setOnClickListener(this);
        // The adapter keeps this same list, so later clear, addAll and swap calls show up once it
        // is notified.
        paymentMethodAdapter = new PaymentMethodAdapter(paymentMethodList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvPaymentMethod.setLayoutManager(layoutManager);
        binding.rvPaymentMethod.setFocusable(false);
        binding.rvPaymentMethod.setFocusableInTouchMode(false);
        binding.rvPaymentMethod.setHasFixedSize(true);
        binding.rvPaymentMethod.setAdapter(paymentMethodAdapter);

        // Up and down are the drag directions; the swipe flags are 0, so onSwiped is never reached
        // by a swipe.
        ItemTouchHelper.SimpleCallback myCallBack = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                if (recyclerView == null) {
                    return false;
                }

                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter == null) {
                    return false;
                }

                if (paymentMethodList != null) {
                    // Adapter positions of the dragged row and the row under it; for example,
                    // dragging the row at 0 onto the row at 1 turns [A, B, C] into [B, A, C].
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    if (fromPosition != toPosition) {
                        Collections.swap(paymentMethodList, fromPosition, toPosition);
                        // The order is posted on every single move step, so a drag across three
                        // rows sends three requests, each with the whole list order at that
                        // moment.
                        adjustSequence();
                        // The list is already swapped here, so the moved row is animated without
                        // rebinding the whole list and its bound data matches.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                    }
                }
                // Returning true tells ItemTouchHelper the move was accepted, including when both
                // positions are equal.
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(binding.rvPaymentMethod);

        //分割线
        binding.rvPaymentMethod.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * The user id is stored under "MID"; the access token joins that id and the stored "TOKEN"
     * with an underscore, so 42 and "abc" give "42_abc".
     */
    private void getSequence() {
        int mid = SharePreferenceUtil.readInt(this, "MID");
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService
                .plateNumberGetSequenceList(mid, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<PaymentMethodResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<PaymentMethodResponse> retrofitBaseBean) {
                        // The rows are replaced only when both the wrapper and its body are
                        // present; otherwise the list and the display stay as they were.
                        if (null != retrofitBaseBean && null != retrofitBaseBean.getResponsebody()) {
                            paymentMethodList.clear();
                            paymentMethodList.addAll(retrofitBaseBean.getResponsebody().getList());
                            paymentMethodAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds one entry per list item, pairing its payId with its current index; payIds 7 then 3
     * give (7, 0) and (3, 1).
     */
    private void adjustSequence() {
        int mid = SharePreferenceUtil.readInt(this, "MID");
        String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        ArrayList<AdjustPaymentMethodSequenceBean> orderNumList = new ArrayList<>();
        for (int i = 0; i < paymentMethodList.size(); i++) {
            AdjustPaymentMethodSequenceBean adjustPaymentMethodSequenceBean = new AdjustPaymentMethodSequenceBean();
            adjustPaymentMethodSequenceBean.setPayId(paymentMethodList.get(i).getPayId());
            adjustPaymentMethodSequenceBean.setOrderNum(i);
            orderNumList.add(adjustPaymentMethodSequenceBean);
        }
        // Gson turns the entries into a JSON array string, which is sent as a single request
        // parameter.
        String json = new Gson().toJson(orderNumList);
        RetrofitClient.getInstance().mBaseApiService
                .plateNumberAdjustSequence(mid, accessToken, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // The reply is not read; the local list already holds the new order.
                    @Override
                    public void onNext(RetrofitBaseBean retrofitBaseBean) {


                    }
                });
    }
}
