/*
 * Supplies a list of pre-built page views to a ViewPager. The view for a position is added to the
 * container when that page is instantiated and removed again when it is destroyed. Each view is
 * returned as its own page key, and isViewFromObject compares the two by identity.
 */
package com.norvador.parking.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyCardVPadapter
        extends PagerAdapter {
    private List<View> views;

    public MyCardVPadapter(List<View> views1) {
        views = views1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public int getCount() {
        // at most three pages are shown
        if (views != null) {
            // With five views, for example, this returns 3, so only indices 0 to 2 are ever
            // instantiated by the pager.
            if (views.size() > 3) {
                return 3;
            } else {
                return views.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The view is inserted at child index 0 and returned as the key for this position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }
}
