/*
 * Binds a list of card beans to RecyclerView rows, filling in park, card and plate text and an
 * end-date line, then styling each row from the bean's status code. Taps on the whole row, and on
 * one image inside it, go to the nested listener interface with the position captured at bind
 * time. The listener can be passed to the constructor or replaced later through the setter. Each
 * click reads the current field, so with a null listener taps do nothing.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.bean.CZKlistBean;

import java.util.List;

public class ChangZuKaListRVadapter extends RecyclerView.Adapter<ChangZuKaListRVadapter.MyKaPianRVViewHolder> {
    private Context mContext;
    /**
     * Single callback for both row actions. It is read when a click happens, not when the row is
     * bound, so replacing it through the setter also affects rows already on screen.
     */
    private OnMyKaPianClickListen onCarInfoClickListen;
    /**
     * Held by reference. A null list shows as an empty list because the count falls back to 0, but
     * binding assumes every reported position exists in it.
     */
    private List<CZKlistBean> list;

    public ChangZuKaListRVadapter(Context mContext, List<CZKlistBean> list,OnMyKaPianClickListen onCarInfoClickListen){
        this.mContext=mContext;
        this.onCarInfoClickListen=onCarInfoClickListen;
        this.list=list;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Fills every view of a possibly recycled holder from the bean at this position. Each status
     * branch sets all of the styled views again, so a row reused from another status is fully
     * restyled.
     */
    @Override
    public void onBindViewHolder(MyKaPianRVViewHolder holder, final int positions) {
        holder.tv_name.setText(list.get(positions).getParkName());
        holder.tv_weizhi.setText(list.get(positions).getCardName());
        holder.tv_chepai.setText(list.get(positions).getPlateNumber());
        // The date text is always built, even when the end date is 0. The check right after hides
        // the line, so a 0 stamp never appears on screen.
        holder.tv_youxiaoqi.setText("有效期至"+DateTools.timeLong2Str(list.get(positions).getEndDate(),"yyyy-MM-dd"));
        if(list.get(positions).getEndDate()==0){
            holder.tv_youxiaoqi.setVisibility(View.GONE);
        }else {
            holder.tv_youxiaoqi.setVisibility(View.VISIBLE);
        }
        // Statuses 1 to 3 use the bj_bu background with white text, and 4 and 5 use bj_gy with
        // grey text; only status 1 shows tv_youjilu. Any value outside 1 to 5 matches no case and
        // leaves the holder's previous icons, colors and visibility in place.
        switch (list.get(positions).getStatus()){
            case 1:
                holder.iv_shengxiao.setBackgroundResource(R.drawable.icon_pays);
                holder.tv_youjilu.setVisibility(View.VISIBLE);
                holder.rl_czk_list.setBackgroundResource(R.drawable.bj_bu);
                holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_weizhi.setBackgroundResource(R.drawable.icon_parkingplace);
                holder.tv_weizhi.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_chepai.setBackgroundResource(R.drawable.icon_licenseplate);
                holder.tv_chepai.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_banlijilu.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_youxiaoqi.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                holder.iv_shengxiao.setBackgroundResource(R.drawable.icon_effect);
                holder.rl_czk_list.setBackgroundResource(R.drawable.bj_bu);
                holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_weizhi.setBackgroundResource(R.drawable.icon_parkingplace);
                holder.tv_weizhi.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_chepai.setBackgroundResource(R.drawable.icon_licenseplate);
                holder.tv_chepai.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_banlijilu.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_youxiaoqi.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_youjilu.setVisibility(View.GONE);
                break;
            case 3:
                holder.iv_shengxiao.setBackgroundResource(R.drawable.icon_ineffective);
                holder.rl_czk_list.setBackgroundResource(R.drawable.bj_bu);
                holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_weizhi.setBackgroundResource(R.drawable.icon_parkingplace);
                holder.tv_weizhi.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_chepai.setBackgroundResource(R.drawable.icon_licenseplate);
                holder.tv_chepai.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_banlijilu.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_youxiaoqi.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_youjilu.setVisibility(View.GONE);
                break;
            case 4:
                holder.iv_shengxiao.setBackgroundResource(R.drawable.ic0n_expire);
                holder.rl_czk_list.setBackgroundResource(R.drawable.bj_gy);
                holder.tv_name.setTextColor(Color.parseColor("#999999"));
                holder.iv_weizhi.setBackgroundResource(R.drawable.icon_parkingplaces);
                holder.tv_weizhi.setTextColor(Color.parseColor("#999999"));
                holder.iv_chepai.setBackgroundResource(R.drawable.icon_licenseplates);
                holder.tv_chepai.setTextColor(Color.parseColor("#999999"));
                holder.tv_banlijilu.setTextColor(Color.parseColor("#999999"));
                holder.tv_youxiaoqi.setTextColor(Color.parseColor("#999999"));
                holder.tv_youjilu.setVisibility(View.GONE);
                break;
            case 5:
                holder.iv_shengxiao.setBackgroundResource(R.drawable.icon_cancle);
                holder.rl_czk_list.setBackgroundResource(R.drawable.bj_gy);
                holder.tv_name.setTextColor(Color.parseColor("#999999"));
                holder.iv_weizhi.setBackgroundResource(R.drawable.icon_parkingplaces);
                holder.tv_weizhi.setTextColor(Color.parseColor("#999999"));
                holder.iv_chepai.setBackgroundResource(R.drawable.icon_licenseplates);
                holder.tv_chepai.setTextColor(Color.parseColor("#999999"));
                holder.tv_banlijilu.setTextColor(Color.parseColor("#999999"));
                holder.tv_youxiaoqi.setTextColor(Color.parseColor("#999999"));
                holder.tv_youjilu.setVisibility(View.GONE);
                break;
        }
        // The position is the final parameter captured here, so the callback receives the index
        // the row had at its last bind.
        holder.rl_czk_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCarInfoClickListen!=null){
                    onCarInfoClickListen.itmeClic(positions);
                }
            }
        });
        // A separate action for the iv_qubanli image. It is routed to the second listener method
        // with the same captured position.
        holder.iv_qubanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCarInfoClickListen!=null){
                    onCarInfoClickListen.goParkLibDetail(positions);
                }
            }
        });
    }

    @Override
    public MyKaPianRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the item gets the parent's
        // layout params while RecyclerView attaches it itself.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_czk_list,parent,false);
        return new MyKaPianRVViewHolder(view);
    }

    /**
     * Caches the item's child views once per inflation, so each bind can restyle them without
     * searching the view tree again.
     */
    public class MyKaPianRVViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_czk_list,rl_dibu;
        private TextView tv_name,tv_weizhi,tv_chepai,tv_youjilu,tv_banlijilu,tv_youxiaoqi;
        private ImageView iv_weizhi,iv_chepai,iv_shengxiao,iv_qubanli;
        public MyKaPianRVViewHolder(View view){
            super(view);
            rl_czk_list=view.findViewById(R.id.rl_czk_list);
            rl_dibu=view.findViewById(R.id.rl_dibu);

            tv_name=view.findViewById(R.id.tv_name);
            tv_weizhi=view.findViewById(R.id.tv_weizhi);
            tv_chepai=view.findViewById(R.id.tv_chepai);
            tv_youjilu=view.findViewById(R.id.tv_youjilu);
            tv_banlijilu=view.findViewById(R.id.tv_banlijilu);
            tv_youxiaoqi=view.findViewById(R.id.tv_youxiaoqi);

            iv_weizhi=view.findViewById(R.id.iv_weizhi);
            iv_chepai=view.findViewById(R.id.iv_chepai);
            iv_shengxiao=view.findViewById(R.id.iv_shengxiao);
            iv_qubanli=view.findViewById(R.id.iv_qubanli);
        }
    }
    /**
     * 设置监听
     *
     */
    public void setItemClickListener(OnMyKaPianClickListen onCarInfoClickListen){
        // Replaces the listener given to the constructor. Passing null disables both tap actions
        // without any rebinding.
        this.onCarInfoClickListen=onCarInfoClickListen;
    }

    /**
     * Implemented by the hosting screen. Both methods receive the adapter position of the tapped
     * row.
     */
    public interface OnMyKaPianClickListen{
        void itmeClic(int position);
        void goParkLibDetail(int position);
    }
    /**
     * Returns the position itself as the id, so an id follows the slot in the list rather than the
     * bean occupying it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
