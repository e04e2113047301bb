/*
 * Shows a result dialog that cannot be cancelled, with a title and two text lines from the caller
 * and an optional finish button. The constructor stores the strings and flag, and onCreate binds
 * them to the views. onClick treats the close icon and the finish button the same way: it
 * dismisses first, then notifies the listener if one was given.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;

public class UgcGiftSuccessDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView txt_finished;
    private TextView txt_title;
    private TextView txt_t1;
    private TextView txt_t2;
    private String title;
    private String t1;
    private String t2;
    /**
     * When false, onCreate hides the finish button, leaving the close icon as the only way to
     * leave the dialog.
     */
    private boolean showButton;
    private Context mContext;

    /**
     * May be null; when present it is called with a null view, so it must not rely on its
     * argument.
     */
    private View.OnClickListener listener;

    public UgcGiftSuccessDialog(@NonNull Context context, String title, String t1, String t2,
                                boolean showButton, View.OnClickListener listener) {
        super(context, R.style.Dialog);
        this.title = title;
        this.t1 = t1;
        this.t2 = t2;
        this.showButton = showButton;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ugc_gift_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        iv_close = findViewById(R.id.iv_close);
        txt_finished = findViewById(R.id.txt_finished);
        txt_title = findViewById(R.id.txt_title);
        txt_t1 = findViewById(R.id.txt_t1);
        txt_t2 = findViewById(R.id.txt_t2);

        // The button still gets a click listener below, but a hidden view cannot be tapped.
        if (!showButton) {
            txt_finished.setVisibility(View.GONE);
        }
        iv_close.setOnClickListener(this);
        txt_finished.setOnClickListener(this);

        txt_title.setText(title);
        txt_t1.setText(t1);
        txt_t2.setText(t2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
            if (listener != null) {
                listener.onClick(null);
            }
        } else if (id == R.id.txt_finished) {
            dismiss();
            if (listener != null) {
                listener.onClick(null);
            }
        }
    }
}
