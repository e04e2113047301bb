/*
 * Gives typed access to the views of the cash-activity layout: 12 id-listed views plus two private
 * containers, a ConstraintLayout root and a LinearLayout. The static id table maps ids to slots,
 * the constructor casts the slots that mapBindings fills, and the static inflate and bind methods
 * all end in that constructor after a tag check. With no variables or observed fields, the dirty
 * flag only tracks whether a pass is pending, and a pass binds nothing.
 */
package com.norvador.parking.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

public class ActivityUgcActCachBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null: no included sub-layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 2 to 13. Slot 0 is the root, and slot 1 is not keyed by any id here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor reads each slot at the same index. For example, R.id.btn_get at 9 yields
        // btnGet from bindings[9], and R.id.ll_4 at 13 yields ll4, which is cast to RelativeLayout
        // despite its prefix.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 2);
        sViewsWithIds.put(R.id.ll_2, 3);
        sViewsWithIds.put(R.id.ll_3, 4);
        sViewsWithIds.put(R.id.txt_money_title, 5);
        sViewsWithIds.put(R.id.txt_money, 6);
        sViewsWithIds.put(R.id.rr_get, 7);
        sViewsWithIds.put(R.id.img_back_2, 8);
        sViewsWithIds.put(R.id.btn_get, 9);
        sViewsWithIds.put(R.id.ll_btns, 10);
        sViewsWithIds.put(R.id.img_back, 11);
        sViewsWithIds.put(R.id.btn_go, 12);
        sViewsWithIds.put(R.id.ll_4, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btnGet;
    @NonNull
    public final android.widget.Button btnGo;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgBack2;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.LinearLayout ll3;
    @NonNull
    public final android.widget.RelativeLayout ll4;
    @NonNull
    public final android.widget.RelativeLayout llBtns;
    /**
     * Private root from slot 0, cast to ConstraintLayout.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Private LinearLayout from slot 1. It has no id-table entry, so mapBindings locates it by the
     * view's own binding tag rather than by an id.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout rrGet;
    @NonNull
    public final android.widget.TextView txtMoney;
    @NonNull
    public final android.widget.TextView txtMoneyTitle;

    /**
     * Only called with a root whose marker tag bind has verified.
     */
    public ActivityUgcActCachBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0, the untagged-by-id container at 1, and ids at 2 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnGet = (android.widget.Button) bindings[9];
        this.btnGo = (android.widget.Button) bindings[12];
        this.imgBack = (android.widget.ImageView) bindings[11];
        this.imgBack2 = (android.widget.ImageView) bindings[8];
        this.ll1 = (android.widget.LinearLayout) bindings[2];
        this.ll2 = (android.widget.LinearLayout) bindings[3];
        this.ll3 = (android.widget.LinearLayout) bindings[4];
        this.ll4 = (android.widget.RelativeLayout) bindings[13];
        this.llBtns = (android.widget.RelativeLayout) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Also clears slot 1's tag, since mapBindings has already used it to find this view.
        this.contentLayout.setTag(null);
        this.rrGet = (android.widget.RelativeLayout) bindings[7];
        this.txtMoney = (android.widget.TextView) bindings[6];
        this.txtMoneyTitle = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 1, which overrides the all-ones initial value during construction,
     * then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is pending, that is, whether the flags are nonzero.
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
     * No variables are declared; every id gets true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Zeroes the flags under the lock so hasPendingBindings turns false. There are no expressions
     * to apply to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityUgcActCachBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_ugc_act_cach via DataBindingUtil into the optional parent.
     */
    @NonNull
    public static ActivityUgcActCachBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUgcActCachBinding>inflate(inflater, com.norvador.parking.R.layout.activity_ugc_act_cach, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUgcActCachBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then validates through bind.
     */
    @NonNull
    public static ActivityUgcActCachBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_ugc_act_cach, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUgcActCachBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A tag other than "layout/activity_ugc_act_cach_0", including null, raises a RuntimeException
     * naming the tag found.
     */
    @NonNull
    public static ActivityUgcActCachBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_ugc_act_cach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcActCachBinding(bindingComponent, view);
    }
}
