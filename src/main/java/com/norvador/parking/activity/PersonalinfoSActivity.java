/*
 * Shows the signed-in user's profile page: avatar, name and phone read from a cached user object,
 * a swipeable pager of the user's cards with up to three position dots, an advertising banner, and
 * menu rows that open other screens. onCreate binds the views and reads the launch extras once.
 * onResume then refreshes everything, so returning from login or profile editing redraws the page.
 * The card list and banner come from Retrofit/RxJava calls that run on the io scheduler and
 * deliver results on the main thread. Most menu rows first check login state and send the user to
 * login or phone binding instead of the target screen.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bugtags.library.ui.rounded.CircleImageView;
import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.adapter.MyCardVPadapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.GetBannerImgResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.CZKlistSBean;
import com.norvador.parking.util.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalinfoSActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private ImageView iv_fanhui,iv_dian1,iv_dian2,iv_dian3;
    private ImageView iv_moren,iv_advertisement;
    private TextView tv_mingzi,tv_dianhua,tv_ydfk,tv_ckgd;
    private ViewPager vp_kapian;
    /**
     * Rebuilt with a new instance each time the card list is rendered.
     */
    private MyCardVPadapter myCardVPadapter;
    /**
     * Starts as an empty bean and is replaced by the server response in getKaPianData, after which
     * the pager click handlers and page listener read it.
     */
    private CZKlistSBean czKlistSBeans = new CZKlistSBean();
    /**
     * Pager page views, one per card; the pager adapter is built over this list.
     */
    private List<View> list = new ArrayList<>();
    /**
     * Filled by getUsabM from the server reply and passed on to the detail screen together with
     * monthType.
     */
    private List<String> month ;
    private LinearLayout ll_yhq,ll_qianbao,ll_chepaiguanli,
            ll_yaoqinghaoyou,ll_wodenuochema,ll_shezhi;
    /**
     * Taken from the launch intent's "url" extra and only forwarded to the invite screen.
     */
    private String url;
    private int monthType;

    /**
     * Launches this screen with no extras, so url stays null when it is started this way.
     */
    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, PersonalinfoSActivity.class);
        mContext.startActivity(intent);
    }
    private RelativeLayout rl_gowd;
    private CircleImageView img_portrait;
    /**
     * Remembers the last avatar address loaded from the cached user object.
     */
    private String portraitUrl;//URL
    private String userName;
    private String userPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo_s);
        mContext = this;
        // Views must be bound before initViewForData runs in onResume, which onCreate always
        // precedes.
        initView();
        initDate();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile, cards and banner on every return to the foreground, not only on
        // first creation.
        initViewForData();
    }

    /**
     * Looks up every widget and registers this activity as click listener on the back button, the
     * header row, the "more" text and the six menu rows; iv_moren is looked up but gets no
     * listener here.
     */
    private void initView() {

        iv_fanhui = (ImageView) findViewById(R.id.iv_fanhui);
        iv_fanhui.setOnClickListener(this);
        iv_dian1 = (ImageView) findViewById(R.id.iv_dian1);
        iv_dian2 = (ImageView) findViewById(R.id.iv_dian2);
        iv_dian3 = (ImageView) findViewById(R.id.iv_dian3);
        iv_advertisement = (ImageView)findViewById(R.id.iv_advertisement);

        iv_moren = (ImageView) findViewById(R.id.iv_moren);
        rl_gowd = (RelativeLayout) findViewById(R.id.rl_gowd);
        rl_gowd.setOnClickListener(this);

        tv_mingzi = (TextView) findViewById(R.id.tv_mingzi);
        tv_dianhua = (TextView) findViewById(R.id.tv_dianhua);
        tv_ydfk = (TextView) findViewById(R.id.tv_ydfk);
        tv_ckgd = (TextView) findViewById(R.id.tv_ckgd);
        tv_ckgd.setOnClickListener(this);

        vp_kapian = (ViewPager) findViewById(R.id.vp_kapian);

        ll_yhq = (LinearLayout) findViewById(R.id.ll_yhq);
        ll_yhq.setOnClickListener(this);
        ll_qianbao = (LinearLayout) findViewById(R.id.ll_qianbao);
        ll_qianbao.setOnClickListener(this);
        ll_chepaiguanli = (LinearLayout) findViewById(R.id.ll_chepaiguanli);
        ll_chepaiguanli.setOnClickListener(this);
        ll_yaoqinghaoyou = (LinearLayout) findViewById(R.id.ll_yaoqinghaoyou);
        ll_yaoqinghaoyou.setOnClickListener(this);
        ll_wodenuochema = (LinearLayout) findViewById(R.id.ll_wodenuochema);
        ll_wodenuochema.setOnClickListener(this);
        ll_shezhi = (LinearLayout) findViewById(R.id.ll_shezhi);
        ll_shezhi.setOnClickListener(this);
        img_portrait = (CircleImageView) findViewById(R.id.img_portrait);

    }
    private Intent intent;
    /**
     * Reads the optional "url" extra; when the extra is absent url stays null.
     */
    private void initDate() {
        intent = getIntent();
        if (intent != null){
            url = intent.getStringExtra("url");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; gated branches return early after redirecting, so the target
        // screen opens only when LoginUtil reports neither NOT_LOGIN nor LOGIN_NO_PHONE.
        switch (v.getId()){
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.iv_moren:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }

                break;
            case R.id.ll_chepaiguanli:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                CarListActivity.actionStart(mContext);
                break;
            case R.id.ll_qianbao:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                intentActivity(QianBaoXuanDouActivity.class);

                break;
            case R.id.ll_shezhi:
                // Settings opens without any login check.
                intentActivity(SettingActivity.class);

                break;
            case R.id.ll_wodenuochema:
                // Builds the access token as "MID_TOKEN" from stored preferences.
                String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString
                        (mContext, "TOKEN");
                // A placeholder token is blanked; for example MID 0 with an empty stored token
                // gives "0_", which becomes "" and is sent as an empty tokens parameter.
                if ("0_".equals(accessToken)||"0".equals(accessToken)||"-1".equals(accessToken)||"-1_".equals(accessToken)){
                    accessToken = "";
                }
                // Opens the in-app web view with a fixed title and a page address carrying the
                // stored login mobile and the token.
                BaseWebViewActivity.startAction(mContext,"我的挪车码",
                        "https://m.carspot.example/home?mobiles="+SharePreferenceUtil.readString(mContext, "LOGIN_MOBILE")+"&tokens="+
                                accessToken);
                break;
            case R.id.ll_yaoqinghaoyou:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                // Forwards the url received at launch to the invite screen under the same "url"
                // key.
                Intent inviteIntent = new Intent(this,InviteHYActivity.class);
                inviteIntent.putExtra("url",url);
                startActivity(inviteIntent);
                break;
            case R.id.ll_yhq:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                // Opens the coupon list through actionStart1.
                MyCouponActivity.actionStart1(mContext);
                break;
            case R.id.rl_gowd:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                intentActivity(PersonalInformationActivity.class);
                break;
            case R.id.tv_ckgd:
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                }if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                }
                // Opens the card order screen with a plain intent and no extras.
                startActivity(new Intent(PersonalinfoSActivity.this, ParkOrderCardActivity.class));
                break;
        }
    }
    /**
     * 初始化数据
     */
    private void initViewForData() {
        // A missing cached user object is treated as logged out.
        UserBean bean = (UserBean) SharePreferenceUtil.readObject(mContext, "USER_BEAN");
        if (bean != null){
            portraitUrl = bean.getHeadImg();
            // Glide is skipped for a null or empty avatar address, leaving whatever image the view
            // already shows.
            if (portraitUrl != null && !"".equals(portraitUrl)){
                //加载头像
                Glide.with(mContext).load(portraitUrl).into(img_portrait);
            }
            userName = bean.getNickname();
            userPhone = bean.getMobile();
            // With no nickname the phone number fills the name field, so for a user without a
            // nickname the number appears twice.
            if (userName != null && !"".equals(userName)){
                //加载姓名
                tv_mingzi.setText(userName);
            }else {//没有昵称时显示电话
                tv_mingzi.setText(userPhone);
            }
            // A null phone still shows the bare label so the row keeps its text.
            if (userPhone != null){
                tv_dianhua.setText("手机号" + userPhone);
            }else {
                tv_dianhua.setText("手机号");
            }
            // Re-shows the phone row, which the logged-out branch hides.
            tv_dianhua.setVisibility(View.VISIBLE);
            //判断是否有卡
            getKaPianData();

            }
        else {
            // Logged-out state: default avatar, fixed text, no phone row, the default card image
            // and no pager or dots.
            img_portrait.setImageResource(R.drawable.img_unlog);
            tv_mingzi.setText("未登录");
            tv_dianhua.setText("");
            tv_dianhua.setVisibility(View.GONE);
            iv_moren.setVisibility(View.VISIBLE);

            vp_kapian.setVisibility(View.GONE);
            iv_dian1.setVisibility(View.GONE);
            iv_dian2.setVisibility(View.GONE);
            iv_dian3.setVisibility(View.GONE);
        }

        // The banner is requested whether or not a user is cached.
        getBannerImg();
    }

    private void initKaPian() {
        // Clears old pages so repeated onResume calls do not append duplicate cards.
        if (list.size()>0){
            list.clear();
        }
        // Resets the dots so the first dot is selected, matching the pager showing page 0 after a
        // new adapter is set.
        iv_dian1.setBackgroundResource(R.drawable.icon_huadongxuanzhong);
        iv_dian2.setBackgroundResource(R.drawable.icon_huadongweixuan);
        iv_dian3.setBackgroundResource(R.drawable.icon_huadongweixuan);
        //遍历
        for (int i = 0; i < czKlistSBeans.getList().size(); i++) {
            getLayoutInflater();
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_kard_s, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(czKlistSBeans.getList().get(i).getParkName());
            TextView tv_weizhi = (TextView) view.findViewById(R.id.tv_weizhi);
            tv_weizhi.setText(czKlistSBeans.getList().get(i).getCardName());
            TextView tv_chepai = (TextView) view.findViewById(R.id.tv_chepai);
            tv_chepai.setText(czKlistSBeans.getList().get(i).getPlateNumber());
            TextView tv_youxiaoqi = (TextView) view.findViewById(R.id.tv_youxiaoqi);
            // End date is formatted as yyyy-MM-dd and prefixed with a fixed label.
            tv_youxiaoqi.setText("有效期至"+ DateTools.timeLong2Str(czKlistSBeans.getList().get(i).getEndDate(), "yyyy-MM-dd"));
            RelativeLayout rl_dibu = (RelativeLayout) view.findViewById(R.id.rl_dibu);
            // The bottom row is hidden when the end date formats to an empty string.
            if (DateTools.timeLong2Str(czKlistSBeans.getList().get(i).getEndDate(), "yyyy-MM-dd").equals("")){
                rl_dibu.setVisibility(View.GONE);
            }
            ImageView iv_shengxiao = (ImageView) view.findViewById(R.id.iv_shengxiao);
            TextView tv_youjilu = (TextView) view.findViewById(R.id.tv_youjilu);
            // Status picks the badge image: 1 pending payment, 2 valid, 3 expired; any other value
            // leaves the badge without a background.
            switch (czKlistSBeans.getList().get(i).getStatus()){
                case 1://待付款
                    iv_shengxiao.setBackgroundResource(R.drawable.icon_pays);
                    break;
                case 2://有效
                    iv_shengxiao.setBackgroundResource(R.drawable.icon_effect);
                    break;
                case 3://失效
                    iv_shengxiao.setBackgroundResource(R.drawable.icon_ineffective);
                    break;
            }
            // Copies the loop index into a final local so both click listeners below read the card
            // for their own page.
            final int position = i;
            RelativeLayout rl_czk_list = (RelativeLayout) view.findViewById(R.id.rl_czk_list);
            rl_czk_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the card record screen with the card's park code, plate and the fixed
                    // arguments 3 and 2.
                    KaPianBnaLiJiLuActivity.actionStartOfMy(mContext,czKlistSBeans.getList().get(position)
                            .getParkCode(),3,czKlistSBeans.getList().get(position).getPlateNumber(),2);
                }
            });
            ImageView iv_qubanli = (ImageView) view.findViewById(R.id.iv_qubanli);
            iv_qubanli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action button fetches the park's options first; the detail screen opens
                    // only after getUsabM returns a body.
                    getUsabM(czKlistSBeans.getList().get(position).getParkCode());
                }
            });
            list.add(view);
            }
        // Only hides surplus dots: one card hides dots two and three, two cards hide dot three,
        // and three or more leave visibility unchanged.
        if (czKlistSBeans.getList().size() == 1){
            iv_dian2.setVisibility(View.GONE);
            iv_dian3.setVisibility(View.GONE);
        }else if (czKlistSBeans.getList().size() == 2){
            iv_dian3.setVisibility(View.GONE);
        }
        //适配器
        myCardVPadapter = new MyCardVPadapter(list);
        vp_kapian.setAdapter(myCardVPadapter);
        // The listener reads czKlistSBeans at selection time, so it follows the current list and
        // not the one that existed when it was attached.
        vp_kapian.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 2 each light their own dot; for a fourth card or later the dots stay
                // as they were.
                switch (position){
                    case 0:
                        iv_dian1.setBackgroundResource(R.drawable.icon_huadongxuanzhong);
                        iv_dian2.setBackgroundResource(R.drawable.icon_huadongweixuan);
                        iv_dian3.setBackgroundResource(R.drawable.icon_huadongweixuan);
                        break;
                    case 1:
                        iv_dian1.setBackgroundResource(R.drawable.icon_huadongweixuan);
                        iv_dian2.setBackgroundResource(R.drawable.icon_huadongxuanzhong);
                        iv_dian3.setBackgroundResource(R.drawable.icon_huadongweixuan);

                        break;
                    case 2:
                        iv_dian1.setBackgroundResource(R.drawable.icon_huadongweixuan);
                        iv_dian2.setBackgroundResource(R.drawable.icon_huadongweixuan);
                        iv_dian3.setBackgroundResource(R.drawable.icon_huadongxuanzhong);

                        break;
                }

                // The pending-payment notice follows the selected card: shown for status 1, hidden
                // otherwise.
                if (czKlistSBeans.getList().get(position).getStatus() == 1){//待付款
                    tv_ydfk.setVisibility(View.VISIBLE);
                }else {
                    tv_ydfk.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected does not fire for the first page, so the notice is set here from card 0,
        // which exists because this method runs only for a non-empty list.
        if (czKlistSBeans != null){
            if (czKlistSBeans.getList().get(0).getStatus() == 1){//待付款
                tv_ydfk.setVisibility(View.VISIBLE);
            }else {
                tv_ydfk.setVisibility(View.GONE);
            }
        }
    }

    //查询我的月租卡列表
    private void getKaPianData() {
        // Member id and token come from preferences and are sent with the card list request.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance().mBaseApiService
                .getMyCZKlist(SharePreferenceUtil.readString(mContext, "TOKEN"),
                        mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<CZKlistSBean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<CZKlistSBean> czKlistSBeanRetrofitBaseBean) {
                        czKlistSBeanRetrofitBaseBean.getReturnmsg();
                        // Replaces the shared card list; the pager handlers built earlier read
                        // this field.
                        czKlistSBeans = czKlistSBeanRetrofitBaseBean.getResponsebody();
                        // A non-empty list swaps the default image for the pager and builds the
                        // pages; an empty list restores the default image and hides pager and
                        // dots.
                        if (czKlistSBeans.getList().size() > 0){
                            iv_moren.setVisibility(View.GONE);
                            vp_kapian.setVisibility(View.VISIBLE);
                            initKaPian();
                        }else {
                            iv_moren.setVisibility(View.VISIBLE);
                            vp_kapian.setVisibility(View.GONE);
                            iv_dian1.setVisibility(View.GONE);
                            iv_dian2.setVisibility(View.GONE);
                            iv_dian3.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to DialogObserver.
                        super.onError(e);
                    }


                });

    }

    /**
     * Fetches the month options for one park and then opens the detail screen for that park.
     */
    private void getUsabM(String ParkCode) {
        RetrofitClient.getInstance().mBaseApiService
                .getUsabM(ParkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UsabMbean>>(mContext) {

                    @Override
                    public void onNext(RetrofitBaseBean<UsabMbean> ketLibraryListSBean) {
                        super.onNext(ketLibraryListSBean);
                        ketLibraryListSBean.getReturnmsg();
                        // A reply without a body ends here and no screen is opened.
                        if (ketLibraryListSBean.getResponsebody() == null) {
                            return;
                        }
                        // Stores month and monthType in fields before passing them on with the
                        // park code, the fixed mode 2 and the current location from
                        // BaseApplication.
                        month = ketLibraryListSBean.getResponsebody().getMonth();
                        monthType = ketLibraryListSBean.getResponsebody().getMonthType();
                        //立即办理
                        ParkLibDetailCZActivity.actionStartOfMy(mContext, ParkCode,
                                2, month, monthType, BaseApplication.currentLongitude,BaseApplication.currentLatitude);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                });
    }

    /**
     * 加载广告位
     */
    private void getBannerImg() {
        // Uses a plain Observer, so no dialog is shown and any error is silently dropped, leaving
        // the banner as it was.
        RetrofitClient.getInstance().mBaseApiService
                .getBannerImg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<GetBannerImgResponse>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final RetrofitBaseBean<GetBannerImgResponse> retrofitBaseBean) {
                        // A null reply leaves the banner unchanged.
                        if (retrofitBaseBean == null){
                            return;
                        }
                        // Only return code "0000" shows a banner; any other code removes it from
                        // the layout with GONE.
                        if (retrofitBaseBean.getReturncode().equals("0000")){
                            // A non-empty image address shows the banner and loads it with Glide;
                            // otherwise INVISIBLE hides it but keeps its space.
                            if (retrofitBaseBean.getResponsebody().getEnum_value() != null &&
                                    !"".equals(retrofitBaseBean.getResponsebody().getEnum_value())){
                                iv_advertisement.setVisibility(View.VISIBLE);
                                //加载广告图
                                Glide.with(mContext).load(retrofitBaseBean.getResponsebody().getEnum_value())
                                        .into(iv_advertisement);
                                // The click handler captures this reply, so it uses the describe
                                // text from the same response as the image.
                                iv_advertisement.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //格式为 "url;标题"
                                        String url = retrofitBaseBean.getResponsebody().getDescribe();
                                        // Text without a semicolon makes the banner click do
                                        // nothing.
                                        if (!url.contains(";")){
                                            return;
                                        }
                                        // The limit -1 keeps empty trailing parts, so "a;b" opens
                                        // address a with title b, "a;" gives an empty title, and
                                        // "a;b;c" uses only a and b.
                                        String webViewUrl = url.split(";", -1)[0];
                                        String webViewTitle = url.split(";", -1)[1];
                                        //跳转web
                                        BaseWebViewActivity.startAction(mContext,webViewTitle,webViewUrl,1);
                                    }
                                });
                            }else {
                                // INVISIBLE keeps the banner's layout space even though there is
                                // no image.
                                iv_advertisement.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            // GONE removes the banner from the layout when the return code is not
                            // "0000".
                            iv_advertisement.setVisibility(View.GONE);

                        }

                    }
                });

    }


}
