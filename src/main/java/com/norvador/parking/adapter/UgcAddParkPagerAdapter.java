/*
 * Pages a fixed list of fragments, one per step of creating a car park, returning the supplied
 * instance for each position.
 */
package com.norvador.parking.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 新建停车场的分步页面（每步一个 Fragment）。
 */
public class UgcAddParkPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; FragmentPagerAdapter keeps created fragments in the FragmentManager, so
     * getItem is only asked for a position the manager does not already hold.
     */
    private final List<Fragment> fragments;

    public UgcAddParkPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
