/*
 * Lets the user search either map places through the AMap POI search service or parking lots
 * through a Retrofit backend, within a chosen city, and returns the picked item to the calling
 * screen through setResult. Each edit in the search box starts a query in the current mode.
 * Results and the per-mode recent history share two RecyclerViews, and changeMode swaps the
 * adapters attached to them. History lists are loaded from SharePreferenceUtil in onCreate. A pick
 * moves its entry to the front of the list, drops any earlier copy, caps the list at ten entries
 * and writes it back. A city picker changes the city used by queries and can locate the device
 * with a one-shot AMap location request.
 */
package com.norvador.parking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvador.parking.R;
import com.norvador.parking.adapter.SearchParkingAdapter;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.SearchParkResponse;
import com.norvador.parking.databinding.ActivityMapSearchBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.LoginUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.MyAddressBean;
import com.norvador.parking.util.mapUtil.PoiSearchBean2;
import com.norvador.parking.util.mapUtil.ToastUtil;
import com.norvador.parking.util.mapUtil.adapter.BaseRecyclerAdapter;
import com.norvador.parking.util.mapUtil.adapter.RecyclerViewHolder;
import com.norvador.parking.view.CityPicker.CityPicker;
import com.norvador.parking.view.CityPicker.CityPickerDialogFragment;
import com.norvador.parking.view.CityPicker.adapter.OnPickListener;
import com.norvador.parking.view.CityPicker.model.City;
import com.norvador.parking.view.CityPicker.model.CommonCity;
import com.norvador.parking.view.CityPicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is also the click listener for the mode, city, cancel and delete-history views
 * registered in initView. Its list fields are handed to the adapters by reference, so they are
 * changed in place with clear and addAll and are never reassigned.
 */
