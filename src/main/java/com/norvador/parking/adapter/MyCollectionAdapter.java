/*
 * Shows saved parking lots from a list of CollectionBean as rows in a BaseAdapter, loading each
 * lot image with Glide and reusing views through a ViewHolder kept in the view's tag. getView
 * fills in the lot text and an invalid marker taken from the sales status. It also sets tag labels
 * and hidden jump buttons for temporary and monthly parking, and a selection icon used in edit
 * mode. Tapping a row's content reveals the jump buttons when the lot is on sale and offers either
 * kind of parking; a lot that is not on sale shows a toast instead. The jump buttons open one of
 * two detail activities with the lot's park code.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.CollectionBean;
import com.norvador.parking.util.ToastUtil;

import java.util.ArrayList;

public class MyCollectionAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CollectionBean> list;
    private boolean mode = false;
    /**
     * Coordinates fixed at construction and passed to the temporary-parking detail screen; the
     * monthly button reads BaseApplication's current values at tap time instead.
     */
    private double currentLongitude;
    private double currentLatitude;

    public MyCollectionAdapter(Context mContext, ArrayList<CollectionBean> list, double currentLongitude, double currentLatitude) {
        this.mContext = mContext;
        this.list = list;
        this.currentLongitude = currentLongitude;
        this.currentLatitude = currentLatitude;
    }


    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, which keeps getView, where the list is read unguarded,
        // from being called.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Children are looked up once per inflated row; a recycled row reuses the holder stored in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_collection, parent, false);
            holder = new ViewHolder();
            holder.rl_collection_content = convertView.findViewById(R.id.rl_collection_content);
            holder.iv_show = convertView.findViewById(R.id.iv_show);
            holder.tv_park_name = convertView.findViewById(R.id.tv_park_name);
            holder.tv_park_address = convertView.findViewById(R.id.tv_park_address);
            holder.iv_invalid = convertView.findViewById(R.id.iv_invalid);
            holder.ll_tag = convertView.findViewById(R.id.ll_tag);
            holder.tv_tag_temp_park = convertView.findViewById(R.id.tv_tag_temp_park);
            holder.tv_tag_monthly_park = convertView.findViewById(R.id.tv_tag_monthly_park);
            holder.ll_goto_park_detail = convertView.findViewById(R.id.ll_goto_park_detail);
            holder.tv_goto_temp_park = convertView.findViewById(R.id.tv_goto_temp_park);
            holder.tv_goto_monthly_park = convertView.findViewById(R.id.tv_goto_monthly_park);
            holder.iv_seleceted = convertView.findViewById(R.id.iv_seleceted);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Edit mode shifts the content by 40 pixels, and the shift is reset in both directions
        // because rows are recycled across mode changes.
        if (mode) {
            holder.rl_collection_content.setTranslationX(-40.f);
            holder.iv_seleceted.setVisibility(View.VISIBLE);
        } else {
            holder.rl_collection_content.setTranslationX(0.f);
            holder.iv_seleceted.setVisibility(View.GONE);
        }

        final CollectionBean bean = list.get(position);

        if (bean != null) {
            // Glide loads into the recycled ImageView, replacing any image a previous binding
            // requested for it.
            Glide.with(mContext).load(bean.getImage()).into(holder.iv_show);
            holder.tv_park_name.setText(bean.getTitle());
            holder.tv_park_address.setText(bean.getAddress());
            // The tag-row visibility chosen here is overwritten by the temporary/monthly check
            // below, so only that later check decides the tag row; the invalid marker keeps the
            // value set here.
            if (bean.isSalesStatus()) {
                holder.iv_invalid.setVisibility(View.GONE);
                holder.ll_tag.setVisibility(View.VISIBLE);
            } else {
                holder.iv_invalid.setVisibility(View.VISIBLE);
                holder.ll_tag.setVisibility(View.GONE);
            }

            if (bean.isSelected()) {
                holder.iv_seleceted.setImageResource(R.drawable.img_chosen);
            } else {
                holder.iv_seleceted.setImageResource(R.drawable.img_default);
            }

            // The jump row is hidden on every bind in both branches and appears only after a tap
            // on the content. For example, with showTemp true and showMonth false, the tag row
            // stays visible, the monthly tag and button are gone, and the temporary tag and button
            // are visible.
            if (!bean.isShowTemp() && !bean.isShowMonth()) {  //无临时停车及包月停车
                holder.ll_goto_park_detail.setVisibility(View.GONE);
                holder.ll_tag.setVisibility(View.GONE);
            } else {
                holder.ll_goto_park_detail.setVisibility(View.GONE);
                holder.ll_tag.setVisibility(View.VISIBLE);

                if (bean.isShowMonth()) { //包月停车
                    holder.tv_goto_monthly_park.setVisibility(View.VISIBLE);
                    holder.tv_tag_monthly_park.setVisibility(View.VISIBLE);
                    // This listener is set only when the button is shown. A hidden button keeps
                    // whatever listener it had, but a GONE view receives no taps.
                    holder.tv_goto_monthly_park.setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View v) {
                                                                           // Passes 2 as the last argument, while the temporary
                                                                           // button below passes 1.
                                                                           ParkLibDetailCZActivity.actionStart(mContext, bean.getParkCode(), BaseApplication.currentLongitude, BaseApplication.currentLatitude, 2);
                                                                       }
                                                                   }
                    );
                } else {
                    holder.tv_goto_monthly_park.setVisibility(View.GONE);
                    holder.tv_tag_monthly_park.setVisibility(View.GONE);
                }

                if (bean.isShowTemp()) {  //临时停车
                    holder.tv_goto_temp_park.setVisibility(View.VISIBLE);
                    holder.tv_tag_temp_park.setVisibility(View.VISIBLE);
                    holder.tv_goto_temp_park.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ParkLibDetailActivity.actionStart(mContext, bean.getParkCode(), currentLongitude, currentLatitude, 1);
                                }
                            }
                    );
                } else {
                    holder.tv_goto_temp_park.setVisibility(View.GONE);
                    holder.tv_tag_temp_park.setVisibility(View.GONE);
                }
            }

            // A final copy is needed because the anonymous listeners below capture the holder.
            final ViewHolder finalHolder = holder;
            holder.iv_seleceted.setOnClickListener(new View.OnClickListener() {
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

            // The content tap reads the bean's flags at tap time. A lot that is on sale but offers
            // neither parking kind does nothing, and a lot not on sale only shows the toast.
            holder.rl_collection_content.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.isSalesStatus()) {//售价状态
                                if (bean.isShowTemp() || bean.isShowMonth()) {

                                    // Reveals only this row's jump buttons; the next rebind of
                                    // this view hides them again.
                                    finalHolder.ll_goto_park_detail.setVisibility(View.VISIBLE);

                                }
                            } else {
                                ToastUtil.showToast(mContext, "该车场已失效");
                            }
                        }
                    }
            );
        }

        return convertView;
    }

    /**
     * Child views of one row, looked up once when the row is inflated and reused on every rebind.
     */
    public class ViewHolder {
        ImageView iv_show;
        TextView tv_park_name;
        TextView tv_park_address;
        ImageView iv_invalid;
        LinearLayout ll_tag;
        TextView tv_tag_temp_park;
        TextView tv_tag_monthly_park;
        LinearLayout ll_goto_park_detail;
        TextView tv_goto_temp_park;
        TextView tv_goto_monthly_park;
        ImageView iv_seleceted;
        RelativeLayout rl_collection_content;
    }
}
