/*
 * Binds the activity_error_page layout, keeping only its root LinearLayout and no child views.
 * Each factory method reaches the constructor, either directly through bind or through
 * DataBindingUtil. The constructor maps the root, stores this binding on it and marks it dirty.
 * The rebind that follows only clears the dirty state, because no view is updated here.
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

import com.norvador.parking.R;

public class ActivityErrorPageBinding extends ViewDataBinding {
    
    /**
     * Both tables stay null because there are no included layouts and no id-mapped children, so
     * mapBindings below fills slot 0 alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Starts with every bit set, so hasPendingBindings already answers true before the
     * constructor's invalidateAll. That call narrows the value to 1, and executeBindings later
     * brings it to 0.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityErrorPageBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 1 sizes the result array for the root only, and index 0 of that array is
        // always the root view.
        mboundView0 = (LinearLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        // Clears the plain layout tag that bind tested, so a second bind on this same view no
        // longer matches and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The flag is written and read only under this lock, so a change made on one thread is
        // seen by another.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Only asks the base class to schedule a rebind. executeBindings runs later, not inside
        // this call.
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
        // There are no variable fields to assign, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step makes hasPendingBindings false until
            // the next invalidateAll. No view update follows in this method.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityErrorPageBinding) DataBindingUtil.<ActivityErrorPageBinding>inflate(inflater, R.layout.activity_error_page, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_error_page, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityErrorPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityErrorPageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The string literal is the receiver, so a view with a null tag is rejected instead of
        // causing a NullPointerException, and the message then ends in "null".
        if (!"layout/activity_error_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityErrorPageBinding(bindingComponent, view);
    }
}
