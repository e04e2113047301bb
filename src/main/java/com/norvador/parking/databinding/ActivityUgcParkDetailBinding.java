/*
 * Holds typed references to the views of the activity_ugc_park_detail layout: six OvalImageView
 * views, two buttons and a close ImageView under a ConstraintLayout root. Inflation and binding
 * both pass through bind's tag check before the constructor runs. The constructor reads views from
 * a 10-slot array that mapBindings fills from the id table and the root's tag. A single dirty bit
 * in mDirtyFlags is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which updates no views.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.norvador.parking.R;
import com.norvador.parking.view.OvalImageView;

public class ActivityUgcParkDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the other bindings, only slot 0 is left to tag lookup here, so the id table starts at
     * slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.img_user, 1);
        sViewsWithIds.put(R.id.img_user_2, 2);
        sViewsWithIds.put(R.id.img_user_3, 3);
        sViewsWithIds.put(R.id.img_user_4, 4);
        sViewsWithIds.put(R.id.btn_5, 5);
        sViewsWithIds.put(R.id.img_user_5, 6);
        sViewsWithIds.put(R.id.btn_5, 7);
        sViewsWithIds.put(R.id.img_user_5, 8);
        sViewsWithIds.put(R.id.img_close, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final Button btn5;
    @NonNull
    public final Button btn51;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final OvalImageView imgUser;
    @NonNull
    public final OvalImageView imgUser2;
    @NonNull
    public final OvalImageView imgUser3;
    @NonNull
    public final OvalImageView imgUser4;
    @NonNull
    public final OvalImageView imgUser5;
    @NonNull
    public final OvalImageView imgUser51;

    /**
     * Begins at -1, so the binding counts as pending even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityUgcParkDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots, indices 0 through 9, the highest being the close image at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btn5 = (Button) bindings[5];
        this.btn51 = (Button) bindings[7];
        this.imgClose = (ImageView) bindings[9];
        this.imgUser = (OvalImageView) bindings[1];
        this.imgUser2 = (OvalImageView) bindings[2];
        this.imgUser3 = (OvalImageView) bindings[3];
        this.imgUser4 = (OvalImageView) bindings[4];
        this.imgUser5 = (OvalImageView) bindings[6];
        // imgUser51 is read from slot 8 and imgUser5 from slot 6.
        this.imgUser51 = (OvalImageView) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been resolved, and setRootTag then stores the
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the scheduled rebind runs against a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so the field holds exactly 0x1 after this.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true for any non-zero value, including the starting -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The arguments are ignored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The same lock as invalidateAll guards the swap, so a dirty bit set during the swap
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUgcParkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Relies on the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcParkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil builds for activity_ugc_park_detail, attached to
        // root only when attachToRoot is true.
        return (ActivityUgcParkDetailBinding)DataBindingUtil.<ActivityUgcParkDetailBinding>inflate(inflater, R.layout.activity_ugc_park_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityUgcParkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcParkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied, and then checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_ugc_park_detail, null, false), bindingComponent);
    }
    public static ActivityUgcParkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcParkDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag of this layout's root passes; a null or foreign tag throws with that tag in
        // the message.
        if (!"layout/activity_ugc_park_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcParkDetailBinding(bindingComponent, view);
    }
}
