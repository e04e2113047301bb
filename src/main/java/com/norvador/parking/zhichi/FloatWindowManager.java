/*
 * Decides whether the app may draw overlay windows and, when it may not, offers a dialog that
 * leads to a settings screen where the user can allow them. checkPermission uses the overlay API
 * from API 23 and an AppOpsManager call through reflection below it. applyOrShowFloatWindow
 * records that the question was asked, then shows the dialog only when that check fails.
 * openSettings picks a screen by API level and by the RomUtils checks, and every path ends in
 * RomUtils.startFirst or its fallback to the app details page. The single shared instance holds no
 * state.
 */
package com.norvador.parking.zhichi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.norvador.parking.util.SharePreferenceUtil;

/**
 * 悬浮窗权限（消息悬浮提示 WindowHeadToast 需要）。首次在首页询问一次，之后记入偏好 "quanxian"。
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW（隐藏常量）。 */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is reached through reflection, and its boxed int result is compared with
            // MODE_ALLOWED below; a null result counts as denied.
            Object mode = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class)
                    .invoke(ops, OP_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
            return mode != null && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any reflection failure, such as a missing or inaccessible method, is treated as
            // granted, so a device where the check cannot run never sees the dialog.
            return true;
        }
    }

    /** 已有权限时只作记录；没有权限时弹框询问，可前往设置页开启。 */
    public void applyOrShowFloatWindow(final Context context) {
        // The preference is written before the check, so it is set both when permission is already
        // held and when the dialog is shown.
        SharePreferenceUtil.write(context, "quanxian", "1");
        if (checkPermission(context)) {
            return;
        }
        // Only Activity contexts are checked here, because only an Activity can be finishing;
        // other contexts go on to the dialog builder unchanged.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("开启悬浮窗权限")
                .setMessage("开启后，停车消息和客服消息会在屏幕顶部提醒您。")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings(context);
                    }
                })
                .setNegativeButton("暂不开启", null)
                .show();
    }

    private void openSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
                // 退回应用详情页
            }
            // Reached only when the overlay settings screen is missing; startFirst with no intents
            // goes straight to the app details page.
            RomUtils.startFirst(context);
        } else if (RomUtils.checkIsMiuiRom()) {
            MiuiUtils.applyMiuiPermission(context);
        } else if (RomUtils.checkIsMeizuRom()) {
            MeizuUtils.applyPermission(context);
        } else if (RomUtils.checkIsHuaweiRom()) {
            HuaweiUtils.applyPermission(context);
        } else if (RomUtils.checkIs360Rom()) {
            QikuUtils.applyPermission(context);
        } else {
            RomUtils.startFirst(context);
        }
    }
}
