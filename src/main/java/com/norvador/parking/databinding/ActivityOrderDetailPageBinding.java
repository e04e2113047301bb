/*
 * Binds the activity_order_detail_page layout to typed view references and offers factory methods
 * to obtain that binding. The static block maps each view id in the layout to a slot number. The
 * constructor has ViewDataBinding.mapBindings walk the inflated tree into a 122-slot array by
 * those ids, then casts each slot into a public final field. The inflate overloads build the view
 * tree and reach the constructor either through DataBindingUtil.inflate or through bind, which
 * first checks the root's layout tag. There are no binding variables or observed fields, so the
 * invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears one dirty flag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

/**
 * Holds one reference per view that has an id, plus the two views without ids that the binding
 * still tracks. Once constructed, the view fields are final, so callers use them directly instead
 * of calling findViewById.
 */
public class ActivityOrderDetailPageBinding extends ViewDataBinding {
    /**
     * Always null here because the layout pulls in no included layouts. It is passed to
     * mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to the slot in the bindings array where mapBindings stores that view. It
     * is built once in the static block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every public view field is filled from one fixed slot in the constructor. Changing a view's
     * type or id in the layout therefore also requires changing both that cast and the matching
     * sViewsWithIds entry.
     */
    @NonNull
    public final Button btnKongzhilock;
    @NonNull
    public final Button btnX;
    @NonNull
    public final Button btnXx;
    @NonNull
    public final TextView carNumName;
    @NonNull
    public final TextView carNumNameS;
    @NonNull
    public final TextView catNumContent;
    @NonNull
    public final TextView catNumContentS;
    @NonNull
    public final TextView contactContent;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final TextView fabuzheContent;
    @NonNull
    public final ImageView imgAddressIcon;
    @NonNull
    public final ImageView imgParkIcon;
    @NonNull
    public final ImageView imgReOrder;
    @NonNull
    public final ImageView ivBillingStandard;
    @NonNull
    public final ImageView ivChakanmingxi;
    @NonNull
    public final ImageView ivChangku;
    @NonNull
    public final ImageView ivChurukou;
    @NonNull
    public final ImageView ivQRCode;
    @NonNull
    public final ImageView ivVisibDD;
    @NonNull
    public final ImageView ivVisibYY;
    @NonNull
    public final ImageView ivVisibYYS;
    @NonNull
    public final ImageView ivXx;
    @NonNull
    public final ImageView ivZckf;
    @NonNull
    public final TextView jifeibiaozhunName;
    @NonNull
    public final LinearLayout liFabuzhe;
    @NonNull
    public final LinearLayout liOrderNum;
    @NonNull
    public final LinearLayout liOrderNumS;
    @NonNull
    public final LinearLayout liPayFun;
    @NonNull
    public final LinearLayout liPayTime;
    @NonNull
    public final LinearLayout liXiadanTime;
    @NonNull
    public final LinearLayout llDeductionAmountInfo;
    @NonNull
    public final LinearLayout llDhkf;
    @NonNull
    public final LinearLayout llDingdangenzongI;
    @NonNull
    public final LinearLayout llDingdangenzongT;
    @NonNull
    public final LinearLayout llOrderPreferential;
    @NonNull
    public final LinearLayout llRePayOrder;
    @NonNull
    public final LinearLayout llTingcheExit;
    @NonNull
    public final LinearLayout llTingchemingxi;
    @NonNull
    public final LinearLayout llYuyuefeiyong;
    @NonNull
    public final LinearLayout llYuyuefeiyongS;
    @NonNull
    public final LinearLayout llZxkf;
    /**
     * This is the pending-rebind bitmask. Only bit 1 is ever set, by invalidateAll, and
     * executeBindings resets it to 0. All reads and writes happen under this instance's lock.
     */
    private long mDirtyFlags;
    /**
     * This is the root view from slot 0. It is not in sViewsWithIds, so mapBindings finds it
     * through its layout tag rather than an id.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1 is not listed in sViewsWithIds, so mapBindings locates this view by its binding tag
     * rather than an id. It stays private because no id exposes it.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextView orderNumContent;
    @NonNull
    public final TextView orderNumContentS;
    @NonNull
    public final TextView orderNumName;
    @NonNull
    public final TextView orderNumNameS;
    @NonNull
    public final TextView payFunContent;
    @NonNull
    public final TextView payTimeContent;
    @NonNull
    public final RelativeLayout reCarNum;
    @NonNull
    public final RelativeLayout reCarNumS;
    @NonNull
    public final RelativeLayout reLibInfo;
    @NonNull
    public final RelativeLayout rlBillStandardDetail;
    @NonNull
    public final RelativeLayout rlBuchajine;
    @NonNull
    public final RelativeLayout rlChaoyuyueshichang;
    @NonNull
    public final RelativeLayout rlChuchangshijian;
    @NonNull
    public final RelativeLayout rlContact;
    /**
     * Despite its prefix, this field is typed as LinearLayout. The cast of slot 8 in the
     * constructor must stay a LinearLayout cast or it will throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rlFenpei;
    @NonNull
    public final RelativeLayout rlGateway;
    @NonNull
    public final RelativeLayout rlJinchangshijian;
    @NonNull
    public final RelativeLayout rlKedijine;
    @NonNull
    public final RelativeLayout rlKefu;
    @NonNull
    public final RelativeLayout rlNavigation;
    @NonNull
    public final RelativeLayout rlOperateOrder;
    @NonNull
    public final RelativeLayout rlOrderAmount;
    @NonNull
    public final RelativeLayout rlOrderAmountS;
    @NonNull
    public final RelativeLayout rlOrderInof;
    @NonNull
    public final RelativeLayout rlPrepaidFee;
    @NonNull
    public final RelativeLayout rlPrepaidParkingFee;
    @NonNull
    public final RelativeLayout rlQRcode;
    @NonNull
    public final RelativeLayout rlShowQRCode;
    @NonNull
    public final RelativeLayout rlTimeInfo;
    @NonNull
    public final RelativeLayout rlTingkaoshichang;
    @NonNull
    public final RelativeLayout rlTkmx;
    @NonNull
    public final RelativeLayout rlVisibDD;
    @NonNull
    public final RelativeLayout rlVisibDDS;
    @NonNull
    public final RelativeLayout rlVisibYY;
    @NonNull
    public final RelativeLayout rlVisibYYS;
    @NonNull
    public final RelativeLayout rlWaitEnter;
    @NonNull
    public final TextView tingchefei;
    @NonNull
    public final TextView tingchefeiS;
    @NonNull
    public final TextView tvBillStandardDetail;
    @NonNull
    public final TextView tvBillingStandardContent;
    @NonNull
    public final TextView tvBuchajine;
    @NonNull
    public final TextView tvChaoyuyueshichang;
    @NonNull
    public final TextView tvCheweianpai;
    @NonNull
    public final TextView tvCheweihao;
    @NonNull
    public final TextView tvChuchangshijian;
    @NonNull
    public final TextView tvCopyOrder;
    @NonNull
    public final TextView tvCopyOrderS;
    @NonNull
    public final TextView tvDingdanTop;
    @NonNull
    public final TextView tvDingdanTopS;
    @NonNull
    public final TextView tvEnterTimeReal;
    @NonNull
    public final TextView tvEnterTimeRealHint;
    @NonNull
    public final TextView tvJinchangshijian;
    @NonNull
    public final TextView tvKedijine;
    @NonNull
    public final TextView tvOneMore;
    @NonNull
    public final TextView tvOperateOrder;
    /**
     * This field is an ImageView, not a TextView, and is cast that way from slot 15.
     */
    @NonNull
    public final ImageView tvOrderTag;
    @NonNull
    public final TextView tvOutTimeReal;
    @NonNull
    public final TextView tvOutTimeRealHint;
    @NonNull
    public final TextView tvOverReserveTime;
    @NonNull
    public final TextView tvOverReserveTimeHint;
    @NonNull
    public final TextView tvParkingDurning;
    @NonNull
    public final TextView tvParkingDurningHint;
    @NonNull
    public final TextView tvPrepaidFee;
    @NonNull
    public final TextView tvPrepaidParkingFee;
    @NonNull
    public final TextView tvRelationOrder;
    @NonNull
    public final TextView tvTingkaoshichang;
    @NonNull
    public final TextView tvWaitEnter;
    @NonNull
    public final TextView txtAddressName;
    @NonNull
    public final TextView txtEnterTime;
    @NonNull
    public final TextView txtEnterTimeContent;
    @NonNull
    public final TextView txtFactMoney;
    @NonNull
    public final TextView txtParkMoney;
    @NonNull
    public final TextView txtParkMoneyS;
    @NonNull
    public final TextView txtParkName;
    @NonNull
    public final TextView txtParkTime;
    @NonNull
    public final TextView txtParkTimeContent;
    @NonNull
    public final TextView xiadanContent;
    @NonNull
    public final TextView yuyuefeiyongName;
    @NonNull
    public final TextView yuyuefeiyongNameS;

