/*
 * Gives typed references to the views of the personalinfo_b layout. This covers the title bar, the
 * portrait with name and phone, three count rows, the order section, a list of menu rows and an
 * advertisement image. Callers obtain it from an inflate overload, or from bind with a root that
 * is already inflated. Either way the constructor maps 34 slots once through mapBindings and keeps
 * the views in final fields for the life of the binding. The layout declares no variables or
 * observable fields, so the only state is one lock-guarded dirty flag. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.norvador.parking.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norvador.parking.R;

public class ActivityPersonalinfoBBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every slot from 1 to 33 has an id entry, and slot 0 is the root ConstraintLayout. Adding
        // a view to this table means giving it the next free slot and raising the size passed to
        // mapBindings to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_personal_info, 1);
        sViewsWithIds.put(R.id.re_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.rl_personalInfo, 4);
        sViewsWithIds.put(R.id.img_portrait, 5);
        sViewsWithIds.put(R.id.txt_name, 6);
        sViewsWithIds.put(R.id.txt_phone, 7);
        sViewsWithIds.put(R.id.btn_goto_myself, 8);
        sViewsWithIds.put(R.id.rl_flash_beans, 9);
        sViewsWithIds.put(R.id.tv_flash_beans_count, 10);
        sViewsWithIds.put(R.id.rl_coupon, 11);
        sViewsWithIds.put(R.id.tv_coupon_count, 12);
        sViewsWithIds.put(R.id.rl_wallet_balance, 13);
        sViewsWithIds.put(R.id.iv_wallet_balance_count, 14);
        sViewsWithIds.put(R.id.tv_my_order_hint, 15);
        sViewsWithIds.put(R.id.v_my_order_divede, 16);
        sViewsWithIds.put(R.id.ll_my_reservin, 17);
        sViewsWithIds.put(R.id.img_my_yuyue, 18);
        sViewsWithIds.put(R.id.tv_yuyueD, 19);
        sViewsWithIds.put(R.id.ll_my_parking_order, 20);
        sViewsWithIds.put(R.id.img_my_park, 21);
        sViewsWithIds.put(R.id.ll_my_monthly_order, 22);
        sViewsWithIds.put(R.id.iv_yuezu, 23);
        sViewsWithIds.put(R.id.tv_yuezuD, 24);
        sViewsWithIds.put(R.id.ll_my_move_car, 25);
        sViewsWithIds.put(R.id.ll_my_invite_friend, 26);
        sViewsWithIds.put(R.id.ll_my_car, 27);
        sViewsWithIds.put(R.id.iv_my_car_icon, 28);
        sViewsWithIds.put(R.id.ll_my_ugc, 29);
        sViewsWithIds.put(R.id.ll_shangpingshoumai, 30);
        sViewsWithIds.put(R.id.ll_my_setting, 31);
        sViewsWithIds.put(R.id.iv_my_setting_icon, 32);
        sViewsWithIds.put(R.id.iv_advertisement, 33);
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
     * Typed as the CircleImageView from the bugtags library and not as a plain ImageView, so the
     * layout must declare that exact class at this id.
     */
    @NonNull
    public final com.bugtags.library.ui.rounded.CircleImageView imgPortrait;
    @NonNull
    public final android.widget.ImageView ivAdvertisement;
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
     * Private and reached only through slot 0. Outside code gets the root from the binding's root
     * view instead.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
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
     * Each cast must match the view type in the layout. A mismatch, such as a RelativeLayout id
     * that becomes a LinearLayout, throws ClassCastException here.
     */
    public ActivityPersonalinfoBBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Passes 0 as the count of observable fields, which fits onFieldChange returning false for
        // every change.
        super(bindingComponent, root, 0);
        // 34 is the highest slot, 33 for the advertisement image, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[3];
        this.btnGotoMyself = (android.widget.ImageView) bindings[8];
        this.imgMyPark = (android.widget.ImageView) bindings[21];
        this.imgMyYuyue = (android.widget.ImageView) bindings[18];
        // The portrait in slot 5 is the only view cast to a library class; the other casts use
        // framework or support types.
        this.imgPortrait = (com.bugtags.library.ui.rounded.CircleImageView) bindings[5];
        this.ivAdvertisement = (android.widget.ImageView) bindings[33];
        this.ivMyCarIcon = (android.widget.ImageView) bindings[28];
        this.ivMySettingIcon = (android.widget.ImageView) bindings[32];
        this.ivWalletBalanceCount = (android.widget.ImageView) bindings[14];
        this.ivYuezu = (android.widget.ImageView) bindings[23];
        this.llMyCar = (android.widget.RelativeLayout) bindings[27];
        this.llMyInviteFriend = (android.widget.LinearLayout) bindings[26];
        this.llMyMonthlyOrder = (android.widget.RelativeLayout) bindings[22];
        this.llMyMoveCar = (android.widget.LinearLayout) bindings[25];
        this.llMyParkingOrder = (android.widget.LinearLayout) bindings[20];
        this.llMyReservin = (android.widget.RelativeLayout) bindings[17];
        this.llMySetting = (android.widget.LinearLayout) bindings[31];
        this.llMyUgc = (android.widget.LinearLayout) bindings[29];
        this.llPersonalInfo = (android.widget.LinearLayout) bindings[1];
        this.llShangpingshoumai = (android.widget.LinearLayout) bindings[30];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag that bind has already checked, so setRootTag can record this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.reTitle = (android.widget.RelativeLayout) bindings[2];
        this.rlCoupon = (android.widget.RelativeLayout) bindings[11];
        this.rlFlashBeans = (android.widget.RelativeLayout) bindings[9];
        this.rlPersonalInfo = (android.widget.RelativeLayout) bindings[4];
        this.rlWalletBalance = (android.widget.RelativeLayout) bindings[13];
        this.tvCouponCount = (android.widget.TextView) bindings[12];
        this.tvFlashBeansCount = (android.widget.TextView) bindings[10];
        this.tvMyOrderHint = (android.widget.TextView) bindings[15];
        this.tvYuezuD = (android.widget.TextView) bindings[24];
        this.tvYuyueD = (android.widget.TextView) bindings[19];
        this.txtName = (android.widget.TextView) bindings[6];
        this.txtPhone = (android.widget.TextView) bindings[7];
        this.vMyOrderDivede = (android.view.View) bindings[16];
        setRootTag(root);
        // Comes after all final fields are assigned, because requestRebind may lead to
        // executeBindings running.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts at all bits set, the value -1 as a long. This call lowers it to 1,
            // which is still nonzero, so a binding is still pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read inside the lock, so a write made by invalidateAll at the same
            // moment is seen either fully or not at all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset happen in one locked step. A later invalidateAll then sets
            // the flag again and is not lost to this reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are accepted and nothing is stored, so callers cannot tell from the
        // result that the variable is unused.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed object never marks this binding dirty.
        return false;
    }
    /**
     * This initializer runs before the constructor body, so the all-ones value is in place when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPersonalinfoBBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalinfoBBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with the given parent; when attachToRoot is true and root is
        // non-null, the new views are added to it.
        return android.databinding.DataBindingUtil.<ActivityPersonalinfoBBinding>inflate(inflater, com.norvador.parking.R.layout.activity_personalinfo_b, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalinfoBBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component comes from DataBindingUtil, so this overload works the same as
        // passing that component yourself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalinfoBBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a parent, and then
        // goes through the tag check in bind.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_personalinfo_b, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalinfoBBinding bind(@NonNull android.view.View view) {
        // The same as the two-argument bind, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalinfoBBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Checks the tag before any view is mapped, so a wrong root fails here and not later with
        // a bad cast in the constructor.
        if (!"layout/activity_personalinfo_b_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalinfoBBinding(bindingComponent, view);
    }
}
