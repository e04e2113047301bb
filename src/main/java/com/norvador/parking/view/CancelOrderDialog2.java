/*
 * Shows a non-cancelable dialog with four fixed preset reasons plus a free-text fifth option, and
 * passes the selected or typed reason to CancelOrderCallback on confirm. Each option click calls
 * choseReason, which resets every icon and updates the reason field; the click branch then marks
 * its own icon and shows or hides the text area. On confirm, non-empty typed text overrides the
 * field, while the close icon dismisses without calling back. It takes no type parameter, and its
 * preset list is not reassigned here.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class CancelOrderDialog2 extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView img_close,img_res1,img_res2,img_res3,img_res4,img_res5;
    private TextView txt_confirm;
    private EditText et_content;
    private LinearLayout ll_content;

    /**
     * The array is static and not reassigned in this class, so every instance offers the same four
     * presets, which choseReason indexes 0 to 3.
     */
    private static String[] REASON = {"保安评价低", "服务时间太短了", "价格太高","保安信用低"};
    /**
     * This is the default choice: confirming without any clicks sends the first preset.
     */
    private String reason = REASON[0];

    private CancelOrderCallback callback;
    /**
     * The callback is stored without a check and invoked on confirm, so a non-null one must be
     * passed.
     */
    public CancelOrderDialog2(@NonNull Context context, CancelOrderCallback mcallback) {
        super(context, R.style.Dialog);
        mContext = context;
        callback = mcallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_park_jujue2);
        setCanceledOnTouchOutside(false);
        // With back presses and outside taps disabled here and on the previous line, the close
        // icon and confirm are the only ways out.
        setCancelable(false);

        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(this);
        img_res1 = findViewById(R.id.img_res1);
        img_res1.setOnClickListener(this);
        img_res2 = findViewById(R.id.img_res2);
        img_res2.setOnClickListener(this);
        img_res3 = findViewById(R.id.img_res3);
        img_res3.setOnClickListener(this);
        img_res4 = findViewById(R.id.img_res4);
        img_res4.setOnClickListener(this);
        img_res5 = findViewById(R.id.img_res5);
        img_res5.setOnClickListener(this);
        et_content = findViewById(R.id.et_content);
        et_content.setOnClickListener(this);
        ll_content = findViewById(R.id.ll_content);
        // The text area stays hidden until option five is chosen.
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_confirm:
                // The typed text is read at confirm time. For example, option five with "late"
                // typed sends "late", and with nothing typed it sends an empty string.
                if(!"".equals(et_content.getText().toString())){
                    reason = et_content.getText().toString();
                }
                // The callback runs before dismiss, while the dialog is still showing.
                callback.cancel(reason);
                dismiss();
                break;
            case R.id.img_res1:
                choseReason(0);
                // Picking a preset hides the text area, which choseReason has already emptied.
                ll_content.setVisibility(View.GONE);
                img_res1.setImageResource(R.drawable.icon_choosn);
                break;
            case R.id.img_res2:
                choseReason(1);
                ll_content.setVisibility(View.GONE);
                img_res2.setImageResource(R.drawable.icon_choosn);
                break;
            case R.id.img_res3:
                choseReason(2);
                ll_content.setVisibility(View.GONE);
                img_res3.setImageResource(R.drawable.icon_choosn);
                break;
            case R.id.img_res4:
                choseReason(3);
                ll_content.setVisibility(View.GONE);
                img_res4.setImageResource(R.drawable.icon_choosn);
                break;
            case R.id.img_res5:
                choseReason(4);
                // Picking option five shows the text area; reason stays empty until text is typed.
                ll_content.setVisibility(View.VISIBLE);
                img_res5.setImageResource(R.drawable.icon_choosn);
                break;
            // Tapping the box selects option five without changing the area's visibility or its
            // text.
            case R.id.et_content:
                choseReason(4);
                img_res5.setImageResource(R.drawable.icon_choosn);
                break;
        }
    }

    /**
     * Picking a preset clears the text box, so text typed under option five no longer wins on
     * confirm. Every icon is reset, so callers mark theirs afterwards.
     */
    private void choseReason(int position){
        if(position<=3){
            reason = REASON[position];
            et_content.setText("");
        }else{
            reason = "";
        }
        img_res1.setImageResource(R.drawable.icon_nunchoosn);
        img_res2.setImageResource(R.drawable.icon_nunchoosn);
        img_res3.setImageResource(R.drawable.icon_nunchoosn);
        img_res4.setImageResource(R.drawable.icon_nunchoosn);
        img_res5.setImageResource(R.drawable.icon_nunchoosn);
    }
}
