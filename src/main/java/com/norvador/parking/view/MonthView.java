/*
 * Draws a month as a seven-column grid of day cells from a list of MonthBean.DayBean items and
 * reports a tap on a cell as a list position. setDayList stores the list and triggers a relayout
 * and redraw. onMeasure sets the height from the row count, onDraw paints each cell's number and
 * label, and onTouchEvent maps a lifted finger back to a list index. Cell size, text sizes and the
 * digit bounds used for vertical centring are fixed once in the constructor through initS, and one
 * shared Paint is reconfigured for every cell.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.norvador.parking.dataModel.MonthBean;

import java.util.List;

public class MonthView extends View {
    /**
     * Shared by every cell; its colour and text size are set again before each drawText, so the
     * settings made for one cell carry into the next unless reset.
     */
    private Paint mNumPaint;
    private float mCellWidth; // 每个格子的宽度
    private float mCellHeight; // 每个格子的高度
    private float todayRadius; // 今天标记的半径
    /**
     * Raw list: onDraw casts every element to MonthBean.DayBean, so any other element type fails
     * when drawn. While null, nothing is drawn and the default measure is used.
     */
    private List mDayList; // 每天的数据
    /**
     * Bounds of the digit "8" at the normal text size, filled in initS; its height places the
     * number's baseline and the small label below it.
     */
    private Rect textRect; // 数字高度的矩形
    public AdapterView.OnItemClickListener dayClickListener; // 点击事件
    private float todayTextSize;
    private float normalTextSize;
    private int textWhiteColor;
    private int textBlackColor;
    private int textGrayColor;
    private int textBlueColor;

    public AdapterView.OnItemClickListener getDayClickListener() {
        return dayClickListener;
    }

    public void setDayClickListener(AdapterView.OnItemClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initS(context);
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts as a tap; returning true for every event keeps the view
        // receiving the rest of the gesture after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onViewClick(event);
        }
        return true;
    }

    /**
     * Maps the touch point to a list index. For example, with 154 px wide and 156 px high cells, a
     * tap at (320, 400) gives column 2 and row 2, so position 7 * 2 + 2 = 16.
     */
    private void onViewClick(MotionEvent event) {
        if (mDayList != null) {
            // 点击的列
            int col = (int) (event.getX() / mCellWidth);
            // 点击的行
            int row = (int) (event.getY() / mCellHeight);
            // 点击的position
            int position = 7 * row + col;
            // A position past the last element, such as the empty end of the final row, is
            // ignored.
            if (position > -1 && position < mDayList.size()) {
                if (dayClickListener != null) {
                    // The listener gets no parent view, this view, the cell index and an id of 0.
                    dayClickListener.onItemClick(null, this, position, 0);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDayList != null) {
            // Rows are the list size divided by seven, rounded up: 31 cells give 4 full rows plus
            // 3 left over, so 5 rows and a height of 5 cell heights plus 5 dp.
            int row = mDayList.size() / 7;
            if (mDayList.size() % 7 != 0) {
                row = row + 1;
            }
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // 为了底部不挤在一起留出5dp
            setMeasuredDimension(width, (int) (mCellHeight * row + dip2px(5)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (mDayList != null) {
            int count = mDayList.size();
            // Cell i sits in column i % 7 and row i / 7. x and y are the centre of that cell, and
            // the paint's CENTER alignment centres each string on x.
            for (int i = 0; i < count; i++) {
                // 水平位置
                float x = (i % 7) * mCellWidth + mCellWidth / 2f;
                // 垂直位置
                float y = (i / 7) * mCellHeight + mCellHeight / 2f;
                MonthBean.DayBean bean = (MonthBean.DayBean) mDayList.get(i);


                // Today's cell uses the gray colour whatever its availability, with the today
                // label drawn under the number.
                if (bean.isToday()) {
                    mNumPaint.setColor(Color.parseColor("#d5d5d5"));
                    mNumPaint.setTextSize(todayTextSize);
                    // The label's baseline is one digit height plus todayRadius below the cell
                    // centre, which puts it under the number.
                    canvas.drawText("今天", x, y + textRect.height() + todayRadius, mNumPaint);

                    mNumPaint.setColor(Color.parseColor("#d5d5d5"));
                    mNumPaint.setTextSize(normalTextSize);
                    // A baseline at the centre plus half the digit height centres the number
                    // vertically in the cell.
                    canvas.drawText(String.valueOf(bean.getDay()), x, y + textRect.height() / 2, mNumPaint);
                } else {
                    mNumPaint.setTextSize(normalTextSize);
                    if (bean.isAvailable) {
                        // 可预约
                        mNumPaint.setColor(Color.parseColor("#009933"));
                        // A day of 0 or less draws a blank, which covers filler cells outside the
                        // month; for those cells the label below is empty as well.
                        canvas.drawText(bean.getDay() > 0 ? String.valueOf(bean.getDay()) : " ",
                                x, y + textRect.height() / 2, mNumPaint);

                        mNumPaint.setTextSize(todayTextSize);
                        canvas.drawText(bean.getDay() > 0 ? "可选" : "", x,
                                y + textRect.height() + todayRadius, mNumPaint);
                    } else {
                        // 不可预约的天显示为灰色
                        mNumPaint.setColor(Color.parseColor("#d5d5d5"));
                        // Unavailable days get only the number, in gray, with no label.
                        canvas.drawText(bean.getDay() > 0 ? String.valueOf(bean.getDay())
                                        : " ",
                                x, y + textRect.height() / 2, mNumPaint);
                    }
                }

            }
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 设置每一天的数据
     */
    public void setDayList(List dayList) {
        mDayList = dayList;
        // Row count and height depend on the list size, so a relayout is needed. A list of the
        // same size keeps the view's size, so the redraw is asked for as well.
        requestLayout();
        invalidate();
    }

    private float dip2px(float dipValue) {
        // Multiplies by the screen density: at density 3, 52 dp becomes 156 px.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dipValue * scale);
    }

    public int screenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        Object object = getContext().getSystemService(Context.WINDOW_SERVICE);
        // Returns 0 when no window service is available, which makes every cell zero wide.
        if (object == null)
            return 0;
        WindowManager wm = (WindowManager) object;
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private int sp2px(float spValue) {
        // The pixel result is truncated to a whole number.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                getContext().getResources().getDisplayMetrics());
    }

    private void initS(Context context) {
        mNumPaint = new Paint();
        mCellHeight = dip2px(52);
        // screenWidth() / 7 is integer division before the float store, so a 1080 px wide display
        // gives 154 px cells. The width comes from the display, not from the width passed to
        // onMeasure.
        mCellWidth = screenWidth() / 7;
        todayRadius = dip2px(17);
        textRect = new Rect();

        textWhiteColor = Color.WHITE;
        textBlackColor = Color.BLACK;
        textGrayColor = Color.GRAY;
        textBlueColor = Color.BLUE;
        todayTextSize = sp2px(10);
        normalTextSize = sp2px(14);


        mNumPaint.setAntiAlias(true);
        mNumPaint.setTextSize(normalTextSize);
        mNumPaint.setStyle(Paint.Style.FILL);
        mNumPaint.setTextAlign(Paint.Align.CENTER);
        mNumPaint.setFakeBoldText(false);
        // Measured after the text size is set, so textRect matches the digit at the normal size.
        mNumPaint.getTextBounds("8", 0, 1, textRect);
    }
}
