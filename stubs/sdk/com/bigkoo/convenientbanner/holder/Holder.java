// Stand-in for the ConvenientBanner UI library (no registry serves it): pages the holders' views with dot indicators. Called members only.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
