/*
 * Dialog that plays an animated GIF and offers two buttons: close only dismisses it, and go
 * dismisses it and then passes the click to the listener given at construction. Touches outside
 * the window do not dismiss it.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;

/**
 * 首次使用时介绍“发单停车”的弹窗；点“立即发单”关闭弹窗并执行传入的点击回调。
 */
public class FirstFaDanImageShowDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final View.OnClickListener onGo;

    public FirstFaDanImageShowDialog(@NonNull Context context, View.OnClickListener onGo) {
        super(context, R.style.Dialog);
        mContext = context;
        this.onGo = onGo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_first_fadan);
        setCanceledOnTouchOutside(false);
        ImageView image = findViewById(R.id.view_iv_first_fadan);
        // asGif makes Glide decode the resource as an animation, not a single still frame.
        Glide.with(mContext).load(R.drawable.index_fada_gif).asGif().into(image);
        findViewById(R.id.view_iv_first_fadan_close).setOnClickListener(this);
        findViewById(R.id.view_tv_first_fadan_go).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first; onGo then receives the go view, and with a null onGo the go
        // button only closes.
        dismiss();
        if (v.getId() == R.id.view_tv_first_fadan_go && onGo != null) {
            onGo.onClick(v);
        }
    }
}
