/*
 * Lists the months of a monthly-rental calendar, one item per month. Each item is a vertical
 * layout built in code, with a centred title above a MonthView grid. onBindViewHolder gives the
 * month's day list to the MonthView and turns a day tap into a (month position, day position) call
 * on the listener set through setItemClickListener. The title comes from the first day in the list
 * whose getDay() is positive.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.dataModel.MonthBean;
import com.norvador.parking.view.MonthView;

import java.util.ArrayList;

/**
 * 月租日历：每个月一项，标题（年月）加一个 MonthView；点某一天回调 (月下标, 天下标)。
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    /**
     * Receives the adapter position of the month and the position of the tapped day within that
     * month's day list, as MonthView reports it.
     */
    public interface OnItemClickListener {
        void onItemClick(int monthPos, int dayPos);
    }

    private final Context mContext;
    private final ArrayList<MonthBean> monthList;
    /**
     * Optional; day taps are ignored while it is null.
     */
    private OnItemClickListener mListener;

    public DateAdapter(Context context, ArrayList<MonthBean> monthList) {
        mContext = context;
        // The list is kept by reference, so the caller must call the RecyclerView notify methods
        // after changing it.
        this.monthList = monthList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout resource is used; every month gets the same title-then-MonthView structure,
        // and only its contents change on bind.
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(mContext);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
        title.setPadding(pad, pad, pad, pad);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        item.addView(title);
        // Null attributes give the MonthView its default styling; its height wraps its content.
        MonthView monthView = new MonthView(mContext, null);
        item.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item, title, monthView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MonthBean month = monthList.get(position);
        holder.title.setText(titleOf(month));
        holder.monthView.setDayList(month.getDayList());
        // A new listener is set on every bind, so a recycled MonthView never reports clicks for
        // the month it showed before.
        holder.monthView.setDayClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int dayPos, long id) {
                // The month is read from the holder at click time because the bound position goes
                // stale after inserts or removals; NO_POSITION means the item is no longer laid
                // out, and the click is dropped.
                int monthPos = holder.getAdapterPosition();
                if (mListener != null && monthPos != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(monthPos, dayPos);
                }
            }
        });
    }

    /** 取该月第一个有效日期的年月（DayBean 的月份从 0 开始）。 */
    private static String titleOf(MonthBean month) {
        // Skips days whose getDay() is 0 or less; for the first day that passes, a month value of
        // 4 is shown as 5月 after adding one.
        if (month.getDayList() != null) {
            for (MonthBean.DayBean day : month.getDayList()) {
                if (day.getDay() > 0) {
                    return day.getYear() + "年" + (day.getMonth() + 1) + "月";
                }
            }
        }
        // A null list, or one with no positive day, gives an empty title rather than null.
        return "";
    }

    @Override
    public int getItemCount() {
        // A null list shows no items instead of throwing.
        return monthList == null ? 0 : monthList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final MonthView monthView;

        ViewHolder(View itemView, TextView title, MonthView monthView) {
            super(itemView);
            this.title = title;
            this.monthView = monthView;
        }
    }
}
