/*
 * Binds a list of GetOrderBean records to timeline-style order cards. Each card shows the product,
 * planned length, date span, creation time, amount and gap days. A status icon is chosen from the
 * payment, order and refund codes, and a type icon from the order type. Connector lines and the
 * gap marker are hidden at the ends of the list, for short gaps, or entirely when there is only
 * one order. Taps on the pay button and on the card body are forwarded by position to the listener
 * set through setItemClickListener.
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
import com.norvador.parking.dataModel.GetOrderBean;

import java.util.ArrayList;

public class BanLiJiLuListRVadapter extends RecyclerView.Adapter<BanLiJiLuListRVadapter.MyKaPianRVViewHolder> {
private Context mContext;
    private OnMyKaPianClickListen onCarInfoClickListen;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private ArrayList<GetOrderBean> getOrderBeans;

    public BanLiJiLuListRVadapter(Context context, ArrayList<GetOrderBean> getOrderBeans) {
        this.getOrderBeans = getOrderBeans;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if (getOrderBeans == null) {
            return 0;
        }
        return getOrderBeans.size();
    }

    @Override
    public void onBindViewHolder(final MyKaPianRVViewHolder holder, final  int positionS) {
        holder.tv_chewein.setText(getOrderBeans.get(positionS).getProductName());
        holder.tv_yue.setText(getOrderBeans.get(positionS).getPlanTimeLength());
        // Keeps the first 10 characters of each time string. A string shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        holder.tv_shijianduan.setText("时间段："+getOrderBeans.get(positionS).getPlanEnterTime().substring(0,10)+"至"+getOrderBeans.get(positionS).getPlanOutTime().substring(0,10));
        holder.tv_xiadanshijian.setText("下单时间："+getOrderBeans.get(positionS).getCreateTime());
        holder.tv_qian.setText("¥"+getOrderBeans.get(positionS).getReceivableAmount());
        holder.tv_jianduan.setText("间断"+getOrderBeans.get(positionS).getDayNum()+"天");
        // The pay button and amount are hidden first because holders are reused. The check further
        // down shows them again only for unpaid statuses.
        holder.tv_quzhifu.setVisibility(View.GONE);
        holder.tv_qian.setVisibility(View.GONE);
        // Payment status 1 or 4 gets the pay icon and the pay button.
        if(getOrderBeans.get(positionS).getPaymentStatus()==1||getOrderBeans.get(positionS).getPaymentStatus()==4){
            holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_payss);
            holder.tv_quzhifu.setVisibility(View.VISIBLE);
        }
        else if (getOrderBeans.get(positionS).getPaymentStatus()==2){
            if(getOrderBeans.get(positionS).getOrderStatus()==1){
                holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_confirm);//已确定
            }
            else if(getOrderBeans.get(positionS).getOrderStatus()==4){
                holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_finished);//已完成
            }
            else if(getOrderBeans.get(positionS).getOrderStatus()==5){
                if(getOrderBeans.get(positionS).getRefundStatus()==1){
                    holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_finished);//已完成
                }
                else  if(getOrderBeans.get(positionS).getRefundStatus()==2){
                    holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_drawbacking);//退款中
                }
                else  if(getOrderBeans.get(positionS).getRefundStatus()==3){
                    holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_bfdrawback);//部分退款
                }
                else  if(getOrderBeans.get(positionS).getRefundStatus()==4){
                    holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_drawback);//完成退款
                }
            }
        }
        else {
            // Any payment status other than 1, 2 or 4 shows the cancelled icon.
            holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_cancles);//已取消
        }
        // Order type 1 shows the booking icon; any other type shows the receipt icon.
        if(getOrderBeans.get(positionS).getOrderType()==1){
            holder.iv_bcyy.setBackgroundResource(R.drawable.icon_book);
        }
        else {
            holder.iv_bcyy.setBackgroundResource(R.drawable.icon_receipt);
        }
        // With a single order, the whole left timeline column is hidden.
        if(getOrderBeans.size()==1){
            holder.rl_zuobian.setVisibility(View.GONE);
        }
        else {
            // A gap of fewer than 2 days hides the gap marker, its text and its two connector
            // lines.
            if(getOrderBeans.get(positionS).getDayNum()<2){
                holder.iv_hongquan.setVisibility(View.GONE);
                holder.tv_jianduan.setVisibility(View.GONE);
                holder.v_lin2d.setVisibility(View.GONE);
                holder.v_lin3.setVisibility(View.GONE);
            }
            // The first row has nothing above it, so its upper connector is hidden.
            if(positionS==0){
                holder.v_lin1.setVisibility(View.GONE);
            }
            // The last row has nothing below it, so its lower connector and gap marker are hidden,
            // whatever the day count.
            if(positionS==getOrderBeans.size()-1){
                holder.v_lin2.setVisibility(View.GONE);
                holder.v_lin2d.setVisibility(View.GONE);
                holder.iv_hongquan.setVisibility(View.GONE);
                holder.tv_jianduan.setVisibility(View.GONE);
                holder.v_lin3.setVisibility(View.GONE);
            }
        }
        // Repeats the unpaid check, this time also showing the amount. Because the amount was
        // hidden above, it appears only on unpaid cards.
        if(getOrderBeans.get(positionS).getPaymentStatus()==1||getOrderBeans.get(positionS).getPaymentStatus()==4){
            holder.iv_zhuangtai.setBackgroundResource(R.drawable.icon_payss);
            holder.tv_quzhifu.setVisibility(View.VISIBLE);
            holder.tv_qian.setVisibility(View.VISIBLE);
        }
        holder.tv_quzhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCarInfoClickListen != null) {
                    // Reports the position captured at bind time, not one looked up at click time.
                    onCarInfoClickListen.goZhiFu(positionS);
                }
            }
        });
        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCarInfoClickListen != null) {
                    onCarInfoClickListen.goDingDan(positionS);
                }
            }
        });
    }

    @Override
    public MyKaPianRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_bljl, parent, false);
        MyKaPianRVViewHolder myKaPianRVViewHolder = new MyKaPianRVViewHolder(v);
        return myKaPianRVViewHolder;
    }

    public void setItemClickListener(OnMyKaPianClickListen itemClickListener) {
        this.onCarInfoClickListen = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    public class MyKaPianRVViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_chewein;
        private TextView tv_yue;
        private TextView tv_shijianduan;
        private TextView tv_xiadanshijian;
        private TextView tv_qian;
        private TextView tv_quzhifu;
        private TextView tv_jianduan;
        private ImageView iv_bcyy;
        private ImageView iv_zhuangtai;
        private ImageView iv_hongquan;
        private ImageView iv_dian;
        private View v_lin1;
        private View v_lin2;
        private View v_lin2d;
        private View v_lin3;
        private RelativeLayout rl_zuobian;
        private RelativeLayout rl_main;

        public MyKaPianRVViewHolder(View view) {
            super(view);
            tv_chewein= (TextView) view.findViewById(R.id.tv_chewein);
            tv_yue = (TextView) view.findViewById(R.id.tv_yue);
            tv_shijianduan = (TextView) view.findViewById(R.id.tv_shijianduan);
            tv_xiadanshijian = (TextView) view.findViewById(R.id.tv_xiadanshijian);
            tv_qian = (TextView) view.findViewById(R.id.tv_qian);
            tv_quzhifu = (TextView) view.findViewById(R.id.tv_quzhifu);
            tv_jianduan = (TextView) view.findViewById(R.id.tv_jianduan);
            iv_bcyy = (ImageView) view.findViewById(R.id.iv_bcyy);
            iv_zhuangtai = (ImageView) view.findViewById(R.id.iv_zhuangtai);
            iv_hongquan = (ImageView) view.findViewById(R.id.iv_hongquan);
            iv_dian = (ImageView) view.findViewById(R.id.iv_dian);
            v_lin1  =  view.findViewById(R.id.v_lin1);
            v_lin2  =  view.findViewById(R.id.v_lin2);
            v_lin2d  =  view.findViewById(R.id.v_lin2d);
            v_lin3  =  view.findViewById(R.id.v_lin3);
            rl_zuobian  =  (RelativeLayout) view.findViewById(R.id.rl_zuobian);
            rl_main  =  (RelativeLayout) view.findViewById(R.id.rl_main);
        }
    }

    /**
     * goZhiFu fires from the pay button and goDingDan from the card body; both receive the row
     * position.
     */
    public interface OnMyKaPianClickListen {
        void goZhiFu(int position);
        void goDingDan(int position);
    }

}
