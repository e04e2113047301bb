/*
 * Shows a web page under a title bar. startAction packs the title, URL and flag into the Intent,
 * and onCreate configures the WebView and loads the URL. The title-bar button and the hardware
 * back key both go through goBack. When no title is passed, the page's own title fills the bar
 * once it arrives, and a progress bar tracks loading and hides at 100.
 */
package com.norvador.parking.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norvador.parking.R;
import com.norvador.parking.util.TitleBuilder;

/**
 * 通用网页页：标题栏 + WebView。flag 为 1 时返回键先在网页历史中后退，否则直接关闭。
 * http(s) 链接在页内打开，其他协议（tel:、norvador:// 等）交给系统处理。
 */
public class BaseWebViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FLAG = "flag";

    private WebView webView;
    private ProgressBar progressBar;
    private int flag;

    /**
     * Uses flag 0, so back always closes the page.
     */
    public static void startAction(Context context, String title, String url) {
        startAction(context, title, url, 0);
    }

    public static void startAction(Context context, String title, String url, int flag) {
        Intent intent = new Intent(context, BaseWebViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FLAG, flag);
        // Starting from a context that is not an Activity, such as the application, needs a new
        // task, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Only the value 1 turns on history navigation in goBack; a missing extra gives 0.
        flag = getIntent().getIntExtra(EXTRA_FLAG, 0);
        // title is final so the chrome client can later check whether a page title may replace it.
        final TitleBuilder titleBuilder = new TitleBuilder(this).setTitleText(title == null ? "" : title)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
        progressBar = (ProgressBar) findViewById(R.id.pb_base_web);
        webView = (WebView) findViewById(R.id.wv_base_web);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for scripted pages; wide viewport together with
        // overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself; any other scheme,
                // e.g. tel:123, goes to the system instead, and returning true stops the WebView
                // from trying to load it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    showToast("无法打开该链接");
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is visible from 0 to 99 and hidden at 100; it shows again if a new load
                // reports lower progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only fills an empty caller title; a title passed in always wins.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    titleBuilder.setTitleText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void goBack() {
        // With flag 1 and some history, e.g. after following two links, back steps one page;
        // otherwise, or on the first page, the activity finishes.
        if (flag == 1 && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the default finish never bypasses goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that ended before the WebView was found; destroying it
        // before super.onDestroy releases its resources with the page.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
