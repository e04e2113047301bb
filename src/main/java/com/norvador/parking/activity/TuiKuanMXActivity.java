/*
 * Shows the refund breakdown of one order, taken from the "orderCode" intent extra, split into
 * four refund states shown as tabs. onCreate binds the views and reads the extra first, because
 * initDailLog reads tv_tksm and initDate sends orderCode to the server. initDate fetches the list
 * on an I/O thread, handles it on the main thread and shows type 4. Each tab click goes through
 * selectTyp, which highlights that tab and calls initListV with a type from 1 to 4. initListV
 * fills the three amount fields from the matching entry or shows the empty image.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.TKMXBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuiKuanMXActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_back;
    private Context context;
    private Intent intent;
    private ImageView iv_tksm;
    private ImageView iv_x;
    private ImageView iv_zwsj;
    private LinearLayout ll_tkmx;
    private LinearLayout ll_tuikuantishi;
    /**
     * Stays null when the extra is missing; passed unchanged to getTKMX.
     */
    private String orderCode;
    private RelativeLayout rl_tksm;
    private TextView tv_dqr;
    private TextView tv_tkcg;
    private TextView tv_tksm;
    private TextView tv_tkz;
    private TextView tv_xd;
    private TextView tv_ye;
    private TextView tv_yzf;
    private TextView tv_zxzf;
    /**
     * Starts as an empty list, so a tab tapped before the response arrives finds no match and
     * shows the empty image; each response replaces it with the server's list.
     */
    private List<TKMXBean> tkmxBeans =new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_kuan_mx);
        initViewBuId();
        initDailLog();
        initDate();
    }
    /**
     * Must run first in onCreate: it sets context and orderCode and binds every view that
     * initDailLog, initDate, selectTyp and initListV use.
     */
    private void initViewBuId() {

        context=this;
        intent=getIntent();
        if (intent!=null){
            orderCode=intent.getStringExtra("orderCode");
        }
        tv_yzf = (TextView) findViewById(R.id.tv_yzf);
        tv_yzf.setOnClickListener(this);
        tv_dqr = (TextView) findViewById(R.id.tv_dqr);
        tv_dqr.setOnClickListener(this);
        tv_tkz = (TextView) findViewById(R.id.tv_tkz);
        tv_tkz.setOnClickListener(this);
        tv_tkcg = (TextView) findViewById(R.id.tv_tkcg);
        tv_tkcg.setOnClickListener(this);
        iv_tksm = (ImageView) findViewById(R.id.iv_tksm);
        iv_tksm.setOnClickListener(this);
        iv_zwsj = (ImageView) findViewById(R.id.iv_zwsj);
        tv_tksm = (TextView) findViewById(R.id.tv_tksm);
        iv_x = (ImageView) findViewById(R.id.iv_x);
        iv_x.setOnClickListener(this);
        rl_tksm = (RelativeLayout) findViewById(R.id.rl_tksm);
        rl_tksm.setOnClickListener(this);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_tkmx=(LinearLayout) findViewById(R.id.ll_tkmx);
        tv_zxzf=(TextView)findViewById(R.id.tv_zxzf);
        tv_xd=(TextView)findViewById(R.id.tv_xd);
        tv_ye=(TextView)findViewById(R.id.tv_ye);
        ll_tuikuantishi=(LinearLayout)findViewById(R.id.ll_tuikuantishi);
    }

    @Override
    public void onClick(View v) {
        // Tabs tv_dqr and tv_tkz also show the ll_tuikuantishi notice while tv_yzf and tv_tkcg
        // hide it; iv_tksm and iv_x open and close the rl_tksm panel.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_tksm:
                rl_tksm.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_x:
                rl_tksm.setVisibility(View.GONE);
                break;
            case R.id.tv_dqr:
                selectTyp(this.tv_dqr);
                ll_tuikuantishi.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tkcg:
                selectTyp(this.tv_tkcg);
                ll_tuikuantishi.setVisibility(View.GONE);
                break;
            case R.id.tv_tkz:
                selectTyp(this.tv_tkz);
                ll_tuikuantishi.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_yzf:
                selectTyp(this.tv_yzf);
                ll_tuikuantishi.setVisibility(View.GONE);
                break;
        }
    }

    private void initDate() {

        // The request carries orderCode and is answered into a DialogObserver built on context, so
        // initViewBuId must have run before this.
        RetrofitClient.getInstance().mBaseApiService.getTKMX(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<TKMXBean>>>(context) {
                    // Failures are left to DialogObserver; the list and the views keep whatever
                    // they showed before.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<TKMXBean>> retrofitBaseBean) {
                        retrofitBaseBean.getReturnmsg();
                        if(tkmxBeans!=null){
                            tkmxBeans.clear();
                        }
                        // The old list is emptied and then replaced by the response body, so later
                        // tab clicks read the new entries.
                        tkmxBeans=retrofitBaseBean.getResponsebody();
                        // An empty list leaves the views as the layout defines them; a non-empty
                        // one shows type 4 without changing the tab highlight.
                        if(tkmxBeans.size()>0){
                            initListV(4);
                        }

                    }
                });
    }

    /**
     * Every entry of the given type writes the three amounts with a "¥ " prefix, so the last match
     * wins. If nothing matches, iv_zwsj is shown instead of the details.
     */
    private void initListV(int selectTY) {
        boolean found=false;
        for(int i=0;i<tkmxBeans.size();i++){
            if(tkmxBeans.get(i).getRefoundType()==selectTY){
                found=true;
                tv_zxzf.setText("¥ "+tkmxBeans.get(i).getOrderMoney());
                tv_xd.setText("¥ "+tkmxBeans.get(i).getXuanMoney());
                tv_ye.setText("¥ "+tkmxBeans.get(i).getWalletMoney());
                // A match whose three amounts add up to zero counts as no data: e.g. 0 + 0 + 0
                // shows iv_zwsj, while 5.0 + 0 + 0 shows ll_tkmx.
                if(tkmxBeans.get(i).getOrderMoney()+tkmxBeans.get(i).getXuanMoney()+tkmxBeans.get(i).getWalletMoney()!=0.00){
                    iv_zwsj.setVisibility(View.GONE);
                    ll_tkmx.setVisibility(View.VISIBLE);
                }
                else {
                    iv_zwsj.setVisibility(View.VISIBLE);
                    ll_tkmx.setVisibility(View.GONE);
                }

            }

        }
        // Covers both an empty list and a list with no entry of the requested type.
        if(!found){
            iv_zwsj.setVisibility(View.VISIBLE);
            ll_tkmx.setVisibility(View.GONE);
        }

    }

    /**
     * Highlights the chosen tab in #2bb784 bold and resets the other three to #7e7e7e normal, then
     * shows its type: tv_yzf 1, tv_dqr 2, tv_tkz 3, tv_tkcg 4. A view that is none of the four
     * changes nothing.
     */
    private void selectTyp(View selectTy) {
        if (selectTy == this.tv_yzf) {
            this.tv_yzf.setTextColor(Color.parseColor("#2bb784"));
            this.tv_yzf.setTypeface(Typeface.defaultFromStyle(1));
            this.tv_dqr.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_dqr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_tkz.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_tkz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_tkcg.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_tkcg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            initListV(1);
        } else if (selectTy == this.tv_dqr) {
            this.tv_yzf.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_yzf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_dqr.setTextColor(Color.parseColor("#2bb784"));
            this.tv_dqr.setTypeface(Typeface.defaultFromStyle(1));
            this.tv_tkz.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_tkz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_tkcg.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_tkcg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            initListV(2);
        } else if (selectTy == this.tv_tkz) {
            this.tv_yzf.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_yzf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_dqr.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_dqr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_tkz.setTextColor(Color.parseColor("#2bb784"));
            this.tv_tkz.setTypeface(Typeface.defaultFromStyle(1));
            this.tv_tkcg.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_tkcg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            initListV(3);

        } else if (selectTy == this.tv_tkcg) {
            this.tv_yzf.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_yzf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_dqr.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_dqr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_tkz.setTextColor(Color.parseColor("#7e7e7e"));
            this.tv_tkz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tv_tkcg.setTextColor(Color.parseColor("#2bb784"));
            this.tv_tkcg.setTypeface(Typeface.defaultFromStyle(1));
            initListV(4);
        }
    }

    /**
     * Makes each occurrence of the pattern's number in tv_tksm's text clickable; the hyphens are
     * literal characters in the regex. If the text has no match, tv_tksm keeps its plain text and
     * default movement method.
     */
    private void initDailLog() {
        String strtext = this.tv_tksm.getText().toString();
        SpannableString sU = new SpannableString(strtext);
        Matcher matcher = Pattern.compile("400-000-0000").matcher(strtext);
        while (matcher.find()) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly the matched
            // characters.
            sU.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:400-000-0000");
                    intent.setData(data);
                    TuiKuanMXActivity.this.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(-16776961);
                    // The span draws in its own colour without the default link underline.
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), 33);

            // Text and movement method are set again on each match, so after the loop the view
            // holds every span; LinkMovementMethod is what lets the spans receive taps.
            this.tv_tksm.setText(sU);
            this.tv_tksm.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
