/*
 * Binds the activity_fadan_index layout. It holds the RelativeLayout root, an inner LinearLayout
 * in slot 1 and thirty children found by id: seventeen text views, eight linear layouts, two
 * relative layouts, two buttons and one image view. The constructor is the only place the view
 * tree becomes fields. Every field is final, so the references never change after it returns.
 * Text, visibility and click handling are left to the code that holds the binding, since no
 * variables, observers or expressions are kept here. Dirty tracking uses one long under this
 * object's lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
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

public class ActivityFadanIndexBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled in the static block below and shared by every instance. It is read only by
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnInow;
    @NonNull
    public final Button btnX;
    @NonNull
    public final ImageView imgScJiantou;
    @NonNull
    public final LinearLayout llBuxingJuli;
    @NonNull
    public final LinearLayout llCustomerMode;
    @NonNull
    public final LinearLayout llDaodaChangku;
    @NonNull
    public final LinearLayout llFanxianshuoming;
    @NonNull
    public final LinearLayout llFeeRange;
    @NonNull
    public final LinearLayout llJiajia;
    @NonNull
    public final LinearLayout llJikeMode;
    @NonNull
    public final LinearLayout llTingcheTime;
    /**
     * Slot 0 of the array returned by mapBindings, which is always the root of the inflated tree.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Held privately. Slot 1 has no entry in sViewsWithIds, so mapBindings finds this view by its
     * binding tag rather than by an id.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RelativeLayout rlCarNum;
    @NonNull
    public final RelativeLayout rlTishi;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    public final TextView tvBuxingJuli;
    @NonNull
    public final TextView tvCarNumber;
    @NonNull
    public final TextView tvDaodaChangku;
    @NonNull
    public final TextView tvFeeRange;
    @NonNull
    public final TextView tvJiajiaMoney;
    @NonNull
    public final TextView tvJianli;
    @NonNull
    public final TextView tvJine;
    @NonNull
    public final TextView tvMoreTingcheTime;
    @NonNull
    public final TextView tvPayMoney;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTingcheTime;
    @NonNull
    public final TextView tvYouhuiMoney;
    @NonNull
    public final TextView tvYuyueMoney;
    @NonNull
    public final TextView txtCustomMode;
    @NonNull
    public final TextView txtJikeMode;
    
    static {
        sIncludes = null;
        // Slot numbers run from 2 to 31 with no gaps. Slot 0 is the root and slot 1 is the tagged
        // LinearLayout, which gives the 32 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_jike_mode, 2);
        sViewsWithIds.put(R.id.txt_custom_mode, 3);
        sViewsWithIds.put(R.id.ll_jike_mode, 4);
        sViewsWithIds.put(R.id.ll_customer_mode, 5);
        sViewsWithIds.put(R.id.tv_address_name, 6);
        sViewsWithIds.put(R.id.ll_jiajia, 7);
        sViewsWithIds.put(R.id.rl_car_num, 8);
        sViewsWithIds.put(R.id.tv_car_number, 9);
        sViewsWithIds.put(R.id.tv_daoda_changku, 10);
        sViewsWithIds.put(R.id.ll_daoda_changku, 11);
        sViewsWithIds.put(R.id.tv_tingche_time, 12);
        sViewsWithIds.put(R.id.ll_tingche_time, 13);
        sViewsWithIds.put(R.id.tv_more_tingche_time, 14);
        sViewsWithIds.put(R.id.img_sc_jiantou, 15);
        sViewsWithIds.put(R.id.tv_buxing_juli, 16);
        sViewsWithIds.put(R.id.ll_buxing_juli, 17);
        sViewsWithIds.put(R.id.tv_fee_range, 18);
        sViewsWithIds.put(R.id.ll_fee_range, 19);
        sViewsWithIds.put(R.id.tv_remark, 20);
        sViewsWithIds.put(R.id.tv_yuyue_money, 21);
        sViewsWithIds.put(R.id.tv_jiajia_money, 22);
        sViewsWithIds.put(R.id.tv_youhui_money, 23);
        sViewsWithIds.put(R.id.ll_fanxianshuoming, 24);
        sViewsWithIds.put(R.id.tv_pay_money, 25);
        sViewsWithIds.put(R.id.tv_submit, 26);
        sViewsWithIds.put(R.id.tv_jianli, 27);
        sViewsWithIds.put(R.id.rl_tishi, 28);
        sViewsWithIds.put(R.id.tv_jine, 29);
        sViewsWithIds.put(R.id.btn_x, 30);
        sViewsWithIds.put(R.id.btn_inow, 31);
    }
    
    /**
     * Every bit is set until the constructor's invalidateAll lowers the value to 1, so the binding
     * never appears clean before its first rebind.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityFadanIndexBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type found at that slot. A mismatch throws
        // ClassCastException here, before any field can be used.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, and the index is what ties a field to
        // its id. For example, btnInow reads slot 31, which the static block gave to
        // R.id.btn_inow.
        this.btnInow = (Button) bindings[31];
        this.btnX = (Button) bindings[30];
        this.imgScJiantou = (ImageView) bindings[15];
        this.llBuxingJuli = (LinearLayout) bindings[17];
        this.llCustomerMode = (LinearLayout) bindings[5];
        this.llDaodaChangku = (LinearLayout) bindings[11];
        this.llFanxianshuoming = (LinearLayout) bindings[24];
        this.llFeeRange = (LinearLayout) bindings[19];
        this.llJiajia = (LinearLayout) bindings[7];
        this.llJikeMode = (LinearLayout) bindings[4];
        this.llTingcheTime = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The two views without public fields have their tags cleared. For the root, this means a
        // second bind on it fails the tag test. For slot 1, it removes the binding tag that
        // mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlCarNum = (RelativeLayout) bindings[8];
        this.rlTishi = (RelativeLayout) bindings[28];
        this.tvAddressName = (TextView) bindings[6];
        this.tvBuxingJuli = (TextView) bindings[16];
        this.tvCarNumber = (TextView) bindings[9];
        this.tvDaodaChangku = (TextView) bindings[10];
        this.tvFeeRange = (TextView) bindings[18];
        this.tvJiajiaMoney = (TextView) bindings[22];
        this.tvJianli = (TextView) bindings[27];
        this.tvJine = (TextView) bindings[29];
        this.tvMoreTingcheTime = (TextView) bindings[14];
        this.tvPayMoney = (TextView) bindings[25];
        this.tvRemark = (TextView) bindings[20];
        this.tvSubmit = (TextView) bindings[26];
        this.tvTingcheTime = (TextView) bindings[12];
        this.tvYouhuiMoney = (TextView) bindings[23];
        this.tvYuyueMoney = (TextView) bindings[21];
        this.txtCustomMode = (TextView) bindings[3];
        this.txtJikeMode = (TextView) bindings[2];
        // Records this binding on the root view so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        // Comes after every assignment, so the rebind it schedules sees all fields set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only dirty bit this class ever uses.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings through the base class instead of running it in this call.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock that invalidateAll and executeBindings use gives a
            // current answer across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so every id counts as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step makes a concurrent invalidateAll land either
            // before the reset or after it, never in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ActivityFadanIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFadanIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps R.layout.activity_fadan_index to this class.
        return (ActivityFadanIndexBinding) DataBindingUtil.<ActivityFadanIndexBinding>inflate(inflater, R.layout.activity_fadan_index, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityFadanIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFadanIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the tree without a parent, so the root's layout_ attributes are not applied until
        // the view is added to a container.
        return bind(inflater.inflate(R.layout.activity_fadan_index, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityFadanIndexBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFadanIndexBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's _0 tag passes. Any other tag, or null, throws
        // with the tag in the message.
        if (!"layout/activity_fadan_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFadanIndexBinding(bindingComponent, view);
    }
}
