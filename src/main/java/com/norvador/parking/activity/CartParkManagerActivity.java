/*
 * A plain Activity that only inflates the activity_cart_park_manager layout; it extends Activity
 * rather than BaseActivity and has no logic of its own.
 */
package com.norvador.parking.activity;

import android.app.Activity;
import android.os.Bundle;

import com.norvador.parking.R;

public class CartParkManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_park_manager);
    }
}
