/*
 * Offers nearby suggestions for the chosen parking address. Tapping the hospital or airport button
 * restyles both buttons and runs an asynchronous POI search around addressLat and addressLon. The
 * results replace poiItems; buildPoiData then shows a warning if none came back, rebuilds up to
 * five name-and-distance rows, sums their height in addHeight and notifies the callback. Tapping a
 * row's name toggles its index in selData, and refreshSelArea recolours the rows to match. The
 * coordinates must be set before a search, because a zero latitude or longitude makes the search
 * do nothing.
 */
package com.norvador.parking.activity.ugc.frg;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvador.parking.R;
import com.norvador.parking.databinding.FragmentUgcAddParkThreeBinding;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加停车场第三步：周边推荐
 */
public class UgcAddParkThreeFragment extends Fragment implements View.OnClickListener {

    /**
     * Optional; when it is null, rebuilt rows are not reported to the host.
     */
    private UgcAddParkFragmentCallback callback;
    public FragmentUgcAddParkThreeBinding binding;
    /**
     * Replaced by each search's result list rather than refilled in place.
     */
    public List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Indexes of the rows the user marked, matching the tags set on the name views. It is replaced
     * with a new empty list on each rebuild, so old picks do not carry over.
     */
    public List<Integer> selData = new ArrayList<>();
    private PoiSearch poiSearch;
    /**
     * Both stay 0 until assigned from outside, and mapSearch does nothing while either is 0.
     */
    public double addressLat, addressLon;
    /**
     * Grows by 40 per row, matching a 30 dp row plus a 10 dp bottom margin, so three rows give
     * 120.
     */
    public int addHeight = 0;
    /**
     * Keyword of the last search that actually started; a search skipped for missing coordinates
     * leaves it unchanged.
     */
    public String selReason = "";

    public void setCallback(UgcAddParkFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ugc_add_park_three, container, false);
        initUI();

        return binding.getRoot();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        binding.tvYiyuanFujin.setOnClickListener(this);
        binding.tvJichangFujin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yiyuan_fujin:
                //医院附近的收费车场
                binding.tvYiyuanFujin.setBackgroundResource(R.drawable.bg_deep_green_5);
                binding.tvYiyuanFujin.setTextColor(Color.WHITE);

                binding.tvJichangFujin.setBackgroundResource(R.drawable.bg_green_text_box);
                binding.tvJichangFujin.setTextColor(Color.parseColor("#2BB784"));

                // Hospitals are searched within 500 metres, and airports below within 5000 metres.
                mapSearch("医院", 500);
                break;
            case R.id.tv_jichang_fujin:
                //机场附近的收费车场
                binding.tvJichangFujin.setBackgroundResource(R.drawable.bg_deep_green_5);
                binding.tvJichangFujin.setTextColor(Color.WHITE);

                binding.tvYiyuanFujin.setBackgroundResource(R.drawable.bg_green_text_box);
                binding.tvYiyuanFujin.setTextColor(Color.parseColor("#2BB784"));

                mapSearch("机场", 5000);

