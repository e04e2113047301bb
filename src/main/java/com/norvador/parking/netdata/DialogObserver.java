/*
 * Base Rx subscriber for Retrofit calls that ties a loading dialog to the request's lifecycle and
 * routes failures to other screens. onStart shows the dialog and, when no network is available,
 * shows a toast and calls onCompleted itself. onCompleted and onError both dismiss the dialog, and
 * onError opens an error page for HTTP, SSL handshake and timeout errors. onNext checks any
 * RetrofitBaseBean result for the forced-logout return code and logs every value.
 */
package com.norvador.parking.netdata;

import android.app.Dialog;
import android.content.Context;

import com.norvador.parking.activity.ErrorPageActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.utils.CustomDialog;
import com.norvador.parking.netdata.utils.IsNetworkUtil;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.mapUtil.ToastUtil;

import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * DialogObserver
 */
public abstract class DialogObserver<T> extends Subscriber<T> {
    /**
     * Stays null when the two-argument constructor gets isLoading false, and every use checks for
     * null first.
     */
    private Dialog mDialog;
    private Context mContext;

    public DialogObserver(Context context){
        mContext=context;
        mDialog = CustomDialog.createLoadingDialog(context,"加载中...");
    }
    /**
     * With isLoading false no dialog is created, so the call runs with no visible loading state
     * but keeps the network check and error routing.
     */
    public DialogObserver(Context context,boolean isLoading){
        mContext=context;
        if(isLoading){
            //带是否进行加载框的构造函数
            mDialog = CustomDialog.createLoadingDialog(context,"加载中...");
        }

    }

    @Override
    public void onStart() {
        Logger.show("RetrofitLog start","successful");
        // An exception from show() is only printed, so the subscription still starts.
        try {
            if (mDialog != null) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();

        if (!IsNetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showToast("当前网络不可用，请检查网络情况!");
            // Calling onCompleted here dismisses the dialog and logs completion; the dismiss below
            // repeats that on the same dialog.
            onCompleted();
            if (mDialog!=null){
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (mDialog!=null){
            mDialog.dismiss();
        }
        Logger.show("RetrofitLog completed","successful");
    }

    @Override
    public void onError(Throwable e) {
        //ネットエラー関係で画面遷移する。
        if (mDialog!=null){
            mDialog.dismiss();
        }

        Logger.show("RetrofitLog error",e.toString());
        // Only these three exception types lead to the error page; any other error is just logged
        // after the dialog is dismissed.
        if ((e instanceof HttpException)||(e instanceof SSLHandshakeException)||(e instanceof TimeoutException)){

            ErrorPageActivity.actionStart(mContext);


        }

    }

    @Override
    public void onNext(T t) {
        if (t instanceof RetrofitBaseBean){
            RetrofitBaseBean RbBean = (RetrofitBaseBean) t;
            String returncode = RbBean.getReturncode();
            //判断code等于0003时自动退出登录，如果修改了code，此处登录码要进行同步修改
            if (returncode.equals("0003")) {
                //当自动退出登录时，跳转到登录页面，清空内存中数据并调用onCompleted()
                LoginActivity.actionStart(mContext);
                LoginUtil.clearLoginInfo(mContext);
                ToastUtil.showToast("该账号已在其他设备登录");
                onCompleted();
            }

        }

        // Every value is logged, including one that triggered the logout branch above.
        Logger.show("RetrofitLog next" ,t.toString());
    }
}