    /**
     * Wires every view field from the tree under root. The third super argument, 0, means no
     * observable fields are tracked, which fits onFieldChange always returning false. The view
     * must already carry the layout tag; bind checks this before calling in.
     */
    public ActivityOrderDetailPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting the flag to -1 marks every bit dirty during construction. invalidateAll at the
        // end then replaces it with 1.
        this.mDirtyFlags = -1L;

        // mapBindings walks root and fills a 122-slot array, so slots run from 0 to 121. A view
        // whose id appears in sViewsWithIds goes to that slot. For example, the view with
        // R.id.btn_kongzhilock lands in slot 11 and is read back just below. A slot whose view is
        // absent from the tree stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 122, sIncludes, sViewsWithIds);
        // The slot number in each line matches the sViewsWithIds entry for the same id.
        // Mismatching them would put the wrong view in the field or fail the cast.
        this.btnKongzhilock = (Button) bindings[11];
        this.btnX = (Button) bindings[99];
        this.btnXx = (Button) bindings[113];
        this.carNumName = (TextView) bindings[67];
        this.carNumNameS = (TextView) bindings[56];
        this.catNumContent = (TextView) bindings[68];
        this.catNumContentS = (TextView) bindings[57];
        this.contactContent = (TextView) bindings[70];
        this.contactName = (TextView) bindings[69];
        this.fabuzheContent = (TextView) bindings[79];
        this.imgAddressIcon = (ImageView) bindings[16];
        this.imgParkIcon = (ImageView) bindings[13];
        this.imgReOrder = (ImageView) bindings[88];
        this.ivBillingStandard = (ImageView) bindings[19];
        this.ivChakanmingxi = (ImageView) bindings[86];
        this.ivChangku = (ImageView) bindings[115];
        this.ivChurukou = (ImageView) bindings[116];
        this.ivQRCode = (ImageView) bindings[94];
        this.ivVisibDD = (ImageView) bindings[43];
        this.ivVisibYY = (ImageView) bindings[85];
        this.ivVisibYYS = (ImageView) bindings[63];
        this.ivXx = (ImageView) bindings[117];
        this.ivZckf = (ImageView) bindings[119];
        this.jifeibiaozhunName = (TextView) bindings[18];
        this.liFabuzhe = (LinearLayout) bindings[78];
        this.liOrderNum = (LinearLayout) bindings[71];
        this.liOrderNumS = (LinearLayout) bindings[58];
        this.liPayFun = (LinearLayout) bindings[80];
        this.liPayTime = (LinearLayout) bindings[82];
        this.liXiadanTime = (LinearLayout) bindings[75];
        this.llDeductionAmountInfo = (LinearLayout) bindings[44];
        this.llDhkf = (LinearLayout) bindings[121];
        this.llDingdangenzongI = (LinearLayout) bindings[98];
        this.llDingdangenzongT = (LinearLayout) bindings[97];
        this.llOrderPreferential = (LinearLayout) bindings[40];
        this.llRePayOrder = (LinearLayout) bindings[87];
        this.llTingcheExit = (LinearLayout) bindings[114];
        this.llTingchemingxi = (LinearLayout) bindings[100];
        this.llYuyuefeiyong = (LinearLayout) bindings[31];
        this.llYuyuefeiyongS = (LinearLayout) bindings[25];
        this.llZxkf = (LinearLayout) bindings[120];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag releases the marker that mapBindings used to find this view, leaving
        // the view's plain tag free for the rest of the app.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the marker tag on slot 1 for the same reason as the root.
        this.mboundView1.setTag(null);
        this.orderNumContent = (TextView) bindings[74];
        this.orderNumContentS = (TextView) bindings[61];
        this.orderNumName = (TextView) bindings[72];
        this.orderNumNameS = (TextView) bindings[59];
        this.payFunContent = (TextView) bindings[81];
        this.payTimeContent = (TextView) bindings[83];
        this.reCarNum = (RelativeLayout) bindings[64];
        this.reCarNumS = (RelativeLayout) bindings[54];
        this.reLibInfo = (RelativeLayout) bindings[12];
        this.rlBillStandardDetail = (RelativeLayout) bindings[95];
        this.rlBuchajine = (RelativeLayout) bindings[103];
        this.rlChaoyuyueshichang = (RelativeLayout) bindings[111];
        this.rlChuchangshijian = (RelativeLayout) bindings[107];
        this.rlContact = (RelativeLayout) bindings[6];
        this.rlFenpei = (LinearLayout) bindings[8];
        this.rlGateway = (RelativeLayout) bindings[5];
        this.rlJinchangshijian = (RelativeLayout) bindings[105];
        this.rlKedijine = (RelativeLayout) bindings[101];
        this.rlKefu = (RelativeLayout) bindings[118];
        this.rlNavigation = (RelativeLayout) bindings[4];
        this.rlOperateOrder = (RelativeLayout) bindings[89];
        this.rlOrderAmount = (RelativeLayout) bindings[33];
        this.rlOrderAmountS = (RelativeLayout) bindings[27];
        this.rlOrderInof = (RelativeLayout) bindings[77];
        this.rlPrepaidFee = (RelativeLayout) bindings[38];
        this.rlPrepaidParkingFee = (RelativeLayout) bindings[36];
        this.rlQRcode = (RelativeLayout) bindings[7];
        this.rlShowQRCode = (RelativeLayout) bindings[93];
        this.rlTimeInfo = (RelativeLayout) bindings[45];
        this.rlTingkaoshichang = (RelativeLayout) bindings[109];
        this.rlTkmx = (RelativeLayout) bindings[66];
        this.rlVisibDD = (RelativeLayout) bindings[42];
        this.rlVisibDDS = (RelativeLayout) bindings[30];
        this.rlVisibYY = (RelativeLayout) bindings[84];
        this.rlVisibYYS = (RelativeLayout) bindings[62];
        this.rlWaitEnter = (RelativeLayout) bindings[2];
        this.tingchefei = (TextView) bindings[34];
        this.tingchefeiS = (TextView) bindings[28];
        this.tvBillStandardDetail = (TextView) bindings[96];
        this.tvBillingStandardContent = (TextView) bindings[20];
        this.tvBuchajine = (TextView) bindings[104];
        this.tvChaoyuyueshichang = (TextView) bindings[112];
        this.tvCheweianpai = (TextView) bindings[9];
        this.tvCheweihao = (TextView) bindings[10];
        this.tvChuchangshijian = (TextView) bindings[108];
        this.tvCopyOrder = (TextView) bindings[73];
        this.tvCopyOrderS = (TextView) bindings[60];
        this.tvDingdanTop = (TextView) bindings[65];
        this.tvDingdanTopS = (TextView) bindings[55];
        this.tvEnterTimeReal = (TextView) bindings[47];
        this.tvEnterTimeRealHint = (TextView) bindings[46];
        this.tvJinchangshijian = (TextView) bindings[106];
        this.tvKedijine = (TextView) bindings[102];
        this.tvOneMore = (TextView) bindings[91];
        this.tvOperateOrder = (TextView) bindings[90];
        this.tvOrderTag = (ImageView) bindings[15];
        this.tvOutTimeReal = (TextView) bindings[49];
        this.tvOutTimeRealHint = (TextView) bindings[48];
        this.tvOverReserveTime = (TextView) bindings[53];
        this.tvOverReserveTimeHint = (TextView) bindings[52];
        this.tvParkingDurning = (TextView) bindings[51];
        this.tvParkingDurningHint = (TextView) bindings[50];
        this.tvPrepaidFee = (TextView) bindings[39];
        this.tvPrepaidParkingFee = (TextView) bindings[37];
        this.tvRelationOrder = (TextView) bindings[92];
        this.tvTingkaoshichang = (TextView) bindings[110];
        this.tvWaitEnter = (TextView) bindings[3];
        this.txtAddressName = (TextView) bindings[17];
        this.txtEnterTime = (TextView) bindings[21];
        this.txtEnterTimeContent = (TextView) bindings[22];
        this.txtFactMoney = (TextView) bindings[41];
        this.txtParkMoney = (TextView) bindings[35];
        this.txtParkMoneyS = (TextView) bindings[29];
        this.txtParkName = (TextView) bindings[14];
        this.txtParkTime = (TextView) bindings[23];
        this.txtParkTimeContent = (TextView) bindings[24];
        this.xiadanContent = (TextView) bindings[76];
        this.yuyuefeiyongName = (TextView) bindings[32];
        this.yuyuefeiyongNameS = (TextView) bindings[26];
        // Stores this binding on the root view so the data binding library can find the binding
        // again from that view.
        setRootTag(root);

