/*
 * Shows a brand list in which entries flagged as headers appear only as an index title, and the
 * others as a row with a Glide-loaded logo and a name. Tapping a brand row builds an array of that
 * brand's model names, with an opt-out label first. It then starts CartBrandModelListActivity for
 * a result with request code 1, so the hosting Activity receives the choice in onActivityResult.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.activity.CartBrandModelListActivity;
import com.norvador.parking.dataModel.BrandAdapterListResponse;
import com.norvador.parking.util.BrandSelectCallback;

import java.util.List;
import java.util.Map;

public class BrandMngAdapter extends RecyclerView.Adapter<BrandMngAdapter.ContactsViewHolder> {

    /**
     * Must be non-null; getItemCount calls size on it directly.
     */
    private List<BrandAdapterListResponse> contacts;
    private BrandSelectCallback callback;
    private Context mContext;
    public BrandMngAdapter(Context mContext,List<BrandAdapterListResponse> contacts, BrandSelectCallback callback) {
        this.contacts = contacts;
        this.callback = callback;
        this.mContext = mContext;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, final int position) {
        final BrandAdapterListResponse contact = contacts.get(position);
        // Header entries hide the brand row, so the click listener set below cannot be reached on
        // them.
        if (contact.isHeader()) {
            holder.rlLine.setVisibility(View.GONE);
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getTitle());
        } else {
            holder.rlLine.setVisibility(View.VISIBLE);
            holder.tvIndex.setVisibility(View.GONE);
            Glide.with(mContext).load(contact.getImage()).into(holder.tvImg);

            holder.tvName.setText(contact.getTitle());
        }
        holder.rlLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array has one more slot than there are models. With 3 models it has 4
                // entries: index 0 is the opt-out label and the models fill indexes 1 to 3.
                String[] modelList = new String[contact.getModelPoList().size()+1];
                modelList[0] = "没有我的车型或不想选";
                for (int i = 0; i < contact.getModelPoList().size(); i++) {
                    // Each model entry is read as a Map and its "modelName" value is cast to
                    // String; an entry of another type throws ClassCastException.
                    modelList[i+1] = (String) ((Map) contact.getModelPoList().get(i)).get("modelName");
                }

                Intent intent2 = new Intent(mContext,CartBrandModelListActivity.class);
                intent2.putExtra("modelList",modelList);
                intent2.putExtra("brandName",contact.getTitle());
                ((Activity) mContext).startActivityForResult(intent2,1);

            }
        });
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvIndex;
        public TextView tvName;
        public ImageView tvImg;
        public RelativeLayout rlLine;
        public ContactsViewHolder(View view) {
            super(view);
            tvIndex = (TextView) view.findViewById(R.id.tv_index);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvImg = (ImageView) view.findViewById(R.id.img_icon);
            rlLine = (RelativeLayout) view.findViewById(R.id.rl_line);

        }
    }

}
