/*
 * Gives typed access to the views of the order-detail layout, built like the other screen
 * bindings. A static table numbers the id-bearing views 1 to 19; the constructor has the base
 * class fill a 20-slot array and casts each slot into a field. No variables or observed fields
 * exist, so executeBindings only clears the pending flag. Instances come from the static inflate
 * or bind methods, which check the root view's layout tag before constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityParkOrderDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array, with 0 kept for the root LinearLayout.
        // These numbers must match the indices read in the constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, txt_order_status takes slot 1, which the constructor casts into
        // txtOrderStatus.
        sViewsWithIds.put(R.id.txt_order_status, 1);
        sViewsWithIds.put(R.id.txt_daohang, 2);
        sViewsWithIds.put(R.id.img_xinghao, 3);
        sViewsWithIds.put(R.id.txt_churu, 4);
        sViewsWithIds.put(R.id.txt_contact, 5);
        sViewsWithIds.put(R.id.img_icon, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_jion_time, 8);
        sViewsWithIds.put(R.id.tv_jiajia, 9);
        sViewsWithIds.put(R.id.tv_stand_time, 10);
        sViewsWithIds.put(R.id.tv_step_time, 11);
        sViewsWithIds.put(R.id.tv_yuyue_money, 12);
        sViewsWithIds.put(R.id.tv_jiajia_money, 13);
        sViewsWithIds.put(R.id.tv_order_num, 14);
        sViewsWithIds.put(R.id.tv_order_date, 15);
        sViewsWithIds.put(R.id.ll_comment, 16);
        sViewsWithIds.put(R.id.ll_comment_start, 17);
        sViewsWithIds.put(R.id.tv_comment_date, 18);
        sViewsWithIds.put(R.id.txt_tousu, 19);
    }
    // views
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgXinghao;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llCommentStart;
    /**
     * The root LinearLayout lives in slot 0 with no id entry and is kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCommentDate;
    @NonNull
    public final TextView tvJiajia;
    @NonNull
    public final TextView tvJiajiaMoney;
    @NonNull
    public final TextView tvJionTime;
    @NonNull
    public final TextView tvOrderDate;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvStandTime;
    @NonNull
    public final TextView tvStepTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYuyueMoney;
    @NonNull
    public final TextView txtChuru;
    @NonNull
    public final TextView txtContact;
    @NonNull
    public final TextView txtDaohang;
    @NonNull
    public final TextView txtOrderStatus;
    @NonNull
    public final TextView txtTousu;

    /**
     * Starts at -1 so a rebind is pending from the start; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityParkOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots cover the root at 0 plus the highest id slot, 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.imgIcon = (ImageView) bindings[6];
        this.imgXinghao = (ImageView) bindings[3];
        this.llComment = (LinearLayout) bindings[16];
        this.llCommentStart = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared after mapBindings has walked the tree; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.tvCommentDate = (TextView) bindings[18];
        this.tvJiajia = (TextView) bindings[9];
        this.tvJiajiaMoney = (TextView) bindings[13];
        this.tvJionTime = (TextView) bindings[8];
        this.tvOrderDate = (TextView) bindings[15];
        this.tvOrderNum = (TextView) bindings[14];
        this.tvStandTime = (TextView) bindings[10];
        this.tvStepTime = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[7];
        this.tvYuyueMoney = (TextView) bindings[12];
        this.txtChuru = (TextView) bindings[4];
        this.txtContact = (TextView) bindings[5];
        this.txtDaohang = (TextView) bindings[2];
        this.txtOrderStatus = (TextView) bindings[1];
        this.txtTousu = (TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so it cannot interleave with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value, null included, returns true without
        // being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock; the copied flags are never used
            // because no expressions are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityParkOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityParkOrderDetailBinding>inflate(inflater, com.norvador.parking.R.layout.activity_park_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check still runs.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_park_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParkOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, including one with no tag, before
        // the constructor casts its children.
        if (!"layout/activity_park_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParkOrderDetailBinding(bindingComponent, view);
    }
}
