/*
 * Wraps the inflated activity_park_order_pay layout and exposes its 42 id-bearing views as typed
 * final fields, which are looked up once at construction. The static factories either inflate the
 * layout or take an existing view. bind checks the view's layout tag and then calls the
 * constructor, which asks mapBindings to fill a 43-slot array using sViewsWithIds and casts each
 * slot into a field. The class binds no variables or observed fields, so the dirty-flag methods
 * only track a requested rebind: invalidateAll sets the flag, hasPendingBindings reports it and
 * executeBindings clears it, all under the same lock.
 */
package com.norvador.parking.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvador.parking.R;

/**
 * Callers reach the views only through these fields. executeBindings writes nothing to them, so
 * text, images and checked state must be set on the fields directly.
 */
public class ActivityParkOrderPayBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that the layout has no included layouts, so it creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns, and the constructor
     * reads the same slot numbers. For example, R.id.btn_submit_order goes to 42 and
     * btnSubmitOrder is read from bindings[42], so a change here must be mirrored in the
     * constructor and in the array size. Slot 0 holds the root layout and has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.tv_yingye_time, 3);
        sViewsWithIds.put(R.id.tv_jifei_rule, 4);
        sViewsWithIds.put(R.id.tv_yuyue_ruchang_time, 5);
        sViewsWithIds.put(R.id.tv_yuyue_tingche_time, 6);
        sViewsWithIds.put(R.id.tv_car_num, 7);
        sViewsWithIds.put(R.id.tv_car_contact, 8);
        sViewsWithIds.put(R.id.re_coupon, 9);
        sViewsWithIds.put(R.id.img_cpn, 10);
        sViewsWithIds.put(R.id.txt_cpn_name, 11);
        sViewsWithIds.put(R.id.btn_cpn_goto, 12);
        sViewsWithIds.put(R.id.tv_cpn_content, 13);
        sViewsWithIds.put(R.id.re_xuandou, 14);
        sViewsWithIds.put(R.id.img_xuandou, 15);
        sViewsWithIds.put(R.id.txt_xuandou_label, 16);
        sViewsWithIds.put(R.id.tv_xuandou_amount, 17);
        sViewsWithIds.put(R.id.switch_isUseWelfare, 18);
        sViewsWithIds.put(R.id.re_wallet, 19);
        sViewsWithIds.put(R.id.img_wallet, 20);
        sViewsWithIds.put(R.id.txt_wallet_label, 21);
        sViewsWithIds.put(R.id.tv_order_yue, 22);
        sViewsWithIds.put(R.id.switch_isUseOverage, 23);
        sViewsWithIds.put(R.id.tv_order_amount, 24);
        sViewsWithIds.put(R.id.tv_order_jiajia, 25);
        sViewsWithIds.put(R.id.tv_yuyue_shoufei, 26);
        sViewsWithIds.put(R.id.rl_coupon, 27);
        sViewsWithIds.put(R.id.tv_youhuiquan, 28);
        sViewsWithIds.put(R.id.rl_xuandou, 29);
        sViewsWithIds.put(R.id.tv_xuandou, 30);
        sViewsWithIds.put(R.id.rl_yue, 31);
        sViewsWithIds.put(R.id.tv_yue, 32);
        sViewsWithIds.put(R.id.re_wechatt_pay, 33);
        sViewsWithIds.put(R.id.img_wechat, 34);
        sViewsWithIds.put(R.id.txt_wechat_name, 35);
        sViewsWithIds.put(R.id.switch_wechat_isUseWelfare, 36);
        sViewsWithIds.put(R.id.re_ali_pay, 37);
        sViewsWithIds.put(R.id.img_ali, 38);
        sViewsWithIds.put(R.id.txt_ali_name, 39);
        sViewsWithIds.put(R.id.switch_ali_isUseWelfare, 40);
        sViewsWithIds.put(R.id.tv_pay_amount, 41);
        sViewsWithIds.put(R.id.btn_submit_order, 42);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnCpnGoto;
    @NonNull
    public final android.widget.TextView btnSubmitOrder;
    @NonNull
    public final android.widget.ImageView imgAli;
    @NonNull
    public final android.widget.ImageView imgCpn;
    @NonNull
    public final android.widget.ImageView imgIcon;
    @NonNull
    public final android.widget.ImageView imgWallet;
    @NonNull
    public final android.widget.ImageView imgWechat;
    @NonNull
    public final android.widget.ImageView imgXuandou;
    /**
     * Starts with every bit set (-1L), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1L. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout is private; callers reach it through getRoot() instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout reAliPay;
    @NonNull
    public final android.widget.RelativeLayout reCoupon;
    @NonNull
    public final android.widget.RelativeLayout reWallet;
    @NonNull
    public final android.widget.RelativeLayout reWechattPay;
    @NonNull
    public final android.widget.RelativeLayout reXuandou;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final android.widget.RelativeLayout rlXuandou;
    @NonNull
    public final android.widget.RelativeLayout rlYue;
    @NonNull
    public final android.widget.CheckBox switchAliIsUseWelfare;
    @NonNull
    public final android.widget.CheckBox switchIsUseOverage;
    @NonNull
    public final android.widget.CheckBox switchIsUseWelfare;
    @NonNull
    public final android.widget.CheckBox switchWechatIsUseWelfare;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCarContact;
    @NonNull
    public final android.widget.TextView tvCarNum;
    @NonNull
    public final android.widget.TextView tvCpnContent;
    @NonNull
    public final android.widget.TextView tvJifeiRule;
    @NonNull
    public final android.widget.TextView tvOrderAmount;
    @NonNull
    public final android.widget.TextView tvOrderJiajia;
    @NonNull
    public final android.widget.TextView tvOrderYue;
    @NonNull
    public final android.widget.TextView tvPayAmount;
    @NonNull
    public final android.widget.TextView tvXuandou;
    @NonNull
    public final android.widget.TextView tvXuandouAmount;
    @NonNull
    public final android.widget.TextView tvYingyeTime;
    @NonNull
    public final android.widget.TextView tvYouhuiquan;
    @NonNull
    public final android.widget.TextView tvYue;
    @NonNull
    public final android.widget.TextView tvYuyueRuchangTime;
    @NonNull
    public final android.widget.TextView tvYuyueShoufei;
    @NonNull
    public final android.widget.TextView tvYuyueTingcheTime;
    @NonNull
    public final android.widget.TextView txtAliName;
    @NonNull
    public final android.widget.TextView txtCpnName;
    @NonNull
    public final android.widget.TextView txtWalletLabel;
    @NonNull
    public final android.widget.TextView txtWechatName;
    @NonNull
    public final android.widget.TextView txtXuandouLabel;

    /**
     * Precondition: root must be the top view of activity_park_order_pay. Every slot is cast to a
     * fixed widget type, so a view of the wrong type throws ClassCastException here during
     * construction.
     */
    public ActivityParkOrderPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 is the slot count: the highest index in sViewsWithIds is 42, plus slot 0 for the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.btnCpnGoto = (android.widget.ImageView) bindings[12];
        this.btnSubmitOrder = (android.widget.TextView) bindings[42];
        this.imgAli = (android.widget.ImageView) bindings[38];
        this.imgCpn = (android.widget.ImageView) bindings[10];
        this.imgIcon = (android.widget.ImageView) bindings[1];
        this.imgWallet = (android.widget.ImageView) bindings[20];
        this.imgWechat = (android.widget.ImageView) bindings[34];
        this.imgXuandou = (android.widget.ImageView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checks. A later
        // bind(view) on the same view therefore sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.reAliPay = (android.widget.RelativeLayout) bindings[37];
        this.reCoupon = (android.widget.RelativeLayout) bindings[9];
        this.reWallet = (android.widget.RelativeLayout) bindings[19];
        this.reWechattPay = (android.widget.RelativeLayout) bindings[33];
        this.reXuandou = (android.widget.RelativeLayout) bindings[14];
        this.rlCoupon = (android.widget.RelativeLayout) bindings[27];
        this.rlXuandou = (android.widget.RelativeLayout) bindings[29];
        this.rlYue = (android.widget.RelativeLayout) bindings[31];
        this.switchAliIsUseWelfare = (android.widget.CheckBox) bindings[40];
        this.switchIsUseOverage = (android.widget.CheckBox) bindings[23];
        this.switchIsUseWelfare = (android.widget.CheckBox) bindings[18];
        this.switchWechatIsUseWelfare = (android.widget.CheckBox) bindings[36];
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvCarContact = (android.widget.TextView) bindings[8];
        this.tvCarNum = (android.widget.TextView) bindings[7];
        this.tvCpnContent = (android.widget.TextView) bindings[13];
        this.tvJifeiRule = (android.widget.TextView) bindings[4];
        this.tvOrderAmount = (android.widget.TextView) bindings[24];
        this.tvOrderJiajia = (android.widget.TextView) bindings[25];
        this.tvOrderYue = (android.widget.TextView) bindings[22];
        this.tvPayAmount = (android.widget.TextView) bindings[41];
        this.tvXuandou = (android.widget.TextView) bindings[30];
        this.tvXuandouAmount = (android.widget.TextView) bindings[17];
        this.tvYingyeTime = (android.widget.TextView) bindings[3];
        this.tvYouhuiquan = (android.widget.TextView) bindings[28];
        this.tvYue = (android.widget.TextView) bindings[32];
        this.tvYuyueRuchangTime = (android.widget.TextView) bindings[5];
        this.tvYuyueShoufei = (android.widget.TextView) bindings[26];
        this.tvYuyueTingcheTime = (android.widget.TextView) bindings[6];
        this.txtAliName = (android.widget.TextView) bindings[39];
        this.txtCpnName = (android.widget.TextView) bindings[11];
        this.txtWalletLabel = (android.widget.TextView) bindings[21];
        this.txtWechatName = (android.widget.TextView) bindings[35];
        this.txtXuandouLabel = (android.widget.TextView) bindings[16];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x1L under the lock, then calls requestRebind outside it.
     * Repeated calls just rewrite the same bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because mDirtyFlags starts
     * nonzero and only executeBindings sets it to 0.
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
     * Accepts any variable id, ignores the value and always returns true, so the result does not
     * show whether anything was stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always returns false because the super call registers 0 observed fields, so no change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a concurrent invalidateAll is either taken
     * now or left pending for the next pass. With no variables, nothing is then written to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component from DataBindingUtil; the new view is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityParkOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_park_order_pay and returns the binding for that layout,
     * which is cast to this class.
     */
    @NonNull
    public static ActivityParkOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityParkOrderPayBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norvador.parking.R.layout.activity_park_order_pay, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the overload below, with the default component.
     */
    @NonNull
    public static ActivityParkOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_* attributes get no parent to apply to, and
     * then passes the new view to bind for the tag check.
     */
    @NonNull
    public static ActivityParkOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_park_order_pay, null, false), bindingComponent);
    }
    /**
     * Uses the default component.
     */
    @NonNull
    public static ActivityParkOrderPayBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParkOrderPayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_park_order_pay_0". A view from another layout, or
        // one already bound here (its tag cleared to null), fails, and the message shows the tag
        // found, e.g. "view tag isn't correct on view:null".
        if (!"layout/activity_park_order_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParkOrderPayBinding(bindingComponent, view);
    }
}
