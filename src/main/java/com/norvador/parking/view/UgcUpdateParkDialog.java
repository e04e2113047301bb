/*
 * A dialog for editing one field of a parking lot, identified by the parCode and key passed in,
 * and submitting the new value. In onCreate it binds the views, and initUI then picks one of four
 * layouts from key. A "type" key gets a tag list loaded from queryType, "address" gets an area
 * spinner loaded from queryArea plus a map picker, "reason" gets a nearby POI search, and any
 * other key gets a plain text field. The confirm buttons call submitData, which builds the value
 * for the active mode and posts it through qzEntry. On a "0000" return code it shows a
 * UgcSuccessDialog and notifies the caller's listener.
 */
package com.norvador.parking.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvador.parking.R;
import com.norvador.parking.activity.ugc.UgcDituChoseActivity;
import com.norvador.parking.dataModel.Reason;
import com.norvador.parking.dataModel.ReasonList;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.TuiJianData;
import com.norvador.parking.dataModel.UgcParkDetailAddResponse;
import com.norvador.parking.dataModel.UgcParkTypeResponse;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcUpdateParkDialog extends Dialog implements View.OnClickListener{
    /**
     * Backing list for the area spinner adapter; onNext refills it in place so the adapter built
     * in initCityChose keeps the same list.
     */
    private final List<String> areaList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private RelativeLayout rl_buttons;
    private LinearLayout ll_address;
    private LinearLayout ll_tuijian_wrap;

    /**
     * Tag source for flow_list; it is cleared and refilled in place so tagAdapter, which was built
     * over this instance, sees the server data.
     */
    public List<UgcParkTypeResponse> typeList = new ArrayList<>();
    /**
     * Position in typeList of the clicked tag; -1 means none yet, so submitData sends nothing and
     * shows the empty-content error.
     */
    public int typeSelected = -1;
    private List<TuiJianData> datas = new ArrayList<>();
    public String address;
    /**
     * Latitude and longitude of 0 are treated as "not set": mapSearch returns without searching
     * while either one is 0. Both are also sent with every qzEntry call.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * Result of the latest POI search; selData indices point into this list, so it and selData are
     * replaced together (see buildPoiData).
     */
    public List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Indices of the POI rows the user has toggled on, in click order; submitData turns each into
     * a Reason.
     */
    public List<Integer> selData = new ArrayList<>();

    private Button btn_back;
    private MaterialSpinner msi_spinner;
    private EditText edit_value;

    private LinearLayout ll_tuijian;
    private LinearLayout ll_xingzheng;
    private TextView tv_yiyuan_fujin;
    private TextView tv_jichang_fujin;
    private TextView tv_tuijian_tip;
    private Button btn_tuijian_confirm;
    private TagFlowLayout flow_list;
    private TagAdapter<UgcParkTypeResponse> tagAdapter;
    private TextView tv_tip;
    private Context mContext;
    private EditText edit_address;
    private Button ugc_get_location;
    private TextView edit_title;
    private ImageView iv_close;
    private Button btn_go;
    private String keyTitle;
    private String parCode;
    private String key;
    private View.OnClickListener listener;
    /**
     * Keyword of the last search started (医院 or 机场); submitData copies it into every Reason it
     * builds.
     */
    public String selReason = "";

    /**
     * Only stores arguments; views do not exist until onCreate, so hintValue and defaultValue are
     * applied there. listener is called with a null View after a successful submit.
     */
    public UgcUpdateParkDialog(@NonNull Context context,String parCode,String key,String keyTitle,String hintValue,String defaultValue,View.OnClickListener listener) {
        super(context, R.style.Dialog);
        this.parCode = parCode;
        this.key = key;
        this.keyTitle = keyTitle;
        mContext = context;
        this.listener = listener;
        this.hintValue = hintValue;
        this.defaultValue = defaultValue;
    }

    private PoiSearch poiSearch;
    private String hintValue;
    private String defaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window reach the windows behind
        // it instead of being consumed here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        setContentView(R.layout.dialog_ugc_update);
        // With both outside-touch and back-key cancelling off, the dialog closes only through
        // btn_back, iv_close, or the success dialog's callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        edit_value = (EditText)findViewById(R.id.edit_value);
        edit_value.setHint(hintValue);

        //设置修改内容
        if(defaultValue !="" && defaultValue!=null && !"抢占赢取更多".equals(defaultValue))
            edit_value.setText(defaultValue);

        msi_spinner = (MaterialSpinner)findViewById(R.id.msi_spinner);
        rl_buttons = (RelativeLayout)findViewById(R.id.rl_buttons);
        tv_yiyuan_fujin = (TextView)findViewById(R.id.tv_yiyuan_fujin);
        tv_yiyuan_fujin.setOnClickListener(this);
        tv_jichang_fujin = (TextView)findViewById(R.id.tv_jichang_fujin);
        tv_jichang_fujin.setOnClickListener(this);
        tv_tuijian_tip = (TextView)findViewById(R.id.tv_tuijian_tip);
        tv_tip = (TextView)findViewById(R.id.tv_tip);
        tv_tip.setText("");

        edit_title = (TextView)findViewById(R.id.edit_title);
        edit_title.setText(keyTitle);
        edit_address = (EditText)findViewById(R.id.edit_address);
        // In address mode the default goes into edit_address as well; edit_value got it above but
        // is hidden for this key in initUI. The placeholder text 抢占赢取更多 is never copied in.
        if("address".equals(key) && !"抢占赢取更多".equals(defaultValue))
            edit_address.setText(defaultValue);


        ll_tuijian = (LinearLayout)findViewById(R.id.ll_tuijian);
        ll_address = (LinearLayout)findViewById(R.id.ll_address);
        ll_xingzheng = (LinearLayout)findViewById(R.id.ll_xingzheng);
        ll_tuijian_wrap = (LinearLayout)findViewById(R.id.ll_tuijian_wrap);

        btn_back = (Button)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_tuijian_confirm = (Button)findViewById(R.id.btn_tuijian_confirm);
        btn_tuijian_confirm.setOnClickListener(this);

        btn_go = (Button)findViewById(R.id.btn_go);
        btn_go.setOnClickListener(this);
        ugc_get_location = (Button)findViewById(R.id.ugc_get_location);
        ugc_get_location.setOnClickListener(this);

        iv_close = (ImageView)findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        flow_list = (TagFlowLayout)findViewById(R.id.flow_list);

        // Must run last: initUI and the init methods it calls use view fields that are assigned
        // above.
        initUI();
    }

    /**
     * Called by the host before a reason search, because mapSearch searches around these
     * coordinates and does nothing while either is 0.
     */
    public void updateLatAndLon(double latitude,double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Touches edit_address, which is bound only in onCreate, so call it after the dialog has been
     * shown, for example with the result of the map picker.
     */
    public void updateAddress(String address, double latitude, double longitude) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            edit_address.setText(this.address);
    }

    /**
     * Each branch hides the widgets of the other modes; only "type" and "address" start a network
     * load, through their init methods.
     */
    private void initUI(){
        if("reason".equals(key)){
            rl_buttons.setVisibility(View.GONE);
            edit_value.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            ll_address.setVisibility(View.GONE);
            ll_xingzheng.setVisibility(View.GONE);
            ll_tuijian_wrap.setVisibility(View.VISIBLE);
            btn_tuijian_confirm.setVisibility(View.GONE);
        }else if("type".equals(key)){
            flow_list.setVisibility(View.VISIBLE);
            edit_value.setVisibility(View.GONE);
            ll_address.setVisibility(View.GONE);
            ll_xingzheng.setVisibility(View.GONE);
            ll_tuijian_wrap.setVisibility(View.GONE);

            initFlowData();
        }else if("address".equals(key)) {
            ll_xingzheng.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.VISIBLE);
            edit_value.setVisibility(View.GONE);
            flow_list.setVisibility(View.GONE);
            ll_tuijian_wrap.setVisibility(View.GONE);

            initCityChose();
        }else{
            ll_xingzheng.setVisibility(View.GONE);
            flow_list.setVisibility(View.GONE);
            ll_address.setVisibility(View.GONE);
            edit_value.setVisibility(View.VISIBLE);
            ll_tuijian_wrap.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter wraps areaList while it is still empty, and the queryArea response fills it
     * later.
     */
    private void initCityChose() {
        adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item,areaList);
        msi_spinner.setAdapter(adapter);
        msi_spinner.setBackgroundResource(R.drawable.ugc_edittext);

        msi_spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long d, Object item) {
                Logger.show("ugc","i="+position);
                // Index 0 of areaList is a blank entry, so picking it writes just the 上海市 prefix;
                // submitData rejects that text as empty.
                edit_address.setText("上海市"+areaList.get(position));
            }
        });

        // This replaces the this-listener set on ugc_get_location in onCreate, so the button only
        // launches the picker in address mode. The cast needs mContext to be an Activity for the
        // result to come back.
        ugc_get_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UgcDituChoseActivity.actionStartForResult((Activity)mContext,msi_spinner.getText().toString());
            }
        });

        // Network work runs on the io scheduler and results arrive on the main thread, so onNext
        // may touch views directly.
        RetrofitClient.getInstance().mBaseApiService
                .queryArea(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<ArrayList<String>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<String>> responseBody) {
                        areaList.clear();
                        // The leading blank entry means server areas start at spinner index 1.
                        areaList.add("");
                        areaList.addAll(responseBody.getResponsebody());
                        adapter.notifyDataSetChanged();

                        // Scans every entry and keeps selecting, so the last area whose name
                        // occurs inside defaultValue ends up selected. For example, a default of
                        // 上海市浦东新区... selects 浦东新区 if it is in the list.
                        int i= 0;
                        for (String item:areaList){
                            if(defaultValue.contains(item)){
                                msi_spinner.setSelectedIndex(i);
                            }
                            i++;
                        }
                    }
                });
    }

    /**
     * Each tag is a button_tag TextView showing getDescribe(); the server list arrives later
     * through queryType and tagAdapter.notifyDataChanged.
     */
    private void initFlowData() {
        tagAdapter = new TagAdapter<UgcParkTypeResponse>(typeList)
        {
            @Override
            public View getView(FlowLayout parent, int position, UgcParkTypeResponse s)
            {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.button_tag,
                        parent, false);
                tv.setText(s.getDescribe().toString());
                return tv;
            }
        };

        // 设置Adapter
        flow_list.setAdapter(tagAdapter);

        // 选中监听
        flow_list.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> poss) {
            }
        });

        flow_list.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // Selection is tracked by position only; the loop repaints all tags so that
                // exactly the clicked one is green and the others are reset to the default look.
                typeSelected = position;
                Logger.show("ugc","typeSelected="+typeSelected+",child count="+parent.getChildCount());
                for (int i=0;i<parent.getChildCount();i++){
                    TagView tv = (TagView)parent.getChildAt(i);
                    TextView tagView = (TextView)tv.getTagView();
                    if(position==i){
                        tagView.setBackgroundResource(R.drawable.ugc_edittext_green);
                        tagView.setTextColor(Color.parseColor("#2bb784"));
                    }else{
                        tagView.setBackgroundResource(R.drawable.ugc_edittext);
                        tagView.setTextColor(Color.parseColor("#000000"));
                    }
                }

                return false;
            }
        });

        RetrofitClient.getInstance().mBaseApiService
                .queryType(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<List<UgcParkTypeResponse>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<UgcParkTypeResponse>> responseBody) {
                        // Refilling in place keeps typeList the same object tagAdapter was built
                        // over; replacing it would leave the tags empty.
                        typeList.clear();
                        typeList.addAll(responseBody.getResponsebody());
                        tagAdapter.notifyDataChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.btn_go:
                submitData();
                break;
            case R.id.btn_tuijian_confirm:
                submitData();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_jichang_fujin:
                // Highlights the clicked keyword button and resets the other one, then searches
                // within 5000 m for the airport type.
                tv_jichang_fujin.setBackgroundResource(R.drawable.bg_deep_green_5);
                tv_jichang_fujin.setTextColor(Color.WHITE);
                tv_yiyuan_fujin.setBackgroundResource(R.drawable.bg_green_text_box);
                tv_yiyuan_fujin.setTextColor(Color.parseColor("#2BB784"));

                mapSearch("机场",5000);
                break;
            case R.id.tv_yiyuan_fujin:
                tv_yiyuan_fujin.setBackgroundResource(R.drawable.bg_deep_green_5);
                tv_yiyuan_fujin.setTextColor(Color.WHITE);
                tv_jichang_fujin.setBackgroundResource(R.drawable.bg_green_text_box);
                tv_jichang_fujin.setTextColor(Color.parseColor("#2BB784"));

                // The hospital search uses a 500 m radius, ten times smaller than the airport one.
                mapSearch("医院",500);

                break;
        }
    }

    /**
     * Starts an asynchronous POI search of the given radius in metres around latitude/longitude;
     * results flow to buildPoiData on the listener callback.
     */
    private void mapSearch(final String keywords,int r) {
        try {
            // Without coordinates no search happens and selReason is left unchanged, so the rows
            // stay as they were.
            if(latitude==0 || longitude==0)
                return;

            // The query has an empty keyword and filters by type code only; the code chooses
            // 090100 for 医院 and 150104 for 机场, and uses 090100 for any other keyword.
            String poiType = "090100";
            if("医院".equals(keywords)){
                poiType = "090100";
            }else if("机场".equals(keywords)){
                poiType = "150104";
            }
            // Set before the search returns, so a submit in between pairs the new keyword with the
            // previous results.
            selReason = keywords;
            PoiSearch.Query query = new PoiSearch.Query("", poiType);
            poiSearch = new PoiSearch(mContext, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude,longitude), r));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // A null result or null list leaves the previous rows and selection in place.
                    if(poiResult == null || poiResult.getPois() == null)
                        return;
                    Logger.show("ugc","poiResult="+poiResult.getPois().toString());
                    // poiItems is replaced before the rows are rebuilt, so row tags and submitData
                    // indices refer to this result.
                    poiItems = poiResult.getPois();
                    buildPoiData(keywords);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    Logger.show("ugc","poiItem="+poiItem.toString());
                }
            });

            poiSearch.searchPOIAsyn();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the reason rows from poiItems: shows a red hint when nothing was found, clears the
     * old rows and selection, and adds one tappable row per POI, up to five.
     */
    private void buildPoiData(String poiType) {
        if("医院".equals(poiType)){
            if(poiItems.size()==0){
                tv_tuijian_tip.setText("所在车位附近未发现有医院，请核对停车场地址。");
                tv_tuijian_tip.setTextColor(Color.parseColor("#F12E2E"));
            }
        }else{
            if(poiItems.size()==0){
                tv_tuijian_tip.setText("所在车位附近未发现有机场，请核对停车场地址。");
                tv_tuijian_tip.setTextColor(Color.parseColor("#F12E2E"));
            }
        }
        ll_tuijian.removeAllViews();
        // A fresh list drops indices from the previous search, which would otherwise point at the
        // wrong items in the new poiItems.
        selData = new ArrayList<>();

        int i=0;
        // The confirm button appears only when the search returned at least one POI.
        if(poiItems.size()>0)
            btn_tuijian_confirm.setVisibility(View.VISIBLE);
        else
            btn_tuijian_confirm.setVisibility(View.GONE);
        for (PoiItem item:poiItems) {
            btn_tuijian_confirm.setVisibility(View.VISIBLE);
            // only the first five results get a row
            if(i>=5)
                continue;

            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, 0, 0,DensityUtils.dp2px(mContext,10));
            final LinearLayout l1 = new LinearLayout(mContext);
            l1.setLayoutParams(llp);
            l1.setOrientation(LinearLayout.HORIZONTAL);

            final TextView tv = new TextView(mContext);
            tv.setPadding(DensityUtils.dp2px(mContext,10),0,0,0);
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext,200),DensityUtils.dp2px(mContext,30));
            tv.setLayoutParams(llp2);
            tv.setText(item.getTitle());
            tv.setBackgroundResource(R.drawable.bg_gray_text_box_0);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(13);
            tv.setLines(1);
            // The tag is the row index, which equals the item's index in poiItems because i counts
            // only rendered rows and rows are the first five items in order.
            tv.setTag(i);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row: a second tap removes the index. remove gets an Integer, so
                    // it removes that value, not the element at that position.
                    String tag = v.getTag().toString();
                    Integer itemIndex = Integer.parseInt(tag);
                    if(selData.contains(itemIndex))
                        selData.remove(itemIndex);
                    else
                        selData.add(itemIndex);

                    refreshSelArea();
                }
            });


            l1.addView(tv);

            // Under 1000 m the raw metres are shown, for example 850 becomes "850m". Otherwise
            // kilometres with one decimal are shown, for example 2400 becomes 2400/1000.0 = 2.4,
            // shown as "2.4km", formatted in the default locale.
            String distance = "";
            if(item.getDistance()<1000){
                distance = item.getDistance()+"m";
            }else{
                distance = String.format("%.1f",item.getDistance()/1000.0f)+"km";
            }
            LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,DensityUtils.dp2px(mContext,30));
            llp1.setMargins(DensityUtils.dp2px(mContext,10),0,0,0);

            final TextView tv1 = new TextView(mContext);
            tv1.setLayoutParams(llp1);
            tv1.setText(distance);
            tv1.setTextSize(13);
            tv1.setTextColor(Color.parseColor("#999999"));
            tv1.setGravity(Gravity.CENTER);

            l1.addView(tv1);

            ll_tuijian.addView(l1);
            i++;
        }
    }

    /**
     * Repaints each row's title green if its index is in selData and gray otherwise; row i in
     * ll_tuijian matches index i in selData.
     */
    private void refreshSelArea(){
        Logger.show("ugc","selData="+selData);
        for (int i=0;i<ll_tuijian.getChildCount();i++){

            LinearLayout virtualLayout=(LinearLayout)ll_tuijian.getChildAt(i);
            // Each row built by buildPoiData has exactly two children (title and distance); any
            // other shape stops the repaint.
            if(virtualLayout.getChildCount()!=2)
                return;

            TextView vVirtualView=(TextView) virtualLayout.getChildAt(0);
            if(selData.contains(i)){
                vVirtualView.setBackgroundResource(R.drawable.bg_green_text_box_0);
            }else{
                vVirtualView.setBackgroundResource(R.drawable.bg_gray_text_box_0);
            }
        }
    }

    /**
     * Builds the value for the current key and posts it with qzEntry. Non-reason modes send
     * key/value and require a non-empty value, while reason mode sends a ReasonList and an empty
     * value.
     */
    private void submitData() {
        ReasonList reasonList = new ReasonList();

        String value = "";
        if("type".equals(key)){
            if(typeSelected>-1){
                // Only a tag click sets typeSelected, so without one, value stays empty and the
                // check below rejects it.
                value = typeList.get(typeSelected).getDescribe();
            }
        }else if("address".equals(key)){
            value = edit_address.getText().toString();
            // Text that is only the prefix plus the spinner area, for example 上海市 + 浦东新区 giving
            // 上海市浦东新区, counts as no address entered.
            if(value.equals("上海市"+msi_spinner.getText().toString())){
                value = "";
            }
            if(value==null || value.isEmpty()){
                showErrorMessage("停车场地址不能为空");
                return;
            }
        }else if("reason".equals(key)){
            // Each selected index becomes one Reason holding the POI's distance, coordinates,
            // title and the search keyword; with nothing selected, an empty list is sent.
            if(selData.size()>0){
                for (Integer itemIndex:selData) {
                    // Indices come from rows 0 to 4 of the current poiItems, and buildPoiData
                    // resets selData on each new result, so they stay in range.
                    PoiItem item = poiItems.get(itemIndex);
                    Reason reason = new Reason();
                    reason.setDistance(item.getDistance()+"");
                    reason.setLatitude(item.getLatLonPoint().getLatitude());
                    reason.setLongitude(item.getLatLonPoint().getLongitude());
                    reason.setReason(selReason);
                    reason.setReasonDetail(item.getTitle());

                    reasonList.getReasonPoList().add(reason);
                }
            }
        }else{
            value = edit_value.getText().toString();
        }

        // Reason submits skip the empty-value check because their content travels in reasonList.
        if(!"reason".equals(key)) {
            if (value == null || value.isEmpty()) {
                showErrorMessage("内容不能为空");
                return;
            }
            // The token is the stored MID number, an underscore, then the stored TOKEN; for
            // example, 42 and abc give "42_abc".
            String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
            RetrofitClient.getInstance().mBaseApiService
                    .qzEntry(accessToken, parCode, key, value, latitude, longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RetrofitBaseBean<UgcParkDetailAddResponse>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(RetrofitBaseBean<UgcParkDetailAddResponse> responseBody) {
                            // Any return code other than "0000" shows the server message in an
                            // error dialog and leaves this dialog open for another try.
                            if (!"0000".equals(responseBody.getReturncode())) {
                                showErrorMessage(responseBody.getReturnmsg());
                                return;
                            }

                            if (responseBody != null && responseBody.getResponsebody() != null) {
                                Map<String,String> data = new HashMap<>();
                                data.put("ye",responseBody.getResponsebody().getWalletContext());
                                if(responseBody.getResponsebody().getWelfareNum()>0){
                                    data.put("xd","炫豆+"+responseBody.getResponsebody().getWelfareNum());
                                    data.put("hy","活跃值上升");
                                }
                                // The map passes the wallet text under "ye" and, only when
                                // welfareNum is positive, the two reward lines under "xd" and
                                // "hy". Closing the success dialog also dismisses this one.
                                UgcSuccessDialog successDialog = new UgcSuccessDialog(mContext,data,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                    }
                                });
                                successDialog.show();
                                // The host listener is called with a null View right after the
                                // success dialog shows, not when it closes.
                                listener.onClick(null);

                            }
                        }
                    });
        }else{
            String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
            // Same success handling as the non-reason branch above; only the endpoint overload
            // with reasonList and the fixed "reason" key differ.
            RetrofitClient.getInstance().mBaseApiService
                    .qzEntry(accessToken, parCode, "reason", value, latitude, longitude,reasonList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RetrofitBaseBean<UgcParkDetailAddResponse>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(RetrofitBaseBean<UgcParkDetailAddResponse> responseBody) {
                            if (!"0000".equals(responseBody.getReturncode())) {
                                showErrorMessage(responseBody.getReturnmsg());
                                return;
                            }

                            if (responseBody != null && responseBody.getResponsebody() != null) {
                                Map<String,String> data = new HashMap<>();
                                data.put("ye",responseBody.getResponsebody().getWalletContext());
                                if(responseBody.getResponsebody().getWelfareNum()>0){
                                    data.put("xd","炫豆+"+responseBody.getResponsebody().getWelfareNum());
                                    data.put("hy","活跃值上升");
                                }
                                UgcSuccessDialog successDialog = new UgcSuccessDialog(mContext,data,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                    }
                                });
                                successDialog.show();
                                listener.onClick(null);

                            }
                        }
                    });
        }
    }

    /**
     * Shows a plain dialog titled 错误 with the message; this dialog stays open underneath.
     */
    private void showErrorMessage(String msg) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
        alertBuilder.setTitle("错误");
        alertBuilder.setMessage(msg);
        alertBuilder.create().show();
    }
}
