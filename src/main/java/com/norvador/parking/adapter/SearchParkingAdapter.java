/*
 * Lists parking search results or search history in a RecyclerView, with each row showing a park's
 * name and address. When isHistoryTag is false, a status button is shown. Its label and style
 * depend on whether the park can be booked for the selected type: the temporary flag for type 1,
 * the monthly flag for type 2. Taps on the whole row and on the status button go to an
 * OnItemClickListener, which must be set through setItemClickListener before rows are bound,
 * because listeners are only attached when one is present.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.SearchParkResponse;

import java.util.ArrayList;

public class SearchParkingAdapter extends RecyclerView.Adapter<SearchParkingAdapter.MyViewHolder> {

    /**
     * Values for selectedParkType; onBindViewHolder compares against the literals 1 and 2, which
     * match these.
     */
    private static final int TYPE_TEMPORARY_PARKING = 1;
    private static final int TYPE_MONTH_RENT = 2;
    private static final int SEARCH_ADDRESS = 1;//记录停车场搜索 地址
    private static final int SEARCH_PARK = 2;//记录停车场搜索 停车场
    private Context mContext;
    private ArrayList<SearchParkResponse> list;
    private int selectedParkType = TYPE_TEMPORARY_PARKING;
	private boolean isHistoryTag;
    /**
     * Bookable flags arrive as strings and are compared with "true"; any other value, null
     * included, counts as not bookable.
     */
    private String TRUE = "true";
    private String FALSE = "false";

    public SearchParkingAdapter(Context context, ArrayList<SearchParkResponse> list, int selectedParkType, boolean isHistoryTag) {
        this.mContext = context;
        this.list = list;
        this.selectedParkType = selectedParkType;
		this.isHistoryTag = isHistoryTag;
    }

    @NonNull
    @Override
    public SearchParkingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_parking_history, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchParkingAdapter.MyViewHolder holder, final int position) {
        final SearchParkResponse bean = list.get(position);
        holder.tv_park_address.setText(bean.getAddress());//地址
        holder.tv_park_name.setText(bean.getTitle());//名称
        // History rows hide the status button, and GONE also frees the space it would take.
        if (!isHistoryTag) {
            if (selectedParkType == 1) {
                // Calling equals on the constant keeps the check null-safe when the flag is
                // missing.
                if (TRUE.equals(bean.getTempBookable())) {
					holder.iv_park_status.setText("办理");
                    holder.iv_park_status.setBackgroundResource(R.drawable.btn_goto_bg_selector);
					holder.iv_park_status.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.iv_park_status.setText("查看");
                    holder.iv_park_status.setBackgroundResource(R.drawable.selector_btn_goto_view);
					holder.iv_park_status.setTextColor(Color.parseColor("#666666"));
                }
            } else if (selectedParkType == 2) {
                if (TRUE.equals(bean.getMonthBookable())) {
                    holder.iv_park_status.setText("办理");
                    holder.iv_park_status.setBackgroundResource(R.drawable.btn_goto_bg_selector);
					holder.iv_park_status.setTextColor(Color.parseColor("#ffffff"));
                } else {
					holder.iv_park_status.setText("查看");
                    holder.iv_park_status.setBackgroundResource(R.drawable.selector_btn_goto_view);
					holder.iv_park_status.setTextColor(Color.parseColor("#666666"));
                }
            }
            holder.iv_park_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_park_status.setVisibility(View.GONE);
        }

        // Listeners are attached only if a listener exists at bind time, so setting one later
        // affects only rows bound after that.
        if (itemClickListener != null) {
            holder.rl_search_park_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound.
                    itemClickListener.onItemClick(bean, position);
                }
            });

            holder.iv_park_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onStatusClick(bean, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_park_name;
        TextView tv_park_address;
        TextView iv_park_status;
        RelativeLayout rl_search_park_history;

        public MyViewHolder(View itemView) {
			super(itemView);
            tv_park_name = (TextView) itemView.findViewById(R.id.tv_park_name);
            tv_park_address = (TextView) itemView.findViewById(R.id.tv_park_address);
            iv_park_status = (TextView) itemView.findViewById(R.id.iv_park_status);
            rl_search_park_history = (RelativeLayout) itemView.findViewById(R.id.rl_search_park_history);

        }
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for the two tap targets of a row; both receive the bean and the position it was
     * bound at.
     */
    public interface OnItemClickListener {
        /**
         * 条目点击接口
         *
         * @param bean  item实体对象
         * @param position  item下标
         */
        public void onItemClick(SearchParkResponse bean, int position);

        /**
         * 状态按钮点击事件
         *
         * @param bean  item实体对象
         * @param position  item下标
         */
        public void onStatusClick(SearchParkResponse bean, int position);
    }



}
