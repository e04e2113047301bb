/*
 * Parses a seed date through DateTools, opens a DatePickerDialog on the given activity, and writes
 * the picked date back into the target TextView.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择对话框，选中后把 yyyy-MM-dd 写入目标 TextView。
 * 初始日期依次取：构造时给的日期、TextView 里已有的日期、今天。
 */
public class DatePicks {

    private static final String PATTERN = "yyyy-MM-dd";

    private final Activity activity;
    private final String initDateTime;

    public DatePicks(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public DatePickerDialog dateTimePicKDialog(final TextView target) {
        Calendar c = Calendar.getInstance();
        // DateTools returns 0 for null, empty or unparsable text, so 0 means "try the next
        // source"; when both sources fail, the Calendar keeps the current time.
        long init = DateTools.getTimeString2long(initDateTime, PATTERN);
        if (init == 0 && target.getText() != null) {
            init = DateTools.getTimeString2long(target.getText().toString(), PATTERN);
        }
        if (init != 0) {
            c.setTimeInMillis(init);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so month + 1 is written; the fixed format keeps
                // the text parseable with PATTERN the next time the dialog opens.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
        return dialog;
    }
}
