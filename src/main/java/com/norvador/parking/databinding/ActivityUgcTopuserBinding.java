/*
 * Binds the activity_ugc_topuser layout and exposes nine of its views as typed public fields. A
 * static table assigns each view id a slot from 1 to 9, with slot 0 kept for the root. The
 * constructor asks the library to walk the inflated tree into a 10-element array and then casts
 * each slot into its field. No variables or observables exist, so the dirty-flag methods only
 * record whether executeBindings still has to run, and executeBindings simply clears the flag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityUgcTopuserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, txt_top_title gets slot 1, and the constructor reads bindings[1] into
        // txtTopTitle. A slot changed here must be changed in the constructor too, or the wrong
        // view is cast.
        sViewsWithIds.put(R.id.txt_top_title, 1);
        sViewsWithIds.put(R.id.rr_center, 2);
        sViewsWithIds.put(R.id.iv_user_head, 3);
        sViewsWithIds.put(R.id.txt_nickname, 4);
        sViewsWithIds.put(R.id.txt_activity, 5);
        sViewsWithIds.put(R.id.txt_num, 6);
        sViewsWithIds.put(R.id.ll_list, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.btn_share_2, 9);
    }

    @NonNull
    public final Button btnShare;
    @NonNull
    public final Button btnShare2;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final RelativeLayout rrCenter;
    @NonNull
    public final TextView txtActivity;
    @NonNull
    public final TextView txtNickname;
    @NonNull
    public final TextView txtNum;
    @NonNull
    public final TextView txtTopTitle;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityUgcTopuserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the nine mapped ids plus the root at index 0. A slot number of 10 or more
        // in the table would fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that bind() checks, so calling bind() again
        // on this view throws instead of building a second binding.
        this.mboundView0.setTag(null);
        // Each cast must match the view type in the layout. For example, if btn_share were not a
        // Button, construction would fail with ClassCastException.
        this.btnShare = (Button) bindings[8];
        this.btnShare2 = (Button) bindings[9];
        this.ivUserHead = (ImageView) bindings[3];
        this.llList = (LinearLayout) bindings[7];
        this.rrCenter = (RelativeLayout) bindings[2];
        this.txtActivity = (TextView) bindings[5];
        this.txtNickname = (TextView) bindings[4];
        this.txtNum = (TextView) bindings[6];
        this.txtTopTitle = (TextView) bindings[1];
        setRootTag(root);
        // Comes last so the rebind is requested only after every field is assigned and the binding
        // is attached to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Collapses the flags to the one bit this class uses and then lets the library
            // schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, which covers both the initial all-ones value and the
            // 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is ignored while true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the super call, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions bind to views here, and resetting the flags is the whole of the
            // rebind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUgcTopuserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcTopuserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot decides whether the root is
        // added to it.
        return DataBindingUtil.<ActivityUgcTopuserBinding>inflate(inflater, R.layout.activity_ugc_topuser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUgcTopuserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcTopuserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout's root marker tag is
        // verified before construction.
        return bind(inflater.inflate(R.layout.activity_ugc_topuser, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUgcTopuserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcTopuserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a root whose tag was
        // cleared by an earlier binding, because a null tag never equals the string.
        if (!"layout/activity_ugc_topuser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcTopuserBinding(bindingComponent, view);
    }
}
