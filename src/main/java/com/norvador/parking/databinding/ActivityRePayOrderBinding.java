/*
 * Holds typed references to the views of the order re-payment layout: 13 id-listed views plus a
 * private LinearLayout root. A static id table gives each id a slot, the constructor reads those
 * slots out of the array mapBindings fills, and the static inflate and bind methods all funnel
 * into that constructor. No variables or observable fields exist, so the dirty flag only marks
 * whether a binding pass is pending.
 */
package com.norvador.parking.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

public class ActivityRePayOrderBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this screen.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with slots 1 to 13. Slot 0 belongs to the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot here is read back at the same index in the constructor. For example,
        // R.id.tv_pay_fee at 3 becomes tvPayFee through bindings[3]; changing one number without
        // the other mismatches the field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_parkcolor, 1);
        sViewsWithIds.put(R.id.tv_parking_title, 2);
        sViewsWithIds.put(R.id.tv_pay_fee, 3);
        sViewsWithIds.put(R.id.re_wechatt_pay, 4);
        sViewsWithIds.put(R.id.img_wechat, 5);
        sViewsWithIds.put(R.id.txt_wechat_name, 6);
        sViewsWithIds.put(R.id.btn_wechat_select, 7);
        sViewsWithIds.put(R.id.re_ali_pay, 8);
        sViewsWithIds.put(R.id.img_ali, 9);
        sViewsWithIds.put(R.id.txt_ali_name, 10);
        sViewsWithIds.put(R.id.btn_ali_select, 11);
        sViewsWithIds.put(R.id.tv_pay_order_fee, 12);
        sViewsWithIds.put(R.id.iv_pay, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnAliSelect;
    @NonNull
    public final android.widget.ImageView btnWechatSelect;
    @NonNull
    public final android.widget.ImageView imgAli;
    @NonNull
    public final android.widget.ImageView imgWechat;
    @NonNull
    public final android.widget.ImageView ivIconParkcolor;
    @NonNull
    public final android.widget.ImageView ivPay;
    /**
     * Private root taken from slot 0 and cast to LinearLayout, so the layout's top element must be
     * a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout reAliPay;
    @NonNull
    public final android.widget.RelativeLayout reWechattPay;
    @NonNull
    public final android.widget.TextView tvParkingTitle;
    @NonNull
    public final android.widget.TextView tvPayFee;
    @NonNull
    public final android.widget.TextView tvPayOrderFee;
    @NonNull
    public final android.widget.TextView txtAliName;
    @NonNull
    public final android.widget.TextView txtWechatName;

    /**
     * Runs only after bind has accepted the view's tag, and assigns each final view field exactly
     * once.
     */
    public ActivityRePayOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0: nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 14 slots cover the root at 0 and ids up to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAliSelect = (android.widget.ImageView) bindings[11];
        this.btnWechatSelect = (android.widget.ImageView) bindings[7];
        this.imgAli = (android.widget.ImageView) bindings[9];
        this.imgWechat = (android.widget.ImageView) bindings[5];
        this.ivIconParkcolor = (android.widget.ImageView) bindings[1];
        this.ivPay = (android.widget.ImageView) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.reAliPay = (android.widget.RelativeLayout) bindings[8];
        this.reWechattPay = (android.widget.RelativeLayout) bindings[4];
        this.tvParkingTitle = (android.widget.TextView) bindings[2];
        this.tvPayFee = (android.widget.TextView) bindings[3];
        this.tvPayOrderFee = (android.widget.TextView) bindings[12];
        this.txtAliName = (android.widget.TextView) bindings[10];
        this.txtWechatName = (android.widget.TextView) bindings[6];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind. This is also how the constructor replaces
     * the all-ones starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings clears the flag.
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
     * Returns true for any variable id without keeping the value.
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
     * Clears the pending flag under the lock. No view is updated because the binding has no
     * expressions.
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
    public static ActivityRePayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_re_pay_order through DataBindingUtil, optionally attaching it to the given
     * parent.
     */
    @NonNull
    public static ActivityRePayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRePayOrderBinding>inflate(inflater, com.norvador.parking.R.layout.activity_re_pay_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRePayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then relies on bind to check the marker
     * tag.
     */
    @NonNull
    public static ActivityRePayOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_re_pay_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRePayOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException if the view's tag is not "layout/activity_re_pay_order_0". A null
     * tag also fails this test.
     */
    @NonNull
    public static ActivityRePayOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_re_pay_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRePayOrderBinding(bindingComponent, view);
    }
}
