// Stand-in for the Alipay SDK (billing client; the Alipay app and servers can't be had here). Called members only.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 answers this resultStatus ("9000" = paid). Otherwise it answers "6001" (cancelled). */
    public static void testNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Never opens Alipay or shows a loading view, ignoring showPayLoading; the real payV2 launches
     * the Alipay app or its web page and returns when the user is done.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }

    /** As Alipay's server does for a paid order: posts the payment notice to the order string's notify_url, if any. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> kv = new HashMap<>();
        try {
            for (String p : String.valueOf(orderInfo).split("&")) {
                int i = p.indexOf('=');
                if (i > 0) {
                    kv.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
                }
            }
            if (kv.get("notify_url") == null) {
                return;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(kv.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(("out_trade_no=" + kv.get("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            System.out.println("[alipay stand-in] payment notice failed: " + e);
        }
    }
}
