/*
 * Shows a dialog that cannot be cancelled, with an app update's version number and description
 * taken from an AppVersionGetDetailResponse. The user can upgrade now or put it off. onCreate
 * binds the views, fills them from the response, and picks forced or optional mode. onClick then
 * either starts the download through CommonUtil.gotoDownloadApp or dismisses the dialog. In forced
 * mode the defer and close icons are hidden, so the upgrade icon is the only control left.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.AppVersionGetDetailResponse;
import com.norvador.parking.util.CommonUtil;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * May be null, in which case text and visibility stay as the layout defines them.
     */
    private AppVersionGetDetailResponse appVersionGetDetail;

    private TextView tv_version_code;
    private TextView tv_content;
    private RelativeLayout rl_force_alert;
    private ImageView iv_refreshrn;
    private ImageView iv_remaindmelater;
    private ImageView iv_close;


    public UpdateVersionDialog(@NonNull Context context, AppVersionGetDetailResponse appVersionGetDetail) {
        super(context, R.style.Dialog);

        this.appVersionGetDetail = appVersionGetDetail;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        setCanceledOnTouchOutside(false);
        // With back-key and outside-touch cancelling off, a forced update cannot be closed by
        // those means.
        setCancelable(false);

        tv_version_code = (TextView) findViewById(R.id.tv_version_code);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rl_force_alert = (RelativeLayout) findViewById(R.id.rl_force_alert);
        iv_refreshrn = (ImageView) findViewById(R.id.iv_refreshrn);
        iv_remaindmelater = (ImageView) findViewById(R.id.iv_remaindmelater);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        if (appVersionGetDetail != null) {

            tv_version_code.setText(appVersionGetDetail.getVersionNo());
            tv_content.setText(appVersionGetDetail.getDescribe());

            // Forced when the upgrade mode equals 1 or the force flag is set. For example, mode 2
            // with the flag true still counts as forced.
            if (appVersionGetDetail.getUpgradeMode() == 1 || appVersionGetDetail.isForceUpgrade()) {
                rl_force_alert.setVisibility(View.VISIBLE);
                iv_remaindmelater.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
            } else {
                rl_force_alert.setVisibility(View.GONE);
                iv_remaindmelater.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
            }
        }

        iv_close.setOnClickListener(this);
        iv_remaindmelater.setOnClickListener(this);
        iv_refreshrn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refreshrn: // 立即升级
                // This does not dismiss, so a forced-upgrade dialog stays on screen after the
                // download starts.
                CommonUtil.gotoDownloadApp(mContext);
                break;
            case R.id.iv_remaindmelater: // 稍后提醒
                this.dismiss();
                break;
            case R.id.iv_close: // 关闭
                this.dismiss();
                break;
        }
    }
}
