/*
 * Lets a logged-in user send a free-text suggestion to the backend. onCreate inflates the layout,
 * stores the context and wires the title bar and click handlers. Tapping the submit button runs
 * feedback(). It builds a token key from stored login values and sends the trimmed text with the
 * app's version name through the shared Retrofit service on an IO thread. The reply's return code,
 * handled on the main thread, decides whether the screen closes, sends the user to login, or stays
 * open with a message.
 */
package com.norvador.parking.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_feedback;
    private Button af_but;
    private Context mContext;
    private Dialog mLoading;//loading对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // mContext must be set before any submit, because feedback() reads the version name
        // through it.
        mContext = this;
        initView();
    }

    private void initView() {
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        af_but = (Button) findViewById(R.id.af_but);

        new TitleBuilder(this).setTitleText("意见反馈").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        et_feedback.setOnClickListener(this);
        af_but.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.et_feedback:
                // The input field makes its cursor visible once it is tapped.
                et_feedback.setCursorVisible(true);
                break;
            case R.id.af_but:
                feedback();
                break;
        }
    }


    /**
     * 我的建议
     */
    public void feedback() {

        // Joins the stored member id and token with an underscore: MID 42 and TOKEN "abc" give
        // "42_abc".
        String tokenKey = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        String ideasString = et_feedback.getText().toString().trim();

        // The request carries the trimmed text, the fixed value 2 and the version name; nothing is
        // sent until the subscribe below.
        Observable<RetrofitBaseBean> observable = RetrofitClient.getInstance().mBaseApiService.addFeedBack2(tokenKey, ideasString, 2, packageName(mContext));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(this) {

                    @Override
                    public void onNext(RetrofitBaseBean bean) {
                        super.onNext(bean);
                        // "0000" shows a success toast and closes the screen. "0050" clears stored
                        // login data and opens LoginActivity before closing. Every other code
                        // shows the same daily-limit message and keeps the screen open with the
                        // text intact.
                        if (bean.getReturncode().equals("0000")) {
                            showToast("提交成功，我们会尽快处理");
                            finish();
                        } else if (bean.getReturncode().equals("0050")) {
                            showToast("未登录或登录超时,请重新登录");
                            LoginUtil.clearLoginInfo(mContext);
                            intentActivity(LoginActivity.class);
                            finish();
                        } else {
                            showToast("您的今日反馈次数已超上限");
                        }
                    }
                });
    }

    public String packageName(Context context) {

        // Returns this app's installed versionName, or null when the lookup throws
        // NameNotFoundException, in which case the request carries null.
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

}
