/*
 * Shows a wallet detail history grouped by month in an expandable list. Each
 * WalletDetailParentBean is a group whose header shows its month name, and each entry of its
 * wallet list is a child row with a title, an order number, a formatted time and a signed
 * whole-number amount. The adapter keeps the list reference given to the constructor and reads it
 * on every call, so changes to that list appear only when the list view redraws. Row views are
 * recycled through holder objects kept in the view tag, so every bind must reset each field that
 * can differ between rows.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.WalletDetailChildBean;
import com.norvador.parking.dataModel.WalletDetailParentBean;
import com.norvador.parking.util.DateTools;

import java.util.ArrayList;

public class WalfareExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * May be null, in which case the count methods report nothing; the view builders index it
     * without a null check, relying on the counts having reported at least one row.
     */
    private ArrayList<WalletDetailParentBean> list;

    public WalfareExpandableAdapter(Context mContext, ArrayList<WalletDetailParentBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null wallet list counts as zero children, so a month with no entries still shows its
        // header but cannot expand into rows.
        if (list == null || list.get(groupPosition).getWalletList() == null) {
            return 0;
        } else {
            return list.get(groupPosition).getWalletList().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (list == null) {
            return null;
        } else {
            return list.get(groupPosition);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this also guards a null group entry and returns null instead of
        // throwing.
        if (list == null || list.get(groupPosition) == null || list.get(groupPosition).getWalletList() == null) {
            return null;
        } else {
            return list.get(groupPosition).getWalletList().get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so they follow the current order of the list rather
        // than the identity of the beans.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflation and view lookups happen only for a fresh view; a recycled view already carries
        // its holder in the tag, which avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_adapter_parent_welfare_detail, parent, false);
            holder = new GroupViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tv_date.setText(list.get(groupPosition).getMonthName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_adapter_child_welfare_detail, parent, false);
            holder = new ChildViewHolder();
            holder.tv_type_icon = (TextView) convertView.findViewById(R.id.tv_type_icon);
            holder.tv_detail_title = (TextView) convertView.findViewById(R.id.tv_detail_title);
            holder.tv_po_num = (TextView) convertView.findViewById(R.id.tv_po_num);
            holder.tv_welfare_detail_amount = (TextView) convertView.findViewById(R.id.tv_welfare_detail_amount);
            holder.tv_welfare_use_date = (TextView) convertView.findViewById(R.id.tv_welfare_use_date);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Indexed directly, since this is reached only for positions that getChildrenCount
        // reported.
        WalletDetailChildBean bean = list.get(groupPosition).getWalletList().get(childPosition);

        holder.tv_detail_title.setText(bean.getCause());
        holder.tv_po_num.setText("订单号:" + bean.getOrderNo());
        // The creation time is converted by DateTools into a date and time down to seconds.
        holder.tv_welfare_use_date.setText(DateTools.timeLong2Str(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        // Zero counts as income. Both branches set the label, background and color, so a recycled
        // row never keeps the styling of the other branch.
        if (bean.getMoney() >= 0) {
            holder.tv_type_icon.setText("收");
            holder.tv_type_icon.setBackgroundResource(R.drawable.icon_income);
            // The zero-digit pattern rounds to a whole number, so 12.6 shows as "13"; no plus sign
            // is added, and a negative value keeps its minus, as in -5 showing "-5".
            holder.tv_welfare_detail_amount.setText(String.format("%.0f", bean.getMoney()));
            holder.tv_welfare_detail_amount.setTextColor(Color.parseColor("#ff4400"));
        } else {
            holder.tv_type_icon.setText("支");
            holder.tv_type_icon.setBackgroundResource(R.drawable.icon_expenditure);
            holder.tv_welfare_detail_amount.setText(String.format("%.0f", bean.getMoney()));
            // Color.parseColor accepts named colors such as this one as well as hex strings.
            holder.tv_welfare_detail_amount.setTextColor(Color.parseColor("black"));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private static class GroupViewHolder {
        TextView tv_date;
    }

    private static class ChildViewHolder {
        TextView tv_type_icon, tv_detail_title, tv_po_num, tv_welfare_use_date, tv_welfare_detail_amount;
    }

}
