/*
 * Dialog that lets the user pick a parking duration on a ParkingTimePicker and passes the chosen
 * value back through ParkingDurationListen. The constructor stores the starting duration. onCreate
 * inflates the layout, and initView wires the close and confirm buttons and preselects the picker
 * from that duration. Each picker selection overwrites parkDurationTime, and only the confirm
 * button hands that value to the listener before dismissing.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.DateTimePicker.ParkingTimePicker;

public class ParkingDurationDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View view;
    /**
     * Starts as the value passed in and is replaced by every picker selection; confirm reports
     * whatever it holds at that moment.
     */
    private int parkDurationTime;

    private ImageView iv_parking_duration_close;
    private TextView tv_parking_duration_sure;
    private ParkingTimePicker ptp_parking_duration;
    private ParkingDurationListen listen;

    public ParkingDurationDialog(Context context, int parkDuration, ParkingDurationListen listen) {
        super(context);
        this.mContext = context;
        parkDurationTime = parkDuration;
        this.listen = listen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(mContext, R.layout.dialog_parking_duration, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        iv_parking_duration_close = (ImageView) view.findViewById(R.id.iv_parking_duration_close);
        tv_parking_duration_sure = (TextView) view.findViewById(R.id.tv_parking_duration_sure);
        ptp_parking_duration = (ParkingTimePicker) view.findViewById(R.id.ptp_parking_duration);

        iv_parking_duration_close.setOnClickListener(this);
        tv_parking_duration_sure.setOnClickListener(this);
        ptp_parking_duration.setmOnParkingTimeSelectedListener(new ParkingTimePicker.OnParkingTimeSelectedListener() {
            @Override
            public void onParkingTimeSelected(int parkingTime) {
                parkDurationTime = parkingTime;
            }
        });
        // Maps the duration to a picker index in 30-minute steps of 1,800,000 ms, with index 0
        // standing for 30 minutes. For example, 5,400,000 (90 min) gives (5,400,000 − 1,800,000) /
        // 1,800,000 = 2. Integer division truncates toward zero, so any value above 0 and below
        // 3,600,000 maps to 0, while 0 maps to −1.
        int position = (parkDurationTime - 60*30*1000)/(60*30*1000);
        // Only indexes 0 to 46 are applied, which covers 30 up to 1,410 minutes; for any other
        // index the picker is left as it is.
        if (position >= 0 && position < 47) {
            ptp_parking_duration.setSelectedParkingTime(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_parking_duration_close:
                // Close dismisses without calling the listener, so the current selection is
                // dropped.
                dismiss();
                break;

            case R.id.tv_parking_duration_sure:
                if (listen != null) {
                    listen.selectedParkingDuration(parkDurationTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the duration the dialog held when confirm was tapped.
     */
    public interface ParkingDurationListen {
        public void selectedParkingDuration(int duration);
    }
}
