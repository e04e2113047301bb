/*
 * Wraps the inflated activity_pay_successful layout and exposes its 22 id-bearing views, including
 * two percent-based layouts, as typed final fields. The factories inflate or accept a view, and
 * bind checks the layout tag before calling the constructor. The constructor has mapBindings fill
 * a 23-slot array keyed by sViewsWithIds and casts each slot to its field type. No variables or
 * observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, report
 * and clear a dirty flag shared under one lock.
 */
package com.norvador.parking.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

public class ActivityPaySuccessfulBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot in the array read by the constructor. For example, tv_title
        // is 1 and tvTitle reads bindings[1], and iv_SPTJ is 22, the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_titlebar_right, 2);
        sViewsWithIds.put(R.id.iv_successful_icon, 3);
        sViewsWithIds.put(R.id.tv_successful_hint, 4);
        sViewsWithIds.put(R.id.tv_real_pay, 5);
        sViewsWithIds.put(R.id.rl_order_number, 6);
        sViewsWithIds.put(R.id.tv_order_number, 7);
        sViewsWithIds.put(R.id.rl_pay_time, 8);
        sViewsWithIds.put(R.id.tv_pay_time, 9);
        sViewsWithIds.put(R.id.rl_pay_method, 10);
        sViewsWithIds.put(R.id.tv_pay_method, 11);
        sViewsWithIds.put(R.id.tv_go_park, 12);
        sViewsWithIds.put(R.id.tv_go_order, 13);
        sViewsWithIds.put(R.id.rl_SPTJ, 14);
        sViewsWithIds.put(R.id.rl_fuzhi, 15);
        sViewsWithIds.put(R.id.ll_gzh1, 16);
        sViewsWithIds.put(R.id.tv_gzh1, 17);
        sViewsWithIds.put(R.id.tv_fuzhi, 18);
        sViewsWithIds.put(R.id.tv_gzh3, 19);
        sViewsWithIds.put(R.id.tv_gzh4, 20);
        sViewsWithIds.put(R.id.iv_weinituijian, 21);
        sViewsWithIds.put(R.id.iv_SPTJ, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSPTJ;
    @NonNull
    public final android.widget.ImageView ivSuccessfulIcon;
    @NonNull
    public final android.widget.ImageView ivWeinituijian;
    @NonNull
    public final android.widget.LinearLayout llGzh1;
    /**
     * All bits are set at start so the binding is pending from the outset; access happens only
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The root is a PercentLinearLayout, so the layout's top element must be that class or the
     * cast from bindings[0] fails.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlFuzhi;
    @NonNull
    public final android.widget.RelativeLayout rlOrderNumber;
    @NonNull
    public final android.widget.RelativeLayout rlPayMethod;
    @NonNull
    public final android.widget.RelativeLayout rlPayTime;
    /**
     * Cast to PercentRelativeLayout, not RelativeLayout, so the view with id rl_SPTJ must be of
     * that type.
     */
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout rlSPTJ;
    @NonNull
    public final android.widget.TextView tvFuzhi;
    @NonNull
    public final android.widget.TextView tvGoOrder;
    @NonNull
    public final android.widget.TextView tvGoPark;
    @NonNull
    public final android.widget.TextView tvGzh1;
    @NonNull
    public final android.widget.TextView tvGzh3;
    @NonNull
    public final android.widget.TextView tvGzh4;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView tvPayMethod;
    @NonNull
    public final android.widget.TextView tvPayTime;
    @NonNull
    public final android.widget.TextView tvRealPay;
    @NonNull
    public final android.widget.TextView tvSuccessfulHint;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitlebarRight;

    /**
     * Precondition: root must come from activity_pay_successful with matching widget types, or one
     * of the casts below throws ClassCastException.
     */
    public ActivityPaySuccessfulBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots: the 22 mapped ids at 1 to 22 plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivSPTJ = (android.widget.ImageView) bindings[22];
        this.ivSuccessfulIcon = (android.widget.ImageView) bindings[3];
        this.ivWeinituijian = (android.widget.ImageView) bindings[21];
        this.llGzh1 = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clearing the root's marker tag means bind cannot be run again on this view; it would see
        // null and throw.
        this.mboundView0.setTag(null);
        this.rlFuzhi = (android.widget.RelativeLayout) bindings[15];
        this.rlOrderNumber = (android.widget.RelativeLayout) bindings[6];
        this.rlPayMethod = (android.widget.RelativeLayout) bindings[10];
        this.rlPayTime = (android.widget.RelativeLayout) bindings[8];
        this.rlSPTJ = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[14];
        this.tvFuzhi = (android.widget.TextView) bindings[18];
        this.tvGoOrder = (android.widget.TextView) bindings[13];
        this.tvGoPark = (android.widget.TextView) bindings[12];
        this.tvGzh1 = (android.widget.TextView) bindings[17];
        this.tvGzh3 = (android.widget.TextView) bindings[19];
        this.tvGzh4 = (android.widget.TextView) bindings[20];
        this.tvOrderNumber = (android.widget.TextView) bindings[7];
        this.tvPayMethod = (android.widget.TextView) bindings[11];
        this.tvPayTime = (android.widget.TextView) bindings[9];
        this.tvRealPay = (android.widget.TextView) bindings[5];
        this.tvSuccessfulHint = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitlebarRight = (android.widget.TextView) bindings[2];
        // Registers this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to 0x1L under the lock; requestRebind is then called outside
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, i.e. from construction or invalidateAll until
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step; with nothing bound, clearing them is the
        // whole pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPaySuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil and casts the binding it returns for
        // activity_pay_successful to this class.
        return (ActivityPaySuccessfulBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norvador.parking.R.layout.activity_pay_successful, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaySuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view to bind, which performs the tag check.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_pay_successful, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaySuccessfulBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySuccessfulBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_pay_successful_0" is accepted; any other tag,
        // including null on an already bound root, throws RuntimeException with that tag in the
        // message.
        if (!"layout/activity_pay_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaySuccessfulBinding(bindingComponent, view);
    }
}
