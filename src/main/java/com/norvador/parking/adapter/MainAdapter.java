/*
 * Shows a list of user entries in a RecyclerView, each with a nickname, an avatar loaded by Glide
 * and a button whose visibility follows the entry's initiative flag. Tapping the button builds a
 * token from two stored preference values and sends an agree request with that entry's hid. When
 * the server answers with the success code, the button of the tapped row is hidden. The rau_but
 * field is shared state: each new holder writes its button into it, a tap points it at the tapped
 * row's button just before the request, and the request copies it into a local variable.
 */
package com.norvador.parking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;
import com.norvador.parking.activity.widget.RoundedImageView;
import com.norvador.parking.common.BaseAdapter;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.ReturnBean;
import com.norvador.parking.util.bean.rUser;
import com.norvador.parking.util.mapUtil.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainAdapter extends BaseAdapter<MainAdapter.ViewHolder>{
    private List<rUser> mDataList;
    /**
     * Written by every new holder and by every tap, and read only at the moment a request starts.
     */
    Button rau_but;
    private Context context;
    public MainAdapter(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    public void notifyDataSetChanged(List<rUser> datalist) {
        mDataList = datalist;
        super.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getInflater().inflate(R.layout.rs_ada_user, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setData(mDataList.get(i),context);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView rau_header;
        TextView rau_name;
        Button rau_but;
        public ViewHolder(View itemView) {
            super(itemView);
            rau_name=itemView.findViewById(R.id.rau_name);
            rau_header=itemView.findViewById(R.id.rau_header);
            rau_but=itemView.findViewById(R.id.rau_but);
            MainAdapter.this.rau_but=rau_but;
        }
        public void setData(final rUser title, final Context context){
            // A null nickname or image falls back to empty text or the placeholder, so a recycled
            // row does not keep showing the previous user's data.
            if (title.getUsernick()!=null){
                rau_name.setText(title.getUsernick());
            }else {
                rau_name.setText("");
            }
            if (title.getUimg()!=null){
                Glide.with(context).load(title.getUimg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(rau_header);
            }else {
                Glide.with(context).load((String) null).placeholder(R.drawable.img_unlog).into(rau_header);
            }
            // Only "0" shows the button and only "1" hides it. Null or any other value leaves the
            // visibility the recycled row already had.
            if(title.getInitiative()!=null&&title.getInitiative().equals("0")){
                rau_but.setVisibility(View.VISIBLE);
            }else if(title.getInitiative()!=null&&title.getInitiative().equals("1")){
                rau_but.setVisibility(View.GONE);
            }
            rau_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is the stored MID number and the TOKEN string joined by an
                    // underscore; for example, 12 and "abc" give "12_abc".
                    String tokenId = SharePreferenceUtil.readInt(context, "MID") + "_" +
                            SharePreferenceUtil.readString(context, "TOKEN");
                    // the request hides the button of the row that was clicked
                    MainAdapter.this.rau_but = ViewHolder.this.rau_but;
                    magreefriend(tokenId,title.getHid());
                }
            });
        }

    }
    public void magreefriend(String tokenID,String friendHid){
        // Captured into a final local when the request starts, so the response hides this row's
        // button even if another tap reassigns the field before it arrives.
        final Button target = rau_but;
        RetrofitClient.getInstance().mBaseApiService.magreefriend(tokenID,friendHid,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<ReturnBean>(context) {
                    @Override
                    public void onNext(ReturnBean returnBean) {

                        // Return code "0000" hides the button, "0050" is ignored silently, and any
                        // other code shows the server's message.
                        if (returnBean.getReturncode().equals("0000")) {
                            target.setVisibility(View.GONE);
                        } else if(!returnBean.getReturncode().equals("0050")){
                            ToastUtil.showToast(returnBean.getReturnmsg());
                        }
                    }

                    // Runs the base observer's error handling first, then shows the exception text
                    // in a toast.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.toString());
                    }
                });
    }
}
