/*
 * Shows a success dialog that cannot be cancelled, with up to three value rows filled from a
 * string map under the keys xd, hy and ye. onCreate logs the map, binds the views and, for each
 * key, hides the whole row when the value is missing or empty, otherwise shows the value. Closing
 * through the icon or the finish button dismisses the dialog and then calls the listener.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.util.Logger;

import java.util.Map;

public class UgcSuccessDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView txt_finished;
    private LinearLayout ll_xd;
    private LinearLayout ll_hy;
    private LinearLayout ll_ye;
    private TextView txt_xd;
    private TextView txt_hy;
    private TextView txt_ye;
    /**
     * Must be non-null, because onCreate calls toString on it and reads from it without a check.
     */
    private Map<String, String> data;
    private Context mContext;

    /**
     * Called on both close paths without a null check, so it must be non-null; it always receives
     * a null view.
     */
    private View.OnClickListener listener;

    public UgcSuccessDialog(@NonNull Context context,
                            Map<String, String> data, View.OnClickListener listener) {
        super(context, R.style.Dialog);
        this.data = data;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ugc_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Logger.show("ugc", "data=" + data.toString());
        iv_close = findViewById(R.id.iv_close);
        txt_finished = findViewById(R.id.txt_finished);
        ll_xd = findViewById(R.id.ll_xd);
        ll_hy = findViewById(R.id.ll_hy);
        ll_ye = findViewById(R.id.ll_ye);
        txt_xd = findViewById(R.id.txt_xd);
        txt_hy = findViewById(R.id.txt_hy);
        txt_ye = findViewById(R.id.txt_ye);

        iv_close.setOnClickListener(this);
        txt_finished.setOnClickListener(this);

        String xd = data.get("xd");
        String hy = data.get("hy");
        String ye = data.get("ye");

        // Example: a map holding a value only under hy hides the xd and ye rows and shows just the
        // hy row.
        if ("".equals(xd) || xd == null) {
            ll_xd.setVisibility(View.GONE);
        } else {
            txt_xd.setText(xd);
        }

        if ("".equals(hy) || hy == null) {
            ll_hy.setVisibility(View.GONE);
        } else {
            txt_hy.setText(hy);
        }

        if ("".equals(ye) || ye == null) {
            ll_ye.setVisibility(View.GONE);
        } else {
            txt_ye.setText(ye);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Dismisses before notifying the listener, the same order used for the finish button.
            dismiss();
            listener.onClick(null);
        } else if (id == R.id.txt_finished) {
            dismiss();
            listener.onClick(null);
        }
    }
}
