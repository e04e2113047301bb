/*
 * Settings screen: each row either opens another screen, starts a version check, or logs the user
 * in or out. onCreate fetches the latest version info silently to set the version hint, while the
 * check-version row fetches again and may then show an update dialog. onResume sets the login
 * row's label from the current login state, and the same state decides whether a click opens the
 * logout confirmation or LoginActivity. Confirming logout clears stored login data, the JPush
 * alias and the Umeng profile, then returns to the login screen.
 */
package com.norvador.parking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.AppVersionGetDetailResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.ApkVersionTools;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.UpdateVersionDialog;
import com.umeng.analytics.MobclickAgent;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
*
* 设置
*/
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private RelativeLayout as_rl_clause,as_rl_feedback, as_rl_push, as_rl_address, as_rl_licensePlate,as_rl_userManual,as_rl_yingsi, as_rl_quit, as_rl_about;
    private TextView as_tv_state;
    private RelativeLayout rl_check_version;
    private Context mContext;
    /**
     * Stays null until the first version response with a body arrives; showCheckVersionDialog is
     * called only after onNext has assigned it.
     */
    private AppVersionGetDetailResponse appVersionGetDetail;
    private String push;
    private TextView txt_rl_quit;
    private TextView tv_haveVersionHint;

    /**
     * Sets context to this same instance at construction, before onCreate has run; the logout
     * handler uses it.
     */
    public SettingActivity() {
        this.context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = this;
        initView();
        appVersionGetDetail(false);
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("设置").setLeftImage(R.drawable.go_back_selector).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        as_rl_licensePlate = (RelativeLayout) findViewById(R.id.as_rl_licensePlate);
        as_rl_yingsi = (RelativeLayout) findViewById(R.id.as_rl_yingsi);
        as_rl_address = (RelativeLayout) findViewById(R.id.as_rl_address);
        as_rl_quit = (RelativeLayout) findViewById(R.id.as_rl_quit);
        as_rl_userManual = (RelativeLayout) findViewById(R.id.as_rl_userManual);
        as_rl_feedback = (RelativeLayout) findViewById(R.id.as_rl_feedback);
        as_rl_push = (RelativeLayout) findViewById(R.id.as_rl_push);
        as_rl_clause = (RelativeLayout) findViewById(R.id.as_rl_clause);
        as_rl_about = (RelativeLayout) findViewById(R.id.as_rl_about);
        as_tv_state = (TextView) findViewById(R.id.as_tv_state);
        rl_check_version = (RelativeLayout) findViewById(R.id.rl_check_version);
        tv_haveVersionHint=(TextView) findViewById(R.id.tv_haveVersionHint);
        txt_rl_quit=(TextView) findViewById(R.id.txt_rl_quit);
        as_rl_licensePlate.setOnClickListener(this);
        as_rl_address.setOnClickListener(this);
        as_rl_quit.setOnClickListener(this);
        as_rl_userManual.setOnClickListener(this);
        as_rl_feedback.setOnClickListener(this);
        as_rl_push.setOnClickListener(this);
        as_rl_clause.setOnClickListener(this);
        as_rl_yingsi.setOnClickListener(this);
        as_rl_about.setOnClickListener(this);
        rl_check_version.setOnClickListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only LOGIN and LOGIN_NO_PHONE count as logged in; because this runs in onResume, the
        // label is refreshed on returning from LoginActivity.
        if (LoginUtil.isLogin(mContext)!=LoginUtil.LOGIN&&LoginUtil.isLogin(mContext)!=LoginUtil.LOGIN_NO_PHONE){
            txt_rl_quit.setText("登录");
        }else {
            txt_rl_quit.setText("退出登录");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_check_version:
                // true makes the response handler show the update dialog when a newer version is
                // reported.
                appVersionGetDetail(true);
                break;
            case R.id.as_rl_feedback:
                intentActivity(FeedbackActivity.class);
                break;
            case R.id.as_rl_licensePlate:
                intentActivity(CarListActivity.class);
                break;
            case R.id.as_rl_about:
                intentActivity(AboutActivity.class);
                break;
            case R.id.as_rl_clause:
                Intent intentClause = new Intent(this, YongHuXieYiActivity.class);
                // Both the terms row and the privacy row open YongHuXieYiActivity; the "wv" extra
                // (1 or 2) tells it which page to show.
                intentClause.putExtra("wv", 1);
                startActivity(intentClause);
                break;
            case R.id.as_rl_yingsi:
                Intent intentYingsi = new Intent(this, YongHuXieYiActivity.class);
                intentYingsi.putExtra("wv", 2);
                startActivity(intentYingsi);
                break;
            case R.id.as_rl_quit:
                // Uses the same two logged-in states as onResume, so the action always matches the
                // label shown.
                if (LoginUtil.isLogin(mContext)==LoginUtil.LOGIN||LoginUtil.isLogin(mContext)==LoginUtil.LOGIN_NO_PHONE) {
                    showNormalDialog("是否退出登录");
                } else {
                    LoginActivity.actionStart(mContext);
                }
                break;
        }
    }

    private void showCheckVersionDialog() {

        // The dialog appears only when the server's upgrade mode is non-zero and compareVersion of
        // the installed name against versionNo returns below zero.
        if (appVersionGetDetail.getUpgradeMode() != 0 && ApkVersionTools.compareVersion(ApkVersionTools.getVersionName(mContext), appVersionGetDetail.getVersionNo()) < 0) {
            UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(mContext, appVersionGetDetail);
            updateVersionDialog.show();
        }
    }


    private void showNormalDialog(String dialog) {

        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage(dialog);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored login data is cleared before the push alias and Umeng sign-off
                        // steps and before LoginActivity is opened.
                        LoginUtil.clearLoginInfo(context);
                        // Overwrites the saved username and password in the "config" preferences
                        // with empty strings.
                        saveLoginInfo("", "");
                        //推送注销别名
                        JPushInterface.deleteAlias(mContext, 0);
                        //友盟退出统计
                        MobclickAgent.onProfileSignOff();
                        intentActivity(LoginActivity.class);
                        finish();
                    }
                });
        // The listener is empty, so cancelling only closes the dialog.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    private void saveLoginInfo(String username, String password) {
        SharedPreferences sp = getSharedPreferences("config",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("username", username);
        editor.putString("password", password);
        // commit writes synchronously on the calling thread, here the main thread.
        editor.commit();
    }

    /*
     * 获取最新版本信息
     */
    private void appVersionGetDetail(boolean isActive) {
        // The request runs on the IO scheduler and the result is delivered on the main thread; the
        // order of these two operators does not change that.
        RetrofitClient.getInstance().mBaseApiService.appVersionGetDetail("android",ApkVersionTools.getVersionName(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<RetrofitBaseBean<AppVersionGetDetailResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<AppVersionGetDetailResponse> response) {
                        // With no response or body, the field and hint keep their previous values,
                        // and a manual check shows no dialog.
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }
                        appVersionGetDetail = response.getResponsebody();
                        // Uses the same test as showCheckVersionDialog, so the "有新版本" hint and the
                        // dialog agree.
                        if (appVersionGetDetail.getUpgradeMode() != 0 && ApkVersionTools.compareVersion(ApkVersionTools.getVersionName(mContext), appVersionGetDetail.getVersionNo()) < 0) {
                            tv_haveVersionHint.setText("有新版本");
                        }else {
                            tv_haveVersionHint.setText("当前版本"+packageName(SettingActivity.this));
                        }
                        // Only a manual check (isActive true) goes on to the dialog; the check
                        // started in onCreate just updates the hint.
                        if (isActive){
                            showCheckVersionDialog();
                        }

                    }
                });
    }

    /**
     * 获取应用程序版本号。
     *
     * @param context 上下文。
     * @return 当前应用的版本号。
     */
    public int packageCode(Context context) {
        // Reads versionCode from this app's own PackageInfo and returns 0 if the package lookup
        // fails.
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 版本名称
     */
    public String packageName(Context context) {
        // Returns the installed versionName, or null if the package lookup fails.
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
