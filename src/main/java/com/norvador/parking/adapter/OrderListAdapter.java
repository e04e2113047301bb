/*
 * Binds a list of parking orders to list-view rows. For each row it picks a status label, its
 * colour and which action shows, from the order type, order status, payment status and business
 * type. getView reuses inflated rows through a holder kept in the view tag. It first hides or
 * clears the parts that vary, then walks the branch for the order type. Pay buttons open
 * RePayOrderActivity, go buttons hand off to an OnItemClickListener set by the host, and the
 * repeat-order link calls needOneMore, which requests park detail through Retrofit and RxJava and
 * opens ParkLibDetailActivity when the return code signals success.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.RePayOrderActivity;
import com.norvador.parking.dataModel.GetOrderBean;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * List adapter whose rows come from item_order_list; it reads the caller's list directly, so list
 * changes appear once the host asks the view to refresh.
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Orders shown one per row, the row position being the list index; may be null, in which case
     * getCount reports no rows.
     */
    private List<GetOrderBean> mList;
    /**
     * Context handed to activity starters, shared-preference reads, toasts and the request
     * observer from click handlers.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Optional; while null, go buttons do nothing when clicked.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The inflater is taken from the given context once; the list is stored as given, not copied.
     */
    public OrderListAdapter(Context context, List<GetOrderBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        mContext = context;
    }


    /**
     * Handlers look this field up when clicked, not when the row was bound, so a later call also
     * affects rows already on screen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //return the number of items in the list
    @Override
    public int getCount() {
        // A null list gives an empty view instead of an exception.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list; for a non-empty list an out-of-range position still
        // throws from List.get.
        if (mList.size() == 0) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row: inflate without attaching (the list view attaches
        // it), find each child once and keep them in a holder stored as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_list, parent, false);
            holder = new ViewHolder();
            holder.txt_parktype = (TextView) convertView.findViewById(R.id.park_type);
            holder.txt_address = (TextView) convertView.findViewById(R.id.park_address);
            holder.txt_time = (TextView) convertView.findViewById(R.id.order_start_time);
            holder.txtState = (TextView) convertView.findViewById(R.id.park_state);
            holder.goto_pay = (ImageView) convertView.findViewById(R.id.goto_pay);
            holder.tv_refund = (TextView) convertView.findViewById(R.id.tv_refund);
            holder.tv_one_more = (TextView) convertView.findViewById(R.id.tv_one_more);
            holder.park_yuyuestate = (TextView) convertView.findViewById(R.id.park_yuyuestate);

            convertView.setTag(holder);
        } else {
            // Recycled row: reuse the views the holder already found instead of calling
            // findViewById again.
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so the parts only some branches show are hidden and the state text is
        // blanked first; each branch then turns on what it needs, and an unmatched status leaves
        // an empty label and no button.
        holder.tv_one_more.setVisibility(View.GONE);
        holder.txtState.setText("");
        holder.goto_pay.setVisibility(View.GONE);
        // Each refund status gives tv_refund a label, but every branch here, like the fallback,
        // leaves the view hidden.
        if (mList.get(position).getRefundStatus() == 1) {//退款记录,退款中
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("退款中");
        } else if (mList.get(position).getRefundStatus() == 2) {//退款记录,已退款
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("已退款");
        } else if (mList.get(position).getRefundStatus() == 3) {//退款记录,失败
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("退款失败");
        } else {//无退款记录
            holder.tv_refund.setVisibility(View.GONE);
        }
        // Order type 1 is checked first, then type 2; every other value falls to the last branch.
        if (mList.get(position).getOrderType() == 1) {//临停订单，待付款、待入场、停靠中、已完成、已取消、未入场

            switch (mList.get(position).getOrderStatus()) {

                case 1://待付款

                    // In this state the business type picks the outcome: type 2 depends on payment
                    // status, type 5 always shows awaiting confirmation, and any other type shows
                    // the pay button.
                    if (mList.get(position).getBusinessType() == 2) {
                        // Payment status 1 or 4 counts as payable; status 2 shows awaiting
                        // confirmation without setting a colour; any other value keeps the blank
                        // label from the reset.
                        if (mList.get(position).getPaymentStatus() == 1 || mList.get(position).getPaymentStatus() == 4) {//可以付款
                            holder.txtState.setText("待付款");
                            holder.txtState.setTextColor(Color.parseColor("#EBBC00"));
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_pay_m);

                            // position is captured as final, so the click reads whatever order
                            // sits at that index when clicked and passes its park name, order
                            // code, business type and receivable amount to the repay screen.
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RePayOrderActivity.actionStart(
                                            mContext,
                                            mList.get(position).getParkName(),
                                            mList.get(position).getOrderCode(),
                                            mList.get(position).getBusinessType(),
                                            mList.get(position).getReceivableAmount());
                                }
                            });
                        } else if (mList.get(position).getPaymentStatus() == 2) {
                            holder.txtState.setText("待确认");
                            holder.goto_pay.setVisibility(View.GONE);
                        }
                    } else if (mList.get(position).getBusinessType() == 5) {
                        holder.txtState.setText("待确认");
                        holder.goto_pay.setVisibility(View.GONE);
                    } else {
                        holder.txtState.setText("待付款");
                        holder.txtState.setTextColor(Color.parseColor("#EBBC00"));
                        holder.goto_pay.setVisibility(View.VISIBLE);
                        holder.goto_pay.setImageResource(R.drawable.btn_pay_m);

                        holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RePayOrderActivity.actionStart(
                                        mContext,
                                        mList.get(position).getParkName(),
                                        mList.get(position).getOrderCode(),
                                        mList.get(position).getBusinessType(),
                                        mList.get(position).getReceivableAmount());
                            }
                        });
                    }

                    break;
                // The shared button switches to the go image and hands the whole list plus the
                // position to the host listener.
                case 2://待入场
                    holder.txtState.setText("待入场");
                    holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                    holder.goto_pay.setVisibility(View.VISIBLE);
                    holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                    holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onNavigate(mList, position);
                            }
                        }
                    });

                    break;
                case 3://停靠中
                    holder.txtState.setText("停靠中");
                    holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                    holder.goto_pay.setVisibility(View.GONE);
                    break;
                case 4://已完成
                    holder.txtState.setText("已完成");
                    holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                    holder.goto_pay.setVisibility(View.GONE);
                    break;
                case 5://已取消
                    // Orders with payment status 2 repeat the refund checks from the top; every
                    // outcome still keeps the refund view hidden.
                    if (mList.get(position).getPaymentStatus() == 2) {//有预付款

                        holder.tv_refund.setVisibility(View.GONE);
                        if (mList.get(position).getRefundStatus() == 1) {//退款记录,退款中
                            holder.tv_refund.setVisibility(View.GONE);
                            holder.tv_refund.setText("退款中");
                        } else if (mList.get(position).getRefundStatus() == 2) {//退款记录,已退款
                            holder.tv_refund.setVisibility(View.GONE);
                            holder.tv_refund.setText("已退款");
                        } else if (mList.get(position).getRefundStatus() == 3) {//退款记录,失败
                            holder.tv_refund.setVisibility(View.GONE);
                            holder.tv_refund.setText("退款失败");
                        } else {//无退款记录
                            holder.tv_refund.setVisibility(View.GONE);
                        }
                    }

                    holder.txtState.setText("已取消");
                    holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                    holder.goto_pay.setVisibility(View.GONE);
                    break;
                case 6://未入场
                    holder.txtState.setText("未入场");
                    holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                    holder.goto_pay.setVisibility(View.GONE);
                    break;
            }
        } else if (mList.get(position).getOrderType() == 2) {//月租订单，待入场、停靠中、已完成、已取消
            // For monthly orders, payment status 3 overrides the order status and always shows
            // cancelled.
            if (mList.get(position).getPaymentStatus() == 3) {//已取消
                holder.txtState.setText("已取消");
                holder.txtState.setTextColor(Color.parseColor("#999999"));
                holder.goto_pay.setVisibility(View.GONE);
            } else {
                switch (mList.get(position).getOrderStatus()) {

                    case 1://待入场
                        // Business type 1 shows awaiting entry with the go button, type 2 shows
                        // awaiting confirmation, and any other type keeps the blank label.
                        if (mList.get(position).getBusinessType() == 1) {
                            holder.txtState.setText("待入场");
                            holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onNavigate(mList, position);
                                    }
                                }
                            });
                        } else if (mList.get(position).getBusinessType() == 2) {
                            holder.txtState.setText("待确认");
                            holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                            holder.goto_pay.setVisibility(View.GONE);
                        }
                        break;
                    // Status 2 shows the go button whatever the business type.
                    case 2://待入场
                        holder.txtState.setText("待入场");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        holder.goto_pay.setVisibility(View.VISIBLE);
                        holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                        holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onNavigate(mList, position);
                                }
                            }
                        });
                        break;
                    case 3://停靠中
                        holder.txtState.setText("停靠中");
                        holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                    case 4://已完成
                        holder.txtState.setText("已完成");
                        holder.txtState.setTextColor(Color.parseColor("#999999"));
                        // Only business type 2 shows the repeat-order link; other completed orders
                        // keep it hidden from the reset at the top.
                        if (mList.get(position).getBusinessType() == 2) {
                            holder.tv_one_more.setVisibility(View.VISIBLE);
                            holder.tv_one_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The business type is passed as the time type and the planned
                                    // out time as the new enter time, together with the planned
                                    // length used to count months.
                                    needOneMore(mList.get(position).getParkCode(),
                                            mList.get(position).getLongitude(),
                                            mList.get(position).getLatitude(),
                                            mList.get(position).getBusinessType(),
                                            mList.get(position).getPlanOutTime(),
                                            mList.get(position).getPlanTimeLength());
                                }
                            });
                        }
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                    case 5://已取消
                        holder.txtState.setText("已取消");
                        holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                }
            }
        } else {//预约订单，待付款、待入场、停靠中、已完成、已取消、未入场

            // Payment status decides first here: 1 or 4 is payable, 2 is shown by order status, 3
            // is cancelled, and any other value keeps the reset state.
            if (mList.get(position).getPaymentStatus() == 1 || mList.get(position).getPaymentStatus() == 4) {//可以付款
                holder.txtState.setText("待付款");
                holder.txtState.setTextColor(Color.parseColor("#EBBC00"));
                holder.goto_pay.setVisibility(View.VISIBLE);
                holder.goto_pay.setImageResource(R.drawable.btn_pay_m);

                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RePayOrderActivity.actionStart(
                                mContext,
                                mList.get(position).getParkName(),
                                mList.get(position).getOrderCode(),
                                mList.get(position).getBusinessType(),
                                mList.get(position).getReceivableAmount());
                    }
                });
            } else if (mList.get(position).getPaymentStatus() == 2) {//已付款
                // Paid orders follow the same order-status mapping as monthly orders, plus status
                // 6.
                switch (mList.get(position).getOrderStatus()) {

                    case 1://待入场
                        if (mList.get(position).getBusinessType() == 1) {
                            holder.txtState.setText("待入场");
                            holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onNavigate(mList, position);
                                    }
                                }
                            });
                        } else if (mList.get(position).getBusinessType() == 2) {
                            holder.txtState.setText("待确认");
                            holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                            holder.goto_pay.setVisibility(View.GONE);
                        }
                        break;
                    case 2://待入场
                        holder.txtState.setText("待入场");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        holder.goto_pay.setVisibility(View.VISIBLE);
                        holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                        holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onNavigate(mList, position);
                                }
                            }
                        });
                        break;
                    case 3://停靠中
                        holder.txtState.setText("停靠中");
                        holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                    case 4://已完成
                        holder.txtState.setText("已完成");
                        holder.txtState.setTextColor(Color.parseColor("#999999"));
                        // Same repeat-order link as for completed monthly orders.
                        if (mList.get(position).getBusinessType() == 2) {
                            holder.tv_one_more.setVisibility(View.VISIBLE);
                            holder.tv_one_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    needOneMore(mList.get(position).getParkCode(),
                                            mList.get(position).getLongitude(),
                                            mList.get(position).getLatitude(),
                                            mList.get(position).getBusinessType(),
                                            mList.get(position).getPlanOutTime(),
                                            mList.get(position).getPlanTimeLength());
                                }
                            });
                        }
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                    case 5://已取消
                        holder.txtState.setText("已取消");
                        holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                    case 6://未入场
                        holder.txtState.setText("未入场");
                        holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                }
            } else if (mList.get(position).getPaymentStatus() == 3) {
                holder.txtState.setText("已取消");
                holder.txtState.setTextColor(Color.parseColor("#999999"));
                holder.goto_pay.setVisibility(View.GONE);
            }
        }
        // Shown as the planned enter time, two spaces, then the planned length in parentheses,
        // e.g. "<enter>  (<length>)".
        holder.txt_time.setText(mList.get(position).getPlanEnterTime() + "  (" + mList.get(position).getPlanTimeLength() + ")");
        holder.txt_parktype.setText(mList.get(position).getParkName());
        holder.txt_address.setText(mList.get(position).getAddress());
        // Runs after every branch because it reads the label they set: business type 5 rows get
        // the sent tag, and a parked label becomes the entered label with the button hidden.
        if (mList.get(position).getBusinessType() == 5) {
            holder.park_yuyuestate.setText("发单");
            // Matches the exact literal set by the parked cases above, so changing that text there
            // stops this override.
            if (holder.txtState.getText().equals("停靠中")) {
                holder.txtState.setText("已入场");
                holder.goto_pay.setVisibility(View.GONE);
            }
        } else {
            holder.park_yuyuestate.setText("下单");
        }
        return convertView;
    }

    //真正存放view中控件的地方
    private class ViewHolder {
        /**
         * Holder stored in the row's tag so each child is looked up only once per inflated row.
         */
        TextView txt_parktype;
        TextView txt_time;
        TextView txt_address;
        TextView txtState;
        /**
         * One button serves both pay and go; its image and click handler are replaced per state.
         */
        ImageView goto_pay;

        TextView tv_refund;
        /**
         * Repeat-order link, shown only for completed business type 2 orders.
         */
        TextView tv_one_more;

        /**
         * Shows whether the order was sent or placed, chosen only by business type 5.
         */
        TextView park_yuyuestate;
    }

    //再来一单
    private void needOneMore(final String parkCode, final double parkLongitude, final double parkLatitude, final int timeType, final String enterTimeStr, final String timeLength) {
        // Parses the old planned out time to minute precision; the string must match yyyy-MM-dd
        // HH:mm.
        final long enterTimeLong = DateTools.getTimeString2long(enterTimeStr, "yyyy-MM-dd HH:mm");
        // The token sent is the stored MID, an underscore, then the stored TOKEN; MID is read
        // again below as its own argument.
        String userToken = SharePreferenceUtil.readInt(mContext, "MID") + "_"
                + SharePreferenceUtil.readString(mContext, "TOKEN");
        int mid = SharePreferenceUtil.readInt(mContext, "MID");

        // The month count defaults to 1 when the length is null, empty or shorter than three
        // characters. Otherwise the last two characters are dropped and the rest is parsed, e.g.
        // "12" followed by a two-character unit gives 12. A non-numeric prefix makes
        // Integer.valueOf throw NumberFormatException.
        int finalSelectParkDurningMonthInt = 1;
        if (timeLength != null && !"".equals(timeLength) && timeLength.length() >= 3) {
            finalSelectParkDurningMonthInt = Integer.valueOf(timeLength.substring(0, timeLength.length() - 2));
        }
        // Copied to a final local so the anonymous observer below can capture it.
        final int finalSelectParkDurningMonthInt2 = finalSelectParkDurningMonthInt;
        // The out time is the enter time moved forward by that many months; both are sent
        // formatted to seconds.
        long calculateOutTimeWithMonthLong = DateTools.calculateOutTimeWithMonthLong(enterTimeLong, finalSelectParkDurningMonthInt);

        // The request runs on the io scheduler and delivers on the Android main thread, so the
        // activity start and toast below run on the UI thread; the call ends with the fixed
        // arguments 1 and 10.
        RetrofitClient.getInstance().mBaseApiService
                .getParkDetail(userToken, mid, parkCode,
                        parkLongitude, parkLatitude,
                        timeType,
                        DateTools.timeLong2Str(enterTimeLong, "yyyy-MM-dd HH:mm:ss"),
                        DateTools.timeLong2Str(calculateOutTimeWithMonthLong, "yyyy-MM-dd HH:mm:ss"),
                        1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetParkDetailResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetParkDetailResponse> response) {
                        // Base observer handling runs first, before the null check.
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }

                        // Both "0000" and "200" count as success. The detail screen then opens
                        // with the same park, coordinates, time type, enter time and month count
                        // as the request.
                        if (response.getReturncode().equals("0000") || response.getReturncode().equals("200")) {
                            ParkLibDetailActivity.actionStartFromNeedOneMore(
                                    mContext, parkCode, parkLongitude, parkLatitude, timeType, enterTimeLong, finalSelectParkDurningMonthInt2);
                        } else {
                            // Any other return code only shows a toast saying the park can't be
                            // found; nothing opens.
                            ToastUtil.showToast(mContext, "找不到该停车场，请至首页查看最新的内容.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handled entirely by DialogObserver.
                        super.onError(e);
                    }
                });
    }

    /**
     * Implemented by the host to handle the go button; it receives the adapter's list and the
     * tapped row's position.
     */
    public interface OnItemClickListener {
        void onNavigate(List<GetOrderBean> list, int position);
    }
}
