/*
 * Collects the first step of a new parking lot entry: the district, the address and the address's
 * coordinates. On view creation it fills a district spinner from a server query, putting a blank
 * entry first. It also wires a geocoder so that a typed address is resolved to latitude and
 * longitude within the city, unless it is the address the spinner generated. Choosing a district
 * overwrites the address text with the city prefix plus that district. Resolved coordinates are
 * kept in public fields and, when the host is UgcAddParkActivity, passed to it through
 * updateThreeFrag.
 */
package com.norvador.parking.activity.ugc.frg;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norvador.parking.R;
import com.norvador.parking.activity.ugc.UgcAddParkActivity;
import com.norvador.parking.activity.ugc.UgcDituChoseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.FragmentUgcAddParkFirstBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Logger;
import com.norvador.parking.view.CheckParkNameDialog;
import com.norvador.parking.view.CheckParkNameDialogCallback;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加停车场第一步：行政区与地址
 */
public class UgcAddParkFirstFragment extends Fragment implements View.OnClickListener {

    /**
     * Public so the host can read the entered fields; it is null until onCreateView runs.
     */
    public FragmentUgcAddParkFirstBinding binding;
    private GeocodeSearch geocoderSearch;
    /**
     * Backing list of the spinner adapter. It is cleared and refilled in place, so the adapter and
     * spinner keep seeing the same list object.
     */
    private final List<String> areaList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Set from the district of the first geocode result and cleared whenever a new geocode starts,
     * so an empty value means no address has been resolved since the last edit.
     */
    public String inputDistrict = "";//通过经纬度计算出的区
    /**
     * The spinner choice. It stays empty until an item is picked, and picking the blank first
     * entry sets it back to empty.
     */
    public String selDistrict = "";//已选择的区域
    /**
     * Both stay 0 until a geocode succeeds; a later failed geocode leaves the last values in
     * place.
     */
    public double addressLat;
    public double addressLon;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ugc_add_park_first, container, false);
        initUI();

        return binding.getRoot();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        binding.ugcGetLocation.setOnClickListener(this);
        binding.btnCheckRepeat.setOnClickListener(this);

        //构造适配器
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, areaList);
        binding.msiSpinner.setAdapter(adapter);//添加
        binding.msiSpinner.setBackgroundResource(R.drawable.ugc_edittext);
        binding.msiSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                Logger.show("ugc","i="+position);
                // The position indexes areaList directly, which works because the adapter is built
                // on that same list, so index 0 is the blank entry.
                selDistrict = areaList.get(position);
                // selDistrict is assigned before setText because setText fires the text watcher
                // below, which compares the text with this exact string and skips geocoding when
                // they match. For example, choosing district X yields "上海市X", and no search is
                // run.
                binding.editAddress.setText("上海市"+selDistrict);
            }
        });

        binding.editAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String address = binding.editAddress.getText().toString();
                // Empty text and the spinner-generated text are both ignored, so only an address
                // the user edited is geocoded.
                if(!address.isEmpty() && !address.equals("上海市"+selDistrict)){
                    inputDistrict = "";

                    //地址发生改变
                    GeocodeQuery query = new GeocodeQuery(address, "上海");
                    // The search is asynchronous, and its result arrives in onGeocodeSearched
                    // below. geocoderSearch is assigned further down in initUI, so it must exist
                    // before any text change reaches this line.
                    geocoderSearch.getFromLocationNameAsyn(query);
                }
            }
        });

        //地址搜索
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            //地址to坐标
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // A missing result or missing address list is reported as no data, and the stored
                // coordinates are left untouched.
                if(geocodeResult == null || geocodeResult.getGeocodeAddressList() == null){
                    showErrorMessage("当前地址无任何返回数据");
                    return;
                }
                Logger.show("ugc", "onRegeocodeSearched geocodeResult="+geocodeResult.getGeocodeAddressList().size());
                //读取第一条地址
                if(geocodeResult.getGeocodeAddressList().size() == 0){
                    showErrorMessage("当前地址无任何返回数据");
                }else {
                    // Only the first match is used; any further candidates are ignored.
                    GeocodeAddress addr = geocodeResult.getGeocodeAddressList().get(0);
                    Logger.show("ugc", "format address="+addr.getFormatAddress());
                    String district = addr.getDistrict();
                    district = selDistrict;

                    addressLat = addr.getLatLonPoint().getLatitude();
                    addressLon = addr.getLatLonPoint().getLongitude();
                    inputDistrict = addr.getDistrict();

                    // The cast is guarded so the fragment can sit in another activity, in which
                    // case the coordinates are only kept in this fragment's fields.
                    if(getActivity() instanceof UgcAddParkActivity){
                        ((UgcAddParkActivity)getActivity()).updateThreeFrag(addressLat, addressLon);
                    }

                    Logger.show("ugc","inputDistrict="+inputDistrict+",addressLat="+addressLat+",addressLon="+addressLon);
                }
            }
        });

        //获取行政区
        RetrofitClient.getInstance().mBaseApiService
                .queryArea(null)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<RetrofitBaseBean<ArrayList<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<String>> retrofitBaseBean) {
                        // The blank entry goes first so the spinner starts with no district chosen
                        // and selDistrict can be empty.
                        areaList.clear();
                        areaList.add("");
                        areaList.addAll(retrofitBaseBean.getResponsebody());
                        // Setting the same adapter again makes the spinner pick up the refilled
                        // list.
                        binding.msiSpinner.setAdapter(adapter);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ugc_get_location:
                // An empty district, including the blank first entry, blocks opening the map
                // picker.
                if("".equals(selDistrict)){
                    showErrorMessage("行政区不能为空");
                }else {
                    UgcDituChoseActivity.actionStartForResult(getActivity(), selDistrict);
                }
                break;
            case R.id.btn_check_repeat:
                String areaName = binding.editAreaName.getText().toString();
                if("".equals(areaName)){
                    showErrorMessage("停车场名不能为空");
                }else {
                    CheckParkNameDialog checkParkNameDialog = new CheckParkNameDialog(getActivity(), areaName, new CheckParkNameDialogCallback() {
                        @Override
                        public void giveup() {
                            // Giving up in the dialog ends the whole host activity, not just this
                            // step.
                            getActivity().finish();
                        }
                    });
                    checkParkNameDialog.show();
                }
                break;
        }
    }

    /**
     * Shows a titled message dialog; no buttons are set on it.
     */
    private void showErrorMessage(String message){
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("错误");
        normalDialog.setMessage(message);
        normalDialog.create().show();
    }
}
