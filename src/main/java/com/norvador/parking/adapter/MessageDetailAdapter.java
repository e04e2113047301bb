/*
 * Binds a list of MessageBean objects into message rows for a BaseAdapter-backed list, inflating
 * adapter_message_detail for new views and caching their children in a ViewHolder kept in the
 * view's tag. Each row shows a fixed title, the message content and a formatted creation time. A
 * shared mode flag, changed through setMode, shifts every row left and reveals a selection icon.
 * The flag only takes effect when rows are rebound, so the caller has to refresh the list after
 * calling setMode. Selection is stored on each bean, and tapping the icon flips the bean and
 * redraws only that icon.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.MessageBean;
import com.norvador.parking.util.DateTools;

import java.util.ArrayList;

/**
 * *************************************************
 * <p>
 * 消息中心适配器
 */

public class MessageDetailAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MessageBean> list;
    private boolean mode = false;
    private int messageType;

    public MessageDetailAdapter(Context mContext, int messageType, ArrayList<MessageBean> list) {
        this.mContext = mContext;
        this.list = list;
        this.messageType = messageType;
    }


    @Override
    public int getCount() {
        // A null list is reported as zero rows, so no row is requested and getView, which reads
        // the list without a null check, is not reached.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (list == null) {
            return null;
        } else {
            return list.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated view needs its children looked up; a recycled view already
        // carries its ViewHolder in the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_detail, parent, false);
            holder = new ViewHolder();
            holder.rl_message_detail = convertView.findViewById(R.id.rl_message_detail);
            holder.iv_message_head = convertView.findViewById(R.id.iv_message_head);
            holder.tv_message_head = convertView.findViewById(R.id.tv_message_head);
            holder.tv_message_date = convertView.findViewById(R.id.tv_message_date);
            holder.tv_message_detail_content = convertView.findViewById(R.id.tv_message_detail_content);
            holder.iv_seleceted = convertView.findViewById(R.id.iv_seleceted);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MessageBean bean = list.get(position);
        // Applied on every bind, in both directions, because a recycled row may still carry the
        // offset and icon visibility from the other mode.
        if (mode) {
            holder.rl_message_detail.setTranslationX(-100.f);
            holder.iv_seleceted.setVisibility(View.VISIBLE);
        } else {
            holder.rl_message_detail.setTranslationX(0.f);
            holder.iv_seleceted.setVisibility(View.GONE);
        }

        if (bean != null) {
            holder.tv_message_head.setText("炫停车");
            holder.tv_message_detail_content.setText(bean.getContent());
            // The icon is redrawn from the bean rather than kept by the view, so a recycled row
            // shows the right state for the message it now holds.
            if (bean.isSelected()) {
                holder.iv_seleceted.setImageResource(R.drawable.img_chosen);
            } else {
                holder.iv_seleceted.setImageResource(R.drawable.img_default);
            }

            final ViewHolder finalHolder = holder;
            // The listener is replaced on each bind so that it toggles the bean now shown in this
            // row, not the one the view showed before it was recycled.
            holder.iv_seleceted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelected(!bean.isSelected());
                    if (bean.isSelected()) {
                        finalHolder.iv_seleceted.setImageResource(R.drawable.img_chosen);
                    } else {
                        finalHolder.iv_seleceted.setImageResource(R.drawable.img_default);
                    }
                }
            });

            // The creation time is passed through DateTools with the given pattern before being
            // shown.
            holder.tv_message_date.setText(DateTools.advanceStringFormat(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_message_head;
        TextView tv_message_head;
        TextView tv_message_date;
        TextView tv_message_detail_content;
        ImageView iv_seleceted;
        RelativeLayout rl_message_detail;
    }
}
