/*
 * Wraps the brand-list layout, a LinearLayout root holding a RecyclerView and a WaveSideBar, and
 * exposes both as public fields. Inflating factories and bind on an existing view all pass through
 * the tag check in bind before the constructor reads the views from a three-slot bindings array.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flags under the object's
 * lock. No variables are held, so executeBindings only clears the flags.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvador.parking.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class ActivityCartBrandListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1 and the side bar slot 2; slot 0 is the root, giving three slots in
        // all.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.side_bar, 2);
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final WaveSideBar sideBar;

    /**
     * Every bit set initially, so the binding reports pending work as soon as it exists.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCartBrandListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is one past the highest slot, 2; a new mapped view needs both a new slot and
        // a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after the lookup, then setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        // The cast must match the side bar's class in the layout, or construction throws
        // ClassCastException.
        this.sideBar = (WaveSideBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because no variables exist; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is still due; executeBindings is what brings them back
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under one lock so an invalidateAll arriving meanwhile is
            // not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCartBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the given parent for layout parameters and attaches the view to it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCartBrandListBinding>inflate(inflater, R.layout.activity_cart_brand_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCartBrandListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's own layout parameters are not resolved, and then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_cart_brand_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCartBrandListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBrandListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged with any other marker, or with none, throws with the tag it actually has.
        if (!"layout/activity_cart_brand_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCartBrandListBinding(bindingComponent, view);
    }

}
