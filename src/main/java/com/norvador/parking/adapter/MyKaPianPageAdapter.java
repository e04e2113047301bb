/*
 * Pages through a caller-supplied list of views in a ViewPager, using each view both as the page
 * content and as the key returned from instantiateItem. The list must not be null, because
 * getCount reads its size directly.
 */
package com.norvador.parking.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyKaPianPageAdapter extends PagerAdapter {

    private ArrayList<View> mListViews;

    public MyKaPianPageAdapter(ArrayList<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is returned as the key, which is what the identity check in
        // isViewFromObject relies on.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);

    }


    @Override
    public int getCount() {
        return mListViews.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }
}
