/*
 * Shows the parking lot types fetched from the server as a row of tappable tags and records which
 * tag was tapped. The tag adapter is built over typeList, and the server response later refills
 * that list in place before the adapter is notified, so the tags appear once the request returns.
 * Tapping a tag stores its index in typeSelected and recolours every tag so only the tapped one is
 * highlighted.
 */
package com.norvador.parking.activity.ugc.frg;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UgcParkTypeResponse;
import com.norvador.parking.databinding.FragmentUgcAddParkSecondBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 停车场属性
 */
public class UgcAddParkSecondFragment extends Fragment implements View.OnClickListener {

    /**
     * Public so the host can reach the views; it is set in onCreateView.
     */
    public FragmentUgcAddParkSecondBinding binding;
    private TagAdapter<UgcParkTypeResponse> tagAdapter;
    /**
     * Handed to tagAdapter, which renders from it, so the response refills this same object rather
     * than assigning a new list.
     */
    public List<UgcParkTypeResponse> typeList = new ArrayList<>();
    /**
     * Index into typeList of the tapped tag, or -1 while none has been tapped. It is not reset
     * when the list is reloaded.
     */
    public int typeSelected = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ugc_add_park_second, container, false);
        initUI();

        return binding.getRoot();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        tagAdapter = new TagAdapter<UgcParkTypeResponse>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, UgcParkTypeResponse ugcParkTypeResponse) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.button_tag,parent,false);
                // Each tag shows the type's describe text.
                tv.setText(ugcParkTypeResponse.getDescribe().toString());
                return tv;
            }
        };
        binding.flowList.setAdapter(tagAdapter);
        binding.flowList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        binding.flowList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the same tag again keeps it selected rather than clearing the selection.
                typeSelected = position;

                Logger.show("ugc","typeSelected="+typeSelected+",child count="+parent.getChildCount());

                // Styling is applied by hand to every child, so the previously highlighted tag
                // returns to the default look. For example, with four tags and position 2, child 2
                // turns green and children 0, 1 and 3 go back to black text.
                for(int i = 0; i < parent.getChildCount(); i++){
                    TagView child = (TagView)parent.getChildAt(i);
                    TextView tagView = (TextView) child.getTagView();
                    if(position == i){
                        tagView.setBackgroundResource(R.drawable.ugc_edittext_green);
                        tagView.setTextColor(Color.parseColor("#2bb784"));
                    }else {
                        tagView.setBackgroundResource(R.drawable.ugc_edittext);
                        tagView.setTextColor(Color.parseColor("#000000"));
                    }
                }
                return false;
            }
        });


        //获取类型
        RetrofitClient.getInstance().mBaseApiService
                .queryType(null)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<RetrofitBaseBean<List<UgcParkTypeResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<UgcParkTypeResponse>> retrofitBaseBean) {
                        typeList.clear();
                        // The list is cleared first so a repeated response does not duplicate
                        // tags.
                        typeList.addAll(retrofitBaseBean.getResponsebody());
                        tagAdapter.notifyDataChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
