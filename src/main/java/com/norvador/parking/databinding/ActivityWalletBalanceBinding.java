/*
 * Binds the activity_wallet_balance layout. It exposes a close ImageView, three TextViews, a
 * PullToRefreshView and an ExpandableListView as public fields. The static table assigns ids to
 * slots 1 to 6, and the constructor has mapBindings collect them into a 7-slot array whose slot 0
 * is the root, then casts each slot. There are no variables or observed fields, so the rebind
 * cycle is just invalidateAll setting a flag, requestRebind scheduling executeBindings, and
 * executeBindings clearing the flag.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.PullToRefreshView;

public class ActivityWalletBalanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_finish, 1);
        sViewsWithIds.put(R.id.tv_report_earn_cash, 2);
        sViewsWithIds.put(R.id.tv_total_amount, 3);
        sViewsWithIds.put(R.id.tv_withdraw, 4);
        // pullRV_wallet_balance takes slot 5 and elv_wallet_balance takes slot 6, matching the
        // casts to PullToRefreshView and ExpandableListView in the constructor.
        sViewsWithIds.put(R.id.pullRV_wallet_balance, 5);
        sViewsWithIds.put(R.id.elv_wallet_balance, 6);
    }

    @NonNull
    public final ExpandableListView elvWalletBalance;
    @NonNull
    public final ImageView ivFinish;
    @NonNull
    public final PullToRefreshView pullRVWalletBalance;
    @NonNull
    public final TextView tvReportEarnCash;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set initially, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWalletBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the six mapped views plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its marker tag cleared, this root can no longer pass the check in bind().
        this.mboundView0.setTag(null);
        // Each index must agree with the static table. For example, swapping 5 and 6 here would
        // cast the pull-to-refresh view to ExpandableListView and throw.
        this.elvWalletBalance = (ExpandableListView) bindings[6];
        this.ivFinish = (ImageView) bindings[1];
        this.pullRVWalletBalance = (PullToRefreshView) bindings[5];
        this.tvReportEarnCash = (TextView) bindings[2];
        this.tvTotalAmount = (TextView) bindings[3];
        this.tvWithdraw = (TextView) bindings[4];
        setRootTag(root);
        // Called last, once all fields are assigned and the root carries this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout, since no variable needs its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 written by invalidateAll are nonzero, so either one
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, because the super call passed 0, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here, and resetting the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent gives layout parameters, and attachToRoot decides whether the root is added
        // to it.
        return DataBindingUtil.<ActivityWalletBalanceBinding>inflate(inflater, R.layout.activity_wallet_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then reuses bind, so the root tag is checked on
        // this path too.
        return bind(inflater.inflate(R.layout.activity_wallet_balance, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that does not carry this layout's marker tag, including one already
        // bound by this class, whose tag is now null.
        if (!"layout/activity_wallet_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBalanceBinding(bindingComponent, view);
    }
}
