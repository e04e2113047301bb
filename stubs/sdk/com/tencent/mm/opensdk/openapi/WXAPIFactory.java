// Stand-in for the WeChat open SDK (sign-in and billing client; the WeChat app and servers can't be had here). Called members only.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    /** Extras of the answer intent sendReq starts the entry activity with. */
    public static final String EXTRA_COMMAND = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    public static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
    public static final String EXTRA_AUTH_STATE = "_wxapi_sendauth_resp_state";
    public static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    public static final String EXTRA_EXT_DATA = "_wxapi_payresp_extdata";

    /** prepay id -> the merchant server's notify URL (WeChat's server side of the stand-in). */
    private static final java.util.Map<String, String> NOTIFY = new java.util.HashMap<>();
    private static Integer nextPayErrCode;
    private static String nextAuthCode;
    private static Boolean nextInstalled;
    /** The app id last registered with WeChat (registerApp). */
    public static String registeredAppId;

    private WXAPIFactory() {
    }

    /** Test hook: the next PayReq is answered with this errCode (0 = paid). Otherwise pay answers -2 (cancelled). */
    public static void testNextPayResult(int errCode) {
        nextPayErrCode = errCode;
    }

    /** Test hook: the next SendAuth.Req is answered OK with this code. Otherwise sign-in answers -2 (cancelled). */
    public static void testNextAuthCode(String code) {
        nextAuthCode = code;
    }

    /** Test hook: the next isWXAppInstalled answers this. Otherwise WeChat counts as installed. */
    public static void testNextInstalled(boolean installed) {
        nextInstalled = installed;
    }

    /** WeChat's unified order, called by the merchant server (backend stand-in): a paid answer to this prepay id posts the payment notice to notifyUrl. */
    public static synchronized void unifiedOrder(String prepayId, String notifyUrl) {
        NOTIFY.put(prepayId, notifyUrl);
    }

    private static void notifyPaid(String prepayId) {
        String url;
        synchronized (WXAPIFactory.class) {
            url = NOTIFY.remove(prepayId);
        }
        if (url == null) {
            return;
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream o = c.getOutputStream()) {
                o.write(("prepay_id=" + prepayId + "&result_code=SUCCESS").getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (java.io.IOException e) {
            System.out.println("[wechat stand-in] payment notice failed: " + e);
        }
    }

    /**
     * appId is ignored here, while the WeChat SDK binds the API object it returns to this app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    /**
     * checkSignature is ignored too, while the WeChat SDK uses it to decide whether to verify the
     * installed WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // WeChat counts as installed unless a test said otherwise, while the WeChat SDK looks
            // for the WeChat app on the device.
            boolean installed = nextInstalled == null || nextInstalled;
            nextInstalled = null;
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String pkg = context.getPackageName();
            Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_COMMAND, req.getType())
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof PayReq) {
                // Without a test hook the payment is answered as cancelled at once, while the
                // WeChat SDK hands the order to the WeChat app and the answer arrives later.
                int err = nextPayErrCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextPayErrCode;
                nextPayErrCode = null;
                if (err == BaseResp.ErrCode.ERR_OK) {
                    notifyPaid(((PayReq) req).prepayId);
                }
                intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, err)
                        .putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId)
                        .putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
            } else if (req instanceof SendAuth.Req) {
                String code = nextAuthCode;
                nextAuthCode = null;
                intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK)
                        .putExtra(EXTRA_AUTH_CODE, code)
                        .putExtra(EXTRA_AUTH_STATE, ((SendAuth.Req) req).state);
            } else {
                return false;
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent == null ? 0 : intent.getIntExtra(EXTRA_COMMAND, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                resp = pay;
            } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                auth.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                resp = auth;
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
