// Stand-in for the WeChat open SDK (sign-in and billing client; the WeChat app and servers can't be had here). Called members only.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Starts the app's wxapi.WXEntryActivity (sign-in) or wxapi.WXPayEntryActivity (pay) with the answer. */
    boolean sendReq(BaseReq req);

    /** Reads an answer sendReq put into the intent and hands it to handler.onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