                break;
        }
    }

    /**
     * 搜索周围地点
     *
     * @param keywords 医院 或 机场
     * @param aroundRange 搜索半径（米）
     */
    private void mapSearch(final String keywords, int aroundRange) {
        try {
            // Returns before any state changes, so the buttons have already changed colour but no
            // search runs and the previous rows stay.
            if(addressLat == 0 || addressLon == 0){
                return;
            }

            // The keyword picks the category code sent to the search; any other keyword keeps this
            // first code.
            String categoryId = "090100";
            if ("医院".equals(keywords)) {
                categoryId = "090100";
            } else if ("机场".equals(keywords)) {
                categoryId = "150104";
            }

            selReason = keywords;

            PoiSearch.Query query = new PoiSearch.Query("", categoryId);
            poiSearch = new PoiSearch(getActivity(), query);
            // The search area is a circle of aroundRange metres centred on the stored coordinates.
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(addressLat, addressLon), aroundRange);
            poiSearch.setBound(searchBound);

            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // When there is no result, the rows and the tip are left as they were.
                    if (poiResult == null || poiResult.getPois() == null) {
                        return;
                    }
                    Logger.show("ugc", "poiResult=" + poiResult.getPois().toString());
                    poiItems = poiResult.getPois();

                    // keywords is captured from mapSearch so the tip matches the search that
                    // produced these results.
                    buildPoiData(keywords);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    Logger.show("ugc", "poiItem=" + poiItem.toString());
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildPoiData(String keywords) {
        // Empty results set a red warning naming the place type; otherwise the tip text is
        // cleared, and it keeps whatever colour it had.
        if ("医院".equals(keywords)) {
            if(poiItems.size() == 0){
                binding.tvTuijianTip.setText("所在车位附近未发现有医院，请核对停车场地址。");
                binding.tvTuijianTip.setTextColor(Color.parseColor("#F12E2E"));
            }else {
                binding.tvTuijianTip.setText("");
            }
        } else {
            if(poiItems.size() == 0){
                binding.tvTuijianTip.setText("所在车位附近未发现有机场，请核对停车场地址。");
                binding.tvTuijianTip.setTextColor(Color.parseColor("#F12E2E"));
            }else {
                binding.tvTuijianTip.setText("");
            }
        }

        //清空
        addHeight = 0;
        // Old rows, selections and height are dropped together, so selData indexes always refer to
        // the rows now shown.
        binding.llTuijian.removeAllViews();
        selData = new ArrayList<>();

        int i = 0;
        for (PoiItem poiItem : poiItems) {
            // Only the first five results get a row; later items are skipped, although the loop
            // still walks the whole list.
            if (i >= 5) {
                continue;
            }

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(0, 0, 0, DensityUtils.dp2px(getActivity(), 10));

            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(ll);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView tvName = new TextView(getActivity());
            tvName.setPadding(DensityUtils.dp2px(getActivity(), 10), 0, 0, 0);
            tvName.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 200), DensityUtils.dp2px(getActivity(), 30)));
            tvName.setText(poiItem.getTitle());
            tvName.setBackgroundResource(R.drawable.bg_gray_text_box_0);
            tvName.setGravity(Gravity.CENTER_VERTICAL);
            tvName.setTextSize(13);
            tvName.setLines(1);
            // The row index is stored as the tag so the click handler can tell which row was
            // tapped.
            tvName.setTag(i);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is an Integer object, so remove deletes that value rather than the
                    // element at that index. For example, with selData [3, 0], tapping row 0
                    // leaves [3].
                    Integer position = Integer.parseInt(v.getTag().toString());
                    if(selData.contains(position)){
                        selData.remove(position);
                    }else {
                        selData.add(position);
                    }

                    refreshSelArea();
                }
            });
            linearLayout.addView(tvName);

            String disText;
            // The distance is in metres: 850 shows "850m", and 1234 shows "1.2km" (1.234 rounded
            // to one decimal).
            if (poiItem.getDistance() < 1000){
                disText = poiItem.getDistance() + "m";
            }else {
                disText = String.format("%.1f", (float)poiItem.getDistance()/1000) + "km";
            }

            LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(getActivity(), 30));
            ll2.setMargins(DensityUtils.dp2px(getActivity(), 10), 0, 0, 0);

            TextView tvDis = new TextView(getActivity());
            tvDis.setLayoutParams(ll2);
            tvDis.setText(disText);
            tvDis.setTextSize(13);
            tvDis.setTextColor(Color.parseColor("#999999"));
            tvDis.setGravity(Gravity.CENTER);
            linearLayout.addView(tvDis);

            binding.llTuijian.addView(linearLayout);

            // Counted once per row, so five rows give 200.
            addHeight += 40;

            i++;
        }

        // Called even when no rows were built, so the host is also told when the list shrinks.
        if(callback != null){
            callback.updatePageHeight();
        }
    }

    private void refreshSelArea(){
        Logger.show("ugc","selData="+selData);

        // Child i of llTuijian is row i, the same index kept in selData.
        for(int i = 0; i < binding.llTuijian.getChildCount(); i++){
            LinearLayout ll = (LinearLayout) binding.llTuijian.getChildAt(i);
            // Each row built here holds exactly a name view and a distance view; any other layout
            // stops the recolouring.
            if(ll.getChildCount() != 2){
                return;
            }
            TextView textView = (TextView) ll.getChildAt(0);
            if(selData.contains(i)){
                textView.setBackgroundResource(R.drawable.bg_green_text_box_0);
            }else {
                textView.setBackgroundResource(R.drawable.bg_gray_text_box_0);
            }
        }
    }
}
