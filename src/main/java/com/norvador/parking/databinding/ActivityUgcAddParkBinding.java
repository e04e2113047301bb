/*
 * Holds typed references to the views of the activity_ugc_add_park layout: a scroll view, a view
 * pager, two linear layouts, a relative layout and three buttons. The inflate overloads inflate
 * that layout and go through bind, which checks the root's tag before calling the constructor. The
 * constructor looks up each view once through mapBindings and the static id table. mDirtyFlags is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * binding's own lock, and executeBindings writes nothing to the views.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.norvador.parking.R;

public class ActivityUgcAddParkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their slot in the bindings array
    static {
        // Slots 0 and 1 are not in this table because the root and the inner linear layout are
        // found by their binding tags instead, which is why the constructor clears those two tags.
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.ugc_ll, 4);
        sViewsWithIds.put(R.id.rv_seeting, 5);
        sViewsWithIds.put(R.id.btn_pre, 6);
        sViewsWithIds.put(R.id.btn_go, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final Button btnGo;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnPre;
    @NonNull
    public final RelativeLayout rvSeeting;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout ugcLl;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityUgcAddParkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the array length, one slot for each index from 0 through 8 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnGo = (Button) bindings[7];
        this.btnNext = (Button) bindings[8];
        this.btnPre = (Button) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the binding tag that mapBindings matched on, now that the view is held in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvSeeting = (RelativeLayout) bindings[5];
        this.scrollview = (ScrollView) bindings[2];
        this.ugcLl = (LinearLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[3];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces whatever bits were set before, such as the initial -1,
            // with the one bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id; the result is true whatever variableId or variable is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting inside one lock keeps a concurrent invalidateAll from slipping
            // in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUgcAddParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcAddParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; DataBindingUtil then
        // creates this binding for the layout id.
        return (ActivityUgcAddParkBinding)DataBindingUtil.<ActivityUgcAddParkBinding>inflate(inflater, R.layout.activity_ugc_add_park, root, attachToRoot, bindingComponent);
    }
    public static ActivityUgcAddParkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcAddParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the XML root's layout params are not applied; the
        // view then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_ugc_add_park, null, false), bindingComponent);
    }
    public static ActivityUgcAddParkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUgcAddParkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was changed, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_ugc_add_park_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcAddParkBinding(bindingComponent, view);
    }
}