        // Requests a first binding pass. With no variables, that pass only clears the flag set
        // here.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind through ViewDataBinding.requestRebind. The
     * flag is written inside the lock, and the rebind is requested outside it, so the monitor is
     * not held during scheduling.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment invalidateAll sets the flag until executeBindings clears it.
     * For example, right after construction it returns true until the scheduled pass runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind executes. It takes the flags and resets them to 0 atomically
     * under the lock. There are no expressions to apply, so no view is changed here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every variableId and value without storing anything. No state on this
     * binding changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;

    }

    /**
     * No observable fields are registered with super, so no field change is ever handled, and
     * false is returned for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;

        // There are 120 entries, with slots 2 through 121. Slots 0 and 1 are deliberately left out
        // because those views are found by tag. Each slot must appear only once, or two views
        // would compete for the same array cell.
        sViewsWithIds = new SparseIntArray();
        // R.id.rl_wait_enter maps to slot 2, which the constructor casts to RelativeLayout as
        // rlWaitEnter.
        sViewsWithIds.put(R.id.rl_wait_enter, 2);
        sViewsWithIds.put(R.id.tv_wait_enter, 3);
        sViewsWithIds.put(R.id.rl_navigation, 4);
        sViewsWithIds.put(R.id.rl_gateway, 5);
        sViewsWithIds.put(R.id.rl_contact, 6);
        sViewsWithIds.put(R.id.rl_QRcode, 7);
        sViewsWithIds.put(R.id.rl_fenpei, 8);
        sViewsWithIds.put(R.id.tv_cheweianpai, 9);
        sViewsWithIds.put(R.id.tv_cheweihao, 10);
        sViewsWithIds.put(R.id.btn_kongzhilock, 11);
        sViewsWithIds.put(R.id.re_lib_info, 12);
        sViewsWithIds.put(R.id.img_park_icon, 13);
        sViewsWithIds.put(R.id.txt_park_name, 14);
        sViewsWithIds.put(R.id.tv_order_tag, 15);
        sViewsWithIds.put(R.id.img_address_icon, 16);
        sViewsWithIds.put(R.id.txt_address_name, 17);
        sViewsWithIds.put(R.id.jifeibiaozhun_name, 18);
        sViewsWithIds.put(R.id.iv_billing_standard, 19);
        sViewsWithIds.put(R.id.tv_billing_standard_content, 20);
        sViewsWithIds.put(R.id.txt_enter_time, 21);
        sViewsWithIds.put(R.id.txt_enter_time_content, 22);
        sViewsWithIds.put(R.id.txt_park_time, 23);
        sViewsWithIds.put(R.id.txt_park_time_content, 24);
        sViewsWithIds.put(R.id.ll_yuyuefeiyongS, 25);
        sViewsWithIds.put(R.id.yuyuefeiyong_nameS, 26);
        sViewsWithIds.put(R.id.rl_order_amountS, 27);
        sViewsWithIds.put(R.id.tingchefeiS, 28);
        sViewsWithIds.put(R.id.txt_park_moneyS, 29);
        sViewsWithIds.put(R.id.rl_visibDDS, 30);
        sViewsWithIds.put(R.id.ll_yuyuefeiyong, 31);
        sViewsWithIds.put(R.id.yuyuefeiyong_name, 32);
        sViewsWithIds.put(R.id.rl_order_amount, 33);
        sViewsWithIds.put(R.id.tingchefei, 34);
        sViewsWithIds.put(R.id.txt_park_money, 35);
        sViewsWithIds.put(R.id.rl_prepaid_parking_fee, 36);
        sViewsWithIds.put(R.id.tv_prepaid_parking_fee, 37);
        sViewsWithIds.put(R.id.rl_prepaid_fee, 38);
        sViewsWithIds.put(R.id.tv_prepaid_fee, 39);
        sViewsWithIds.put(R.id.ll_order_preferential, 40);
        sViewsWithIds.put(R.id.txt_fact_money, 41);
        sViewsWithIds.put(R.id.rl_visibDD, 42);
        sViewsWithIds.put(R.id.iv_visibDD, 43);
        sViewsWithIds.put(R.id.ll_deduction_amount_info, 44);
        sViewsWithIds.put(R.id.rl_time_info, 45);
        sViewsWithIds.put(R.id.tv_enter_time_real_hint, 46);
        sViewsWithIds.put(R.id.tv_enter_time_real, 47);
        sViewsWithIds.put(R.id.tv_out_time_real_hint, 48);
        sViewsWithIds.put(R.id.tv_out_time_real, 49);
        sViewsWithIds.put(R.id.tv_parking_durning_hint, 50);
        sViewsWithIds.put(R.id.tv_parking_durning, 51);
        sViewsWithIds.put(R.id.tv_over_reserve_time_hint, 52);
        sViewsWithIds.put(R.id.tv_over_reserve_time, 53);
        sViewsWithIds.put(R.id.re_car_numS, 54);
        sViewsWithIds.put(R.id.tv_dingdan_topS, 55);
        sViewsWithIds.put(R.id.car_num_nameS, 56);
        sViewsWithIds.put(R.id.cat_num_contentS, 57);
        sViewsWithIds.put(R.id.li_order_numS, 58);
        sViewsWithIds.put(R.id.order_num_nameS, 59);
        sViewsWithIds.put(R.id.tv_copy_orderS, 60);
        sViewsWithIds.put(R.id.order_num_contentS, 61);
        sViewsWithIds.put(R.id.rl_visibYYS, 62);
        sViewsWithIds.put(R.id.iv_visibYYS, 63);
        sViewsWithIds.put(R.id.re_car_num, 64);
        sViewsWithIds.put(R.id.tv_dingdan_top, 65);
        sViewsWithIds.put(R.id.rl_tkmx, 66);
        sViewsWithIds.put(R.id.car_num_name, 67);
        sViewsWithIds.put(R.id.cat_num_content, 68);
        sViewsWithIds.put(R.id.contact_name, 69);
        sViewsWithIds.put(R.id.contact_content, 70);
        sViewsWithIds.put(R.id.li_order_num, 71);
        sViewsWithIds.put(R.id.order_num_name, 72);
        sViewsWithIds.put(R.id.tv_copy_order, 73);
        sViewsWithIds.put(R.id.order_num_content, 74);
        sViewsWithIds.put(R.id.li_xiadan_time, 75);
        sViewsWithIds.put(R.id.xiadan_content, 76);
        sViewsWithIds.put(R.id.rl_order_inof, 77);
        sViewsWithIds.put(R.id.li_fabuzhe, 78);
        sViewsWithIds.put(R.id.fabuzhe_content, 79);
        sViewsWithIds.put(R.id.li_pay_fun, 80);
        sViewsWithIds.put(R.id.pay_fun_content, 81);
        sViewsWithIds.put(R.id.li_pay_time, 82);
        sViewsWithIds.put(R.id.pay_time_content, 83);
        sViewsWithIds.put(R.id.rl_visibYY, 84);
        sViewsWithIds.put(R.id.iv_visibYY, 85);
        sViewsWithIds.put(R.id.iv_chakanmingxi, 86);
        sViewsWithIds.put(R.id.ll_re_pay_order, 87);
        sViewsWithIds.put(R.id.img_re_order, 88);
        sViewsWithIds.put(R.id.rl_operate_order, 89);
        sViewsWithIds.put(R.id.tv_operate_order, 90);
        sViewsWithIds.put(R.id.tv_one_more, 91);
        sViewsWithIds.put(R.id.tv_relation_order, 92);
        sViewsWithIds.put(R.id.rl_showQRCode, 93);
        sViewsWithIds.put(R.id.iv_QRCode, 94);
        sViewsWithIds.put(R.id.rl_billStandard_detail, 95);
        sViewsWithIds.put(R.id.tv_billStandard_detail, 96);
        sViewsWithIds.put(R.id.ll_dingdangenzongT, 97);
        sViewsWithIds.put(R.id.ll_dingdangenzongI, 98);
        sViewsWithIds.put(R.id.btn_x, 99);
        sViewsWithIds.put(R.id.ll_tingchemingxi, 100);
        sViewsWithIds.put(R.id.rl_kedijine, 101);
        sViewsWithIds.put(R.id.tv_kedijine, 102);
        sViewsWithIds.put(R.id.rl_buchajine, 103);
        sViewsWithIds.put(R.id.tv_buchajine, 104);
        sViewsWithIds.put(R.id.rl_jinchangshijian, 105);
        sViewsWithIds.put(R.id.tv_jinchangshijian, 106);
        sViewsWithIds.put(R.id.rl_chuchangshijian, 107);
        sViewsWithIds.put(R.id.tv_chuchangshijian, 108);
        sViewsWithIds.put(R.id.rl_tingkaoshichang, 109);
        sViewsWithIds.put(R.id.tv_tingkaoshichang, 110);
        sViewsWithIds.put(R.id.rl_chaoyuyueshichang, 111);
        sViewsWithIds.put(R.id.tv_chaoyuyueshichang, 112);
        sViewsWithIds.put(R.id.btn_xx, 113);
        sViewsWithIds.put(R.id.ll_tingche_exit, 114);
        sViewsWithIds.put(R.id.iv_changku, 115);
        sViewsWithIds.put(R.id.iv_churukou, 116);
        sViewsWithIds.put(R.id.iv_xx, 117);
        sViewsWithIds.put(R.id.rl_kefu, 118);
        sViewsWithIds.put(R.id.iv_zckf, 119);
        sViewsWithIds.put(R.id.ll_zxkf, 120);
        // The highest slot is 121, which is why the constructor asks mapBindings for 122 slots.
        // Adding a view means adding an entry here, raising that count and adding a cast.
        sViewsWithIds.put(R.id.ll_dhkf, 121);
    }

    /**
     * Inflates into the given parent using the library's default binding component. It delegates
     * to the overload below.
     */
    @NonNull
    public static ActivityOrderDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate R.layout.activity_order_detail_page under root, optionally
     * attached, and return the binding it creates for that layout. The cast relies on this layout
     * mapping to this class.
     */
    @NonNull
    public static ActivityOrderDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailPageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail_page, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityOrderDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's own layout params from the
     * XML are not applied against any parent. The resulting view is then handed to bind, which
     * checks its tag.
     */
    @NonNull
    public static ActivityOrderDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_detail_page, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityOrderDetailPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag this class expects, then builds a new
     * binding over it.
     */
    @NonNull
    public static ActivityOrderDetailPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with a null tag fails the check instead of
        // causing a NullPointerException. Any other layout's tag also fails.
        if (!"layout/activity_order_detail_page_0".equals(view.getTag())) {
            // The message includes the actual tag to help trace which view was passed. A null tag
            // shows up as "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is created on every call. The constructor maps the views and schedules the
        // first rebind.
        return new ActivityOrderDetailPageBinding(bindingComponent, view);
    }
}
