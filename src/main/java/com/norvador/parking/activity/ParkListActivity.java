/*
 * Shows a paged list of parking lots around a target point, with a drop-down strip for choosing
 * the park type, the sort order and two filters (bookable, has offer). The current position,
 * target position and type come in through the Intent, and sort and filter choices come from
 * shared preferences. Every menu close writes the sort and filters back, resets to page 1 and asks
 * the server again. Tapping a row or its book button fetches month data for that lot, then opens
 * one of two detail screens. A separate server query decides whether to show the fadan entry,
 * which reverse-geocodes the target into an address it passes on.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norvador.parking.R;
import com.norvador.parking.activity.fadan.FadanIndexActivity;
import com.norvador.parking.adapter.ParkingLibListAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.FaDanBean;
import com.norvador.parking.dataModel.ParkGetParkListBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.databinding.ActivityParkListBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the single click listener for the header, menu options and filter icons, and as the
 * pull-to-refresh listener; all of these funnel into getParkList through currentPage.
 */
public class ParkListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * Kept as the Activity itself so anonymous observers and listeners can pass it to network and
     * navigation helpers.
     */
    private Context mContext;

    /**
     * Built by DataBindingUtil in onCreate, and every view access except iv_fanxian goes through
     * it, so initView must run after it is assigned.
     */
    private ActivityParkListBinding binding;

    /**
     * These type codes are sent to the server, handed to the adapter, and pick the detail screen
     * in getUsabM; code 1 is labelled "附近" in the header.
     */
    private static final int TYPE_TEMPORARY_PARKING = 1; // 临时停车
    private static final int TYPE_MONTH_RENT = 2; // 月租

    /**
     * One-based page index; 1 means a fresh load that clears mParkList, and any higher value
     * appends.
     */
    private int currentPage = 1;
    private int currentPageSize = 20;

    /**
     * The same list object is handed to the adapter; getParkList clears or appends to it in place,
     * then calls notifyDataSetChanged.
     */
    private ArrayList<ParkGetParkListBean> mParkList = new ArrayList<>(); 
    private ParkingLibListAdapter mParkAdapter;

    /**
     * Identifies which panel of the drop-down is showing; showMenuDetail compares these to decide
     * between switching panels and closing.
     */
    private static final int MENU_PARK_TYPE = 1;
    private static final int MENU_PARK_SORT = 2;
    private static final int MENU_PARK_FILTER = 3;

    // 当前选中的停车场类型
    private int selectedParkType = TYPE_MONTH_RENT;

    // 排序
    private static final int TYPE_SORT_INTELLIGENT = 1; // 智能排序
    /**
     * Sort codes are both persisted under SELECTED_PARKING_SORT and sent as-is in searchParkList.
     */
    private static final int TYPE_SORT_DISTANCE = 2; // 距离优先
    private static final int TYPE_SORT_LOW_PRICE = 3; // 低价优先

    /**
     * Overwritten in initView by the stored preference, so this initial value only matters if
     * nothing was ever saved.
     */
    private int selectedSortType = TYPE_SORT_INTELLIGENT;

    /**
     * Compared with equals, so any stored value other than exactly this text behaves as not
     * selected.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";

    /**
     * These are strings rather than booleans. Both are persisted this way, and both are sent
     * to the server as is.
     */
    private String isBookable = FALSE; // 是否支持预定
    /**
     * Like isBookable, replaced in initView by a non-empty stored preference, and toggled in
     * memory until the menu closes.
     */
    private String isOff = FALSE; // 是否有优惠

    /**
     * The current pair is the user's position and the aims pair is the point searched around; both
     * pairs go to searchParkList, while the fadan query and reverse geocoding use only the aims
     * pair.
     */
    private double currentLatitude;
    private double currentLongitude;
    private double aimsLongitude;
    private double aimsLatitude;
    /**
     * Copied from the Intent and decides iv_fanxian's visibility, both in initView and whenever
     * showFaDanView reveals the fadan area.
     */
    boolean bodyFanXian=false;

    /**
     * Holds the last getUsabM response; it is stored here and immediately forwarded to the detail
     * screen along with monthType.
     */
    private List<String> month;

    //告诉跳转过去之后是选择月租还是临时停车场
    private int monthType;
    /**
     * Note the argument order: longitude comes before latitude for both points, while the extras
     * are keyed by name, so the keys here must match the ones read in onCreate.
     */
    public static void actionStart(Context context, int selectedParkType,double currentLongitude,double currentLatitude,double aimsLongitude,double aimsLatitude,boolean isbodyFanXian){
        Intent intent = new Intent(context, ParkListActivity.class);
        intent.putExtra("selectedParkType", selectedParkType);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("aimsLongitude", aimsLongitude);
        intent.putExtra("aimsLatitude", aimsLatitude);
        intent.putExtra("bodyFanXian", isbodyFanXian);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_list);
        mContext = this;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_park_list);
        // A missing extra falls back to 2, the monthly-rent code; missing coordinates become 0.
        selectedParkType = getIntent().getIntExtra("selectedParkType", 2);
        currentLatitude = getIntent().getDoubleExtra("currentLatitude", 0);
        currentLongitude = getIntent().getDoubleExtra("currentLongitude", 0);
        aimsLongitude = getIntent().getDoubleExtra("aimsLongitude", 0);
        aimsLatitude = getIntent().getDoubleExtra("aimsLatitude",0);
        bodyFanXian = getIntent().getBooleanExtra("bodyFanXian",false);



        // initView must come before both requests: it builds the adapter that getParkList's
        // callback notifies and the GeocodeSearch that getFanDanInfo's callback uses.
        initView();
        getParkList();

        getFanDanInfo();

    }


    /**
     * 查询此时是否存在代驾服务
     */
    private void getFanDanInfo() {
        // Asks the server about the target point only; the answer is kept in body so later
        // park-type switches can show or hide the fadan area without asking again.
        RetrofitClient.getInstance().mBaseApiService.control(aimsLongitude, aimsLatitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<FaDanBean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<FaDanBean> fanDanBeanRetrofitBaseBean) {
                        // A null wrapper or body leaves body at its previous value, so the fadan
                        // area stays hidden as set in initView.
                        if (fanDanBeanRetrofitBaseBean == null || fanDanBeanRetrofitBaseBean.getResponsebody() == null)
                            return;

                        FaDanBean responsebody = fanDanBeanRetrofitBaseBean.getResponsebody();
                        body = responsebody.isOrder();
                        if (body) {
                            // showFaDanView returns early for monthly rent, so the area appears
                            // only when the list is in temporary mode; body is still recorded for
                            // a later switch.
                            showFaDanView();
                            // LatLonPoint takes latitude first; the query uses a 200 radius in the
                            // AMAP coordinate system, and its answer arrives asynchronously in
                            // onRegeocodeSearched, which fills currentAddressInfo.
                            LatLonPoint latLonPoint = new LatLonPoint(aimsLatitude, aimsLongitude);
                            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                            gsearch.getFromLocationAsyn(query);
                        } else {
                            hiddenFaDanView();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getUsabM(String ParkCode) {
        // Runs for both a row tap and the adapter's book button, so either path opens the same
        // detail screen with the month data.
        RetrofitClient.getInstance().mBaseApiService.getUsabM(ParkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UsabMbean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UsabMbean> KmListRetrofitBaseBean) {
                        super.onNext(KmListRetrofitBaseBean);
                        if (KmListRetrofitBaseBean == null || KmListRetrofitBaseBean.getResponsebody() == null)
                            return;
                        KmListRetrofitBaseBean.getReturnmsg();
                        // month and monthType are kept in fields and passed straight to the detail
                        // screen below.
                        month = KmListRetrofitBaseBean.getResponsebody().getMonth();
                        monthType = KmListRetrofitBaseBean.getResponsebody().getMonthType();

                        // The choice follows the list's current type, not the type of the tapped
                        // row. For example, after switching to temporary, a tap opens
                        // ParkLibDetailActivity. The position passed is BaseApplication's, not the
                        // one received in the Intent.
                        if (selectedParkType == TYPE_MONTH_RENT) {
                            ParkLibDetailCZActivity.actionStart1(mContext, ParkCode, BaseApplication.currentLongitude, BaseApplication.currentLatitude, selectedParkType,month,monthType);
                        } else {
                            ParkLibDetailActivity.actionStart1(mContext, ParkCode, BaseApplication.currentLongitude, BaseApplication.currentLatitude, selectedParkType,month,monthType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private TextView iv_fanxian;

    private void initView() {
        // This view is looked up directly instead of through the binding; its visibility only
        // follows bodyFanXian.
        iv_fanxian = (TextView) findViewById(R.id.iv_fanxian);
        // The adapter gets the type at construction; later type changes reach it only through
        // setSelectedStatus in dismissMenuDetail.
        mParkAdapter = new ParkingLibListAdapter(ParkListActivity.this, selectedParkType, mParkList, new ParkingLibListAdapter.BookClickListener() {
            @Override
            public void goToBook(ParkGetParkListBean bean) {
                getUsabM(bean.getParkCode());
            }
        });

        binding.ivBack.setOnClickListener(this);
        binding.lvPark.setAdapter(mParkAdapter);
        binding.lvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into mParkList, which is the list the
                // adapter was given.
                getUsabM(mParkList.get(position).getParkCode());
            }
        });

        // The pointer image is shown only while a menu panel is open; showMenuDetail sets its
        // image per panel.
        binding.ivMenuIndex.setVisibility(View.GONE);

        // 菜单点击显示显示
        if (selectedParkType == TYPE_TEMPORARY_PARKING) {
            binding.tvParkingType.setText("附近");
        } else if (selectedParkType == TYPE_MONTH_RENT) {
            binding.tvParkingType.setText("月租");
        }

        // The sort label is restored here, but option colours are set only when the sort panel
        // opens in showMenuDetail.
        selectedSortType = SharePreferenceUtil.readIntSetDefault(mContext, "SELECTED_PARKING_SORT", TYPE_SORT_INTELLIGENT);

        if (selectedSortType == TYPE_SORT_INTELLIGENT) {
            binding.tvParkingSort.setText("智能排序");
        } else if (selectedSortType == TYPE_SORT_DISTANCE) {
            binding.tvParkingSort.setText("距离优先");
        } else if (selectedSortType == TYPE_SORT_LOW_PRICE) {
            binding.tvParkingSort.setText("低价优先");
        }

        // An empty or missing preference keeps the default "false"; otherwise the stored text is
        // used as-is and later sent to the server.
        if (SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_OFF") != null && !"".equals(SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_OFF"))) {
            isOff = SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_OFF");
        }

        if (SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_BOOKABLE") != null && !"".equals(SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_BOOKABLE"))) {
            isBookable = SharePreferenceUtil.readString(mContext, "SELECTED_PARKING_IS_BOOKABLE");
        }

        binding.rlParkingType.setOnClickListener(this);
        binding.rlParkingSort.setOnClickListener(this);
        binding.rlParkingFilter.setOnClickListener(this);

        binding.rlMenuDetail.setVisibility(View.GONE);
        binding.rlMenuDetail.setOnClickListener(this);

        binding.ivMap.setOnClickListener(this);
        binding.ivPersonal.setOnClickListener(this);

        binding.tvParkingTypeOptionTemporary.setOnClickListener(this);
        binding.tvParkingTypeOptionMonthlyRent.setOnClickListener(this);

        binding.tvParkingSortOptionIntelligentSorting.setOnClickListener(this);
        binding.tvParkingSortOptionDistancePriority.setOnClickListener(this);
        binding.tvParkingSortOptionLowPricePriority.setOnClickListener(this);

        binding.ivHaveOffer.setOnClickListener(this);
        binding.ivBookable.setOnClickListener(this);

        binding.rlParkingTypeOption.setOnClickListener(this);
        binding.rlParkingSortOption.setOnClickListener(this);
        binding.rlParkingFilterOption.setOnClickListener(this);

        binding.tvSure.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);

        binding.ptrvParkList.setOnHeaderRefreshListener(this);
        binding.ptrvParkList.setOnFooterLoadListener(this);

        binding.tvFadan.setOnClickListener(this);

        // Hidden until the server answers in getFanDanInfo, so a failed or empty answer leaves it
        // hidden.
        hiddenFaDanView();

        // Created before getFanDanInfo runs, because that callback calls getFromLocationAsyn on
        // it.
        gsearch = new GeocodeSearch(mContext);
        gsearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Overwrites the address on each result; tv_fadan passes whatever value is
                // present, which stays null until the first result arrives.
                currentAddressInfo = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                Logger.show("main", "currentAddressInfo=" + currentAddressInfo);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }


        });
        // Sets the initial state; showFaDanView sets it again from the same flag whenever the
        // fadan area is revealed.
        if(bodyFanXian){
            iv_fanxian.setVisibility(View.VISIBLE);

        }else {
            iv_fanxian.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back and map simply close this screen, returning to whatever started it.
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_map: {
                finish();
            }
            break;

            case R.id.iv_personal: {
                // Three login states: no login opens login, login without a phone opens phone
                // binding, and only a full login reaches the personal page.
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                } else {
                    intentActivity(PersonalinfoSActivity.class);
                }
            }
            break;
            case R.id.rl_parking_sort: {
                showMenuDetail(MENU_PARK_SORT);
            }
            break;
            case R.id.rl_parking_filter: {
                showMenuDetail(MENU_PARK_FILTER);
            }
            break;
            case R.id.rl_parking_type: {
                showMenuDetail(MENU_PARK_TYPE);
            }
            break;
            // Tapping the dimmed backdrop closes the menu; like every close, this saves choices
            // and reloads page 1.
            case R.id.rl_menu_detail: {
                dismissMenuDetail();
            }
            break;
            case R.id.tv_parking_sort_option_intelligent_sorting: {
                // 智能排序
                if (selectedSortType != TYPE_SORT_INTELLIGENT) {
                    selectedSortType = TYPE_SORT_INTELLIGENT;
                    binding.tvParkingSortOptionIntelligentSorting.setTextColor(Color.parseColor("#2bb784"));
                    binding.tvParkingSortOptionDistancePriority.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingSortOptionLowPricePriority.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingSort.setText("智能排序");
                    dismissMenuDetail();
                }
            }
            break;
            case R.id.tv_parking_sort_option_distance_priority: {
                // 距离优先
                if (selectedSortType != TYPE_SORT_DISTANCE) {
                    selectedSortType = TYPE_SORT_DISTANCE;
                    binding.tvParkingSortOptionIntelligentSorting.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingSortOptionDistancePriority.setTextColor(Color.parseColor("#2bb784"));
                    binding.tvParkingSortOptionLowPricePriority.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingSort.setText("距离优先");
                    dismissMenuDetail();
                }
            }
            break;
            case R.id.tv_parking_sort_option_low_price_priority: {
                // 低价优先
                if (selectedSortType != TYPE_SORT_LOW_PRICE) {
                    selectedSortType = TYPE_SORT_LOW_PRICE;
                    binding.tvParkingSortOptionIntelligentSorting.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingSortOptionDistancePriority.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingSortOptionLowPricePriority.setTextColor(Color.parseColor("#2bb784"));
                    binding.tvParkingSort.setText("低价优先");
                    dismissMenuDetail();
                }
            }
            break;
            // The filter icons change only in-memory state and the icon; nothing is saved or
            // requested until the menu closes by any route.
            case R.id.iv_have_offer: {
                // 是否有优惠
                if (isOff.equals(TRUE)) {
                    isOff = FALSE;
                    binding.ivHaveOffer.setImageResource(R.drawable.btn_nochoiceprice);
                } else {
                    isOff = TRUE;
                    binding.ivHaveOffer.setImageResource(R.drawable.btn_choiceprice);
                }
            }
            break;
            case R.id.iv_bookable: {
                // 是否支持预定
                if (isBookable.equals(TRUE)) {
                    isBookable = FALSE;
                    binding.ivBookable.setImageResource(R.drawable.btn_nochoicereserin);
                } else {
                    isBookable = TRUE;
                    binding.ivBookable.setImageResource(R.drawable.btn_choicereserin);
                }
            }
            break;
            // Clears both filters; the close that follows saves "false" for both and reloads the
            // list.
            case R.id.tv_reset: {
                isBookable = FALSE;
                isOff = FALSE;
                binding.ivBookable.setImageResource(R.drawable.btn_nochoicereserin);
                binding.ivHaveOffer.setImageResource(R.drawable.btn_nochoiceprice);
                dismissMenuDetail();
            }
            break;
            case R.id.tv_sure: {
                // 保存 是否支持预定 and 是否有优惠
                dismissMenuDetail();
            }
            break;
            // Switching to temporary also re-runs showFaDanView, which reveals the fadan area only
            // if the last server answer said yes.
            case R.id.tv_parking_type_option_temporary: {
                if (selectedParkType == TYPE_MONTH_RENT) {
                    selectedParkType = TYPE_TEMPORARY_PARKING;
                    binding.tvParkingTypeOptionTemporary.setTextColor(Color.parseColor("#2bb784"));
                    binding.tvParkingTypeOptionMonthlyRent.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingType.setText("附近");
                    showFaDanView();
                    dismissMenuDetail();
                }
            }
            break;
            case R.id.tv_parking_type_option_monthly_rent: {
                // Switching to monthly rent hides the fadan area outright, because showFaDanView
                // would return early without changing it.
                if (selectedParkType == TYPE_TEMPORARY_PARKING) {
                    selectedParkType = TYPE_MONTH_RENT;
                    binding.tvParkingTypeOptionTemporary.setTextColor(Color.parseColor("#333333"));
                    binding.tvParkingTypeOptionMonthlyRent.setTextColor(Color.parseColor("#2bb784"));
                    binding.tvParkingType.setText("月租");
                    hiddenFaDanView();
                    dismissMenuDetail();
                }
            }
            break;
            case R.id.tv_fadan: {
                // Same three-way login gate as the personal icon; the fadan screen receives the
                // geocoded address and the target coordinates.
                if (LoginUtil.isLogin(mContext) == LoginUtil.NOT_LOGIN) {
                    LoginActivity.actionStart(mContext);
                    return;
                } else if (LoginUtil.isLogin(mContext) == LoginUtil.LOGIN_NO_PHONE) {
                    BindingPhoneNumActivity.actionStart(mContext);
                    return;
                } else {
                    FadanIndexActivity.actionStart(mContext, currentAddressInfo, aimsLongitude, aimsLatitude);

                }
            }
            break;
        }
    }

    /**
     * Created in initView and reused for each reverse-geocode query.
     */
    private GeocodeSearch gsearch;
    private String currentAddressInfo;
    /**
     * One request serves the first load, pull-down refresh and footer paging; currentPage alone
     * decides whether results replace or extend the list.
     */
    private void getParkList() {

        // Sends both position pairs, the type, the sort, the two filter strings and paging. For
        // example, a second footer load sends currentPage 3 with currentPageSize 20.
        RetrofitClient.getInstance().mBaseApiService.searchParkList(aimsLongitude, aimsLatitude, currentLongitude, currentLatitude, selectedParkType, selectedSortType, isBookable, isOff, currentPage, currentPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<ParkGetParkListBean>>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<ParkGetParkListBean>> parkListBeanRetrofitBaseBean) {

                        if (parkListBeanRetrofitBaseBean != null) {
                            // A non-empty page shows the list and hides the empty state. Page 1
                            // clears first so a refresh or menu change replaces old rows rather
                            // than appending to them.
                            if (parkListBeanRetrofitBaseBean.getResponsebody() != null && parkListBeanRetrofitBaseBean.getResponsebody().size() != 0) {
                                binding.ptrvParkList.setVisibility(View.VISIBLE);
                                binding.rlNoPark.setVisibility(View.GONE);

                                if (currentPage == 1) {
                                    mParkList.clear();
                                }
                                mParkList.addAll(parkListBeanRetrofitBaseBean.getResponsebody());
                                mParkAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result on page 1 shows the no-park view; on later pages
                                // the existing rows stay and nothing changes on screen.
                                if (currentPage == 1) {
                                    binding.ptrvParkList.setVisibility(View.GONE);
                                    binding.rlNoPark.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are ended because the same request may have been started
                        // by either a header refresh or a footer load.
                        binding.ptrvParkList.onHeaderRefreshFinish();
                        binding.ptrvParkList.onFooterLoadFinish();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.ptrvParkList.onHeaderRefreshFinish();
                        binding.ptrvParkList.onFooterLoadFinish();
                    }
                });
    }


    /**
     *  是否显示皮条菜单
     */
    private boolean isShowMenuDetail = false;

    /**
     *  当前菜单选中项
     *  MENU_PARK_TYPE = 1;
     *  MENU_PARK_SORT = 2;
     *  MENU_PARK_FILTER = 3;
     */
    private int currentSelectMenu = MENU_PARK_TYPE;

    /**
     * 显示皮条菜单
     * @param menu
     */
    private void showMenuDetail(int menu) {
        // The divider is hidden while a panel is open and restored by dismissMenuDetail.
        binding.vMenuDivideLine.setVisibility(View.GONE);

        // Tapping the header of the panel already open closes it, which also saves and reloads.
        // Tapping a different header while open only switches panels. For example, with type open,
        // tapping sort shows the sort panel without a request.
        if (isShowMenuDetail && menu == currentSelectMenu) {
            dismissMenuDetail();
        } else {
            if (!isShowMenuDetail) {
                binding.rlMenuDetail.setVisibility(View.VISIBLE);
                binding.ivMenuIndex.setVisibility(View.VISIBLE);
                // Only reached when the menu is closed, so this always sets the flag to true.
                isShowMenuDetail = !isShowMenuDetail;
            }

            currentSelectMenu = menu;

            switch (menu) {
                case MENU_PARK_TYPE: {
                    // 显示停车场类型
                    binding.ivMenuIndex.setImageResource(R.drawable.cutoff_l);
                    binding.rlParkingTypeOption.setVisibility(View.VISIBLE);
                    binding.rlParkingSortOption.setVisibility(View.GONE);
                    binding.rlParkingFilterOption.setVisibility(View.GONE);

                    // The highlighted icon marks the active header; the other two are reset so
                    // only one shows as open.
                    binding.tvParkingType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus_s), null);
                    binding.tvParkingSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);
                    binding.tvParkingFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);

                    // Option colours are re-applied on each opening because the selection may have
                    // changed since the panel was last shown.
                    if (selectedParkType == TYPE_TEMPORARY_PARKING) {
                        binding.tvParkingTypeOptionTemporary.setTextColor(Color.parseColor("#2bb784"));
                        binding.tvParkingTypeOptionMonthlyRent.setTextColor(Color.parseColor("#333333"));
                    } else if (selectedParkType == TYPE_MONTH_RENT) {
                        binding.tvParkingTypeOptionTemporary.setTextColor(Color.parseColor("#333333"));
                        binding.tvParkingTypeOptionMonthlyRent.setTextColor(Color.parseColor("#2bb784"));
                    }
                }
                break;
                case MENU_PARK_SORT: {
                    // 显示停车场排序
                    binding.ivMenuIndex.setImageResource(R.drawable.cutoff_m);
                    binding.rlParkingTypeOption.setVisibility(View.GONE);
                    binding.rlParkingSortOption.setVisibility(View.VISIBLE);
                    binding.rlParkingFilterOption.setVisibility(View.GONE);

                    binding.tvParkingType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);
                    binding.tvParkingSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus_s), null);
                    binding.tvParkingFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);

                    if (selectedSortType == TYPE_SORT_INTELLIGENT) {
                        binding.tvParkingSortOptionIntelligentSorting.setTextColor(Color.parseColor("#2bb784"));
                        binding.tvParkingSortOptionDistancePriority.setTextColor(Color.parseColor("#333333"));
                        binding.tvParkingSortOptionLowPricePriority.setTextColor(Color.parseColor("#333333"));
                    } else if (selectedSortType == TYPE_SORT_DISTANCE) {
                        binding.tvParkingSortOptionIntelligentSorting.setTextColor(Color.parseColor("#333333"));
                        binding.tvParkingSortOptionDistancePriority.setTextColor(Color.parseColor("#2bb784"));
                        binding.tvParkingSortOptionLowPricePriority.setTextColor(Color.parseColor("#333333"));
                    } else if (selectedSortType == TYPE_SORT_LOW_PRICE) {
                        binding.tvParkingSortOptionIntelligentSorting.setTextColor(Color.parseColor("#333333"));
                        binding.tvParkingSortOptionDistancePriority.setTextColor(Color.parseColor("#333333"));
                        binding.tvParkingSortOptionLowPricePriority.setTextColor(Color.parseColor("#2bb784"));
                    }
                }
                break;
                case MENU_PARK_FILTER: {
                    // 显示辅助筛选项
                    binding.ivMenuIndex.setImageResource(R.drawable.cutoff_r);
                    binding.rlParkingTypeOption.setVisibility(View.GONE);
                    binding.rlParkingSortOption.setVisibility(View.GONE);
                    binding.rlParkingFilterOption.setVisibility(View.VISIBLE);

                    binding.tvParkingType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);
                    binding.tvParkingSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);
                    binding.tvParkingFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus_s), null);

                    // The filter icons show the in-memory values, including toggles not yet
                    // applied, since those persist until the next close.
                    if (isBookable.equals(TRUE)) {
                        binding.ivBookable.setImageResource(R.drawable.btn_choicereserin);
                    } else {
                        binding.ivBookable.setImageResource(R.drawable.btn_nochoicereserin);
                    }

                    if (isOff.equals(TRUE)) {
                        binding.ivHaveOffer.setImageResource(R.drawable.btn_choiceprice);
                    } else {
                        binding.ivHaveOffer.setImageResource(R.drawable.btn_nochoiceprice);
                    }
                }
                break;
            }
        }
    }

    /**
     *  关闭菜单栏
     */
    private void dismissMenuDetail() {
        // Every close follows the same steps, even when nothing changed: restore the header, pass
        // the type to the adapter, save sort and filters, then reload page 1.
        binding.vMenuDivideLine.setVisibility(View.VISIBLE);
        binding.rlMenuDetail.setVisibility(View.GONE);
        binding.ivMenuIndex.setVisibility(View.GONE);
        isShowMenuDetail = false;

        // The adapter learns about a type change only here, so rows reflect the new type after the
        // close, not when the option is tapped.
        mParkAdapter.setSelectedStatus(selectedParkType);
        mParkAdapter.notifyDataSetChanged();

        binding.tvParkingType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);
        binding.tvParkingSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);
        binding.tvParkingFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_plus), null);

        // 保存 选中类型以及筛选方式
        SharePreferenceUtil.write(mContext, "SELECTED_PARKING_SORT", selectedSortType);
        SharePreferenceUtil.write(mContext, "SELECTED_PARKING_IS_BOOKABLE", isBookable);
        SharePreferenceUtil.write(mContext, "SELECTED_PARKING_IS_OFF", isOff);

        // Resetting the page makes the reload replace the list, so results from an old sort or
        // filter are not mixed with new ones.
        currentPage = 1;
        getParkList();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down starts over at page 1, which clears the list when the response arrives.
        currentPage = 1;
        getParkList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before the request; if that page comes back empty, currentPage
        // keeps the higher value.
        currentPage++;
        getParkList();
    }

    /**
     * Server answer from getFanDanInfo; false until the first answer, so showFaDanView keeps the
     * area hidden before then.
     */
    private boolean body=false;

    /**
     * 是否显示一键代驾
     */
    private void showFaDanView() {
        // In monthly-rent mode this returns without touching visibility; hiding there is done by
        // hiddenFaDanView when switching type.
        if (selectedParkType == TYPE_MONTH_RENT) {
            return;
        }
        if (body) {
            binding.rlParkFadan.setVisibility(View.VISIBLE);
            // Re-applies the intent flag each time the area is shown, matching the state set in
            // initView.
            if(bodyFanXian){
                iv_fanxian.setVisibility(View.VISIBLE);

            }else {
                iv_fanxian.setVisibility(View.GONE);
            }
        } else {
            binding.rlParkFadan.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏一键代驾
     */
    private void hiddenFaDanView() {
        // Called at start-up, on a negative server answer and on switching to monthly rent; body
        // is left as is, so switching back can show the area again.
        binding.rlParkFadan.setVisibility(View.GONE);
    }
}
