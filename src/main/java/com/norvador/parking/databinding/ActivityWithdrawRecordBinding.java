/*
 * Gives typed access to the views of the withdraw-record layout. The static table assigns six view
 * ids to slots 1 to 6 of the array that mapBindings fills. The constructor casts each slot to its
 * widget type and keeps it in a final field, with slot 0 being the root RelativeLayout. No
 * variables are declared, so the dirty-flag methods only record that a rebind was asked for, and
 * executeBindings clears that record. bind checks the root's tag before constructing; the
 * four-argument inflate leaves the work to DataBindingUtil, and the other inflate overloads go
 * through bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.PullToRefreshView;

public class ActivityWithdrawRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is the view id and the value is its slot in the bindings array; each slot must match
     * the cast the constructor applies to it, or construction throws ClassCastException.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_withdraw_complete, 1);
        sViewsWithIds.put(R.id.tv_withdraw_processing, 2);
        sViewsWithIds.put(R.id.pullRV_withdraw_record, 3);
        sViewsWithIds.put(R.id.elv_withdraw_record, 4);
        sViewsWithIds.put(R.id.rl_reject_detail, 5);
        sViewsWithIds.put(R.id.tv_reject_detail, 6);
    }

    @NonNull
    public final ExpandableListView elvWithdrawRecord;
    @NonNull
    public final PullToRefreshView pullRVWithdrawRecord;
    @NonNull
    public final RelativeLayout rlRejectDetail;
    @NonNull
    public final TextView tvRejectDetail;
    @NonNull
    public final TextView tvWithdrawComplete;
    @NonNull
    public final TextView tvWithdrawProcessing;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts at -1, so a pending rebind is reported even before invalidateAll; only zero versus
     * non-zero is ever tested.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 plus the six ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.elvWithdrawRecord = (ExpandableListView) bindings[4];
        this.pullRVWithdrawRecord = (PullToRefreshView) bindings[3];
        this.rlRejectDetail = (RelativeLayout) bindings[5];
        this.tvRejectDetail = (TextView) bindings[6];
        this.tvWithdrawComplete = (TextView) bindings[1];
        this.tvWithdrawProcessing = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else is tracked; the lock pairs with the read in
            // hasPendingBindings and the reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithdrawRecordBinding>inflate(inflater, R.layout.activity_withdraw_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_withdraw_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, or one with no tag, is rejected, and the message
        // shows the tag it actually had.
        if (!"layout/activity_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawRecordBinding(bindingComponent, view);
    }
}
