/*
 * Hosts a web page passed in the launching intent under "url" and turns an invitation link inside
 * that page into a native share sheet. onCreate reads the url, then initUi finds the views and
 * sets mContext, initWebView configures and loads the page, and activityShare fetches the share
 * link. initUi must run first because the later steps use wv and mContext. Taps on links
 * containing the invitation scheme call showShare, which fills platform parameters from shareUrl.
 * The hardware back key walks the WebView history before leaving the screen.
 */
package com.norvador.parking.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteHYActivity extends BaseActivity implements View.OnClickListener {

    private WebView wv;//webview
    /**
     * Stays null when the intent has no "url" extra; initWebView loads whatever value it holds.
     */
    private String url;
    private ImageView btn_back;
    private Intent intent;
    private Context mContext;
    /**
     * Null until the activityShare reply arrives, so a share started earlier sends null links.
     */
    private String shareUrl;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_hy);
        intent = getIntent();
        if (intent!=null){
            url = intent.getStringExtra("url");
        }
        initUi();
        initWebView();
        activityShare();
    }

    private void initUi() {
        mContext = this;
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        wv = findViewById(R.id.wv);  //webview

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        wv.setLongClickable(true);//支持长按
        wv.setScrollbarFadingEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.setDrawingCacheEnabled(true);//开启缓存

        // Every navigation stays inside this WebView: the method always returns true and loads
        // other URLs itself, and an invitation link is never loaded, only acted on.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //邀请链接弹出分享，其他链接在当前WebView中打开
                if (url.contains("norvador://invitation")) {
                    // contains matches the scheme text anywhere in the URL, so a link that carries
                    // it only in a query parameter also opens the share sheet instead of
                    // navigating.
                    showShare();
                } else {
                    view.loadUrl(url);// 使用当前WebView处理跳转
                }
                return true;// true表示此事件在此处被处理，不需要再广播了
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        // Settings are applied before loadUrl so the first page already runs with JavaScript, DOM
        // storage and the extended user agent.
        initWVs();
        wv.loadUrl(url);
    }

    private void initWVs() {
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);//设置支持缩放
        // A wide viewport with overview mode lays the page out at its declared viewport width and
        // fits it to the screen.
        wv.getSettings().setUseWideViewPort(true);//支持viewport
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowContentAccess(true);
        // File access is on for file URLs themselves, but pages loaded from file URLs may not read
        // other files or other origins.
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setSaveFormData(true);// 设置是否要保存表单数据
        wv.getSettings().setDisplayZoomControls(false);//隐藏缩放控件
        // "NorvaDorApp" is appended with no separating space, so page scripts can only find it by
        // substring.
        wv.getSettings().setUserAgentString(wv.getSettings().getUserAgentString() + "NorvaDorApp");
        // A nonzero initial scale of 100 makes the page open at 100 percent rather than at the
        // WebView's default scale.
        wv.setInitialScale(100);
        if (Build.VERSION.SDK_INT >= 21) {
            // HTTPS pages may not load HTTP resources; the setter exists only from API 21.
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    //实现按下回退键返回上一层webView
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened inside the WebView. Only when there is no history
        // does the key fall through to the inherited handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && wv.canGoBack()) {
            wv.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * ......邀请好友.......
     */
    private void activityShare() {

        // The stored member id is the only argument; mContext is already set by initUi, which
        // onCreate runs before this method.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        Observable<RetrofitBaseBean<String>> stringObservable = RetrofitClient.getInstance().mBaseApiService.activityShare(mid);
        stringObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<String>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<String> bean) {
                        super.onNext(bean);
                        //.........邀请好友........
                        shareUrl = bean.getResponsebody();
                    }
                });

    }


    /**
     * ..........分享
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The app name is used as the site label, which only the QQ and QZone blocks send.
        String site = getString(R.string.app_name);

        //自定义分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // Each block matches one platform name exactly, so at most one runs. Wechat and
                // WechatMoments take the link through setUrl. QQ and QZone take it through
                // setTitleUrl and setSiteUrl. Any other platform receives no fields from this
                // callback.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("打开炫停车，想停就能停");
                    paramsToShare.setText("新用户注册领取150元月租优惠券");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("打开炫停车，想停就能停");
                    paramsToShare.setText("新用户注册领取150元月租优惠券");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("打开炫停车，想停就能停");
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText("新用户注册领取150元月租优惠券");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setSite(site);
                    paramsToShare.setSiteUrl(shareUrl);
                }
                if ("QZone".equals(platform.getName())) {
                    paramsToShare.setTitle("打开炫停车，想停就能停");
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText("新用户注册领取150元月租优惠券");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setSite(site);
                    paramsToShare.setSiteUrl(shareUrl);
                }
            }
        });
        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancels are only logged; a completed share does nothing, so the
                // loaded page stays as it was.
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
                throwable.printStackTrace();

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");

            }


        });

        //启动分享
        oks.show(this);
    }


}
