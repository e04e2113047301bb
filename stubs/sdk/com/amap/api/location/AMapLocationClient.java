// Stand-in for the AMap location SDK (not servable here: needs AMap's servers). Called members only.
// Each startLocation() reports the current test fix once, posted to the main Looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class AMapLocationClient {
    private static AMapLocation testLocation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(getTestLocation());
        }
    };

    public AMapLocationClient(Context context) { }

    /** Test hook: the fix every client reports from now on; null restores the default (Guangzhou). */
    public static void setTestLocation(AMapLocation fix) { testLocation = fix; }

    public static AMapLocation getTestLocation() {
        if (testLocation == null) {
            testLocation = new AMapLocation(23.1291, 113.2644, "广东省", "广州市", "020", "越秀区",
                    "广东省广州市越秀区府前路1号", "广州市人民政府");
        }
        return testLocation;
    }

    /**
     * The option is dropped here. A client set for continuous location still gets one report for
     * each startLocation, where the SDK would keep reporting.
     */
    public void setLocationOption(AMapLocationClientOption option) { }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The H5 geolocation helper: the WebView keeps its own geolocation here. */
    public void startAssistantLocation(WebView webView) { }
}
