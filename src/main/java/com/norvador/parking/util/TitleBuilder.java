/*
 * Looks up the title bar's views once and offers chainable setters that each return this. It must
 * be created after the activity's content view is set. Views missing from the layout are null, and
 * every setter for them then does nothing.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;

/**
 * 标题栏（layout/include_titlebar）的设置。左侧图标默认为布局里的返回图标。
 */
public class TitleBuilder {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitleBuilder(Activity activity) {
        ivLeft = (ImageView) activity.findViewById(R.id.iv_titlebar_left);
        tvTitle = (TextView) activity.findViewById(R.id.tv_title);
        tvRight = (TextView) activity.findViewById(R.id.tv_titlebar_right);
    }

    public TitleBuilder setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
        return this;
    }

    public TitleBuilder setLeftImage(int resId) {
        if (ivLeft != null) {
            ivLeft.setImageResource(resId);
            // Setting either an icon or a click listener also makes the left view visible.
            ivLeft.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
        if (ivLeft != null) {
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBuilder setRightText(String text) {
        if (tvRight != null) {
            tvRight.setText(text);
            tvRight.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
        if (tvRight != null) {
            // Unlike setRightText, this leaves visibility unchanged, so it does not show the view
            // by itself.
            tvRight.setOnClickListener(listener);
        }
        return this;
    }
}
