/*
 * Settings screen that shows whether the app may draw a floating window and opens the place where
 * that is granted. onResume refreshes the status label whenever the screen comes back to the
 * front, so a change made in system settings is shown on return. A tap on the row opens the
 * platform overlay permission page on Android 6.0 and later. On older systems it picks a
 * vendor-specific permission helper by checking the ROM.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.zhichi.FloatWindowManager;
import com.norvador.parking.zhichi.HuaweiUtils;
import com.norvador.parking.zhichi.MeizuUtils;
import com.norvador.parking.zhichi.MiuiUtils;
import com.norvador.parking.zhichi.QikuUtils;
import com.norvador.parking.zhichi.RomUtils;

public class XiaoXiTCszActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_kaiqi;
    private RelativeLayout rl_shezhi;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_t_csz);
        mContext = this;
        initView();

    }

    /**
     * Relies on initView having found tv_kaiqi in onCreate, which always runs before onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!FloatWindowManager.getInstance().checkPermission(mContext)) {//判断是否开启权限
            tv_kaiqi.setText("未开启");
        } else {
            tv_kaiqi.setText("已开启");
        }
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("设置").setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XiaoXiTCszActivity.this.finish();
            }
        });

        rl_shezhi = (RelativeLayout) findViewById(R.id.rl_shezhi);
        rl_shezhi.setOnClickListener(this);
        tv_kaiqi = (TextView) findViewById(R.id.tv_kaiqi);//悬浮窗权限开启状态
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shezhi:
                // The first matching ROM check wins. On an older system that matches none of the
                // listed ROMs, the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /*android 6.0 及以上跳转系统悬浮窗权限设置页*/
                    Intent localIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mContext.getPackageName()));
                    // The package: URI opens the settings page for this app alone.
                    mContext.startActivity(localIntent);
                } else if (RomUtils.checkIsMiuiRom()) {
                    MiuiUtils.applyMiuiPermission(mContext);
                } else if (RomUtils.checkIsMeizuRom()) {
                    MeizuUtils.applyPermission(mContext);
                } else if (RomUtils.checkIsHuaweiRom()) {
                    HuaweiUtils.applyPermission(mContext);
                } else if (RomUtils.checkIs360Rom()) {
                    QikuUtils.applyPermission(mContext);
                }
                break;
            default:
                break;
        }
    }
}
