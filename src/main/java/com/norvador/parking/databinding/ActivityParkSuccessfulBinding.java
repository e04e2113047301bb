/*
 * Wraps the inflated activity_park_successful layout and gives typed access to its icon and two
 * text views, which the constructor pulls from a 4-slot array filled by mapBindings through
 * sViewsWithIds. The factories inflate the layout or take a view, and bind checks its layout tag
 * before construction. The dirty-flag methods only record and clear a requested rebind, since no
 * variables are bound.
 */
package com.norvador.parking.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

public class ActivityParkSuccessfulBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here belong to this class alone. For example, iv_successful_icon is slot 1
        // here but slot 3 in ActivityPaySuccessfulBinding, so each constructor reads its own map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_successful_icon, 1);
        sViewsWithIds.put(R.id.tv_successful_hint, 2);
        sViewsWithIds.put(R.id.tv_real_pay, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSuccessfulIcon;
    /**
     * Starts at -1L so the binding counts as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvRealPay;
    @NonNull
    public final android.widget.TextView tvSuccessfulHint;

    public ActivityParkSuccessfulBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 4 slots: the root at 0 plus the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSuccessfulIcon = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag, so bind on this same view afterwards throws.
        this.mboundView0.setTag(null);
        this.tvRealPay = (android.widget.TextView) bindings[3];
        this.tvSuccessfulHint = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x1L and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets mDirtyFlags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id, discards the value and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because 0 observed fields were registered in the super call.
        return false;
    }

    /**
     * Clears the flags under the lock; there are no views to update from variables.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityParkSuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkSuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityParkSuccessfulBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norvador.parking.R.layout.activity_park_successful, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParkSuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then bind checks for the tag "layout/activity_park_successful_0".
     */
    @NonNull
    public static ActivityParkSuccessfulBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_park_successful, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParkSuccessfulBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkSuccessfulBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound (its tag null after construction),
        // throws with the tag it carries in the message.
        if (!"layout/activity_park_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParkSuccessfulBinding(bindingComponent, view);
    }
}
