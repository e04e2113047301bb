/*
 * Every entry point builds its Intent through the private helper, which sets the park code, the
 * coordinates, the type and comeFrom 0. Each entry point then adds its own extras before starting
 * the activity.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

/**
 * 长租（月租）车场详情。页面与 ParkLibDetailActivity 相同：type 2 打开月租，type 3 为续租；
 * 这里只提供长租入口的启动方法和对应的 extras。
 */
public class ParkLibDetailCZActivity extends ParkLibDetailActivity {

    private static Intent intent(Context context, String parkCode, double currentLongitude,
                                 double currentLatitude, int type) {
        Intent intent = new Intent(context, ParkLibDetailCZActivity.class);
        intent.putExtra("parkCode", parkCode);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("type", type);
        // comeFrom defaults to 0 here, and the renewal entry overwrites it with 1 on the same
        // intent.
        intent.putExtra("comeFrom", 0);
        return intent;
    }

    public static void actionStart(Context context, String parkCode, double currentLongitude,
                                   double currentLatitude, int type) {
        // Starts with only the base extras, so the screen receives no month list and no monthType.
        context.startActivity(intent(context, parkCode, currentLongitude, currentLatitude, type));
    }

    public static void actionStart1(Context context, String parkCode, double currentLongitude,
                                    double currentLatitude, int type, List<String> month, int monthType) {
        Intent intent = intent(context, parkCode, currentLongitude, currentLatitude, type);
        // The cast needs the passed list to be Serializable at runtime; otherwise it throws
        // ClassCastException.
        intent.putExtra("month", (Serializable) month);
        intent.putExtra("monthType", monthType);
        context.startActivity(intent);
    }

    public static void actionStartOfMy(Context context, String parkCode, int type, List<String> month,
                                       int monthType, double currentLongitude, double currentLatitude) {
        // Passes the same extras as actionStart1, with the coordinates moved to the end of the
        // parameter list.
        actionStart1(context, parkCode, currentLongitude, currentLatitude, type, month, monthType);
    }

    /** 续租入口：comeFrom=1，带上续租开始时间、月数和原到期时间。 */
    public static void actionStartFromNeedOneMore1(Context context, String parkCode, double currentLongitude,
                                                   double currentLatitude, int type, long oneMoreEnterTime,
                                                   int oneMoreTimeLength, List<String> month, int monthType,
                                                   long outTime, int flag) {
        Intent intent = intent(context, parkCode, currentLongitude, currentLatitude, type);
        // Replaces the 0 set by the helper, since putExtra keeps the last value written for a key.
        intent.putExtra("comeFrom", 1);
        intent.putExtra("oneMoreEnterTime", oneMoreEnterTime);
        intent.putExtra("oneMoreTimeLength", oneMoreTimeLength);
        intent.putExtra("month", (Serializable) month);
        intent.putExtra("monthType", monthType);
        intent.putExtra("outTime", outTime);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
}
