/*
 * Shows a full-screen error page whose only action is closing itself when tapped, which returns to
 * the previous screen.
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.databinding.ActivityErrorPageBinding;

/**
 * 网络出错页（请求超时、HTTP 错误、SSL 握手失败时由 DialogObserver 打开）；点击页面或返回键回到上一页重试。
 */
public class ErrorPageActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ErrorPageActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityErrorPageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_error_page);
        // The whole root view is the click target, so a tap anywhere closes the page.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
