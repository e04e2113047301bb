/*
 * Rx subscriber base that checks connectivity on start and logs errors through the orhanobut
 * Logger. When offline, onStart shows a toast and calls onCompleted. Every show and dismiss call
 * is guarded by a null check on mDialog, and the constructor only stores the context.
 */
package com.norvador.parking.netdata;

import android.app.Dialog;
import android.content.Context;

import com.norvador.parking.netdata.utils.IsNetworkUtil;
import com.norvador.parking.util.mapUtil.ToastUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * Like DialogObserver, but mDialog is used in onStart, onCompleted and onError only when it is
 * set.
 */
public abstract class TestObserver<T> extends Subscriber<T> {
    private Context mContext;
    private Dialog mDialog;
    public TestObserver(Context context)
    {
        mContext=context;
    }

    @Override
    public void onStart() {
        if (mDialog != null) {
            mDialog.show();
        }
        super.onStart();
        // Runs after super.onStart, so the offline toast and onCompleted come after any dialog is
        // shown.
        if (!IsNetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showToast("当前网络不可用，请检查网络情况!");
            onCompleted();
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        Logger.d(e.toString());
    }


}
