/*
 * Gives typed access to the views of the park-list screen's layout. A static table assigns each
 * view id a slot number. The constructor asks the base class to fill a 36-slot array from the
 * inflated tree, then casts each slot into its public field. Callers get an instance through the
 * static inflate or bind methods, which all end in the constructor. One dirty-flag word tracks
 * whether a rebind is pending; with no variables declared, executeBindings only clears that word
 * and sets no view properties.
 */
package com.norvador.parking.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.PullToRefreshView;

public class ActivityParkListBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. Slot 0 is absent because
        // it holds the root view, so the numbers run from 1 to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rl_tilte_text, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.img_message, 4);
        sViewsWithIds.put(R.id.iv_map, 5);
        sViewsWithIds.put(R.id.iv_personal, 6);
        sViewsWithIds.put(R.id.rl_menu, 7);
        sViewsWithIds.put(R.id.rl_parking_type, 8);
        sViewsWithIds.put(R.id.tv_parking_type, 9);
        sViewsWithIds.put(R.id.rl_parking_sort, 10);
        sViewsWithIds.put(R.id.tv_parking_sort, 11);
        sViewsWithIds.put(R.id.rl_parking_filter, 12);
        sViewsWithIds.put(R.id.tv_parking_filter, 13);
        sViewsWithIds.put(R.id.v_menu_divide_line, 14);
        sViewsWithIds.put(R.id.iv_menu_index, 15);
        sViewsWithIds.put(R.id.rl_park_fadan, 16);
        sViewsWithIds.put(R.id.iv_fanxian, 17);
        sViewsWithIds.put(R.id.img_place, 18);
        sViewsWithIds.put(R.id.tv_fadan, 19);
        sViewsWithIds.put(R.id.ptrv_park_list, 20);
        // For example, R.id.lv_park is stored with 21, so mapBindings puts the view with that id
        // at bindings[21], which the constructor then casts into lvPark.
        sViewsWithIds.put(R.id.lv_park, 21);
        sViewsWithIds.put(R.id.rl_no_park, 22);
        sViewsWithIds.put(R.id.rl_menu_detail, 23);
        sViewsWithIds.put(R.id.rl_parking_type_option, 24);
        sViewsWithIds.put(R.id.tv_parking_type_option_temporary, 25);
        sViewsWithIds.put(R.id.tv_parking_type_option_monthly_rent, 26);
        sViewsWithIds.put(R.id.rl_parking_sort_option, 27);
        sViewsWithIds.put(R.id.tv_parking_sort_option_intelligent_sorting, 28);
        sViewsWithIds.put(R.id.tv_parking_sort_option_distance_priority, 29);
        sViewsWithIds.put(R.id.tv_parking_sort_option_low_price_priority, 30);
        sViewsWithIds.put(R.id.rl_parking_filter_option, 31);
        sViewsWithIds.put(R.id.iv_have_offer, 32);
        sViewsWithIds.put(R.id.iv_bookable, 33);
        sViewsWithIds.put(R.id.tv_reset, 34);
        // Changing a slot number here means changing the matching index in the constructor too;
        // otherwise a field gets the wrong view or fails its cast.
        sViewsWithIds.put(R.id.tv_sure, 35);
    }
    // views
    @NonNull
    public final ImageView imgMessage;
    @NonNull
    public final ImageView imgPlace;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBookable;
    @NonNull
    public final TextView ivFanxian;
    @NonNull
    public final ImageView ivHaveOffer;
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final ImageView ivMenuIndex;
    @NonNull
    public final ImageView ivPersonal;
    @NonNull
    public final ListView lvPark;
    /**
     * The root ConstraintLayout sits in slot 0 and has no id entry, so it is reached only through
     * the bindings array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final PullToRefreshView ptrvParkList;
    @NonNull
    public final RelativeLayout rlMenu;
    @NonNull
    public final RelativeLayout rlMenuDetail;
    @NonNull
    public final RelativeLayout rlNoPark;
    @NonNull
    public final RelativeLayout rlParkFadan;
    @NonNull
    public final RelativeLayout rlParkingFilter;
    @NonNull
    public final RelativeLayout rlParkingFilterOption;
    @NonNull
    public final RelativeLayout rlParkingSort;
    @NonNull
    public final LinearLayout rlParkingSortOption;
    @NonNull
    public final RelativeLayout rlParkingType;
    @NonNull
    public final LinearLayout rlParkingTypeOption;
    @NonNull
    public final RelativeLayout rlTilteText;
    @NonNull
    public final LinearLayout title;
    @NonNull
    public final TextView tvFadan;
    @NonNull
    public final TextView tvParkingFilter;
    @NonNull
    public final TextView tvParkingSort;
    @NonNull
    public final TextView tvParkingSortOptionDistancePriority;
    @NonNull
    public final TextView tvParkingSortOptionIntelligentSorting;
    @NonNull
    public final TextView tvParkingSortOptionLowPricePriority;
    @NonNull
    public final TextView tvParkingType;
    @NonNull
    public final TextView tvParkingTypeOptionMonthlyRent;
    @NonNull
    public final TextView tvParkingTypeOptionTemporary;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final View vMenuDivideLine;

    /**
     * The 0x1 bit marks a pending rebind. Starting at -1 (all bits set) keeps the binding dirty
     * from construction until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of this layout; the public bind method checks the root's tag before calling
     * here.
     */
    public ActivityParkListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 36 is one more than the highest slot in sViewsWithIds (35), leaving index 0 for the
        // root; a smaller count would drop the highest slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.imgMessage = (ImageView) bindings[4];
        this.imgPlace = (ImageView) bindings[18];
        this.ivBack = (ImageView) bindings[3];
        this.ivBookable = (ImageView) bindings[33];
        this.ivFanxian = (TextView) bindings[17];
        this.ivHaveOffer = (ImageView) bindings[32];
        this.ivMap = (ImageView) bindings[5];
        this.ivMenuIndex = (ImageView) bindings[15];
        this.ivPersonal = (ImageView) bindings[6];
        this.lvPark = (ListView) bindings[21];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has walked the tree, and setRootTag
        // below then links the root to this binding.
        this.mboundView0.setTag(null);
        this.ptrvParkList = (PullToRefreshView) bindings[20];
        this.rlMenu = (RelativeLayout) bindings[7];
        this.rlMenuDetail = (RelativeLayout) bindings[23];
        this.rlNoPark = (RelativeLayout) bindings[22];
        this.rlParkFadan = (RelativeLayout) bindings[16];
        this.rlParkingFilter = (RelativeLayout) bindings[12];
        this.rlParkingFilterOption = (RelativeLayout) bindings[31];
        this.rlParkingSort = (RelativeLayout) bindings[10];
        this.rlParkingSortOption = (LinearLayout) bindings[27];
        this.rlParkingType = (RelativeLayout) bindings[8];
        this.rlParkingTypeOption = (LinearLayout) bindings[24];
        this.rlTilteText = (RelativeLayout) bindings[2];
        this.title = (LinearLayout) bindings[1];
        this.tvFadan = (TextView) bindings[19];
        this.tvParkingFilter = (TextView) bindings[13];
        this.tvParkingSort = (TextView) bindings[11];
        this.tvParkingSortOptionDistancePriority = (TextView) bindings[29];
        this.tvParkingSortOptionIntelligentSorting = (TextView) bindings[28];
        this.tvParkingSortOptionLowPricePriority = (TextView) bindings[30];
        this.tvParkingType = (TextView) bindings[9];
        this.tvParkingTypeOptionMonthlyRent = (TextView) bindings[26];
        this.tvParkingTypeOptionTemporary = (TextView) bindings[25];
        this.tvReset = (TextView) bindings[34];
        this.tvSure = (TextView) bindings[35];
        this.vMenuDivideLine = (View) bindings[14];
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first rebind; with nothing bound, that rebind only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later, called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending; only executeBindings
            // sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every variableId with any value, null
        // included, returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can touch the views and every call
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. The copy is unused because no expressions
        // are bound, so the only effect is ending the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityParkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true; root may be null.
        return DataBindingUtil.<ActivityParkListBinding>inflate(inflater, com.norvador.parking.R.layout.activity_park_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_park_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParkListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view from another layout, or one with no
        // tag (null fails equals), is rejected here before the constructor's casts can fail.
        if (!"layout/activity_park_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParkListBinding(bindingComponent, view);
    }
}
