/*
 * Full-screen city dialog built in code: onCreate loads all cities from a string array, and
 * onCreateView builds a search bar above a ListView backed by CityListAdapter, so typing filters
 * the list. The adapter reports picks and retry taps back through InnerListener, which either
 * closes the dialog or asks the OnPickListener to locate, and location results come in through
 * locationChanged. Only the animation flag is stored in the arguments; the located city, common
 * cities and listener must be set through setters before show.
 */
package com.norvador.parking.view.CityPicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.CityPicker.adapter.CityListAdapter;
import com.norvador.parking.view.CityPicker.adapter.InnerListener;
import com.norvador.parking.view.CityPicker.adapter.OnPickListener;
import com.norvador.parking.view.CityPicker.model.City;
import com.norvador.parking.view.CityPicker.model.CommonCity;
import com.norvador.parking.view.CityPicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏的城市列表：当前定位城市、常用城市、全部城市，顶部可按名称筛选。
 */
public class CityPickerDialogFragment extends DialogFragment implements InnerListener {

    /**
     * State codes shared with CityListAdapter for the located-city row: locating, success and
     * failure.
     */
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private static final String KEY_ANIM = "enable_anim";

    private LocatedCity mLocatedCity;
    private List<CommonCity> mCommonCities;
    private OnPickListener mOnPickListener;
    private final List<City> mAllCities = new ArrayList<>();
    private CityListAdapter mAdapter;

    public static CityPickerDialogFragment newInstance(boolean enableAnim) {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_ANIM, enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
    }

    public void setCommonCities(List<CommonCity> cities) {
        mCommonCities = cities;
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        for (String name : getResources().getStringArray(R.array.view_city_picker_cities)) {
            // Each entry is split on a literal bar, escaped because split takes a regex, and
            // missing parts get defaults, so "A|B" gives City("A", "B", "") and "A" gives
            // City("A", "A", "").
            String[] parts = name.split("\\|");
            mAllCities.add(new City(parts[0], parts.length > 1 ? parts[1] : parts[0], parts.length > 2 ? parts[2] : ""));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 12 dp converted to pixels for the current screen density and used as padding in the bar.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        final EditText search = new EditText(getContext());
        search.setHint("输入城市名查询");
        search.setSingleLine(true);
        search.setTextSize(14);
        // Zero width with weight 1 lets the search field take all the width the cancel button
        // leaves.
        bar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(Color.parseColor("#2bb784"));
        cancel.setPadding(pad, 0, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path calls dismiss rather than cancel, so onCancel below is not triggered
                // and the listener gets exactly one onCancel.
                dismiss();
                if (mOnPickListener != null) {
                    mOnPickListener.onCancel();
                }
            }
        });
        bar.addView(cancel);
        root.addView(bar);

        ListView listView = new ListView(getContext());
        mAdapter = new CityListAdapter(getContext(), this);
        // With no city passed in, the row starts in the locating state.
        mAdapter.setLocatedCity(mLocatedCity, mLocatedCity == null ? LOCATING : SUCCESS);
        listView.setAdapter(mAdapter);
        // Zero height with weight 1 makes the list fill the space under the bar.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCities(s.toString().trim());
            }
        });
        // Must run after the adapter exists; it fills the list with all cities plus the common
        // section.
        showCities("");
        // Locating is requested once each time the view is created, if no city was supplied; the
        // result comes back through locationChanged.
        if (mLocatedCity == null && mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
        return root;
    }

    private void showCities(String keyword) {
        List<City> cities = new ArrayList<>();
        for (City city : mAllCities) {
            // A plain substring match on the name, so "an" matches every name containing "an", and
            // the empty keyword keeps every city.
            if (keyword.isEmpty() || city.getName().contains(keyword)) {
                cities.add(city);
            }
        }
        // Common cities appear only in the unfiltered list; any keyword hides that section.
        mAdapter.setCities(keyword.isEmpty() ? mCommonCities : null, cities);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The window fills the screen and is anchored to the bottom, so the input-method
            // animation slides in from the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            if (getArguments() != null && getArguments().getBoolean(KEY_ANIM)) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnPickListener != null) {
            mOnPickListener.onCancel();
        }
    }

    /** 定位结果回来后刷新“当前定位城市”一行。 */
    public void locationChanged(LocatedCity location, int state) {
        // A failed or empty result keeps the previous city, but the state is still passed on so
        // the row can show its status text.
        if (state == SUCCESS && location != null) {
            mLocatedCity = location;
        }
        // There is no adapter before the view exists; a successful city is kept in the field and
        // used when the view is built.
        if (mAdapter != null) {
            mAdapter.setLocatedCity(mLocatedCity, state);
        }
    }

    @Override
    public void dismiss(int position, City data) {
        // The dialog is dismissed before onPick, so the listener sees it already closing.
        dismiss();
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);
        }
    }

    @Override
    public void locate() {
        if (mAdapter != null) {
            // Set before onLocate, so further taps on the row are ignored until a result arrives.
            mAdapter.setLocatedCity(mLocatedCity, LOCATING);
        }
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }
}
