/*
 * Holds typed references to the views of the activity_ugc_ditu_chose layout: a map view inside a
 * relative layout, a text view, two buttons and a linear layout. Both inflate paths end in a
 * binding built by the constructor, which resolves slots 0 to 6 through mapBindings. bind rejects
 * views whose tag does not match this layout. The dirty-flag handling is the same as in the other
 * bindings: one bit set on invalidate, cleared on execute, with nothing written to the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.norvador.parking.R;

public class ActivityUgcDituChoseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 2 to 6 go here; slot 0 (the root) and slot 1 (llLancherLayout) are reached through their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.rl_content_layout, 2);
        sViewsWithIds.put(R.id.mv_mapview, 3);
        sViewsWithIds.put(R.id.edit_ditu_address, 4);
        sViewsWithIds.put(R.id.btn_ditu_back, 5);
        sViewsWithIds.put(R.id.btn_ditu_confirm, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final Button btnDituBack;
    @NonNull
    public final Button btnDituConfirm;
    @NonNull
    public final TextView editDituAddress;
    @NonNull
    public final LinearLayout llLancherLayout;
    @NonNull
    public final MapView mvMapview;
    @NonNull
    public final RelativeLayout rlContentLayout;

    /**
     * -1 until the constructor calls invalidateAll, which sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityUgcDituChoseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers indices 0 through 6; the map view sits at slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDituBack = (Button) bindings[5];
        this.btnDituConfirm = (Button) bindings[6];
        this.editDituAddress = (TextView) bindings[4];
        this.llLancherLayout = (LinearLayout) bindings[1];
        // Tag cleared after lookup because this view was matched by tag, not by id.
        this.llLancherLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mvMapview = (MapView) bindings[3];
        this.rlContentLayout = (RelativeLayout) bindings[2];
        // Lets DataBindingUtil.getBinding find this object from the root view.
        setRootTag(root);
        // Must come after all fields are assigned, because it schedules a rebind against them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of adding bits, so any earlier value becomes exactly 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, false once executeBindings has reset the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is ignored and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId falls through to false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes the copy and the reset to 0 one step relative to invalidateAll and
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUgcDituChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null if none was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcDituChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root; root also supplies layout
        // params when given.
        return (ActivityUgcDituChoseBinding)DataBindingUtil.<ActivityUgcDituChoseBinding>inflate(inflater, R.layout.activity_ugc_ditu_chose, root, attachToRoot, bindingComponent);
    }
    public static ActivityUgcDituChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcDituChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the layout's root params are dropped before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_ugc_ditu_chose, null, false), bindingComponent);
    }
    public static ActivityUgcDituChoseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcDituChoseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_ugc_ditu_chose carries this tag; any other value, including null,
        // throws.
        if (!"layout/activity_ugc_ditu_chose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcDituChoseBinding(bindingComponent, view);
    }
}
