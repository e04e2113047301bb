/*
 * Binds the map search screen's layout to typed view fields, so callers reach its title card,
 * search box, mode toggles, history list and result list without looking views up by id. Every
 * static inflate and bind path ends in the constructor, which asks mapBindings to fill a slot
 * array from the id-to-slot table and then casts each slot into its field. The layout binds no
 * variables or expressions, so the dirty-flag methods only track whether a rebind pass is still
 * pending, and executeBindings clears that state without touching any view.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityMapSearchBinding extends ViewDataBinding {

    /**
     * Null because this layout binds no included layouts, so mapBindings gets nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is the root,
     * so the 15 ids fill slots 1 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_title, 1);
        sViewsWithIds.put(R.id.tv_city_select, 2);
        sViewsWithIds.put(R.id.et_nearby_parking, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.ll_search_mode, 5);
        sViewsWithIds.put(R.id.tv_search_address, 6);
        sViewsWithIds.put(R.id.tv_search_park, 7);
        sViewsWithIds.put(R.id.rl_del_history_bar, 8);
        sViewsWithIds.put(R.id.iv_delate_history, 9);
        sViewsWithIds.put(R.id.cv_ame, 10);
        sViewsWithIds.put(R.id.rv_search_history_list, 11);
        sViewsWithIds.put(R.id.rl_ame, 12);
        sViewsWithIds.put(R.id.rl_search_result, 13);
        sViewsWithIds.put(R.id.rv_search_result_list, 14);
        sViewsWithIds.put(R.id.rl_ame_search_result, 15);
    }

    @NonNull
    public final RelativeLayout cvAme;
    @NonNull
    public final CardView cvTitle;
    @NonNull
    public final EditText etNearbyParking;
    @NonNull
    public final ImageView ivDelateHistory;
    @NonNull
    public final LinearLayout llSearchMode;
    @NonNull
    public final RelativeLayout rlAme;
    @NonNull
    public final RelativeLayout rlAmeSearchResult;
    @NonNull
    public final RelativeLayout rlDelHistoryBar;
    @NonNull
    public final RelativeLayout rlSearchResult;
    @NonNull
    public final RecyclerView rvSearchHistoryList;
    @NonNull
    public final RecyclerView rvSearchResultList;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCitySelect;
    @NonNull
    public final TextView tvSearchAddress;
    @NonNull
    public final TextView tvSearchPark;
    /**
     * Nonzero means a rebind is pending. It starts at -1 with every bit set, the constructor's
     * invalidateAll lowers it to 1, and executeBindings resets it to 0; every read and write holds
     * this object's lock.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMapSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, which is why onFieldChange never has one to react
        // to.
        super(bindingComponent, root, 0);
        // Size 16 is the root slot plus slots 1 to 15; each cast below must use the index
        // sViewsWithIds gives that id, or the field gets the wrong view or fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cvAme = (RelativeLayout) bindings[10];
        this.cvTitle = (CardView) bindings[1];
        this.etNearbyParking = (EditText) bindings[3];
        this.ivDelateHistory = (ImageView) bindings[9];
        this.llSearchMode = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the root's tag is cleared, a later bind call on this same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.rlAme = (RelativeLayout) bindings[12];
        this.rlAmeSearchResult = (RelativeLayout) bindings[15];
        this.rlDelHistoryBar = (RelativeLayout) bindings[8];
        this.rlSearchResult = (RelativeLayout) bindings[13];
        this.rvSearchHistoryList = (RecyclerView) bindings[11];
        this.rvSearchResultList = (RecyclerView) bindings[14];
        this.tvCancel = (TextView) bindings[4];
        this.tvCitySelect = (TextView) bindings[2];
        this.tvSearchAddress = (TextView) bindings[6];
        this.tvSearchPark = (TextView) bindings[7];
        // Registers this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flags are 1, so this returns true until
            // executeBindings has run and set them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true comes back for
     * any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock invalidateAll takes; with no
        // expressions to evaluate, zeroing them is the method's whole effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMapSearchBinding)DataBindingUtil.<ActivityMapSearchBinding>inflate(inflater, R.layout.activity_map_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root detached, and the result still passes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_map_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries this exact tag; a view from another layout, or
        // one already bound whose tag was cleared, throws here.
        if (!"layout/activity_map_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapSearchBinding(bindingComponent, view);
    }
}
