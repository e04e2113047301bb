/*
 * Gives typed access to the views of the activity_all_order layout: a PullToRefreshView, a
 * ListView and a RelativeLayout, all under a RelativeLayout root. The static inflate and bind
 * methods create the instance. The constructor walks the view tree with mapBindings, puts each
 * view that has an id into the slot given by sViewsWithIds, and casts each slot to its field type.
 * No variables or expressions are bound, so the dirty flag only records whether the one rebind
 * scheduled at construction has run.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norvador.parking.R;
import com.norvador.parking.view.PullToRefreshView;

public class ActivityAllOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pullRV_order, 1);
        sViewsWithIds.put(R.id.list_order, 2);
        sViewsWithIds.put(R.id.rl_no_order, 3);
    }

    @NonNull
    public final ListView listOrder;
    @NonNull
    public final PullToRefreshView pullRVOrder;
    @NonNull
    public final RelativeLayout rlNoOrder;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAllOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the highest slot in sViewsWithIds (3) plus one for the root. A smaller
        // count would leave no place for rl_no_order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checks, so a second bind() on this same root throws
        // instead of building a second binding.
        this.mboundView0.setTag(null);
        this.listOrder = (ListView) bindings[2];
        this.pullRVOrder = (PullToRefreshView) bindings[1];
        this.rlNoOrder = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which sets the flag back to zero.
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
        // This binding holds no variables, so any id is accepted and nothing is stored.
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
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAllOrderBinding>inflate(inflater, R.layout.activity_all_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
        // The result then passes through bind(), so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_all_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAllOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout such as layout/activity_my_wallet_0, fails
        // here, and the message shows the tag that was found.
        if (!"layout/activity_all_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllOrderBinding(bindingComponent, view);
    }
}
