/*
 * Makes a round avatar view available under a second name by inheriting all drawing from
 * OvalImageView; only the two-argument XML constructor is provided.
 */
package com.norvador.parking.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvador.parking.view.OvalImageView;

/**
 * 圆形头像 ImageView（与 OvalImageView 同一实现）。
 */
public class RoundedImageView extends OvalImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
