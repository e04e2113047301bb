/*
 * Shows a fixed screen for the no-cash payment feature: it sets the layout, titles the bar and
 * closes itself when the title bar's left button is tapped.
 */
package com.norvador.parking.activity;

import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.TitleBuilder;

/*
* 无感支付
*/
public class NocashPayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocash_pay);
        new TitleBuilder(this).setTitleText("无感支付").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
