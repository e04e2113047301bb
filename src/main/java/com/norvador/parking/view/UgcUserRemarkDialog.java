/*
 * Shows a modal dialog with two help links and a close icon. onCreate inflates the layout, turns
 * off back-key and outside-touch cancelling, and sends all three clicks to onClick. Each link
 * opens its page through BaseWebViewActivity.startAction, using the stored context, and then
 * dismisses the dialog.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseWebViewActivity;

public class UgcUserRemarkDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept from the constructor so onClick can pass it to BaseWebViewActivity.startAction.
     */
    private Context mContext;
    private ImageView iv_close;
    private Button btn_1;
    private Button btn_2;

    public UgcUserRemarkDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ugc_user_remark);
        setCanceledOnTouchOutside(false);
        // With both flags off, only the two buttons or the close icon can end the dialog.
        setCancelable(false);

        iv_close = (ImageView) findViewById(R.id.iv_close);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate reach here, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_1:
                BaseWebViewActivity.startAction(mContext, "操作说明", "http://muat.carpark.example/ugc/operation/", 1);
                this.dismiss();
                break;
            case R.id.btn_2:
                BaseWebViewActivity.startAction(mContext, "规则说明", "http://muat.carpark.example/ugc/Explain/", 1);
                this.dismiss();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
