/*
 * Feeds a RecyclerView with up to three card entries from a list of OrderCardPosBean, plus one
 * trailing item that shows only a "see more" text. getItemCount records the item count in listSS,
 * and onBindViewHolder reads that field to tell the trailing item from a card. Binding therefore
 * depends on getItemCount having run after the list last changed. Card items show the plate
 * number, card name, a remaining-days badge and a status text. Every item, the trailing one
 * included, reports its bound position through OnMyKaPianClickListen.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.util.bean.OrderCardPosBean;

import java.util.List;

public class MyKaPianRVadapter extends RecyclerView.Adapter<MyKaPianRVadapter.MyKaPianRVViewHolder> {
    private Context mContext;
    private List<OrderCardPosBean> list;
    private OnMyKaPianClickListen onCarInfoClickListen;
    /**
     * Item count cached by getItemCount; position listSS - 1 is the trailing item.
     */
    private int listSS=0;
    public MyKaPianRVadapter(Context mContext, List<OrderCardPosBean> mdatas,OnMyKaPianClickListen onCarInfoClickListen) {
        this.list = mdatas;
        this.onCarInfoClickListen=onCarInfoClickListen;
        this.mContext=mContext;
    }
    /**
     * For example, 2 cards give 3 items with the trailing item at position 2. Five cards give 4
     * items, with cards at positions 0 to 2 and the trailing item at 3. An empty list gives 1
     * item, which is just the trailing one.
     */
    @Override
    public int getItemCount() {
        // at most three cards plus a trailing "more" item
        if(list==null){
            listSS=0;
            return 0;
        } else if (list.size()>=3) {
            listSS=4;
            return 4;
        }else {
            listSS=list.size()+1;
            return list.size()+1;
        }
    }

    @Override
    public long getItemId(int i) {
        // Delegates to the RecyclerView default, so items carry no stable ids.
        return super.getItemId(i);
    }

    @Override
    public void onBindViewHolder(final MyKaPianRVViewHolder holder, final int position) {
        // The trailing item hides the card layout and shows the more text, and its click reports
        // position listSS - 1. Any position below that is bound as a card.
        if(listSS>3&&position==listSS-1){
            holder.rl_kapian.setVisibility(View.GONE);
            holder.tv_chakangengduo.setVisibility(View.VISIBLE);
            holder.rl_mykapian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCarInfoClickListen!=null) {
                        onCarInfoClickListen.itmeClic(position);
                    }
                }
            });
        }else if(position==listSS-1){
            holder.rl_kapian.setVisibility(View.GONE);
            holder.tv_chakangengduo.setVisibility(View.VISIBLE);
            holder.rl_mykapian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCarInfoClickListen!=null) {
                        onCarInfoClickListen.itmeClic(position);
                    }
                }
            });
        }else {
            // Card rows set both layouts explicitly because the same holder may last have shown
            // the trailing item.
            holder.rl_kapian.setVisibility(View.VISIBLE);
            holder.tv_chakangengduo.setVisibility(View.GONE);
            holder.tv_chepai.setText(list.get(position).getPlateNumber());
            holder.tv_dizhi.setText(list.get(position).getCardName());
            // The badge is chosen in order. A card with delStatus 1 shows the expired text on the
            // grey background. Otherwise, fewer than 2 days hides the badge. Otherwise the
            // remaining days are shown: dayNum 5 gives the bj_date background and dayNum 10 the
            // blue one.
            if (list.get(position).getDelStatus() == 1) {
                holder.tv_biaoqian.setVisibility(View.VISIBLE);
                holder.iv_biaoqian.setVisibility(View.VISIBLE);
                holder.tv_biaoqian.setText("已过期");
                holder.iv_biaoqian.setBackgroundResource(R.drawable.bg_gr);
            } else if (list.get(position).getDayNum() < 2) {
                holder.tv_biaoqian.setVisibility(View.GONE);
                holder.iv_biaoqian.setVisibility(View.GONE);
            } else {
                holder.tv_biaoqian.setVisibility(View.VISIBLE);
                holder.iv_biaoqian.setVisibility(View.VISIBLE);
                holder.tv_biaoqian.setText("距结束" + list.get(position).getDayNum() + "天");
                if (list.get(position).getDayNum() < 7) {
                    holder.iv_biaoqian.setBackgroundResource(R.drawable.bj_date);
                } else {
                    holder.iv_biaoqian.setBackgroundResource(R.drawable.bg_blue);
                }
            }
            // The badge container is shown first, then hidden when dayNum is 0 or, below, when
            // status is 4, so either condition overrides the badge rules above.
            holder.rl_biaoqian.setVisibility(View.VISIBLE);
            if (list.get(position).getDayNum() == 0) {
                holder.rl_biaoqian.setVisibility(View.GONE);
            }
            holder.tv_zhuangtai.setVisibility(View.VISIBLE);
            // Status 2 hides the status text. For a value outside 1 to 5, the text keeps whatever
            // a previous binding left in it while being made visible above.
            if (list.get(position).getStatus() == 1) {
                holder.tv_zhuangtai.setText("有待付款记录");
            } else if (list.get(position).getStatus() == 2) {
                holder.tv_zhuangtai.setText("进行中");
                holder.tv_zhuangtai.setVisibility(View.GONE);
            } else if (list.get(position).getStatus() == 3) {
                holder.tv_zhuangtai.setText("待生效");
            } else if (list.get(position).getStatus() == 4) {
                holder.tv_zhuangtai.setText("已过期");
                holder.rl_biaoqian.setVisibility(View.GONE);
            } else if (list.get(position).getStatus() == 5) {
                holder.tv_zhuangtai.setText("已取消");
            }

            // position is captured at bind time, so the listener reports the index this holder was
            // bound for.
            holder.rl_mykapian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCarInfoClickListen!=null) {
                        onCarInfoClickListen.itmeClic(position);
                    }
                }
            });
        }

    }

    @Override
    public MyKaPianRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cards and the trailing item share the item_my_kard layout; onBindViewHolder decides
        // which part of it is visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_kard, parent, false);
        return new MyKaPianRVViewHolder(view);
    }

    public class MyKaPianRVViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_chakangengduo;
        private RelativeLayout rl_mykapian,rl_kapian;
        private RelativeLayout rl_biaoqian;
        private ImageView iv_biaoqian;
        private TextView tv_chepai;
        private TextView tv_biaoqian;
        private TextView tv_dizhi;
        private TextView tv_zhuangtai;
        public MyKaPianRVViewHolder(View itemView) {
            super(itemView);
            rl_kapian=((RelativeLayout) itemView.findViewById(R.id.rl_kapian));
            tv_chakangengduo=((TextView) itemView.findViewById(R.id.tv_chakangengduo));
            rl_mykapian=((RelativeLayout) itemView.findViewById(R.id.rl_mykapian));
            rl_biaoqian=((RelativeLayout) itemView.findViewById(R.id.rl_biaoqian));
            iv_biaoqian=((ImageView) itemView.findViewById(R.id.iv_biaoqian));
            tv_chepai=((TextView) itemView.findViewById(R.id.tv_chepai));
            tv_biaoqian=((TextView) itemView.findViewById(R.id.tv_biaoqian));
            tv_dizhi=((TextView) itemView.findViewById(R.id.tv_dizhi));
            tv_zhuangtai=((TextView) itemView.findViewById(R.id.tv_zhuangtai));
        }
    }

    /**
     * Callback for item taps; itmeClic receives the bound position, which equals listSS - 1 for
     * the trailing item.
     */
    public interface OnMyKaPianClickListen{
        public abstract void itmeClic(int position);
    }
}
