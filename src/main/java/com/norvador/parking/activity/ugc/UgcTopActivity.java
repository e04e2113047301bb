/*
 * Shows a ranking screen for the activity code passed in the launching intent. onCreate wires the
 * title bar and buttons, then initData fetches the ranking once and builds it into the screen. The
 * response decides whether the current user's own entry or a join prompt is shown, and it supplies
 * the share URL that the share button later uses. Clicks either share and report the share, open
 * the UGC main screen, or return result code 9999 to the caller and close. The list request is
 * kept in a field so onDestroy can cancel it.
 */
package com.norvador.parking.activity.ugc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UgcActivityListResponse;
import com.norvador.parking.dataModel.UgcActivitySubListResponse;
import com.norvador.parking.databinding.ActivityUgcTopuserBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.ActivityRedirectManager;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.ShareResponse;
import com.norvador.parking.util.TitleBuilder;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcTopActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUgcTopuserBinding binding;
    private Context mContext;
    private String parCode;
    private TitleBuilder titleBuilder;
    private String shareUrl;
    private Subscription listSubscription;

    /**
     * Starts this screen with request code 0 and puts the activity code under the key "parCode",
     * which is the key onCreate reads back.
     */
    public static void actionStartForResult(Activity activity, String parCode) {
        Intent intent = new Intent(activity, UgcTopActivity.class);
        intent.putExtra("parCode", parCode);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * The binding must be set before initUI, and parCode must be read before initData, because
     * both methods depend on these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ugc_topuser);
        parCode = this.getIntent().getStringExtra("parCode");
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        titleBuilder = new TitleBuilder(this)
                .setTitleText("排行榜")
                .setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        binding.btnShare.setOnClickListener(this);
        binding.btnShare2.setOnClickListener(this);
    }

    /**
     * Sends the stored member id (read as an int and sent as a decimal string) with parCode, runs
     * the call on the IO scheduler and handles the result on the main thread.
     */
    private void initData() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        listSubscription = RetrofitClient.getInstance().mBaseApiService.ugcActivityList(String.valueOf(mid), parCode).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<UgcActivityListResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so a failed request leaves the layout defaults in place
                    // and shareUrl stays null.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<UgcActivityListResponse> responseData) {
                        if (responseData == null || responseData.getResponsebody() == null) {
                            return;
                        }
                        // Every read below goes through getResponsebody(), so it relies on the
                        // non-null check just above.
                        Logger.show("ugc num", responseData.getResponsebody().getNum() + "");
                        // Stored for the share button in onClick; it has a value only after this
                        // response arrives.
                        shareUrl = responseData.getResponsebody().getShareUrl();
                        // A null nickname means the response has no entry for the current user:
                        // the user block and title are hidden, the main button gets the join label
                        // and the second button is shown.
                        if (responseData.getResponsebody().getNickName() == null) {
                            binding.rrCenter.setVisibility(View.GONE);
                            binding.txtTopTitle.setVisibility(View.GONE);
                            binding.btnShare.setText("我也要参加");
                            binding.btnShare2.setVisibility(View.VISIBLE);
                        } else {
                            binding.btnShare2.setVisibility(View.GONE);
                            binding.rrCenter.setVisibility(View.VISIBLE);
                            binding.txtTopTitle.setVisibility(View.VISIBLE);

                            binding.txtTopTitle.setText(responseData.getResponsebody().getTitle());
                            String num = responseData.getResponsebody().getNum() + "";
                            binding.txtNum.setText(num);
                            binding.txtNickname.setText(responseData.getResponsebody().getNickName());
                            binding.txtActivity.setText("活跃度:" + responseData.getResponsebody().getActivity());
                            String imagUrl = responseData.getResponsebody().getHeadImg();
                            // Glide loads the avatar only for a non-null, non-empty URL; any other
                            // value shows the bundled default avatar.
                            if (imagUrl != null && !imagUrl.isEmpty()) {
                                Glide.with(mContext).load(responseData.getResponsebody().getHeadImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(binding.ivUserHead);
                            } else {
                                binding.ivUserHead.setImageResource(R.drawable.icon_ugc_header_default);
                            }
                        }
                        // Rank counter that starts at 1 for the first list item and follows the
                        // server's list order. For example, four items give an image badge, an
                        // image badge, then the texts "3" and "4".
                        int topNo = 0;
                        // Rows are appended to llList and the list is never cleared, which matches
                        // initData running once per onCreate.
                        for (UgcActivitySubListResponse rowItem : responseData.getResponsebody().getList()) {
                            topNo++;

                            LinearLayout row = new LinearLayout(mContext);
                            // Every row and cell is 40dp, converted to pixels for the current
                            // screen density.
                            int height = DensityUtils.dp2px(mContext, 40F);
                            LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                            row.setLayoutParams(rowParam);

                            row.setBackgroundResource(R.drawable.ugc_top_bg_1);
                            row.setOrientation(LinearLayout.HORIZONTAL);

                            // Only the first two ranks get image badges; every later rank is drawn
                            // as centred bold number text in a cell of the same size.
                            if (topNo == 1) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setImageResource(R.drawable.ugc_top_1);
                                LinearLayout.LayoutParams rowParam2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 40F), DensityUtils.dp2px(mContext, 40F), 1f);
                                imageView.setLayoutParams(rowParam2);
                                row.addView(imageView);
                            } else if (topNo == 2) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setImageResource(R.drawable.ugc_top_2);
                                LinearLayout.LayoutParams rowParam2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 40F), DensityUtils.dp2px(mContext, 40F), 1f);
                                imageView.setLayoutParams(rowParam2);
                                row.addView(imageView);
                            } else {
                                TextView topNoText = new TextView(mContext);
                                topNoText.setText(topNo + "");
                                topNoText.setGravity(Gravity.CENTER);
                                LinearLayout.LayoutParams rowParam2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 40F), DensityUtils.dp2px(mContext, 40F), 1f);
                                topNoText.setLayoutParams(rowParam2);
                                topNoText.setTypeface(null, Typeface.BOLD);
                                row.addView(topNoText);
                            }

                            TextView nickText = new TextView(mContext);
                            nickText.setText(rowItem.getNickName() + "");
                            nickText.setGravity(Gravity.CENTER);
                            // Each of the three cells has the same 40dp base width and weight 1,
                            // so the spare row width is split evenly and the rank, nickname and
                            // activity columns come out equal.
                            LinearLayout.LayoutParams rowParam3 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 40F), DensityUtils.dp2px(mContext, 40F), 1f);
                            nickText.setLayoutParams(rowParam3);
                            nickText.setTypeface(null, Typeface.BOLD);
                            row.addView(nickText);

                            TextView activityText = new TextView(mContext);
                            activityText.setText(rowItem.getActivity() + "");
                            activityText.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams rowParam4 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 40F), DensityUtils.dp2px(mContext, 40F), 1f);
                            activityText.setLayoutParams(rowParam4);
                            activityText.setTypeface(null, Typeface.BOLD);
                            row.addView(activityText);

                            binding.llList.addView(row);
                        }
                    }
                });
    }

    /**
     * Unsubscribing stops a late response from building views on a destroyed screen; the null
     * check covers a destroy that happens before initData has assigned the field.
     */
    @Override
    protected void onDestroy() {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // Sharing happens only when the button still carries this exact label. Any other
                // text, including the join label set in onNext, opens the UGC main screen instead.
                if ("请好友助力".equals(binding.btnShare.getText().toString())) {

                    // Opens the share UI with the URL from the last ranking response; the success
                    // callback does nothing.
                    ActivityRedirectManager.showShare(mContext, shareUrl, new ShareResponse() {
                        @Override
                        public void success() {
                        }
                    });

                    // The authorization value is the member id and token joined by "_", for
                    // example id 42 and token "abc" give "42_abc".
                    String authorization = SharePreferenceUtil.readInt(mContext,
                            "MID") + "_" + SharePreferenceUtil.readString(mContext,
                            "TOKEN");

                    // Reports the share to the server for this activity code; the response and any
                    // error are ignored.
                    RetrofitClient.getInstance().mBaseApiService.share(authorization, parCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RetrofitBaseBean<Object>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(RetrofitBaseBean<Object> userResponseRetrofitBaseBean) {

                                }
                            });
                } else {
                    UgcMainActivity.actionStartForResult(this);
                }

                break;
            case R.id.btn_share_2:
                // Result code 9999 tells the caller to close as well; UgcUserActivity in this
                // document finishes itself when it receives that code.
                setResult(9999, new Intent());
                finish();
                break;
        }
    }
}
