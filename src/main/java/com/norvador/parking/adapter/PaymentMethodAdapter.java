/*
 * Shows payment method names in a RecyclerView, one row per PaymentMethodBean. onCreateViewHolder
 * inflates the row layout, and the holder looks up its views once. onBindViewHolder only sets the
 * name text for the bean at the given position.
 */
package com.norvador.parking.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.PaymentMethodBean;

import java.util.ArrayList;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private ArrayList<PaymentMethodBean> list;

    public PaymentMethodAdapter(ArrayList<PaymentMethodBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params be built for the
        // RecyclerView while leaving attaching the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_adapter_payment_method, parent, false);
        PaymentMethodViewHolder holder = new PaymentMethodViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {
        PaymentMethodBean bean = list.get(position);
        if (bean != null) {
            holder.tv_payment_method_name.setText(bean.getPaymentMethod());
        }
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_payment_method_name;
        private ImageView iv_move;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            tv_payment_method_name = (TextView) itemView.findViewById(R.id.tv_payment_method_name);
            iv_move = (ImageView) itemView.findViewById(R.id.iv_move);
        }
    }
}
