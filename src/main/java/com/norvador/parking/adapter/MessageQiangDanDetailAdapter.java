/*
 * Renders a list of GetPushMsgV2ListResponse records as order-notification rows in a BaseAdapter,
 * reusing inflated adapter_message_qiangdan_detail views through a ViewHolder stored in each
 * view's tag. getView picks the head icon and title from the record's order status, applies the
 * shared edit-mode layout, mirrors the record's selected flag in a selection icon, and fills in
 * the destination and enter time. The mode flag set through setMode is applied only when rows are
 * rebound. Selection lives on each record, so it survives view recycling.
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
import com.norvador.parking.dataModel.GetPushMsgV2ListResponse;
import com.norvador.parking.util.DateTools;

import java.util.Date;
import java.util.List;

public class MessageQiangDanDetailAdapter extends BaseAdapter {

    private List<GetPushMsgV2ListResponse> list;
    private Context mContext;
    private boolean mode = false;


    public MessageQiangDanDetailAdapter(Context mContext, List<GetPushMsgV2ListResponse> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows; getView does not check for null itself and relies on this
        // count to avoid being called.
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
        ViewHolder finalHolder;
        // Children are looked up only for a newly inflated view; a recycled view hands back the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_qiangdan_detail, parent, false);
            finalHolder = new ViewHolder();
            finalHolder.rl_message_detail = convertView.findViewById(R.id.rl_message_detail);
            finalHolder.iv_seleceted = convertView.findViewById(R.id.iv_seleceted);
            finalHolder.iv_message_head = convertView.findViewById(R.id.iv_message_head);
            finalHolder.tv_message_head = convertView.findViewById(R.id.tv_message_head);
            finalHolder.tv_mudi_addr = convertView.findViewById(R.id.tv_mudi_addr);
            finalHolder.tv_jinchang = convertView.findViewById(R.id.tv_jinchang);
            convertView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder) convertView.getTag();
        }

        final GetPushMsgV2ListResponse bean = list.get(position);

        // Status 5 gets the cancelled icon and title, and status 1 gets its own title. Every other
        // status value falls to the last branch; for example, status 3 shows the ins_form icon
        // with the third title.
        if (bean.getOrderStatus() == 5) {//保安取消
            finalHolder.iv_message_head.setImageResource(R.drawable.icon_order_cancelled);
            finalHolder.tv_message_head.setText("保安取消订单");
        } else if (bean.getOrderStatus() == 1) {//保安接单
            finalHolder.iv_message_head.setImageResource(R.drawable.img_ins_form);
            finalHolder.tv_message_head.setText("保安为接单");
        } else {//保安抢单
            finalHolder.iv_message_head.setImageResource(R.drawable.img_ins_form);
            finalHolder.tv_message_head.setText("保安已抢单");
        }


        // Reset in both directions because a recycled row may have been bound while the other mode
        // was active.
        if (mode) {
            finalHolder.rl_message_detail.setTranslationX(-100.f);
            finalHolder.iv_seleceted.setVisibility(View.VISIBLE);
        } else {
            finalHolder.rl_message_detail.setTranslationX(0.f);
            finalHolder.iv_seleceted.setVisibility(View.GONE);
        }

        // The selection icon is drawn from the record on every bind, so a recycled view cannot
        // keep the previous record's state.
        if (bean.isSelected()) {
            finalHolder.iv_seleceted.setImageResource(R.drawable.img_chosen);
        } else {
            finalHolder.iv_seleceted.setImageResource(R.drawable.img_default);
        }

        // The listener is rebound on each getView so the toggle acts on the record at this
        // position. The icon is updated in place without refreshing the whole list.
        finalHolder.iv_seleceted.setOnClickListener(new View.OnClickListener() {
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


        // getEnterTime is passed to Date(long), so it is read as milliseconds since the epoch and
        // then formatted with the given pattern.
        finalHolder.tv_jinchang.setText(DateTools.data2String(new Date(bean.getEnterTime()), "yyyy-MM-dd HH:mm:ss"));
        finalHolder.tv_mudi_addr.setText(bean.getDestination());

        return convertView;
    }

    private class ViewHolder {
        ImageView iv_message_head;
        TextView tv_message_head;
        TextView tv_mudi_addr;
        TextView tv_jinchang;
        ImageView iv_seleceted;
        RelativeLayout rl_message_detail;
    }
}
