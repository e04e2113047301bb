/*
 * Extends NumberPicker so that each EditText child it receives through any addView overload gets
 * black text at size 16. Each of the three overrides calls the superclass first and then
 * updateView, so the styling also reaches children that NumberPicker adds while building its own
 * layout. Children of other types pass through unchanged.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.norvador.parking.R;

/**
 * 这个对象, 就是 数值选择器的控件, 他的内部包含了很多控件, 来实现数据选择器的功能
 */
public class ChangeTextStyleNumberPicker extends NumberPicker {

    /**
     * 如果单独在Java代码中读取该文件,  则会调用这个构造方法
     * @param context
     */
    public ChangeTextStyleNumberPicker(Context context) {
        super(context);
    }

    /**
     * 如果在页面加载时，会读取到该文件，并且使用该文件，会调用这个
     * @param context
     * @param attrs
     */
    public ChangeTextStyleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This constructor is used for inflation with a default style attribute and adds no behavior
     * beyond the superclass.
     */
    public ChangeTextStyleNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // 获取到自己内部的内容
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    private void updateView(View view) {
        // 这个view 实际上是  NumberPicker的子view中的一个内部编辑框  EditText
        if(view instanceof EditText) {

            EditText edittext = (EditText) view;

            edittext.setTextColor(getResources().getColor(R.color.black));
            // setTextSize(float) treats 16 as scaled pixels (sp), so the size follows the user's
            // font scale setting.
            edittext.setTextSize(16);
        }
    }
}
