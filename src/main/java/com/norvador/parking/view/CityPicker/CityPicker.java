/*
 * Fluent builder that collects an animation flag, a located city, common cities and a listener;
 * show then creates a CityPickerDialogFragment, copies those values into it and shows it under a
 * fixed tag. Because the dialog is found by that tag, locateComplete can reach it from any
 * CityPicker built on the same activity, as long as the dialog is still showing.
 */
package com.norvador.parking.view.CityPicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvador.parking.view.CityPicker.adapter.OnPickListener;
import com.norvador.parking.view.CityPicker.model.CommonCity;
import com.norvador.parking.view.CityPicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 城市选择弹窗的构建器：CityPicker.from(activity).set...().show()。
 * 弹窗以 TAG 挂在 activity 的 FragmentManager 上，所以之后新建的 CityPicker 也能通过 locateComplete 更新定位结果。
 */
public class CityPicker {

    private static final String TAG = "CityPicker";

    /**
     * Weak, so a kept builder does not keep a closed activity alive; once the activity is
     * collected, show and locateComplete do nothing.
     */
    private final WeakReference<FragmentActivity> mActivity;
    private boolean enableAnim;
    private LocatedCity mLocation;
    private List<CommonCity> mCommonCities;
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        mLocation = location;
        return this;
    }

    public CityPicker setCommonCities(List<CommonCity> cities) {
        mCommonCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        FragmentActivity activity = mActivity.get();
        // A finishing activity would reject the transaction, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(TAG);
        // Any dialog with the same tag is removed in the same transaction, which leaves only one
        // picker on screen.
        if (prev != null) {
            ft.remove(prev);
        }
        CityPickerDialogFragment fragment = CityPickerDialogFragment.newInstance(enableAnim);
        // The values are copied at this point, so changing the builder afterwards does not affect
        // this dialog.
        fragment.setLocatedCity(mLocation);
        fragment.setCommonCities(mCommonCities);
        fragment.setOnPickListener(mOnPickListener);
        fragment.show(ft, TAG);
    }

    /**
     * 定位完成后更新正在显示的弹窗，state 为 CityPickerDialogFragment.SUCCESS(132) 或 FAILURE。
     */
    public void locateComplete(LocatedCity location, int state) {
        FragmentActivity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // When no picker is showing, the lookup finds nothing and the call does nothing.
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(location, state);
        }
    }
}
