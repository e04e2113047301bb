/*
 * Shows the signed-in user's bound license plates as a horizontal, snapping card list and lets the
 * user turn auto-pay on or off, set or clear the default plate, unbind a plate, or, when opened
 * from order confirmation, pick a plate to hand back. The list is fetched in onResume, so it
 * reloads every time the screen comes back to the front, including after a plate is added. Every
 * server call sends the stored MID and an authorization string built from MID and TOKEN. Each
 * change call re-runs getLicensePlate on success, so the shared list is refilled only from the
 * server. A "0050" return code from any call clears the login, opens the login screen and finishes
 * this one.
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norvador.parking.R;
import com.norvador.parking.adapter.CarInfoRecyclerAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.bean.LicensePlate;
import com.norvador.parking.view.LinePagerIndicatorDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆列表
 */
public class CarListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values of the "comeFrom" extra; only FROM_ORDER_ENSURE changes behaviour, in clickItem,
     * while FROM_PERSONAL and a missing extra both leave item taps doing nothing.
     */
    public static final int FROM_ORDER_ENSURE=1;
    public static final int FROM_PERSONAL=2;
    /**
     * Request code used by actionStartForResult; the result intent carries the chosen plate under
     * "plateNum".
     */
    public static final int REQUEST_CODE=1008;
    private ImageView iv_add_car_plate;
    private Context mContext;
    private RecyclerView rc_carList;
    CarInfoRecyclerAdapter carInfoRecyclerAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same object, and callback positions index straight into it.
     */
    List<LicensePlate> list=new ArrayList<>();
    /**
     * Read from the launching intent in onCreate; 0 when the extra is absent.
     */
    private int comeFrom=0;// 0无 1订单确认入  2个人中心

    /**
     *
     * @param context 个人中心进入
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CarListActivity.class);
        // Opened from the personal centre without expecting a result, so tapping a card does not
        // close the screen.
        intent.putExtra("comeFrom",FROM_PERSONAL);
        context.startActivity(intent);
    }

    /**
     *
     * @param context 订单确认进入
     */
    public static void actionStartForResult(Activity context) {
        // Opened from order confirmation for a result; tapping a card returns RESULT_OK with that
        // plate's number and finishes.
        Intent intent = new Intent(context, CarListActivity.class);
        intent.putExtra("comeFrom",FROM_ORDER_ENSURE);
        context.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        mContext=this;
        // A missing extra yields 0, which matches neither constant and so behaves like
        // FROM_PERSONAL.
        comeFrom=getIntent().getIntExtra("comeFrom",0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means a plate added in CartAddActivity shows up as
        // soon as this screen resumes.
        getLicensePlate();
    }

    private void initView() {
        iv_add_car_plate=findViewById(R.id.iv_add_car_plate);
        iv_add_car_plate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result; the new plate appears only through the reload in
                // onResume.
                CartAddActivity.actionStart(mContext);
            }
        });
        rc_carList=findViewById(R.id.rc_carList);
        LinearLayoutManager linearLayoutParams = new LinearLayoutManager(mContext);
        // Horizontal layout plus the LinearSnapHelper below makes the list page card by card
        // instead of scrolling freely.
        linearLayoutParams.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_carList.setLayoutManager(linearLayoutParams);
        // Focus is turned off on the list, so it does not take focus itself.
        rc_carList.setFocusable(false);
        rc_carList.setFocusableInTouchMode(false);
        rc_carList.setHasFixedSize(true);
        rc_carList.addItemDecoration(new LinePagerIndicatorDecoration());
        new LinearSnapHelper().attachToRecyclerView(rc_carList);

        // Each callback reads the item's current flag and sends the opposite request; the UI
        // changes only after the follow-up reload.
        carInfoRecyclerAdapter = new CarInfoRecyclerAdapter(mContext,list, new CarInfoRecyclerAdapter.OnCarInfoClickListen() {
            @Override
            public void clickAutoPay(int position) {
                // A flag of 1 means auto-pay is on, so it is closed; any other value, for example
                // 0, opens it.
                if (list.get(position).getAutoPay()==1){// 关闭自动支付
                    closeAutoPay(list.get(position).getId());
                }else {// 开启自动支付
                    setAutoPay(list.get(position).getId());
                }
            }
            @Override
            public void clickSetDefault(int position) {
                // Same rule as auto-pay: isDefault 1 cancels the default, any other value makes
                // this plate the default.
                if (list.get(position).getIsDefault()==1){// 关闭默认车牌
                    cancelDefaultPlate(list.get(position).getId());
                }else {// 设置默认车牌
                    defaultPlateNumber(list.get(position).getId());
                }
            }
            @Override
            public void clickUnbind(int position) {
                // Unbinds at once with the plate id; no confirmation step is shown here.
                deleteLicensePlate(list.get(position).getId());
            }

            @Override
            public void clickItem(int position) {
                // Only the order-confirmation entry returns a plate; from any other entry the tap
                // is ignored.
                if (comeFrom==FROM_ORDER_ENSURE){// 订单确认进入
                    Intent intent=new Intent();
                    intent.putExtra("plateNum",list.get(position).getNumber());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        rc_carList.setAdapter(carInfoRecyclerAdapter);

        // Title bar: the left image closes the screen and the right text opens payment settings.
        new TitleBuilder(this).setTitleText(getString(R.string.car_manager)).setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText("支付设置").setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaymentSettingActivity.actionStart(mContext);
                    }
        });
    }

    /**
     * 获取绑定车牌列表
     */
    private void getLicensePlate(){
        // mid is sent as its own parameter and also as the first part of the authorization string.
        int mid= SharePreferenceUtil.readInt(this, "MID");
        // The string is MID, an underscore, then the stored token; for example, MID 42 with token
        // T gives "42_T".
        String authorization= SharePreferenceUtil.readInt(mContext, "MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the list and views can be touched in onNext.
        RetrofitClient.getInstance().mBaseApiService.getVehicle(authorization,mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<LicensePlate>>>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<LicensePlate>> response) {
                        super.onNext(response);
                        // A null response returns before anything else, leaving the list and the
                        // stored default plate as they were.
                        if (response==null)return;
                        // The stored default plate is cleared before the return code is checked,
                        // so any non-null response leaves it empty unless the success branch below
                        // writes a plate.
                        SharePreferenceUtil.write(mContext, "DEFAULT_PLATE_NUMBER","");
                        if (response.getReturncode().equals("0000")){
                            // With a null body the old list stays on screen.
                            if (response.getResponsebody()==null)return;
                            list.clear();
                            list.addAll(response.getResponsebody());
                            // A non-empty list is shown and refreshed; an empty one only hides the
                            // list view.
                            if (list.size()>0){
                                rc_carList.setVisibility(View.VISIBLE);
                                carInfoRecyclerAdapter.notifyDataSetChanged();
                                // Writes the number of each plate flagged default; if several
                                // carry the flag, the last one in list order is what stays stored.
                                for (LicensePlate licensePlate : list) {
                                    if (licensePlate.getIsDefault()==1){
                                        SharePreferenceUtil.write(mContext, "DEFAULT_PLATE_NUMBER",licensePlate.getNumber());
                                    }
                                }
                            }else {
                                rc_carList.setVisibility(View.GONE);
                            }
                        }else if (response.getReturncode().equals("0050")){
                            // "0050" is handled as an expired login: the session is cleared, the
                            // login screen opens and this screen closes.
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        }else {
                            // Any other code shows the server's message and keeps the current
                            // list.
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * 解除车牌绑定
     * @param plateId
     */
    private void deleteLicensePlate(int plateId){
        // Same MID and authorization scheme as getLicensePlate, plus the id of the plate to
        // unbind.
        int mid= SharePreferenceUtil.readInt(this, "MID");
        String authorization= SharePreferenceUtil.readInt(mContext, "MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        // A plain Observer with an empty onError, so a failed request changes nothing and shows no
        // message.
        RetrofitClient.getInstance().mBaseApiService.deleteLicensePlate(authorization,mid,plateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        if (response==null)return;
                        // Both "0000" and "200" count as success here, unlike getLicensePlate,
                        // which accepts only "0000"; success reloads the whole list.
                        if (response.getReturncode().equals("0000")||response.getReturncode().equals("200")){
                            showToast("删除成功");
                            getLicensePlate();
                        }else if (response.getReturncode().equals("0050")){
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        }else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * 设置默认车牌号
     * @param plateId
     */
    private void defaultPlateNumber(int plateId){
        // Makes plateId the default; the stored default number is refreshed by the reload that
        // follows success.
        int mid= SharePreferenceUtil.readInt(this, "MID");
        String authorization= SharePreferenceUtil.readInt(mContext, "MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        RetrofitClient.getInstance().mBaseApiService.defaultPlateNumber(authorization,mid,plateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        if (response==null)return;
                        // On success the list is fetched again, which also rewrites the stored
                        // default plate from the server's flags.
                        if (response.getReturncode().equals("0000")||response.getReturncode().equals("200")){
                            showToast("设置成功");
                            getLicensePlate();
                        }else if (response.getReturncode().equals("0050")){
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        }else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * Interface method with no body; the add button and the title bar use their own listeners.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRestart() {
        // Only calls the superclass; the reload happens in onResume, which also runs after a
        // restart.
        super.onRestart();
    }

    /**
     * 设置自动扣费
     */
    private void setAutoPay(int plateId) {
        // Turns auto-pay on for one plate; note that this API takes plateId, mid and authorization
        // in that order, the reverse of the delete and default calls.
        int mid= SharePreferenceUtil.readInt(this, "MID");
        String authorization= SharePreferenceUtil.readInt(mContext, "MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        RetrofitClient.getInstance().mBaseApiService.plateNumberOpenAutoPay(plateId,mid,authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        if (response==null)return;
                        // Success reloads the list so the card's auto-pay state comes from the
                        // server.
                        if (response.getReturncode().equals("0000")||response.getReturncode().equals("200")){
                            showToast("设置自动支付成功");
                            getLicensePlate();
                        }else if (response.getReturncode().equals("0050")){
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        }else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * 关闭自动扣费
     */
    private void closeAutoPay(int plateId){
        // Turns auto-pay off for one plate, with the same argument order as setAutoPay.
        int mid= SharePreferenceUtil.readInt(this, "MID");
        String authorization= SharePreferenceUtil.readInt(mContext, "MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        RetrofitClient.getInstance().mBaseApiService.plateNumberCloseAutoPay(plateId,mid,authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        if (response==null)return;
                        // Same success, login-timeout and error handling as the other change
                        // calls.
                        if (response.getReturncode().equals("0000")||response.getReturncode().equals("200")){
                            showToast("取消自动支付成功");
                            getLicensePlate();
                        }else if (response.getReturncode().equals("0050")){
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        }else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }

    /**
     * 取消默认车牌号
     */
    private void cancelDefaultPlate(int plateId){
        // Clears the default flag on one plate, so the user can end up with no default plate.
        int mid= SharePreferenceUtil.readInt(this, "MID");
        String authorization= SharePreferenceUtil.readInt(mContext, "MID")+"_"+SharePreferenceUtil.readString(mContext,"TOKEN");
        RetrofitClient.getInstance().mBaseApiService.plateNumberCancelDefaultPlateNumber(plateId,mid,authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean response) {
                        if (response==null)return;
                        if (response.getReturncode().equals("0000")||response.getReturncode().equals("200")){
                            showToast("取消默认车牌成功");
                            // The stored default plate is emptied at once, before the reload,
                            // which clears it again and finds no flagged plate.
                            SharePreferenceUtil.write(mContext, "DEFAULT_PLATE_NUMBER","");
                            getLicensePlate();
                        }else if (response.getReturncode().equals("0050")){
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        }else {
                            showToast(response.getReturnmsg());
                        }
                    }
                });
    }
}
