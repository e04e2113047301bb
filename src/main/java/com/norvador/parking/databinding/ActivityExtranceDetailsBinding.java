/*
 * Binds the activity_extrance_details layout: its root LinearLayout plus ten children found by id,
 * exposed as public final fields for the screen's code to use directly. Data moves one way, from
 * the inflated view tree into those fields, once in the constructor. This class sets no text,
 * images or listeners itself. Every factory method ends in the constructor, which maps the views,
 * tags the root with this binding and flags a rebind that only clears the dirty state.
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

public class ActivityExtranceDetailsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivParkGateway;
    @NonNull
    public final LinearLayout llExtranceDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MapView mvParkExtrance;
    @NonNull
    public final RelativeLayout rlExtranceDetail;
    @NonNull
    public final RelativeLayout rlXinxi;
    @NonNull
    public final TextView tvNavigation;
    @NonNull
    public final TextView tvParkAddress;
    @NonNull
    public final TextView tvParkGatewayAddress;
    @NonNull
    public final TextView tvParkName;
    @NonNull
    public final TextView tvXinxi;
    
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 10 are
        // used here and slot 0 is kept for the root, which is why the array size passed below is
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_park_name, 1);
        sViewsWithIds.put(R.id.tv_park_address, 2);
        sViewsWithIds.put(R.id.mv_park_extrance, 3);
        sViewsWithIds.put(R.id.rl_extranceDetail, 4);
        sViewsWithIds.put(R.id.iv_park_gateway, 5);
        sViewsWithIds.put(R.id.tv_park_gateway_address, 6);
        sViewsWithIds.put(R.id.tv_navigation, 7);
        sViewsWithIds.put(R.id.rl_xinxi, 8);
        sViewsWithIds.put(R.id.tv_xinxi, 9);
        sViewsWithIds.put(R.id.ll_extranceDetail, 10);
    }
    
    /**
     * All bits are set at first, so the binding counts as pending until the first executeBindings
     * brings the value to 0.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityExtranceDetailsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // A listed id that is absent from the tree leaves its slot null, and the matching field
        // below then holds null despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivParkGateway = (ImageView) bindings[5];
        this.llExtranceDetail = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after bind has checked it, so the same view cannot be
        // bound a second time.
        this.mboundView0.setTag(null);
        // The map view is only handed out. This class forwards no lifecycle calls to it, so any
        // such calls are left to the code holding the binding.
        this.mvParkExtrance = (MapView) bindings[3];
        this.rlExtranceDetail = (RelativeLayout) bindings[4];
        this.rlXinxi = (RelativeLayout) bindings[8];
        this.tvNavigation = (TextView) bindings[7];
        this.tvParkAddress = (TextView) bindings[2];
        this.tvParkGatewayAddress = (TextView) bindings[6];
        this.tvParkName = (TextView) bindings[1];
        this.tvXinxi = (TextView) bindings[9];
        // Stores this binding on the root so that DataBindingUtil can return it later for this
        // view.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules never meets an
        // unassigned field.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Only schedules the rebind through the base class and returns at once.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variable fields, any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind, since none are
        // registered.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ActivityExtranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityExtranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this class from the layout id and returns it already
        // constructed. With attachToRoot true, the inflated view is also added to root.
        return (ActivityExtranceDetailsBinding) DataBindingUtil.<ActivityExtranceDetailsBinding>inflate(inflater, R.layout.activity_extrance_details, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityExtranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityExtranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // resolved against any parent. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_extrance_details, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityExtranceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityExtranceDetailsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is this layout's name with the suffix _0. Any other view fails here,
        // including one this class has already bound, whose tag is now null.
        if (!"layout/activity_extrance_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExtranceDetailsBinding(bindingComponent, view);
    }
}
