/*
 * Lists the user's parking orders of one type, fetched from the backend, and sends taps to the
 * matching detail or confirm screen. The type comes from the Intent built by actionStart or
 * actionStart1. Types 3 and 4 use the unpaged orderListY with OrderListYAdapter; the other types
 * use the paged orderList with OrderListAdapter, driven by pull-to-refresh. A navigate tap stores
 * the list and position in beans and positions, then calls isHasExit. That call either shows the
 * entrance-hint panel or opens the map chooser built by selectNavigate. onResume resets to page 1
 * and reloads, so coming back from a detail screen refreshes the list.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvador.parking.R;
import com.norvador.parking.activity.fadan.FadanConfirmActivity;
import com.norvador.parking.activity.fadan.FadanOrderDetailActivity;
import com.norvador.parking.adapter.OrderListAdapter;
import com.norvador.parking.adapter.OrderListYAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.GetOrderBaseBean;
import com.norvador.parking.dataModel.GetOrderBean;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityAllOrderBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.BackgroundDarkPopupWindow;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllOrderActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener, View.OnClickListener {
    private Context mContext;
    /**
     * Read from the Intent in onCreate and only sent with the monthly-list request.
     */
    private String parkCode = "";//停车所属的场库id


    //列表类型--1：预约单；2：停车单；3：月租单
    public static final int RESERVATION_ORDER = 1;
    public static final int TEMP_PARKING = 2;
    public static final int MONTHLY_RENT = 3;

    /**
     * Shown by isHasExit when the park reports no gateway; its icons are handled in onClick.
     */
    private LinearLayout ll_tingchemingxi;//停车入口信息弹框
    private ImageView iv_changku;//场库
    private ImageView iv_churukou;//出入口
    private ImageView iv_xx;//停车入口信息弹框消息
    /**
     * Set by the adapters' navigate callback just before isHasExit runs, and read again by onClick
     * and the isHasExit response.
     */
    private List<GetOrderBean> beans;
    /**
     * Used to index beans and also orderList or orderListY, so the callback's position must fit
     * the activity's own list.
     */
    private int positions;
    private OrderListAdapter mAdapter;
    private OrderListYAdapter YmAdapter;
    /**
     * Grows page by page through addAll, so it is cleared before any reload that starts again from
     * page 1.
     */
    private List<GetOrderBean> orderList = new ArrayList<>();
    /**
     * Replaced as a whole on each monthly response instead of appended to.
     */
    private ArrayList<GetOrderBean> orderListY = new ArrayList<>();
    private ActivityAllOrderBinding binding;
    private String uid;
    /**
     * Stays RESERVATION_ORDER when the Intent carries no "orderType" extra.
     */
    private int orderType = RESERVATION_ORDER;
    /**
     * Holds the last non-null gateway response; it is null until isHasExit first succeeds, and the
     * panel icons in onClick read it.
     */
    private IsHasEixtBean isHasEixtBean;
    private String orderCode;//有值时直接跳转到确认页面

    private String title = "";
    /**
     * One-based page index for the paged request: set to 1 by onResume and header refresh, and
     * raised by one on each footer load.
     */
    private Integer page = 1;
    private Integer pageSize = 10;

    /**
     * @param context
     */
    public static void actionStart(Context context, int oderType, String parkCode) {
        // No orderCode is put in the Intent, so onCreate reads null and stays on the list.
        Intent intent = new Intent(context, AllOrderActivity.class);
        intent.putExtra("orderType", oderType);
        intent.putExtra("parkCode", parkCode);
        context.startActivity(intent);
    }

    /**
     * 携带订单号进入，打开后跳转到确认页面
     */
    public static void actionStart1(Context context, int oderType, String orderCode, String parkCode) {
        // The list opens and onCreate at once starts the confirm screen on top of it, so pressing
        // back lands on this list.
        Intent intent = new Intent(context, AllOrderActivity.class);
        intent.putExtra("orderType", oderType);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("parkCode", parkCode);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_order);
        // Extras are read before initView, because initView chooses the title and adapter from
        // orderType.
        orderType = getIntent().getIntExtra("orderType", RESERVATION_ORDER);
        orderCode = getIntent().getStringExtra("orderCode");
        parkCode = getIntent().getStringExtra("parkCode");
        initView();

        // Null or empty means a plain list; any other value opens the confirm screen for that
        // order code.
        if ("".equals(orderCode) || orderCode == null) {

        } else {
            //确认订单页面
            FadanConfirmActivity.actionStart(mContext, orderCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // orderList is only filled in the paged branch, so a non-empty list means mAdapter exists;
        // in monthly mode it stays empty and the null mAdapter is never touched.
        if (orderList.size() > 0) {
            orderList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The monthly branch ignores page and replaces orderListY itself, so this reset only
        // matters for the paged list.
        page = 1;
        getOrderList();
    }

    private void initView() {
        ll_tingchemingxi = findViewById(R.id.ll_tingchemingxi);
        ll_tingchemingxi.setOnClickListener(this);
        iv_changku = findViewById(R.id.iv_changku);
        iv_changku.setOnClickListener(this);
        iv_churukou = findViewById(R.id.iv_churukou);
        iv_churukou.setOnClickListener(this);
        iv_xx = findViewById(R.id.iv_xx);
        iv_xx.setOnClickListener(this);


        // Type 4 has no constant but shares the monthly title; any other value leaves the title
        // empty.
        if (orderType == 1) {
            title = "预约单列表";
        } else if (orderType == 2) {
            title = "停车单列表";
        } else if (orderType == 3) {
            title = "月租单列表";
        }

        if (orderType == 4) {
            title = "月租单列表";
        }
        new TitleBuilder(this)
                .setTitleText(title)
                .setLeftImage(R.drawable.icon_back_l)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Types 3 and 4 both count as monthly; getOrderList, onClick and isHasExit repeat the same
        // test, so a change here must be made there too.
        boolean isMonth = false;
        if (orderType == MONTHLY_RENT) {
            isMonth = true;
        } else if (orderType == 4) {
            isMonth = true;
        }

        if (isMonth) {
            YmAdapter = new OrderListYAdapter(mContext, orderListY);
            YmAdapter.setOnItemClickListener(new OrderListYAdapter.OnItemClickListener() {
                @Override
                public void onNavigate(List<GetOrderBean> itemBean, int mPosition) {
                    if (itemBean != null) {
                        beans = itemBean;
                        positions = mPosition;
                        isHasExit();
                    }
                }
            });
            binding.listOrder.setAdapter(YmAdapter);
            binding.listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from orderListY, the list the monthly adapter shows, by the tapped row
                    // position.
                    GetOrderBean getOrderBean = orderListY.get(position);
                    // Business type 5 orders go to the Fadan screens: status 1 opens the confirm
                    // screen and any other status opens the Fadan detail. All other orders open
                    // OrderDetailPageActivity with the current orderType.
                    if (getOrderBean.getBusinessType() == 5) {//跳转到发单的订单详情
                        if (getOrderBean.getOrderStatus() == 1) {
                            //未支付的订单跳转到确认订单详情
                            FadanConfirmActivity.actionStart(mContext, getOrderBean.getOrderCode());
                        } else {
                            //已支付跳转到订单详情
                            FadanOrderDetailActivity.actionStart(mContext, getOrderBean.getOrderCode());
                        }
                    } else {
                        //平台自己的订单
                        OrderDetailPageActivity.actionStart(mContext, getOrderBean.getOrderCode(), orderType,0);
                    }
                }
            });
        } else {
            mAdapter = new OrderListAdapter(mContext, orderList);

            mAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
                @Override
                public void onNavigate(List<GetOrderBean> itemBean, int mPosition) {
                    if (itemBean != null) {
                        beans = itemBean;
                        positions = mPosition;

                        isHasExit();
                    }
                }
            });

            binding.listOrder.setAdapter(mAdapter);
            binding.listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same routing as the monthly branch, applied to orderList.
                    if (orderList.get(position).getBusinessType() == 5) {//跳转到发单的订单详情
                        if (orderList.get(position).getOrderStatus() == 1) {
                            //未支付的订单跳转到确认订单详情
                            FadanConfirmActivity.actionStart(mContext, orderList.get(position).getOrderCode());
                        } else {
                            //已支付跳转到订单详情
                            FadanOrderDetailActivity.actionStart(mContext, orderList.get(position).getOrderCode());
                        }
                    } else {
                        //平台自己的订单
                        OrderDetailPageActivity.actionStart(mContext, orderList.get(position).getOrderCode(), orderType,0);
                    }
                }
            });
        }
        // Both listeners are set in either mode, but getOrderList turns pull and load off for
        // monthly lists.
        binding.pullRVOrder.setOnHeaderRefreshListener(this);
        binding.pullRVOrder.setOnFooterLoadListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the panel body itself does nothing, so the panel stays open.
            case R.id.ll_tingchemingxi:

                break;
            case R.id.iv_changku:
                // The target is chosen by business type: type 5 uses coordinates from
                // isHasEixtBean, and others use the order's own coordinates. This assumes
                // isHasExit already ran for the current positions.
                if (orderType == MONTHLY_RENT || orderType == 4) {
                    if (orderListY.get(positions).getBusinessType() == 5) {//发单订单使用出入口接口返回的经纬度
                        selectNavigate(isHasEixtBean.getLatitude(), isHasEixtBean.getLongitude());
                    } else {
                        selectNavigate(beans.get(positions).getLatitude(), beans.get(positions).getLongitude());
                    }
                } else {
                    if (orderList.get(positions).getBusinessType() == 5) {//发单订单使用出入口接口返回的经纬度
                        selectNavigate(isHasEixtBean.getLatitude(), isHasEixtBean.getLongitude());
                    } else {
                        selectNavigate(beans.get(positions).getLatitude(), beans.get(positions).getLongitude());
                    }
                }

                // Hidden after the chooser opens, so it does not show again behind the popup.
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_churukou:

                // Passes the gateway title, address, coordinates, gateway list and enclosure from
                // the last isHasExit response.
                ExtranceDetailsActivity.actionStart(mContext, isHasEixtBean.getTitle(), isHasEixtBean.getAddress(), isHasEixtBean.getLatitude(),
                        isHasEixtBean.getLongitude(), isHasEixtBean.getParkGateway().getList(), isHasEixtBean.getParkEnclosure());
                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            case R.id.iv_xx:

                ll_tingchemingxi.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 查询场库是否有出入口
     */
    private void isHasExit() {
        // The local orderCode hides the field. Only business type 5 orders send their order code;
        // for all others an empty string is sent.
        String orderCode;
        if (orderType == MONTHLY_RENT || orderType == 4) {
            if (orderListY.get(positions).getBusinessType() == 5) {//发单订单需要传订单号
                orderCode = beans.get(positions).getOrderCode();
            } else {
                orderCode = "";
            }
        } else {
            if (orderList.get(positions).getBusinessType() == 5) {//发单订单需要传订单号
                orderCode = beans.get(positions).getOrderCode();
            } else {
                orderCode = "";
            }
        }
        // Queries by the selected order's park code; the response is handled on the main thread
        // through DialogObserver.
        RetrofitClient.getInstance().mBaseApiService.isHasExit(beans.get(positions).getParkCode(), orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<IsHasEixtBean>>(this) {
                    @Override
                    public void onNext(RetrofitBaseBean<IsHasEixtBean> res) {
                        String message = res.getReturnmsg();
                        IsHasEixtBean exitData = res.getResponsebody();
                        // A null body returns early and leaves the panel hidden and any earlier
                        // isHasEixtBean unchanged.
                        if (exitData == null) {
                            return;
                        }
                        isHasEixtBean = res.getResponsebody();

                        // A gateway flag of 0 shows the hint panel, and the user then picks from
                        // it. Any other value opens the map chooser at once, using the same
                        // coordinate rule as onClick.
                        if (isHasEixtBean.getIsGateWay() == 0) {//没有出入口
                            //显示停车入口提示信息
                            ll_tingchemingxi.setVisibility(View.VISIBLE);
                        } else {//有出入口
                            // Picks the list the current mode shows, so the business type is read
                            // from the same row the user tapped.
                            List<GetOrderBean> currentList = (orderType == MONTHLY_RENT || orderType == 4) ? orderListY : orderList;
                            if (currentList.get(positions).getBusinessType() == 5) {//发单订单使用出入口接口返回的经纬度
                                selectNavigate(isHasEixtBean.getLatitude(), isHasEixtBean.getLongitude());
                            } else {
                                selectNavigate(beans.get(positions).getLatitude(), beans.get(positions).getLongitude());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取订单列表
     */
    private void getOrderList() {

        boolean isMonth = false;
        if (orderType == MONTHLY_RENT) {
            isMonth = true;
        } else if (orderType == 4) {
            isMonth = true;
        }

        if (isMonth) {//月租单
            // The monthly list is not paged, so pull and load are turned off and page stays 1.
            binding.pullRVOrder.setLoadMoreEnable(false);
            binding.pullRVOrder.setPullRefreshEnable(false);

            int mid = SharePreferenceUtil.readInt(mContext, "MID");
            // The token joins the stored member id and token with an underscore, for example id 42
            // and token "abc" give "42_abc".
            String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
            String plateNumber = SharePreferenceUtil.readString(mContext, "DEFAULT_PLATE_NUMBER");
            RetrofitClient.getInstance().mBaseApiService.parkOrderGetOrderListY(parkCode, accessToken, mid, orderType, plateNumber).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogObserver<RetrofitBaseBean<ArrayList<GetOrderBean>>>(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Both indicators are finished whichever gesture started the request;
                            // the same is done on error.
                            binding.pullRVOrder.onFooterLoadFinish();
                            binding.pullRVOrder.onHeaderRefreshFinish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            binding.pullRVOrder.onFooterLoadFinish();
                            binding.pullRVOrder.onHeaderRefreshFinish();
                        }

                        @Override
                        public void onNext(RetrofitBaseBean<ArrayList<GetOrderBean>> res) {
                            super.onNext(res);
                            String message = res.getReturnmsg();
                            if (res == null) {
                                return;
                            }

                            // An empty result shows the no-order view only on page 1. On the
                            // monthly list page is always 1, so an empty reply hides the list.
                            if (res.getResponsebody() == null || res.getResponsebody().size() == 0) {
                                if (page == 1) {
                                    binding.rlNoOrder.setVisibility(View.VISIBLE);
                                    binding.listOrder.setVisibility(View.GONE);
                                }
                            } else {
                                binding.rlNoOrder.setVisibility(View.GONE);
                                binding.listOrder.setVisibility(View.VISIBLE);
                                orderListY.clear();
                                orderListY.addAll(res.getResponsebody());
                                YmAdapter.notifyDataSetChanged();
                            }
                        }
                    });

        } else {//其他订单列表
            SharePreferenceUtil.readInt(mContext, "MID");
            // The same "MID_TOKEN" accessToken format as the monthly request.
            String accessToken = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
            // Requests one page of pageSize rows, 10 here, for the current page index.
            RetrofitClient.getInstance().mBaseApiService.parkOrderGetOrderList(accessToken, orderType, page, pageSize).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogObserver<RetrofitBaseBean<GetOrderBaseBean>>(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            binding.pullRVOrder.onFooterLoadFinish();
                            binding.pullRVOrder.onHeaderRefreshFinish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            binding.pullRVOrder.onFooterLoadFinish();
                            binding.pullRVOrder.onHeaderRefreshFinish();
                        }

                        @Override
                        public void onNext(RetrofitBaseBean<GetOrderBaseBean> res) {
                            super.onNext(res);
                            String message = res.getReturnmsg();
                            GetOrderBaseBean orderBean = res.getResponsebody();
                            if (res == null) {
                                return;
                            }
                            // On a later page an empty result changes nothing on screen, and the
                            // rows already loaded stay. For example, if page 3 returns nothing,
                            // pages 1 and 2 remain.
                            if (res.getResponsebody() == null || res.getResponsebody().getList().size() == 0) {
                                if (page == 1) {
                                    binding.rlNoOrder.setVisibility(View.VISIBLE);
                                    binding.listOrder.setVisibility(View.GONE);
                                }
                            } else {
                                binding.rlNoOrder.setVisibility(View.GONE);
                                binding.listOrder.setVisibility(View.VISIBLE);
                                // Appends the page, which is why onResume and header refresh clear
                                // orderList first; otherwise page 1 would show twice.
                                orderList.addAll(res.getResponsebody().getList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clears and reloads from page 1, as onResume does; it is only reachable in paged mode
        // because pull is off for monthly lists.
        if (orderList.size() > 0) {
            orderList.clear();
            mAdapter.notifyDataSetChanged();
        }
        page = 1;
        getOrderList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Raises page before fetching, so after page 1 the next request is page 2, the second
        // block of ten rows.
        page++;
        getOrderList();
    }

    /**
     * Shows a full-screen dimmed popup to pick a map app. endLat and endLng go to the chosen app's
     * helper, and every choice dismisses the popup.
     */
    private void selectNavigate(final double endLat, final double endLng) {
        // 选择导航工具
        final View root = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null);
        final BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        popup_navigation_selector.setOutsideTouchable(true);
        popup_navigation_selector.setContentView(root);
        // 设置弹出窗体的背景
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        popup_navigation_selector.setFocusable(true);
        popup_navigation_selector.setDarkStyle(-1);
        // 颜色是可以调节的
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        popup_navigation_selector.resetDarkPosition();
        popup_navigation_selector.darkFillScreen();
        popup_navigation_selector.showAtLocation(root, Gravity.CENTER, 0, 0);

        // Tapping the dimmed root layout dismisses the popup, as the cancel button does.
        RelativeLayout rlPopupNavi = root.findViewById(R.id.rl_popup_navigation_selector);
        Button btnAMap = root.findViewById(R.id.btn_amap);
        Button btnBaiduMap = root.findViewById(R.id.btn_baidu_map);
        Button btnCancel = root.findViewById(R.id.item_popupwindows_cancel);

        rlPopupNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });

        btnAMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapNavigateUtil.jumpToAMap(mContext, endLat, endLng);
                popup_navigation_selector.dismiss();
            }
        });

        btnBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapNavigateUtil.jumpToBaiduMap(mContext, endLat, endLng);
                popup_navigation_selector.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });

        // The slide-in animation starts after showAtLocation, so it plays on the visible panel.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        rlPopupNavi.startAnimation(animation);
    }
}
