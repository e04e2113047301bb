package com.norvador.parking.wxapi;

/**
 * 微信支付回调入口：与 WXEntryActivity 相同，把应答作为粘性 BaseResp 事件发出后关闭。
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
