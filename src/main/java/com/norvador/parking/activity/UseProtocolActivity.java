/*
 * Shows the user agreement page from its layout, under a title bar built by TitleBuilder.
 */
package com.norvador.parking.activity;

import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.TitleBuilder;

/**
 * 用户协议页面
 */

public class UseProtocolActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_protocol);
        // The left back image finishes the activity, returning to the previous screen.
        new TitleBuilder(this).setTitleText("示例应用用户协议").setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
