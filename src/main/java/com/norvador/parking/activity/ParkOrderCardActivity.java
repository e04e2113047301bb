/*
 * Lists the user's long-term rental cards page by page, with a plate-number dropdown that filters
 * the list. onCreate binds the views, attaches an adapter over the shared list and fetches page 1.
 * Each response is appended to that list. Load-more raises page before fetching again. Picking a
 * plate clears the list, resets page to 1 and refetches with that plate. The dropdown rows come
 * from the plate list in the latest response. Tapping a card opens its records. Tapping its park
 * first fetches the park's month options, then opens the park detail screen.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.adapter.ChangZuKaListRVadapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.bean.CZKlistBean;
import com.norvador.parking.util.bean.CZKlistSBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParkOrderCardActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlxuanze;
    private LinearLayout ll_xuanze,ll_wu;
    private TextView tv_xuanze;
    private ImageView iv_xuanze;
    private RecyclerView rv_kapian;
    private View v_di;
    private ChangZuKaListRVadapter changZuKaListRVadapter;
    private SmartRefreshLayout jifei_swipeRefreshLayout;
    private Context mContext;
    /**
     * Body of the latest list response; replaced on every page, and its plate list feeds the
     * dropdown rows.
     */
    private CZKlistSBean czKlistSBeans=new CZKlistSBean();
    /**
     * Plate filter sent with each request; an empty string means no filter, and the "全部" row text
     * is turned into "" just before sending.
     */
    private String net_chepai="";
    /**
     * One-based page number; raised by load-more and reset to 1 when a plate is picked.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Shared by reference with the adapter, so appending here and then notifying is how rows
     * appear; it is cleared when a plate is picked.
     */
    private List<CZKlistBean> list=new ArrayList<>();
    /**
     * Index of the highlighted dropdown row: 0 is "全部" and row i shows plate i-1 of the response's
     * plate list.
     */
    private int chepaiV=0;
    /**
     * Only the first successful response rebuilds the adapter and dropdown and may show the empty
     * view.
     */
    private boolean isFirstDataLoad = true;
    /**
     * The month data comes from getUsabM and is passed on to ParkLibDetailCZActivity.
     */
    private int monthType;
    private List<String> month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_order_card);
        mContext=ParkOrderCardActivity.this;
        initView();
        initKaPianListData();

        getKaPianData();
    }

    private void initView() {
        rlxuanze = (RelativeLayout)findViewById( R.id.rlxuanze );
        rlxuanze.setOnClickListener(this);
        ll_xuanze=(LinearLayout)findViewById( R.id.ll_xuanze );
        ll_wu=(LinearLayout)findViewById( R.id.ll_wu );
        tv_xuanze=(TextView)findViewById( R.id.tv_xuanze );
        iv_xuanze=(ImageView)findViewById( R.id.iv_xuanze );
        rv_kapian=(RecyclerView)findViewById( R.id.rv_kapian );
        v_di=(View)findViewById( R.id.v_di );
        v_di.setOnClickListener( this );

        new TitleBuilder(this).setTitleText("长租卡").setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        jifei_swipeRefreshLayout=(SmartRefreshLayout)findViewById( R.id.jifei_swipeRefreshLayout );
        jifei_swipeRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //上拉加载
        jifei_swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so the next page is asked for; the
                // load-more footer is closed at once rather than when the response arrives.
                page=page+1;

                getKaPianData();
                refreshLayout.finishLoadMore();
            }
        });
        // Pull-to-refresh is off, so load-more is the only gesture that fetches data.
        jifei_swipeRefreshLayout.setEnableRefresh(false);
        jifei_swipeRefreshLayout.setEnableLoadMore(true);





    }

    /**
     * Builds one row more than there are plates because row 0 is "全部", e.g. two plates give three
     * rows. The row at chepaiV is drawn green and bold.
     */
    private  void initChePaiListData(){
        ll_xuanze.removeAllViews();
        for (int i = 0; i <= czKlistSBeans.getArrayList().size(); i++) {
            final int index=i;
            View m_view1 = LayoutInflater.from(this).inflate(R.layout.item_czk_chepai_list, null);
            final TextView tv_chepai = (TextView) m_view1.findViewById(R.id.tv_chepai);
            if(i==0){
                tv_chepai.setText("全部");
            }else {
                tv_chepai.setText(czKlistSBeans.getArrayList().get(i-1));
            }
            if (chepaiV==i){
                tv_chepai.setTextColor(Color.parseColor("#007A28"));
                tv_chepai.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            }else {
                tv_chepai.setTextColor(Color.parseColor("#333333"));
                tv_chepai.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }

            m_view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the list and setting page to 1 makes the next response replace the
                    // old rows instead of appending. Picking "全部" stores "全部" as the filter, which
                    // getKaPianData clears to "". The toggle call closes the dropdown, since it is
                    // open while a row is tapped.
                    list.clear();
                    page=1;
                    chepaiV=index;
                    net_chepai=""+tv_chepai.getText();
                    tv_xuanze.setText(tv_chepai.getText());
                    SetChePaiListVisibility();
                    getKaPianData();
                }
            });
            ll_xuanze.addView(m_view1);
        }


    }
    private void initKaPianListData() {
        rv_kapian.setLayoutManager(new LinearLayoutManager(mContext));
        // The callbacks index into list at tap time, so they always see the rows currently shown.
        changZuKaListRVadapter = new ChangZuKaListRVadapter(mContext, list, new ChangZuKaListRVadapter.OnMyKaPianClickListen() {
            @Override
            public void itmeClic(int i) {
                KaPianBnaLiJiLuActivity.actionStartOfMy(mContext, list.get(i).getParkCode(),3,list.get(i).getPlateNumber(),2);
            }

            @Override
            public void goParkLibDetail(int i) {
                getUsabM(list.get(i).getParkCode());
                // This screen finishes right after the request is sent; ParkLibDetailCZActivity is
                // opened later from the response callback.
                finish();

            }
        });
        rv_kapian.setAdapter(changZuKaListRVadapter);
    }

    private void getUsabM(String parkCode) {
        RetrofitClient.getInstance().mBaseApiService.getUsabM(parkCode).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UsabMbean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UsabMbean> bean) {
                        super.onNext(bean);
                        String returnmsg = bean.getReturnmsg();
                        // With no response body nothing is opened, and this screen has already
                        // finished.
                        if (bean.getResponsebody() == null) {
                            return;
                        }
                        month = bean.getResponsebody().getMonth();
                        monthType = bean.getResponsebody().getMonthType();
                        ParkLibDetailCZActivity.actionStartOfMy(mContext,parkCode,2,month,monthType, BaseApplication.currentLongitude,BaseApplication.currentLatitude);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
private void getKaPianData(){
    int mid = SharePreferenceUtil.readInt(mContext, "MID");
    // Maps the "全部" row back to an empty filter so the server returns cards for every plate.
    if (net_chepai.equals("全部")){
        net_chepai="";
    }
    // This call sends the raw TOKEN and mid as separate arguments, unlike the MID_TOKEN key used
    // by other screens.
    RetrofitClient.getInstance().mBaseApiService.getCZKlist(SharePreferenceUtil.readString(mContext, "TOKEN"),mid,net_chepai,page,pageSize).
            subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DialogObserver<RetrofitBaseBean<CZKlistSBean>>(mContext) {
                @Override
                public void onNext(RetrofitBaseBean<CZKlistSBean> bean) {
                    String returnmsg = bean.getReturnmsg();
                    czKlistSBeans=new CZKlistSBean();
                    czKlistSBeans=bean.getResponsebody();

                    List<CZKlistBean> list1 = czKlistSBeans.getList();
                    int size = list1.size();
                    // Appends this page to the shared list; after a plate change the list was
                    // cleared first, so page 1 replaces the earlier rows.
                    list.addAll(list1);
                    // On the first response the adapter is created again and the dropdown is built
                    // from this response's plates. The empty view is shown only when this first
                    // page has no cards.
                    if (isFirstDataLoad) {
                        initKaPianListData();
                    initChePaiListData();
                    isFirstDataLoad=false;

                        if (list1.size()==0){
                            ll_wu.setVisibility(View.VISIBLE);

                        }
                }

                    // The rows are refreshed when the page brought cards, or when it is page 1, so
                    // a filter with no cards still clears the old rows. For example, a plate with
                    // no cards gives a cleared list, an empty list1 and page 1, so the list shows
                    // as empty.
                    if (list1.size()>0 || page==1){
                        changZuKaListRVadapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

            });
}
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlxuanze:
                // The rows are rebuilt before each toggle so the highlight matches the current
                // chepaiV.
                initChePaiListData();
                SetChePaiListVisibility();
                break;
        }
    }

    /**
     * Opens or closes the dropdown according to its current visibility, swapping the arrow icon
     * and showing or hiding v_di along with it.
     */
    private void SetChePaiListVisibility() {
        if(ll_xuanze.getVisibility()==View.GONE){
            ll_xuanze.setVisibility(View.VISIBLE);
            iv_xuanze.setBackgroundResource(R.drawable.icon_retracting);
            v_di.setVisibility(View.VISIBLE);
        }else {
            ll_xuanze.setVisibility(View.GONE);
            iv_xuanze.setBackgroundResource(R.drawable.icon_pull);
            v_di.setVisibility(View.GONE);
        }
    }
}
