/*
 * Hosts a shop web page in a WebView and bridges it to native features: custom links in the page
 * open native screens, login, dialing or payment, and its file inputs are served by a camera or
 * gallery popup. initWebView builds the page address from the stored MID and TOKEN, and a login
 * link sets reloadUrl so that onResume reloads the page with fresh credentials. A payment link is
 * parsed into spsMzhifuBean, PayShoping posts it to the server, and then payAli or payWechat
 * starts the SDK. Success in either SDK restarts this activity with OrderNo, which makes
 * initWebView load the result page instead. Share data is fetched at start and used when the share
 * icon is tapped.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norvador.parking.R;
import com.norvador.parking.adapter.SPSMfxBean;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.AuthResult;
import com.norvador.parking.dataModel.PayResult;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SPSMzhifuBean;
import com.norvador.parking.dataModel.ShangPingShouMaiPayBean;
import com.norvador.parking.dataModel.ShangPingShouMaiWXbean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.ActivityRedirectManager;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.SimpleRxGalleryFinal;
import com.norvador.parking.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品售卖
 */

public class ShangPingShouMaiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set when a link sends the user off to log in or to a flagged native page; onResume then
     * reloads url with current credentials and clears the flag.
     */
    private boolean reloadUrl = false;
    private Button btn_back;
    private ImageView iv_fenxiang;
    private WebView wv;
    private LinearLayout ll_pop;
    private Button btn_paizhao;
    private Button btn_xiangce;
    private Button btn_quxiao;
    private Context context;
    /**
     * Pending file-input callback from the older openFileChooser overloads, taking a single Uri.
     * It is answered by the popup's cancel button, onActivityResult or the crop listener.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, taking an array of Uri; wherever both could be set,
     * this one is checked first.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the gallery chooser, matched in onActivityResult to route the pick to the
     * pending callback.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private Intent intent;
    /**
     * Shop page address built in initWebView; kept so that onResume can reload it with swapped
     * credentials.
     */
    String url = "";
    /**
     * Order number passed in when this activity is restarted after a successful payment; null when
     * it is launched without one.
     */
    String OrderNo = "";
    /**
     * Static, so every instance shares the last registration made in registerWechatApp.
     */
    private static IWXAPI mWXAPI;
    private String EWMurl;
    private ShangPingShouMaiPayBean shangPingShouMaiPayBean;
    private ShangPingShouMaiWXbean shangPingShouMaiWXbean;
    /**
     * Message codes for mHandler; payAli sends PAY_ALI.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int PAY_ALI = 1;
    /**
     * Glide target fixed to a 50 by 50 bitmap. Once the share image arrives, it builds the share
     * sheet from spsMfxBean, which onClick checked to be non-null before starting the load.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(50, 50) {
        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
        }

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            OnekeyShare oks = new OnekeyShare();
            oks.setTitle(spsMfxBean.getTitle());
            oks.setTitleUrl(spsMfxBean.getLinkurl());
            // text是分享文本，所有平台都需要这个字段
            oks.setText(spsMfxBean.getDesc());
            oks.setImageData(bitmap);
            oks.setUrl(spsMfxBean.getLinkurl());
            oks.show(context);
        }
    };

    /**
     * MID and TOKEN joined by an underscore; for example, MID 42 and TOKEN abc give 42_abc.
     * Attached to each payment request.
     */
    private String accesstoken;
    private SPSMfxBean spsMfxBean;
    private SPSMzhifuBean spsMzhifuBean;
    private AMapLocationClient locationClient;
    /**
     * initView must run first because initWebView wires callbacks to wv and ll_pop.
     * registerWechatApp sets mWXAPI, which the WeChat payment branch reads later, and SPSMfx
     * fetches share data in the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_ping_shou_mai);
        initView();
        initWebView();
        DongTaiShare();
        registerWechatApp();
        SPSMfx();
    }

    /**
     * Looks up the views and routes their clicks to onClick; the popup buttons serve the web
     * page's file input.
     */
    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        iv_fenxiang = (ImageView) findViewById(R.id.iv_fenxiang);
        iv_fenxiang.setOnClickListener(this);
        wv = (WebView) findViewById(R.id.wv);
        ll_pop = (LinearLayout) findViewById(R.id.ll_pop);
        ll_pop.setOnClickListener(this);
        btn_paizhao = (Button) findViewById(R.id.btn_paizhao);
        btn_paizhao.setOnClickListener(this);
        btn_xiangce = (Button) findViewById(R.id.btn_xiangce);
        btn_xiangce.setOnClickListener(this);
        btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
        btn_quxiao.setOnClickListener(this);
    }

    /**
     * Reads the restart order number and builds url and the access token from stored credentials.
     * It then configures the WebView's clients and settings and finally loads either the result
     * page or the shop page.
     */
    private void initWebView() {
        context = this;
        intent = getIntent();
        if(intent != null){
            OrderNo = intent.getStringExtra("OrderNo");
        }
        String TOKEN = SharePreferenceUtil.readString(context, "TOKEN");
        int MID = SharePreferenceUtil.readInt(context, "MID");
        accesstoken = MID + "_" + TOKEN;
        int mId = SharePreferenceUtil.readInt(context, "MID");
        spsMzhifuBean = new SPSMzhifuBean();
        // The stored hj value picks one of three base addresses; any other value leaves url empty
        // before the query is appended.
        if (SharePreferenceUtil.readInt(context, "hj") == 0) {
            url = "https://activity.shop-site.example/saleOfGoods?";
        } else if (SharePreferenceUtil.readInt(context, "hj") == 1) {
            url = "http://192.168.1.246:8086/saleOfGoods?";
        }else if(SharePreferenceUtil.readInt(context, "hj") == 2){
            url = "http://uat.shop-site.example:8082/saleOfGoods?";
        }
        boolean isLogin = LoginUtil.isLogin(context) == LoginUtil.LOGIN;
        // Logged-in users get their mId and token in the query. Others get empty values, as in
        // &mId=&token=&isAppLogin=1, which onResume later fills in by regex.
        if (isLogin) {
            url += "&mId=" + mId + "&token=" + TOKEN+"&isAppLogin=1";
        }else {
            url += "&mId=" + "" + "&token=" + ""+"&isAppLogin=1";
        }
        // 初始化定位
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // Hands the WebView to the AMap location client for its assistant location.
        locationClient.startAssistantLocation(wv);
        wv.setLongClickable(true);    //设置长按,可以复制文本
        wv.setScrollbarFadingEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.setDrawingCacheEnabled(true);
        // Each file input in the page reaches one of these overrides; each override stores the
        // callback and shows the photo popup, leaving the answer to onClick and the result
        // handlers.
        wv.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads carry no @Override because they are not part of the
            // public WebChromeClient API; older WebView versions call them by name.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                ll_pop.setVisibility(View.VISIBLE);
            }

            // For Android 3.0+
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                ll_pop.setVisibility(View.VISIBLE);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                uploadMessage = filePathCallback;
                ll_pop.setVisibility(View.VISIBLE);
            }

            // Returning true tells the WebView that the callback will be answered later, so it
            // must receive exactly one value.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                ll_pop.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
            // Grants every origin geolocation and asks the WebView to retain the grant, so the
            // page is not prompted again.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            public boolean isCaptureEnabled() {
                return true;
            }

            // webview中调用JS中的alert()的时候，需要在WebView中设置
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms the alert at once without showing any dialog, so page scripts carry on
                // as if the user tapped OK.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

        });
        // Downloads are handed to the system as a view intent on the link rather than fetched by
        // the WebView.
        wv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // The checks are tried in order and the first match wins. Every branch, including the
        // final fallback that loads the link in this same WebView, returns true, so the WebView
        // never navigates on its own.
        wv.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String strs) {
                                    if(strs.contains("mailto:")){
                                        view.getContext().startActivity(
                                                new Intent(Intent.ACTION_VIEW, Uri.parse(strs)));
                                        return true;
                                    }

                                    if (strs.contains("norvador://parks/")) {
                                        String[] ss = strs.split("\\?");
                                        String parkStrs = ss[0].replace("norvador://parks/", "");
                                        String parkType = ss[1].replace("orderProductType=","");
                                        ParkLibDetailActivity.actionStart(context, parkStrs,0,0,Integer.parseInt(parkType));
                                        return true;
                                    }else if (strs.contains("norvador://login")) {
                                        if (LoginUtil.isLogin(context) == LoginUtil.NOT_LOGIN) {
                                            LoginActivity.actionStart(context);
                                        }else if(LoginUtil.isLogin(context) == LoginUtil.LOGIN_NO_PHONE){
                                            BindingPhoneNumActivity.actionStart(context);
                                        }
                                        reloadUrl = true;
                                        return true;
                                    }else if (strs.contains("norvador://home")) {
                                        // Clears the task and starts the launcher screen as a new
                                        // task.
                                        Intent intent=new Intent(getApplicationContext(), LancherActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        return true;
                                    } else if (strs.contains("noPage")) {
                                        finish();
                                        return true;
                                    //判断是否为应用内跳转
                                    }else if(ActivityRedirectManager.hasNative(strs)){
                                        ActivityRedirectManager.redirect(context,strs);
                                        if (strs.indexOf("/ugc/emptyPages?parameterOne=parameter3") > 0) {
                                            reloadUrl = true;
                                        }
                                        return true;
                                    }
                                    else if (strs.contains("norvador://goAppPayment")) {
                                        // Parses the payment query by splitting on =, so each
                                        // piece after the first is one parameter's value followed
                                        // by &nextName, and cutting at the first & keeps the
                                        // value. For a=1&b=2 the pieces are a, 1&b and 2, and
                                        // cutting split[1] at & gives 1. Values are thus read by
                                        // position: the 1st is the dou flag, the 2nd the amount,
                                        // the 3rd the payment method, the 4th the store id, and so
                                        // on up to the 13th, the image, which is last and taken
                                        // whole.
                                        EWMurl = strs;
                                        // The WebView hands the link over percent-encoded, so text values are decoded.
                                        String[] split = EWMurl.substring(strs.indexOf("?") + 1).split("=");
                                        // A piece with no & after it makes substring throw. The
                                        // link therefore needs all parameters in this fixed order,
                                        // and no value may contain a raw = or &.
                                        spsMzhifuBean.setAmountFlag(Double.parseDouble(split[2].substring(0,split[2].indexOf("&"))));
                                        spsMzhifuBean.setDouFlag(Integer.parseInt(split[1].substring(0,split[1].indexOf("&"))));
                                        spsMzhifuBean.setPeople(Uri.decode(split[8].substring(0,split[8].indexOf("&"))));
                                        spsMzhifuBean.setPhone(Uri.decode(split[9].substring(0,split[9].indexOf("&"))));
                                        spsMzhifuBean.setProductCode(Uri.decode(split[5].substring(0,split[5].indexOf("&"))));
                                        spsMzhifuBean.setProductImage(Uri.decode(split[13]));
                                        spsMzhifuBean.setProductName(Uri.decode(split[6].substring(0,split[6].indexOf("&"))));
                                        spsMzhifuBean.setProductRemark(Uri.decode(split[7].substring(0,split[7].indexOf("&"))));
                                        spsMzhifuBean.setStoreId(Integer.parseInt(split[4].substring(0,split[4].indexOf("&"))));
                                        spsMzhifuBean.setPaymentMethod(Integer.parseInt(split[3].substring(0,split[3].indexOf("&"))));
                                        // PayShoping reads the payment method just parsed to pick
                                        // the gateway.
                                        PayShoping();
                                        return true;
                                    }else if(strs.contains("tel:400-000-0000")){
                                        // Only this one support number is handled natively; the
                                        // dial screen opens without placing the call.
                                        Intent intent3 = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + "400-000-0000");
                                        intent3.setData(data);
                                        startActivity(intent3);
                                        return true;
                                    }
                                    view.loadUrl(strs);
                                    return true;
                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);

                                }

                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    super.onPageStarted(view, url, favicon);
                                }
                            }
        );

        // Settings are applied after the clients are set and before the first load below.
        initWVs();

        if (url != null) {
            // getStringExtra gives null when no order was passed, and null plus an empty string
            // becomes the text null, so this test detects a missing OrderNo. When one is present,
            // the result page for that order is loaded on the same base address chosen by hj.
            if (!(OrderNo+"").equals("null")) {
                if(SharePreferenceUtil.readInt(context, "hj") == 0){
                    wv.loadUrl("https://activity.shop-site.example/paymentResult?orderNo=" + OrderNo);
                }else if(SharePreferenceUtil.readInt(context, "hj") == 1){
                    wv.loadUrl("http://192.168.1.246:8086/paymentResult?orderNo=" + OrderNo);
                }else if(SharePreferenceUtil.readInt(context, "hj") == 2){
                    wv.loadUrl(" http://uat.shop-site.example:8082/paymentResult?orderNo=" + OrderNo);
                }
            } else {
                wv.loadUrl(url);
            }
        }
    }

    /**
     * 动态分享权限判断
     */
    private void DongTaiShare() {
        // On API 23 and above, asks for the whole list under request code 123 at startup;
        // onRequestPermissionsResult inspects only the first result.
        if (Build.VERSION.SDK_INT >= 23) {        //6.0才用动态权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.CAMERA}, 123);
        }
    }

    /**
     * Enables JavaScript, DOM storage and geolocation for the page and keeps access from file URLs
     * off. It also appends NorvaDorApp to the user agent, so the page sees that marker in its
     * requests.
     */
    private void initWVs() {
        //支持缩放
        wv.getSettings().setSupportZoom(true);
        //启用内置缩放装置
        wv.getSettings().setBuiltInZoomControls(true);
        //将图片调整到适合WebView的大小
        wv.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        //支持JavaScript
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //是否开启DOM存储API权限,默认false
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setSaveFormData(true);
        //不显示webView缩放按钮
        wv.getSettings().setDisplayZoomControls(false);
        String userAgentString = wv.getSettings().getUserAgentString();
        wv.getSettings().setUserAgentString(userAgentString + "NorvaDorApp");
        // Starts at 100 percent scale rather than leaving the scale to the overview mode.
        wv.setInitialScale(100);
        //允许https和http混合
        if (Build.VERSION.SDK_INT >= 21) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * The share icon does nothing until SPSMfx has stored spsMfxBean; loading its image into
     * target then opens the share sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_fenxiang:
                if (spsMfxBean == null) {
                    break;
                }
                Glide.with(context).load(spsMfxBean.getImgUrl()).asBitmap().fitCenter().into(target);
                break;
            // Hiding the popup leaves the pending callback in place; the camera or gallery result
            // answers it later.
            case R.id.btn_paizhao:
                takePhoto();
                ll_pop.setVisibility(View.GONE);
                break;
            case R.id.btn_xiangce:
                openImageChooserActivity();
                ll_pop.setVisibility(View.GONE);
                break;
            // Cancelling answers every pending callback with null, so the page's file input can be
            // used again.
            case R.id.btn_quxiao:
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                ll_pop.setVisibility(View.GONE);
                break;
        }
    }

    //打开本地相册
    private void openImageChooserActivity() {
        // Opens a system chooser for openable images; the pick returns to onActivityResult under
        // FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    //拍摄一张新的图片
    private void takePhoto() {
        // Both camera and storage permission are required. Otherwise it asks for them under
        // request code 7 and does nothing more, so the user taps the camera button again after
        // granting.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED                  //判断是否有相机权限
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//判断是否有写内存卡权限
            // SimpleRxGalleryFinal opens the camera and crop flow; its results come back through
            // onActivityResult, which forwards them, and end in onCropSuccess.
            SimpleRxGalleryFinal
                    .get()
                    .init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {

                        @NonNull

                        @Override

                        public Activity getSimpleActivity() {
                            return ShangPingShouMaiActivity.this;
                        }

                        @Override

                        public void onCropSuccess(@Nullable Uri resultUri) {
                            // The array callback is preferred, and whichever one is answered is
                            // cleared so it is not answered twice. Cancel and error leave the
                            // callback pending for the popup's cancel button or a non-OK activity
                            // result.
                            if (uploadMessageAboveL != null) {
                                uploadMessageAboveL.onReceiveValue(new Uri[]{resultUri});
                                uploadMessageAboveL = null;
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(resultUri);
                                uploadMessage = null;
                            }
                        }

                        @Override

                        public void onCropCancel() {
                        }

                        @Override

                        public void onCropError(@NonNull String errorMsg) {
                        }

                    })

                    .openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        }

    }

    /**
     * A non-OK result answers both callbacks with null and clears them. Otherwise, camera results
     * and request code 69 go to SimpleRxGalleryFinal, and gallery picks go to the array callback
     * through onActivityResultAboveL or to the single-Uri callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no pending callback, every result is ignored, camera and crop results included, so
        // those never reach SimpleRxGalleryFinal.
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        // Camera results and request code 69 results are both forwarded, so the gallery helper can
        // continue its flow and call onCropSuccess.
        if (requestCode == SimpleRxGalleryFinal.REQUEST_CAMERA) {
            SimpleRxGalleryFinal
                    .get()
                    .onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == 69) {
            SimpleRxGalleryFinal
                    .get()
                    .onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            Uri resultUri = (null == intent ? null : intent.getData());
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(resultUri);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds the Uri array for the newer callback. A multi-pick ClipData fills one entry per item,
     * but a non-null data string then replaces that with a single entry. With no intent the
     * callback receives null. Must be called only while uploadMessageAboveL is set.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
        }
        // 回调
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Only the first grant result is checked, for both request codes 123 and 7; a denial shows a
     * toast, and an empty result also counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "You Denied Permission", Toast.LENGTH_SHORT).show();
        }
    }

    //防止点击返回键退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and leaves the activity only once there is no page
        // to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
            wv.goBack(); //返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads url, not the result page. When logged in, the regexes swap in current values:
        // &mId=&token=&isAppLogin=1 with MID 42 and TOKEN abc becomes
        // &mId=42&token=abc&isAppLogin=1. When not logged in, url is loaded unchanged.
        if (reloadUrl) {
            String newUrl = url;
            Logger.show("ugc", "before new load newUrl=" + newUrl);
            if (LoginUtil.isLogin(context) == LoginUtil.LOGIN) {
                int mid = SharePreferenceUtil.readInt(context, "MID");
                String token = SharePreferenceUtil.readString(context, "TOKEN");
                newUrl = newUrl.replaceAll("mId=[^&]*", "mId=" + mid).replaceAll("token=[^&]*", "token=" + token);
            }
            Logger.show("ugc", "after new load newUrl=" + newUrl);
            wv.loadUrl(newUrl);
            reloadUrl = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Blanks and clears the WebView and detaches it from its parent before destroying it, then
        // drops the reference.
        if (wv != null) {
            wv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.destroy();
            wv = null;
        }
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so this check avoids registering twice.
        // Registering also delivers to onMoonEvent any sticky BaseResp that was already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //商品分享
    private void SPSMfx() {
        // Return code 0000 marks success and stores the share data, and other codes show the
        // server message. Errors are ignored, which leaves the share icon inactive.
        RetrofitClient.getInstance().mBaseApiService.SPSMfx().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<RetrofitBaseBean<SPSMfxBean>>(context) {
            @Override
            public void onNext(RetrofitBaseBean<SPSMfxBean> bean) {
                if ("0000".equals(bean.getReturncode())) {
                    spsMfxBean = bean.getResponsebody();
                }else {
                    showToast(bean.getReturnmsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    //商品支付
    private void PayShoping() {
        // Payment method 3 is sent to the Alipay endpoint as 1, and method 4 to the WeChat
        // endpoint as 2; any other value sends nothing. The token is attached just before each
        // request.
        if (spsMzhifuBean.getPaymentMethod() == 3) {
            spsMzhifuBean.setAccesstoken(accesstoken);
            spsMzhifuBean.setPaymentMethod(1);
            RetrofitClient.getInstance().mBaseApiService.SPSMali(spsMzhifuBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<RetrofitBaseBean<ShangPingShouMaiPayBean>>(context) {
                @Override
                public void onNext(RetrofitBaseBean<ShangPingShouMaiPayBean> bean) {
                    if ("0000".equals(bean.getReturncode())) {
                        shangPingShouMaiPayBean = bean.getResponsebody();
                        // The server's alipay string is the order info that payAli passes to the
                        // SDK.
                        payAli(shangPingShouMaiPayBean.getAlipay());
                    }else {
                        showToast(bean.getReturnmsg());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }else if(spsMzhifuBean.getPaymentMethod() == 4){
            spsMzhifuBean.setAccesstoken(accesstoken);
            spsMzhifuBean.setPaymentMethod(2);
            RetrofitClient.getInstance().mBaseApiService.SPSMwx(spsMzhifuBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogObserver<RetrofitBaseBean<ShangPingShouMaiWXbean>>(context) {
                @Override
                public void onNext(RetrofitBaseBean<ShangPingShouMaiWXbean> bean) {
                    if ("0000".equals(bean.getReturncode())) {
                        shangPingShouMaiWXbean = bean.getResponsebody();
                        // When WeChat is not installed, only a toast is shown and no request is
                        // made.
                        if (!mWXAPI.isWXAppInstalled()) {                        //判断是否安装了微信
                            ToastUtil.showToast(context, "请安装微信");
                        } else {
                            payWechat();
                        }
                    }else {
                        showToast(bean.getReturnmsg());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }
    /**
     * payV2 waits for the user to finish the Alipay flow, so it runs on a new thread, and the
     * result map is posted to mHandler with what set to PAY_ALI.
     */
    private void payAli(String orderON) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShangPingShouMaiActivity.this);
                //调用支付宝的支付方法
                Map<String, String> result = alipay.payV2(orderON, true);
                Message msg = new Message();
                msg.what = PAY_ALI;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        //构造调起支付宝支付的线程
        Thread payAlipayThread = new Thread(payRunnable);
        payAlipayThread.start();
    }
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and may touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_ALI:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功    支付成功跳转页面，刷新webView
                        Intent intent = new Intent(ShangPingShouMaiActivity.this, ShangPingShouMaiActivity.class);
                        // On status 9000 this activity is restarted with the order number, so
                        // initWebView opens the result page, and the current instance then closes.
                        intent.putExtra("OrderNo",shangPingShouMaiPayBean.getOrderNo());
                        startActivity(intent);
                        finish();
                    } else {
                        // 其他值就判断为支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Authorization results count as successful only with status 9000 and result code
                // 200; the auth code is shown either way.
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus1 = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(context,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(context,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Copies the server's prepay fields into a PayReq and hands it to WeChat; the outcome comes
     * back as a BaseResp event to onMoonEvent. Without a response bean, nothing is sent.
     */
    private void payWechat() {
        if(shangPingShouMaiWXbean==null){
            return;
        }
        PayReq req = new PayReq();
        req.appId = shangPingShouMaiWXbean.getAppid();
        req.partnerId = shangPingShouMaiWXbean.getPartnerid();
        req.prepayId = shangPingShouMaiWXbean.getPrepayid();
        req.packageValue = shangPingShouMaiWXbean.getmPackage();
        req.nonceStr = shangPingShouMaiWXbean.getNoncestr();
        req.timeStamp = shangPingShouMaiWXbean.getTimestamp();
        req.sign = shangPingShouMaiWXbean.getSign();
        req.extData = "RechargePay";
        mWXAPI.sendReq(req);
    }

    /**
     * Creates the API with the application context and registers the app id with it.
     */
    private void registerWechatApp() {
        mWXAPI = WXAPIFactory.createWXAPI(BaseApplication.sContext, "YOUR_WECHAT_APP_ID");
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }



    /**
     * Sticky, so a pay response posted before registration is still delivered, on the main thread.
     * Only pay-type responses are handled: errCode 0 restarts this activity with the order number
     * to show the result page, and any other code, -2 included, shows the same failure toast. Each
     * branch removes the sticky event so that it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp baseResp) {
        Logger.show("wxpay", "wxpay event order ensure");
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                Logger.show("wxpay", "wxpay event wxpay");
                EventBus.getDefault().removeStickyEvent(baseResp);
                // 支付成功    支付成功跳转页面，刷新webView
                Intent intent = new Intent(this, ShangPingShouMaiActivity.class);
                intent.putExtra("OrderNo",shangPingShouMaiWXbean.getOrderNo());
                startActivity(intent);
                finish();
            } else if(baseResp.errCode == -2){
                showToast("支付失败！");
                EventBus.getDefault().removeStickyEvent(baseResp);
            }else {
                showToast("支付失败！");
                EventBus.getDefault().removeStickyEvent(baseResp);
            }
        }
    }
}
