/*
 * Shows a modal yes/no dialog whose title text comes from the constructor, and runs the caller's
 * click listener only when confirm is tapped. onCreate binds the three buttons and the title, and
 * onClick dispatches by view id. Close and cancel both just dismiss.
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

public class ConfirmNorvaDorDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View.OnClickListener successClick;
    private String title;

    private ImageView img_close;
    private TextView txt_cancel;
    private TextView txt_confirm;
    private TextView txt_title;

    /**
     * Stores the title and listener only. The title reaches the screen in onCreate, which runs on
     * the first show().
     */
    public ConfirmNorvaDorDialog(@NonNull Context context, String title, View.OnClickListener successClick) {
        super(context, R.style.Dialog);
        this.title = title;
        this.successClick = successClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_flash_park);
        // Outside touches and the back key do nothing, so one of the three buttons must close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(this);
        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(this);

        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_cancel:
                dismiss();
                break;

            case R.id.txt_confirm:
                // The listener gets the confirm TextView as its argument and runs before dismiss.
                successClick.onClick(v);
                dismiss();
                break;
        }
    }
}
