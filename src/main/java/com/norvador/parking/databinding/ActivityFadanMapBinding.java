/*
 * Binds the activity_fadan_map layout: a RelativeLayout root and nineteen id-mapped children,
 * among them a map view, exposed as public fields. Control goes from a factory method, through
 * bind or DataBindingUtil, to the constructor. The constructor fills those fields from one
 * mapBindings pass and requests the first rebind. No variables are held, so the rebind cycle only
 * moves the dirty flag from 1 back to 0, and the fields exist for the activity to read and change
 * directly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.norvador.parking.R;

public class ActivityFadanMapBinding extends ViewDataBinding {
    
    /**
     * Stays null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgLoading;
    @NonNull
    public final ImageView imgSwith;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivPersonal;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llStatus1;
    /**
     * Slot 0, the root. It is private, so outside code reaches the tree only through the id-mapped
     * fields.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MapView mvMapview;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvBuxingJuli;
    @NonNull
    public final TextView tvCancelBtn;
    @NonNull
    public final TextView tvDaojishi;
    @NonNull
    public final TextView tvJiajia;
    @NonNull
    public final TextView tvJiajiaBtn;
    @NonNull
    public final TextView tvJieshouFanwei;
    @NonNull
    public final TextView tvJinchangTime;
    @NonNull
    public final TextView tvMudidi;
    @NonNull
    public final TextView tvStatus2;
    @NonNull
    public final TextView tvTingcheTime;
    @NonNull
    public final TextView txtStatusName;
    
    static {
        sIncludes = null;
        // Nineteen ids fill slots 1 to 19, so mapBindings is given 20 to leave slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_personal, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.mv_mapview, 4);
        sViewsWithIds.put(R.id.img_loading, 5);
        sViewsWithIds.put(R.id.img_swith, 6);
        sViewsWithIds.put(R.id.txt_status_name, 7);
        sViewsWithIds.put(R.id.tv_mudidi, 8);
        sViewsWithIds.put(R.id.tv_jinchang_time, 9);
        sViewsWithIds.put(R.id.tv_jiajia, 10);
        sViewsWithIds.put(R.id.ll_other, 11);
        sViewsWithIds.put(R.id.tv_tingche_time, 12);
        sViewsWithIds.put(R.id.tv_buxing_juli, 13);
        sViewsWithIds.put(R.id.tv_jieshou_fanwei, 14);
        sViewsWithIds.put(R.id.ll_status1, 15);
        sViewsWithIds.put(R.id.tv_jiajia_btn, 16);
        sViewsWithIds.put(R.id.tv_cancel_btn, 17);
        sViewsWithIds.put(R.id.tv_daojishi, 18);
        sViewsWithIds.put(R.id.tv_status2, 19);
    }
    
    /**
     * Begins with all bits set, so the instance is pending from creation. invalidateAll then sets
     * 1, and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityFadanMapBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and collects the root plus each view whose id appears in
        // sViewsWithIds, placing each at its mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Assignment order follows the field names. The index alone links a field to its id, as
        // imgLoading reads slot 5, the slot given to R.id.img_loading.
        this.imgLoading = (ImageView) bindings[5];
        this.imgSwith = (ImageView) bindings[6];
        this.ivMessage = (ImageView) bindings[3];
        this.ivPersonal = (ImageView) bindings[2];
        this.llOther = (LinearLayout) bindings[11];
        this.llStatus1 = (LinearLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the root's plain tag means the layout tag check in bind fails on any later call
        // with this view.
        this.mboundView0.setTag(null);
        // Only the reference is stored. No map lifecycle method is called from this class.
        this.mvMapview = (MapView) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvBuxingJuli = (TextView) bindings[13];
        this.tvCancelBtn = (TextView) bindings[17];
        this.tvDaojishi = (TextView) bindings[18];
        this.tvJiajia = (TextView) bindings[10];
        this.tvJiajiaBtn = (TextView) bindings[16];
        this.tvJieshouFanwei = (TextView) bindings[14];
        this.tvJinchangTime = (TextView) bindings[9];
        this.tvMudidi = (TextView) bindings[8];
        this.tvStatus2 = (TextView) bindings[19];
        this.tvTingcheTime = (TextView) bindings[12];
        this.txtStatusName = (TextView) bindings[7];
        // Attaches this binding to the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Placed after every field assignment, so the scheduled rebind runs on a fully built
        // object.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 rather than OR-ing bits is enough, since this class has only one dirty
            // bit.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-bits value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared as fields, so every id reports success without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports that no rebind is needed.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ensures that an invalidateAll racing this call leaves the
            // flag at 1 rather than being lost.
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ActivityFadanMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFadanMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds because DataBindingUtil resolves R.layout.activity_fadan_map to this
        // class.
        return (ActivityFadanMapBinding) DataBindingUtil.<ActivityFadanMapBinding>inflate(inflater, R.layout.activity_fadan_map, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityFadanMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFadanMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the layout tag is
        // checked before construction.
        return bind(inflater.inflate(R.layout.activity_fadan_map, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityFadanMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFadanMapBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here. Because the constructor clears the tag, a view already
        // bound by this class fails as well.
        if (!"layout/activity_fadan_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFadanMapBinding(bindingComponent, view);
    }
}
