/*
 * Holds typed references to the identified views of the activity_order_ensure layout, so screen
 * code can reach them without looking each one up by id. A static table maps each view id to a
 * slot index. The constructor has the data binding base class walk the inflated tree once and fill
 * a 116-slot array from that table and from the layout's binding tags, then copies each slot into
 * a final field. The layout binds no variables and no observable fields, so the dirty-flag cycle
 * only starts at -1, is set again by invalidateAll and is cleared by executeBindings. Instances
 * come from the inflate and bind factories, and every one of them ends in the tag-checked bind
 * path or in DataBindingUtil.
 */
package com.norvador.parking.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityOrderEnsureBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts that need their own binding objects, so
     * mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array that mapBindings returns; slots 0
     * and 1 are absent because those two views are found by their binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each put pairs one id with one slot, and the constructor later casts that slot to the
        // field's view type. For example, re_lib_info goes to slot 2, so bindings[2] becomes
        // reLibInfo as a RelativeLayout. The highest slot here is 115 (tv_qr_ms), which is why the
        // constructor asks mapBindings for 116 slots. SparseIntArray holds one value per key, so
        // putting the same id twice would replace the earlier slot rather than add a second one.
        sViewsWithIds.put(R.id.re_lib_info, 2);
        sViewsWithIds.put(R.id.img_park_icon, 3);
        sViewsWithIds.put(R.id.tv_park_name, 4);
        sViewsWithIds.put(R.id.img_address_icon, 5);
        sViewsWithIds.put(R.id.tv_address_name, 6);
        sViewsWithIds.put(R.id.re_bill_standard, 7);
        sViewsWithIds.put(R.id.billing_standard_name, 8);
        sViewsWithIds.put(R.id.btn_bill_standard_goto, 9);
        sViewsWithIds.put(R.id.tv_billing_standard_content, 10);
        sViewsWithIds.put(R.id.re_enter_time, 11);
        sViewsWithIds.put(R.id.txt_enter_time, 12);
        sViewsWithIds.put(R.id.tv_enter_time_content, 13);
        sViewsWithIds.put(R.id.rl_rcsj, 14);
        sViewsWithIds.put(R.id.txt_park_time, 15);
        sViewsWithIds.put(R.id.tv_park_time_content, 16);
        sViewsWithIds.put(R.id.rl_content_layout, 17);
        sViewsWithIds.put(R.id.contact_name, 18);
        sViewsWithIds.put(R.id.btn_lxfs_goto, 19);
        sViewsWithIds.put(R.id.tv_contact_content, 20);
        sViewsWithIds.put(R.id.re_lxfs, 21);
        sViewsWithIds.put(R.id.iv_lxfs, 22);
        sViewsWithIds.put(R.id.tv_lxfs, 23);
        sViewsWithIds.put(R.id.tv_prepayment, 24);
        sViewsWithIds.put(R.id.re_car_num, 25);
        sViewsWithIds.put(R.id.rl_car_num, 26);
        sViewsWithIds.put(R.id.car_num_name, 27);
        sViewsWithIds.put(R.id.btn_car_goto, 28);
        sViewsWithIds.put(R.id.tv_cat_num_content, 29);
        sViewsWithIds.put(R.id.li_time_select, 30);
        sViewsWithIds.put(R.id.re_time_select, 31);
        sViewsWithIds.put(R.id.img_enter, 32);
        sViewsWithIds.put(R.id.tv_select_enter_time, 33);
        sViewsWithIds.put(R.id.tv_out_park_time, 34);
        sViewsWithIds.put(R.id.re_time_long_select, 35);
        sViewsWithIds.put(R.id.img_parkingtime, 36);
        sViewsWithIds.put(R.id.tv_select_parkingtime, 37);
        sViewsWithIds.put(R.id.tv_out_park_time_right, 38);
        // A new view needs a put with the next free slot, a larger slot count in the constructor,
        // a matching field and a cast that matches the view's real class in the layout.
        sViewsWithIds.put(R.id.ll_tiaozheng, 39);
        sViewsWithIds.put(R.id.tv_tishi, 40);
        sViewsWithIds.put(R.id.re_coupon, 41);
        sViewsWithIds.put(R.id.img_cpn, 42);
        sViewsWithIds.put(R.id.txt_cpn_name, 43);
        sViewsWithIds.put(R.id.btn_cpn_goto, 44);
        sViewsWithIds.put(R.id.tv_cpn_content, 45);
        sViewsWithIds.put(R.id.rl_cuxiao, 46);
        sViewsWithIds.put(R.id.img_cpn1, 47);
        sViewsWithIds.put(R.id.txt_cpn_name1, 48);
        sViewsWithIds.put(R.id.btn_cpn_goto1, 49);
        sViewsWithIds.put(R.id.tv_cpn_content1, 50);
        sViewsWithIds.put(R.id.rl_welfare, 51);
        sViewsWithIds.put(R.id.iv_icon_welfare, 52);
        sViewsWithIds.put(R.id.tv_welfare_name, 53);
        sViewsWithIds.put(R.id.tv_welfare_remain_hint, 54);
        sViewsWithIds.put(R.id.tv_welfare_remain, 55);
        sViewsWithIds.put(R.id.iv_welfare_description, 56);
        sViewsWithIds.put(R.id.switch_isUseWelfare, 57);
        sViewsWithIds.put(R.id.rl_overage, 58);
        sViewsWithIds.put(R.id.iv_icon_overage, 59);
        sViewsWithIds.put(R.id.tv_overage_name, 60);
        sViewsWithIds.put(R.id.tv_overage_remain_hint, 61);
        sViewsWithIds.put(R.id.tv_overage_remain, 62);
        sViewsWithIds.put(R.id.switch_isUseOverage, 63);
        sViewsWithIds.put(R.id.re_park_fee, 64);
        sViewsWithIds.put(R.id.txt_parkfee_name, 65);
        sViewsWithIds.put(R.id.tv_park_fee_content, 66);
        sViewsWithIds.put(R.id.tv_cuxiao, 67);
        sViewsWithIds.put(R.id.tv_cuxiaos, 68);
        sViewsWithIds.put(R.id.tv_prepaid_parking_fee_hint, 69);
        sViewsWithIds.put(R.id.tv_prepaid_parking_fee, 70);
        sViewsWithIds.put(R.id.tv_service_fee_hint, 71);
        sViewsWithIds.put(R.id.tv_service_fee_amount, 72);
        sViewsWithIds.put(R.id.tv_discount_hint, 73);
        sViewsWithIds.put(R.id.tv_discount_amount, 74);
        sViewsWithIds.put(R.id.txt_coupon_name, 75);
        sViewsWithIds.put(R.id.tv_coupon_content, 76);
        sViewsWithIds.put(R.id.tv_welfare_fee_name, 77);
        sViewsWithIds.put(R.id.tv_welfare_fee_content, 78);
        sViewsWithIds.put(R.id.tv_wallet_balance_name, 79);
        sViewsWithIds.put(R.id.tv_wallet_balance_content, 80);
        sViewsWithIds.put(R.id.re_pay_model, 81);
        sViewsWithIds.put(R.id.re_wechatt_pay, 82);
        sViewsWithIds.put(R.id.img_wechat, 83);
        sViewsWithIds.put(R.id.txt_wechat_name, 84);
        sViewsWithIds.put(R.id.btn_wechat_select, 85);
        sViewsWithIds.put(R.id.re_ali_pay, 86);
        sViewsWithIds.put(R.id.img_ali, 87);
        sViewsWithIds.put(R.id.txt_ali_name, 88);
        sViewsWithIds.put(R.id.btn_ali_select, 89);
        sViewsWithIds.put(R.id.ll_check_terms, 90);
        sViewsWithIds.put(R.id.iv_check_terms, 91);
        sViewsWithIds.put(R.id.tv_letingAgreement, 92);
        sViewsWithIds.put(R.id.li_description, 93);
        sViewsWithIds.put(R.id.tv_description, 94);
        sViewsWithIds.put(R.id.re_send_order, 95);
        sViewsWithIds.put(R.id.tv_pay_fee, 96);
        sViewsWithIds.put(R.id.yuan, 97);
        sViewsWithIds.put(R.id.tv_original_fee, 98);
        sViewsWithIds.put(R.id.btn_submit_order, 99);
        sViewsWithIds.put(R.id.rl_billStandard_detail, 100);
        sViewsWithIds.put(R.id.tv_billStandard_detail, 101);
        sViewsWithIds.put(R.id.rl_welfare_detail, 102);
        sViewsWithIds.put(R.id.rl_x_lxfs, 103);
        sViewsWithIds.put(R.id.ll_lxfs, 104);
        sViewsWithIds.put(R.id.et_lxfs, 105);
        sViewsWithIds.put(R.id.iv_lxfs_qr, 106);
        sViewsWithIds.put(R.id.rl_rili, 107);
        sViewsWithIds.put(R.id.iv_rili_tisji, 108);
        sViewsWithIds.put(R.id.tv_rili_tishi, 109);
        sViewsWithIds.put(R.id.iv_rili_x, 110);
        sViewsWithIds.put(R.id.ll_rili_xingqi, 111);
        sViewsWithIds.put(R.id.rv_date, 112);
        sViewsWithIds.put(R.id.rl_tccms, 113);
        sViewsWithIds.put(R.id.tv_ccsm, 114);
        // Last entry; slots 2 to 115 make 114 id-mapped views, and with the two tagged views that
        // accounts for every slot in the 116-element array.
        sViewsWithIds.put(R.id.tv_qr_ms, 115);
    }

    @NonNull
    public final TextView billingStandardName;
    @NonNull
    public final ImageView btnAliSelect;
    @NonNull
    public final ImageView btnBillStandardGoto;
    @NonNull
    public final ImageView btnCarGoto;
    @NonNull
    public final ImageView btnCpnGoto;
    @NonNull
    public final ImageView btnCpnGoto1;
    @NonNull
    public final ImageView btnLxfsGoto;
    @NonNull
    public final ImageView btnSubmitOrder;
    @NonNull
    public final ImageView btnWechatSelect;
    @NonNull
    public final TextView carNumName;
    @NonNull
    public final TextView contactName;
    /**
     * The only EditText among the fields, so it is the one view here that takes typed input; its
     * text is read and written directly, since this binding sets no text itself.
     */
    @NonNull
    public final EditText etLxfs;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true until the first
     * executeBindings, even before invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imgAddressIcon;
    @NonNull
    public final ImageView imgAli;
    @NonNull
    public final ImageView imgCpn;
    @NonNull
    public final ImageView imgCpn1;
    @NonNull
    public final ImageView imgEnter;
    @NonNull
    public final ImageView imgParkIcon;
    @NonNull
    public final ImageView imgParkingtime;
    @NonNull
    public final ImageView imgWechat;
    @NonNull
    public final ImageView ivCheckTerms;
    @NonNull
    public final ImageView ivIconOverage;
    @NonNull
    public final ImageView ivIconWelfare;
    @NonNull
    public final ImageView ivLxfs;
    @NonNull
    public final ImageView ivLxfsQr;
    @NonNull
    public final ImageView ivRiliTisji;
    @NonNull
    public final ImageView ivRiliX;
    @NonNull
    public final ImageView ivWelfareDescription;
    @NonNull
    public final LinearLayout liDescription;
    @NonNull
    public final LinearLayout liTimeSelect;
    @NonNull
    public final LinearLayout llCheckTerms;
    @NonNull
    public final LinearLayout llLxfs;
    @NonNull
    public final LinearLayout llRiliXingqi;
    @NonNull
    public final LinearLayout llTiaozheng;
    /**
     * The root of the layout, taken from slot 0; it stays private because nothing binds to it, and
     * getRoot from the base class already exposes it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Taken from slot 1, which is found by its binding tag rather than by id; kept private and
     * only has its tag cleared in the constructor.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final RelativeLayout reAliPay;
    @NonNull
    public final RelativeLayout reBillStandard;
    @NonNull
    public final RelativeLayout reCarNum;
    @NonNull
    public final RelativeLayout reCoupon;
    @NonNull
    public final RelativeLayout reEnterTime;
    @NonNull
    public final RelativeLayout reLibInfo;
    @NonNull
    public final RelativeLayout reLxfs;
    @NonNull
    public final RelativeLayout reParkFee;
    @NonNull
    public final LinearLayout rePayModel;
    @NonNull
    public final RelativeLayout reSendOrder;
    @NonNull
    public final RelativeLayout reTimeLongSelect;
    @NonNull
    public final RelativeLayout reTimeSelect;
    @NonNull
    public final RelativeLayout reWechattPay;
    @NonNull
    public final RelativeLayout rlBillStandardDetail;
    @NonNull
    public final RelativeLayout rlCarNum;
    @NonNull
    public final RelativeLayout rlContentLayout;
    @NonNull
    public final RelativeLayout rlCuxiao;
    @NonNull
    public final RelativeLayout rlOverage;
    @NonNull
    public final RelativeLayout rlRcsj;
    @NonNull
    public final RelativeLayout rlRili;
    @NonNull
    public final RelativeLayout rlTccms;
    @NonNull
    public final RelativeLayout rlWelfare;
    @NonNull
    public final RelativeLayout rlWelfareDetail;
    @NonNull
    public final RelativeLayout rlXLxfs;
    /**
     * Typed as a RecyclerView, so the cast in the constructor fails if the layout's view at this
     * id is ever changed to another class.
     */
    @NonNull
    public final RecyclerView rvDate;
    /**
     * Declared as a CheckBox, so callers use isChecked and setChecked on it; a widget of any other
     * class at this id would break the constructor's cast.
     */
    @NonNull
    public final CheckBox switchIsUseOverage;
    @NonNull
    public final CheckBox switchIsUseWelfare;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    public final TextView tvBillStandardDetail;
    @NonNull
    public final TextView tvBillingStandardContent;
    @NonNull
    public final TextView tvCatNumContent;
    @NonNull
    public final TextView tvCcsm;
    @NonNull
    public final TextView tvContactContent;
    @NonNull
    public final TextView tvCouponContent;
    @NonNull
    public final TextView tvCpnContent;
    @NonNull
    public final TextView tvCpnContent1;
    @NonNull
    public final TextView tvCuxiao;
    @NonNull
    public final TextView tvCuxiaos;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDiscountAmount;
    @NonNull
    public final TextView tvDiscountHint;
    @NonNull
    public final TextView tvEnterTimeContent;
    @NonNull
    public final TextView tvLetingAgreement;
    @NonNull
    public final TextView tvLxfs;
    @NonNull
    public final TextView tvOriginalFee;
    @NonNull
    public final TextView tvOutParkTime;
    @NonNull
    public final TextView tvOutParkTimeRight;
    @NonNull
    public final TextView tvOverageName;
    @NonNull
    public final TextView tvOverageRemain;
    @NonNull
    public final TextView tvOverageRemainHint;
    @NonNull
    public final TextView tvParkFeeContent;
    @NonNull
    public final TextView tvParkName;
    @NonNull
    public final TextView tvParkTimeContent;
    @NonNull
    public final TextView tvPayFee;
    @NonNull
    public final TextView tvPrepaidParkingFee;
    @NonNull
    public final TextView tvPrepaidParkingFeeHint;
    @NonNull
    public final TextView tvPrepayment;
    @NonNull
    public final TextView tvQrMs;
    @NonNull
    public final TextView tvRiliTishi;
    @NonNull
    public final TextView tvSelectEnterTime;
    @NonNull
    public final TextView tvSelectParkingtime;
    @NonNull
    public final TextView tvServiceFeeAmount;
    @NonNull
    public final TextView tvServiceFeeHint;
    @NonNull
    public final TextView tvTishi;
    @NonNull
    public final TextView tvWalletBalanceContent;
    @NonNull
    public final TextView tvWalletBalanceName;
    @NonNull
    public final TextView tvWelfareFeeContent;
    @NonNull
    public final TextView tvWelfareFeeName;
    @NonNull
    public final TextView tvWelfareName;
    @NonNull
    public final TextView tvWelfareRemain;
    @NonNull
    public final TextView tvWelfareRemainHint;
    @NonNull
    public final TextView txtAliName;
    @NonNull
    public final TextView txtCouponName;
    @NonNull
    public final TextView txtCpnName;
    @NonNull
    public final TextView txtCpnName1;
    @NonNull
    public final TextView txtEnterTime;
    @NonNull
    public final TextView txtParkTime;
    @NonNull
    public final TextView txtParkfeeName;
    @NonNull
    public final TextView txtWechatName;
    @NonNull
    public final TextView yuan;

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to write
     * it, so the answer matches the last completed write. It returns true after construction and
     * after invalidateAll, and false once executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The layout declares no variables, so every variable id is accepted and ignored; nothing is
     * stored, and the return value is true whatever id or value is passed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /**
     * Setting the flag under the lock and then calling requestRebind lets the base class schedule
     * executeBindings, which clears the flag again. The value 0x1 is a single bit because the
     * layout has no variables that would need bits of their own.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * No observable fields are registered (the constructor passes 0 to the base class), so no
     * change callback can mark this binding dirty, and false tells the base class there is nothing
     * to rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Run by the base class after requestRebind, or at once through executePendingBindings. Once
     * it finishes, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Must receive the inflated root of activity_order_ensure; bind checks this before calling it.
     * The field assignments depend on the slot order in sViewsWithIds, so editing one without the
     * other leaves a field pointing at the wrong view or fails the cast.
     */
    public ActivityOrderEnsureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree under root once and returns an array of 116 slots. Slots 0 and 1 are
        // filled from views carrying binding tags, and slots 2 to 115 from views whose ids appear
        // in sViewsWithIds. All the casts below read from this single array, so it has to exist
        // before any field is set.
        final Object[] bindings = mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds);
        // Each cast must match the class of the view at that slot; a mismatch throws
        // ClassCastException here, and a slot that mapBindings left empty would give a null field
        // despite its @NonNull mark.
        this.billingStandardName = (TextView) bindings[8];
        this.btnAliSelect = (ImageView) bindings[89];
        this.btnBillStandardGoto = (ImageView) bindings[9];
        this.btnCarGoto = (ImageView) bindings[28];
        this.btnCpnGoto = (ImageView) bindings[44];
        this.btnCpnGoto1 = (ImageView) bindings[49];
        this.btnLxfsGoto = (ImageView) bindings[19];
        this.btnSubmitOrder = (ImageView) bindings[99];
        this.btnWechatSelect = (ImageView) bindings[85];
        this.carNumName = (TextView) bindings[27];
        this.contactName = (TextView) bindings[18];
        this.etLxfs = (EditText) bindings[105];
        this.imgAddressIcon = (ImageView) bindings[5];
        this.imgAli = (ImageView) bindings[87];
        this.imgCpn = (ImageView) bindings[42];
        this.imgCpn1 = (ImageView) bindings[47];
        this.imgEnter = (ImageView) bindings[32];
        this.imgParkIcon = (ImageView) bindings[3];
        this.imgParkingtime = (ImageView) bindings[36];
        this.imgWechat = (ImageView) bindings[83];
        this.ivCheckTerms = (ImageView) bindings[91];
        this.ivIconOverage = (ImageView) bindings[59];
        this.ivIconWelfare = (ImageView) bindings[52];
        this.ivLxfs = (ImageView) bindings[22];
        this.ivLxfsQr = (ImageView) bindings[106];
        this.ivRiliTisji = (ImageView) bindings[108];
        this.ivRiliX = (ImageView) bindings[110];
        this.ivWelfareDescription = (ImageView) bindings[56];
        this.liDescription = (LinearLayout) bindings[93];
        this.liTimeSelect = (LinearLayout) bindings[30];
        this.llCheckTerms = (LinearLayout) bindings[90];
        this.llLxfs = (LinearLayout) bindings[104];
        this.llRiliXingqi = (LinearLayout) bindings[111];
        this.llTiaozheng = (LinearLayout) bindings[39];
        // Slot 0 is the root view found by its tag; clearing the tag afterwards frees it, since
        // the view is reached through this field from now on.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Same as slot 0: the FrameLayout in slot 1 is located by its binding tag, and that tag is
        // then cleared.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.reAliPay = (RelativeLayout) bindings[86];
        this.reBillStandard = (RelativeLayout) bindings[7];
        this.reCarNum = (RelativeLayout) bindings[25];
        this.reCoupon = (RelativeLayout) bindings[41];
        this.reEnterTime = (RelativeLayout) bindings[11];
        this.reLibInfo = (RelativeLayout) bindings[2];
        this.reLxfs = (RelativeLayout) bindings[21];
        this.reParkFee = (RelativeLayout) bindings[64];
        this.rePayModel = (LinearLayout) bindings[81];
        this.reSendOrder = (RelativeLayout) bindings[95];
        this.reTimeLongSelect = (RelativeLayout) bindings[35];
        this.reTimeSelect = (RelativeLayout) bindings[31];
        this.reWechattPay = (RelativeLayout) bindings[82];
        this.rlBillStandardDetail = (RelativeLayout) bindings[100];
        this.rlCarNum = (RelativeLayout) bindings[26];
        this.rlContentLayout = (RelativeLayout) bindings[17];
        this.rlCuxiao = (RelativeLayout) bindings[46];
        this.rlOverage = (RelativeLayout) bindings[58];
        this.rlRcsj = (RelativeLayout) bindings[14];
        this.rlRili = (RelativeLayout) bindings[107];
        this.rlTccms = (RelativeLayout) bindings[113];
        this.rlWelfare = (RelativeLayout) bindings[51];
        this.rlWelfareDetail = (RelativeLayout) bindings[102];
        this.rlXLxfs = (RelativeLayout) bindings[103];
        this.rvDate = (RecyclerView) bindings[112];
        this.switchIsUseOverage = (CheckBox) bindings[63];
        this.switchIsUseWelfare = (CheckBox) bindings[57];
        this.tvAddressName = (TextView) bindings[6];
        this.tvBillStandardDetail = (TextView) bindings[101];
        this.tvBillingStandardContent = (TextView) bindings[10];
        this.tvCatNumContent = (TextView) bindings[29];
        this.tvCcsm = (TextView) bindings[114];
        this.tvContactContent = (TextView) bindings[20];
        this.tvCouponContent = (TextView) bindings[76];
        this.tvCpnContent = (TextView) bindings[45];
        this.tvCpnContent1 = (TextView) bindings[50];
        this.tvCuxiao = (TextView) bindings[67];
        this.tvCuxiaos = (TextView) bindings[68];
        this.tvDescription = (TextView) bindings[94];
        this.tvDiscountAmount = (TextView) bindings[74];
        this.tvDiscountHint = (TextView) bindings[73];
        this.tvEnterTimeContent = (TextView) bindings[13];
        this.tvLetingAgreement = (TextView) bindings[92];
        this.tvLxfs = (TextView) bindings[23];
        this.tvOriginalFee = (TextView) bindings[98];
        this.tvOutParkTime = (TextView) bindings[34];
        this.tvOutParkTimeRight = (TextView) bindings[38];
        this.tvOverageName = (TextView) bindings[60];
        this.tvOverageRemain = (TextView) bindings[62];
        this.tvOverageRemainHint = (TextView) bindings[61];
        this.tvParkFeeContent = (TextView) bindings[66];
        this.tvParkName = (TextView) bindings[4];
        this.tvParkTimeContent = (TextView) bindings[16];
        this.tvPayFee = (TextView) bindings[96];
        this.tvPrepaidParkingFee = (TextView) bindings[70];
        this.tvPrepaidParkingFeeHint = (TextView) bindings[69];
        this.tvPrepayment = (TextView) bindings[24];
        this.tvQrMs = (TextView) bindings[115];
        this.tvRiliTishi = (TextView) bindings[109];
        this.tvSelectEnterTime = (TextView) bindings[33];
        this.tvSelectParkingtime = (TextView) bindings[37];
        this.tvServiceFeeAmount = (TextView) bindings[72];
        this.tvServiceFeeHint = (TextView) bindings[71];
        this.tvTishi = (TextView) bindings[40];
        this.tvWalletBalanceContent = (TextView) bindings[80];
        this.tvWalletBalanceName = (TextView) bindings[79];
        this.tvWelfareFeeContent = (TextView) bindings[78];
        this.tvWelfareFeeName = (TextView) bindings[77];
        this.tvWelfareName = (TextView) bindings[53];
        this.tvWelfareRemain = (TextView) bindings[55];
        this.tvWelfareRemainHint = (TextView) bindings[54];
        this.txtAliName = (TextView) bindings[88];
        this.txtCouponName = (TextView) bindings[75];
        this.txtCpnName = (TextView) bindings[43];
        this.txtCpnName1 = (TextView) bindings[48];
        this.txtEnterTime = (TextView) bindings[12];
        this.txtParkTime = (TextView) bindings[15];
        this.txtParkfeeName = (TextView) bindings[65];
        this.txtWechatName = (TextView) bindings[84];
        this.yuan = (TextView) bindings[97];
        // Stores this binding on the root view, so DataBindingUtil can later return this same
        // object for the view instead of building another.
        setRootTag(root);
        // Runs last, after every field is set, so any rebind it schedules only sees finished
        // fields.
        invalidateAll();
    }
    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root; root may be null only when attachToRoot is false.
     */
    @NonNull
    public static ActivityOrderEnsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to DataBindingUtil, which inflates the layout and finds this binding
     * class for it, so the tag check in bind is not reached on this path.
     */
    @NonNull
    public static ActivityOrderEnsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderEnsureBinding>inflate(inflater, com.norvador.parking.R.layout.activity_order_ensure, root, attachToRoot, bindingComponent);
    }
    /**
     * For a layout with no parent; the default component is used and the work is passed on to the
     * two-argument overload.
     */
    @NonNull
    public static ActivityOrderEnsureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the view is detached and its layout
     * parameters are not resolved against any parent. It then goes through bind, which checks the
     * root tag.
     */
    @NonNull
    public static ActivityOrderEnsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_order_ensure, null, false), bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    @NonNull
    public static ActivityOrderEnsureBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The only way into the constructor from outside. The bindingComponent may be null, and it is
     * passed to the base class unchanged.
     */
    @NonNull
    public static ActivityOrderEnsureBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that the layout gives its root, so a view from any other
        // layout is rejected. A view with no tag also fails, because equals on a null tag is
        // false, and the message then shows null.
        if (!"layout/activity_order_ensure_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on each call; calling bind twice on the same view gives two
        // objects, and the later one replaces the earlier as the binding stored on the root by
        // setRootTag.
        return new ActivityOrderEnsureBinding(bindingComponent, view);
    }
}
