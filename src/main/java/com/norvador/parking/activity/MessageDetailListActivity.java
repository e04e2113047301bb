/*
 * Lists one message category in pages and lets the user delete several messages at once.
 * loadMessages fetches currentPage and either replaces the lists (page 1) or appends to them.
 * Pulling down resets to page 1 and pulling up advances the page. Every load, successful or not,
 * ends in finishLoading, which stops both refresh indicators, shows the empty view when needed and
 * leaves edit mode. Edit mode shows row checkboxes through the adapter, and deleteSelected sends
 * the chosen ids and then reloads from page 1.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.adapter.MessageDetailAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.GetMessageListResponse;
import com.norvador.parking.dataModel.MessageBean;
import com.norvador.parking.dataModel.PushMessageResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityMessageDetailListBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 某一类消息（系统/订单/推送）的分页列表（getMessageList），可多选删除（removeMessage）。
 */
public class MessageDetailListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_PUSH = 3;

    private ActivityMessageDetailListBinding binding;
    private Context mContext;
    private MessageDetailAdapter adapter;
    /**
     * The adapter shares this list, so changes to it appear after notifyDataSetChanged.
     */
    private final ArrayList<MessageBean> messageList = new ArrayList<>();
    /** 与 messageList 同序，删除时取其中的 id。 */
    private final ArrayList<PushMessageResponse> responseList = new ArrayList<>();
    private int messageType;
    private boolean editMode = false;
    /**
     * A 1-based page number. It is changed before loadMessages runs and read again when the
     * response arrives.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 20;

    public static void actionStart(Context context, int messageType) {
        Intent intent = new Intent(context, MessageDetailListActivity.class);
        intent.putExtra("messageType", messageType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail_list);
        // A missing type falls back to the system list, and any type other than order or push gets
        // the system title.
        messageType = getIntent().getIntExtra("messageType", TYPE_SYSTEM);
        binding.tvTitle.setText(messageType == TYPE_ORDER ? "订单消息" : messageType == TYPE_PUSH ? "推送消息" : "系统消息");
        binding.ivTitlebarLeft.setOnClickListener(this);
        binding.tvTitlebarRight.setText("选择");
        binding.tvTitlebarRight.setOnClickListener(this);
        binding.tvAllSelect.setVisibility(View.GONE);
        binding.tvAllSelect.setOnClickListener(this);
        binding.tvDelete.setVisibility(View.GONE);
        binding.tvDelete.setOnClickListener(this);
        adapter = new MessageDetailAdapter(mContext, messageType, messageList);
        binding.lvMessageDetail.setAdapter(adapter);
        binding.pullrefreshLayout.setOnHeaderRefreshListener(this);
        binding.pullrefreshLayout.setOnFooterLoadListener(this);
        loadMessages();
    }

    private void loadMessages() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance().mBaseApiService.getMessageList(mid, 1, messageType, currentPage, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetMessageListResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetMessageListResponse> bean) {
                        super.onNext(bean);
                        if (bean == null || bean.getResponsebody() == null || bean.getResponsebody().getList() == null) {
                            return;
                        }
                        // Page 1 replaces both lists together, which keeps them index-aligned.
                        if (currentPage == 1) {
                            messageList.clear();
                            responseList.clear();
                        } else if (bean.getResponsebody().getList().isEmpty()) {
                            // An empty later page steps the counter back. After page 2, a pull-up
                            // asks for page 3; an empty reply returns currentPage to 2, so the
                            // next pull-up asks for page 3 again.
                            currentPage--;
                            showToast("没有更多消息了");
                        }
                        for (PushMessageResponse message : bean.getResponsebody().getList()) {
                            MessageBean messageBean = new MessageBean();
                            messageBean.setContent(message.getContent());
                            messageBean.setCreate_time(message.getCreateTime());
                            messageBean.setId(message.getId());
                            messageBean.setMessage_id(message.getMessageId());
                            // Each row is added to both lists at the same position, and
                            // deleteSelected relies on this.
                            messageList.add(messageBean);
                            responseList.add(message);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both onCompleted and onError end loading, so the indicators stop
                        // whichever way the request ends.
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishLoading();
                    }
                });
    }

    private void finishLoading() {
        binding.pullrefreshLayout.onHeaderRefreshFinish();
        binding.pullrefreshLayout.onFooterLoadFinish();
        binding.rlNoMessage.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
        // Leaving edit mode here also unchecks every row, so a reloaded list shows no selections.
        setEditMode(false);
    }

    private void setEditMode(boolean mode) {
        editMode = mode;
        adapter.setMode(mode);
        binding.tvTitlebarRight.setText(mode ? "取消" : "选择");
        binding.tvDelete.setVisibility(mode ? View.VISIBLE : View.GONE);
        binding.tvAllSelect.setVisibility(mode ? View.VISIBLE : View.GONE);
        if (!mode) {
            // Turning edit mode off clears every selection, so reentering it starts with nothing
            // checked.
            selectAll(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void selectAll(boolean value) {
        for (MessageBean bean : messageList) {
            bean.setSelected(value);
        }
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {
        // Ids are taken from responseList at the selected positions and joined with commas.
        // Selected rows 0 and 2 with ids 11 and 15 give "11,15".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).isSelected()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(responseList.get(i).getId());
            }
        }
        // With nothing selected, no request is sent.
        if (ids.length() == 0) {
            showToast("请选择要删除的消息");
            return;
        }
        RetrofitClient.getInstance().mBaseApiService.removeMessage(ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean bean) {
                        super.onNext(bean);
                        if (bean == null) {
                            return;
                        }
                        // Both "0000" and "200" count as success here. The list then reloads from
                        // page 1, so deleted rows disappear and edit mode ends through
                        // finishLoading. Any other code shows the server's message.
                        if ("0000".equals(bean.getReturncode()) || "200".equals(bean.getReturncode())) {
                            currentPage = 1;
                            loadMessages();
                        } else {
                            showToast(bean.getReturnmsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                setEditMode(!editMode);
                break;
            case R.id.tv_all_select:
                selectAll(true);
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        currentPage = 1;
        loadMessages();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before loading, and an empty reply undoes the step in onNext.
        currentPage++;
        loadMessages();
    }
}
