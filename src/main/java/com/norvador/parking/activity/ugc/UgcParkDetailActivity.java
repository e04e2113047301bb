/*
 * Shows the user-contributed detail page for one parking lot, identified by the park code passed
 * in the launch Intent. The page has eight slots, each with an avatar, a text and a claim button,
 * one slot per entry key: title, address, context, price, gateway, reason, type and parkdesc.
 * onCreate hides every slot through initUI, then initData queries the server and fills and reveals
 * the slot for each returned entry. Tapping an avatar opens the ranking screen. Tapping a claim
 * button, or a text still showing the claim prompt, opens an UgcUpdateParkDialog whose callback
 * reruns initData. The open dialog and the address coordinates are kept in fields, so later
 * results and the reason dialog can use them.
 */
package com.norvador.parking.activity.ugc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UgcParkDetailResponse;
import com.norvador.parking.databinding.ActivityUgcParkUserDetailBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;
import com.norvador.parking.view.UgcUpdateParkDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the single click listener for every view wired in initUI, and dispatches on the view id
 * in onClick.
 */
public class UgcParkDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Created by setContentView in onCreate and used by every other method, so nothing may touch
     * it before onCreate has run.
     */
    private ActivityUgcParkUserDetailBinding binding;
    private Context mContext;

    /**
     * Holds the dialog most recently opened by zhanlin; each new claim replaces it. It stays null
     * until the first claim, which makes onActivityResult skip the address update.
     */
    private UgcUpdateParkDialog dialog;
    /**
     * Park code read from the "parCode" extra; it is sent with the query, passed to each dialog
     * and forwarded to the ranking screen.
     */
    private String parCode;
    /**
     * Filled in onNext with each entry's mId under an integer key; repeated refreshes overwrite
     * earlier values rather than add new ones.
     */
    private Map<Integer,String> midMap =new HashMap<>();
    /**
     * Coordinates of the last "address" entry received; they stay 0.0 until such an entry arrives
     * and are then handed to the "reason" dialog.
     */
    private double lat;
    private double lon;

    /**
     * Starts this screen for a result from the given activity, storing the code under the
     * "parCode" extra that onCreate reads back.
     */
    public static void actionStartForResult (Activity context,String qrCode) {
        Intent intent = new Intent(context, UgcParkDetailActivity.class);
        intent.putExtra("parCode",qrCode);
        // Request code 0 is fixed; the caller's onActivityResult receives whatever result this
        // screen sets.
        context.startActivityForResult(intent,0);
    }

    /**
     * Order matters here: the window feature is requested before the content view is set, and
     * parCode is read before initData uses it in the query.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window feature requests before content is added, which is why this
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置页面全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ugc_park_user_detail);
        parCode = getIntent().getStringExtra("parCode");
        mContext = this;
        // initUI must run before initData so the hidden default state is in place before the
        // response reveals slots.
        initUI();
        initData();
    }

    /**
     * Handles results from any child activity, since requestCode is never checked.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Even after finish() the method goes on, so a result carrying data still reaches the
        // dialog below.
        if (resultCode == 9999) {//结果码为9999时关闭页面

            finish();
        }
        if (null == data) {//没有返回数据时直接结束
            return;
        }
        // Missing coordinate extras default to 0.0, and a null "currentSiteInfo" is passed through
        // unchanged.
        if (null != dialog) {
            dialog.updateAddress(data.getStringExtra("currentSiteInfo"),
                    data.getDoubleExtra("currentLatitude", 0d),
                    data.getDoubleExtra("currentLongitude", 0d));
        }
    }

    /**
     * Loads the park's entries and applies them to the slots. It runs once from onCreate and again
     * from each dialog's callback. Slots are only ever made visible here, never hidden again, so a
     * refresh cannot remove a slot shown by an earlier response.
     */
    private void initData () {
        // The stored MID int is turned into a string by concatenation.
        String mid = SharePreferenceUtil.readInt(mContext, "MID") + "";
        String token = SharePreferenceUtil.readString(mContext, "TOKEN");
        // The auth value is MID and TOKEN joined by an underscore; for example, MID 42 and TOKEN
        // "abc" give "42_abc".
        String tokens = mid + "_" + token;
        Logger.show("ugc","parCode="+parCode);
        // The request runs on an io thread and its result comes back on the main thread, because
        // onNext updates views directly.
        RetrofitClient.getInstance().mBaseApiService.queryUgcPark(tokens, parCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<UgcParkDetailResponse>>>(mContext) {
                    @Override
                    public void onNext (RetrofitBaseBean<ArrayList<UgcParkDetailResponse>> bean) {
                        // A null bean or null body renders nothing, leaving every slot as initUI
                        // set it.
                        if (!(bean == null || bean.getResponsebody() == null)) {
                            // The logged-in user's avatar is read once per response and used as
                            // the fallback image for unclaimed entries.
                            UserBean userBean = (UserBean) SharePreferenceUtil.readObject(mContext, "USER_BEAN");
                            String userHead = "";
                            if (userBean != null) {
                                userHead = userBean.getHeadImg();
                            }
                            // Entries are matched by their entry string; an entry with an unknown
                            // key is ignored. If two entries share a key, the later one overwrites
                            // the same slot.
                            for (UgcParkDetailResponse response : bean.getResponsebody()) {
                                String entry= response.getEntry();
                                String entryContext= response.getEntryContext();
                                String headImg = response.getHeadImg();
                                // The user's own avatar is used only when the image is null or
                                // empty and entryContext is exactly "". For example, headImg ""
                                // with entryContext "" gives userHead. With entryContext null,
                                // "".equals(null) is false, so headImg stays as it is.
                                headImg = ("".equals(headImg) || headImg == null) && "".equals(entryContext) ? userHead : headImg;
                                // The check runs after the avatar choice above, so that choice
                                // still sees the original empty context. An empty or null context
                                // is then replaced by the prompt text shown in the slot.
                                entryContext = "".equals(entryContext) || entryContext == null ? "抢占赢取更多" : entryContext;
                                int id=response.getStatus();
                                response.getQzStatus();
                                // Each branch follows the same pattern: reveal the avatar and
                                // button, set the text, load the avatar if there is one, swap the
                                // button for its cn view when status is 3, and record the mId.
                                if ("title".equals(entry)) {
                                    binding.imgUser1.setVisibility(View.VISIBLE);
                                    binding.btn1.setVisibility(View.VISIBLE);
                                    binding.txt1.setText(entryContext);
                                    if (headImg != null && headImg != "") {
                                        // The original image data is kept in Glide's disk cache,
                                        // and the default header drawable shows until the bitmap
                                        // loads. The image is center-cropped into the avatar view.
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .centerCrop().into(

                                                binding.imgUser1);
                                    }
                                    // The cn view takes the button's place, so the slot still
                                    // shows something at that position.
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn1.setVisibility(View.VISIBLE);
                                        binding.btn1.setVisibility(View.GONE);
                                    }
                                    // Recorded on every response, so a refreshed entry replaces
                                    // the mId stored for it before.
                                    midMap.put(1,response.getmId());
                                } else if ("address".equals(entry)) {
                                    // Kept in fields so a later "reason" claim opened through
                                    // zhanlin can pass the park's position to its dialog.
                                    lat=response.getLatitude();
                                    lon=response.getLongitude();
                                    binding.imgUser2.setVisibility(View.VISIBLE);
                                    binding.btn2.setVisibility(View.VISIBLE);
                                    binding.txt2.setText(entryContext);
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .centerCrop().into(


                                                binding.imgUser2);
                                    }

                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn2.setVisibility(View.VISIBLE);
                                        binding.btn2.setVisibility(View.GONE);
                                    }
                                    midMap.put(2,response.getmId());
                                } else if ("context".equals(entry)) {
                                    binding.imgUser3.setVisibility(View.VISIBLE);
                                    binding.btn3.setVisibility(View.VISIBLE);
                                    binding.txt3.setText(entryContext);
                                    // Replaces the default background that initUI set for this
                                    // slot. Slots 3 to 8 each switch to their own drawable once
                                    // filled.
                                    binding.rr3.setBackgroundResource(R.drawable.icon_ugc_img_bg_top4);
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .centerCrop()
                                                .into(

                                                binding.imgUser3);
                                    }
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn3.setVisibility(View.VISIBLE);
                                        binding.btn3.setVisibility(View.GONE);
                                    }
                                    midMap.put(3,response.getmId());
                                } else if ("price".equals(entry)) {
                                    binding.imgUser4.setVisibility(View.VISIBLE);
                                    binding.btn4.setVisibility(View.VISIBLE);
                                    binding.txt4.setText(entryContext);
                                    binding.rr4.setBackgroundResource(R.drawable.icon_ugc_img_bg_top3);
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .centerCrop()
                                                .into(

                                                binding.imgUser4);
                                    }
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn4.setVisibility(View.VISIBLE);
                                        binding.btn4.setVisibility(View.GONE);
                                    }
                                    midMap.put(4,response.getmId());
                                } else if ("gateway".equals(entry)) {
                                    binding.imgUser5.setVisibility(View.VISIBLE);
                                    binding.btn5.setVisibility(View.VISIBLE);
                                    binding.txt5.setText(entryContext);
                                    binding.rr5.setBackgroundResource(R.drawable.icon_ugc_img_bg_top3);
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .centerCrop()
                                                .into(

                                                binding.imgUser5);
                                    }
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn5.setVisibility(View.VISIBLE);
                                        binding.btn5.setVisibility(View.GONE);
                                    }
                                    midMap.put(4,response.getmId());
                                } else if ("reason".equals(entry)) {
                                    binding.imgUser6.setVisibility(View.VISIBLE);
                                    binding.btn6.setVisibility(View.VISIBLE);
                                    binding.txt6.setText(entryContext);
                                    binding.rr6.setBackgroundResource(R.drawable.icon_ugc_img_bg_top6);
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .centerCrop()
                                                .into(

                                                binding.imgUser6);
                                    }
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn6.setVisibility(View.VISIBLE);
                                        binding.btn6.setVisibility(View.GONE);
                                    }
                                    midMap.put(6,response.getmId());
                                } else if ("type".equals(entry)) {
                                    binding.imgUser7.setVisibility(View.VISIBLE);
                                    binding.btn7.setVisibility(View.VISIBLE);
                                    binding.txt7.setText(entryContext);
                                    binding.rr7.setBackgroundResource(R.drawable.icon_ugc_img_bg_top11);
                                    // The type and parkdesc slots also switch text color from the
                                    // grey set in initUI. Since initUI is not rerun on refresh,
                                    // the color stays after a later response.
                                    binding.txt7.setTextColor(Color.parseColor("#064345"));
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .centerCrop()
                                                .into(

                                                binding.imgUser7);
                                    }
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn7.setVisibility(View.VISIBLE);
                                        binding.btn7.setVisibility(View.GONE);
                                    }
                                    midMap.put(7,response.getmId());
                                } else if ("parkdesc".equals(entry)) {
                                    binding.imgUser8.setVisibility(View.VISIBLE);
                                    binding.btn8.setVisibility(View.VISIBLE);
                                    binding.txt8.setText(entryContext);
                                    binding.rr8.setBackgroundResource(R.drawable.icon_ugc_img_bg_top12);
                                    binding.txt8.setTextColor(Color.parseColor("#064345"));
                                    if (headImg != null && headImg != "") {
                                        Glide.with(mContext).load(headImg)
                                                .asBitmap()
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .placeholder(R.drawable.icon_ugc_header_default)
                                                .centerCrop()
                                                .into(

                                                binding.imgUser8);
                                    }
                                    if (id == 3) {//状态为3时不显示抢占按钮
                                        binding.cn8.setVisibility(View.VISIBLE);
                                        binding.btn8.setVisibility(View.GONE);
                                    }
                                    midMap.put(8,response.getmId());
                                }
                            }
                        }


                    }

                    // Only defers to DialogObserver, so on failure the slots keep whatever state
                    // they already had.
                    @Override
                    public void onError (Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Sets up the empty state: each avatar, button and text gets this activity as its click
     * listener, every slot is hidden, and default backgrounds are applied. initData later reveals
     * only the slots that have data.
     */
    private void initUI () {
        binding.imgClose.setOnClickListener(this);
        binding.imgUser1.setOnClickListener(this);
        binding.imgUser2.setOnClickListener(this);
        binding.imgUser3.setOnClickListener(this);
        binding.imgUser4.setOnClickListener(this);
        binding.imgUser5.setOnClickListener(this);
        binding.imgUser6.setOnClickListener(this);
        binding.imgUser7.setOnClickListener(this);
        binding.imgUser8.setOnClickListener(this);
        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);
        binding.btn3.setOnClickListener(this);
        binding.btn4.setOnClickListener(this);
        binding.btn5.setOnClickListener(this);
        binding.btn6.setOnClickListener(this);
        binding.btn7.setOnClickListener(this);
        binding.btn8.setOnClickListener(this);
        binding.txt1.setOnClickListener(this);
        binding.imgUser1.setVisibility(View.GONE);
        binding.btn1.setVisibility(View.GONE);
        binding.cn1.setVisibility(View.GONE);
        binding.txt2.setOnClickListener(this);
        binding.imgUser2.setVisibility(View.GONE);
        binding.btn2.setVisibility(View.GONE);
        binding.cn2.setVisibility(View.GONE);
        binding.txt3.setOnClickListener(this);
        binding.imgUser3.setVisibility(View.GONE);
        binding.btn3.setVisibility(View.GONE);
        binding.cn3.setVisibility(View.GONE);
        // Slots 3 and 4 start with img_bg_default_2, and slots 5 to 8 with img_bg_default; onNext
        // replaces these when an entry arrives.
        binding.rr3.setBackgroundResource(R.drawable.img_bg_default_2);
        binding.txt4.setOnClickListener(this);
        binding.imgUser4.setVisibility(View.GONE);
        binding.btn4.setVisibility(View.GONE);
        binding.cn4.setVisibility(View.GONE);
        binding.rr4.setBackgroundResource(R.drawable.img_bg_default_2);
        binding.txt5.setOnClickListener(this);
        binding.imgUser5.setVisibility(View.GONE);
        binding.btn5.setVisibility(View.GONE);
        binding.rr5.setBackgroundResource(R.drawable.img_bg_default);
        binding.cn5.setVisibility(View.GONE);
        binding.txt6.setOnClickListener(this);
        binding.imgUser6.setVisibility(View.GONE);
        binding.btn6.setVisibility(View.GONE);
        binding.rr6.setBackgroundResource(R.drawable.img_bg_default);
        binding.cn6.setVisibility(View.GONE);
        binding.txt7.setOnClickListener(this);
        binding.imgUser7.setVisibility(View.GONE);
        binding.btn7.setVisibility(View.GONE);
        binding.cn7.setVisibility(View.GONE);
        binding.rr7.setBackgroundResource(R.drawable.img_bg_default);
        // Grey default text color for slots 7 and 8, which onNext changes when those entries are
        // filled.
        binding.txt7.setTextColor(Color.parseColor("#666666"));
        binding.txt8.setOnClickListener(this);
        binding.imgUser8.setVisibility(View.GONE);
        binding.btn8.setVisibility(View.GONE);
        binding.cn8.setVisibility(View.GONE);
        binding.rr8.setBackgroundResource(R.drawable.img_bg_default);
        binding.txt8.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Dispatches on the id of the tapped view; any id not listed falls through with no action.
     */
    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.img_close://返回
                finish();
                break;
            // Every avatar opens the same ranking screen for this park, whatever slot was tapped.
            case R.id.img_user_1://排行榜
            case R.id.img_user_2://排行榜
            case R.id.img_user_3://排行榜
            case R.id.img_user_4://排行榜
            case R.id.img_user_5://排行榜
            case R.id.img_user_6://排行榜
            case R.id.img_user_7://排行榜
            case R.id.img_user_8://排行榜
                UgcTopActivity.actionStartForResult(this, parCode);
                break;
            // A button tap passes the slot's current text as the last argument, so the dialog
            // receives what is already shown. A tap on the text itself passes an empty string
            // instead.
            case R.id.btn_1://占领
                zhanlin(parCode, "title", "停车场名称", "请输入停车场", binding.txt1.getText().toString());
                break;
            case R.id.btn_2://占领
                zhanlin(parCode, "address", "停车场地址", "请输入停车场地址", binding.txt2.getText().toString());
                break;
            case R.id.btn_3://占领
                zhanlin(parCode, "context", "停车场优免信息", "如何能减免停车费用？请输入停车优惠信息", binding.txt3.getText().toString());
                break;
            case R.id.btn_4://占领
                zhanlin(parCode, "price", "停车场价格", "请输入停车计费价格", binding.txt4.getText().toString());
                break;
            case R.id.btn_5://占领
                zhanlin(parCode, "gateway", "停车场出入口", "请输入出入口地址", binding.txt5.getText().toString());
                break;
            case R.id.btn_6://占领
                zhanlin(parCode, "reason", "推荐理由", "", binding.txt6.getText().toString());
                break;
            case R.id.btn_7://占领
                zhanlin(parCode, "type", "停车场类型", "", binding.txt7.getText().toString());
                break;
            case R.id.btn_8://占领
                zhanlin(parCode, "parkdesc", "停车场说明", "如何支付？状况如何？请输入停车场说明", binding.txt8.getText().toString());
                break;
            // A text tap opens the dialog only while the text equals the claim prompt literal; any
            // other text makes the tap do nothing.
            case R.id.txt_1://占领
                if ("点击占领".equals(binding.txt1.getText().toString())) {
                    zhanlin(parCode, "title", "停车场名称", "请输入停车场");
                }
                break;
            case R.id.txt_2://占领
                if ("点击占领".equals(binding.txt2.getText().toString())) {
                    zhanlin(parCode, "address", "停车场地址", "请输入停车场地址");
                }
                break;
            case R.id.txt_3://占领
                if ("点击占领".equals(binding.txt3.getText().toString())) {
                    zhanlin(parCode, "context", "停车场优免信息", "如何能减免停车费用？请输入停车优惠信息");
                }
                break;
            case R.id.txt_4://占领
                if ("点击占领".equals(binding.txt4.getText().toString())) {
                    zhanlin(parCode, "price", "停车场价格", "请输入停车计费价格");
                }
                break;
            case R.id.txt_5://占领
                if ("点击占领".equals(binding.txt5.getText().toString())) {
                    zhanlin(parCode, "gateway", "停车场出入口", "请输入出入口地址");
                }
                break;
            case R.id.txt_6://占领
                if ("点击占领".equals(binding.txt6.getText().toString())) {
                    zhanlin(parCode, "reason", "推荐理由", "");
                }
                break;
            case R.id.txt_7://占领
                if ("点击占领".equals(binding.txt7.getText().toString())) {
                    zhanlin(parCode, "type", "停车场类型", "");
                }
                break;
            case R.id.txt_8://占领
                if ("点击占领".equals(binding.txt8.getText().toString())) {
                    zhanlin(parCode, "parkdesc", "停车场说明", "如何支付？状况如何？请输入停车场说明");
                }
                break;
        }
    }

    /**
     * Shorthand for the full overload with an empty string as the last argument, used when the
     * slot's text is not passed on.
     */
    private void zhanlin (String parCode, String entry, String title, String content) {
        zhanlin(parCode, entry, title, content, "");
    }

    /**
     * Builds a new dialog for one entry key and stores it in the field, replacing any earlier one,
     * so onActivityResult talks to the latest dialog.
     */
    private void zhanlin (String parCode, String entry, String title, String content, String content1) {
        // The listener given to the dialog reruns initData, which reloads every slot from the
        // server after a claim.
        dialog = new UgcUpdateParkDialog(mContext, parCode, entry, title, content, content1, new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                initData();
            }
        });
        // Only the "reason" dialog receives coordinates; before any "address" entry has loaded,
        // these are 0.0, 0.0.
        if ("reason".equals(entry)) {
            dialog.updateLatAndLon(lat,lon);
        }
        // The dialog is shown right after it is built; nothing waits on its result apart from the
        // refresh callback above.
        dialog.show();
    }
}
