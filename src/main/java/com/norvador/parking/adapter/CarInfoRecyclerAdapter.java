/*
 * Renders a user's license plates as cards. Each card's colour depends on the plate type, and it
 * shows the plate number, a default tag, switches for default and auto-pay, and a
 * brand/model/colour line. Taps on unbind, on either switch and on the card header send the row
 * position to the OnCarInfoClickListen passed to the constructor, which acts on the change.
 * Tapping the brand line opens CartAddActivity in edit mode, prefilled with the plate's fields,
 * for a result with request code 2.
 */
package com.norvador.parking.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.activity.CartAddActivity;
import com.norvador.parking.util.bean.LicensePlate;

import java.util.List;

public class CarInfoRecyclerAdapter extends
        RecyclerView.Adapter<CarInfoRecyclerAdapter.CarInfoRecyclerViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<LicensePlate> list;

    private OnCarInfoClickListen onCarInfoClickListen;

    private Context mContext;


    public CarInfoRecyclerAdapter(Context mContext, List<LicensePlate> list, OnCarInfoClickListen onCarInfoClickListen) {
        this.list = list;
        this.onCarInfoClickListen = onCarInfoClickListen;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(CarInfoRecyclerViewHolder holder, final int position) {
        final LicensePlate info = list.get(position);

        // Type 2 gets the green background and plate image; every other type falls back to blue.
        if (2 == info.getType()) {
            holder.rl_car_info.setBackgroundResource(R.drawable.shape_bg_green_twenty_upper_half);
            holder.iv_icon_car.setImageResource(R.drawable.img_chepai);
        } else {
            holder.rl_car_info.setBackgroundResource(R.drawable.shape_bg_blue_twenty_upper_half);
            holder.iv_icon_car.setImageResource(R.drawable.img_chepai_b);
        }

        holder.tv_license_num.setText(info.getNumber());

        if (1 == info.getIsDefault()) {
            holder.tv_default_car_plate_tag.setVisibility(View.VISIBLE);
            holder.switch_is_default.setChecked(true);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the layout doesn't shift
            // between default and non-default cards.
            holder.tv_default_car_plate_tag.setVisibility(View.INVISIBLE);
            holder.switch_is_default.setChecked(false);
        }

        // Only the value 1 counts as enabled; any other value shows the switch off.
        if (1 == info.getAutoPay()) {
            holder.switch_is_auto_pay.setChecked(true);
        } else {
            holder.switch_is_auto_pay.setChecked(false);
        }

        holder.tv_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarInfoClickListen != null) {
                    onCarInfoClickListen.clickUnbind(position);
                }
            }
        });

        // A click listener, not a checked-change listener, is used, so the setChecked calls during
        // binding do not reach the callback. Only a user tap does.
        holder.switch_is_auto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarInfoClickListen != null) {
                    onCarInfoClickListen.clickAutoPay(position);
                }
            }
        });

        holder.switch_is_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarInfoClickListen != null) {
                    onCarInfoClickListen.clickSetDefault(position);
                }
            }
        });

        // Only the header area reports clickItem; the brand line below has its own handler.
        holder.rl_car_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarInfoClickListen != null) {
                    onCarInfoClickListen.clickItem(position);
                }
            }
        });



        /**
         * 拼接字符串，显示品牌，型号，颜色
         */

        holder.txt_brand_name.setText(info.getPlateBrand() + " " + info.getPlateModel() + " " + info.getCarColor());

        holder.ll_brand_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CartAddActivity.class);
                intent.putExtra("num", info.getNumber());
                intent.putExtra("color",info.getCarColor());
                intent.putExtra("brandName",info.getPlateBrand());
                intent.putExtra("modelName",info.getPlateModel());
                intent.putExtra("type",info.getType());
                // The "edit" action lets the opened screen treat the prefilled values as an
                // existing plate. It receives the number, colour, brand, model and type.
                intent.putExtra("action","edit");

                ((Activity)mContext).startActivityForResult(intent,2);
            }
        });
    }

    @Override
    public CarInfoRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_adapter_car_info,
                parent, false);
        CarInfoRecyclerViewHolder contactsViewHolder = new CarInfoRecyclerViewHolder(v);
        return contactsViewHolder;
    }

    public class CarInfoRecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_brand_chose;
        private RelativeLayout rl_car_info;
        private TextView tv_unbind;
        private TextView txt_brand_name;
        private TextView tv_default_car_plate_tag;
        private TextView tv_license_num;
        private Switch switch_is_auto_pay;
        private Switch switch_is_default;
        private ImageView iv_icon_car;

        public CarInfoRecyclerViewHolder(View itemView) {
            super(itemView);

            ll_brand_chose = (LinearLayout) itemView.findViewById(R.id.ll_brand_chose);
            rl_car_info = (RelativeLayout) itemView.findViewById(R.id.rl_car_info);
            txt_brand_name = (TextView) itemView.findViewById(R.id.txt_brand_name);
            tv_license_num = (TextView) itemView.findViewById(R.id.tv_license_num);
            tv_default_car_plate_tag = (TextView) itemView.findViewById(R.id.tv_default_car_plate_tag);
            switch_is_auto_pay = (Switch) itemView.findViewById(R.id.switch_is_auto_pay);
            switch_is_default = (Switch) itemView.findViewById(R.id.switch_is_default);
            tv_unbind = (TextView) itemView.findViewById(R.id.tv_unbind);
            iv_icon_car = (ImageView) itemView.findViewById(R.id.iv_icon_car);
        }
    }

    /**
     * Each method receives the adapter position at bind time; the implementer looks the plate up
     * in its own copy of the list.
     */
    public interface OnCarInfoClickListen {
        void clickItem(int position);

        void clickAutoPay(int position);

        void clickSetDefault(int position);

        void clickUnbind(int position);
    }
}
