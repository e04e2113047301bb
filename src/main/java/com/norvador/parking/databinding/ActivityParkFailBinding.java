/*
 * Wraps the activity_park_fail layout in a ViewDataBinding that exposes its three id-bearing views
 * as public fields and binds no variables. Every inflate and bind path ends in the constructor.
 * The constructor finds the views through sViewsWithIds and then requests a first rebind.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's own
 * lock, and executeBindings only clears it.
 */
package com.norvador.parking.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

public class ActivityParkFailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes means mapBindings is given no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the three
        // ids take 1 to 3 and the constructor asks for 3 + 1 = 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_successful_icon, 1);
        sViewsWithIds.put(R.id.tv_successful_hint, 2);
        sViewsWithIds.put(R.id.tv_real_pay, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSuccessfulIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvRealPay;
    @NonNull
    public final android.widget.TextView tvSuccessfulHint;

    public ActivityParkFailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns the views indexed by the numbers above, with
        // the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSuccessfulIcon = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that bind checks, so a second bind on the
        // same view throws.
        this.mboundView0.setTag(null);
        this.tvRealPay = (android.widget.TextView) bindings[3];
        this.tvSuccessfulHint = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every field is assigned, to mark the binding dirty and schedule its
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only tracked flag. Setting it makes hasPendingBindings true until
                // executeBindings runs, and requestRebind is called only after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value and returns true; nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change returns false, matching the 0 observed fields
        // passed to super.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means hasPendingBindings reports false afterwards
            // until invalidateAll sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityParkFailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkFailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityParkFailBinding)android.databinding.DataBindingUtil.<ActivityParkFailBinding>inflate(inflater, com.norvador.parking.R.layout.activity_park_fail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParkFailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkFailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then lets bind check the tag and build
        // the binding.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_park_fail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParkFailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkFailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the constant copes with a null tag, which also ends in the exception.
        if (!"layout/activity_park_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParkFailBinding(bindingComponent, view);
    }
}
