/*
 * Loads the car brand list from the server, flattens it into letter headers each followed by that
 * letter's brand rows, and shows it through BrandMngAdapter. The side letter bar scrolls the list
 * to the first row whose title matches the chosen letter. When an activity started for a result
 * from this screen finishes with result code 2, its result intent is passed back unchanged and
 * this screen closes, so the brand and model choice reaches whoever opened it.
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.adapter.BrandMngAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.BrandAdapterListResponse;
import com.norvador.parking.dataModel.BrandChildListResponse;
import com.norvador.parking.dataModel.BrandListResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityCartBrandListBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.BrandSelectCallback;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.gjiazhe.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartBrandListActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ActivityCartBrandListBinding binding;
    private WaveSideBar sideBar;
    private BrandMngAdapter adapter;
    /**
     * Flat list shared with the adapter; filled by initData and searched by the side bar.
     */
    private ArrayList<BrandAdapterListResponse> brands=new ArrayList<>();

    public static void actionStart(Context context){
        // The context is cast to Activity, so calling this with a non-Activity context throws
        // ClassCastException.
        Intent intent=new Intent(context,CartBrandListActivity.class);
        // Started for a result, as CartAddActivity does, so the picked brand and model come back.
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        binding= DataBindingUtil.setContentView(this,R.layout.activity_cart_brand_list);
        // initView must run first, because initData's onNext uses the adapter created there.
        initView();
        initData();
    }

    /**
     * 请求车辆品牌列表
     */
    private void initData() {
        // Runs on the IO scheduler with results handled on the main thread; no login parameters
        // are sent.
        RetrofitClient.getInstance().mBaseApiService.getBrandList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<List<BrandListResponse>>>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<BrandListResponse>> response) {
                        super.onNext(response);
                        // A null response leaves the list empty; the return code is not checked
                        // before the body is formatted.
                        if (response==null)return;
                        List<BrandAdapterListResponse> responseList = CartBrandListActivity.this.format(response.getResponsebody());
                        // Appends rather than replaces; this works because initData is called only
                        // once, from onCreate.
                        brands.addAll(responseList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 means a model was chosen; passing data on unchanged keeps the modelName
        // and brandName extras.
        if (resultCode == 2) {  // 选择完品牌后关闭
            setResult(2, data);
            finish();
        }
    }

    /**
     * 格式化数据结构
     * @param list
     * @return
     */
    private List<BrandAdapterListResponse> format(List<BrandListResponse> list){
        // Each letter group becomes a header row followed by one row per brand; for example,
        // letter "A" with two brands gives three rows: header "A", then the two brands.
        List<BrandAdapterListResponse> result = new ArrayList<>();
        for (BrandListResponse li : list) {
            BrandAdapterListResponse item = new BrandAdapterListResponse();
            item.setHeader(true);
            // The header's title is the letter itself, which is what the side bar compares
            // against.
            item.setTitle(li.getLetter());
            result.add(item);
            for (BrandChildListResponse l : li.getBrandPos()) {
                BrandAdapterListResponse item2 = new BrandAdapterListResponse();
                item2.setTitle(l.getBrandName());
                item2.setImage(l.getImg());
                // Each brand row keeps its model list, so the next screen can be filled without
                // another request.
                item2.setModelPoList(l.getModelPoList());
                item2.setHeader(false);
                result.add(item2);
            }
        }
        Logger.show("brand list",result.toString());
        return result;
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("选择品牌").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The selection callback is empty; the choice comes back through onActivityResult instead.
        adapter = new BrandMngAdapter(mContext,brands, new BrandSelectCallback() {
            @Override
            public void selectItem(String brandName, String modelName) {
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        // Index bar on the right edge; each letter tap triggers the search below.
        sideBar.setPosition(WaveSideBar.POSITION_RIGHT);
        //点击侧边栏字母时滚动到对应位置
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Linear search for the first row whose title equals the letter; headers come
                // before their brands, so the header is normally what matches, and if nothing
                // matches the list does not move.
                for (int i = 0; i < brands.size(); i++) {
                    if(brands.get(i).getTitle().equals(letter)){
                        ((LinearLayoutManager)binding.list.getLayoutManager()).scrollToPositionWithOffset(i,0);
                        return;
                    }
                }
            }
        });

    }

    /**
     * Interface method with no body.
     */
    @Override
    public void onClick(View v) {

    }
}
