/*
 * Exposes the activity_my_coupon layout as typed fields: a LinearLayout, three TextViews, a
 * ListView and a RelativeLayout under a RelativeLayout root. A caller creates it through the
 * inflate overloads or through bind() on a view tagged for this layout. The constructor fills a
 * seven-slot array from the view tree, casting slots 1 to 6 to the public fields. No values are
 * bound. mDirtyFlags only records whether the rebind requested in the constructor has run, and the
 * instance lock guards it.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityMyCouponBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_select_coupon_type, 1);
        sViewsWithIds.put(R.id.tv_unuse_coupon, 2);
        sViewsWithIds.put(R.id.tv_used_coupon, 3);
        sViewsWithIds.put(R.id.tv_expired_coupon, 4);
        sViewsWithIds.put(R.id.lv_coupon, 5);
        sViewsWithIds.put(R.id.rl_no_coupon, 6);
    }

    @NonNull
    public final LinearLayout llSelectCouponType;
    @NonNull
    public final ListView lvCoupon;
    @NonNull
    public final RelativeLayout rlNoCoupon;
    @NonNull
    public final TextView tvExpiredCoupon;
    @NonNull
    public final TextView tvUnuseCoupon;
    @NonNull
    public final TextView tvUsedCoupon;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 sets all 64 bits, so the binding reads as dirty from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers slots 0 through 6. It must stay one above the largest value in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this, the root no longer carries the layout tag, so bind() on the same view would
        // throw.
        this.mboundView0.setTag(null);
        this.llSelectCouponType = (LinearLayout) bindings[1];
        this.lvCoupon = (ListView) bindings[5];
        this.rlNoCoupon = (RelativeLayout) bindings[6];
        // tvExpiredCoupon is declared first of the three TextViews but reads slot 4. The unused
        // and used TextViews read slots 2 and 3.
        this.tvExpiredCoupon = (TextView) bindings[4];
        this.tvUnuseCoupon = (TextView) bindings[2];
        this.tvUsedCoupon = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between invalidateAll and the next executeBindings, and false after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though no variable exists to receive the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind has nothing to write to the views and just clears the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands parenting to DataBindingUtil, so the root and attachToRoot given by the caller
        // apply.
        return DataBindingUtil.<ActivityMyCouponBinding>inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails on a null tag or a tag from another layout, such as layout/activity_my_wallet_0.
        if (!"layout/activity_my_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCouponBinding(bindingComponent, view);
    }
}
