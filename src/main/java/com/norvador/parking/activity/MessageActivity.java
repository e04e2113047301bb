/*
 * Builds the message centre hub. onCreate wires every row and the permission tip to one click
 * handler. onResume refreshes the tip and the unread summaries each time the page is shown, first
 * resetting them to placeholders and then replacing them with the server's counts and latest
 * contents when the user is logged in. Clicks lead to the detail lists, the permission settings
 * page or the chat screen, with a login screen first for rows that need an account.
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UnReadMessageResponse;
import com.norvador.parking.databinding.ActivityMessageBinding;
import com.norvador.parking.netdata.NoDialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.zhichi.FloatWindowManager;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心：系统、订单、推送消息列表，抢单消息，在线客服；未读数和最新一条内容来自 unreadPushMsgV2。
 * 没有悬浮窗权限时顶部提示去开启（XiaoXiTCszActivity）。
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMessageBinding binding;
    private Context mContext;
    /**
     * Remembers that the user dismissed the permission tip, for the lifetime of this activity
     * instance only.
     */
    private boolean tipClosed = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        binding.ivSehzhi.setOnClickListener(this);
        binding.tvQkq.setOnClickListener(this);
        binding.ivX.setOnClickListener(this);
        binding.rlSystemMessage.setOnClickListener(this);
        binding.rlOrderMessage.setOnClickListener(this);
        binding.rlPushMessage.setOnClickListener(this);
        binding.rlFadanMessage.setOnClickListener(this);
        binding.rlZhichiMessage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean granted = FloatWindowManager.getInstance().checkPermission(mContext);
        // Rechecked on every resume, because the permission may have been granted in the settings
        // page opened from this tip.
        binding.rlSehhzi.setVisibility(granted || tipClosed ? View.GONE : View.VISIBLE);
        // Placeholders go up first, so no stale counts remain while the request runs, or at all
        // when the user is logged out.
        showUnread(null);
        if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN) {
            loadUnread();
        }
    }

    private void loadUnread() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance().mBaseApiService.unreadPushMsgV2(mid, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoDialogObserver<RetrofitBaseBean<UnReadMessageResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UnReadMessageResponse> bean) {
                        // Only a returncode of "0000" replaces the placeholders; any other
                        // response leaves them in place.
                        if (bean != null && "0000".equals(bean.getReturncode())) {
                            showUnread(bean.getResponsebody());
                        }
                    }
                });
    }

    private void showUnread(UnReadMessageResponse unread) {
        if (unread == null) {
            // A blank response object makes every row fall back to its placeholder text.
            unread = new UnReadMessageResponse();
        }
        setContent(binding.tvSysMessageContent, unread.getSysContent(), unread.getSysCount());
        setContent(binding.tvOrderMessageContent, unread.getOrdContent(), unread.getOrdCount());
        setContent(binding.tvFadanContent, unread.getGrabContent(), unread.getGrabCount());
        // The push row always shows the placeholder and no count.
        setContent(binding.tvPushMessageContent, null, 0);
        // The chat row text depends on BaseApplication.Mtype. openChat clears that value, so the
        // text reverts after the chat has been opened.
        binding.tvZhichiMessageContent.setText(TextUtils.equals(BaseApplication.Mtype, "客服消息")
                ? "您有新的客服消息" : "在线客服为您解答");
    }

    private static void setContent(TextView view, String content, int count) {
        String text = TextUtils.isEmpty(content) ? "暂无新消息" : content;
        // Count 3 with content "hi" gives "[3条未读] hi", while a zero count shows just the text.
        view.setText(count > 0 ? "[" + count + "条未读] " + text : text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sehzhi:
            case R.id.tv_qkq:
                intentActivity(XiaoXiTCszActivity.class);
                break;
            case R.id.iv_x:
                tipClosed = true;
                binding.rlSehhzi.setVisibility(View.GONE);
                break;
            case R.id.rl_zhichi_message:
                openChat();
                break;
            // All remaining rows need an account, so logged-out users get the login screen instead
            // of the list.
            default:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                } else if (v.getId() == R.id.rl_fadan_message) {
                    MessageQiangDanDetailListActivity.actionStart(mContext);
                } else if (v.getId() == R.id.rl_system_message) {
                    MessageDetailListActivity.actionStart(mContext, MessageDetailListActivity.TYPE_SYSTEM);
                } else if (v.getId() == R.id.rl_order_message) {
                    MessageDetailListActivity.actionStart(mContext, MessageDetailListActivity.TYPE_ORDER);
                } else if (v.getId() == R.id.rl_push_message) {
                    MessageDetailListActivity.actionStart(mContext, MessageDetailListActivity.TYPE_PUSH);
                }
                break;
        }
    }

    private void openChat() {
        BaseApplication.Mtype = "";
        Information information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        // With a non-empty ZCkey, the chat is directed to that admin id and the receptionist flag
        // is set to 1.
        if (!TextUtils.isEmpty(BaseApplication.ZCkey)) {
            information.setTranReceptionistFlag(1);
            information.setChoose_adminid(BaseApplication.ZCkey);
        }
        // Logged-in users are identified to the chat by their MID and nickname.
        if (LoginUtil.isLogin(mContext) != LoginUtil.NOT_LOGIN) {
            information.setPartnerid(SharePreferenceUtil.readInt(mContext, "MID") + "");
            information.setUser_nick(SharePreferenceUtil.readString(mContext, "NIKE_NAME"));
        }
        ZCSobotApi.openZCChat(mContext, information);
    }
}
