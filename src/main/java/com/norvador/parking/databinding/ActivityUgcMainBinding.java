/*
 * Holds typed references to the views of the activity_ugc_main layout: a map view, several image
 * views used as buttons, a wrap layout, two text views, a button, an OvalImageView and the layouts
 * around them. Callers reach an instance either through an inflate overload, which inflates
 * activity_ugc_main, or through bind on an already inflated view. In both cases the root tag is
 * checked and the constructor fills each field from a 16-slot array that mapBindings builds from
 * tags and the static id table. mDirtyFlags records whether a rebind is pending. executeBindings
 * clears that flag and writes no values to the views.
 */
package com.norvador.parking.databinding;

import am.widget.wraplayout.WrapLayout;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.norvador.parking.R;
import com.norvador.parking.view.OvalImageView;

public class ActivityUgcMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 2 through 15; slots 0 and 1 are left to tag lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their slot in the bindings array
    static {
        // rl_content_layout gets slot 2 and mv_mapview slot 3, matching the casts in the
        // constructor; a mismatch between an index here and a cast below would throw
        // ClassCastException at construction.
        sViewsWithIds.put(R.id.rl_content_layout, 2);
        sViewsWithIds.put(R.id.mv_mapview, 3);
        sViewsWithIds.put(R.id.btn_check_money, 4);
        sViewsWithIds.put(R.id.btn_xinjian, 5);
        sViewsWithIds.put(R.id.btn_dingwei, 6);
        sViewsWithIds.put(R.id.iv_ugc_wode, 7);
        sViewsWithIds.put(R.id.iv_doing, 8);
        sViewsWithIds.put(R.id.rl_parking_info, 9);
        sViewsWithIds.put(R.id.wl_parkTag, 10);
        sViewsWithIds.put(R.id.temp_title, 11);
        sViewsWithIds.put(R.id.temp_address, 12);
        sViewsWithIds.put(R.id.btn_go, 13);
        sViewsWithIds.put(R.id.iv_temp_goto_nav, 14);
        // Slot 15 is the highest index, which is why mapBindings is asked for 16 entries.
        sViewsWithIds.put(R.id.img_hg, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final ImageView btnCheckMoney;
    @NonNull
    public final ImageView btnDingwei;
    @NonNull
    public final Button btnGo;
    @NonNull
    public final ImageView btnXinjian;
    @NonNull
    public final ImageView imgHg;
    @NonNull
    public final ImageView ivDoing;
    @NonNull
    public final OvalImageView ivTempGotoNav;
    @NonNull
    public final ImageView ivUgcWode;
    @NonNull
    public final LinearLayout llLancherLayout;
    @NonNull
    public final MapView mvMapview;
    @NonNull
    public final RelativeLayout rlContentLayout;
    @NonNull
    public final RelativeLayout rlParkingInfo;
    @NonNull
    public final TextView tempAddress;
    @NonNull
    public final TextView tempTitle;
    @NonNull
    public final WrapLayout wlParkTag;

    /**
     * The all-ones start value is replaced by 0x1 in the constructor and by 0 in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityUgcMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index read below must be under 16, or the read throws
        // ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnCheckMoney = (ImageView) bindings[4];
        this.btnDingwei = (ImageView) bindings[6];
        this.btnGo = (Button) bindings[13];
        this.btnXinjian = (ImageView) bindings[5];
        this.imgHg = (ImageView) bindings[15];
        this.ivDoing = (ImageView) bindings[8];
        // The cast requires the view at this id in the layout to be an OvalImageView.
        this.ivTempGotoNav = (OvalImageView) bindings[14];
        this.ivUgcWode = (ImageView) bindings[7];
        this.llLancherLayout = (LinearLayout) bindings[1];
        // Slot 1 was matched by its binding tag, so the tag is removed once the view is held here.
        this.llLancherLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root view's layout tag is cleared here and then replaced by setRootTag below.
        this.mboundView0.setTag(null);
        this.mvMapview = (MapView) bindings[3];
        this.rlContentLayout = (RelativeLayout) bindings[2];
        this.rlParkingInfo = (RelativeLayout) bindings[9];
        this.tempAddress = (TextView) bindings[12];
        this.tempTitle = (TextView) bindings[11];
        this.wlParkTag = (WrapLayout) bindings[10];
        // Makes the binding retrievable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last so the scheduled rebind sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Exactly one bit is used by this layout, so 0x1 means dirty and 0 means clean.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting -1, reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId and variable are not read; the method returns true for any input.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so false is returned for every change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock as invalidateAll keeps a dirty
            // mark set concurrently from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUgcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_ugc_main and returns the binding it builds, cast here
        // to this type.
        return (ActivityUgcMainBinding)DataBindingUtil.<ActivityUgcMainBinding>inflate(inflater, R.layout.activity_ugc_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityUgcMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the XML root's layout params are not applied; bind then validates
        // the tag.
        return bind(inflater.inflate(R.layout.activity_ugc_main, null, false), bindingComponent);
    }
    public static ActivityUgcMainBinding bind(@NonNull View view) {
        // Uses the default component, then applies the same tag check as the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check guards against binding a view from another layout; a mismatch throws a
        // RuntimeException that includes the actual tag.
        if (!"layout/activity_ugc_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcMainBinding(bindingComponent, view);
    }
}
