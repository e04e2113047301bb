/*
 * Shows a non-cancelable dialog headed with a park name and, once created, searches parks by that
 * same text and lists the matching titles. onCreate binds the views and only then calls initData.
 * That method's Rx chain runs the request on the io scheduler and delivers results on the main
 * thread, where onNext rebuilds ll_parkname_list. Of the three buttons, only txt_close reports to
 * CheckParkNameDialogCallback through giveup; the close icon and confirm just dismiss. The last
 * non-null result body is kept in the list field.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SearchUgcParkResponse;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DensityUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckParkNameDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    private ImageView img_close;
    private TextView txt_title,txt_confirm,txt_close;
    private LinearLayout ll_parkname_list;
    private ArrayList<SearchUgcParkResponse> list;
    private CheckParkNameDialogCallback callback;
    /**
     * mtitle serves as both the displayed heading and the search query sent in initData.
     */
    public CheckParkNameDialog(@NonNull Context context,String mtitle,CheckParkNameDialogCallback mcallback) {
        super(context, R.style.Dialog);
        mContext = context;
        title = mtitle;
        callback = mcallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_park_name_check);
        // These two calls disable dismissal by back press and outside tap, leaving the three
        // buttons as the only exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(this);
        txt_close = findViewById(R.id.txt_close);
        txt_close.setOnClickListener(this);
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(title);
        ll_parkname_list = findViewById(R.id.ll_parkname_list);

        // This call must come after the findViewById calls above, because onNext writes to
        // ll_parkname_list.
        initData();
    }

    private void initData(){
        // The request is issued each time onCreate runs, with title as the query and the other two
        // arguments passed as given.
        RetrofitClient.getInstance().mBaseApiService.searchUgcPark(title,1,3)
                .subscribeOn(Schedulers.io())  //订阅事件，在分线程
                .observeOn(AndroidSchedulers.mainThread()) //监听到的事件，在主线程
                .subscribe(new Observer<RetrofitBaseBean<ArrayList<SearchUgcParkResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, so after a failure the list keeps whatever the layout
                    // defines.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<SearchUgcParkResponse>> responseBean) {
                        // A null response or null body leaves the list untouched; a non-null body,
                        // even an empty one, replaces it.
                        if (responseBean != null&&responseBean.getResponsebody()!=null) {
                            list = responseBean.getResponsebody();
                            // Earlier rows are cleared so that a repeated response does not append
                            // duplicate rows.
                            ll_parkname_list.removeAllViews();
                            for(SearchUgcParkResponse info:list){
                                TextView textView = new TextView(mContext);
                                // Each row fills the width and is 30 tall as converted by
                                // DensityUtils.dp2px; it is centered, colored #E16E46 and sized
                                // 16.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext,30));
                                textView.setLayoutParams(params);
                                textView.setGravity(Gravity.CENTER);
                                textView.setText(info.getTitle());
                                textView.setTextColor(Color.parseColor("#E16E46"));
                                textView.setTextSize(16);
                                ll_parkname_list.addView(textView);
                            }
                            // The loop adds nothing for an empty body, so a single placeholder row
                            // styled like a result row is shown instead; with three results this
                            // block is skipped.
                            if(list.size()==0){
                                TextView textView = new TextView(mContext);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext,30));
                                textView.setLayoutParams(params);
                                textView.setGravity(Gravity.CENTER);
                                textView.setText("暂无匹配停车场");
                                textView.setTextColor(Color.parseColor("#E16E46"));
                                textView.setTextSize(16);
                                ll_parkname_list.addView(textView);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_close:
                // giveup fires before dismiss and only from this button, so closing with the icon
                // or confirming produces no callback.
                callback.giveup();
                dismiss();
                break;
            // Confirm only dismisses; no name from the list is reported.
            case R.id.txt_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
