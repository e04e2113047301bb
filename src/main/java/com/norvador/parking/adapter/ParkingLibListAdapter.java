/*
 * Renders parking lot results as list rows that show name, price, distance, tag chips, an
 * availability marker and a booking button. selectedStatus picks the price wording, 1 for per-hour
 * text and 2 for per-month text, and can be changed through setSelectedStatus before the list is
 * redrawn. Each row is bound from one ParkGetParkListBean in mDatas, reusing child views cached in
 * a ViewHolder tag. Tapping the booking button hands that row's bean to the BookClickListener
 * given to the constructor.
 */
package com.norvador.parking.adapter;

import am.widget.wraplayout.WrapLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.ParkGetParkListBean;
import com.norvador.parking.util.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ParkingLibListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Price unit selector read in getView: 1 gives hourly wording, 2 gives monthly wording.
     */
    private int selectedStatus = 1;
    private LayoutInflater mInflater;
    private ArrayList<ParkGetParkListBean> mDatas;
    private BookClickListener mBookClickListener;

    public ParkingLibListAdapter(Context context, int selectedStatus, ArrayList<ParkGetParkListBean> list, BookClickListener bookClickListener) {
        mInflater = LayoutInflater.from(context);
        this.selectedStatus = selectedStatus;
        this.mDatas = list;
        this.mBookClickListener = bookClickListener;
        this.mContext = context;
    }

    /**
     * Only stores the value; rows already on screen keep their old price text until the adapter
     * redraws them, for example after notifyDataSetChanged.
     */
    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    @Override
    public int getCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_parklib_list, parent, false);
            holder = new ViewHolder();
            holder.tv_cross_line = (TextView) convertView.findViewById(R.id.tv_cross_line);
            holder.txt_parkName = (TextView) convertView.findViewById(R.id.txt_address);//显示停车场名称
            holder.img_park_state = (ImageView) convertView.findViewById(R.id.img_park_state);
            holder.img_park_prom = (ImageView) convertView.findViewById(R.id.img_park_prom);
            holder.txt_price = (TextView) convertView.findViewById(R.id.txt_price);
            holder.txt_distance = (TextView) convertView.findViewById(R.id.txt_distance);
            holder.wl_parkTag = (WrapLayout) convertView.findViewById(R.id.wl_parkTag);
            holder.btnBooking = (TextView)convertView.findViewById(R.id.btn_booking);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

		final ParkGetParkListBean bean = mDatas.get(position);

        holder.txt_parkName.setText(bean.getTitle());
        // Long park names are cut at the end with an ellipsis instead of wrapping.
        holder.txt_parkName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // A positive product price shows the platform price plus a crossed-out market price;
        // otherwise the plain price is shown and the market line is hidden. For example,
        // productPrice 5 with status 1 gives "平台价5元/小时起".
        if (bean.getProductPrice() > 0) {
            if (selectedStatus == 1) {
                holder.txt_price.setText("平台价" + bean.getProductPrice() + "元/小时起");
                holder.tv_cross_line.setText("市场价" + bean.getProductMarketPrice() + "元/小时起");

            } else if (selectedStatus == 2) {
                holder.txt_price.setText("平台价" + bean.getProductPrice() + "元/月起");
                holder.tv_cross_line.setText("市场价" + bean.getProductMarketPrice() + "元/月起");
            }
            holder.tv_cross_line.setVisibility(View.VISIBLE);
            // Sets the strike-through flag on this view's paint so the market price appears
            // crossed out.
            holder.tv_cross_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if (bean.getPrice() > 0) {
                if (selectedStatus == 1) {
                    holder.txt_price.setText(bean.getPrice() + "元/小时起");
                } else if (selectedStatus == 2) {
                    holder.txt_price.setText(bean.getPrice() + "元/月起");
                }
            } else {
                // A plain price of zero or less falls back to the unknown-price label.
                holder.txt_price.setText("未知价格");
            }
            holder.tv_cross_line.setVisibility(View.GONE);
        }

        // An empty or null introduction hides the promotion icon; any other text shows it.
        if ("".equals(bean.getIntroduce()) || bean.getIntroduce() == null) {
            holder.img_park_prom.setVisibility(View.GONE);
        } else {
            holder.img_park_prom.setVisibility(View.VISIBLE);
        }

        // Distances of 1000 or more are shown in kilometres with one decimal: 1560 gives 1560 /
        // 1000.0 = 1.56, which "#.0" formats as "1.6", so the text is "距您1.6km". Smaller values
        // stay in metres, for example "距您850m".
        if (bean.getDistance() >= 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            holder.txt_distance.setText("距您" + df.format(bean.getDistance() / 1000.0) + "km");
        } else {
            holder.txt_distance.setText("距您" + bean.getDistance() + "m");
        }
        if (bean.getTagList() != null && bean.getTagList().size() != 0) {
            holder.wl_parkTag.setVisibility(View.VISIBLE);
            holder.wl_parkTag.setHorizontalSpacing(DensityUtils.dp2px(mContext, 10));
            holder.wl_parkTag.setVerticalSpacing(DensityUtils.dp2px(mContext, 10));
            // Chips from the bean this recycled row showed before are removed first; without this,
            // tags would pile up on each rebind.
            holder.wl_parkTag.removeAllViews();
            for (String each : bean.getTagList()) {
                TextView tag = new TextView(mContext);
                // Each chip is a new TextView, with spacing and padding converted from dp so it
                // keeps the same size across screen densities.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tag.setLayoutParams(layoutParams);
                tag.setBackgroundResource(R.drawable.textview_boder);
                tag.setTextColor(Color.parseColor("#2bb784"));
                tag.setTextSize(11);
                tag.setGravity(Gravity.CENTER);
                tag.setMaxLines(1);
                tag.setText(each);
                tag.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2));
                holder.wl_parkTag.addView(tag);
            }
        } else {
            // INVISIBLE rather than GONE keeps the space the tag area takes in the layout.
            holder.wl_parkTag.setVisibility(View.INVISIBLE);
        }
        // A zero stock total gives a grey "查看" (view) button and hides the marker. Sellable stock
        // gives a white "办理" button with a marker. Every other case falls back to the view style.
        if (bean.getStockTotal() == 0) {
			holder.btnBooking.setText("查看");
            holder.btnBooking.setBackgroundResource(R.drawable.selector_btn_goto_view);
            holder.btnBooking.setTextColor(Color.parseColor("#666666"));
            holder.img_park_state.setVisibility(View.INVISIBLE);
        } else if (bean.getStockSellable() > 0) {
			holder.btnBooking.setText("办理");
            holder.btnBooking.setBackgroundResource(R.drawable.btn_goto_bg_selector);
			holder.btnBooking.setTextColor(Color.parseColor("#ffffff"));
            holder.img_park_state.setVisibility(View.VISIBLE);
            // More than 2 sellable spaces shows the normal tag, while 1 or 2 shows the full tag;
            // for example, stockSellable 2 gets tag_full.
            if (bean.getStockSellable() > 2) {
                holder.img_park_state.setImageResource(R.drawable.tag_normal);
            } else {
                holder.img_park_state.setImageResource(R.drawable.tag_full);
            }
        } else {
            holder.img_park_state.setVisibility(View.INVISIBLE);
            holder.btnBooking.setText("查看");
            holder.btnBooking.setBackgroundResource(R.drawable.selector_btn_goto_view);
            holder.btnBooking.setTextColor(Color.parseColor("#666666"));
        }
		// Set on every bind, so the click always reports the bean this row currently shows.
		holder.btnBooking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBookClickListener.goToBook(bean);
			}
		});

        return convertView;
    }

    /**
     * Callback the hosting screen implements to handle the booking button for a given park.
     */
    public interface BookClickListener {
        public void goToBook(ParkGetParkListBean bean);
    }

    private class ViewHolder {
        ImageView img_park_state;
        ImageView img_park_prom;
        TextView txt_parkName;
        TextView txt_price;
        TextView txt_distance;
        TextView tv_cross_line;
        WrapLayout wl_parkTag;
        TextView btnBooking;
    }
}
