/*
 * Receives results the WeChat SDK delivers to this activity, re-posts each response as a sticky
 * EventBus event and then closes. A fresh launch and a reused instance both go through handle,
 * where the SDK parses the intent and calls onReq or onResp.
 */
package com.norvador.parking.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvador.parking.config.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调入口（登录授权）：把微信的应答作为粘性 BaseResp 事件发出后关闭，由等待的页面处理。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the SDK does not accept closes the activity at once, with no event posted.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A sticky post stays available to a subscriber that registers after this activity has
        // finished.
        EventBus.getDefault().postSticky(resp);
        finish();
    }
}
