/*
 * A list of duration labels kept as display text, plus an int monthType; a label has to be parsed
 * before it can be counted as months.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 车场可办理的月租时长（如 "3个月"）。
 */
public class UsabMbean {
    private List<String> month;
    private int monthType;

    public List<String> getMonth() {
        return month;
    }

    public int getMonthType() {
        return monthType;
    }
}
