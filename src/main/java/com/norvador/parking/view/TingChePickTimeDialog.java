/*
 * Shows a dialog with two wheels, one listing 0 to 24 hours and one listing 0 or 30 minutes, and
 * passes the chosen duration to a callback on confirm. onCreate fills both wheels with their
 * labels. onClick turns the wheels' current positions into hour and minute values, reports them
 * through the callback and closes the dialog.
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
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TingChePickTimeDialog extends Dialog implements View.OnClickListener {

    private TingChePickTimeCallback callback;

    private ImageView img_close;
    private TextView txt_confirm;
    private WheelView wv_hour;
    private WheelView wv_time;
    private Context mContext;

    public TingChePickTimeDialog(@NonNull Context context, TingChePickTimeCallback callback) {
        super(context, R.style.Dialog);
        this.callback = callback;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tingche_pick_time_park);
        // With both outside touch and back disabled, the dialog is left only through the close
        // icon or the confirm text.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(this);
        wv_hour = findViewById(R.id.wv_hour);
        wv_time = findViewById(R.id.wv_time);

        List<String> list = new ArrayList<String>();
        // Adds twenty-five entries, 0 through 24, so a wheel position equals its hour count.
        for (int i = 0; i <= 24; i++) {
            list.add(i + "小时");
        }
        wv_hour = findViewById(R.id.wv_hour);
        wv_hour.setWheelAdapter(new ArrayWheelAdapter(mContext));
        wv_hour.setSkin(WheelView.Skin.Holo);
        wv_hour.setWheelData(list);

        List<String> list2 = new ArrayList<String>();
        // Position 0 means 0 minutes and position 1 means 30, which matches the multiply by 30 on
        // confirm.
        list2.add("0分钟");
        list2.add("30分钟");
        wv_time.setWheelAdapter(new ArrayWheelAdapter(mContext));
        wv_time.setSkin(WheelView.Skin.Holo);
        wv_time.setWheelData(list2);

    }

    @Override
    public void onClick(View v) {
        // Example: hour position 2 and minute position 1 report setTime(2, 30).
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.txt_cancel) {
            dismiss();
        } else if (id == R.id.txt_confirm) {
            // minute wheel entries are 30-minute steps
            callback.setTime(wv_hour.getCurrentPosition(), wv_time.getCurrentPosition()*30);
            dismiss();
        }
    }
}
