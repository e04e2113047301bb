/*
 * Wraps the brand-model layout, a LinearLayout root holding one ListView, and exposes the list as
 * a public field. Every factory reaches the constructor through bind, which checks the root's tag
 * first; the constructor then reads the root and the list from a two-slot bindings array. The
 * dirty-flag word is shared, under the object's lock, by invalidateAll, hasPendingBindings and
 * executeBindings. No variables are held, so a rebind sets no view values.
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

import com.norvador.parking.R;

public class ActivityCartBrandModelListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the list and slot 0 the root, which is why two slots are requested below.
        sViewsWithIds.put(R.id.list, 1);
    }

    @NonNull
    public final ListView list;

    /**
     * All bits set, so hasPendingBindings is true before any rebind has run.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCartBrandModelListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 must stay above the highest mapped slot; a view added to the map needs this
        // count raised as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag then records this binding on the root
        // so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit suffices since setVariable tracks nothing.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen under the lock so a concurrent invalidateAll is seen now or
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCartBrandModelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBrandModelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent supplies layout parameters and receives the view only when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityCartBrandModelListBinding>inflate(inflater, R.layout.activity_cart_brand_model_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCartBrandModelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBrandModelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_cart_brand_model_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCartBrandModelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBrandModelListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout's marker.
        if (!"layout/activity_cart_brand_model_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCartBrandModelListBinding(bindingComponent, view);
    }

}