public class MapSearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Generated binding for activity_map_search. It is assigned in onCreate before any other
     * method touches a view.
     */
    private ActivityMapSearchBinding binding;

    // 搜索结果列表
    private List<PoiSearchBean2> poiSearchResultList = new ArrayList<>();

    List<MyAddressBean.ResponsebodyBean> list;

    // 搜索历史列表（使用SharePreferenceUtil存储数据，永久保存）
    private List<PoiSearchBean2> poiSearchHistoryList = new ArrayList<>();
    /**
     * Recent parks loaded from the SEARCH_PARK_LIST key. The same list object backs
     * mSearchParkHistoryAdapter, so edits here show after notifyDataSetChanged.
     */
    private ArrayList<SearchParkResponse> searchParkHistoryList = new ArrayList<>();
    /**
     * Current backend results for the typed keyword. The list is refilled by onSearchPark and
     * shown through mSearchParkResultAdapter.
     */
    private ArrayList<SearchParkResponse> searchParkResultList = new ArrayList<>();

    // 适配器
    private BaseRecyclerAdapter<PoiSearchBean2> mSearchAddressResultAdapter;
    /**
     * Both address adapters and both park adapters are built once in initView. changeMode decides
     * which pair is attached to the result and history RecyclerViews.
     */
    private BaseRecyclerAdapter<PoiSearchBean2> mSearchAddressHistoryAdapter;
    private SearchParkingAdapter mSearchParkHistoryAdapter;
    private SearchParkingAdapter mSearchParkResultAdapter;

    private Context mContext;
    private List<String> cityDatas;

    /**
     * Updated on every text change. It is reused when a city is picked, so the same keyword is
     * searched again in the new city.
     */
    private String currentEtText;//标记现在搜索框中的文本内容
    /**
     * Title of the last chosen address. When the search box is set to this exact text,
     * onTextChanged hides the results instead of searching again.
     */
    private String mTitle;

    /**
     * Passed to the city picker as its common-cities list.
     */
    private List<CommonCity> commonCities;

    /**
     * selectedCity is the city sent with every search. The current city, province and code
     * describe the located city offered in the picker; the caller's extras or onLocate replace
     * them.
     */
    private String selectedCity = "上海市";//选择的城市
    private String currentCity = "上海市";//定位的城市
    private String currentProvince = "上海市";
    private String currentCityCode = "";
    /**
     * Compared with SEARCH_ADDRESS and SEARCH_PARK to pick the backend, and returned to the caller
     * as the searchType extra.
     */
    private int currentSearchType = 1;//1代表搜索的是Address，2代表搜索的是Park

    // 是月租还是临时
    private int selectedParkType = TYPE_MONTH_RENT;
    /**
     * Park type codes. The chosen one goes to both SearchParkingAdapter instances and decides
     * which detail activity onStatusClick opens.
     */
    private static final int TYPE_MONTH_RENT = 2;
    private static final int TYPE_TEMPORARY_PARKING = 1;

    /**
     * Mode values stored in currentSearchType. They match the 1 and 2 meanings noted on that
     * field.
     */
    private static final int SEARCH_ADDRESS = 1;
    private static final int SEARCH_PARK = 2;
    /**
     * Paging arguments for searchPark. Nothing here changes them, so every request asks for page 1
     * with 10 items.
     */
    private int pageSize = 10;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme has to run before setContentView, otherwise the views inflated from the layout
        // do not pick up this theme.
        setTheme(R.style.DefaultCityPickerTheme);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_search);
        mContext = this;
        // Caller extras replace the Shanghai defaults only when currentCity is present and
        // non-empty. In that case province, city code and park type are read too, and the search
        // city starts at the located city. A missing province or code extra comes back as null
        // from getStringExtra.
        if (getIntent().getStringExtra("currentCity") != null && !"".equals(getIntent().getStringExtra("currentCity"))) {
            currentCity = getIntent().getStringExtra("currentCity");
            currentProvince = getIntent().getStringExtra("currentProvince");
            currentCityCode = getIntent().getStringExtra("currentCityCode");
            selectedParkType = getIntent().getIntExtra("selectedParkType", TYPE_MONTH_RENT);
            selectedCity = currentCity;
        }

        //初始化View
        initView();

        //初始化搜索框逻辑
        initEtListener();

        //初始化搜索数据（地址）
        initSearchAddressHistory();

        //初始化搜索数据（车位）
        initSearchParkHistory();


    }

    /**
     * Sets up click handlers and builds all four adapters. onCreate calls this before the history
     * lists are read, so the visibility check below sees empty lists; initSearchAddressHistory
     * then sets the visibility again once the list is filled.
     */
    private void initView() {
        //给当前城市设置选中的城市名
        binding.tvCitySelect.setText(selectedCity);

        //搜索地址按钮
        binding.tvSearchAddress.setOnClickListener(this);
        //搜索车位按钮
        binding.tvSearchPark.setOnClickListener(this);
        //选择城市按钮
        binding.tvCitySelect.setOnClickListener(this);
        //取消按钮
        binding.tvCancel.setOnClickListener(this);
        //删除记录按钮
        binding.ivDelateHistory.setOnClickListener(this);


        //使用适配器模式展示历史记录
        binding.rvSearchHistoryList.setItemAnimator(new DefaultItemAnimator());
        // Both lists use a vertical, non-reversed linear layout.
        binding.rvSearchHistoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        // rlAme is the empty-state view shown in place of the history list when there is nothing
        // to list.
        if (poiSearchHistoryList == null || poiSearchHistoryList.size() == 0) {
            binding.rvSearchHistoryList.setVisibility(View.GONE);
            binding.rlAme.setVisibility(View.VISIBLE);

        } else {
            binding.rvSearchHistoryList.setVisibility(View.VISIBLE);
            binding.rlAme.setVisibility(View.GONE);

        }
        // Shares the poiSearchHistoryList object, so loading or saving history changes what this
        // adapter shows. Each row binds the title and snippet text into item_nearby_park.
        mSearchAddressHistoryAdapter = new BaseRecyclerAdapter<PoiSearchBean2>(mContext, poiSearchHistoryList) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PoiSearchBean2 item) {
                holder.getTextView(R.id.item_title).setText(item.getTitle());
                holder.getTextView(R.id.item_text).setText(item.getText());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_nearby_park;
            }

        };
        // Picking a history address closes the keyboard, moves the address to the front of the
        // saved history, and returns its coordinates and region names to the caller with
        // RESULT_OK.
        mSearchAddressHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS. The window token comes
                // from whichever view currently has focus.
                imm.hideSoftInputFromWindow(MapSearchActivity.this.getCurrentFocus().getWindowToken(), 2);
                PoiSearchBean2 poiSearchBean2 = poiSearchHistoryList.get(position);
                // mTitle is set before setText. The text change that follows therefore equals
                // mTitle, and onTextChanged hides the results instead of sending one more search.
                mTitle = poiSearchBean2.getTitle();
                binding.etNearbyParking.setText(mTitle);
                saveSearchPOILog(poiSearchBean2);
                Intent intent = new Intent();
                intent.putExtra("latitude", poiSearchBean2.getLatitude());
                intent.putExtra("longitude", poiSearchBean2.getLongitude());
                intent.putExtra("poiname", poiSearchBean2.getTitle());
                intent.putExtra("province", poiSearchBean2.getProvince());
                intent.putExtra("city", poiSearchBean2.getCity());
                intent.putExtra("district", poiSearchBean2.getDistrict());
                intent.putExtra("searchType", currentSearchType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Gets the park history list by reference plus the selected park type. The final true flag
        // is the only argument that differs from the result adapter, which is built with false.
        mSearchParkHistoryAdapter = new SearchParkingAdapter(mContext, searchParkHistoryList, selectedParkType, true);
        // A row tap returns the park's coordinates and park code to the caller. A status tap opens
        // a detail screen instead, using the app's stored current position.
        mSearchParkHistoryAdapter.setItemClickListener(new SearchParkingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchParkResponse parkResponsebody, int position) {
                Intent intent = new Intent();
                intent.putExtra("latitude", parkResponsebody.getLatitude());
                intent.putExtra("longitude", parkResponsebody.getLongitude());
                intent.putExtra("searchType", currentSearchType);
                intent.putExtra("parkCode", parkResponsebody.getParkCode());
                setResult(RESULT_OK, intent);
                saveSearchParkLog(parkResponsebody);
                finish();
            }

            @Override
            public void onStatusClick(SearchParkResponse parkResponsebody, int position) {
                saveSearchParkLog(parkResponsebody);
                // Month-rent parks open ParkLibDetailCZActivity and every other type opens
                // ParkLibDetailActivity. The type constant passed always matches the branch taken.
                if (selectedParkType == TYPE_MONTH_RENT) {
                    ParkLibDetailCZActivity.actionStart(mContext, parkResponsebody.getParkCode(), BaseApplication.currentLongitude, BaseApplication.currentLatitude, TYPE_MONTH_RENT);
                } else {
                    ParkLibDetailActivity.actionStart(mContext, parkResponsebody.getParkCode(), BaseApplication.currentLongitude, BaseApplication.currentLatitude, TYPE_TEMPORARY_PARKING);
                }
                // No result is set on this path, so the calling activity receives RESULT_CANCELED
                // when this screen closes.
                finish();
            }
        });
        // Address mode is the starting mode because currentSearchType begins at 1, so the address
        // adapters are attached first. changeMode swaps them later.
        binding.rvSearchHistoryList.setAdapter(mSearchAddressHistoryAdapter);

        //使用适配器模式展示搜索结果
        binding.rvSearchResultList.setItemAnimator(new DefaultItemAnimator());
        binding.rvSearchResultList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        // Backed by poiSearchResultList, which onSearchAddress rebuilds on each successful POI
        // response.
        mSearchAddressResultAdapter = new BaseRecyclerAdapter<PoiSearchBean2>(mContext, poiSearchResultList) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PoiSearchBean2 item) {
                holder.getTextView(R.id.item_title).setText(item.getTitle());
                holder.getTextView(R.id.item_text).setText(item.getText());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_nearby_park;
            }
        };
        // Same result intent as the history click. Here the pick is saved to history before mTitle
        // is set; both steps still happen before setText, so no new search starts.
        mSearchAddressResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(MapSearchActivity.this.getCurrentFocus().getWindowToken(), 2);
                PoiSearchBean2 poiSearchBean2 = poiSearchResultList.get(position);
                saveSearchPOILog(poiSearchBean2);
                mTitle = poiSearchBean2.getTitle();
                binding.etNearbyParking.setText(mTitle);
                Intent intent = new Intent();
                intent.putExtra("latitude", poiSearchBean2.getLatitude());
                intent.putExtra("longitude", poiSearchBean2.getLongitude());
                intent.putExtra("poiname", poiSearchBean2.getTitle());
                intent.putExtra("province", poiSearchBean2.getProvince());
                intent.putExtra("city", poiSearchBean2.getCity());
                intent.putExtra("district", poiSearchBean2.getDistrict());
                intent.putExtra("searchType", currentSearchType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Backed by searchParkResultList, which onSearchPark refills from the backend.
        mSearchParkResultAdapter = new SearchParkingAdapter(mContext, searchParkResultList, selectedParkType, false);
        mSearchParkResultAdapter.setItemClickListener(new SearchParkingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchParkResponse parkResponsebody, int position) {
                saveSearchParkLog(parkResponsebody);
                Intent intent = new Intent();
                intent.putExtra("latitude", parkResponsebody.getLatitude());
                intent.putExtra("longitude", parkResponsebody.getLongitude());
                intent.putExtra("searchType", currentSearchType);
                intent.putExtra("parkCode", parkResponsebody.getParkCode());
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onStatusClick(SearchParkResponse parkResponsebody, int position) {
                // Same routing as the history adapter.
                saveSearchParkLog(parkResponsebody);
                if (selectedParkType == TYPE_MONTH_RENT) {
                    ParkLibDetailCZActivity.actionStart(mContext, parkResponsebody.getParkCode(), BaseApplication.currentLongitude, BaseApplication.currentLatitude, TYPE_MONTH_RENT);
                } else {
                    ParkLibDetailActivity.actionStart(mContext, parkResponsebody.getParkCode(), BaseApplication.currentLongitude, BaseApplication.currentLatitude, TYPE_TEMPORARY_PARKING);
                }

                finish();
            }
        });
        // The result list starts with the address adapter, to match the starting mode.
        binding.rvSearchResultList.setAdapter(mSearchAddressResultAdapter);
    }

    /**
     * Copies the stored address list into the existing list object instead of replacing it,
     * because the adapter holds that reference. The stored object is cast without a check, so it
     * must be a List of PoiSearchBean2. The preference is read twice: once to test for null and
     * once to copy.
     */
    private void initSearchAddressHistory() {
        if (SharePreferenceUtil.readObject(mContext, "SEARCH_MAP_LIST") != null) {
            poiSearchHistoryList.clear();
            poiSearchHistoryList.addAll((List<PoiSearchBean2>) SharePreferenceUtil.readObject(mContext, "SEARCH_MAP_LIST"));
        }
        // Shows the history list when it has entries, otherwise the rlAme empty view.
        if (poiSearchHistoryList != null && poiSearchHistoryList.size() > 0) {
            binding.rvSearchHistoryList.setVisibility(View.VISIBLE);
            binding.rlAme.setVisibility(View.GONE);
        } else {
            binding.rvSearchHistoryList.setVisibility(View.GONE);
            binding.rlAme.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Park history is only loaded here, with no visibility change. Park mode is not visible until
     * changeMode runs, and changeMode sets the visibility itself.
     */
    private void initSearchParkHistory() {
        if (SharePreferenceUtil.readObject(mContext, "SEARCH_PARK_LIST") != null) {
            searchParkHistoryList.clear();
            searchParkHistoryList.addAll((List<SearchParkResponse>) SharePreferenceUtil.readObject(mContext, "SEARCH_PARK_LIST"));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the views registered in initView.
        switch (v.getId()) {

            case R.id.tv_search_address:
                changeMode(SEARCH_ADDRESS);
                break;

            case R.id.tv_search_park:
                changeMode(SEARCH_PARK);
                break;


            // Opens the city picker with the located city and the common cities. A pick changes
            // the search city and reruns the current mode's search with the same keyword.
            case R.id.tv_city_select:
                CityPicker.from(MapSearchActivity.this)
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity(currentCity, currentProvince, currentCityCode))
                        .setCommonCities(commonCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                binding.tvCitySelect.setText(data.getName());
                                selectedCity = data.getName();

                                // Reruns the search for the current mode so the results follow the
                                // new city without the user retyping.
                                if (currentSearchType == SEARCH_ADDRESS) {
                                    onSearchAddress(currentEtText, selectedCity);
                                } else if (currentSearchType == SEARCH_PARK) {
                                    onSearchPark(currentEtText, selectedCity);
                                }

                            }

                            // Requests a single high-accuracy fix with address details, so the
                            // callback receives province, city and city code. These are passed
                            // back to the picker as a successful location.
                            @Override
                            public void onLocate() {
                                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                                // A new client and listener are created for every locate request
                                // and live only in this local scope.
                                AMapLocationClient mLocationClient = new AMapLocationClient(mContext);
                                AMapLocationListener mLocationListener = new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {
                                        // Overwrites the located-city fields, so the next time the
                                        // picker opens it offers the newly located city.
                                        currentProvince = aMapLocation.getProvince();
                                        currentCityCode = aMapLocation.getCityCode();
                                        currentCity = aMapLocation.getCity();

                                        // 132：定位成功状态
                                        CityPicker.from(MapSearchActivity.this)
                                                .locateComplete(new LocatedCity(currentCity, currentProvince, currentCityCode), CityPickerDialogFragment.SUCCESS);
                                    }
                                };
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mLocationOption.setNeedAddress(true);
                                // With one-shot mode set, the client stops after delivering a
                                // single location.
                                mLocationOption.setOnceLocation(true);
                                mLocationClient.setLocationOption(mLocationOption);
                                mLocationClient.setLocationListener(mLocationListener);
                                mLocationClient.startLocation();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;

            case R.id.tv_cancel:
                // Closes the screen without setting a result.
                finish();
                break;

            case R.id.iv_delate_history:
                // 删除历史记录
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否删除历史记录");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delateHistory();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;

        }
    }

    /**
     * Only onTextChanged does any work. Each change that leaves non-empty text different from
     * mTitle starts a new request in the current mode.
     */
    private void initEtListener() {
        binding.etNearbyParking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed text from the view rather than from s. For example, "  mall "
                // is searched as "mall", and text made only of spaces counts as empty.
                currentEtText = binding.etNearbyParking.getText().toString().trim();
                // Empty text, or text equal to the last chosen title, hides the result panel. For
                // example, after tapping an item titled "X", the setText("X") call ends up in this
                // branch.
                if (TextUtils.isEmpty(currentEtText) || currentEtText.equals(mTitle)) {
                    //隐藏结果列表
                    binding.rlSearchResult.setVisibility(View.GONE);
                } else {

                    if (currentSearchType == SEARCH_ADDRESS) {
                        onSearchAddress(currentEtText, selectedCity);
                    } else if (currentSearchType == SEARCH_PARK) {
                        onSearchPark(currentEtText, selectedCity);
                    }
                    // The panel is shown right away. Whether it shows the list or the empty view
                    // is decided when the response arrives.
                    binding.rlSearchResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onSearchAddress(String keyWord, String city) {
        // Builds the query from the keyword, an empty POI type and the city, then runs it
        // asynchronously. The listener replaces the result list.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // 1000：搜索成功
                if (i == 1000 && poiResult != null) {
                    poiSearchResultList.clear();
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    // Each POI becomes a PoiSearchBean2 holding its coordinates, title, snippet,
                    // and province, city and district names. The click handlers later copy these
                    // into the result intent.
                    for (PoiItem poiItem : pois) {
                        LatLonPoint point = poiItem.getLatLonPoint();
                        double longitude = point.getLongitude();
                        double latitude = point.getLatitude();
                        String title = poiItem.getTitle();
                        String text = poiItem.getSnippet();
                        String province = poiItem.getProvinceName();
                        String city = poiItem.getCityName();
                        String district = poiItem.getAdName();

                        PoiSearchBean2 poiSearchBean = new PoiSearchBean2(longitude, latitude, title, text, province, city, district);
                        poiSearchResultList.add(poiSearchBean);
                    }
                    // rlAmeSearchResult is the empty view inside the result panel. It is shown
                    // when the response contains no POIs.
                    if (poiSearchResultList.size() > 0) {
                        binding.rvSearchResultList.setVisibility(View.VISIBLE);
                        binding.rlAmeSearchResult.setVisibility(View.GONE);
                    } else {
                        binding.rvSearchResultList.setVisibility(View.GONE);
                        binding.rlAmeSearchResult.setVisibility(View.VISIBLE);
                    }

                    // Refreshes the adapter only after the list has been fully rebuilt.
                    mSearchAddressResultAdapter.notifyDataSetChanged();
                } else {
                    binding.rvSearchResultList.setVisibility(View.GONE);
                    binding.rlAmeSearchResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void onSearchPark(String keyWord, String city) {

        // 直辖市按“城区”查询
        String cityAreaCode;
        // Uses substring matching, and replace changes every "市" in the name. For example, "北京市"
        // becomes "北京城区", while "杭州市" is sent unchanged.
        if (city.contains("上海市"))
            cityAreaCode = city.replace("市", "城区");
        else if (city.contains("重庆市"))
            cityAreaCode = city.replace("市", "城区");
        else if (city.contains("北京市"))
            cityAreaCode = city.replace("市", "城区");
        else if (city.contains("天津市"))
            cityAreaCode = city.replace("市", "城区");
        else
            cityAreaCode = city;
        // The backend takes the keyword, the area name, the page and the page size, and returns a
        // wrapper whose response body is the list of parks.
        Observable<RetrofitBaseBean<ArrayList<SearchParkResponse>>> observable = RetrofitClient.getInstance().mBaseApiService.searchPark(keyWord, cityAreaCode, currentPage, pageSize);
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // onNext can update the views directly.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<RetrofitBaseBean<ArrayList<SearchParkResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<SearchParkResponse>> parkResponse) {
                        // Clearing first means results for an earlier keyword never stay alongside
                        // a new non-empty response.
                        searchParkResultList.clear();
                        if (parkResponse == null) {
                            return;
                        }
                        // A null or empty body shows the empty view instead of the list.
                        if (parkResponse.getResponsebody() == null || parkResponse.getResponsebody().size() == 0) {
                            binding.rvSearchResultList.setVisibility(View.GONE);
                            binding.rlAmeSearchResult.setVisibility(View.VISIBLE);
                        } else {
                            // Copies the parks into the shared list, refreshes the adapter, then
                            // shows the list.
                            searchParkResultList.addAll(parkResponse.getResponsebody());
                            mSearchParkResultAdapter.notifyDataSetChanged();
                            binding.rlAmeSearchResult.setVisibility(View.GONE);
                            binding.rvSearchResultList.setVisibility(View.VISIBLE);
                        }
                    }
                });


    }

    /**
     * 保存搜索过的地址
     *
     * @param poiSearchBean2
     */
    private void saveSearchPOILog(PoiSearchBean2 poiSearchBean2) {
        // Entries are matched by title, so two places with the same title share one slot. Matches
        // are removed, then the new entry goes to index 0, keeping the list newest-first with at
        // most ten entries. Example: with 10 entries and a new title, entry 9 is dropped and the
        // new one inserted, leaving 10. Re-choosing an existing title removes it first, leaving 9,
        // and it comes back at the front.
        if (poiSearchHistoryList.size() > 0) {//保存过地址
            for (int i = 0; i < poiSearchHistoryList.size(); i++) {
                if (poiSearchHistoryList.get(i).getTitle().equals(poiSearchBean2.getTitle())) {//去重
                    poiSearchHistoryList.remove(i);
                }
            }
            // Below the cap the entry is inserted at the front and the whole list is written to
            // storage.
            if (poiSearchHistoryList.size() < 10) {//保存的历史记录不足10条时
                poiSearchHistoryList.add(0, poiSearchBean2);
                SharePreferenceUtil.writeObject(mContext, "SEARCH_MAP_LIST", poiSearchHistoryList);
            } else {//保存的历史记录达到10条时
                // At the cap, index 9 is the oldest entry; it is dropped before inserting so the
                // size stays at ten.
                poiSearchHistoryList.remove(9);
                poiSearchHistoryList.add(0, poiSearchBean2);
                SharePreferenceUtil.writeObject(mContext, "SEARCH_MAP_LIST", poiSearchHistoryList);
            }
        } else {//无记录
            // The first saved entry is simply added and written.
            poiSearchHistoryList.add(poiSearchBean2);
            SharePreferenceUtil.writeObject(mContext, "SEARCH_MAP_LIST", poiSearchHistoryList);
        }
    }

    /**
     * 保存搜索过的车库
     *
     * @param poiSearchBean2
     */
    private void saveSearchParkLog(SearchParkResponse poiSearchBean2) {
        // Same newest-first, ten-entry rule as the address history, but parks are matched by
        // parkCode. Example: choosing park code A again moves A to index 0 without a duplicate.
        if (searchParkHistoryList.size() > 0) {//保存过车库
            for (int i = 0; i < searchParkHistoryList.size(); i++) {
                if (searchParkHistoryList.get(i).getParkCode().equals(poiSearchBean2.getParkCode())) {//去重
                    searchParkHistoryList.remove(i);
                }
            }
            if (searchParkHistoryList.size() < 10) {//保存的历史记录不足10条时
                searchParkHistoryList.add(0, poiSearchBean2);
                SharePreferenceUtil.writeObject(mContext, "SEARCH_PARK_LIST", searchParkHistoryList);
            } else {//保存的历史记录达到10条时
                searchParkHistoryList.remove(9);
                searchParkHistoryList.add(0, poiSearchBean2);
                SharePreferenceUtil.writeObject(mContext, "SEARCH_PARK_LIST", searchParkHistoryList);
            }
        } else {//无记录
            searchParkHistoryList.add(poiSearchBean2);
            SharePreferenceUtil.writeObject(mContext, "SEARCH_PARK_LIST", searchParkHistoryList);
        }
        // Refreshes the park history adapter, which shares this list.
        mSearchParkHistoryAdapter.notifyDataSetChanged();

    }

    /**
     * 在生命周期重新启动时判断是否登录
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back to this screen while logged out, a toast is shown,
        // LoginActivity opens and this screen closes. Any status other than LoginUtil.LOGIN takes
        // that path.
        int loginStatus = LoginUtil.isLogin(this);
        // 2：已登录
        if (loginStatus != LoginUtil.LOGIN) {
            ToastUtil.showToast("您还未登录，请登录");
            LoginActivity.actionStart(mContext);
            finish();
        }
    }

    /**
     * 设置搜索的类型
     *
     * @param searchType 1代表搜索的是Address，2代表搜索的是Park
     */
    private void changeMode(int searchType) {
        // The mode is stored first so later text changes and city picks use the right backend.
        // Then both RecyclerViews switch to this mode's adapters, and either its history list or
        // the rlAme empty view is shown.
        currentSearchType = searchType;
        if (searchType == SEARCH_ADDRESS) {
            //设置两个模式按钮的颜色
            binding.tvSearchAddress.setTextColor(Color.parseColor("#2bb784"));
            binding.tvSearchPark.setTextColor(Color.parseColor("#666666"));
            //设置recyclerView使用不同的适配器
            binding.rvSearchResultList.setAdapter(mSearchAddressResultAdapter);
            binding.rvSearchHistoryList.setAdapter(mSearchAddressHistoryAdapter);
            //刷新适配器
            mSearchAddressHistoryAdapter.notifyDataSetChanged();
            if (poiSearchHistoryList == null || poiSearchHistoryList.size() <= 0) {
                //显示发现
                binding.rvSearchHistoryList.setVisibility(View.GONE);
                binding.rlAme.setVisibility(View.VISIBLE);
            } else {
                //显示最近点击过的列表
                binding.rvSearchHistoryList.setVisibility(View.VISIBLE);
                binding.rlAme.setVisibility(View.GONE);
            }
        } else if (searchType == SEARCH_PARK) {
            //设置两个模式按钮的颜色
            binding.tvSearchAddress.setTextColor(Color.parseColor("#666666"));
            binding.tvSearchPark.setTextColor(Color.parseColor("#2bb784"));
            //设置recyclerView使用不同的适配器
            binding.rvSearchResultList.setAdapter(mSearchParkResultAdapter);
            // The park adapters replace the address ones on both lists.
            binding.rvSearchHistoryList.setAdapter(mSearchParkHistoryAdapter);
            //刷新适配器
            mSearchParkHistoryAdapter.notifyDataSetChanged();
            // Same visibility rule as address mode, applied to the park history list.
            if (searchParkHistoryList == null || searchParkHistoryList.size() <= 0) {
                //显示发现
                binding.rvSearchHistoryList.setVisibility(View.GONE);
                binding.rlAme.setVisibility(View.VISIBLE);
            } else {
                //显示最近点击过的列表
                binding.rvSearchHistoryList.setVisibility(View.VISIBLE);
                binding.rlAme.setVisibility(View.GONE);
            }
        }
    }

    private void delateHistory() {
        // Clears only the current mode's history, both in memory and in storage. The empty list is
        // written back, so the history stays cleared the next time this screen opens.
        if (currentSearchType == SEARCH_ADDRESS) {
            //删除内存中的值
            poiSearchHistoryList.clear();
            //刷新页面
            mSearchAddressHistoryAdapter.notifyDataSetChanged();
            //清空持久数据
            SharePreferenceUtil.writeObject(mContext, "SEARCH_MAP_LIST", poiSearchHistoryList);

        } else if (currentSearchType == SEARCH_PARK) {
            //删除内存中的值
            searchParkHistoryList.clear();
            //刷新页面
            mSearchParkHistoryAdapter.notifyDataSetChanged();
            //清空持久数据
            SharePreferenceUtil.writeObject(mContext, "SEARCH_PARK_LIST", searchParkHistoryList);
        }

        // Checks the list of the current mode. Right after clearing it is empty, so this ends with
        // the rlAme empty view shown.
        List<?> currentHistoryList = currentSearchType == SEARCH_ADDRESS ? poiSearchHistoryList : searchParkHistoryList;
        if (currentHistoryList == null || currentHistoryList.size() <= 0) {
            //显示发现
            binding.rvSearchHistoryList.setVisibility(View.GONE);
            binding.rlAme.setVisibility(View.VISIBLE);
        } else {
            //显示最近点击过的列表
            binding.rvSearchHistoryList.setVisibility(View.VISIBLE);
            binding.rlAme.setVisibility(View.GONE);
        }
    }
}
