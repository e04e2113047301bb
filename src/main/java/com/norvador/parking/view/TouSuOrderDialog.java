/*
 * Collects free text from the user in a dialog that cannot be cancelled and hands it to a
 * cancel-order callback when confirm is tapped. onCreate routes the close icon, confirm text and
 * input field to onClick. onClick either just dismisses, or passes the entered text to
 * callback.cancel and then dismisses.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;

public class TouSuOrderDialog extends Dialog implements View.OnClickListener {

    private ImageView img_close;
    private TextView txt_confirm;
    private CancelOrderCallback callback;
    private EditText et_content;

    private Context mContext;

    public TouSuOrderDialog(@NonNull Context context, CancelOrderCallback callback) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_park_tousu);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(this);
        et_content = findViewById(R.id.et_content);
        // Clicks on the text field reach onClick but match neither branch, so they do nothing.
        et_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.txt_confirm) {
            // The text goes to the callback as typed, possibly empty, with no check first.
            callback.cancel(et_content.getText().toString());
            dismiss();
        }
    }
}
