/*
 * Base for screens: opens the private preferences file named by SharePreferenceUtil.FILE_NAME in
 * onCreate, and offers helpers that start an activity by class and show a short toast.
 */
package com.norvador.parking.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norvador.parking.util.SharePreferenceUtil;

/**
 * 页面基类：sp 为 "norvador" 偏好设置（在 onCreate 中取得）。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before reading it.
     */
    protected SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences(SharePreferenceUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    protected void intentActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
