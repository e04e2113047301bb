/*
 * Shows a paged list of push messages from the server, opens an order screen when an entry is
 * tapped, and offers a select-and-delete mode. onCreate builds the views and loads page 1.
 * Pull-down resets currentPage to 1 and pull-up increments it, and getMessageDetailList then
 * either replaces or extends messageList, the list the adapter was built with. The editMode flag,
 * the adapter's mode, the right title label and the visibility of the select-all and delete
 * buttons are kept in step by onClick, by each completed load and by an accepted delete. A delete
 * sends the selected ids as one comma-joined string and then reloads from page 1.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norvador.parking.R;
import com.norvador.parking.activity.fadan.FadanConfirmActivity;
import com.norvador.parking.activity.fadan.FadanOrderDetailActivity;
import com.norvador.parking.adapter.MessageQiangDanDetailAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.GetPushMsgV2ListResponse;
import com.norvador.parking.dataModel.GetPushMsgV2Response;
import com.norvador.parking.dataModel.MessageBean;
import com.norvador.parking.dataModel.PushMessageResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityMessageQiangdanDetailListBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageQiangDanDetailListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener {

    public static final String DELETE_PUSH_MSG_IDS = "DELETE_PUSH_MSG_IDS";

    private ActivityMessageQiangdanDetailListBinding binding;
    private Context mContext;

    private MessageQiangDanDetailAdapter messageDetailAdapter;
    /**
     * Handed to the adapter in initView and afterwards only changed in place with clear and
     * addAll, each followed by notifyDataSetChanged, so the adapter and this list stay the same
     * object.
     */
    private ArrayList<GetPushMsgV2ListResponse> messageList = new ArrayList<>();
    private boolean editMode = false;

    /**
     * One-based page index sent with each request; page 1 replaces the list and any higher page
     * appends to it.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    private int orderType;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageQiangDanDetailListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_qiangdan_detail_list);
        // The fallback is the field's own initial value, 0, so a start through actionStart, which
        // puts no extras, leaves orderType at 0.
        orderType = getIntent().getIntExtra("orderType", orderType);
        initView();
        getMessageDetailList();
    }

    private void initView() {
        binding.tvTitle.setText("消息列表");

        binding.ivTitlebarLeft.setOnClickListener(this);
        messageDetailAdapter = new MessageQiangDanDetailAdapter(mContext, messageList);
        binding.lvMessageDetail.setAdapter(messageDetailAdapter);
        binding.tvTitlebarRight.setOnClickListener(this);
        binding.tvAllSelect.setVisibility(View.GONE);
        binding.tvAllSelect.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvDelete.setVisibility(View.GONE);
        binding.pullrefreshLayout.setOnHeaderRefreshListener(this);
        binding.pullrefreshLayout.setOnFooterLoadListener(this);

        binding.lvMessageDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row position is used directly as an index into messageList, the same
                // list the adapter draws from.
                GetPushMsgV2ListResponse getPushMsgV2ListResponse = messageList.get(position);
                // An orderStatus of 1 opens the confirm screen and every other status opens the
                // order detail screen; both receive the entry's order code.
                if (getPushMsgV2ListResponse.getOrderStatus() == 1) {
                    FadanConfirmActivity.actionStart(mContext, getPushMsgV2ListResponse.getOrderCode());
                } else {
                    FadanOrderDetailActivity.actionStart(mContext, getPushMsgV2ListResponse.getOrderCode());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                // Each tap flips the mode. Leaving edit mode also clears every selection, so ticks
                // from an earlier session are not carried into the next delete.
                editMode = !editMode;
                messageDetailAdapter.setMode(editMode);
                messageDetailAdapter.notifyDataSetChanged();
                if (editMode) {
                    binding.tvDelete.setVisibility(View.VISIBLE);
                    binding.tvTitlebarRight.setText("取消");
                    binding.tvAllSelect.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDelete.setVisibility(View.GONE);
                    binding.tvTitlebarRight.setText("选择");
                    binding.tvAllSelect.setVisibility(View.GONE);
                    allSelect(false);
                }
                break;
            case R.id.tv_all_select:
                // This always selects every loaded entry rather than toggling; selections are
                // cleared only by leaving edit mode or by a finished load.
                allSelect(true);
                break;
            case R.id.tv_delete:
                deleteMessage();
                break;
        }
    }

    /**
     * Sets the selected flag on every entry currently in messageList and redraws the rows; used by
     * select-all, by leaving edit mode and after each completed load.
     */
    private void allSelect(boolean value) {
        for (GetPushMsgV2ListResponse messageBean : messageList) {
            messageBean.setSelected(value);
        }
        messageDetailAdapter.notifyDataSetChanged();
    }

    private void getMessageDetailList() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // The request carries the MID value read from shared preferences, a fixed 1, the current
        // page and pageSize of 20.
        RetrofitClient.getInstance().mBaseApiService.getPushMsgV2(mid, 1, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetPushMsgV2Response>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetPushMsgV2Response> bean) {
                        super.onNext(bean);
                        // A null response or body leaves the list untouched; onCompleted still
                        // stops the refresh indicators.
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        // Example: after two pull-ups of 20 rows each the list holds 60 entries; a
                        // pull-down sets currentPage to 1 and the next response clears the list
                        // and leaves only the first 20.
                        if (currentPage == 1) {
                            messageList.clear();
                        }
                        messageList.addAll(bean.getResponsebody().getList());
                        messageDetailAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.pullrefreshLayout.onFooterLoadFinish();
                        binding.pullrefreshLayout.onHeaderRefreshFinish();
                        editMode = false;
                        messageDetailAdapter.setMode(editMode);
                        binding.tvDelete.setVisibility(View.GONE);
                        binding.tvAllSelect.setVisibility(View.GONE);
                        binding.tvTitlebarRight.setText("选择");
                        allSelect(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.pullrefreshLayout.onFooterLoadFinish();
                        binding.pullrefreshLayout.onHeaderRefreshFinish();
                    }
                });
    }

    /**
     * Copies the content, create time, id and message id of each PushMessageResponse into a new
     * MessageBean, keeping the input order.
     */
    private List<MessageBean> convertMessagBeanList(ArrayList<PushMessageResponse> list) {
        List<MessageBean> messageBeanList = new ArrayList<>();
        for (PushMessageResponse message : list) {
            MessageBean messageBean = new MessageBean();
            messageBean.setContent(message.getContent());
            messageBean.setCreate_time(message.getCreateTime());
            messageBean.setId(message.getId());
            messageBean.setMessage_id(message.getMessageId());
            messageBeanList.add(messageBean);
        }
        return messageBeanList;
    }

    private void deleteMessage() {
        // Selected ids are joined with commas in list order, for example ids 5, 9 and 12 give
        // "5,9,12"; the empty-string test decides whether a comma is needed.
        String messageIds = "";
        List<String> ids = new ArrayList<>();
        for (GetPushMsgV2ListResponse messageBean : messageList) {
            if (messageBean.isSelected()) {
                if (messageIds.equals("")) {
                    messageIds = messageBean.getId() + "";
                } else {
                    messageIds = messageIds + "," + messageBean.getId();
                }
                ids.add(messageBean.getId() + "");
            }
        }
        // With nothing selected no request is made and the screen stays in edit mode.
        if ("".equals(messageIds)) return;
        RetrofitClient.getInstance().mBaseApiService.removePushMsgV2(messageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean bean) {
                        if (bean == null) return;
                        // Only a return code of "0000" or "200" leaves edit mode and reloads from
                        // page 1; the reload's onCompleted then hides the select-all button and
                        // clears selections. Any other code leaves the screen and its selections
                        // as they were.
                        if (bean.getReturncode().equals("0000") || bean.getReturncode().equals("200")) {
                            editMode = false;
                            messageDetailAdapter.setMode(editMode);
                            messageDetailAdapter.notifyDataSetChanged();
                            binding.tvDelete.setVisibility(View.GONE);
                            binding.tvTitlebarRight.setText("选择");
                            currentPage = 1;
                            getMessageDetailList();
                        }
                    }
                });
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down always restarts from page 1, so the response replaces the whole list.
        currentPage = 1;
        getMessageDetailList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page number is advanced before the request, so the response is appended after the
        // rows already shown.
        currentPage++;
        getMessageDetailList();
    }
}
