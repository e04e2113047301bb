/*
 * Shows either the user agreement or the privacy policy, taken from string resources, in a shared
 * text page layout. The int extra "wv" chooses which one.
 */
package com.norvador.parking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.TitleBuilder;

/**
 * 用户协议（wv=1）或隐私政策（wv=2）。
 */
public class YongHuXieYiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_activity_text_page);
        // A missing extra counts as 1, and any value other than 2 shows the user agreement.
        boolean privacy = getIntent().getIntExtra("wv", 1) == 2;
        new TitleBuilder(this).setTitleText(privacy ? "隐私政策" : "用户协议").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) findViewById(R.id.view_tv_page_text))
                .setText(privacy ? R.string.view_privacy_policy_text : R.string.view_user_agreement_text);
    }
}
