/*
 * Shows and hides two kinds of loading indicator held in static fields. A spinner ProgressDialog
 * is opened by submitLoading and closed by dismissLoading. A custom animated Dialog is opened by
 * start and closed by shut. Each pair touches only its own field, so closing one never closes the
 * other.
 */
package com.norvador.parking.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvador.parking.R;

public class _loadingDialog {

    private static Dialog mLoading;
    public static ProgressDialog _loadingDialog;

    public static void submitLoading(Context activity, String message) {
        // Each call builds a new dialog and overwrites the field, so dismissLoading reaches only
        // the most recent one.
        _loadingDialog = new ProgressDialog(activity);
        _loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can cancel the dialog, but that does not clear the field; dismissLoading still
        // calls dismiss on it and then sets it to null.
        _loadingDialog.setCancelable(true);
        _loadingDialog.setCanceledOnTouchOutside(false);
        _loadingDialog.setMessage(message);
        _loadingDialog.show();
    }

    public static void submitLoading(Context activity) {
        _loadingDialog = new ProgressDialog(activity);
        _loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _loadingDialog.setCancelable(true);
        _loadingDialog.setCanceledOnTouchOutside(false);
        _loadingDialog.show();
    }

    public static void dismissLoading() {
        if (_loadingDialog != null) {
            _loadingDialog.dismiss();
            _loadingDialog = null;
        }
    }

    public static void start(Context c) {
        mLoading = createLoadingDialog(c);
        if (mLoading!=null) {
            mLoading.show();
        }
    }

    public static void shut() {
        if (mLoading!=null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    public static Dialog createLoadingDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.load_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.cirle);

        // 匀速运转
        LinearInterpolator lin = new LinearInterpolator();
        hyperspaceJumpAnimation.setInterpolator(lin);

        // The animation starts on the image before the dialog exists, so it is already running
        // when the dialog first draws.
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        // The content view is the inner dialog_view layout, not the inflated root, and it is sized
        // to wrap its content.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;

    }
}
