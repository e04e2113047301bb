/*
 * Gives typed access to the views of the activity_lancher layout without findViewById. A static
 * table maps 56 view ids to slots 1 through 56. The constructor has ViewDataBinding.mapBindings
 * fill a 57-slot array from the inflated tree, with slot 0 as the root, then casts each slot into
 * a final field. The static inflate and bind factories create instances, and bind first checks the
 * root's layout tag. No variables or observable fields are bound, so the dirty flag only records
 * that a rebind is pending until executeBindings clears it.
 */
package com.norvador.parking.databinding;

import am.widget.wraplayout.WrapLayout;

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

import com.amap.api.maps.MapView;
import com.norvador.parking.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityLancherBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings receives no table of included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view's resource id to its slot in the array mapBindings returns. Slot numbers must
     * match the indexes the constructor reads, or a field gets the wrong view or a
     * ClassCastException.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Each public field is the view from one mapped slot, cast to the type declared here and set
     * once in the constructor. If an id is missing from the inflated layout, its slot stays null
     * despite the NonNull mark.
     */
    @NonNull
    public final ImageView btnCanBook;
    @NonNull
    public final Button btnGo;
    @NonNull
    public final ImageView btnPlus;
    @NonNull
    public final ImageView btnPreferential;
    @NonNull
    public final ImageView imgFadanFirstDonghua;
    @NonNull
    public final ImageView imgFdIndex;
    @NonNull
    public final ImageView imgPlace;
    @NonNull
    public final ImageView ivActiveGif;
    @NonNull
    public final ImageView ivChangku;
    @NonNull
    public final ImageView ivChurukou;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivDoing;
    @NonNull
    public final ImageView ivFanxianBottom;
    @NonNull
    public final ImageView ivFanxianFadan;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final ImageView ivIntroduceTip;
    @NonNull
    public final ImageView ivList;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivPersonal;
    @NonNull
    public final ImageView ivPosition;
    @NonNull
    public final ImageView ivPreferential;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivStockStatus;
    @NonNull
    public final ImageView ivTempGotoNav;
    @NonNull
    public final ImageView ivXx;
    @NonNull
    public final PercentLinearLayout llLancherLayout;
    @NonNull
    public final LinearLayout llMenuAll;
    @NonNull
    public final LinearLayout llTingchemingxi;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final MapView mvMapview;
    @NonNull
    public final PercentRelativeLayout rlContentLayout;
    @NonNull
    public final PercentRelativeLayout rlCurrentSiteInfo;
    @NonNull
    public final RelativeLayout rlFadan;
    @NonNull
    public final RelativeLayout rlGuide;
    @NonNull
    public final RelativeLayout rlParkingInfo;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * Declared as an ImageView, so the view with id rl_yaoqing in slot 55 must be an ImageView for
     * the cast to succeed.
     */
    @NonNull
    public final ImageView rlYaoqing;
    @NonNull
    public final RelativeLayout rvFanxian;
    @NonNull
    public final TextView tempBookName;
    @NonNull
    public final TextView tempPreferentialName;
    @NonNull
    public final TextView tempPriceName;
    @NonNull
    public final TextView tvBookContent;
    @NonNull
    public final TextView tvBookLastContent;
    @NonNull
    public final TextView tvCurrentSiteInfo;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvFadan;
    @NonNull
    public final TextView tvFadanAddress;
    @NonNull
    public final TextView tvFadanTip;
    @NonNull
    public final TextView tvHj;
    @NonNull
    public final TextView tvMonthlyRent;
    @NonNull
    public final TextView tvTempLibName;
    @NonNull
    public final TextView tvTempParking;
    @NonNull
    public final TextView tvTempPreferentialContent;
    @NonNull
    public final TextView tvTempPriceContent;
    @NonNull
    public final TextView tvTempPriceCross;
    @NonNull
    public final WrapLayout wlParkTag;
    /**
     * Nonzero while a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0, always under the instance lock.
     */
    private long dirtyFlags;
    /**
     * Slot 0 of the mapped array, which is the root view passed to the constructor.
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;

    /**
     * Expects root to be the top view of activity_lancher, still carrying its layout tag; bind
     * checks that before calling here.
     */
    public ActivityLancherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to watch, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Walks the tree under root once and returns 57 slots: 56 for the ids in viewsWithIds plus
        // slot 0 for the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 57, includes, viewsWithIds);
        // Casts follow viewsWithIds but are listed in field-name order: btn_can_book was put at
        // 17, so slot 17 becomes btnCanBook.
        this.btnCanBook = (ImageView) bindings[17];
        this.btnGo = (Button) bindings[39];
        this.btnPlus = (ImageView) bindings[15];
        this.btnPreferential = (ImageView) bindings[18];
        this.imgFadanFirstDonghua = (ImageView) bindings[13];
        this.imgFdIndex = (ImageView) bindings[10];
        this.imgPlace = (ImageView) bindings[46];
        this.ivActiveGif = (ImageView) bindings[41];
        this.ivChangku = (ImageView) bindings[52];
        this.ivChurukou = (ImageView) bindings[53];
        this.ivCollect = (ImageView) bindings[21];
        this.ivDoing = (ImageView) bindings[22];
        this.ivFanxianBottom = (ImageView) bindings[45];
        this.ivFanxianFadan = (ImageView) bindings[14];
        this.ivGuide = (ImageView) bindings[50];
        this.ivIntroduceTip = (ImageView) bindings[28];
        this.ivList = (ImageView) bindings[19];
        this.ivMessage = (ImageView) bindings[5];
        this.ivPersonal = (ImageView) bindings[4];
        this.ivPosition = (ImageView) bindings[23];
        this.ivPreferential = (ImageView) bindings[27];
        this.ivSearch = (ImageView) bindings[20];
        this.ivStockStatus = (ImageView) bindings[26];
        this.ivTempGotoNav = (ImageView) bindings[40];
        this.ivXx = (ImageView) bindings[54];
        this.llLancherLayout = (PercentLinearLayout) bindings[1];
        this.llMenuAll = (LinearLayout) bindings[16];
        this.llTingchemingxi = (LinearLayout) bindings[51];
        this.llTitle = (LinearLayout) bindings[2];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, since mapping is done; a later bind on this
        // same view then fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.mvMapview = (MapView) bindings[9];
        this.rlContentLayout = (PercentRelativeLayout) bindings[8];
        this.rlCurrentSiteInfo = (PercentRelativeLayout) bindings[42];
        this.rlFadan = (RelativeLayout) bindings[44];
        this.rlGuide = (RelativeLayout) bindings[49];
        this.rlParkingInfo = (RelativeLayout) bindings[24];
        this.rlTitle = (RelativeLayout) bindings[3];
        this.rlYaoqing = (ImageView) bindings[55];
        this.rvFanxian = (RelativeLayout) bindings[12];
        this.tempBookName = (TextView) bindings[31];
        this.tempPreferentialName = (TextView) bindings[37];
        this.tempPriceName = (TextView) bindings[34];
        this.tvBookContent = (TextView) bindings[32];
        this.tvBookLastContent = (TextView) bindings[33];
        this.tvCurrentSiteInfo = (TextView) bindings[43];
        this.tvDistance = (TextView) bindings[29];
        this.tvFadan = (TextView) bindings[48];
        this.tvFadanAddress = (TextView) bindings[47];
        this.tvFadanTip = (TextView) bindings[11];
        this.tvHj = (TextView) bindings[56];
        this.tvMonthlyRent = (TextView) bindings[6];
        this.tvTempLibName = (TextView) bindings[25];
        this.tvTempParking = (TextView) bindings[7];
        this.tvTempPreferentialContent = (TextView) bindings[38];
        this.tvTempPriceContent = (TextView) bindings[35];
        this.tvTempPriceCross = (TextView) bindings[36];
        this.wlParkTag = (WrapLayout) bindings[30];
        // Stores this binding on the root so the library can find it from the view again.
        this.setRootTag(root);
        // Narrows the flag from -1 to 1 and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    /**
     * requestRebind is called after leaving the synchronized block, so scheduling never happens
     * while the lock is held.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs, since only that method
     * resets the flag to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variable fields to assign: every id, known or not, gets true and the value is
     * dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no expressions to apply, so a pass only ends the pending state reported by
     * hasPendingBindings.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLancherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_lancher under root, attaching it when attachToRoot is
     * true, and returns the binding for that layout.
     */
    @NonNull
    public static ActivityLancherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLancherBinding)DataBindingUtil.<ActivityLancherBinding>inflate(inflater, R.layout.activity_lancher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLancherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params apply; the result
     * then goes through the tag check in bind.
     */
    @NonNull
    public static ActivityLancherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lancher, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLancherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For example, passing the root of activity_login, tagged layout/activity_login_0, throws with
     * that tag in the message, and an untagged view throws with null.
     */
    @NonNull
    public static ActivityLancherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/activity_lancher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityLancherBinding(bindingComponent, view);
        }
    }

    static {
        // Runs once at class load, before any constructor reads the table. Slots 1 to 56 have no
        // gaps and slot 0 is left for the root, which is why mapBindings is asked for 57.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_lancher_layout, 1);
        viewsWithIds.put(R.id.ll_title, 2);
        viewsWithIds.put(R.id.rl_title, 3);
        viewsWithIds.put(R.id.iv_personal, 4);
        viewsWithIds.put(R.id.iv_message, 5);
        viewsWithIds.put(R.id.tv_monthly_rent, 6);
        viewsWithIds.put(R.id.tv_temp_parking, 7);
        viewsWithIds.put(R.id.rl_content_layout, 8);
        viewsWithIds.put(R.id.mv_mapview, 9);
        viewsWithIds.put(R.id.img_fd_index, 10);
        viewsWithIds.put(R.id.tv_fadan_tip, 11);
        viewsWithIds.put(R.id.rv_fanxian, 12);
        viewsWithIds.put(R.id.img_fadan_first_donghua, 13);
        viewsWithIds.put(R.id.iv_fanxian_fadan, 14);
        viewsWithIds.put(R.id.btn_plus, 15);
        viewsWithIds.put(R.id.ll_menu_all, 16);
        viewsWithIds.put(R.id.btn_can_book, 17);
        viewsWithIds.put(R.id.btn_preferential, 18);
        viewsWithIds.put(R.id.iv_list, 19);
        viewsWithIds.put(R.id.iv_search, 20);
        viewsWithIds.put(R.id.iv_collect, 21);
        viewsWithIds.put(R.id.iv_doing, 22);
        viewsWithIds.put(R.id.iv_position, 23);
        viewsWithIds.put(R.id.rl_parking_info, 24);
        viewsWithIds.put(R.id.tv_temp_lib_name, 25);
        viewsWithIds.put(R.id.iv_stock_status, 26);
        viewsWithIds.put(R.id.iv_preferential, 27);
        viewsWithIds.put(R.id.iv_introduce_tip, 28);
        viewsWithIds.put(R.id.tv_distance, 29);
        viewsWithIds.put(R.id.wl_parkTag, 30);
        viewsWithIds.put(R.id.temp_book_name, 31);
        viewsWithIds.put(R.id.tv_book_content, 32);
        viewsWithIds.put(R.id.tv_book_last_content, 33);
        viewsWithIds.put(R.id.temp_price_name, 34);
        viewsWithIds.put(R.id.tv_temp_price_content, 35);
        viewsWithIds.put(R.id.tv_temp_price_cross, 36);
        viewsWithIds.put(R.id.temp_preferential_name, 37);
        viewsWithIds.put(R.id.tv_temp_preferential_content, 38);
        viewsWithIds.put(R.id.btn_go, 39);
        viewsWithIds.put(R.id.iv_temp_goto_nav, 40);
        viewsWithIds.put(R.id.iv_active_gif, 41);
        viewsWithIds.put(R.id.rl_currentSiteInfo, 42);
        viewsWithIds.put(R.id.tv_currentSiteInfo, 43);
        viewsWithIds.put(R.id.rl_fadan, 44);
        viewsWithIds.put(R.id.iv_fanxian_bottom, 45);
        viewsWithIds.put(R.id.img_place, 46);
        viewsWithIds.put(R.id.tv_fadan_address, 47);
        viewsWithIds.put(R.id.tv_fadan, 48);
        viewsWithIds.put(R.id.rl_guide, 49);
        viewsWithIds.put(R.id.iv_guide, 50);
        viewsWithIds.put(R.id.ll_tingchemingxi, 51);
        viewsWithIds.put(R.id.iv_changku, 52);
        viewsWithIds.put(R.id.iv_churukou, 53);
        viewsWithIds.put(R.id.iv_xx, 54);
        viewsWithIds.put(R.id.rl_yaoqing, 55);
        viewsWithIds.put(R.id.tv_hj, 56);
    }
}
