/*
 * Shows one parking order's details, loaded by order number from the server, and offers the
 * actions that fit the order's state. actionStart packs the order number, a title type and a
 * relation flag into the Intent; onCreate reads them, initView sets the title and click listeners,
 * and getOrderDetail sends the request to LTQD or YueZu depending on the title type. Each loader
 * stores the body in response, copies codes, coordinates and status into fields that onClick, the
 * dialogs and later requests read, then starts the tracking and chat-id requests. Cancel reloads
 * the page, delete closes it, and renewal chains two requests before opening another activity.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.dataModel.DingDanGengZongBean;
import com.norvador.parking.dataModel.GetOrderDetailResponse;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.ResponPayDetail;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.databinding.ActivityOrderDetailPageBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.DateTools;
import com.norvador.parking.util.QRCodeUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TelPhoneUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.view.BackgroundDarkPopupWindow;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so most views register this object and onClick dispatches by
 * view id. A few views get anonymous listeners instead, and those are the listeners the detail
 * loaders may later replace.
 */
public class OrderDetailPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used wherever a Context is needed, including inside anonymous
     * listeners and observers, where a bare this would refer to the inner object.
     */
    private Context mContext;
    /**
     * Body of the most recent successful detail response, replaced by LTQD or YueZu on every load.
     * onClick, showDeleteDialog and the pay listeners read it when clicked, so it is null until
     * the first load finishes.
     */
    private GetOrderDetailResponse response;
    /**
     * Copied from the loaded detail near the end of each loader and passed on to
     * LockKongZhiActivity together with xtCode, orderCode and the park coordinates.
     */
    private String productCode;
    /**
     * Order code from the detail body, separate from orderNo, which comes from the Intent. It keys
     * the tracking request, the refund detail screen and the lock screen, and is assigned before
     * initGenZongDate runs.
     */
    private String orderCode;
    /**
     * Month options returned by getUsabM and handed unchanged to ParkLibDetailCZActivity.
     */
    private List<String> month;
    /**
     * Month type returned by getUsabM alongside month and forwarded with it to
     * ParkLibDetailCZActivity.
     */
    private int monthType;
    /**
     * Set once in initView from orderTitleType. Both loaders later compare it by text to hide the
     * lock button, so changing one of the title strings also changes that check.
     */
    private String title = "";
    /**
     * Associated order number from the detail body; the relation link opens it in a new instance
     * of this page.
     */
    private String relateOrderNo;
    /**
     * Copied from the detail body and only forwarded as an extra to LockKongZhiActivity.
     */
    private String xtCode;
    private int orderStatus;
    /**
     * Order type from the detail body; needOneMore sends it to getParkDetail as packType.
     */
    private int orderType;
    private int orderTitleType; //1 预约 ，2 停车,3月租
    private int fromRelative;//是否是从关联订单跳转，0 正常跳转，1 从关联跳转
    /**
     * Inputs for needOneMore, read when tvOneMore's default listener fires rather than when that
     * listener is created, so they hold whatever the last load stored. Before any load they are
     * empty strings, and the month count then falls back to one.
     */
    private String oneMoreEnterTime = "";
    private String oneMoreTimeLength = "";
    private String oneMoreOutTime = "";
    /**
     * Receiving agent id handed to the chat screen. getZhiChiID stores the response body through
     * string concatenation, so a null body is kept as the four-letter text null.
     */
    private String ZhiChiId;
    private RelativeLayout rl_visibYY;
    private RelativeLayout rl_visibDD;
    private RelativeLayout rl_visibDDS;
    private RelativeLayout rl_visibYYS;
    private RelativeLayout re_car_num;
    private RelativeLayout re_car_numS;
    private TextView order_num_contentS;
    private TextView txt_park_moneyS;
    private ImageView iv_chakanmingxi;
    private LinearLayout ll_yuyuefeiyong;
    private LinearLayout ll_yuyuefeiyongS;
    private RelativeLayout rl_tkmx;
    /**
     * Payment status copied from the detail. The QR code action is refused while it is 1 for
     * orders whose type is not 2.
     */
    private int paymentStatus;
    /**
     * Park contact number. It is dialed right away when CALL_PHONE is already granted, or after
     * the grant arrives in onRequestPermissionsResult.
     */
    private String contactPhoneParking;
    /**
     * Park coordinates copied from park data. They stay 0 when park data is missing, and
     * navigation starts only when both are greater than 0.
     */
    private double parkLatitude;
    private double parkLongitude;
    private TextView cat_num_contentS;
    private TextView tv_copy_orderS;
    private RelativeLayout rl_wait_enter;
    /**
     * Generated binding for the page layout. It is created in onCreate before initView, which
     * reads many of its views.
     */
    private ActivityOrderDetailPageBinding binding;
    private LinearLayout ll_dingdangenzongT;
    private LinearLayout ll_dingdangenzongI;
    private boolean isShowOrderInfo = false;
    private Button btn_x;
    private Button btn_xx;
    private LinearLayout ll_tingchemingxi;
    private TextView tv_kedijine;
    private TextView tv_buchajine;
    private TextView tv_jinchangshijian;
    private TextView tv_chuchangshijian;
    private TextView tv_tingkaoshichang;
    private RelativeLayout rl_tingkaoshichang;
    private TextView tv_chaoyuyueshichang;
    private ImageView iv_zckf;
    private RelativeLayout rl_buchajine;
    private RelativeLayout rl_chuchangshijian;
    private RelativeLayout rl_chaoyuyueshichang;
    private LinearLayout ll_tingche_exit;
    private ImageView iv_changku;
    private ImageView iv_churukou;
    private ImageView iv_xx;
    /**
     * Gateway answer stored by isHasExit before it shows the exit panel. The entrance button reads
     * title, address, coordinates, gateway list and enclosure from it.
     */
    private IsHasEixtBean isHasEixtBean;
    private LinearLayout ll_zxkf;
    private LinearLayout ll_dhkf;
    private RelativeLayout rl_kefu;
    private LinearLayout rl_fenpei;
    private TextView tv_cheweianpai;
    private TextView tv_cheweihao;
    /**
     * Park code from the detail body. The chat id, exit check, park detail and month requests all
     * send it, so each of them depends on a finished detail load.
     */
    private String parkCode;
    private Button btn_kongzhilock;
    private TextView tv_dingdan_top;

    /**
     * Tracking entries reused across loads. initGenZongDate clears and refills the list, and
     * initGenZongView turns each entry into one timeline row.
     */
    private ArrayList<DingDanGengZongBean> dingDanGengZongBeans = new ArrayList<>();

    public OrderDetailPageActivity() {
    }

    /**
     * Starts this page for an order. The three extra keys must match the ones onCreate reads. A
     * fromRelative value of 1 marks a page opened from the relation link, and the loaders then
     * hide the cancel and delete bar.
     */
    public static void actionStart(Context context, String orderNo, int orderTitleType, int fromRelative) {
        Intent intent = new Intent(context, OrderDetailPageActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTitleType", orderTitleType);
        intent.putExtra("fromRelative", fromRelative);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters. The binding must exist before initView uses it, and initView
     * must set title and the default listeners before getOrderDetail's response replaces some
     * listeners and compares title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_page);
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing title type defaults to 1 and a missing relation flag defaults to 0.
        orderTitleType = getIntent().getIntExtra("orderTitleType", 1);
        fromRelative = getIntent().getIntExtra("fromRelative", 0);
        initView();
        getOrderDetail();
    }

    /**
     * Order number from the Intent. It keys the detail, cancel and delete requests and is the
     * content of the QR code, while orderCode comes from the server.
     */
    private String orderNo;

    /**
     * Picks the title from orderTitleType and registers listeners. Title type 4 and any unknown
     * type, which getOrderDetail still loads, leave title as the empty string.
     */
    private void initView() {
        if (orderTitleType == 1) {
            title = "预约单详情";
        } else if (orderTitleType == 2) {
            title = "停车单详情";
        } else if (orderTitleType == 3) {
            title = "月租单详情";
        }
        // The back arrow only finishes this page; no result is returned to the caller.
        new TitleBuilder(this).setTitleText(title).setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Views reached through the binding and views found by id all route to onClick, so each id
        // registered here needs a case there, or the click reaches the default branch and does
        // nothing.
        binding.rlNavigation.setOnClickListener(this);
        binding.rlGateway.setOnClickListener(this);
        binding.rlContact.setOnClickListener(this);
        binding.rlQRcode.setOnClickListener(this);
        binding.rlShowQRCode.setOnClickListener(this);
        binding.tvCopyOrder.setOnClickListener(this);
        // These views are looked up by id even though the binding exists; both references point at
        // the same views inflated by setContentView.
        rl_wait_enter = findViewById(R.id.rl_wait_enter);
        rl_wait_enter.setOnClickListener(this);
        ll_dingdangenzongT = findViewById(R.id.ll_dingdangenzongT);
        // ll_dingdangenzongI is the container initGenZongView fills. ll_dingdangenzongT is shown
        // by rl_wait_enter and hidden by btn_x.
        ll_dingdangenzongI = findViewById(R.id.ll_dingdangenzongI);
        ll_dingdangenzongT.setOnClickListener(this);
        btn_x = findViewById(R.id.btn_x);
        btn_x.setOnClickListener(this);
        btn_xx = findViewById(R.id.btn_xx);
        btn_xx.setOnClickListener(this);
        rl_visibDD = findViewById(R.id.rl_visibDD);
        rl_visibDD.setOnClickListener(this);
        rl_visibDDS = findViewById(R.id.rl_visibDDS);
        rl_visibDDS.setOnClickListener(this);
        ll_yuyuefeiyong = findViewById(R.id.ll_yuyuefeiyong);
        ll_yuyuefeiyongS = findViewById(R.id.ll_yuyuefeiyongS);
        txt_park_moneyS = findViewById(R.id.txt_park_moneyS);
        rl_visibYY = findViewById(R.id.rl_visibYY);
        rl_visibYY.setOnClickListener(this);
        rl_visibYYS = findViewById(R.id.rl_visibYYS);
        rl_visibYYS.setOnClickListener(this);
        re_car_num = findViewById(R.id.re_car_num);
        re_car_numS = findViewById(R.id.re_car_numS);
        order_num_contentS = findViewById(R.id.order_num_contentS);
        cat_num_contentS = findViewById(R.id.cat_num_contentS);
        tv_copy_orderS = findViewById(R.id.tv_copy_orderS);
        tv_copy_orderS.setOnClickListener(this);
        iv_chakanmingxi = findViewById(R.id.iv_chakanmingxi);
        iv_chakanmingxi.setOnClickListener(this);
        ll_tingchemingxi = findViewById(R.id.ll_tingchemingxi);
        ll_tingchemingxi.setOnClickListener(this);
        tv_kedijine = findViewById(R.id.tv_kedijine);
        tv_buchajine = findViewById(R.id.tv_buchajine);
        tv_jinchangshijian = findViewById(R.id.tv_jinchangshijian);
        tv_chuchangshijian = findViewById(R.id.tv_chuchangshijian);
        tv_tingkaoshichang = findViewById(R.id.tv_tingkaoshichang);
        rl_tingkaoshichang = findViewById(R.id.rl_tingkaoshichang);
        tv_chaoyuyueshichang = findViewById(R.id.tv_chaoyuyueshichang);
        rl_buchajine = findViewById(R.id.rl_buchajine);
        rl_chuchangshijian = findViewById(R.id.rl_chuchangshijian);
        rl_chaoyuyueshichang = findViewById(R.id.rl_chaoyuyueshichang);
        ll_tingche_exit = findViewById(R.id.ll_tingche_exit);
        ll_tingche_exit.setOnClickListener(this);
        iv_changku = findViewById(R.id.iv_changku);
        iv_changku.setOnClickListener(this);
        iv_churukou = findViewById(R.id.iv_churukou);
        iv_churukou.setOnClickListener(this);
        iv_xx = findViewById(R.id.iv_xx);
        iv_xx.setOnClickListener(this);
        rl_tkmx = findViewById(R.id.rl_tkmx);
        rl_tkmx.setOnClickListener(this);
        tv_dingdan_top = findViewById(R.id.tv_dingdan_top);
        iv_zckf = findViewById(R.id.iv_zckf);
        iv_zckf.setOnClickListener(this);
        rl_kefu = findViewById(R.id.rl_kefu);
        rl_kefu.setOnClickListener(this);
        ll_zxkf = findViewById(R.id.ll_zxkf);
        ll_zxkf.setOnClickListener(this);
        ll_dhkf = findViewById(R.id.ll_dhkf);
        ll_dhkf.setOnClickListener(this);


        // Default renewal listener. The loaders replace it with a pay listener when the order is
        // unpaid, because a view holds only one click listener at a time.
        binding.tvOneMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needOneMore(oneMoreEnterTime, oneMoreTimeLength, oneMoreOutTime);
            }
        });
        // Only title types 1 and 2 get a relation label; for other types the view keeps its layout
        // text.
        if (orderTitleType == 1) {
            binding.tvRelationOrder.setText("查看关联停车记录");
        } else if (orderTitleType == 2) {
            binding.tvRelationOrder.setText("查看关联预约记录");
        }
        // Opens the associated order with the opposite title type, 1 becoming 2 and 2 becoming 1,
        // and with fromRelative 1. relateOrderNo is read at click time, so it is null before the
        // detail loads; title type 3 does nothing here.
        binding.tvRelationOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderTitleType == 1) {
                    actionStart(mContext, relateOrderNo, 2, 1);
                } else if (orderTitleType == 2) {
                    actionStart(mContext, relateOrderNo, 1, 1);
                }
            }
        });
        binding.rlBillStandardDetail.setOnClickListener(this);
        binding.tvBillingStandardContent.setOnClickListener(this);
        // Parking space section views; the loaders fill them according to arrangeType.
        rl_fenpei = findViewById(R.id.rl_fenpei);
        tv_cheweianpai = findViewById(R.id.tv_cheweianpai);
        tv_cheweihao = findViewById(R.id.tv_cheweihao);
        btn_kongzhilock = findViewById(R.id.btn_kongzhilock);
        btn_kongzhilock.setOnClickListener(this);

    }

    /**
     * Central dispatcher for views registered with this object. Cases that declare a local intent
     * are wrapped in braces because all cases share one switch scope, and two of them use the same
     * variable name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the loaded codes and park coordinates to the lock screen; the values are the
            // fields set by the last detail load.
            case R.id.btn_kongzhilock: {
                Intent intent = new Intent(OrderDetailPageActivity.this, LockKongZhiActivity.class);
                intent.putExtra("xtCode", xtCode);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("parkLongitude", parkLongitude);
                intent.putExtra("parkLatitude", parkLatitude);
                intent.putExtra("productCode", productCode);
                startActivity(intent);
            }
            break;
            // btn_x closes the tracking panel; btn_xx closes the parking detail panel, which
            // iv_chakanmingxi opens.
            case R.id.btn_x:
                ll_dingdangenzongT.setVisibility(View.GONE);
                break;
            case R.id.btn_xx:
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_chakanmingxi:
                ll_tingchemingxi.setVisibility(View.VISIBLE);
                break;
            //关闭停车详情
            case R.id.rl_visibDDS:
                ll_yuyuefeiyong.setVisibility(View.VISIBLE);
                ll_yuyuefeiyongS.setVisibility(View.GONE);
                break;
            //打开预约详情
            case R.id.rl_visibDD:

                ll_yuyuefeiyong.setVisibility(View.GONE);
                ll_yuyuefeiyongS.setVisibility(View.VISIBLE);
                break;
            //关闭车牌号
            case R.id.rl_visibYYS:
                re_car_numS.setVisibility(View.GONE);
                re_car_num.setVisibility(View.VISIBLE);
                break;
            //打开车牌号
            case R.id.rl_visibYY:
                re_car_numS.setVisibility(View.VISIBLE);
                re_car_num.setVisibility(View.GONE);
                break;
            //关闭客服
            case R.id.iv_zckf:
                rl_kefu.setVisibility(View.GONE);
                break;
            // Both copy buttons share copyOrder, which reads binding.orderNumContent rather than
            // the text of order_num_contentS.
            case R.id.tv_copy_orderS:
            case R.id.tv_copy_order:
                copyOrder();
                break;
            // Shows the tracking panel, whose rows come from the last initGenZongDate result.
            case R.id.rl_wait_enter:
                ll_dingdangenzongT.setVisibility(View.VISIBLE);
                break;
            // Coordinates at 0, the default while park data is missing, skip navigation silently.
            // Otherwise the exit check decides between the exit panel and the map chooser.
            case R.id.rl_navigation:
                if (parkLatitude > 0 && parkLongitude > 0) {
                    isHasExit();
                }
                break;
            // 查看退款明细
            case R.id.rl_tkmx: {
                Intent intent = new Intent(mContext, TuiKuanMXActivity.class);
                intent.putExtra("orderCode", orderCode);
                startActivity(intent);
            }
            break;
            // Opens the entrance details only when the loaded order has a non-empty gateway list.
            // A missing response, gateway object or list, or an empty list shows a toast instead.
            case R.id.rl_gateway:
                if (response != null && response.getParkGateway() != null &&
                        response.getParkGateway().getList() != null && response.getParkGateway().getList().size() != 0) {
                    ExtranceDetailsActivity.actionStart(mContext, response.getParkName(),
                            response.getParkData().getAddress(), response.getParkData().getLatitude(),
                            response.getParkData().getLongitude(), response.getParkGateway().getList(), response.getParkEnclosure());
                } else {
                    ToastUtil.showToast(mContext, "暂未维护出入口信息");
                }
                break;
            // Tapping the QR overlay hides it again.
            case R.id.rl_showQRCode:
                binding.rlShowQRCode.setVisibility(View.GONE);
                break;
            case R.id.rl_contact:
                rl_kefu.setVisibility(View.VISIBLE);
                break;
            // Unpaid orders, paymentStatus 1, may not show the QR code unless their order type is
            // 2. The return leaves onClick at once, skipping showQRCode.
            case R.id.rl_QRcode:
                if (paymentStatus == 1 && response.getOrderType() != 2) {
                    ToastUtil.showToast(mContext, "请先支付订单");
                    return;
                }
                showQRCode();
                break;
            // Builds chat parameters. The agent id comes from getZhiChiID and stays null if that
            // request has not finished. Partner id and nickname are added only for a stored MID
            // other than 0; concatenating the int with an empty string and comparing the result to
            // "0" is the same as testing for 0.
            case R.id.ll_zxkf:
                Information information = new Information();
                information.setApp_key("YOUR_SOBOT_APP_KEY");
                information.setTranReceptionistFlag(1);             //是否转人工（1代表转）
                information.setChoose_adminid(ZhiChiId); //指定接待人员的id
                if (!("" + SharePreferenceUtil.readInt(mContext, "MID")).equals("0")) {
                    information.setPartnerid("" + SharePreferenceUtil.readInt(mContext, "MID"));
                    information.setUser_nick(SharePreferenceUtil.readString(mContext, "NIKE_NAME"));
                }
                // The service panel is hidden after the chat screen is launched.
                ZCSobotApi.openZCChat(mContext, information);
                rl_kefu.setVisibility(View.GONE);
                break;
            // Without CALL_PHONE, the call waits for the permission result under request code
            // 10010, which onRequestPermissionsResult checks. The panel closes in both paths.
            case R.id.ll_dhkf:
                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10010);
                } else {
                    TelPhoneUtil.callPhone(mContext, contactPhoneParking);
                }
                rl_kefu.setVisibility(View.GONE);
                break;
            // The exit panel offers two choices, map navigation or the entrance details built from
            // isHasEixtBean, and either choice closes the panel.
            case R.id.iv_changku:
                selectNavigate();
                ll_tingche_exit.setVisibility(View.GONE);
                break;
            // Reads isHasEixtBean, which isHasExit stores before it shows this panel.
            case R.id.iv_churukou:
                ExtranceDetailsActivity.actionStart(mContext, isHasEixtBean.getTitle(),
                        isHasEixtBean.getAddress(), isHasEixtBean.getLatitude(),
                        isHasEixtBean.getLongitude(), isHasEixtBean.getParkGateway().getList(), isHasEixtBean.getParkEnclosure());
                ll_tingche_exit.setVisibility(View.GONE);
                break;
            case R.id.iv_xx:
                ll_tingche_exit.setVisibility(View.GONE);
                break;
            // Registering a listener makes the panel clickable, so taps on its background are
            // taken here and do not reach the views below it; the case does nothing with them.
            case R.id.ll_tingche_exit:
                break;
            // Tapping the billing text opens the full billing standard, and tapping that view
            // closes it.
            case R.id.tv_billing_standard_content:
                binding.rlBillStandardDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_billStandard_detail:
                binding.rlBillStandardDetail.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * 获取停车场智齿ID
     */
    private void getZhiChiID() {
        // Fetches the chat agent id for parkCode on an io thread and delivers it on the main
        // thread. onError only defers to DialogObserver, so a failure leaves ZhiChiId unchanged.
        RetrofitClient.getInstance()
                .mBaseApiService
                .getZCid(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<Object>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // Runs on the main thread because of observeOn, so the field can be written
                    // without extra synchronization.
                    @Override
                    public void onNext(RetrofitBaseBean<Object> retrofitBaseBean) {
                        String returnmsg = retrofitBaseBean.getReturnmsg();
                        Object responsebody1 = retrofitBaseBean.getResponsebody();
                        // String concatenation accepts any body type: a number body becomes its
                        // decimal text, and a null body becomes the text null.
                        ZhiChiId = responsebody1 + "";
                    }
                });
    }

    /**
     * 停车场是否出口
     */
    private void isHasExit() {
        // Sends parkCode and an empty second parameter. A null body ends the handler quietly, so
        // the user sees neither the panel nor the map chooser.
        RetrofitClient.getInstance()
                .mBaseApiService
                .isHasExit(parkCode, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<IsHasEixtBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // The stored bean is what the entrance button later reads; it is replaced on
                    // every successful check.
                    @Override
                    public void onNext(RetrofitBaseBean<IsHasEixtBean> retrofitBaseBean) {
                        String returnmsg = retrofitBaseBean.getReturnmsg();
                        IsHasEixtBean responsebody1 = retrofitBaseBean.getResponsebody();
                        if (responsebody1 == null) {
                            return;
                        }
                        isHasEixtBean = responsebody1;
                        // getIsGateWay 0 shows the exit panel, from which the user picks
                        // navigation or entrance details; any other value goes straight to the map
                        // chooser.
                        if (isHasEixtBean.getIsGateWay() == 0) {
                            ll_tingche_exit.setVisibility(View.VISIBLE);
                        } else {
                            selectNavigate();
                        }
                    }
                });
    }

    /**
     * 复制订单号
     */
    private void copyOrder() {
        // Copies whatever binding.orderNumContent shows, which is the order code after a load; the
        // clip label is null.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, binding.orderNumContent.getText()));
        ToastUtil.showToast(mContext, "复制成功");
    }

    /**
     * Loads tracking entries for orderCode, which the loaders assign before calling this, and
     * renders them on the main thread.
     */
    private void initGenZongDate() {
        RetrofitClient.getInstance().mBaseApiService
                .getOrderGenZong(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<DingDanGengZongBean>>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // Runs on the main thread because of observeOn, so both the list and the views
                    // can be changed directly.
                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<DingDanGengZongBean>> arrayListRetrofitBaseBean) {
                        super.onNext(arrayListRetrofitBaseBean);
                        String returnmsg = arrayListRetrofitBaseBean.getReturnmsg();
                        ArrayList<DingDanGengZongBean> responsebody1 = arrayListRetrofitBaseBean.getResponsebody();
                        // Clearing first keeps a reload, such as the one after a successful
                        // cancel, from stacking old entries in front of new ones.
                        if (dingDanGengZongBeans.size() > 0) {
                            dingDanGengZongBeans.clear();
                        }
                        // A null body leaves the list empty.
                        if (responsebody1 != null) {
                            dingDanGengZongBeans.addAll(responsebody1);
                        }
                        initGenZongView();
                    }
                });
    }

    /**
     * Rebuilds the timeline only when entries exist. Every row shows its description and formatted
     * time, and the dot and line views are hidden according to the row's position.
     */
    private void initGenZongView() {
        if (dingDanGengZongBeans.size() > 0) {
            // Existing rows are removed before inflating, so the rendered rows match the list one
            // to one.
            ll_dingdangenzongI.removeAllViews();
            for (int i = 0; i < dingDanGengZongBeans.size(); i++) {
                // Inflated without a parent, so the row has no layout params until the next line
                // sets full width and wrapped height.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.ll_dingdangenzong_item, null, false);
                view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView iv_yuan1 = (ImageView) view1.findViewById(R.id.iv_yuan1);
                ImageView iv_yuan2 = (ImageView) view1.findViewById(R.id.iv_yuan2);
                TextView tv_info = (TextView) view1.findViewById(R.id.tv_info);
                TextView tv_shijian = (TextView) view1.findViewById(R.id.tv_shijian);
                ImageView tv_xian = (ImageView) view1.findViewById(R.id.tv_xian);
                tv_info.setText(dingDanGengZongBeans.get(i).getLogDescription());
                // Any exception while converting or formatting cTime is caught and printed. That
                // row's time then keeps its layout text, while its description and decorations
                // still show.
                try {
                    // The pattern prints month and day, then hour on the 24-hour clock and minute;
                    // a new formatter is created for each row.
                    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
                    Date date = new Date(new Long(dingDanGengZongBeans.get(i).getcTime()));
                    tv_shijian.setText(formatter.format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dot and line rules: a lone row hides the line and the first dot. With three
                // rows, row 0 hides the line and the second dot, row 1 hides the second dot, and
                // row 2 hides the first dot.
                if (dingDanGengZongBeans.size() == 1) {
                    tv_xian.setVisibility(View.GONE);
                    iv_yuan1.setVisibility(View.GONE);
                } else if (i == 0) {
                    tv_xian.setVisibility(View.GONE);
                    iv_yuan2.setVisibility(View.GONE);//调整蓝线处蓝点UI
                } else if (i == (dingDanGengZongBeans.size() - 1)) {
                    iv_yuan1.setVisibility(View.GONE);
                } else {
                    iv_yuan2.setVisibility(View.GONE);
                }
                ll_dingdangenzongI.addView(view1);
            }
        }
    }


    /**
     * Routes by title type: 3 and 4 use YueZu and its getOrderDetail endpoint, and every other
     * value uses LTQD and getOrderDetailLQ. It is also called after a successful cancel to redraw
     * the whole page.
     */
    private void getOrderDetail() {
        if (orderTitleType == 3) {//月租订单详情

            YueZu();
        } else if (orderTitleType == 4) {

            YueZu();
        } else {
            // Title types 1 and 2, and any value other than 3 or 4, load through this call.
            LTQD();

        }
    }

    /**
     * Loads the order by orderNo and renders it. Most branches only set view state, while the
     * fields copied along the way feed the click handlers and the two follow-up requests at the
     * end.
     */
    private void LTQD() {
        // The auth value is the stored MID, an underscore, then the stored token: MID 42 with
        // token abc gives 42_abc.
        String token = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getOrderDetailLQ(token,
                orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetOrderDetailResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetOrderDetailResponse> response) {
                        super.onNext(response);
                        // An empty envelope or body returns before anything is drawn or stored, so
                        // the fields keep their earlier values.
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }

                        // Stored in the field so listeners created below read the newest response
                        // when clicked.
                        OrderDetailPageActivity.this.response = response.getResponsebody();
                        // Park name, phone and coordinates come only from park data. When park
                        // data is null they keep their previous values, which are 0 and null on a
                        // first load.
                        if (OrderDetailPageActivity.this.response.getParkData() != null) {
                            binding.txtParkName.setText(OrderDetailPageActivity.this.response.getParkData().getTitle());
                            contactPhoneParking = OrderDetailPageActivity.this.response.getParkData().getContactNumber();
                            parkLatitude = OrderDetailPageActivity.this.response.getParkData().getLatitude();
                            parkLongitude = OrderDetailPageActivity.this.response.getParkData().getLongitude();
                        }
                        if (OrderDetailPageActivity.this.response.getProductData() != null) {
                            binding.txtAddressName.setText(OrderDetailPageActivity.this.response.getProductData().getTitle());
                            binding.tvBillingStandardContent.setText(OrderDetailPageActivity.this.response.getProductData().getProductSale().getInfo());
                            binding.tvBillStandardDetail.setText(OrderDetailPageActivity.this.response.getProductData().getProductSale().getInfo());
                            binding.fabuzheContent.setText(OrderDetailPageActivity.this.response.getProductData().getRelease());
                        }
                        // parkCode and relateOrderNo are read later by the follow-up requests and
                        // by the relation link.
                        parkCode = OrderDetailPageActivity.this.response.getParkCode();
                        relateOrderNo = OrderDetailPageActivity.this.response.getAssociatedNo();
                        binding.txtParkTimeContent.setText(OrderDetailPageActivity.this.response.getPlanTimeLength());
                        // businessType 1 shows the tag and the prepaid parking fee row, then
                        // isParkingFee picks the tag picture. businessType 2 hides the tag and
                        // both fee rows, and other values leave them as the layout has them.
                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1) {
                            binding.tvOrderTag.setVisibility(View.VISIBLE);
                            binding.rlPrepaidParkingFee.setVisibility(View.VISIBLE);
                            // isParkingFee 0 hides the prepaid parking fee row and the detail
                            // icon; isParkingFee 1 shows the prepaid fee row.
                            if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0) {
                                binding.tvOrderTag.setBackgroundResource(R.drawable.pic_book);
                                binding.rlPrepaidParkingFee.setVisibility(View.GONE);
                                iv_chakanmingxi.setVisibility(View.GONE);
                            } else if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                binding.tvOrderTag.setBackgroundResource(R.drawable.pic_jf);
                                binding.rlPrepaidFee.setVisibility(View.VISIBLE);
                            }
                            // The prepaid fee text is filled for businessType 1 even when its row
                            // stays hidden.
                            binding.tvPrepaidFee.setText("¥ " + OrderDetailPageActivity.this.response.getServiceAmount());
                        } else if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                            binding.tvOrderTag.setVisibility(View.GONE);
                            binding.rlPrepaidFee.setVisibility(View.GONE);
                            binding.rlPrepaidParkingFee.setVisibility(View.GONE);
                        }
                        // Both amount views, the plain one and txt_park_moneyS, show the same
                        // value.
                        binding.txtParkMoney.setText("¥ " + OrderDetailPageActivity.this.response.getAmount());
                        txt_park_moneyS.setText("¥ " + OrderDetailPageActivity.this.response.getAmount());
                        binding.tvPrepaidParkingFee.setText("¥ " + OrderDetailPageActivity.this.response.getAdvanceAmount());
                        // For order type 2 in status 3, the plan rows give way to a single
                        // deduction row.
                        if (OrderDetailPageActivity.this.response.getOrderType() == 2 && OrderDetailPageActivity.this.response.getOrderStatus() == 3) {
                            binding.txtEnterTime.setVisibility(View.GONE);
                            binding.txtEnterTimeContent.setVisibility(View.GONE);
                            binding.txtParkTime.setVisibility(View.GONE);
                            binding.txtParkTimeContent.setVisibility(View.GONE);
                            binding.llYuyuefeiyong.setVisibility(View.GONE);
                            binding.llDeductionAmountInfo.setVisibility(View.VISIBLE);
                            // Inflated without a parent; addView below supplies the container.
                            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                            TextView tv_preferential_title = relativeLayout.findViewById(R.id.tv_preferential_title);
                            tv_preferential_title.setText("可抵金额:");
                            TextView tv_preferential_amount = relativeLayout.findViewById(R.id.tv_preferential_amount);
                            // The (int) cast drops the fraction, so a deduction of 12.8 shows as
                            // 12.
                            tv_preferential_amount.setText("¥ " + (int) OrderDetailPageActivity.this.response.getDeductionAmount());
                            tv_preferential_amount.setTextColor(Color.parseColor("#333333"));
                            binding.llDeductionAmountInfo.addView(relativeLayout);
                        } else if (OrderDetailPageActivity.this.response.getOrderType() == 2 && OrderDetailPageActivity.this.response.getOrderStatus() == 4) {
                            binding.txtEnterTime.setVisibility(View.GONE);
                            binding.txtEnterTimeContent.setVisibility(View.GONE);
                            binding.txtParkTime.setVisibility(View.GONE);
                            binding.txtParkTimeContent.setVisibility(View.GONE);
                            binding.llYuyuefeiyong.setVisibility(View.GONE);
                            binding.llDeductionAmountInfo.setVisibility(View.VISIBLE);
                            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                            TextView tv_preferential_title = relativeLayout.findViewById(R.id.tv_preferential_title);
                            tv_preferential_title.setText("订单金额:");
                            TextView tv_preferential_amount = relativeLayout.findViewById(R.id.tv_preferential_amount);
                            tv_preferential_amount.setText("¥ " + (int) (OrderDetailPageActivity.this.response.getDeductionAmount() + OrderDetailPageActivity.this.response.getSupplementAmount()));
                            tv_preferential_amount.setTextColor(Color.parseColor("#333333"));
                            binding.llDeductionAmountInfo.addView(relativeLayout);
                            RelativeLayout relativeLayout1 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                            TextView tv_preferential_title1 = relativeLayout1.findViewById(R.id.tv_preferential_title);
                            tv_preferential_title1.setText("可抵金额:");
                            TextView tv_preferential_amount1 = relativeLayout1.findViewById(R.id.tv_preferential_amount);
                            tv_preferential_amount1.setText("¥ " + (int) OrderDetailPageActivity.this.response.getDeductionAmount());
                            tv_preferential_amount1.setTextColor(Color.parseColor("#333333"));
                            binding.llDeductionAmountInfo.addView(relativeLayout1);
                            // The supplement row is added only when the supplement is above 0; a
                            // zero or negative value adds nothing.
                            if (OrderDetailPageActivity.this.response.getSupplementAmount() > 0) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                                TextView tv_preferential_title2 = relativeLayout2.findViewById(R.id.tv_preferential_title);
                                tv_preferential_title2.setText("补差金额:");
                                TextView tv_preferential_amount2 = relativeLayout2.findViewById(R.id.tv_preferential_amount);
                                tv_preferential_amount2.setText("¥ " + (int) OrderDetailPageActivity.this.response.getSupplementAmount());
                                tv_preferential_amount2.setTextColor(Color.parseColor("#333333"));
                                binding.llDeductionAmountInfo.addView(relativeLayout2);
                            }
                        } else {
                            binding.txtEnterTime.setVisibility(View.VISIBLE);
                            binding.txtEnterTimeContent.setVisibility(View.VISIBLE);
                            binding.txtParkTime.setVisibility(View.VISIBLE);
                            binding.txtParkTimeContent.setVisibility(View.VISIBLE);
                            binding.llYuyuefeiyong.setVisibility(View.VISIBLE);
                            binding.llDeductionAmountInfo.setVisibility(View.GONE);
                            // The list container is emptied first, so a reload redraws these rows
                            // instead of appending to them.
                            binding.llOrderPreferential.removeAllViews();
                            if (OrderDetailPageActivity.this.response.getResponPayDetail() != null && OrderDetailPageActivity.this.response.getResponPayDetail().size() > 0) {
                                for (ResponPayDetail responPayDetail : OrderDetailPageActivity.this.response.getResponPayDetail()) {
                                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                                    TextView tv_preferential_title = relativeLayout.findViewById(R.id.tv_preferential_title);
                                    tv_preferential_title.setText(responPayDetail.getPaymentMethod());
                                    TextView tv_preferential_amount = relativeLayout.findViewById(R.id.tv_preferential_amount);
                                    // Each payment detail is shown as a deduction, with a leading
                                    // minus sign before the amount.
                                    tv_preferential_amount.setText("- ¥ " + responPayDetail.getActualAmount());
                                    binding.llOrderPreferential.addView(relativeLayout);
                                }
                            }
                        }
                        // The actual amount is shown for every order type and status.
                        binding.txtFactMoney.setText("¥ " + OrderDetailPageActivity.this.response.getActualAmount());
                        // For businessType 2, the three time views keep only the text before the
                        // first space: a date followed by a space and a time shows only the date,
                        // and a value with no space shows whole. Other types show the actual enter
                        // and out times and the planned enter time unchanged.
                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                            binding.tvEnterTimeReal.setText(OrderDetailPageActivity.this.response.getPlanEnterTime().split(" ")[0]);
                            binding.tvOutTimeReal.setText(OrderDetailPageActivity.this.response.getPlanOutTime().split(" ")[0]);
                            binding.txtEnterTimeContent.setText(OrderDetailPageActivity.this.response.getPlanEnterTime().split(" ")[0]);
                        } else {
                            binding.tvEnterTimeReal.setText(OrderDetailPageActivity.this.response.getEnterTime());
                            binding.tvOutTimeReal.setText(OrderDetailPageActivity.this.response.getOutTime());
                            binding.txtEnterTimeContent.setText(OrderDetailPageActivity.this.response.getPlanEnterTime());
                        }
                        binding.tvParkingDurning.setText(OrderDetailPageActivity.this.response.getPlanTimeLength());
                        // A non-empty orderTag is shown in #ff4400; a null or empty tag shows the
                        // fixed not-overtime label in #2bb784.
                        if (OrderDetailPageActivity.this.response.getOrderTag() != null && !"".equals(OrderDetailPageActivity.this.response.getOrderTag())) {
                            binding.tvOverReserveTime.setText(OrderDetailPageActivity.this.response.getOrderTag());
                            binding.tvOverReserveTime.setTextColor(Color.parseColor("#ff4400"));
                        } else {
                            binding.tvOverReserveTime.setText("未超时");
                            binding.tvOverReserveTime.setTextColor(Color.parseColor("#2bb784"));
                        }
                        binding.catNumContent.setText(OrderDetailPageActivity.this.response.getPlateNumber());
                        cat_num_contentS.setText(OrderDetailPageActivity.this.response.getPlateNumber());
                        binding.contactContent.setText(OrderDetailPageActivity.this.response.getContactTelephone());
                        binding.orderNumContent.setText(OrderDetailPageActivity.this.response.getOrderCode());
                        order_num_contentS.setText(OrderDetailPageActivity.this.response.getOrderCode());
                        binding.xiadanContent.setText(OrderDetailPageActivity.this.response.getCreateTime());
                        // payMethod 0, 1 and 2 each map to a fixed label; any other value leaves
                        // the label as it was.
                        if (OrderDetailPageActivity.this.response.getPayMethod() == 0) {
                            binding.payFunContent.setText("零元支付");
                        } else if (OrderDetailPageActivity.this.response.getPayMethod() == 1) {
                            binding.payFunContent.setText("支付宝");
                        } else if (OrderDetailPageActivity.this.response.getPayMethod() == 2) {
                            binding.payFunContent.setText("微信");
                        }
                        binding.payTimeContent.setText(OrderDetailPageActivity.this.response.getPayTime());
                        // Copied for later use: orderType by needOneMore, paymentStatus by the QR
                        // action, and the oneMore values by the renewal listener.
                        orderStatus = OrderDetailPageActivity.this.response.getOrderStatus();
                        orderType = OrderDetailPageActivity.this.response.getOrderType();
                        oneMoreEnterTime = OrderDetailPageActivity.this.response.getPlanOutTime();
                        oneMoreTimeLength = OrderDetailPageActivity.this.response.getPlanTimeLength();
                        oneMoreOutTime = OrderDetailPageActivity.this.response.getPlanOutTime();
                        paymentStatus = OrderDetailPageActivity.this.response.getPaymentStatus();
                        // The state section branches first on order type 2 versus the rest, then
                        // on paymentStatus, then on orderStatus. Each leaf sets the status label,
                        // the operate bar and the time and payment rows, and the order-type-1 and
                        // fromRelative checks after the branches can still override the result.
                        if (OrderDetailPageActivity.this.response.getOrderType() != 2) {
                            // Unpaid covers paymentStatus 1 and 4: the time and payment rows hide,
                            // the repay area shows, and tvOneMore becomes a pay button.
                            if ((OrderDetailPageActivity.this.response.getPaymentStatus() == 1) || (OrderDetailPageActivity.this.response.getPaymentStatus() == 4)) {//未支付
                                binding.tvWaitEnter.setText("待付款");
                                binding.rlTimeInfo.setVisibility(View.GONE);
                                binding.llRePayOrder.setVisibility(View.VISIBLE);
                                binding.tvOneMore.setText("去支付");
                                // Replaces the renewal listener set in initView. The pay screen
                                // gets the park title, order code, type and receivable amount, all
                                // read from response at click time.
                                binding.tvOneMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RePayOrderActivity.actionStart(mContext, OrderDetailPageActivity.this.response.getParkData().getTitle(),
                                                OrderDetailPageActivity.this.response.getOrderCode(),
                                                OrderDetailPageActivity.this.response.getOrderType(),
                                                OrderDetailPageActivity.this.response.getReceivableAmount()
                                        );
                                    }
                                });
                                // Pay method and pay time rows hide for this state.
                                binding.liPayFun.setVisibility(View.GONE);
                                binding.liPayTime.setVisibility(View.GONE);
                                (binding.rlOperateOrder).setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                // Unpaid orders always get the cancel action.
                                binding.tvOperateOrder.setText("取消订单");
                                binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showCancelDialog();
                                    }
                                });

                            } else if (OrderDetailPageActivity.this.response.getPaymentStatus() == 2) {
                                switch (OrderDetailPageActivity.this.response.getOrderStatus()) {
                                    case 1:

                                        // businessType 1 offers cancel only when isParkingFee is 1
                                        // and checkCanCancelOrder allows it. With any other
                                        // isParkingFee the operate bar is not touched here.
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1) {
                                            binding.tvWaitEnter.setText("订单待入场");
                                            if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                                // checkCanCancelOrder compares the planned entry
                                                // time with the current time and the stored minutes
                                                // limit.
                                                if (checkCanCancelOrder(OrderDetailPageActivity.this.response.getPlanEnterTime())) {
                                                    binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                                    binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                                    binding.tvOperateOrder.setText("取消订单");
                                                    binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            showCancelDialog();
                                                        }
                                                    });
                                                } else {
                                                    binding.rlOperateOrder.setVisibility(View.GONE);
                                                }
                                            }
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        } else if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvWaitEnter.setText("订单待确认");
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.tvOperateOrder.setText("取消订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showCancelDialog();
                                                }
                                            });
                                            binding.imgReOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RePayOrderActivity.actionStart(mContext, OrderDetailPageActivity.this.response.getParkData().getTitle(),
                                                            OrderDetailPageActivity.this.response.getOrderCode(),
                                                            OrderDetailPageActivity.this.response.getOrderType(),
                                                            OrderDetailPageActivity.this.response.getReceivableAmount()
                                                    );
                                                }
                                            });
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    // Status 2 shows the same waiting label for both business
                                    // types. Cancel is offered only for businessType 1 with
                                    // isParkingFee 1 while checkCanCancelOrder holds, and that
                                    // combination hides the bar when the check fails.
                                    case 2:

                                        binding.tvWaitEnter.setText("订单待入场");
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1 && OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                            if (checkCanCancelOrder(OrderDetailPageActivity.this.response.getPlanEnterTime())) {
                                                binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                                binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                                binding.tvOperateOrder.setText("取消订单");
                                                binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        showCancelDialog();
                                                    }
                                                });
                                            } else {
                                                binding.rlOperateOrder.setVisibility(View.GONE);
                                            }
                                        }
                                        binding.rlTimeInfo.setVisibility(View.GONE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    // In status 3 the time section shows the parking duration but
                                    // hides the out-time hint and value.
                                    case 3:
                                        binding.tvWaitEnter.setText("订单停靠中");
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeRealHint.setVisibility(View.GONE);
                                        binding.tvOutTimeReal.setVisibility(View.GONE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    // Status 4 installs delete first. The relation link stays only
                                    // when isParkingFee is 1, businessType is 1, the page was not
                                    // opened from a relation and associatedNo is not empty;
                                    // otherwise the link is hidden.
                                    case 4:
                                        binding.tvWaitEnter.setText("订单已完成");
                                        binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setText("删除订单");
                                        binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDeleteDialog();
                                            }
                                        });
                                        if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1 && OrderDetailPageActivity.this.response.getBusinessType() == 1 && fromRelative == 0 &&
                                                !"".equals(OrderDetailPageActivity.this.response.getAssociatedNo())) {
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.tvRelationOrder.setVisibility(View.GONE);
                                        }
                                        binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        if (OrderDetailPageActivity.this.response.getOrderType() == 3 ||
                                                OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0 ||
                                                OrderDetailPageActivity.this.response.getAssociatedOrderStatus() == 4) {
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        // businessType 2 also shows the renewal button and hides
                                        // the time section.
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvOneMore.setVisibility(View.VISIBLE);
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        break;
                                    // Status 5 offers delete when orderType is 3 or isParkingFee
                                    // is 0 or 1. The time section ends visible only when enterTime
                                    // is non-empty and businessType is not 2, because the
                                    // businessType 2 block runs last and can only hide it.
                                    case 5:
                                        binding.tvWaitEnter.setText("订单已取消");
                                        binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                        if (OrderDetailPageActivity.this.response.getOrderType() == 3 ||
                                                OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0 ||
                                                OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        // The time section is first shown and then narrowed by the
                                        // enterTime check; a null or empty enterTime hides it.
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                            binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                        }
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // Any paymentStatus other than 1, 2 and 4 is drawn as cancelled.
                                // The bar starts hidden, delete is added under the same conditions
                                // as status 5, and the time section ends visible only when
                                // enterTime is non-empty and businessType is not 2.
                                binding.tvWaitEnter.setText("订单已取消");
                                binding.rlOperateOrder.setVisibility(View.GONE);
                                binding.tvOperateOrder.setVisibility(View.GONE);
                                if (OrderDetailPageActivity.this.response.getOrderType() == 3 ||
                                        OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0 ||
                                        OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                    binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setText("删除订单");
                                    binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showDeleteDialog();
                                        }
                                    });
                                }
                                if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                    binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setText("删除订单");
                                    binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showDeleteDialog();
                                        }
                                    });
                                }
                                // Trace for businessType 2 with enterTime set: hidden by the block
                                // above, visible here, still visible after the enterTime check,
                                // and hidden again by the final businessType check.
                                binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                binding.llRePayOrder.setVisibility(View.GONE);
                                if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                    binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                }
                                if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                }
                                binding.liPayFun.setVisibility(View.VISIBLE);
                                binding.liPayTime.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Order type 2 starts with the bar shown but its button hidden, so
                            // only branches that set the button make an action appear.
                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                            binding.tvOperateOrder.setVisibility(View.GONE);
                            // paymentStatus 3 is handled before orderStatus: cancelled label,
                            // delete, and the time section shown only for a non-empty enterTime.
                            if (paymentStatus == 3) {//支付订单取消状态特殊处理
                                binding.tvWaitEnter.setText("订单已取消");
                                binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setText("删除订单");
                                binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDeleteDialog();
                                    }
                                });
                                binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                binding.llRePayOrder.setVisibility(View.GONE);
                                if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                    binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                }
                                binding.liPayFun.setVisibility(View.VISIBLE);
                                binding.liPayTime.setVisibility(View.VISIBLE);
                            } else {
                                // Other payment statuses fall through to orderStatus. This branch
                                // offers no cancel action, and delete appears only in statuses 4
                                // and 5.
                                switch (OrderDetailPageActivity.this.response.getOrderStatus()) {
                                    // businessType 2 in status 1 wires the reorder image to the
                                    // pay screen without showing an operate button.
                                    case 1:

                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1) {
                                            binding.tvWaitEnter.setText("订单待入场");
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        } else if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvWaitEnter.setText("订单待确认");
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.imgReOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RePayOrderActivity.actionStart(mContext, OrderDetailPageActivity.this.response.getParkData().getTitle(),
                                                            OrderDetailPageActivity.this.response.getOrderCode(),
                                                            OrderDetailPageActivity.this.response.getOrderType(),
                                                            OrderDetailPageActivity.this.response.getReceivableAmount()
                                                    );
                                                }
                                            });
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 2:

                                        binding.tvWaitEnter.setText("订单待入场");
                                        binding.rlTimeInfo.setVisibility(View.GONE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        binding.tvWaitEnter.setText("订单停靠中");
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeRealHint.setVisibility(View.GONE);
                                        binding.tvOutTimeReal.setVisibility(View.GONE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    // Completed type-2 orders always get delete.
                                    case 4:
                                        binding.tvWaitEnter.setText("订单已完成");
                                        // businessType 2 also shows the renewal button, which runs
                                        // needOneMore through the initView listener.
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvOneMore.setVisibility(View.VISIBLE);
                                        }
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setText("删除订单");
                                        binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDeleteDialog();
                                            }
                                        });
                                        break;
                                    case 5:
                                        // Status 5 here uses a shorter cancelled label than the
                                        // other branches and always offers delete.
                                        binding.tvWaitEnter.setText("已取消");
                                        binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setText("删除订单");
                                        binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDeleteDialog();
                                            }
                                        });
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                            binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                        }
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Runs after every branch above, so order type 1 never shows the time
                        // section.
                        if (OrderDetailPageActivity.this.response.getOrderType() == 1) {
                            binding.rlTimeInfo.setVisibility(View.GONE);
                        }
                        // This is the last visibility step for the bar: a page opened through the
                        // relation link never offers cancel or delete, whatever the branches
                        // decided.
                        if (fromRelative == 1) {
                            binding.rlOperateOrder.setVisibility(View.GONE);
                        }
                        // Assigned before initGenZongDate at the end, which sends orderCode.
                        xtCode = OrderDetailPageActivity.this.response.getXtCode();
                        productCode = OrderDetailPageActivity.this.response.getProductCode();
                        orderCode = OrderDetailPageActivity.this.response.getOrderCode();
                        Integer controlLock = OrderDetailPageActivity.this.response.getControlLock();
                        String arrangeContent = OrderDetailPageActivity.this.response.getArrangeContent();
                        String alias = OrderDetailPageActivity.this.response.getAlias();
                        // arrangeType drives the parking space section: 0 hides it, 1 shows
                        // arrangeContent as entered text, 2 shows a fixed on-site text, and both 1
                        // and 2 hide the lock button. 3 shows the alias with arrangeContent
                        // appended as a lock number; other values leave the section unchanged.
                        if (OrderDetailPageActivity.this.response.getArrangeType() == 0) {
                            rl_fenpei.setVisibility(View.GONE);
                        } else if (OrderDetailPageActivity.this.response.getArrangeType() == 1) {
                            tv_cheweihao.setText(arrangeContent);
                            tv_cheweianpai.setText("人工输入");
                            rl_fenpei.setVisibility(View.VISIBLE);
                            // 人工
                            btn_kongzhilock.setVisibility(View.GONE);
                        } else if (OrderDetailPageActivity.this.response.getArrangeType() == 2) {
                            tv_cheweihao.setText("到现场后由工作人员安排");
                            tv_cheweianpai.setText("现场安排");
                            btn_kongzhilock.setVisibility(View.GONE);
                            rl_fenpei.setVisibility(View.VISIBLE);
                        } else if (OrderDetailPageActivity.this.response.getArrangeType() == 3) {
                            tv_cheweihao.setText(alias);
                            // The lock number is appended to a fixed prefix, so arrangeContent 7
                            // shows as that prefix followed by 7.
                            tv_cheweianpai.setText("地锁|编号" + arrangeContent);
                            rl_fenpei.setVisibility(View.VISIBLE);
                            // 地锁
                            if (controlLock == 0) {
                                // For arrangeType 3 the lock button shows when controlLock is
                                // non-zero, unless title equals the type-2 title; that text
                                // comparison, not orderTitleType, hides it.
                                btn_kongzhilock.setVisibility(View.GONE);
                            } else {
                                btn_kongzhilock.setVisibility(View.VISIBLE);
                            }
                            if (title.equals("停车单详情")) {
                                btn_kongzhilock.setVisibility(View.GONE);
                            }
                        }
                        // These views fill the parking detail panel that iv_chakanmingxi opens.
                        tv_kedijine.setText("¥" + OrderDetailPageActivity.this.response.getDeductionAmount());
                        // Supplement text: status 3 starts with a grey not-generated label, and a
                        // non-zero supplement then replaces it with the amount. A zero supplement
                        // shows grey 0 only in status 4, so status 3 with a zero supplement keeps
                        // the not-generated label.
                        if (OrderDetailPageActivity.this.response.getOrderStatus() == 3) {//订单停靠中
                            tv_buchajine.setText("未产生");
                            tv_buchajine.setTextColor(Color.parseColor("#C3C1C1"));
                        }
                        if (OrderDetailPageActivity.this.response.getSupplementAmount() == 0) {
                            if (OrderDetailPageActivity.this.response.getOrderStatus() == 4) {
                                tv_buchajine.setText("0");
                                tv_buchajine.setTextColor(Color.parseColor("#C3C1C1"));
                            }
                        } else {
                            tv_buchajine.setText("¥" + OrderDetailPageActivity.this.response.getSupplementAmount());
                        }
                        tv_jinchangshijian.setText(OrderDetailPageActivity.this.response.getEnterTime());
                        tv_chuchangshijian.setText(OrderDetailPageActivity.this.response.getOutTime());
                        // Concatenation turns a null duration into the text null, so the row hides
                        // only for null.
                        if (("" + OrderDetailPageActivity.this.response.getParkingTimeLength()).equals("null")) {
                            rl_tingkaoshichang.setVisibility(View.GONE);
                        }
                        // Set even when the row was hidden above.
                        tv_tingkaoshichang.setText(OrderDetailPageActivity.this.response.getParkingTimeLength());
                        // Only an empty tag counts as not overtime here; a null tag becomes the
                        // text null and takes the else branch.
                        if (("" + OrderDetailPageActivity.this.response.getOrderTag()).equals("")) {
                            tv_chaoyuyueshichang.setText("未超时");
                            tv_chaoyuyueshichang.setTextColor(Color.parseColor("#C3C1C1"));
                        } else {
                            tv_chaoyuyueshichang.setText(OrderDetailPageActivity.this.response.getOrderTag());
                        }
                        // The detail icon shows in status 3 and 4, except status 4 with
                        // isParkingFee 0, and other statuses hide it. Status 3 also replaces the
                        // out time with a grey not-exited label.
                        if (OrderDetailPageActivity.this.response.getOrderStatus() == 3) {
                            iv_chakanmingxi.setVisibility(View.VISIBLE);
                            tv_chuchangshijian.setText("未出场");
                            tv_chuchangshijian.setTextColor(Color.parseColor("#C3C1C1"));
                        } else if (OrderDetailPageActivity.this.response.getOrderStatus() == 4) {//订单已完成
                            iv_chakanmingxi.setVisibility(View.VISIBLE);
                            // Overrides the visible state set just above for orders without a
                            // parking fee.
                            if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0) {
                                iv_chakanmingxi.setVisibility(View.GONE);
                            }
                        } else {
                            iv_chakanmingxi.setVisibility(View.GONE);
                        }
                        // getRefound 0 hides the refund detail row; any other value shows it.
                        if (OrderDetailPageActivity.this.response.getRefound() == 0) {
                            rl_tkmx.setVisibility(View.GONE);
                        } else {
                            rl_tkmx.setVisibility(View.VISIBLE);
                        }
                        // Both follow-ups run after the fields they send, orderCode and parkCode,
                        // were assigned above.
                        initGenZongDate();
                        // The chat id is fetched on every load, so the chat button targets the
                        // currently loaded park.
                        getZhiChiID();
                    }
                });
    }

    /**
     * 订单详情    月租
     */
    private void YueZu() {
        // Renders the same way as LTQD but loads through getOrderDetail; the comments below note
        // only the differences. The auth value has the same MID, underscore, token form.
        String token = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getOrderDetail(token,
                orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetOrderDetailResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetOrderDetailResponse> response) {
                        super.onNext(response);
                        if (response == null || response.getResponsebody() == null) {
                            return;
                        }

                        // Overwrites the shared response field exactly as LTQD does, so the
                        // listeners and dialogs work the same whichever loader ran.
                        OrderDetailPageActivity.this.response = response.getResponsebody();
                        if (OrderDetailPageActivity.this.response.getParkData() != null) {
                            binding.txtParkName.setText(OrderDetailPageActivity.this.response.getParkData().getTitle());
                            contactPhoneParking = OrderDetailPageActivity.this.response.getParkData().getContactNumber();
                            parkLatitude = OrderDetailPageActivity.this.response.getParkData().getLatitude();
                            parkLongitude = OrderDetailPageActivity.this.response.getParkData().getLongitude();
                        }
                        if (OrderDetailPageActivity.this.response.getProductData() != null) {
                            binding.txtAddressName.setText(OrderDetailPageActivity.this.response.getProductData().getTitle());
                            binding.tvBillingStandardContent.setText(OrderDetailPageActivity.this.response.getProductData().getProductSale().getInfo());
                            binding.tvBillStandardDetail.setText(OrderDetailPageActivity.this.response.getProductData().getProductSale().getInfo());
                            binding.fabuzheContent.setText(OrderDetailPageActivity.this.response.getProductData().getRelease());
                        }
                        parkCode = OrderDetailPageActivity.this.response.getParkCode();
                        relateOrderNo = OrderDetailPageActivity.this.response.getAssociatedNo();
                        binding.txtParkTimeContent.setText(OrderDetailPageActivity.this.response.getPlanTimeLength());
                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1) {
                            binding.tvOrderTag.setVisibility(View.VISIBLE);
                            binding.rlPrepaidParkingFee.setVisibility(View.VISIBLE);
                            // Unlike LTQD, isParkingFee 0 does not hide the detail icon at this
                            // point; the icon is hidden near the end for every status anyway.
                            if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0) {
                                binding.tvOrderTag.setBackgroundResource(R.drawable.pic_book);
                                binding.rlPrepaidParkingFee.setVisibility(View.GONE);
                            } else if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                binding.tvOrderTag.setBackgroundResource(R.drawable.pic_jf);
                                binding.rlPrepaidFee.setVisibility(View.VISIBLE);
                            }
                            binding.tvPrepaidFee.setText("¥ " + OrderDetailPageActivity.this.response.getServiceAmount());
                        } else if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                            binding.tvOrderTag.setVisibility(View.GONE);
                            binding.rlPrepaidFee.setVisibility(View.GONE);
                            binding.rlPrepaidParkingFee.setVisibility(View.GONE);
                        }
                        binding.txtParkMoney.setText("¥ " + OrderDetailPageActivity.this.response.getAmount());
                        txt_park_moneyS.setText("¥ " + OrderDetailPageActivity.this.response.getAmount());
                        binding.tvPrepaidParkingFee.setText("¥ " + OrderDetailPageActivity.this.response.getAdvanceAmount());
                        // Deduction rows use the same int truncation as LTQD: a deduction of 7.9
                        // shows as 7.
                        if (OrderDetailPageActivity.this.response.getOrderType() == 2 && OrderDetailPageActivity.this.response.getOrderStatus() == 3) {
                            binding.txtEnterTime.setVisibility(View.GONE);
                            binding.txtEnterTimeContent.setVisibility(View.GONE);
                            binding.txtParkTime.setVisibility(View.GONE);
                            binding.txtParkTimeContent.setVisibility(View.GONE);
                            binding.llYuyuefeiyong.setVisibility(View.GONE);
                            binding.llDeductionAmountInfo.setVisibility(View.VISIBLE);
                            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                            TextView tv_preferential_title = relativeLayout.findViewById(R.id.tv_preferential_title);
                            tv_preferential_title.setText("可抵金额:");
                            TextView tv_preferential_amount = relativeLayout.findViewById(R.id.tv_preferential_amount);
                            tv_preferential_amount.setText("¥ " + (int) OrderDetailPageActivity.this.response.getDeductionAmount());
                            tv_preferential_amount.setTextColor(Color.parseColor("#333333"));
                            binding.llDeductionAmountInfo.addView(relativeLayout);
                        } else if (OrderDetailPageActivity.this.response.getOrderType() == 2 && OrderDetailPageActivity.this.response.getOrderStatus() == 4) {
                            binding.txtEnterTime.setVisibility(View.GONE);
                            binding.txtEnterTimeContent.setVisibility(View.GONE);
                            binding.txtParkTime.setVisibility(View.GONE);
                            binding.txtParkTimeContent.setVisibility(View.GONE);
                            binding.llYuyuefeiyong.setVisibility(View.GONE);
                            binding.llDeductionAmountInfo.setVisibility(View.VISIBLE);
                            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                            TextView tv_preferential_title = relativeLayout.findViewById(R.id.tv_preferential_title);
                            tv_preferential_title.setText("订单金额:");
                            TextView tv_preferential_amount = relativeLayout.findViewById(R.id.tv_preferential_amount);
                            // The order total again truncates after adding: 4.6 plus 2.6 is 7.2,
                            // shown as 7, while the separate rows show 4 and 2.
                            tv_preferential_amount.setText("¥ " + (int) (OrderDetailPageActivity.this.response.getDeductionAmount() + OrderDetailPageActivity.this.response.getSupplementAmount()));
                            tv_preferential_amount.setTextColor(Color.parseColor("#333333"));
                            binding.llDeductionAmountInfo.addView(relativeLayout);
                            RelativeLayout relativeLayout1 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                            TextView tv_preferential_title1 = relativeLayout1.findViewById(R.id.tv_preferential_title);
                            tv_preferential_title1.setText("可抵金额:");
                            TextView tv_preferential_amount1 = relativeLayout1.findViewById(R.id.tv_preferential_amount);
                            tv_preferential_amount1.setText("¥ " + (int) OrderDetailPageActivity.this.response.getDeductionAmount());
                            tv_preferential_amount1.setTextColor(Color.parseColor("#333333"));
                            binding.llDeductionAmountInfo.addView(relativeLayout1);
                            if (OrderDetailPageActivity.this.response.getSupplementAmount() > 0) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                                TextView tv_preferential_title2 = relativeLayout2.findViewById(R.id.tv_preferential_title);
                                tv_preferential_title2.setText("补差金额:");
                                TextView tv_preferential_amount2 = relativeLayout2.findViewById(R.id.tv_preferential_amount);
                                tv_preferential_amount2.setText("¥ " + (int) OrderDetailPageActivity.this.response.getSupplementAmount());
                                tv_preferential_amount2.setTextColor(Color.parseColor("#333333"));
                                binding.llDeductionAmountInfo.addView(relativeLayout2);
                            }
                        } else {
                            binding.txtEnterTime.setVisibility(View.VISIBLE);
                            binding.txtEnterTimeContent.setVisibility(View.VISIBLE);
                            binding.txtParkTime.setVisibility(View.VISIBLE);
                            binding.txtParkTimeContent.setVisibility(View.VISIBLE);
                            binding.llYuyuefeiyong.setVisibility(View.VISIBLE);
                            binding.llDeductionAmountInfo.setVisibility(View.GONE);
                            binding.llOrderPreferential.removeAllViews();
                            if (OrderDetailPageActivity.this.response.getResponPayDetail() != null && OrderDetailPageActivity.this.response.getResponPayDetail().size() > 0) {
                                for (ResponPayDetail responPayDetail : OrderDetailPageActivity.this.response.getResponPayDetail()) {
                                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_order_preferential, null);
                                    TextView tv_preferential_title = relativeLayout.findViewById(R.id.tv_preferential_title);
                                    tv_preferential_title.setText(responPayDetail.getPaymentMethod());
                                    TextView tv_preferential_amount = relativeLayout.findViewById(R.id.tv_preferential_amount);
                                    tv_preferential_amount.setText("- ¥ " + responPayDetail.getActualAmount());
                                    binding.llOrderPreferential.addView(relativeLayout);
                                }
                            }
                        }
                        // Time views follow the same businessType 2 split rule as LTQD.
                        binding.txtFactMoney.setText("¥ " + OrderDetailPageActivity.this.response.getActualAmount());
                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                            binding.tvEnterTimeReal.setText(OrderDetailPageActivity.this.response.getPlanEnterTime().split(" ")[0]);
                            binding.tvOutTimeReal.setText(OrderDetailPageActivity.this.response.getPlanOutTime().split(" ")[0]);
                            binding.txtEnterTimeContent.setText(OrderDetailPageActivity.this.response.getPlanEnterTime().split(" ")[0]);
                        } else {
                            binding.tvEnterTimeReal.setText(OrderDetailPageActivity.this.response.getEnterTime());
                            binding.tvOutTimeReal.setText(OrderDetailPageActivity.this.response.getOutTime());
                            binding.txtEnterTimeContent.setText(OrderDetailPageActivity.this.response.getPlanEnterTime());
                        }
                        binding.tvParkingDurning.setText(OrderDetailPageActivity.this.response.getPlanTimeLength());
                        if (OrderDetailPageActivity.this.response.getOrderTag() != null && !"".equals(OrderDetailPageActivity.this.response.getOrderTag())) {
                            binding.tvOverReserveTime.setText(OrderDetailPageActivity.this.response.getOrderTag());
                            binding.tvOverReserveTime.setTextColor(Color.parseColor("#ff4400"));
                        } else {
                            binding.tvOverReserveTime.setText("未超时");
                            binding.tvOverReserveTime.setTextColor(Color.parseColor("#2bb784"));
                        }
                        binding.catNumContent.setText(OrderDetailPageActivity.this.response.getPlateNumber());
                        cat_num_contentS.setText(OrderDetailPageActivity.this.response.getPlateNumber());
                        binding.contactContent.setText(OrderDetailPageActivity.this.response.getContactTelephone());
                        binding.orderNumContent.setText(OrderDetailPageActivity.this.response.getOrderCode());
                        order_num_contentS.setText(OrderDetailPageActivity.this.response.getOrderCode());
                        binding.xiadanContent.setText(OrderDetailPageActivity.this.response.getCreateTime());
                        if (OrderDetailPageActivity.this.response.getPayMethod() == 0) {
                            binding.payFunContent.setText("零元支付");
                        } else if (OrderDetailPageActivity.this.response.getPayMethod() == 1) {
                            binding.payFunContent.setText("支付宝");
                        } else if (OrderDetailPageActivity.this.response.getPayMethod() == 2) {
                            binding.payFunContent.setText("微信");
                        }
                        binding.payTimeContent.setText(OrderDetailPageActivity.this.response.getPayTime());
                        orderStatus = OrderDetailPageActivity.this.response.getOrderStatus();
                        orderType = OrderDetailPageActivity.this.response.getOrderType();
                        oneMoreEnterTime = OrderDetailPageActivity.this.response.getPlanOutTime();
                        oneMoreTimeLength = OrderDetailPageActivity.this.response.getPlanTimeLength();
                        oneMoreOutTime = OrderDetailPageActivity.this.response.getPlanOutTime();
                        paymentStatus = OrderDetailPageActivity.this.response.getPaymentStatus();
                        // The state branches match LTQD except paid status 4 of the non-type-2
                        // branch, described there.
                        if (OrderDetailPageActivity.this.response.getOrderType() != 2) {
                            if ((OrderDetailPageActivity.this.response.getPaymentStatus() == 1) || (OrderDetailPageActivity.this.response.getPaymentStatus() == 4)) {//未支付
                                binding.tvWaitEnter.setText("待付款");
                                binding.rlTimeInfo.setVisibility(View.GONE);
                                binding.llRePayOrder.setVisibility(View.VISIBLE);
                                binding.tvOneMore.setText("去支付");
                                binding.tvOneMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RePayOrderActivity.actionStart(mContext, OrderDetailPageActivity.this.response.getParkData().getTitle(),
                                                OrderDetailPageActivity.this.response.getOrderCode(),
                                                OrderDetailPageActivity.this.response.getOrderType(),
                                                OrderDetailPageActivity.this.response.getReceivableAmount()
                                        );
                                    }
                                });
                                binding.liPayFun.setVisibility(View.GONE);
                                binding.liPayTime.setVisibility(View.GONE);
                                (binding.rlOperateOrder).setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setText("取消订单");
                                binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showCancelDialog();
                                    }
                                });

                            } else if (OrderDetailPageActivity.this.response.getPaymentStatus() == 2) {
                                // Paid orders branch on orderStatus; statuses 1, 2, 3 and 5 draw
                                // the same views as in LTQD.
                                switch (OrderDetailPageActivity.this.response.getOrderStatus()) {
                                    case 1:

                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1) {
                                            binding.tvWaitEnter.setText("订单待入场");
                                            if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                                if (checkCanCancelOrder(OrderDetailPageActivity.this.response.getPlanEnterTime())) {
                                                    binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                                    binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                                    binding.tvOperateOrder.setText("取消订单");
                                                    binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            showCancelDialog();
                                                        }
                                                    });
                                                } else {
                                                    binding.rlOperateOrder.setVisibility(View.GONE);
                                                }
                                            }
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        } else if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvWaitEnter.setText("订单待确认");
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.tvOperateOrder.setText("取消订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showCancelDialog();
                                                }
                                            });
                                            binding.imgReOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RePayOrderActivity.actionStart(mContext, OrderDetailPageActivity.this.response.getParkData().getTitle(),
                                                            OrderDetailPageActivity.this.response.getOrderCode(),
                                                            OrderDetailPageActivity.this.response.getOrderType(),
                                                            OrderDetailPageActivity.this.response.getReceivableAmount()
                                                    );
                                                }
                                            });
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 2:

                                        binding.tvWaitEnter.setText("订单待入场");
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1 && OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                            if (checkCanCancelOrder(OrderDetailPageActivity.this.response.getPlanEnterTime())) {
                                                binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                                binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                                binding.tvOperateOrder.setText("取消订单");
                                                binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showCancelDialog();
                                                    }
                                                });
                                            } else {
                                                binding.rlOperateOrder.setVisibility(View.GONE);
                                            }
                                        }
                                        binding.rlTimeInfo.setVisibility(View.GONE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        binding.tvWaitEnter.setText("订单停靠中");
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeRealHint.setVisibility(View.GONE);
                                        binding.tvOutTimeReal.setVisibility(View.GONE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        binding.tvWaitEnter.setText("订单已完成");
                                        // Unlike LTQD, status 4 starts with the operate bar hidden
                                        // and installs delete only when orderType is 3,
                                        // isParkingFee is 0, the associated order is in status 4,
                                        // or businessType is 2. Otherwise the bar reappears only
                                        // through the relation condition, and no delete listener
                                        // is set here.
                                        binding.rlOperateOrder.setVisibility(View.GONE);
                                        if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1 && OrderDetailPageActivity.this.response.getBusinessType() == 1 && fromRelative == 0 &&
                                                !"".equals(OrderDetailPageActivity.this.response.getAssociatedNo())) {
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.tvRelationOrder.setVisibility(View.GONE);
                                        }
                                        binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        // This block is the only place where completed non-type-2
                                        // orders get delete in this loader, apart from
                                        // businessType 2 below.
                                        if (OrderDetailPageActivity.this.response.getOrderType() == 3 ||
                                                OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0 ||
                                                OrderDetailPageActivity.this.response.getAssociatedOrderStatus() == 4) {
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        // businessType 2 shows renewal and delete, but the
                                        // getOrderButton check at the end has the final word on
                                        // the renewal button.
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvOneMore.setVisibility(View.VISIBLE);
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        break;
                                    case 5:
                                        binding.tvWaitEnter.setText("订单已取消");
                                        // Status 5 starts hidden and shows the bar again with
                                        // delete under the same conditions as LTQD.
                                        binding.rlOperateOrder.setVisibility(View.GONE);
                                        binding.tvOperateOrder.setVisibility(View.GONE);
                                        if (OrderDetailPageActivity.this.response.getOrderType() == 3 ||
                                                OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0 ||
                                                OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                            binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                        }
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);

                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                            binding.tvOperateOrder.setText("删除订单");
                                            binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showDeleteDialog();
                                                }
                                            });
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // Any other paymentStatus is drawn as cancelled, with the same
                                // delete and time rules as LTQD.
                                binding.tvWaitEnter.setText("订单已取消");
                                binding.rlOperateOrder.setVisibility(View.GONE);
                                binding.tvOperateOrder.setVisibility(View.GONE);
                                if (OrderDetailPageActivity.this.response.getOrderType() == 3 ||
                                        OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0 ||
                                        OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 1) {
                                    binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setText("删除订单");
                                    binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showDeleteDialog();
                                        }
                                    });
                                }
                                if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                    binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                    binding.tvOperateOrder.setText("删除订单");
                                    binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showDeleteDialog();
                                        }
                                    });
                                }
                                binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                binding.llRePayOrder.setVisibility(View.GONE);
                                if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                    binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                }
                                if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                }
                                binding.liPayFun.setVisibility(View.VISIBLE);
                                binding.liPayTime.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Order type 2 again starts with the bar shown and its button hidden.
                            binding.rlOperateOrder.setVisibility(View.VISIBLE);
                            binding.tvOperateOrder.setVisibility(View.GONE);
                            // The paymentStatus 3 handling matches LTQD.
                            if (paymentStatus == 3) {//支付订单取消状态特殊处理
                                binding.tvWaitEnter.setText("订单已取消");
                                binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                binding.tvOperateOrder.setText("删除订单");
                                binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDeleteDialog();
                                    }
                                });
                                binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                binding.llRePayOrder.setVisibility(View.GONE);
                                if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                    binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rlTimeInfo.setVisibility(View.GONE);
                                }
                                binding.liPayFun.setVisibility(View.VISIBLE);
                                binding.liPayTime.setVisibility(View.VISIBLE);
                            } else {
                                // Without paymentStatus 3 the order-type-2 branch falls through to
                                // orderStatus and, as in LTQD, offers no cancel here.
                                switch (OrderDetailPageActivity.this.response.getOrderStatus()) {
                                    case 1:

                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 1) {
                                            binding.tvWaitEnter.setText("订单待入场");
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        } else if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvWaitEnter.setText("订单待确认");
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                            binding.llRePayOrder.setVisibility(View.GONE);
                                            binding.imgReOrder.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RePayOrderActivity.actionStart(mContext, OrderDetailPageActivity.this.response.getParkData().getTitle(),
                                                            OrderDetailPageActivity.this.response.getOrderCode(),
                                                            OrderDetailPageActivity.this.response.getOrderType(),
                                                            OrderDetailPageActivity.this.response.getReceivableAmount()
                                                    );
                                                }
                                            });
                                            binding.liPayFun.setVisibility(View.VISIBLE);
                                            binding.liPayTime.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 2:

                                        binding.tvWaitEnter.setText("订单待入场");
                                        binding.rlTimeInfo.setVisibility(View.GONE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        binding.tvWaitEnter.setText("订单停靠中");
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeRealHint.setVisibility(View.GONE);
                                        binding.tvOutTimeReal.setVisibility(View.GONE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    // Status 4 in the type-2 branch always gets delete; the
                                    // renewal button shown for businessType 2 is decided again by
                                    // getOrderButton below.
                                    case 4:
                                        binding.tvWaitEnter.setText("订单已完成");
                                        if (OrderDetailPageActivity.this.response.getBusinessType() == 2) {
                                            binding.tvOneMore.setVisibility(View.VISIBLE);
                                        }
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                        binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                        binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setText("删除订单");
                                        binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDeleteDialog();
                                            }
                                        });
                                        break;
                                    // Status 5 here also uses the shorter cancelled label and
                                    // always offers delete.
                                    case 5:
                                        binding.tvWaitEnter.setText("已取消");
                                        binding.rlOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setVisibility(View.VISIBLE);
                                        binding.tvOperateOrder.setText("删除订单");
                                        binding.tvOperateOrder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDeleteDialog();
                                            }
                                        });
                                        binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                        binding.llRePayOrder.setVisibility(View.GONE);
                                        if (OrderDetailPageActivity.this.response.getEnterTime() != null && !"".equals(OrderDetailPageActivity.this.response.getEnterTime())) {
                                            binding.rlTimeInfo.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeRealHint.setVisibility(View.VISIBLE);
                                            binding.tvOutTimeReal.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurningHint.setVisibility(View.VISIBLE);
                                            binding.tvParkingDurning.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.rlTimeInfo.setVisibility(View.GONE);
                                        }
                                        binding.liPayFun.setVisibility(View.VISIBLE);
                                        binding.liPayTime.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // As in LTQD, the order-type-1 and fromRelative overrides come after all
                        // branches.
                        if (OrderDetailPageActivity.this.response.getOrderType() == 1) {
                            binding.rlTimeInfo.setVisibility(View.GONE);
                        }
                        if (fromRelative == 1) {
                            binding.rlOperateOrder.setVisibility(View.GONE);
                        }
                        // Codes are assigned before the follow-up requests at the end, which need
                        // orderCode and parkCode.
                        xtCode = OrderDetailPageActivity.this.response.getXtCode();
                        productCode = OrderDetailPageActivity.this.response.getProductCode();
                        orderCode = OrderDetailPageActivity.this.response.getOrderCode();
                        Integer controlLock = OrderDetailPageActivity.this.response.getControlLock();
                        String arrangeContent = OrderDetailPageActivity.this.response.getArrangeContent();
                        String alias = OrderDetailPageActivity.this.response.getAlias();
                        // The parking space section follows the same arrangeType rules as LTQD,
                        // including the title comparison for the lock button.
                        if (OrderDetailPageActivity.this.response.getArrangeType() == 0) {
                            rl_fenpei.setVisibility(View.GONE);
                        } else if (OrderDetailPageActivity.this.response.getArrangeType() == 1) {
                            tv_cheweihao.setText(arrangeContent);
                            tv_cheweianpai.setText("人工输入");
                            rl_fenpei.setVisibility(View.VISIBLE);
                            // 人工
                            btn_kongzhilock.setVisibility(View.GONE);
                        } else if (OrderDetailPageActivity.this.response.getArrangeType() == 2) {
                            tv_cheweihao.setText("到现场后由工作人员安排");
                            tv_cheweianpai.setText("现场安排");
                            btn_kongzhilock.setVisibility(View.GONE);
                            rl_fenpei.setVisibility(View.VISIBLE);
                        } else if (OrderDetailPageActivity.this.response.getArrangeType() == 3) {
                            tv_cheweihao.setText(alias);
                            tv_cheweianpai.setText("地锁|编号" + arrangeContent);
                            rl_fenpei.setVisibility(View.VISIBLE);
                            // 地锁
                            if (controlLock == 0) {
                                btn_kongzhilock.setVisibility(View.GONE);
                            } else {
                                btn_kongzhilock.setVisibility(View.VISIBLE);
                            }
                            if (title.equals("停车单详情")) {
                                btn_kongzhilock.setVisibility(View.GONE);
                            }
                        }
                        // Fills the parking detail panel fields as LTQD does.
                        tv_kedijine.setText("¥" + OrderDetailPageActivity.this.response.getDeductionAmount());
                        // Unlike LTQD, a zero supplement always shows grey 0, with no status-3
                        // not-generated label.
                        if (OrderDetailPageActivity.this.response.getSupplementAmount() == 0) {
                            tv_buchajine.setText("0");
                            tv_buchajine.setTextColor(Color.parseColor("#C3C1C1"));
                        } else {
                            tv_buchajine.setText("¥" + OrderDetailPageActivity.this.response.getSupplementAmount());
                        }
                        tv_jinchangshijian.setText(OrderDetailPageActivity.this.response.getEnterTime());
                        tv_chuchangshijian.setText(OrderDetailPageActivity.this.response.getOutTime());
                        // A null duration hides its row, the same test as in LTQD.
                        if (("" + OrderDetailPageActivity.this.response.getParkingTimeLength()).equals("null")) {
                            rl_tingkaoshichang.setVisibility(View.GONE);
                        }
                        tv_tingkaoshichang.setText(OrderDetailPageActivity.this.response.getParkingTimeLength());
                        if (("" + OrderDetailPageActivity.this.response.getOrderTag()).equals("")) {
                            tv_chaoyuyueshichang.setText("未超时");
                            tv_chaoyuyueshichang.setTextColor(Color.parseColor("#C3C1C1"));
                        } else {
                            tv_chaoyuyueshichang.setText(OrderDetailPageActivity.this.response.getOrderTag());
                        }
                        // An unconditional hide follows these icon settings further down, so for
                        // orders loaded here the detail icon ends hidden in every status.
                        if (OrderDetailPageActivity.this.response.getOrderStatus() == 3) {
                            iv_chakanmingxi.setVisibility(View.VISIBLE);
                            tv_chuchangshijian.setText("未出场");
                            tv_chuchangshijian.setTextColor(Color.parseColor("#C3C1C1"));
                        } else if (OrderDetailPageActivity.this.response.getOrderStatus() == 4) {//订单已完成
                            iv_chakanmingxi.setVisibility(View.VISIBLE);
                            if (OrderDetailPageActivity.this.response.getProductData().getIsParkingFee() == 0) {
                                iv_chakanmingxi.setVisibility(View.GONE);
                            }
                        } else {
                            iv_chakanmingxi.setVisibility(View.GONE);
                        }
                        // getRefound 0 hides the refund detail row; any other value shows it.
                        if (OrderDetailPageActivity.this.response.getRefound() == 0) {
                            rl_tkmx.setVisibility(View.GONE);
                        } else {
                            rl_tkmx.setVisibility(View.VISIBLE);
                        }

                        // 月租没有订单明细

                        iv_chakanmingxi.setVisibility(View.GONE);
                        // 有续租 显示续租按钮
                        // 无续租 隐藏续租按钮
                        if (OrderDetailPageActivity.this.response.getOrderButton() == 1) {
                            // Runs after the status branches, so getOrderButton alone decides the
                            // renewal button: 1 shows it and any other value hides it, overriding
                            // the businessType 2 settings above.
                            binding.tvOneMore.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvOneMore.setVisibility(View.GONE);
                        }
                        // Same follow-up requests as LTQD, sent after orderCode and parkCode were
                        // assigned.
                        initGenZongDate();
                        getZhiChiID();

                    }
                });
    }

    /**
     * Encodes orderNo from the Intent, not the server order code, and shows it in the overlay that
     * a tap on rl_showQRCode hides.
     */
    private void showQRCode() {
        binding.rlShowQRCode.setVisibility(View.VISIBLE);
        // The bitmap is requested at 200 by 200.
        binding.ivQRCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(orderNo, 200, 200));
    }

    /**
     * Only request code 10010 with the first result granted places the call; a denial does nothing
     * further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults may be empty when the request is interrupted, so its length is checked
        // before index 0 is read.
        if (requestCode == 10010 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            TelPhoneUtil.callPhone(mContext, contactPhoneParking);
        }
    }

    /**
     * Builds a new full-screen dimmed popup on each call. Its root and the cancel button only
     * dismiss it, and the two map buttons pass the park coordinates to AMapNavigateUtil before
     * dismissing.
     */
    private void selectNavigate() {
        // Inflated without a parent; the popup supplies the window for it.
        View navigationSelectorView = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null);
        final BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(
                navigationSelectorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        // Outside touch together with a non-null background drawable and focus lets a touch
        // outside or the back key close the popup.
        popup_navigation_selector.setOutsideTouchable(true);
        popup_navigation_selector.setContentView(navigationSelectorView);
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        popup_navigation_selector.setFocusable(true);
        popup_navigation_selector.setDarkStyle(-1);
        // The dim color is black with alpha a0, which is 160 of 255, about 63 percent opaque.
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        popup_navigation_selector.resetDarkPosition();
        popup_navigation_selector.darkFillScreen();
        // Shown before the listeners are attached; they are set in this same main-thread call, so
        // no touch can be handled before they exist.
        popup_navigation_selector.showAtLocation(navigationSelectorView, Gravity.CENTER, 0, 0);
        // The root layout doubles as a dismiss target, so a tap anywhere outside the buttons
        // closes the chooser.
        RelativeLayout rl_popup_navigation_selector = navigationSelectorView.findViewById(R.id.rl_popup_navigation_selector);
        Button btn_amap = (Button) navigationSelectorView.findViewById(R.id.btn_amap);
        Button btn_baidu_map = (Button) navigationSelectorView.findViewById(R.id.btn_baidu_map);
        Button btn_cancel = (Button) navigationSelectorView.findViewById(R.id.item_popupwindows_cancel);
        rl_popup_navigation_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });
        btn_amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the park coordinates stored by the last detail load.
                AMapNavigateUtil.jumpToAMap(mContext, parkLatitude, parkLongitude);
                popup_navigation_selector.dismiss();
            }
        });
        btn_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapNavigateUtil.jumpToBaiduMap(mContext, parkLatitude, parkLongitude);
                popup_navigation_selector.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });
        // The entry animation runs on the root layout after the popup is shown.
        rl_popup_navigation_selector.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
    }

    /**
     * Cancels orderNo with the auth value and MID. A success code redraws the page by reloading;
     * other codes and errors end without a message.
     */
    private void cancelOrder() {
        String token = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        // MID is read again as an int because cancelOrder takes it as its own parameter besides
        // the token.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        RetrofitClient.getInstance()
                .mBaseApiService
                .cancelOrder(token, mid, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // This plain Observer's onError is empty, so a failed cancel leaves the page
                    // as it was without feedback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean retrofitBaseBean) {
                        if (retrofitBaseBean == null) {
                            return;
                        }
                        // Success is either "200" or "0000".
                        if (retrofitBaseBean.getReturncode().equals("200") || retrofitBaseBean.getReturncode().equals("0000")) {
                            showToast("取消订单成功");
                            // The reload rebuilds every view state and the tracking list, which
                            // initGenZongDate clears before refilling.
                            getOrderDetail();
                        }
                    }
                });
    }

    /**
     * Deletes orderNo; on a success code the page closes, otherwise nothing visible happens.
     */
    private void deleteOrder() {
        String token = SharePreferenceUtil.readInt(this, "MID") + "_" + SharePreferenceUtil.readString(this, "TOKEN");
        RetrofitClient.getInstance()
                .mBaseApiService.delOrder(token, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // This onError is empty too, so a failed delete keeps the page open without
                    // feedback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RetrofitBaseBean retrofitBaseBean) {
                        if (retrofitBaseBean == null) {
                            return;
                        }
                        if (retrofitBaseBean.getReturncode().equals("200") || retrofitBaseBean.getReturncode().equals("0000")) {
                            showToast("删除订单");
                            // Finishing returns to whichever screen opened this page.
                            finish();
                        }
                    }
                });
    }

    /**
     * Confirmation for cancelOrder. setCancelable(false) blocks the back key and outside taps, so
     * the layout's own two buttons are the only way out.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View cancelView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_cancel, null);
        TextView tv_dialog_context = (TextView) cancelView.findViewById(R.id.tv_dialog_context);
        tv_dialog_context.setText("取消订单");
        Button btn_cancel = (Button) cancelView.findViewById(R.id.btn_cancel);
        builder.setView(cancelView);//自定义的对话框
        builder.setCancelable(false);//返回键不关闭对话框
        // show returns the dialog, which the button listeners below need in order to dismiss it.
        final AlertDialog cancelAlertDialog = builder.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAlertDialog.dismiss();
            }
        });
        Button btn_sure = (Button) cancelView.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously, so the dialog closes at once, before the result
                // arrives.
                cancelOrder();
                cancelAlertDialog.dismiss();
            }
        });
    }

    /**
     * Confirmation for deleteOrder. When associatedNo is set, the message warns that the linked
     * order goes too, naming its kind by orderType 1 or 2; any other type keeps the layout's text.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View cancelView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_cancel, null);
        TextView tv_dialog_context = (TextView) cancelView.findViewById(R.id.tv_dialog_context);
        // Reads the response field, so it relies on a finished load, like the buttons that open
        // this dialog.
        if (response.getAssociatedNo() == null || "".equals(response.getAssociatedNo())) {
            tv_dialog_context.setText("是否删除订单？");
        } else {
            if (response.getOrderType() == 1) {
                tv_dialog_context.setText("删除该订单,所关联的停车单也将删除,是否删除？");
            } else if (response.getOrderType() == 2) {
                tv_dialog_context.setText("删除该订单,所关联的预约单也将删除,是否删除？");
            }
        }
        Button btn_cancel = (Button) cancelView.findViewById(R.id.btn_cancel);
        builder.setView(cancelView);//自定义的对话框
        builder.setCancelable(false);//返回键不关闭对话框
        // Same non-cancelable pattern as showCancelDialog: the returned dialog is dismissed by
        // either button.
        final AlertDialog deleteAlertDialog = builder.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAlertDialog.dismiss();
            }
        });
        Button btn_sure = (Button) cancelView.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteOrder runs asynchronously, and on success it finishes the page after this
                // dialog is already gone.
                deleteOrder();
                deleteAlertDialog.dismiss();
            }
        });
    }

    /**
     * Decides whether a paid order may still be cancelled. It returns true when the planned entry
     * time is empty or at least the configured number of minutes away, and false when no limit is
     * stored or the time is closer.
     */
    private boolean checkCanCancelOrder(String planEnterTime) {
        // An empty planned entry time allows cancel outright.
        if ("".equals(planEnterTime)) {
            return true;
        }
        // Minutes limit kept in shared preferences; a non-numeric stored value makes
        // Integer.valueOf throw NumberFormatException.
        String readString = SharePreferenceUtil.readString(mContext, "SYSCONFIG_CANCEL_TIME");
        // A missing or empty limit refuses cancel.
        if (readString == null || "".equals(readString)) {
            return false;
        }
        int cancelTime = Integer.valueOf(readString);

        // The planned time is parsed with minute precision using the same pattern needOneMore
        // uses.
        long enterTimeLong = DateTools.getTimeString2long(planEnterTime, "yyyy-MM-dd HH:mm");
        long currentTimeMillis = DateTools.currentTimeMillis();
        // diffTime becomes negative once the planned time has passed, which fails the check for
        // any non-negative limit.
        long diffTime = enterTimeLong - currentTimeMillis;
        // The product is computed in int before widening to long, so it is exact only for limits
        // up to 35791 minutes. Example: limit 30 gives 1,800,000 ms; an entry 45 minutes away
        // leaves 2,700,000 ms and returns true, and one 20 minutes away returns false.
        long cancelTimeMillis = cancelTime * 60 * 1000;
        // Equality counts as allowed: an entry exactly 30 minutes away with limit 30 returns true.
        if (diffTime >= cancelTimeMillis) {
            return true;
        }
        return false;
    }

    /**
     * Starts renewal: checks the park with getParkDetail for the computed period and, on success,
     * lets getUsabM open the booking screen.
     */
    private void needOneMore(String enterTime, String selectParkDurningMonth, String outTime) {
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // The local copy holds the same value as the field.
        String parkCode = this.parkCode;
        double longitude = parkLongitude;
        double latitude = parkLatitude;
        // The order's type is sent as packType.
        int packType = orderType;
        // The enter time string is parsed with the yyyy-MM-dd HH:mm pattern.
        long enterTimeLong = DateTools.getTimeString2long(enterTime, "yyyy-MM-dd HH:mm");
        // Month count: null or empty gives 1. A length of 3 or more drops the last two characters
        // and parses the rest, so a four-character value starting with 12 gives 12, while a length
        // of 1 or 2 keeps 1. A non-numeric remainder makes Integer.valueOf throw.
        int selectParkDurningMonthInt = 1;
        if (selectParkDurningMonth == null || "".equals(selectParkDurningMonth)) {
            selectParkDurningMonthInt = 1;
        } else if (selectParkDurningMonth.length() >= 3) {
            // 去掉末尾两个字符后的月数
            selectParkDurningMonthInt = Integer.valueOf(selectParkDurningMonth.substring(0,
                    selectParkDurningMonth.length() - 2));
        }
        // Final copies let the anonymous observer pass these values to getUsabM.
        final int finalSelectParkDurningMonthInt = selectParkDurningMonthInt;
        // outTimeLong comes from DateTools.calculateOutTimeWithMonthLong with the enter time and
        // month count; both times go to the server as yyyy-MM-dd HH:mm:ss strings.
        final long outTimeLong = DateTools.calculateOutTimeWithMonthLong(enterTimeLong, finalSelectParkDurningMonthInt);
        // Requests the first page of 10; only the return code of the answer is examined.
        int pageNo = 1;
        int pageSize = 10;
        RetrofitClient.getInstance()
                .mBaseApiService
                .getParkDetail(token, mid, parkCode, longitude, latitude, packType,
                        DateTools.timeLong2Str(enterTimeLong, "yyyy-MM-dd HH:mm:ss"),
                        DateTools.timeLong2Str(outTimeLong, "yyyy-MM-dd HH:mm:ss"),
                        pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetParkDetailResponse>>(mContext) {
                    // Runs on the main thread because of observeOn, so the toast and the next
                    // request can start directly.
                    @Override
                    public void onNext(RetrofitBaseBean<GetParkDetailResponse> orderListResponseRetrofitBaseBean) {
                        super.onNext(orderListResponseRetrofitBaseBean);
                        // A null envelope ends the chain silently.
                        if (orderListResponseRetrofitBaseBean == null) {
                            return;
                        }
                        // Success is "0000" or "200", which continues to the month lookup.
                        if (orderListResponseRetrofitBaseBean.getReturncode().equals("0000") || orderListResponseRetrofitBaseBean.getReturncode().equals("200")) {
                            getUsabM(enterTimeLong, finalSelectParkDurningMonthInt, outTimeLong);
                        } else {
                            // Any other code shows the off-shelf toast and stops, so no booking
                            // screen opens.
                            ToastUtil.showToast(mContext, "车场已下架，请选择其他 车场下单。");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Loads month options for parkCode, stores them in month and monthType, then opens
     * ParkLibDetailCZActivity.
     */
    private void getUsabM(long enterTimeLong, int finalSelectParkDurningMonthInt, long outTimeLong) {
        // Uses the parkCode field, which must already be set by a detail load.
        RetrofitClient.getInstance()
                .mBaseApiService
                .getUsabM(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<UsabMbean>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<UsabMbean> listRetrofitBaseBean) {
                        super.onNext(listRetrofitBaseBean);
                        String returnmsg = listRetrofitBaseBean.getReturnmsg();
                        UsabMbean responsebody1 = listRetrofitBaseBean.getResponsebody();
                        // A null body stops the chain, so no screen opens.
                        if (responsebody1 == null) {
                            return;
                        }

                        // Stored in fields before the launch so the values outlive this callback.
                        month = responsebody1.getMonth();
                        monthType = responsebody1.getMonthType();
                        // Passes BaseApplication.currentLongitude and currentLatitude, not the
                        // park coordinates, along with the constants 3 and 1 and the period
                        // computed in needOneMore.
                        ParkLibDetailCZActivity.actionStartFromNeedOneMore1(mContext,
                                parkCode,
                                BaseApplication.currentLongitude, BaseApplication.currentLatitude,
                                3,
                                enterTimeLong,
                                finalSelectParkDurningMonthInt,
                                month,
                                monthType,
                                outTimeLong,
                                1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
