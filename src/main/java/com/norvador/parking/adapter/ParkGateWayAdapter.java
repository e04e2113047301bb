/*
 * Binds a list of park gateway entries to rows that each show an entrance or exit icon, a
 * description and a navigation button. getView inflates the row layout only when no recycled view
 * is given, and keeps the looked-up child views in a ViewHolder stored as the view's tag, so later
 * binds reuse them instead of searching the view tree again. Tapping the navigation text passes
 * the entry's latitude and longitude, with the adapter's context, to AMapNavigateUtil.jumpToAMap.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.ParkGateWayBean;
import com.norvador.parking.util.AMapNavigateUtil;

import java.util.ArrayList;

public class ParkGateWayAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ParkGateWayBean> list;

    public ParkGateWayAdapter(Context context, ArrayList<ParkGateWayBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows instead of failing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with the same entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_park_gate_way, parent, false);

            holder = new ViewHolder();
            holder.tv_park_gateway_address = (TextView) convertView.findViewById(R.id.tv_park_gateway_address);
            holder.iv_park_gateway = (ImageView) convertView.findViewById(R.id.iv_park_gateway);
            holder.tv_navigation = (TextView) convertView.findViewById(R.id.tv_navigation);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ParkGateWayBean bean = list.get(position);
        if (bean != null) {
            // Only a title exactly equal to "入口" (entrance) gets the in icon; any other title,
            // null included, gets the out icon.
            if ("入口".equals(bean.getTitle())) {
                holder.iv_park_gateway.setImageResource(R.drawable.img_in_s);
            } else {
                holder.iv_park_gateway.setImageResource(R.drawable.img_out_s);
            }
            holder.tv_park_gateway_address.setText(bean.getDescription());
            // The listener is replaced on every bind, so a recycled row navigates to the bean it
            // now shows, not the one it was first built for.
            holder.tv_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AMapNavigateUtil.jumpToAMap(mContext, bean.getLatitude(), bean.getLongitude());
                }
            });
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tv_park_gateway_address;
        ImageView iv_park_gateway;
        TextView tv_navigation;
    }
}
