/*
 * Wraps the activity_park_lib_detail layout, whose root is a ConstraintLayout, in a
 * ViewDataBinding that exposes 90 id-bearing views as public final fields and binds no variables.
 * Callers reach it through the inflate overloads or bind, and all of them end in the constructor.
 * The constructor has mapBindings walk the view tree once, placing each found view into a 91-entry
 * array by the slot numbers in sViewsWithIds, then copies each slot into its field with a cast.
 * After that the views are plain references for the code holding the binding to fill and wire.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * and executeBindings only clears it.
 */
package com.norvador.parking.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

public class ActivityParkLibDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes stays null, so mapBindings is given no included layouts to bind.
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. Slot 0 belongs to the
        // root, so the ids run from 1 to 90 with no gaps and the constructor asks for 90 + 1 = 91
        // slots. A new id needs the next free number here, the matching count in the constructor,
        // and a cast that reads that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // The first entry, convenientBanner at slot 1, is read back in the constructor as
        // bindings[1] and cast to ConvenientBanner; every later entry pairs up the same way.
        sViewsWithIds.put(R.id.convenientBanner, 1);
        sViewsWithIds.put(R.id.iv_parklib_default, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.iv_collect, 5);
        sViewsWithIds.put(R.id.ll_parking_space, 6);
        sViewsWithIds.put(R.id.li_text_detail, 7);
        sViewsWithIds.put(R.id.tv_lib_name, 8);
        sViewsWithIds.put(R.id.iv_introduce_tip, 9);
        sViewsWithIds.put(R.id.img_park_state, 10);
        sViewsWithIds.put(R.id.tv_distance, 11);
        sViewsWithIds.put(R.id.wl_parkTag, 12);
        sViewsWithIds.put(R.id.icon_location, 13);
        sViewsWithIds.put(R.id.tv_lib_address, 14);
        sViewsWithIds.put(R.id.tv_look_gateway, 15);
        sViewsWithIds.put(R.id.kx_name, 16);
        sViewsWithIds.put(R.id.tv_free_parking_space_content, 17);
        sViewsWithIds.put(R.id.total_cw, 18);
        sViewsWithIds.put(R.id.tv_total_parking_space_content, 19);
        sViewsWithIds.put(R.id.iv_call_phone, 20);
        sViewsWithIds.put(R.id.re_introduce, 21);
        sViewsWithIds.put(R.id.txt_introduce, 22);
        sViewsWithIds.put(R.id.re_price_rule, 23);
        sViewsWithIds.put(R.id.price_rule_name, 24);
        sViewsWithIds.put(R.id.tv_price_rule, 25);
        sViewsWithIds.put(R.id.re_ym_info, 26);
        sViewsWithIds.put(R.id.xm_info_name, 27);
        sViewsWithIds.put(R.id.tv_offer_info, 28);
        sViewsWithIds.put(R.id.re_cksm, 29);
        sViewsWithIds.put(R.id.ck_sm_name, 30);
        sViewsWithIds.put(R.id.tv_field_library_description, 31);
        sViewsWithIds.put(R.id.iv_expand, 32);
        sViewsWithIds.put(R.id.ll_tab, 33);
        sViewsWithIds.put(R.id.rl_linting, 34);
        sViewsWithIds.put(R.id.tv_sel_lting, 35);
        sViewsWithIds.put(R.id.v_lingting, 36);
        sViewsWithIds.put(R.id.iv_linting, 37);
        sViewsWithIds.put(R.id.rl_yuezu, 38);
        sViewsWithIds.put(R.id.tv_sel_yuezu, 39);
        sViewsWithIds.put(R.id.v_yuezu, 40);
        sViewsWithIds.put(R.id.iv_youhui, 41);
        sViewsWithIds.put(R.id.li_time_select, 42);
        sViewsWithIds.put(R.id.re_time_select, 43);
        sViewsWithIds.put(R.id.img_enter, 44);
        sViewsWithIds.put(R.id.tv_select_enter_time, 45);
        sViewsWithIds.put(R.id.tv_out_park_time, 46);
        sViewsWithIds.put(R.id.re_time_long_select, 47);
        sViewsWithIds.put(R.id.img_parkingtime, 48);
        sViewsWithIds.put(R.id.tv_select_parkingtime, 49);
        sViewsWithIds.put(R.id.tv_out_park_time_right, 50);
        sViewsWithIds.put(R.id.rv_lib_list, 51);
        sViewsWithIds.put(R.id.img_no_rv_lib_list, 52);
        sViewsWithIds.put(R.id.iv_temp_goto_nav, 53);
        sViewsWithIds.put(R.id.rl_pop_product_detail, 54);
        sViewsWithIds.put(R.id.ll_product_detail, 55);
        sViewsWithIds.put(R.id.tv_productDetail_title, 56);
        sViewsWithIds.put(R.id.wl_productTag, 57);
        sViewsWithIds.put(R.id.cb_product_detail, 58);
        sViewsWithIds.put(R.id.iv_product_default, 59);
        sViewsWithIds.put(R.id.rl_product_price_rule, 60);
        sViewsWithIds.put(R.id.tv_product_rule_name, 61);
        sViewsWithIds.put(R.id.tv_product_price_rule, 62);
        sViewsWithIds.put(R.id.rl_product_cksm, 63);
        sViewsWithIds.put(R.id.tv_product_ck_sm_name, 64);
        sViewsWithIds.put(R.id.tv_product_field_library_description, 65);
        sViewsWithIds.put(R.id.mv_product_loc, 66);
        sViewsWithIds.put(R.id.tv_product_detail_price, 67);
        sViewsWithIds.put(R.id.tv_product_original_price, 68);
        sViewsWithIds.put(R.id.iv_prepayment, 69);
        sViewsWithIds.put(R.id.btn_booking, 70);
        sViewsWithIds.put(R.id.ll_tingchemingxi, 71);
        sViewsWithIds.put(R.id.iv_changku, 72);
        sViewsWithIds.put(R.id.iv_churukou, 73);
        sViewsWithIds.put(R.id.iv_xx, 74);
        sViewsWithIds.put(R.id.ll_youhui, 75);
        sViewsWithIds.put(R.id.iv_xxx, 76);
        sViewsWithIds.put(R.id.tv_cxyh, 77);
        sViewsWithIds.put(R.id.rl_kefu, 78);
        sViewsWithIds.put(R.id.iv_zckf, 79);
        sViewsWithIds.put(R.id.ll_zxkf, 80);
        sViewsWithIds.put(R.id.ll_dhkf, 81);
        sViewsWithIds.put(R.id.rl_shouxi, 82);
        sViewsWithIds.put(R.id.iv_x, 83);
        sViewsWithIds.put(R.id.iv_queding, 84);
        sViewsWithIds.put(R.id.rl_rili, 85);
        sViewsWithIds.put(R.id.iv_rili_tisji, 86);
        sViewsWithIds.put(R.id.tv_rili_tishi, 87);
        sViewsWithIds.put(R.id.iv_rili_x, 88);
        sViewsWithIds.put(R.id.ll_rili_xingqi, 89);
        // rv_date holds the highest slot, 90, the last index inside the 91-entry array the
        // constructor requests.
        sViewsWithIds.put(R.id.rv_date, 90);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnBooking;
    /**
     * cbProductDetail and convenientBanner are both ConvenientBanner views, from slots 58 and 1.
     * This class sets no pages on either, so any content comes from the code that holds the
     * binding.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner cbProductDetail;
    @NonNull
    public final android.widget.TextView ckSmName;
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
    @NonNull
    public final android.widget.ImageView iconLocation;
    @NonNull
    public final android.widget.ImageView imgEnter;
    @NonNull
    public final android.widget.ImageView imgNoRvLibList;
    @NonNull
    public final android.widget.ImageView imgParkState;
    @NonNull
    public final android.widget.ImageView imgParkingtime;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCallPhone;
    @NonNull
    public final android.widget.ImageView ivChangku;
    @NonNull
    public final android.widget.ImageView ivChurukou;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivIntroduceTip;
    @NonNull
    public final android.widget.ImageView ivLinting;
    @NonNull
    public final android.widget.ImageView ivParklibDefault;
    @NonNull
    public final android.widget.ImageView ivPrepayment;
    @NonNull
    public final android.widget.ImageView ivProductDefault;
    @NonNull
    public final android.widget.ImageView ivQueding;
    @NonNull
    public final android.widget.ImageView ivRiliTisji;
    @NonNull
    public final android.widget.ImageView ivRiliX;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivTempGotoNav;
    @NonNull
    public final android.widget.ImageView ivX;
    @NonNull
    public final android.widget.ImageView ivXx;
    @NonNull
    public final android.widget.ImageView ivXxx;
    @NonNull
    public final android.widget.ImageView ivYouhui;
    @NonNull
    public final android.widget.ImageView ivZckf;
    @NonNull
    public final android.widget.TextView kxName;
    @NonNull
    public final android.widget.LinearLayout liTextDetail;
    @NonNull
    public final android.widget.LinearLayout liTimeSelect;
    @NonNull
    public final android.widget.LinearLayout llDhkf;
    @NonNull
    public final android.widget.LinearLayout llParkingSpace;
    @NonNull
    public final android.widget.LinearLayout llProductDetail;
    @NonNull
    public final android.widget.LinearLayout llRiliXingqi;
    @NonNull
    public final android.widget.LinearLayout llTab;
    @NonNull
    public final android.widget.LinearLayout llTingchemingxi;
    @NonNull
    public final android.widget.LinearLayout llYouhui;
    @NonNull
    public final android.widget.LinearLayout llZxkf;
    /**
     * The root view stays private and is reached through getRoot from ViewDataBinding. It gets
     * slot 0 by position, not through sViewsWithIds.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Holds the MapView from slot 66. Nothing in this class calls any of its methods, so all its
     * setup is left to the code holding the binding.
     */
    @NonNull
    public final com.amap.api.maps.MapView mvProductLoc;
    @NonNull
    public final android.widget.TextView priceRuleName;
    @NonNull
    public final android.widget.RelativeLayout reCksm;
    @NonNull
    public final android.widget.RelativeLayout reIntroduce;
    @NonNull
    public final android.widget.RelativeLayout rePriceRule;
    @NonNull
    public final android.widget.RelativeLayout reTimeLongSelect;
    @NonNull
    public final android.widget.RelativeLayout reTimeSelect;
    @NonNull
    public final android.widget.RelativeLayout reYmInfo;
    @NonNull
    public final android.widget.RelativeLayout rlKefu;
    @NonNull
    public final android.widget.RelativeLayout rlLinting;
    @NonNull
    public final android.widget.RelativeLayout rlPopProductDetail;
    @NonNull
    public final android.widget.RelativeLayout rlProductCksm;
    @NonNull
    public final android.widget.RelativeLayout rlProductPriceRule;
    @NonNull
    public final android.widget.RelativeLayout rlRili;
    @NonNull
    public final android.widget.RelativeLayout rlShouxi;
    @NonNull
    public final android.widget.RelativeLayout rlYuezu;
    /**
     * rvDate and rvLibList, from slots 90 and 51, are only assigned by reference; no adapter or
     * layout manager is set here.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDate;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLibList;
    @NonNull
    public final android.widget.TextView totalCw;
    @NonNull
    public final android.widget.TextView tvCxyh;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvFieldLibraryDescription;
    @NonNull
    public final android.widget.TextView tvFreeParkingSpaceContent;
    @NonNull
    public final android.widget.TextView tvLibAddress;
    @NonNull
    public final android.widget.TextView tvLibName;
    @NonNull
    public final android.widget.TextView tvLookGateway;
    @NonNull
    public final android.widget.TextView tvOfferInfo;
    @NonNull
    public final android.widget.TextView tvOutParkTime;
    @NonNull
    public final android.widget.TextView tvOutParkTimeRight;
    @NonNull
    public final android.widget.TextView tvPriceRule;
    @NonNull
    public final android.widget.TextView tvProductCkSmName;
    @NonNull
    public final android.widget.TextView tvProductDetailPrice;
    @NonNull
    public final android.widget.TextView tvProductDetailTitle;
    @NonNull
    public final android.widget.TextView tvProductFieldLibraryDescription;
    @NonNull
    public final android.widget.TextView tvProductOriginalPrice;
    @NonNull
    public final android.widget.TextView tvProductPriceRule;
    @NonNull
    public final android.widget.TextView tvProductRuleName;
    @NonNull
    public final android.widget.TextView tvRiliTishi;
    @NonNull
    public final android.widget.TextView tvSelLting;
    @NonNull
    public final android.widget.TextView tvSelYuezu;
    @NonNull
    public final android.widget.TextView tvSelectEnterTime;
    @NonNull
    public final android.widget.TextView tvSelectParkingtime;
    @NonNull
    public final android.widget.TextView tvTotalParkingSpaceContent;
    @NonNull
    public final android.widget.TextView txtIntroduce;
    /**
     * vLingting and vYuezu are typed as plain View, so their casts from slots 36 and 40 succeed
     * whatever view class the layout uses there.
     */
    @NonNull
    public final android.view.View vLingting;
    @NonNull
    public final android.view.View vYuezu;
    /**
     * wlParkTag and wlProductTag are WrapLayout containers from slots 12 and 57; this class adds
     * no children to them.
     */
    @NonNull
    public final am.widget.wraplayout.WrapLayout wlParkTag;
    @NonNull
    public final am.widget.wraplayout.WrapLayout wlProductTag;
    @NonNull
    public final android.widget.TextView xmInfoName;

    public ActivityParkLibDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super is the number of observable fields the binding listens to, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once and returns the views indexed by the numbers
        // in sViewsWithIds, with the root itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds);
        // Each cast reads the slot that sViewsWithIds gave the same id; here btn_booking is slot
        // 70, read as an ImageView. If the layout puts another view class there, the cast throws
        // ClassCastException while the binding is built. An index that disagrees with the table
        // attaches the field to a different view.
        this.btnBooking = (android.widget.ImageView) bindings[70];
        this.cbProductDetail = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[58];
        this.ckSmName = (android.widget.TextView) bindings[30];
        // Slot 1 is the first non-root entry, so convenientBanner is the first view the walk
        // records by id.
        this.convenientBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1];
        this.iconLocation = (android.widget.ImageView) bindings[13];
        this.imgEnter = (android.widget.ImageView) bindings[44];
        this.imgNoRvLibList = (android.widget.ImageView) bindings[52];
        this.imgParkState = (android.widget.ImageView) bindings[10];
        this.imgParkingtime = (android.widget.ImageView) bindings[48];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivCallPhone = (android.widget.ImageView) bindings[20];
        this.ivChangku = (android.widget.ImageView) bindings[72];
        this.ivChurukou = (android.widget.ImageView) bindings[73];
        this.ivCollect = (android.widget.ImageView) bindings[5];
        this.ivExpand = (android.widget.ImageView) bindings[32];
        this.ivIntroduceTip = (android.widget.ImageView) bindings[9];
        this.ivLinting = (android.widget.ImageView) bindings[37];
        this.ivParklibDefault = (android.widget.ImageView) bindings[2];
        this.ivPrepayment = (android.widget.ImageView) bindings[69];
        this.ivProductDefault = (android.widget.ImageView) bindings[59];
        this.ivQueding = (android.widget.ImageView) bindings[84];
        this.ivRiliTisji = (android.widget.ImageView) bindings[86];
        this.ivRiliX = (android.widget.ImageView) bindings[88];
        this.ivShare = (android.widget.ImageView) bindings[4];
        this.ivTempGotoNav = (android.widget.ImageView) bindings[53];
        this.ivX = (android.widget.ImageView) bindings[83];
        this.ivXx = (android.widget.ImageView) bindings[74];
        this.ivXxx = (android.widget.ImageView) bindings[76];
        this.ivYouhui = (android.widget.ImageView) bindings[41];
        this.ivZckf = (android.widget.ImageView) bindings[79];
        this.kxName = (android.widget.TextView) bindings[16];
        this.liTextDetail = (android.widget.LinearLayout) bindings[7];
        this.liTimeSelect = (android.widget.LinearLayout) bindings[42];
        this.llDhkf = (android.widget.LinearLayout) bindings[81];
        this.llParkingSpace = (android.widget.LinearLayout) bindings[6];
        this.llProductDetail = (android.widget.LinearLayout) bindings[55];
        this.llRiliXingqi = (android.widget.LinearLayout) bindings[89];
        this.llTab = (android.widget.LinearLayout) bindings[33];
        this.llTingchemingxi = (android.widget.LinearLayout) bindings[71];
        this.llYouhui = (android.widget.LinearLayout) bindings[75];
        this.llZxkf = (android.widget.LinearLayout) bindings[80];
        // The cast requires the outermost view of the layout to be a ConstraintLayout.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the layout tag that bind checked, so calling bind again on
        // the same root view throws instead of building a second binding.
        this.mboundView0.setTag(null);
        // The MapView cast reads slot 66, the number mv_product_loc received in the static table.
        this.mvProductLoc = (com.amap.api.maps.MapView) bindings[66];
        this.priceRuleName = (android.widget.TextView) bindings[24];
        this.reCksm = (android.widget.RelativeLayout) bindings[29];
        this.reIntroduce = (android.widget.RelativeLayout) bindings[21];
        this.rePriceRule = (android.widget.RelativeLayout) bindings[23];
        this.reTimeLongSelect = (android.widget.RelativeLayout) bindings[47];
        this.reTimeSelect = (android.widget.RelativeLayout) bindings[43];
        this.reYmInfo = (android.widget.RelativeLayout) bindings[26];
        this.rlKefu = (android.widget.RelativeLayout) bindings[78];
        this.rlLinting = (android.widget.RelativeLayout) bindings[34];
        this.rlPopProductDetail = (android.widget.RelativeLayout) bindings[54];
        this.rlProductCksm = (android.widget.RelativeLayout) bindings[63];
        this.rlProductPriceRule = (android.widget.RelativeLayout) bindings[60];
        this.rlRili = (android.widget.RelativeLayout) bindings[85];
        this.rlShouxi = (android.widget.RelativeLayout) bindings[82];
        this.rlYuezu = (android.widget.RelativeLayout) bindings[38];
        // rvDate is slot 90, the last valid index of the 91-entry array.
        this.rvDate = (android.support.v7.widget.RecyclerView) bindings[90];
        this.rvLibList = (android.support.v7.widget.RecyclerView) bindings[51];
        this.totalCw = (android.widget.TextView) bindings[18];
        this.tvCxyh = (android.widget.TextView) bindings[77];
        this.tvDistance = (android.widget.TextView) bindings[11];
        this.tvFieldLibraryDescription = (android.widget.TextView) bindings[31];
        this.tvFreeParkingSpaceContent = (android.widget.TextView) bindings[17];
        this.tvLibAddress = (android.widget.TextView) bindings[14];
        this.tvLibName = (android.widget.TextView) bindings[8];
        this.tvLookGateway = (android.widget.TextView) bindings[15];
        this.tvOfferInfo = (android.widget.TextView) bindings[28];
        this.tvOutParkTime = (android.widget.TextView) bindings[46];
        this.tvOutParkTimeRight = (android.widget.TextView) bindings[50];
        this.tvPriceRule = (android.widget.TextView) bindings[25];
        this.tvProductCkSmName = (android.widget.TextView) bindings[64];
        this.tvProductDetailPrice = (android.widget.TextView) bindings[67];
        this.tvProductDetailTitle = (android.widget.TextView) bindings[56];
        this.tvProductFieldLibraryDescription = (android.widget.TextView) bindings[65];
        this.tvProductOriginalPrice = (android.widget.TextView) bindings[68];
        this.tvProductPriceRule = (android.widget.TextView) bindings[62];
        this.tvProductRuleName = (android.widget.TextView) bindings[61];
        this.tvRiliTishi = (android.widget.TextView) bindings[87];
        this.tvSelLting = (android.widget.TextView) bindings[35];
        this.tvSelYuezu = (android.widget.TextView) bindings[39];
        this.tvSelectEnterTime = (android.widget.TextView) bindings[45];
        this.tvSelectParkingtime = (android.widget.TextView) bindings[49];
        this.tvTotalParkingSpaceContent = (android.widget.TextView) bindings[19];
        this.txtIntroduce = (android.widget.TextView) bindings[22];
        this.vLingting = (android.view.View) bindings[36];
        this.vYuezu = (android.view.View) bindings[40];
        // WrapLayout fields are cast from slots 12 and 57, matching wl_parkTag and wl_productTag
        // in the table.
        this.wlParkTag = (am.widget.wraplayout.WrapLayout) bindings[12];
        this.wlProductTag = (am.widget.wraplayout.WrapLayout) bindings[57];
        this.xmInfoName = (android.widget.TextView) bindings[27];
        // setRootTag stores this binding on the root view so DataBindingUtil can find it from the
        // view later.
        setRootTag(root);
        // Runs only after every field is assigned, marking the binding dirty and scheduling its
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one tracked flag. Setting it replaces the all-ones start value
                // with 1, which keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so its scheduling does not happen
        // while this object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value mDirtyFlags holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value is accepted with a true result, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId falls through to false and no field
        // change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags starts at all ones, invalidateAll sets it to 1, and this method resets it to
        // 0.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one synchronized block means a concurrent invalidateAll
            // lands either before the read or after the reset, never between them. No view is
            // written after the block.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityParkLibDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkLibDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding it creates; the cast fixes the result type.
        return (ActivityParkLibDetailBinding)android.databinding.DataBindingUtil.<ActivityParkLibDetailBinding>inflate(inflater, com.norvador.parking.R.layout.activity_park_lib_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParkLibDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkLibDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false gives a detached tree, so layout
        // params the root declares for a parent are not applied. bind then checks the tag and
        // builds the binding.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_park_lib_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParkLibDetailBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkLibDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the constant keeps a null tag from throwing NullPointerException. A
        // null or any other tag, as on a root already bound, leads to the RuntimeException with
        // that tag in its message.
        if (!"layout/activity_park_lib_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reaching here means the root still carries the tag set at inflation, which the
        // constructor then clears.
        return new ActivityParkLibDetailBinding(bindingComponent, view);
    }
}
