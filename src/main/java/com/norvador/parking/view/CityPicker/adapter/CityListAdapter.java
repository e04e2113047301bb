/*
 * ListView adapter over one flat row list that mixes String headers, a sentinel for the
 * located-city row and city objects; setLocatedCity and setCities both rebuild the whole list and
 * notify. Headers are view type 0 and disabled, the other rows are type 1, and taps go to
 * InnerListener.dismiss for a city or to InnerListener.locate for a located row that is not ready.
 */
package com.norvador.parking.view.CityPicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvador.parking.view.CityPicker.CityPickerDialogFragment;
import com.norvador.parking.view.CityPicker.model.City;
import com.norvador.parking.view.CityPicker.model.CommonCity;
import com.norvador.parking.view.CityPicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：分组标题 + 城市行。第一组是当前定位城市，点它选中该城市，定位失败时点它重新定位。
 */
public class CityListAdapter extends BaseAdapter {

    /**
     * A sentinel compared by identity; its row shows mLocatedCity and the current locate state
     * rather than a fixed city.
     */
    private static final Object LOCATED_ROW = new Object();

    private final Context mContext;
    private final InnerListener mListener;
    private final List<Object> mRows = new ArrayList<>();
    private LocatedCity mLocatedCity;
    private int mLocateState = CityPickerDialogFragment.LOCATING;
    private List<CommonCity> mCommonCities;
    /**
     * Starts empty, so rebuild works before setCities is called.
     */
    private List<City> mCities = new ArrayList<>();

    public CityListAdapter(Context context, InnerListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setLocatedCity(LocatedCity city, int state) {
        mLocatedCity = city;
        mLocateState = state;
        rebuild();
    }

    public void setCities(List<CommonCity> commonCities, List<City> cities) {
        mCommonCities = commonCities;
        mCities = cities;
        rebuild();
    }

    /**
     * The order is fixed: located header and row, an optional common section, then the full
     * section. With 2 common cities and 3 cities that makes 2 + 3 + 1 + 3 = 9 rows; with no common
     * cities the middle section and its header are left out, giving 6.
     */
    private void rebuild() {
        mRows.clear();
        mRows.add("当前定位城市");
        mRows.add(LOCATED_ROW);
        if (mCommonCities != null && !mCommonCities.isEmpty()) {
            mRows.add("常用城市");
            mRows.addAll(mCommonCities);
        }
        mRows.add("全部城市");
        mRows.addAll(mCities);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two types, so ListView only passes a recycled view back to the same kind of row, which keeps
     * the styling set at creation valid.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are disabled, so ListView does not treat them as selectable.
        return getItemViewType(position) == 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        boolean header = getItemViewType(position) == 0;
        if (tv == null) {
            tv = new TextView(mContext);
            // Headers get 6 dp vertical and 12 dp left padding, while rows get 12 dp on all sides.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, header ? 6 : 12,
                    mContext.getResources().getDisplayMetrics());
            tv.setPadding(pad * (header ? 2 : 1), pad, pad, pad);
            tv.setTextSize(header ? 13 : 15);
            tv.setTextColor(Color.parseColor(header ? "#999999" : "#333333"));
            tv.setBackgroundColor(header ? Color.parseColor("#f4f4f4") : Color.WHITE);
        }
        Object row = mRows.get(position);
        if (header) {
            tv.setText((String) row);
            // Clears any listener a reused view may still carry.
            tv.setOnClickListener(null);
            tv.setClickable(false);
            return tv;
        }
        // For the located row the city may still be null while locating.
        final City city = row == LOCATED_ROW ? mLocatedCity : (City) row;
        if (row == LOCATED_ROW && mLocateState != CityPickerDialogFragment.SUCCESS) {
            // Any state other than success shows status text instead of a name; only LOCATING
            // gives the waiting text, so any other code reads as a failure.
            tv.setText(mLocateState == CityPickerDialogFragment.LOCATING ? "正在定位..." : "定位失败，点击重新定位");
        } else {
            tv.setText(city == null ? "" : city.getName());
        }
        // Set again on every getView because position and city change with view reuse; the locate
        // state is read at tap time.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks a normal city, or the located city once locating has succeeded; otherwise
                // a tap asks to locate again unless locating is under way, so FAILURE retries,
                // LOCATING is ignored, and SUCCESS with no city also retries.
                if (city != null && (mRows.get(position) != LOCATED_ROW || mLocateState == CityPickerDialogFragment.SUCCESS)) {
                    mListener.dismiss(position, city);
                } else if (mLocateState != CityPickerDialogFragment.LOCATING) {
                    mListener.locate();
                }
            }
        });
        return tv;
    }
}
