/*
 * Gives typed access to the views of the activity_fadan_order_detail layout. Every static factory
 * ends in the constructor, and the factories that inflate without DataBindingUtil first pass
 * through bind, which rejects a root lacking this layout's tag. The constructor has the
 * data-binding library walk the tree once into a 64-slot array, indexed through sViewsWithIds, and
 * copies each slot into a final field. Slots 0 and 1 go to private fields instead: the
 * RelativeLayout root and a LinearLayout inside it, neither listed by id. No variables or
 * observable fields are bound, so mDirtyFlags only tracks whether executeBindings has run since
 * the last invalidateAll.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityFadanOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 2 because slots 0 and 1 are taken by views not listed here.
        // R.id.iv_xx maps to 63, the highest slot, which is why the constructor asks mapBindings
        // for 64 slots. Adding a view means adding an entry, raising that count if the new slot
        // exceeds 63, and reading the slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_wait_enter, 2);
        sViewsWithIds.put(R.id.txt_order_status, 3);
        sViewsWithIds.put(R.id.rl_navigation, 4);
        sViewsWithIds.put(R.id.txt_daohang, 5);
        sViewsWithIds.put(R.id.ll_churu, 6);
        sViewsWithIds.put(R.id.txt_churu, 7);
        sViewsWithIds.put(R.id.rl_lianxi, 8);
        sViewsWithIds.put(R.id.txt_contact, 9);
        sViewsWithIds.put(R.id.img_park_icon, 10);
        sViewsWithIds.put(R.id.tv_chewei_name, 11);
        sViewsWithIds.put(R.id.tv_yingye_time, 12);
        sViewsWithIds.put(R.id.tv_jifei_rule, 13);
        sViewsWithIds.put(R.id.tv_chewei_photo, 14);
        sViewsWithIds.put(R.id.tv_chewei_address, 15);
        sViewsWithIds.put(R.id.tv_yuyue_ruchang_time, 16);
        sViewsWithIds.put(R.id.tv_yuyue_tingche_time, 17);
        sViewsWithIds.put(R.id.tv_order_amount, 18);
        sViewsWithIds.put(R.id.ll_shouna1, 19);
        sViewsWithIds.put(R.id.tv_jiajia, 20);
        sViewsWithIds.put(R.id.tv_yuyue_shoufei, 21);
        sViewsWithIds.put(R.id.rl_coupon, 22);
        sViewsWithIds.put(R.id.tv_coupon_amount, 23);
        sViewsWithIds.put(R.id.rl_xuandou, 24);
        sViewsWithIds.put(R.id.tv_xuandou_amount, 25);
        sViewsWithIds.put(R.id.rl_yue, 26);
        sViewsWithIds.put(R.id.tv_yue_amount, 27);
        sViewsWithIds.put(R.id.tv_yingfu, 28);
        sViewsWithIds.put(R.id.rl_shouna1, 29);
        sViewsWithIds.put(R.id.img_shouna_1, 30);
        sViewsWithIds.put(R.id.ll_tingche_info, 31);
        sViewsWithIds.put(R.id.tv_jinchang_time, 32);
        sViewsWithIds.put(R.id.tv_tingkao_time, 33);
        sViewsWithIds.put(R.id.rl_tingche_shiji, 34);
        sViewsWithIds.put(R.id.tv_shijitingche_feiyong_title, 35);
        sViewsWithIds.put(R.id.tv_shijitingche_feiyong, 36);
        sViewsWithIds.put(R.id.rl_tkmx, 37);
        sViewsWithIds.put(R.id.tv_order_code, 38);
        sViewsWithIds.put(R.id.ll_shouna2, 39);
        sViewsWithIds.put(R.id.tv_car_num, 40);
        sViewsWithIds.put(R.id.tv_order_time, 41);
        sViewsWithIds.put(R.id.tv_pay_method, 42);
        sViewsWithIds.put(R.id.tv_pay_time, 43);
        sViewsWithIds.put(R.id.rl_shouna2, 44);
        sViewsWithIds.put(R.id.img_shouna_2, 45);
        sViewsWithIds.put(R.id.rl_comment, 46);
        sViewsWithIds.put(R.id.ll_baoan_star, 47);
        sViewsWithIds.put(R.id.ll_chewei_star, 48);
        sViewsWithIds.put(R.id.tv_cmt_content_r, 49);
        sViewsWithIds.put(R.id.tv_cmt_content, 50);
        sViewsWithIds.put(R.id.rl_cancel_reason, 51);
        sViewsWithIds.put(R.id.tv_jujue_reason_title, 52);
        sViewsWithIds.put(R.id.tv_cancel_resason, 53);
        sViewsWithIds.put(R.id.tv_tousu, 54);
        sViewsWithIds.put(R.id.tv_cancel, 55);
        sViewsWithIds.put(R.id.tv_pingjia, 56);
        sViewsWithIds.put(R.id.ll_dingdangenzongT, 57);
        sViewsWithIds.put(R.id.ll_dingdangenzongI, 58);
        sViewsWithIds.put(R.id.btn_x, 59);
        sViewsWithIds.put(R.id.ll_tingchemingxi, 60);
        sViewsWithIds.put(R.id.iv_changku, 61);
        sViewsWithIds.put(R.id.iv_churukou, 62);
        sViewsWithIds.put(R.id.iv_xx, 63);
    }
    /**
     * The field types must agree with the view classes in the layout, because the constructor
     * casts each slot to the declared type.
     */
    @NonNull
    public final Button btnX;
    @NonNull
    public final ImageView imgParkIcon;
    @NonNull
    public final ImageView imgShouna1;
    @NonNull
    public final ImageView imgShouna2;
    @NonNull
    public final ImageView ivChangku;
    @NonNull
    public final ImageView ivChurukou;
    @NonNull
    public final ImageView ivXx;
    @NonNull
    public final LinearLayout llBaoanStar;
    @NonNull
    public final LinearLayout llCheweiStar;
    @NonNull
    public final LinearLayout llChuru;
    @NonNull
    public final LinearLayout llDingdangenzongI;
    @NonNull
    public final LinearLayout llDingdangenzongT;
    @NonNull
    public final LinearLayout llShouna1;
    @NonNull
    public final LinearLayout llShouna2;
    @NonNull
    public final LinearLayout llTingcheInfo;
    @NonNull
    public final LinearLayout llTingchemingxi;
    /**
     * Typed LinearLayout, so the view with id rl_cancel_reason must be a LinearLayout or a
     * subclass of it, or the cast at construction throws ClassCastException; rlComment below
     * follows the same rule.
     */
    @NonNull
    public final LinearLayout rlCancelReason;
    @NonNull
    public final LinearLayout rlComment;
    /**
     * Unlike rlCancelReason and rlComment above, this field and the other rl fields that follow
     * are typed RelativeLayout, so their views must be RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlCoupon;
    @NonNull
    public final RelativeLayout rlLianxi;
    @NonNull
    public final RelativeLayout rlNavigation;
    @NonNull
    public final RelativeLayout rlShouna1;
    @NonNull
    public final RelativeLayout rlShouna2;
    @NonNull
    public final RelativeLayout rlTingcheShiji;
    @NonNull
    public final RelativeLayout rlTkmx;
    @NonNull
    public final RelativeLayout rlWaitEnter;
    @NonNull
    public final RelativeLayout rlXuandou;
    @NonNull
    public final RelativeLayout rlYue;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCancelResason;
    @NonNull
    public final TextView tvCarNum;
    @NonNull
    public final TextView tvCheweiAddress;
    @NonNull
    public final TextView tvCheweiName;
    @NonNull
    public final TextView tvCheweiPhoto;
    @NonNull
    public final TextView tvCmtContent;
    @NonNull
    public final TextView tvCmtContentR;
    @NonNull
    public final TextView tvCouponAmount;
    @NonNull
    public final TextView tvJiajia;
    @NonNull
    public final TextView tvJifeiRule;
    @NonNull
    public final TextView tvJinchangTime;
    @NonNull
    public final TextView tvJujueReasonTitle;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderCode;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvPayMethod;
    @NonNull
    public final TextView tvPayTime;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvShijitingcheFeiyong;
    @NonNull
    public final TextView tvShijitingcheFeiyongTitle;
    @NonNull
    public final TextView tvTingkaoTime;
    @NonNull
    public final TextView tvTousu;
    @NonNull
    public final TextView tvXuandouAmount;
    @NonNull
    public final TextView tvYingfu;
    @NonNull
    public final TextView tvYingyeTime;
    @NonNull
    public final TextView tvYueAmount;
    @NonNull
    public final TextView tvYuyueRuchangTime;
    @NonNull
    public final TextView tvYuyueShoufei;
    @NonNull
    public final TextView tvYuyueTingcheTime;
    @NonNull
    public final TextView txtChuru;
    @NonNull
    public final TextView txtContact;
    @NonNull
    public final TextView txtDaohang;
    @NonNull
    public final TextView txtOrderStatus;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1, and any
     * nonzero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFadanOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 64 covers slots 0 through 63; an index of 64 or more in sViewsWithIds would
        // not fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds);
        // These assignments only read the array, so their order among themselves does not matter;
        // each cast still has to match the view's class in the layout.
        this.btnX = (Button) bindings[59];
        this.imgParkIcon = (ImageView) bindings[10];
        this.imgShouna1 = (ImageView) bindings[30];
        this.imgShouna2 = (ImageView) bindings[45];
        this.ivChangku = (ImageView) bindings[61];
        this.ivChurukou = (ImageView) bindings[62];
        this.ivXx = (ImageView) bindings[63];
        this.llBaoanStar = (LinearLayout) bindings[47];
        this.llCheweiStar = (LinearLayout) bindings[48];
        this.llChuru = (LinearLayout) bindings[6];
        this.llDingdangenzongI = (LinearLayout) bindings[58];
        this.llDingdangenzongT = (LinearLayout) bindings[57];
        this.llShouna1 = (LinearLayout) bindings[19];
        this.llShouna2 = (LinearLayout) bindings[39];
        this.llTingcheInfo = (LinearLayout) bindings[31];
        this.llTingchemingxi = (LinearLayout) bindings[60];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared only after mapping, so calling bind again on the same root
        // finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The slot-1 view's tag is cleared too once mapping has used it.
        this.mboundView1.setTag(null);
        this.rlCancelReason = (LinearLayout) bindings[51];
        this.rlComment = (LinearLayout) bindings[46];
        this.rlCoupon = (RelativeLayout) bindings[22];
        this.rlLianxi = (RelativeLayout) bindings[8];
        this.rlNavigation = (RelativeLayout) bindings[4];
        this.rlShouna1 = (RelativeLayout) bindings[29];
        this.rlShouna2 = (RelativeLayout) bindings[44];
        this.rlTingcheShiji = (RelativeLayout) bindings[34];
        this.rlTkmx = (RelativeLayout) bindings[37];
        this.rlWaitEnter = (RelativeLayout) bindings[2];
        this.rlXuandou = (RelativeLayout) bindings[24];
        this.rlYue = (RelativeLayout) bindings[26];
        this.tvCancel = (TextView) bindings[55];
        this.tvCancelResason = (TextView) bindings[53];
        this.tvCarNum = (TextView) bindings[40];
        this.tvCheweiAddress = (TextView) bindings[15];
        this.tvCheweiName = (TextView) bindings[11];
        this.tvCheweiPhoto = (TextView) bindings[14];
        this.tvCmtContent = (TextView) bindings[50];
        this.tvCmtContentR = (TextView) bindings[49];
        this.tvCouponAmount = (TextView) bindings[23];
        this.tvJiajia = (TextView) bindings[20];
        this.tvJifeiRule = (TextView) bindings[13];
        this.tvJinchangTime = (TextView) bindings[32];
        this.tvJujueReasonTitle = (TextView) bindings[52];
        this.tvOrderAmount = (TextView) bindings[18];
        this.tvOrderCode = (TextView) bindings[38];
        this.tvOrderTime = (TextView) bindings[41];
        this.tvPayMethod = (TextView) bindings[42];
        this.tvPayTime = (TextView) bindings[43];
        this.tvPingjia = (TextView) bindings[56];
        this.tvShijitingcheFeiyong = (TextView) bindings[36];
        this.tvShijitingcheFeiyongTitle = (TextView) bindings[35];
        this.tvTingkaoTime = (TextView) bindings[33];
        this.tvTousu = (TextView) bindings[54];
        this.tvXuandouAmount = (TextView) bindings[25];
        this.tvYingfu = (TextView) bindings[28];
        this.tvYingyeTime = (TextView) bindings[12];
        this.tvYueAmount = (TextView) bindings[27];
        this.tvYuyueRuchangTime = (TextView) bindings[16];
        this.tvYuyueShoufei = (TextView) bindings[21];
        this.tvYuyueTingcheTime = (TextView) bindings[17];
        this.txtChuru = (TextView) bindings[7];
        this.txtContact = (TextView) bindings[9];
        this.txtDaohang = (TextView) bindings[5];
        this.txtOrderStatus = (TextView) bindings[3];
        // Stores this binding on the root so the library can later return it for that view.
        setRootTag(root);
        // Called last so the flag is set only after every field holds its view; hasPendingBindings
        // then reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock that hasPendingBindings and executeBindings use for
        // their reads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after construction or invalidateAll, and false once executeBindings has set
        // the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored for any id or value, and every call returns true.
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
        // The read and the reset happen under one lock, so a concurrent invalidateAll takes effect
        // either before the reset, and is cleared, or after it, and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFadanOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component; the other overloads without a component do the
        // same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFadanOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for the inflated view.
        return (ActivityFadanOrderDetailBinding)DataBindingUtil.<ActivityFadanOrderDetailBinding>inflate(inflater, com.norvador.parking.R.layout.activity_fadan_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFadanOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFadanOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through bind for
        // the tag check.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_fadan_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFadanOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFadanOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag layout/activity_fadan_order_detail_0 passes; a null tag or any other
        // value throws, e.g. a root from the confirm layout fails with "view tag isn't correct on
        // view:layout/activity_fadan_order_confirm_0".
        if (!"layout/activity_fadan_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFadanOrderDetailBinding(bindingComponent, view);
    }
}
