/*
 * Checks whether the GPS location provider is on and, if it is off, asks the user to turn it on.
 * When GPS is already enabled, nothing is shown. Otherwise an AlertDialog offers two choices: open
 * the system location settings, or dismiss and show a toast hint. The method shows a dialog, so it
 * must be called on the UI thread of a live activity.
 */
package com.norvador.parking.util.mapUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class GpsUtil {
    public static void openGPS(final Activity activity){
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gps){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("检测到您未打开GPS定位，是否打开GPS？");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 打开系统的定位设置页面
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen's result comes back to the activity's onActivityResult
                    // with request code 0.
                    activity.startActivityForResult(intent, 0);//请求码自定义
                }
            });

            builder.setNeutralButton("忽略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    ToastUtil.showToast("若定位不准确，请手动开启GPS功能！");
                }
            });

            builder.show();
        }
    }
}
