/*
 * Shows withdrawal records grouped by month in an expandable list. Each CashListParentBean is a
 * group headed by its month name, and each entry of its list is a child row with channel, status,
 * amount, account, name, apply time and service fee. For the status that shows the reject icon,
 * tapping that icon passes the row's bean to the OnClickListen given to the constructor, so the
 * caller decides what to show. The adapter keeps the list reference it was given, and its counts
 * bound the positions the view builders index. Row views are recycled through holder objects kept
 * in the view tags.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.CashListChildBean;
import com.norvador.parking.dataModel.CashListParentBean;

import java.util.ArrayList;

public class WithdrawRecordExpendAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<CashListParentBean> list;
    /**
     * Optional; the icon's click handler checks it for null before calling back.
     */
    private OnClickListen listen;

    /**
     * Called with the record bean of the row whose reject-reason icon was tapped.
     */
    public interface OnClickListen {
        void onReject(CashListChildBean bean);
    }

    public WithdrawRecordExpendAdapter(Context mContext, ArrayList<CashListParentBean> list, OnClickListen listen) {
        this.mContext = mContext;
        this.list = list;
        this.listen = listen;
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
        // A null child list gives zero children, so that month shows as a header only.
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
        // Returns null instead of throwing when the list, the group entry or its child list is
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
        // A fresh view is inflated and its eight subviews are looked up once; a recycled view gets
        // its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_adapter_parent_withdraw_record, parent, false);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_adapter_child_withdraw_record, parent, false);
            holder = new ChildViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_withdraw_amount = (TextView) convertView.findViewById(R.id.tv_withdraw_amount);
            holder.tv_withdraw_account = (TextView) convertView.findViewById(R.id.tv_withdraw_account);
            holder.tv_withdraw_name = (TextView) convertView.findViewById(R.id.tv_withdraw_name);
            holder.tv_withdraw_date = (TextView) convertView.findViewById(R.id.tv_withdraw_date);
            holder.tv_withdraw_handle_fee = (TextView) convertView.findViewById(R.id.tv_withdraw_handle_fee);
            holder.iv_reject_reason = (ImageView) convertView.findViewById(R.id.iv_reject_reason);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Declared final so the click listener created below can capture this row's bean.
        final CashListChildBean bean = list.get(groupPosition).getList().get(childPosition);

        holder.tv_title.setText(bean.getCashChannel());
        // Status 1 and 2 share the green color and hide the reject icon; status 3 switches to the
        // orange-red color and shows the icon, which is the only way to reach onReject.
        if (bean.getCashStatus() == 1) {
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(Color.parseColor("#2bb784"));
            holder.iv_reject_reason.setVisibility(View.GONE);
        } else if (bean.getCashStatus() == 2) {
            holder.tv_status.setText("已完成");
            holder.tv_status.setTextColor(Color.parseColor("#2bb784"));
            holder.iv_reject_reason.setVisibility(View.GONE);
        } else if (bean.getCashStatus() == 3) {
            holder.tv_status.setText("已驳回");
            holder.tv_status.setTextColor(Color.parseColor("#ff4400"));
            holder.iv_reject_reason.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string hands setText a CharSequence, so a numeric amount is
        // never taken as a resource id.
        holder.tv_withdraw_amount.setText(bean.getCashNeedMoney() + "");
        holder.tv_withdraw_account.setText("账号: " + bean.getCashAccount());
        holder.tv_withdraw_name.setText("姓名: " + bean.getCashName());
        holder.tv_withdraw_date.setText(bean.getApplyTime());
        // The fee is appended right after the label with no separator.
        holder.tv_withdraw_handle_fee.setText("手续费" + bean.getCashServiceMoney());
        // A new listener is set on every bind, replacing the one from the row this recycled view
        // showed before, so a tap always reports the bean now displayed.
        holder.iv_reject_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener given, tapping the icon does nothing.
                if (listen != null) {
                    listen.onReject(bean);
                }
            }
        });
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
        TextView tv_title, tv_status, tv_withdraw_amount, tv_withdraw_account, tv_withdraw_name, tv_withdraw_date, tv_withdraw_handle_fee;
        ImageView iv_reject_reason;
    }

}
