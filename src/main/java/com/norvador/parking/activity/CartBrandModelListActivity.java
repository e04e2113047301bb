/*
 * Lists the model names passed in the "modelList" extra. On a tap it returns result code 2 with
 * the chosen "modelName" and the passed-through "brandName", then finishes. Code 2 is the result
 * CartBrandListActivity forwards to its own caller, so the pair reaches the screen that started
 * the brand picker.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norvador.parking.R;
import com.norvador.parking.adapter.BrandModelAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.BrandAdapterListResponse;
import com.norvador.parking.dataModel.BrandChildListResponse;
import com.norvador.parking.dataModel.BrandListResponse;
import com.norvador.parking.databinding.ActivityCartBrandModelListBinding;
import com.norvador.parking.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class CartBrandModelListActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ActivityCartBrandModelListBinding binding;
    private BrandModelAdapter adapter;
    private ArrayList<BrandAdapterListResponse> brands=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        binding= DataBindingUtil.setContentView(this,R.layout.activity_cart_brand_model_list);
        initView();
    }

    /**
     * 格式化数据结构
     * @param list
     * @return
     */
    private List<BrandAdapterListResponse> format(List<BrandListResponse> list){
        List<BrandAdapterListResponse> result = new ArrayList<>();
        for (BrandListResponse li : list) {
            BrandAdapterListResponse item = new BrandAdapterListResponse();
            item.setHeader(true);
            item.setTitle(li.getLetter());
            result.add(item);
            for (BrandChildListResponse l : li.getBrandPos()) {
                BrandAdapterListResponse item2 = new BrandAdapterListResponse();
                item2.setTitle(l.getBrandName());
                item2.setImage(l.getImg());
                item2.setModelPoList(l.getModelPoList());
                result.add(item2);
            }
        }
        return result;
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("选择型号").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The adapter and the click handler use the same array, so the clicked position indexes it
        // directly.
        final String[] modelList = getIntent().getStringArrayExtra("modelList");
        // The brand name is not shown here; it is only carried into the result so the caller
        // receives brand and model together.
        final String brandName = getIntent().getStringExtra("brandName");
        adapter = new BrandModelAdapter(mContext,modelList);
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // Example: with models ["X","Y"], tapping position 1 returns "Y" along with the
                // brand name this screen received.
                intent.putExtra("modelName",modelList[position]);
                intent.putExtra("brandName",brandName);
                // Result code 2 rather than RESULT_OK, because that is the code the brand list
                // checks before it forwards the result and closes.
                setResult(2,intent);
                finish();
            }
        });
        binding.list.setAdapter(adapter);
    }

    /**
     * Interface method with no body.
     */
    @Override
    public void onClick(View v) {

    }
}
