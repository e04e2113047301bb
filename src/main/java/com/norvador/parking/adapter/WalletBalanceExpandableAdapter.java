/*
 * Shows wallet balance transactions grouped by month in an expandable list. Each BalanceParentBean
 * is a group whose header shows its month name, and each entry of its list is a child row showing
 * a cause, a creation time and an amount with two decimals. It also shows a status tag that
 * appears only for one status value. The adapter keeps the list reference given to the
 * constructor, and the group and child counts it reports bound the positions the view builders
 * index. Row views are recycled through holder objects stored in each view's tag, so every bind
 * overwrites each field and visibility.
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
import com.norvador.parking.dataModel.BalanceChildBean;
import com.norvador.parking.dataModel.BalanceParentBean;

import java.util.ArrayList;

public class WalletBalanceExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Null means an empty list: the counts return zero, so the view builders, which index it
     * directly, are not reached.
     */
    private ArrayList<BalanceParentBean> list;

    public WalletBalanceExpandableAdapter(Context mContext, ArrayList<BalanceParentBean> list) {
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
        // A month whose list is null is reported with no children, so it can appear but not
        // expand.
        if (list == null || list.get(groupPosition).getList() == null) {
            return 0;
        } else {
            return list.get(groupPosition).getList().size();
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
        // Returns null rather than throwing when the list, the group entry or its child list is
        // missing.
        if (list == null || list.get(groupPosition) == null || list.get(groupPosition).getList() == null) {
            return null;
        } else {
            return list.get(groupPosition).getList().get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // Only a fresh view is inflated and searched for its text views; a recycled one reuses the
        // holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_adapter_parent_wallet_balance, parent, false);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_adapter_child_wallet_balance, parent, false);
            holder = new ChildViewHolder();
            holder.tv_type_icon = (TextView) convertView.findViewById(R.id.tv_type_icon);
            holder.tv_detail_title = (TextView) convertView.findViewById(R.id.tv_detail_title);
            holder.tv_wallet_use_time = (TextView) convertView.findViewById(R.id.tv_wallet_use_time);
            holder.tv_wallet_detail_amount = (TextView) convertView.findViewById(R.id.tv_wallet_detail_amount);
            holder.tv_detail_status = (TextView) convertView.findViewById(R.id.tv_detail_status);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Indexed without checks, since the position comes from the counts reported above.
        BalanceChildBean bean = list.get(groupPosition).getList().get(childPosition);

        holder.tv_detail_title.setText(bean.getCause());
        // Unlike the welfare detail adapter, the creation time is shown exactly as the bean
        // returns it, with no date formatting here.
        holder.tv_wallet_use_time.setText(bean.getCreateTime());

        // Zero is treated as income, so a 0 amount shows as "+0.00".
        if (bean.getMoney() >= 0) {
            holder.tv_type_icon.setText("收");
            holder.tv_type_icon.setBackgroundResource(R.drawable.icon_income);
            // The plus sign is added only on this branch; negatives get their minus from the
            // format itself, so 12.5 shows "+12.50" and -3 shows "-3.00".
            holder.tv_wallet_detail_amount.setText("+" + String.format("%.2f", bean.getMoney()));
            holder.tv_wallet_detail_amount.setTextColor(Color.parseColor("#ff4400"));
        } else {
            holder.tv_type_icon.setText("支");
            holder.tv_type_icon.setBackgroundResource(R.drawable.icon_expenditure);
            holder.tv_wallet_detail_amount.setText("" + String.format("%.2f", bean.getMoney()));
            holder.tv_wallet_detail_amount.setTextColor(Color.parseColor("#333333"));
        }

        // Only status 1 shows the tag; any other value hides it with GONE so it takes no space.
        // Both branches set visibility because a recycled row may still show the tag from its
        // previous row.
        if (bean.getStatus() == 1) {
            holder.tv_detail_status.setText("进行中");
            holder.tv_detail_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_detail_status.setVisibility(View.GONE);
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
        TextView tv_type_icon, tv_detail_title, tv_wallet_use_time, tv_wallet_detail_amount, tv_detail_status;
    }

}
