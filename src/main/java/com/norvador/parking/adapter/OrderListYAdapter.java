/*
 * Turns a list of parking order beans into list rows and starts follow-up actions from them.
 * getView picks each row's status text, colour and action button from the order type, order
 * status, payment status and business type. The pay button opens the repayment screen, and the
 * navigate button hands the list and position to an OnItemClickListener. The "one more" action
 * runs two requests in sequence: needOneMore fetches the park detail, and only on a success code
 * does getUsabM fetch the available months and open the park detail screen. The month and
 * monthType fields are filled by that second response just before the screen is opened.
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
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListYAdapter extends BaseAdapter {
    /**
     * Optional callback for the navigate button; each click checks it for null, so rows work
     * without one.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the caller's list by reference, so changes the caller makes show up on the next
     * getView after notifyDataSetChanged.
     */
    private ArrayList<GetOrderBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Month list from the latest available-months response; it is overwritten on each "one more"
     * request and read right after.
     */
    private List<String> month;
    /**
     * Month type from the same response as month, passed along with it to the detail screen.
     */
    private int monthType;

    public OrderListYAdapter(Context context, ArrayList<GetOrderBean> list) {
        mInflater = LayoutInflater.from(context);
        // The list is assigned, not copied, so this adapter and its caller share one list.
        mList = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // An empty list gives null. This method reads size directly, so it expects a non-null
        // list, and an index past the end throws IndexOutOfBoundsException.
        if (mList.size() == 0) return null;
        else return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow an order when the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_order_list, viewGroup, false);
            holder = new ViewHolder();
            holder.txt_parktype = (TextView) view.findViewById(R.id.park_type);
            holder.txt_address = (TextView) view.findViewById(R.id.park_address);
            holder.txt_time = (TextView) view.findViewById(R.id.order_start_time);
            holder.txtState = (TextView) view.findViewById(R.id.park_state);
            holder.goto_pay = (ImageView) view.findViewById(R.id.goto_pay);
            holder.tv_refund = (TextView) view.findViewById(R.id.tv_refund);
            holder.tv_one_more = (TextView) view.findViewById(R.id.tv_one_more);
            holder.park_yuyuestate = (TextView) view.findViewById(R.id.park_yuyuestate);
            // Storing the holder in the tag means findViewById runs once per inflated row, not on
            // every bind.
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        //避免出现缓存从产生的问题
        final GetOrderBean bean = mList.get(i);
        // Cleared up front so a recycled row shows "one more", a status and the pay button only
        // when a branch below sets them again.
        holder.tv_one_more.setVisibility(View.GONE);
        // The label text is cleared so that a state combination no branch below handles leaves the
        // label empty rather than showing the previous order's text.
        holder.txtState.setText("");
        holder.goto_pay.setVisibility(View.GONE);
        // Every row's "one more" acts for its own order, whichever branch shows it.
        holder.tv_one_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needOneMore(bean.getParkCode(), bean.getLongitude(), bean.getLatitude(), bean.getBusinessType(), bean.getPlanOutTime(), bean.getPlanTimeLength(), i);
            }
        });

        // Refund status 1, 2 or 3 only changes the refund label's text; every branch here leaves
        // the label hidden.
        if (bean.getRefundStatus() == 1) {
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("退款中");
        } else if (bean.getRefundStatus() == 2) {
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("已退款");
        } else if (bean.getRefundStatus() == 3) {
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("退款失败");
        }
        else holder.tv_refund.setVisibility(View.GONE);

        // Order type 1 and 2 have their own rules; any other order type, including 4, goes to the
        // default branch, which checks payment status first.
        switch (bean.getOrderType()) {
            case 1:
                // Any order status not listed here leaves the row as it was reset above: an empty
                // label, no pay button and no "one more".
                switch (bean.getOrderStatus()) {
                    case 1:
                        // For business type 2 the payment status decides the button: 1 or 4 shows
                        // the pay button, 2 shows the navigate button, and any other value leaves
                        // the row blank.
                        if (bean.getBusinessType() == 2) {
                            if (bean.getPaymentStatus() == 1 || bean.getPaymentStatus() == 4) {
                                holder.txtState.setText("待付款");
                                holder.txtState.setTextColor(Color.parseColor("#EBBC00"));
                                holder.goto_pay.setVisibility(View.VISIBLE);
                                holder.goto_pay.setImageResource(R.drawable.btn_pay_m);
                                //跳转到支付页面
                                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The repayment screen gets the park name, order code,
                                        // business type and receivable amount, all read from the
                                        // bean this row was bound to.
                                        RePayOrderActivity.actionStart(mContext, bean.getParkName(), bean.getOrderCode(), bean.getBusinessType(), bean.getReceivableAmount());
                                    }
                                });
                            }
                            else if (bean.getPaymentStatus() == 2) {
                                holder.txtState.setText("待确认");
                                holder.goto_pay.setVisibility(View.VISIBLE);
                                holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onItemClickListener != null) {
                                            // The listener gets the whole list plus the position,
                                            // so it has to look up the order itself; the list must
                                            // not have changed since the row was bound.
                                            onItemClickListener.onNavigate(mList,i);
                                        }
                                    }
                                });
                            }
                        }
                        else if (bean.getBusinessType() == 5) {
                            holder.txtState.setText("待确认");
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onNavigate(mList,i);
                                    }
                                }
                            });
                        }
                        else {
                            // Business types other than 2 and 5 show the pay state whatever the
                            // payment status is.
                            holder.txtState.setText("待付款");
                            holder.txtState.setTextColor(Color.parseColor("#EBBC00"));
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_pay_m);
                            //跳转到支付页面
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RePayOrderActivity.actionStart(mContext, bean.getParkName(), bean.getOrderCode(), bean.getBusinessType(), bean.getReceivableAmount());
                                }
                            });
                        }

                        break;
                    case 2:
                        // Status 2 only sets a label; the pay button stays hidden from the reset.
                        holder.txtState.setText("待入场");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        break;
                    case 3:
                        // Status 3 also gets a label only.
                        holder.txtState.setText("已入场");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        break;

                    case 4:
                        holder.txtState.setText("已完成");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        // Business type 2 makes "one more" visible and binds the same handler the
                        // row already has, but the order button check below has the last word.
                        if (bean.getBusinessType() == 2) {
                            holder.tv_one_more.setVisibility(View.VISIBLE);
                            holder.tv_one_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    needOneMore(bean.getParkCode(), bean.getLongitude(), bean.getLatitude(), bean.getBusinessType(), bean.getPlanOutTime(), bean.getPlanTimeLength(), i);
                                }
                            });
                        }
                        holder.goto_pay.setVisibility(View.GONE);

                        // This check runs after the business type 2 block, so the order button
                        // value alone decides whether "one more" is visible.
                        if (bean.getOrderButton() == 1) {
                            holder.tv_one_more.setVisibility(View.VISIBLE);
                        } else holder.tv_one_more.setVisibility(View.GONE);
                        break;
                    case 5:
                        // Only when payment status is 2 are the refund texts set again. They use
                        // the same mapping as the block above, and the label stays hidden either
                        // way.
                        if (bean.getPaymentStatus() == 2) {
                            holder.tv_refund.setVisibility(View.GONE);

                            if (bean.getRefundStatus() == 1) {
                                holder.tv_refund.setVisibility(View.GONE);
                                holder.tv_refund.setText("退款中");
                            } else if (bean.getRefundStatus() == 2) {
                                holder.tv_refund.setVisibility(View.GONE);
                                holder.tv_refund.setText("已退款");
                            } else if (bean.getRefundStatus() == 3) {
                                holder.tv_refund.setVisibility(View.GONE);
                                holder.tv_refund.setText("退款失败");
                            }
                            else holder.tv_refund.setVisibility(View.GONE);

                        }

                        // Status 5 shows as cancelled whatever the payment or refund state, and
                        // the pay button is hidden.
                        holder.txtState.setText("已取消");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        holder.goto_pay.setVisibility(View.GONE);
                        break;
                    case 6:
                        // Status 6 gets a label with no button.
                        holder.txtState.setText("未入场");
                        holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                        break;
                }

                break;

            case 2:
                // For order type 2, payment status 3 shows cancelled and skips the order status
                // switch entirely.
                if (bean.getPaymentStatus() == 3) {
                    holder.txtState.setText("已取消");
                    holder.txtState.setTextColor(Color.parseColor("#999999"));
                    holder.goto_pay.setVisibility(View.GONE);
                } else {
                    switch (bean.getOrderStatus()) {
                        case 1:
                            // Business type 1 shows the waiting-for-entry state and business type
                            // 2 the confirmation state, both with the navigate button; any other
                            // business type leaves the row as reset.
                            if (bean.getBusinessType() == 1) {
                                holder.txtState.setText("待入场");
                                holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                                holder.goto_pay.setVisibility(View.VISIBLE);
                                holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.onNavigate(mList,i);
                                        }
                                    }
                                });
                            }
                            else if (bean.getBusinessType() == 2) {
                                holder.txtState.setText("待确认");
                                holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                                holder.goto_pay.setVisibility(View.VISIBLE);
                                holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.onNavigate(mList,i);
                                        }
                                    }
                                });
                            }
                            break;

                        case 2:
                            // Status 2 shows the waiting-for-entry state and the navigate button
                            // for every business type.
                            holder. txtState.setText("待入场");
                            holder. txtState.setTextColor(Color.parseColor("#2BB784"));
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onNavigate(mList,i);
                                    }
                                }
                            });
                            break;
                        case 3:
                            // Status 3 shows a label and hides the pay button.
                            holder.txtState.setText("停靠中");

                            holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                            holder.goto_pay.setVisibility(View.GONE);
                            break;
                        case 4:
                            // Completed orders hide the pay button; whether "one more" shows is
                            // decided by the order button flag below.
                            holder.txtState.setText("已完成");

                            holder.txtState.setTextColor(Color.parseColor("#999999"));
                            if (bean.getBusinessType() == 2) {
                                holder.tv_one_more.setVisibility(View.VISIBLE);
                                holder.tv_one_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        needOneMore(bean.getParkCode(), bean.getLongitude(), bean.getLatitude(), bean.getBusinessType(), bean.getPlanOutTime(), bean.getPlanTimeLength(), i);
                                    }
                                });
                            }
                            holder.goto_pay.setVisibility(View.GONE);

                            // As in order type 1, a flag value of 1 shows "one more" and anything
                            // else hides it, whatever the business type.
                            if (bean.getOrderButton() == 1) {
                                holder.tv_one_more.setVisibility(View.VISIBLE);
                            } else holder.tv_one_more.setVisibility(View.GONE);
                            break;
                        case 5:
                            // Status 5 shows cancelled with no button.
                            holder. txtState.setText("已取消");

                            holder. txtState.setTextColor(Color.parseColor("#ff4400"));
                            holder.goto_pay.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            default:
                // Here payment status comes first: 1 or 4 shows the pay button, 2 goes through the
                // order status switch, 3 shows cancelled, and any other value leaves the reset
                // row.
                if (bean.getPaymentStatus() == 1 || bean.getPaymentStatus() == 4) {
                    holder.txtState.setText("待付款");
                    holder.txtState.setTextColor(Color.parseColor("#EBBC00"));
                    holder.goto_pay.setVisibility(View.VISIBLE);
                    holder.goto_pay.setImageResource(R.drawable.btn_pay_m);
                    //跳转到支付页面
                    holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RePayOrderActivity.actionStart(mContext, bean.getParkName(), bean.getOrderCode(), bean.getBusinessType(), bean.getReceivableAmount());
                        }
                    });
                } else if (bean.getPaymentStatus() == 2) {
                    // With payment status 2 the order status cases follow order type 2, except
                    // that status 3 uses a different label and status 6 is handled too.
                    switch (bean.getOrderStatus()) {
                        case 1:
                            // Business type 1 or 2 shows the navigate button; other business types
                            // leave the reset row.
                            if (bean.getBusinessType() == 1) {
                                holder.txtState.setText("待入场");
                                holder.txtState.setTextColor(Color.parseColor("#2BB784"));
                                holder.goto_pay.setVisibility(View.VISIBLE);
                                holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.onNavigate(mList,i);
                                        }
                                    }
                                });
                            }
                            else if (bean.getBusinessType() == 2) {
                                holder.txtState.setText("待确认");
                                holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                                holder.goto_pay.setVisibility(View.VISIBLE);
                                holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                                holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.onNavigate(mList,i);
                                        }
                                    }
                                });
                            }
                            break;

                        case 2:
                            // Status 2 shows the navigate button whatever the business type.
                            holder. txtState.setText("待入场");

                            holder. txtState.setTextColor(Color.parseColor("#2BB784"));
                            holder.goto_pay.setVisibility(View.VISIBLE);
                            holder.goto_pay.setImageResource(R.drawable.btn_togo_m);
                            holder.goto_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onNavigate(mList,i);
                                    }
                                }
                            });
                            break;
                        case 3:
                            // Status 3 has no button.
                            holder.txtState.setText("已入场");

                            holder.txtState.setTextColor(Color.parseColor("#ff4400"));
                            holder.goto_pay.setVisibility(View.GONE);
                            break;
                        case 4:
                            // Completed orders hide the pay button; the order button flag below
                            // decides "one more".
                            holder.txtState.setText("已完成");

                            holder.txtState.setTextColor(Color.parseColor("#999999"));
                            if (bean.getBusinessType() == 2) {
                                holder.tv_one_more.setVisibility(View.VISIBLE);
                                holder.tv_one_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        needOneMore(bean.getParkCode(), bean.getLongitude(), bean.getLatitude(), bean.getBusinessType(), bean.getPlanOutTime(), bean.getPlanTimeLength(), i);
                                    }
                                });
                            }
                            holder.goto_pay.setVisibility(View.GONE);

                            // A flag value of 1 shows "one more" and anything else hides it, after
                            // any business-type setting above.
                            if (bean.getOrderButton() == 1) {
                                holder.tv_one_more.setVisibility(View.VISIBLE);
                            } else holder.tv_one_more.setVisibility(View.GONE);
                            break;
                        case 5:
                            // Status 5 is cancelled, with no button.
                            holder. txtState.setText("已取消");

                            holder. txtState.setTextColor(Color.parseColor("#ff4400"));
                            holder.goto_pay.setVisibility(View.GONE);

                            break;
                        case 6:
                            // Status 6 is a label with no button.
                            holder. txtState.setText("未入场");

                            holder. txtState.setTextColor(Color.parseColor("#ff4400"));

                            holder.goto_pay.setVisibility(View.GONE);

                            break;
                    }
                } else if (bean.getPaymentStatus() == 3) {
                    // Payment status 3 shows cancelled whatever the order status is.
                    holder.txtState.setText("已取消");
                    holder.txtState.setTextColor(Color.parseColor("#999999"));
                    holder.goto_pay.setVisibility(View.GONE);
                }
                break;
        }

        // The time line is the planned enter time, two spaces, then the planned duration in
        // parentheses, both shown as the bean returns them.
        holder.txt_time.setText(bean.getPlanEnterTime() + "  (" + bean.getPlanTimeLength() + ")");
        // The park name goes in the park type view and the address in the address view.
        holder.txt_parktype.setText(bean.getParkName());
        holder.txt_address.setText(bean.getAddress());
        if (bean.getBusinessType() == 5) {  //发单
            holder.park_yuyuestate.setText("发单");
        } else holder.park_yuyuestate.setText("预约");



        // This runs after the business-type tag, so order type 4 replaces that text. For example,
        // an order with business type 5 and order type 4 shows the top-up tag, not the one for
        // business type 5.
        if (bean.getOrderType() == 4) {
            holder.park_yuyuestate.setText("补差");
            holder.park_yuyuestate.setTextColor(Color.parseColor("#ff4400"));
            holder.park_yuyuestate.setBackgroundResource(R.drawable.bg_red_text_box);
        } else {
            // All order types other than 4 reset the tag colour and box, so a recycled row does
            // not keep the top-up style.
            holder.park_yuyuestate.setTextColor(Color.parseColor("#2bb784"));
            holder.park_yuyuestate.setBackgroundResource(R.drawable.bg_green_text_box);

        }

        return view;
    }

    /**
     * 再来一单：先查询停车场详情，成功后获取可选月份并打开车场详情页
     */
    private void needOneMore(final String parkCode, final double longitude, final double latitude, final int businessType, final String planOutTime, final String planTimeLength, final int position) {

        // The planned out time is parsed with minute precision and becomes the enter time of the
        // new booking.
        final long enterTimeLong = DateTools.getTimeString2long(planOutTime, "yyyy-MM-dd HH:mm");
        // The user key is the stored MID, an underscore, and the stored TOKEN.
        final String userKey = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        // The same MID is also passed to the request on its own, as an int.
        final int mid=SharePreferenceUtil.readInt(mContext, "MID");

        // 去掉时长末尾两个字符后取月数，无法取出时按 1 个月
        final int finalSelectParkDurningMonthInt = planTimeLength != null && !"".equals(planTimeLength) && planTimeLength.length() >= 3
                ? Integer.valueOf((planTimeLength.substring(0, planTimeLength.length() - 2))) : 1;
        // The new out time is the enter time plus the month count. For example, a duration string
        // of "3" followed by two more characters gives 3 months. A string shorter than three
        // characters gives 1, and one whose leading part is not a number makes Integer.valueOf
        // throw a NumberFormatException.
        final long calculateOutTimeWithMonthLong = DateTools.calculateOutTimeWithMonthLong(enterTimeLong, finalSelectParkDurningMonthInt);
        // Both times are sent with seconds added to the format, and the park code, coordinates and
        // business type come straight from the clicked order.
        Observable<RetrofitBaseBean<GetParkDetailResponse>> observable =
                RetrofitClient.getInstance().mBaseApiService.getParkDetail(userKey, mid, parkCode,
                        longitude,
                        latitude,
                        businessType,
                        DateTools.timeLong2Str(enterTimeLong, "yyyy-MM-dd HH:mm:ss"),
                        DateTools.timeLong2Str(calculateOutTimeWithMonthLong, "yyyy-MM-dd HH:mm:ss"),
                        1,
                        10);
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the toast and the next request start from the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetParkDetailResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetParkDetailResponse> bean) {
                        super.onNext(bean);
                        // A null response ends the flow with no message.
                        if (bean == null) return;
                        // Only return code "0000" or "200" moves on to the months request, using
                        // the same enter time and month count worked out above.
                        if (bean.getReturncode().equals("0000") || bean.getReturncode().equals("200")) {
                            getUsabM(enterTimeLong, finalSelectParkDurningMonthInt, position);
                        } else {
                            // Any other return code shows a toast and stops; no detail screen
                            // opens.
                            ToastUtil.showToast(mContext, "找不到该停车场，请至首页查看最新的内容.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to DialogObserver; nothing else happens here and
                        // getUsabM is not called.
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs only after the park detail check succeeds. It reads the park code again from the list
     * at the saved position, so that position must still point to the same order.
     */
    private void getUsabM(final long enterTimeLong, final int finalSelectParkDurningMonthInt, final int position) {

        Observable<RetrofitBaseBean<UsabMbean>> observable =
                RetrofitClient.getInstance().mBaseApiService.getUsabM(mList.get(position).getParkCode());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UsabMbean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UsabMbean> bean) {
                        super.onNext(bean);
                        // A null response, a return code other than "0000" or "200", or a null
                        // body ends the flow silently, with no toast, unlike the first step.
                        if (bean == null || !("0000".equals(bean.getReturncode()) || "200".equals(bean.getReturncode())) || bean.getResponsebody() == null) return;
                        bean.getReturnmsg();
                        // The month list and month type are saved to fields first and then passed
                        // on in the call below.
                        month = bean.getResponsebody().getMonth();
                        monthType = bean.getResponsebody().getMonthType();

                        // The detail screen gets the order's park code and coordinates from the
                        // list, the enter time and month count from the first step, and the months
                        // from this response.
                        ParkLibDetailActivity.actionStartFromNeedOneMore1(mContext,
                                mList.get(position).getParkCode(),
                                mList.get(position).getLongitude(),
                                mList.get(position).getLatitude(),
                                3,
                                enterTimeLong,
                                finalSelectParkDurningMonthInt,
                                month,
                                monthType
                        );

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to DialogObserver, and the detail screen is not opened.
                        super.onError(e);
                    }
                });
    }

    public interface needOneMore {
        void needOneMore(List<GetOrderBean> mList, int i);
    }

    /**
     * Implemented by the host screen to act on the navigate button; it gets the adapter's list and
     * the tapped position.
     */
    public interface OnItemClickListener {
        void onNavigate(List<GetOrderBean> mList, int i);
    }

    /**
     * Caches one row's views so rebinding a recycled row does not have to look them up again.
     */
    private class ViewHolder {
        TextView txt_parktype;
        TextView txt_address;
        TextView txt_time;
        TextView txtState;
        ImageView goto_pay;
        /**
         * The refund, "one more" and booking tag views are declared on one line but bound the same
         * way as the fields above.
         */
        TextView tv_refund, tv_one_more, park_yuyuestate;

    }
}
