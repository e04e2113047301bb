/*
 * Shows the current user's submitted parking lot edits, one row per UgcParkDetailResponse. Each
 * row turns the entry key into a field label, shows the submitted content, turns the numeric
 * status into a status word, and turns qzStatus into a tag image. A rejection icon appears only
 * when a cause is present, and tapping it opens a dialog with that cause. The sort button opens
 * UgcTopActivity for a result with the row's park code, which needs mContext to be an Activity.
 */
package com.norvador.parking.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.activity.ugc.UgcTopActivity;
import com.norvador.parking.dataModel.UgcParkDetailResponse;
import com.norvador.parking.view.UgcGiftSuccessDialog;

import java.util.List;

public class UgcUserParkListAdapter extends BaseAdapter {

    private Context mContext;
    private List<UgcParkDetailResponse> list;

    public UgcUserParkListAdapter(Context context, List<UgcParkDetailResponse> dataList) {
        this.mContext = context;
        this.list = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list == null) return null;
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_park_list, parent, false);
            holder = new ViewHolder();
            holder.txt_address = (TextView) convertView.findViewById(R.id.txt_address);
            holder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);
            holder.txt_info = (TextView) convertView.findViewById(R.id.txt_info);
            holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
            holder.btn_sort = (Button) convertView.findViewById(R.id.btn_sort);
            holder.img_bh = (ImageView) convertView.findViewById(R.id.img_bh);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UgcParkDetailResponse data = list.get(position);
        // entry names the field the submission changes, and entryContext holds the submitted value
        // shown in the address text.
        String entry = data.getEntry();
        String entryContext = data.getEntryContext();
        // Each known entry key picks its label; for example, "price" shows "停车场价格".
        if ("title".equals(entry)) {
            holder.txt_info.setText("停车场名称");
        } else if ("address".equals(entry)) {
            holder.txt_info.setText("停车场地址");
        } else if ("price".equals(entry)) {
            holder.txt_info.setText("停车场价格");
        } else if ("context".equals(entry)) {
            holder.txt_info.setText("停车场优免信息");
        } else if ("gateway".equals(entry)) {
            holder.txt_info.setText("停车场出入口");
        } else if ("type".equals(entry)) {
            holder.txt_info.setText("停车场类型");
        } else if ("parkdesc".equals(entry)) {
            holder.txt_info.setText("停车场说明");
        } else if ("description".equals(entry)) {
            holder.txt_info.setText("停车场补充说明");
        }else if ("reason".equals(entry)) {
            holder.txt_info.setText("推荐理由");
        }
        holder.txt_address.setText(entryContext);
        holder.txt_address.setText(entryContext);
        // Status codes 1 to 5 map to submitting, on public display, adopted, rejected in review
        // and taken over.
        if (data.getStatus() == 1) {
            holder.txt_status.setText("提交中");
        } else if (data.getStatus() == 2) {
            holder.txt_status.setText("公示中");
        } else if (data.getStatus() == 3) {
            holder.txt_status.setText("采纳");
        } else if (data.getStatus() == 4) {
            holder.txt_status.setText("审核驳回");
        } else if (data.getStatus() == 5) {
            holder.txt_status.setText("被抢占");
        }

        // qzStatus values 1 to 3 each select one tag image; other values clear the image.
        if (data.getQzStatus() == 1) {
            holder.img_status.setImageResource(R.drawable.ugc_tag_qiang);
        }else if (data.getQzStatus() == 2) {
            holder.img_status.setImageResource(R.drawable.ugc_tag_zhan);

        }else if (data.getQzStatus() == 3) {
            holder.img_status.setImageResource(R.drawable.ugc_tag_jian);
        } else {
            // Clearing the drawable stops a recycled row from still showing an earlier row's tag.
            holder.img_status.setImageDrawable(null);
        }

        // An empty or null cause hides the rejection icon; any other text shows it and binds the
        // click that displays it.
        if ("".equals(data.getCause()) || data.getCause() == null) {
            holder.img_bh.setVisibility(View.GONE);
        } else {
            holder.img_bh.setVisibility(View.VISIBLE);
            holder.img_bh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通过模板显示驳回理由
                    new UgcGiftSuccessDialog(mContext, "", data.getCause(),"", false, null).show();
                }
            });
        }

        holder.btn_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be built with an Activity context; any other
                // Context type throws ClassCastException when the button is tapped.
                UgcTopActivity.actionStartForResult((Activity) mContext, data.getUgcParkcode());
            }
        });

        return convertView;
    }

    /**
     * Cached in the row's tag so getView runs findViewById only for newly inflated rows.
     */
    private class ViewHolder {
        TextView txt_address;//地址
        TextView txt_status;//状态（转换）
        ImageView img_status;//标签
        TextView txt_info;//类型
        Button btn_sort;//排序 -“去推广”
        ImageView img_bh;//查看驳回理由
    }
}
