/*
 * Shows a splash screen with staggered fade-ins, starts location tracking and, after a delay,
 * routes onward through Handler messages. With no connected network onCreate opens LancherActivity
 * at once. If the inherited preference welcome_show is true, its default, it posts message 1 for
 * WelcomeActivity. Otherwise it checks both location permissions and posts message 3, either
 * directly or once the permission dialog answers. Message 3 goes to WelcomeActivity until the
 * "isF" flag is set, else to LancherActivity, registering a push alias first for a logged-in user;
 * the location listener keeps the first successful fix and stops the client, and onDestroy
 * releases it.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

public class SplashActivity extends BaseActivity {
    private static final long SPLASH_DUR_TIME = 3000L;
    private static final long SPLASH_IGNORE = 3000L;
    /**
     * Message codes read by handleMessage. onCreate and onRequestPermissionsResult post the plain
     * literals 1 and 3, and case 1 is also written as a literal, so a changed value here must be
     * matched in those places.
     */
    private static final int WHAT_INTENT_LOGIN = 2;
    private static final int WHAT_INTENT_MAIN = 3;
    private static final int WHAT_INTENT_WELCOME = 1;
    /**
     * Set to this in onCreate; used as the context for the login and preference reads inside the
     * handler.
     */
    private Context mContext;
    /**
     * Read from the "USER_BEAN" preference in onCreate; while it is null the push alias is not
     * registered, even for a logged-in user.
     */
    private UserBean mUserBean;
    String password;

    String username;
    /**
     * Created in initLocation, which onCreate calls before any of its branches can return, so
     * onDestroy can dereference it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Only a fix with error code 0 is stored, as strings, in the "com_norvador_grid" preferences,
     * and then the client is stopped. A failed fix leaves the stored values untouched.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        public void onLocationChanged(AMapLocation location) {
            if(location!=null){
                StringBuffer sb = new StringBuffer();
                if (location.getErrorCode()==0){
                    SharedPreferences sharedPreference
                             = getSharedPreferences("com_norvador_grid", MODE_APPEND);
                    SharedPreferences.Editor editor
                            = sharedPreference.edit();
                    editor.putString("Latitude", String.valueOf(location.getLatitude()));
                    editor.putString("Longitude", String.valueOf(location.getLongitude()));
                    editor.putString("poiname", location.getPoiName());
                    editor.commit();
                    // The option asks for a fix every 2000 ms, so stopping here keeps only the
                    // first successful fix and ends tracking; failed fixes leave the client
                    // running.
                    locationClient.stopLocation();
                }
                else {
                    sb.append("定位失败"+"\n");
                    sb.append("错误码:"+location.getErrorCode()+"\n");
                    sb.append("错误信息:"+location.getErrorInfo()+"\n");
                    sb.append("错误描述:"+location.getLocationDetail()+"\n");
                }

            }
        }
    };
    /**
     * Built with the field initialisers, so it delivers on the thread that creates the activity;
     * it receives the delayed messages posted from onCreate and onRequestPermissionsResult, and
     * each handled case opens one activity and finishes this one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 skips the "isF" and login checks entirely.
                    SplashActivity.this.intentActivity(WelcomeActivity.class);
                    SplashActivity.this.finish();
                    break;
                case WHAT_INTENT_LOGIN /*2*/:
                    // Until the "isF" flag reads true the welcome page is shown instead, and
                    // return skips the rest of the switch.
                    if (!SharePreferenceUtil.readBoolean(SplashActivity.this, "isF")) {
                        SplashActivity.this.intentActivity(WelcomeActivity.class);
                        SplashActivity.this.finish();
                        return;
                    }

                    // Both branches open LancherActivity; the login check only decides whether the
                    // push alias is registered first.
                    if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN) {
                        if (mUserBean != null) {
                            // The alias is the int stored under "MID" turned into text, e.g. 42
                            // becomes "42"; tags are null and the callback ignores the result.
                            JPushInterface.setAliasAndTags(SplashActivity.this,
                                    String.valueOf(SharePreferenceUtil.readInt(mContext, "MID")), null, new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {

                                        }
                                    });
                        }
                        SplashActivity.this.intentActivity(LancherActivity.class);
                        SplashActivity.this.finish();
                        break;
                    }
                    SplashActivity.this.intentActivity(LancherActivity.class);
                    SplashActivity.this.finish();
                    break;
                case WHAT_INTENT_MAIN /*3*/:
                    // Same routing as message 2: welcome page until "isF" is true, otherwise
                    // LancherActivity, with the alias set first for a logged-in user whose bean
                    // was stored.
                    if (!SharePreferenceUtil.readBoolean(SplashActivity.this, "isF")) {
                        SplashActivity.this.intentActivity(WelcomeActivity.class);
                        SplashActivity.this.finish();
                        return;
                    }
                    if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN) {
                        if (mUserBean != null) {
                            JPushInterface.setAliasAndTags(SplashActivity.this,
                                    String.valueOf(SharePreferenceUtil.readInt(mContext, "MID")), null, new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {

                                        }
                                    });
                        }
                        SplashActivity.this.intentActivity(LancherActivity.class);
                        SplashActivity.this.finish();

                    }
                    else
                    {
                        SplashActivity.this.intentActivity(LancherActivity.class);
                        SplashActivity.this.finish();
                    }
                    SplashActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the inherited sp preferences with default true, so when the key is absent the
        // welcome path is taken and the permission check below is skipped.
        boolean welcomeShow = sp.getBoolean("welcome_show", true);
        setContentView(R.layout.activity_splash);
        this.mContext = this;
        this.mUserBean = (UserBean) SharePreferenceUtil.readObject(this, "USER_BEAN");
        initLocation();
        initAnimation();
        // Location starts before the network check, so it runs on every path, including the one
        // that finishes at once; onDestroy stops it.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        if (isNetworkAvailable(this)) {
            if (welcomeShow) {
                // The 3000 ms delay outlasts the fade sequence, whose last animation ends at 1400
                // + 800 = 2200 ms; returning here skips the permission request.
                this.handler.sendEmptyMessageDelayed(1, 3000);
                return;
            }
            int checkPermission1 = ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkPermission2 = ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            // Either missing permission triggers a request for both; the answer arrives in
            // onRequestPermissionsResult under BAIDU_READ_PHONE_STATE, which posts message 3 in
            // turn.
            if (checkPermission1 != PackageManager.PERMISSION_GRANTED || checkPermission2 != PackageManager.PERMISSION_GRANTED) {
                // 没有获得授权，申请授权
                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, BAIDU_READ_PHONE_STATE);
            }
            else
                this.handler.sendEmptyMessageDelayed(3, 3000);

        } else {
            // Without a network there is no delay: LancherActivity opens straight away and the
            // message is shown as this activity finishes.
            intentActivity(LancherActivity.class);
            finish();
            showToast("无法连接网络，请检查网络");
        }
    }
    /**
     * Request code for the location permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE =100;

    /**
     * Builds the client on the application context, applies getDefaultOption and attaches
     * locationListener; it must run before startLocation and before onDestroy touches the client.
     */
    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }
    /**
     * Fades views in one after another: the logo over 0 to 800 ms, the first text from 700 to 1500
     * ms, and the bottom group from 1400 to 2200 ms. setFillAfter keeps each view opaque
     * afterwards, and the three bottom views share one animation object so they fade together.
     */
    private void initAnimation() {
        ImageView iv_start_up_logo = (ImageView) findViewById(R.id.iv_start_up_logo);
        ImageView iv_start_up_text1 = (ImageView) findViewById(R.id.iv_start_up_text1);
        RelativeLayout rl_start_up_bottom = (RelativeLayout) findViewById(R.id.rl_start_up_bottom);
        ImageView iv_start_up_text2 = (ImageView) findViewById(R.id.iv_start_up_text2);
        ImageView iv_start_up_text3 = (ImageView) findViewById(R.id.iv_start_up_text3);

        AlphaAnimation alpha1 = new AlphaAnimation(0.0f, 1.0f);
        alpha1.setDuration(800);
        alpha1.setFillAfter(true);
        iv_start_up_logo.startAnimation(alpha1);

        AlphaAnimation alpha2 = new AlphaAnimation(0.0f, 1.0f);//透明度
        alpha2.setDuration(800);//时间
        alpha2.setStartOffset(700);//开始动画的时间
        alpha2.setFillAfter(true);
        iv_start_up_text1.startAnimation(alpha2);

        AlphaAnimation alpha3 = new AlphaAnimation(0.0f, 1.0f);//透明度
        alpha3.setDuration(800);//时间
        alpha3.setStartOffset(1400);//开始动画的时间
        alpha3.setFillAfter(true);
        rl_start_up_bottom.startAnimation(alpha3);
        iv_start_up_text2.startAnimation(alpha3);
        iv_start_up_text3.startAnimation(alpha3);
    }
    /**
     * Asks for high-accuracy tracking that repeats every 2000 ms instead of a single fix, with a
     * 30000 ms network timeout, reverse-geocoded address, Wi-Fi scanning and cached fixes allowed;
     * the repetition is what the listener ends by stopping the client.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is a static call, so HTTP applies to the location library as a
        // whole, not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 判断是否连接网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Returns true as soon as any reported network is CONNECTED; a null manager, a null
            // array or an empty array gives false.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Only BAIDU_READ_PHONE_STATE is handled here; any other request code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result is checked, which is ACCESS_FINE_LOCATION given the
                // request order. A denied or cancelled request toasts and moves on all the same.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//选择了“允许”
                    // Same 3000 ms delay as the path in onCreate where both permissions were
                    // already granted.
                    handler.sendEmptyMessageDelayed(3, 3000);
                } else {//选择了“禁止”
                    Toast.makeText(SplashActivity.this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessageDelayed(3, 3000);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    protected void onDestroy() {
        // Stops and then destroys the client, which was started on every route through onCreate;
        // the listener may already have stopped it after a successful fix.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session timing: this call and the one in onPause are kept as a pair.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
