/*
 * Calendar month model: a year, a display title and a list of day cells. Each DayBean carries its
 * own year, month and day plus the isToday and isAvailable flags, so a cell can be drawn without
 * looking at the month that holds it. dayList stays null until setDayList is called, because the
 * constructor sets only year and title.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历中的一个月（客户端构造）。DayBean 的 month 从 0 开始，day 为 0 表示空白格。
 */
public class MonthBean {
    private int year;
    private String title;
    private ArrayList<DayBean> dayList;

    public MonthBean(int year, String title) {
        this.year = year;
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list object itself, so changes made through it also change this month.
     */
    public List<DayBean> getDayList() {
        return dayList;
    }

    public void setDayList(ArrayList<DayBean> dayList) {
        this.dayList = dayList;
    }

    /**
     * One cell of the grid. Because month is zero-based, index 11 is the twelfth month; add one
     * before showing it.
     */
    public static class DayBean {
        private int year;
        private int month;
        private int day;
        private boolean isToday;
        /**
         * isAvailable is public and also reached through isAvailable() and setAvailable(); both
         * paths read and write the same field.
         */
        public boolean isAvailable;

        public DayBean(int year, int month, int day, boolean isToday, boolean isAvailable) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.isToday = isToday;
            this.isAvailable = isAvailable;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public boolean isToday() {
            return isToday;
        }

        public void setToday(boolean today) {
            isToday = today;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }
    }
}
