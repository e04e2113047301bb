/*
 * Wraps one inflated personal-info screen layout and hands out typed references to 37 of its views
 * plus a private root ConstraintLayout. The static id table assigns each view id a slot number;
 * the constructor has mapBindings fill an array by those slots and then casts each slot into a
 * final field. The static inflate and bind methods are the entry points, and all of them end in
 * the constructor. The binding declares no variables and observes no fields. The dirty-flag
 * methods therefore only record and clear a pending-rebind mark, and a binding pass sets no view
 * properties.
 */
package com.norvador.parking.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bugtags.library.ui.rounded.CircleImageView;
import com.norvador.parking.R;

public class ActivityPersonalinfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to expand into nested
     * bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the constructor's bindings array. Slots 1 to 37 are
     * listed here; slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the indexes read in the constructor. For example,
        // R.id.txt_name is put at 6, and the constructor casts bindings[6] to TextView for
        // txtName. Renumbering one side alone would hand a field the wrong view or fail the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_personal_info, 1);
        sViewsWithIds.put(R.id.re_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.rl_personalInfo, 4);
        sViewsWithIds.put(R.id.img_portrait, 5);
        sViewsWithIds.put(R.id.txt_name, 6);
        sViewsWithIds.put(R.id.txt_phone, 7);
        sViewsWithIds.put(R.id.btn_goto_myself, 8);
        sViewsWithIds.put(R.id.rv_kapian, 9);
        sViewsWithIds.put(R.id.iv_dian2, 10);
        sViewsWithIds.put(R.id.iv_dian1, 11);
        sViewsWithIds.put(R.id.iv_dian3, 12);
        sViewsWithIds.put(R.id.rl_flash_beans, 13);
        sViewsWithIds.put(R.id.tv_flash_beans_count, 14);
        sViewsWithIds.put(R.id.rl_coupon, 15);
        sViewsWithIds.put(R.id.tv_coupon_count, 16);
        sViewsWithIds.put(R.id.rl_wallet_balance, 17);
        sViewsWithIds.put(R.id.iv_wallet_balance_count, 18);
        sViewsWithIds.put(R.id.tv_my_order_hint, 19);
        sViewsWithIds.put(R.id.v_my_order_divede, 20);
        sViewsWithIds.put(R.id.ll_my_reservin, 21);
        sViewsWithIds.put(R.id.img_my_yuyue, 22);
        sViewsWithIds.put(R.id.tv_yuyueD, 23);
        sViewsWithIds.put(R.id.ll_my_parking_order, 24);
        sViewsWithIds.put(R.id.img_my_park, 25);
        sViewsWithIds.put(R.id.ll_my_monthly_order, 26);
        sViewsWithIds.put(R.id.iv_yuezu, 27);
        sViewsWithIds.put(R.id.tv_yuezuD, 28);
        sViewsWithIds.put(R.id.ll_my_move_car, 29);
        sViewsWithIds.put(R.id.ll_my_invite_friend, 30);
        sViewsWithIds.put(R.id.ll_my_car, 31);
        sViewsWithIds.put(R.id.iv_my_car_icon, 32);
        sViewsWithIds.put(R.id.ll_my_ugc, 33);
        sViewsWithIds.put(R.id.ll_shangpingshoumai, 34);
        sViewsWithIds.put(R.id.ll_my_setting, 35);
        sViewsWithIds.put(R.id.iv_my_setting_icon, 36);
        sViewsWithIds.put(R.id.iv_advertisement, 37);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnGotoMyself;
    @NonNull
    public final android.widget.ImageView imgMyPark;
    @NonNull
    public final android.widget.ImageView imgMyYuyue;
    /**
     * Typed as the library's CircleImageView, so the view at slot 5 in the layout must be that
     * class or a subclass, or the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final CircleImageView imgPortrait;
    @NonNull
    public final android.widget.ImageView ivAdvertisement;
    @NonNull
    public final android.widget.ImageView ivDian1;
    @NonNull
    public final android.widget.ImageView ivDian2;
    @NonNull
    public final android.widget.ImageView ivDian3;
    @NonNull
    public final android.widget.ImageView ivMyCarIcon;
    @NonNull
    public final android.widget.ImageView ivMySettingIcon;
    @NonNull
    public final android.widget.ImageView ivWalletBalanceCount;
    @NonNull
    public final android.widget.ImageView ivYuezu;
    @NonNull
    public final android.widget.RelativeLayout llMyCar;
    @NonNull
    public final android.widget.LinearLayout llMyInviteFriend;
    @NonNull
    public final android.widget.RelativeLayout llMyMonthlyOrder;
    @NonNull
    public final android.widget.LinearLayout llMyMoveCar;
    @NonNull
    public final android.widget.LinearLayout llMyParkingOrder;
    @NonNull
    public final android.widget.RelativeLayout llMyReservin;
    @NonNull
    public final android.widget.LinearLayout llMySetting;
    @NonNull
    public final android.widget.LinearLayout llMyUgc;
    @NonNull
    public final android.widget.LinearLayout llPersonalInfo;
    @NonNull
    public final android.widget.LinearLayout llShangpingshoumai;
    /**
     * Kept private: it is the layout's root, taken from slot 0. It is exposed only through the
     * base class's root view.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout reTitle;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final android.widget.RelativeLayout rlFlashBeans;
    @NonNull
    public final android.widget.RelativeLayout rlPersonalInfo;
    @NonNull
    public final android.widget.RelativeLayout rlWalletBalance;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvKapian;
    @NonNull
    public final android.widget.TextView tvCouponCount;
    @NonNull
    public final android.widget.TextView tvFlashBeansCount;
    @NonNull
    public final android.widget.TextView tvMyOrderHint;
    @NonNull
    public final android.widget.TextView tvYuezuD;
    @NonNull
    public final android.widget.TextView tvYuyueD;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtPhone;
    @NonNull
    public final android.view.View vMyOrderDivede;

    /**
     * Builds the binding from a root view that bind has already checked. Every public field is
     * final and is assigned exactly once here from the mapped array.
     */
    public ActivityPersonalinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable local fields. Zero means onFieldChange is
        // never given a field to react to.
        super(bindingComponent, root, 0);
        // 38 is the array length: slot 0 for the root plus slots 1 to 37 from the id table. It has
        // to be at least the highest slot number plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[3];
        this.btnGotoMyself = (android.widget.ImageView) bindings[8];
        this.imgMyPark = (android.widget.ImageView) bindings[25];
        this.imgMyYuyue = (android.widget.ImageView) bindings[22];
        this.imgPortrait = (com.bugtags.library.ui.rounded.CircleImageView) bindings[5];
        this.ivAdvertisement = (android.widget.ImageView) bindings[37];
        this.ivDian1 = (android.widget.ImageView) bindings[11];
        this.ivDian2 = (android.widget.ImageView) bindings[10];
        this.ivDian3 = (android.widget.ImageView) bindings[12];
        this.ivMyCarIcon = (android.widget.ImageView) bindings[32];
        this.ivMySettingIcon = (android.widget.ImageView) bindings[36];
        this.ivWalletBalanceCount = (android.widget.ImageView) bindings[18];
        this.ivYuezu = (android.widget.ImageView) bindings[27];
        this.llMyCar = (android.widget.RelativeLayout) bindings[31];
        this.llMyInviteFriend = (android.widget.LinearLayout) bindings[30];
        this.llMyMonthlyOrder = (android.widget.RelativeLayout) bindings[26];
        this.llMyMoveCar = (android.widget.LinearLayout) bindings[29];
        this.llMyParkingOrder = (android.widget.LinearLayout) bindings[24];
        this.llMyReservin = (android.widget.RelativeLayout) bindings[21];
        this.llMySetting = (android.widget.LinearLayout) bindings[35];
        this.llMyUgc = (android.widget.LinearLayout) bindings[33];
        this.llPersonalInfo = (android.widget.LinearLayout) bindings[1];
        this.llShangpingshoumai = (android.widget.LinearLayout) bindings[34];
        // The root ConstraintLayout occupies slot 0 even though it has no entry in the id table.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. This drops the layout marker string that
        // bind checked, because that marker has served its purpose.
        this.rootLayout.setTag(null);
        this.reTitle = (android.widget.RelativeLayout) bindings[2];
        this.rlCoupon = (android.widget.RelativeLayout) bindings[15];
        this.rlFlashBeans = (android.widget.RelativeLayout) bindings[13];
        this.rlPersonalInfo = (android.widget.RelativeLayout) bindings[4];
        this.rlWalletBalance = (android.widget.RelativeLayout) bindings[17];
        this.rvKapian = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvCouponCount = (android.widget.TextView) bindings[16];
        this.tvFlashBeansCount = (android.widget.TextView) bindings[14];
        this.tvMyOrderHint = (android.widget.TextView) bindings[19];
        this.tvYuezuD = (android.widget.TextView) bindings[28];
        this.tvYuyueD = (android.widget.TextView) bindings[23];
        this.txtName = (android.widget.TextView) bindings[6];
        this.txtPhone = (android.widget.TextView) bindings[7];
        this.vMyOrderDivede = (android.view.View) bindings[20];
        // Attaches this binding to the root view, so the binding can later be looked up again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and requests a first binding pass right after construction.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1 rather than OR-ing bits in, because bit 0 is the only flag in
     * use. The initial all-ones field value is replaced here during construction. The rebind
     * request is made outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use. This gives
     * true between invalidateAll and the next pass, and false after it.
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
     * No variables are declared. Any id is answered with true and the value is not stored
     * anywhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The empty switch means every field-change callback returns false, so no rebind is ever
     * triggered this way.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Takes the flags and resets them to zero under the lock, so a concurrent invalidateAll is
     * either seen by this pass or left pending for the next one. The copied value is not used
     * because no view properties are bound.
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

    /**
     * Uses DataBindingUtil's default component when the caller has none.
     */
    @NonNull
    public static ActivityPersonalinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_personalinfo into the given parent. When attachToRoot is true the layout
     * is also added to that parent, and DataBindingUtil returns this binding type for the result.
     */
    @NonNull
    public static ActivityPersonalinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPersonalinfoBinding>inflate(inflater, com.norvador.parking.R.layout.activity_personalinfo, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless variant, using the default component.
     */
    @NonNull
    public static ActivityPersonalinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the new tree has no layout params from a
     * container. It then passes through bind and its tag check.
     */
    @NonNull
    public static ActivityPersonalinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_personalinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is exactly the marker string checked below. A view with a null
     * or different tag makes equals return false, so a RuntimeException is thrown that names the
     * tag, printing "null" when there is none.
     */
    @NonNull
    public static ActivityPersonalinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_personalinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached after the tag check, so the constructor always gets a root from this
        // layout.
        return new ActivityPersonalinfoBinding(bindingComponent, view);
    }
}
