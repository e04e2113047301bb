/*
 * Shows the app version and an about section fetched from the server. onCreate sets up the title
 * bar and the version line and finds the image and text views. loadAbout then requests the content
 * on an IO thread and fills those views on the main thread. The response decides whether an image,
 * text, or both appear.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.GetBannerImgResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.ApkVersionTools;
import com.norvador.parking.util.TitleBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于我们：应用版本号，以及后台配置的介绍（MY_ABOUT：enum_value 为图片地址或文字，describe 为文字）。
 */
public class AboutActivity extends BaseActivity {

    private Context mContext;
    private ImageView ivAbout;
    private TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.view_activity_about);
        new TitleBuilder(this).setTitleText("关于我们").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) findViewById(R.id.view_tv_about_version)).setText("版本 " + ApkVersionTools.getVersionName(mContext));
        ivAbout = findViewById(R.id.view_iv_about);
        tvDesc = findViewById(R.id.view_tv_about_desc);
        // Must run after the two findViewById calls, because the callback writes to ivAbout and
        // tvDesc.
        loadAbout();
    }

    private void loadAbout() {
        RetrofitClient.getInstance().mBaseApiService.getMyAbout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetBannerImgResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetBannerImgResponse> bean) {
                        // Calling super first keeps DialogObserver's own onNext handling. A null
                        // bean or null body then leaves both views as the layout set them.
                        super.onNext(bean);
                        if (bean == null || bean.getResponsebody() == null) {
                            return;
                        }
                        String value = bean.getResponsebody().getEnum_value();
                        String describe = bean.getResponsebody().getDescribe();
                        StringBuilder text = new StringBuilder();
                        // A value starting with "http" is treated as an image URL and loaded with
                        // Glide, and only this branch makes the image view visible. Any other
                        // non-empty value becomes the first part of the text.
                        if (!TextUtils.isEmpty(value) && value.startsWith("http")) {
                            ivAbout.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(value).into(ivAbout);
                        } else if (!TextUtils.isEmpty(value)) {
                            text.append(value);
                        }
                        if (!TextUtils.isEmpty(describe)) {
                            // The blank-line separator is added only when value text comes before
                            // it. Value "A" with describe "B" gives "A\n\nB", while an image URL
                            // with describe "B" gives just "B".
                            text.append(text.length() > 0 ? "\n\n" : "").append(describe);
                        }
                        tvDesc.setText(text);
                    }
                });
    }
}
