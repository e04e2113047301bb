/*
 * Holds typed references to the views of the activity_fadan_order_confirm layout so callers reach
 * them without looking each one up. Every static factory ends in the constructor, which has the
 * data-binding library walk the view tree once into a 28-slot array indexed through sViewsWithIds,
 * then copies each slot into a public final field. No variables or observable fields are bound, so
 * the dirty flag only records whether executeBindings has run since the last invalidateAll.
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

import com.norvador.parking.R;

public class ActivityFadanOrderConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the array that mapBindings returns; for
        // example R.id.tv_jujue maps to 27, so bindings[27] becomes tvJujue. Slot 0 is absent
        // because it holds the root. A new view with an id needs an entry here, a slot count
        // passed to mapBindings that is above its index, and an assignment in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_status, 1);
        sViewsWithIds.put(R.id.rl_navigation, 2);
        sViewsWithIds.put(R.id.txt_daohang, 3);
        sViewsWithIds.put(R.id.ll_churu, 4);
        sViewsWithIds.put(R.id.txt_churu, 5);
        sViewsWithIds.put(R.id.rl_lianxi, 6);
        sViewsWithIds.put(R.id.txt_contact, 7);
        sViewsWithIds.put(R.id.img_chewzhu_touxiang, 8);
        sViewsWithIds.put(R.id.tv_chezhu_name, 9);
        sViewsWithIds.put(R.id.ll_renzhen, 10);
        sViewsWithIds.put(R.id.tv_comment_title, 11);
        sViewsWithIds.put(R.id.ll_chezhu_star, 12);
        sViewsWithIds.put(R.id.tv_park_name, 13);
        sViewsWithIds.put(R.id.tv_jifei_rule, 14);
        sViewsWithIds.put(R.id.tv_chewei_photo, 15);
        sViewsWithIds.put(R.id.tv_chewei_address, 16);
        sViewsWithIds.put(R.id.ll_chewei_star, 17);
        sViewsWithIds.put(R.id.tv_shouxu, 18);
        sViewsWithIds.put(R.id.tv_jiajia, 19);
        sViewsWithIds.put(R.id.rl_youhui_money, 20);
        sViewsWithIds.put(R.id.tv_youhui_money, 21);
        sViewsWithIds.put(R.id.tv_yingfu, 22);
        sViewsWithIds.put(R.id.ll_txt_1, 23);
        sViewsWithIds.put(R.id.tv_daojishi, 24);
        sViewsWithIds.put(R.id.rl_buttons, 25);
        sViewsWithIds.put(R.id.tv_jieshou, 26);
        sViewsWithIds.put(R.id.tv_jujue, 27);
    }
    @NonNull
    public final ImageView imgChewzhuTouxiang;
    @NonNull
    public final LinearLayout llCheweiStar;
    @NonNull
    public final LinearLayout llChezhuStar;
    @NonNull
    public final LinearLayout llChuru;
    @NonNull
    public final LinearLayout llRenzhen;
    @NonNull
    public final LinearLayout llTxt1;
    @NonNull
    public final RelativeLayout rlButtons;
    @NonNull
    public final RelativeLayout rlLianxi;
    @NonNull
    public final RelativeLayout rlNavigation;
    @NonNull
    public final RelativeLayout rlYouhuiMoney;
    @NonNull
    public final TextView tvCheweiAddress;
    @NonNull
    public final TextView tvCheweiPhoto;
    @NonNull
    public final TextView tvChezhuName;
    @NonNull
    public final TextView tvCommentTitle;
    @NonNull
    public final TextView tvDaojishi;
    @NonNull
    public final TextView tvJiajia;
    @NonNull
    public final TextView tvJieshou;
    @NonNull
    public final TextView tvJifeiRule;
    @NonNull
    public final TextView tvJujue;
    @NonNull
    public final TextView tvParkName;
    @NonNull
    public final TextView tvShouxu;
    @NonNull
    public final TextView tvYingfu;
    @NonNull
    public final TextView tvYouhuiMoney;
    @NonNull
    public final TextView txtChuru;
    @NonNull
    public final TextView txtContact;
    @NonNull
    public final TextView txtDaohang;
    @NonNull
    public final TextView txtOrderStatus;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFadanOrderConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 28 covers slots 0 through 27, so 27 is the highest index any entry in
        // sViewsWithIds may use.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout; a view of another class at that id
        // makes construction fail with ClassCastException.
        this.imgChewzhuTouxiang = (ImageView) bindings[8];
        this.llCheweiStar = (LinearLayout) bindings[17];
        this.llChezhuStar = (LinearLayout) bindings[12];
        this.llChuru = (LinearLayout) bindings[4];
        this.llRenzhen = (LinearLayout) bindings[10];
        this.llTxt1 = (LinearLayout) bindings[23];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared only after it has been mapped, so passing this same root to
        // bind again finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.rlButtons = (RelativeLayout) bindings[25];
        this.rlLianxi = (RelativeLayout) bindings[6];
        this.rlNavigation = (RelativeLayout) bindings[2];
        this.rlYouhuiMoney = (RelativeLayout) bindings[20];
        this.tvCheweiAddress = (TextView) bindings[16];
        this.tvCheweiPhoto = (TextView) bindings[15];
        this.tvChezhuName = (TextView) bindings[9];
        this.tvCommentTitle = (TextView) bindings[11];
        this.tvDaojishi = (TextView) bindings[24];
        this.tvJiajia = (TextView) bindings[19];
        this.tvJieshou = (TextView) bindings[26];
        this.tvJifeiRule = (TextView) bindings[14];
        this.tvJujue = (TextView) bindings[27];
        this.tvParkName = (TextView) bindings[13];
        this.tvShouxu = (TextView) bindings[18];
        this.tvYingfu = (TextView) bindings[22];
        this.tvYouhuiMoney = (TextView) bindings[21];
        this.txtChuru = (TextView) bindings[5];
        this.txtContact = (TextView) bindings[7];
        this.txtDaohang = (TextView) bindings[3];
        this.txtOrderStatus = (TextView) bindings[1];
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so this write cannot
        // interleave with their reads of the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Nothing is stored for any id or value, yet the method returns true for every call.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFadanOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFadanOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return (ActivityFadanOrderConfirmBinding)DataBindingUtil.<ActivityFadanOrderConfirmBinding>inflate(inflater, com.norvador.parking.R.layout.activity_fadan_order_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFadanOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFadanOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_fadan_order_confirm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFadanOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFadanOrderConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other string throws; for example, a root tagged
        // layout/activity_fadan_order_detail_0 fails with the message "view tag isn't correct on
        // view:layout/activity_fadan_order_detail_0".
        if (!"layout/activity_fadan_order_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFadanOrderConfirmBinding(bindingComponent, view);
    }
}
