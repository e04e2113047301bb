/*
 * Shows a dialog for picking a parking entry time from three day buttons (today, tomorrow, the day
 * after) plus an hour picker and a minute picker, and returns the result as epoch milliseconds.
 * The constructor only stores the starting time and listener; onCreate inflates the layout and
 * calls initView, which computes the three day starts, highlights the day holding the starting
 * time, and presets both pickers from it. Day clicks and picker callbacks each update one part of
 * the time (selectedDate, selectedHour, selectedMin). The confirm button adds these parts, rejects
 * any time not after now, and otherwise reports it to the listener and dismisses.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.view.DateTimePicker.HourPicker;
import com.norvador.parking.view.DateTimePicker.MinutePicker;

/**
 * Views and day starts are set up only in onCreate, so onClick and changeSelectedDate depend on
 * initView having run first.
 */
public class EnterParkTimeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View view;
    private EnterParkTimeListen listen;

    private ImageView iv_date_time_close;
    private LinearLayout ll_picker_today;
    private LinearLayout ll_picker_tomorrow;
    private LinearLayout ll_picker_day_after_tomorrow;
    private TextView tv_today_hint;
    private TextView tv_today_date;
    private TextView tv_tomorrow_hint;
    private TextView tv_tomorrow_date;
    private TextView tv_day_after_tomorrow_hint;
    private TextView tv_day_after_tomorrow_date;
    private TextView tv_date_time_sure;
    private HourPicker hp_enter_hour;
    private MinutePicker mp_enter_minute;

    /**
     * Holds the caller's starting time, which decides the preselected day, hour and minute;
     * confirm overwrites it with the composed time before the check against now.
     */
    private long selectedDateTime;//所选得入场时间

    private static final int TODAY = 1;
    private static final int TOMORROW = 2;
    private static final int THE_DAY_AFTER_TOMORROW = 3;
    /**
     * 86,400,000 ms fits in an int; adding it once or twice to today's start gives the starts of
     * the next two days.
     */
    private static final int DAY_TIME_STAMP = 1000 * 60 * 60 * 24;//一天的时间戳
    private long currentDateTime;//当前时间
    /**
     * Set once in initView, so the three day buttons and their labels reflect the moment the
     * dialog was created, not the moment of confirmation.
     */
    private long todayDate;//获取当天零点时间
    private long tomorrowDate;//获取明天零点时间
    private long theDayAfterTomorrowDate;//获取后天零点时间
    /**
     * Day part of the result, always one of the three day starts; day clicks change only this
     * value and leave the chosen hour and minute as they are.
     */
    private long selectedDate;//选中的入场日期
    private int selectedHourIndex;//选中的小时所在hourpicker得索引
    /**
     * Milliseconds from the day start, for example hour 9 gives 32,400,000; the hour picker
     * callback keeps this current.
     */
    private int selectedHour;//选中的小时的时间戳
    private int selectedMinIndex;//选中的分钟所在minutePicker的索引
    /**
     * Milliseconds past the hour, for example minute 30 gives 1,800,000; kept current by the
     * minute picker callback.
     */
    private int selectedMin;//选择的分钟的时间戳


    /**
     * Only stores its arguments; nothing in the layout exists until the dialog is shown and
     * onCreate runs. The listener may be null, since confirm checks for it.
     */
    public EnterParkTimeDialog(Context mContext, long selectedDateTime, EnterParkTimeListen listen) {
        super(mContext);
        this.mContext = mContext;
        this.selectedDateTime = selectedDateTime;
        this.listen = listen;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //填充布局
        view = View.inflate(mContext, R.layout.dialog_enter_park_time,null);
        setContentView(view);
        setCanceledOnTouchOutside(true);//设置点击外部能够取消dialog
        //初始化布局
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        //按钮
        iv_date_time_close = view.findViewById(R.id.iv_date_time_close);
        ll_picker_today = view.findViewById(R.id.ll_picker_today);
        ll_picker_tomorrow = view.findViewById(R.id.ll_picker_tomorrow);
        ll_picker_day_after_tomorrow = view.findViewById(R.id.ll_picker_day_after_tomorrow);
        tv_today_hint = view.findViewById(R.id.tv_today_hint);
        tv_today_date = view.findViewById(R.id.tv_today_date);
        tv_tomorrow_hint = view.findViewById(R.id.tv_tomorrow_hint);
        tv_tomorrow_date = view.findViewById(R.id.tv_tomorrow_date);
        tv_day_after_tomorrow_hint = view.findViewById(R.id.tv_day_after_tomorrow_hint);
        tv_day_after_tomorrow_date = view.findViewById(R.id.tv_day_after_tomorrow_date);
        tv_date_time_sure = view.findViewById(R.id.tv_date_time_sure);

        //时间选择器
        hp_enter_hour = view.findViewById(R.id.hp_enter_hour);
        mp_enter_minute = view.findViewById(R.id.mp_enter_minute);

        //初始化界面显示
        currentDateTime = DateTools.currentTimeMillis();
        todayDate = DateTools.getZeroTimsStampOfTheDay(currentDateTime);
        tomorrowDate = todayDate + DAY_TIME_STAMP;
        theDayAfterTomorrowDate = tomorrowDate + DAY_TIME_STAMP;

        tv_today_date.setText(DateTools.timeLong2Str(todayDate,"MM月dd日"));
        tv_tomorrow_date.setText(DateTools.timeLong2Str(tomorrowDate,"MM月dd日"));
        tv_day_after_tomorrow_date.setText(DateTools.timeLong2Str(theDayAfterTomorrowDate,"MM月dd日"));

        //根据条件，改变入场日期
        if (selectedDateTime >= todayDate && selectedDateTime < tomorrowDate){//默认选中的时间属于今天
            //背景颜色
            ll_picker_today.setBackgroundResource(R.drawable.shape_bg_green_six);
            tv_today_date.setTextColor(Color.parseColor("#ffffff"));
            tv_today_hint.setTextColor(Color.parseColor("#ffffff"));
            ll_picker_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
            tv_tomorrow_date.setTextColor(Color.parseColor("#999999"));
            tv_tomorrow_hint.setTextColor(Color.parseColor("#999999"));
            ll_picker_day_after_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
            tv_day_after_tomorrow_date.setTextColor(Color.parseColor("#999999"));
            tv_day_after_tomorrow_hint.setTextColor(Color.parseColor("#999999"));

            selectedDate = todayDate;
        }else if(selectedDateTime >= tomorrowDate && selectedDateTime < theDayAfterTomorrowDate){//默认选中时间为明天
            //背景颜色
            ll_picker_today.setBackgroundResource(R.drawable.shape_bg_gray_six);
            tv_today_date.setTextColor(Color.parseColor("#999999"));
            tv_today_hint.setTextColor(Color.parseColor("#999999"));
            ll_picker_tomorrow.setBackgroundResource(R.drawable.shape_bg_green_six);
            tv_tomorrow_date.setTextColor(Color.parseColor("#ffffff"));
            tv_tomorrow_hint.setTextColor(Color.parseColor("#ffffff"));
            ll_picker_day_after_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
            tv_day_after_tomorrow_date.setTextColor(Color.parseColor("#999999"));
            tv_day_after_tomorrow_hint.setTextColor(Color.parseColor("#999999"));

            selectedDate = tomorrowDate;
        }else{//这里就是后天了
            //背景颜色
            ll_picker_today.setBackgroundResource(R.drawable.shape_bg_gray_six);
            tv_today_date.setTextColor(Color.parseColor("#999999"));
            tv_today_hint.setTextColor(Color.parseColor("#999999"));
            ll_picker_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
            tv_tomorrow_date.setTextColor(Color.parseColor("#999999"));
            tv_tomorrow_hint.setTextColor(Color.parseColor("#999999"));
            ll_picker_day_after_tomorrow.setBackgroundResource(R.drawable.shape_bg_green_six);
            tv_day_after_tomorrow_date.setTextColor(Color.parseColor("#ffffff"));
            tv_day_after_tomorrow_hint.setTextColor(Color.parseColor("#ffffff"));

            selectedDate = theDayAfterTomorrowDate;
        }

        //默认选中的小时（以整数计
        selectedHourIndex = (int) ((selectedDateTime - DateTools.getZeroTimsStampOfTheDay(selectedDateTime)) / (1000 * 60 * 60));
        selectedHour = selectedHourIndex * 60 * 60 * 1000;
        selectedMinIndex = (int) ((selectedDateTime - DateTools.getZeroTimsStampOfTheDay(selectedDateTime) - selectedHourIndex * 60 * 60 * 1000) / (1000 * 60));
        selectedMin = selectedMinIndex * 60 * 1000;
        // Presets the picker with the derived hour; selectedHour is already set, so confirming
        // without touching the picker keeps the starting hour.
        hp_enter_hour.setSelectedHour(selectedHourIndex);
        hp_enter_hour.setOnHourSelectedListener(new HourPicker.OnHourSelectedListener() {
            @Override
            public void onHourSelected(int hour) {
                // Replaces the hour part rather than adding to it, so repeated scrolling leaves
                // only the last value.
                selectedHour = hour * 60 * 60 * 1000;
            }
        });
        mp_enter_minute.setSelectedMinute(selectedMinIndex);//默认选中进场时间
        mp_enter_minute.setOnMinuteSelectedListener(new MinutePicker.OnMinuteSelectedListener() {
            @Override
            public void onMinuteSelected(int minute) {
                selectedMin = minute * 60 * 1000;
            }
        });

        //注册点击事件
        iv_date_time_close.setOnClickListener(this);
        ll_picker_today.setOnClickListener(this);
        ll_picker_tomorrow.setOnClickListener(this);
        ll_picker_day_after_tomorrow.setOnClickListener(this);
        tv_date_time_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view's id against the five views registered in initView; any other
        // id does nothing.
        switch (v.getId()){
            case R.id.iv_date_time_close:
                dismiss();
                break;
            case R.id.tv_date_time_sure:
                // Sum of the three parts, for example tomorrow's start + 32,400,000 + 1,800,000
                // gives 09:30 tomorrow.
                selectedDateTime = selectedDate + selectedHour + selectedMin;
                //判断选择的时间和当前时间的关系
                if (selectedDateTime <= DateTools.currentTimeMillis()){//入场时间不能小于当前时间
                    ToastUtil.showToast(mContext,"入场时间不能小于当前时间");
                    return;
                }
                // Without a listener the chosen time is still stored and the dialog still closes.
                if (listen != null)
                    listen.selectedEnterParkTime(selectedDateTime);
                dismiss();
                break;
            case R.id.ll_picker_today:
                changeSelectedDate(TODAY);
                break;
            case R.id.ll_picker_tomorrow:
                changeSelectedDate(TOMORROW);
                break;
            case R.id.ll_picker_day_after_tomorrow:
                changeSelectedDate(THE_DAY_AFTER_TOMORROW);
                break;
        }
    }

    /**
     * 根据所选天数，改变选中天数的背景
     */
    private void changeSelectedDate(int date){
        switch (date){
            case TODAY://当天
                //背景颜色
                ll_picker_today.setBackgroundResource(R.drawable.shape_bg_green_six);
                tv_today_date.setTextColor(Color.parseColor("#ffffff"));
                tv_today_hint.setTextColor(Color.parseColor("#ffffff"));
                ll_picker_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
                tv_tomorrow_date.setTextColor(Color.parseColor("#999999"));
                tv_tomorrow_hint.setTextColor(Color.parseColor("#999999"));
                ll_picker_day_after_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
                tv_day_after_tomorrow_date.setTextColor(Color.parseColor("#999999"));
                tv_day_after_tomorrow_hint.setTextColor(Color.parseColor("#999999"));

                selectedDate = todayDate;
                break;
            case TOMORROW://明天
                //背景颜色
                ll_picker_today.setBackgroundResource(R.drawable.shape_bg_gray_six);
                tv_today_date.setTextColor(Color.parseColor("#999999"));
                tv_today_hint.setTextColor(Color.parseColor("#999999"));
                ll_picker_tomorrow.setBackgroundResource(R.drawable.shape_bg_green_six);
                tv_tomorrow_date.setTextColor(Color.parseColor("#ffffff"));
                tv_tomorrow_hint.setTextColor(Color.parseColor("#ffffff"));
                ll_picker_day_after_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
                tv_day_after_tomorrow_date.setTextColor(Color.parseColor("#999999"));
                tv_day_after_tomorrow_hint.setTextColor(Color.parseColor("#999999"));

                selectedDate = tomorrowDate;
                break;
            case THE_DAY_AFTER_TOMORROW://后天
                //背景颜色
                ll_picker_today.setBackgroundResource(R.drawable.shape_bg_gray_six);
                tv_today_date.setTextColor(Color.parseColor("#999999"));
                tv_today_hint.setTextColor(Color.parseColor("#999999"));
                ll_picker_tomorrow.setBackgroundResource(R.drawable.shape_bg_gray_six);
                tv_tomorrow_date.setTextColor(Color.parseColor("#999999"));
                tv_tomorrow_hint.setTextColor(Color.parseColor("#999999"));
                ll_picker_day_after_tomorrow.setBackgroundResource(R.drawable.shape_bg_green_six);
                tv_day_after_tomorrow_date.setTextColor(Color.parseColor("#ffffff"));
                tv_day_after_tomorrow_hint.setTextColor(Color.parseColor("#ffffff"));

                selectedDate = theDayAfterTomorrowDate;
                break;
        }
    }

    /**
     * 选择入场时间完成监听
     */
    public interface EnterParkTimeListen{
        /**
         * Receives the confirmed entry time in epoch milliseconds, built as day start plus hour
         * plus minute, and always later than the time at confirmation.
         */
        void selectedEnterParkTime(long enterParkTime);
    }

}
