/*
 * Personal information screen that sets a titled header with a back button, looks up two rating
 * bars and three clickable rows, and routes row clicks through onClick. init runs once in onCreate
 * and again on each onRestart, so anything placed there repeats whenever the user comes back to
 * this screen; its body is empty. Only the information row leads anywhere, by passing
 * PersonalInformationActivity to the inherited intentActivity helper.
 */
package com.norvador.parking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.TitleBuilder;

public class PersonalActivity extends BaseActivity implements View.OnClickListener{

    private RatingBar ap_userEvaluate,
    ap_parkingEvaluate;
    RelativeLayout ap_rl1, ap_rl2;

    private RelativeLayout ap_rl_information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // The back arrow in the title bar closes this activity.
        new TitleBuilder(this).setTitleText("个人信息")
                .setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ap_userEvaluate = (RatingBar) findViewById(R.id.ap_userEvaluate);
        ap_parkingEvaluate = (RatingBar) findViewById(R.id.ap_parkingEvaluate);

        ap_rl_information = (RelativeLayout) findViewById(R.id.ap_rl_information);

        // init is called before ap_rl1 and ap_rl2 are looked up, so on this first call it cannot
        // use those fields.
        init();
        ap_rl1 = (RelativeLayout) findViewById(R.id.ap_rl1);
        ap_rl2 = (RelativeLayout) findViewById(R.id.ap_rl2);
        ap_rl1.setOnClickListener(this);
        ap_rl2.setOnClickListener(this);
        ap_rl_information.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs init again when the activity returns from the stopped state, for example after
        // coming back from PersonalInformationActivity.
        init();
    }

    @Override
    public void onClick(View v) {

        // Chooses the action by view id; ap_rl1 and ap_rl2 are matched but do nothing.
        switch (v.getId()){
            case R.id.ap_rl1:
                break;
            case R.id.ap_rl2:

                break;
            case R.id.ap_rl_information:
                intentActivity(PersonalInformationActivity.class);
                break;
        }
    }

    public void init() {
    }
}
