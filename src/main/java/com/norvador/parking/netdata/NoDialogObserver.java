/*
 * Rx subscriber base for calls that run without a loading dialog. onStart only checks connectivity
 * and, when offline, shows a toast and calls onCompleted. Errors are only logged through the
 * orhanobut Logger.
 */
package com.norvador.parking.netdata;

import android.content.Context;

import com.norvador.parking.netdata.utils.IsNetworkUtil;
import com.norvador.parking.util.mapUtil.ToastUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * 不显示加载框的Observer
 */

public abstract class NoDialogObserver<T> extends Subscriber<T> {

    private Context mContext;

    public NoDialogObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!IsNetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showToast("当前网络不可用，请检查网络情况!");
            onCompleted();
        }
    }

    /**
     * Empty, so the offline branch in onStart does nothing beyond the toast.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.d(e.toString());
    }
}
