/*
 * Starts driving navigation to a latitude/longitude in an installed map app. It builds that app's
 * URI scheme and pins the intent to its package. If nothing in that package handles the URI, a
 * short toast asks the user to install the app.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起外部地图 App 导航到终点（GCJ-02 坐标）。未安装时提示。
 */
public class AMapNavigateUtil {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static void jumpToAMap(Context context, double lat, double lng) {
        // The app label is URL-encoded because it may contain spaces or non-ASCII characters; lat
        // and lon are the plain double strings.
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(appName(context))
                + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2");
        launch(context, uri, AMAP_PACKAGE, "请先安装高德地图");
    }

    public static void jumpToBaiduMap(Context context, double lat, double lng) {
        // coord_type=gcj02 declares the destination's coordinate system, and the destination label
        // is encoded.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode("终点") + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
        launch(context, uri, BAIDU_PACKAGE, "请先安装百度地图");
    }

    private static void launch(Context context, Uri uri, String pkg, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package means no other app can take the intent, so a missing app surfaces as
        // ActivityNotFoundException.
        intent.setPackage(pkg);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    private static String appName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
