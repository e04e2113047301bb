/*
 * Shows a parking site on an AMap view with its gateway markers, its enclosure polygon and the
 * guide paths of the selected gateway. Below the map is a list with one row for the park address
 * and one row per gateway. Selection is kept in the isSelect flag of each ParkGateWayBean in the
 * shared parkGateWayBeans list. A tap on a marker or a row rewrites those flags; initChuRuKouView
 * then rebuilds the list and RefeshMarker clears the map and redraws markers, polygon and paths
 * from them. The fadan flag cuts the list to the address row and the first gateway, and gives a
 * custom map icon only to an entrance in first position.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.ParkEnclosure;
import com.norvador.parking.dataModel.ParkGateWayBean;
import com.norvador.parking.databinding.ActivityExtranceDetailsBinding;
import com.norvador.parking.util.AMapNavigateUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.BackgroundDarkPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ExtranceDetailsActivity extends BaseActivity {

    private int BusinessType;
    private ActivityExtranceDetailsBinding binding;
    private ArrayList<ParkEnclosure> parkEnclosures;
    /**
     * Gateways received through the intent. The same bean objects carry the selection state that
     * both the map and the list read and write, so changing a flag here changes both views on
     * their next rebuild.
     */
    private ArrayList<ParkGateWayBean> parkGateWayBeans, parkGateWayBeans1 = new ArrayList();
    /**
     * Gateway markers from the latest DrawMarler run, cleared and refilled on each run; the park
     * centre marker is never added to it.
     */
    private ArrayList<Marker> extranceMarkers = new ArrayList<>();
    private AMap aMap = null;//地图控制器对象
    private String parkAddress, parkTitle;
    private double parkLatitude, parkLongitude;
    private UiSettings mUiSettings;
    /**
     * Scratch buffer reused by DrawExtranceTips. It is emptied before each path segment is
     * collected.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private RelativeLayout rl_xinxi;
    private TextView tv_xinxi;
    private Context mContext;
    /**
     * False unless the activity was started through actionStart1 with true, because actionStart
     * puts no "fadan" extra and onCreate reads it with a false default.
     */
    private boolean fadan = false;
    private LinearLayout ll_extranceDetail;
    /**
     * Passes everything as intent extras. The two lists go as Serializable, so their elements must
     * be serializable for the intent to be delivered.
     */
    public static void actionStart(Context context, String parkTitle, String parkAddress, double parkLatitude,
                                   double parkLongitude, ArrayList<ParkGateWayBean> parkGateWayBeans, ArrayList<ParkEnclosure> parkEnclosures) {
        Intent intent = new Intent(context, ExtranceDetailsActivity.class);
        intent.putExtra("parkTitle", parkTitle);
        intent.putExtra("parkAddress", parkAddress);
        intent.putExtra("parkGateWayBeans", parkGateWayBeans);
        intent.putExtra("parkEnclosures", parkEnclosures);
        intent.putExtra("parkLatitude", parkLatitude);
        intent.putExtra("parkLongitude", parkLongitude);
        context.startActivity(intent);
    }

    /**
     * Same extras as actionStart plus the fadan flag, which restricts the list and the marker
     * icons to the first gateway.
     */
    public static void actionStart1(Context context, String parkTitle, String parkAddress, double parkLatitude,
                                    double parkLongitude, ArrayList<ParkGateWayBean> parkGateWayBeans, ArrayList<ParkEnclosure> parkEnclosures, boolean fadan) {
        Intent intent = new Intent(context, ExtranceDetailsActivity.class);
        intent.putExtra("parkTitle", parkTitle);
        intent.putExtra("parkAddress", parkAddress);
        intent.putExtra("parkGateWayBeans", parkGateWayBeans);
        intent.putExtra("parkEnclosures", parkEnclosures);
        intent.putExtra("parkLatitude", parkLatitude);
        intent.putExtra("parkLongitude", parkLongitude);
        intent.putExtra("fadan", fadan);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extrance_details);
        // The MapView must receive onCreate before initView calls getMap; onResume and onDestroy
        // forward the matching lifecycle calls.
        binding.mvParkExtrance.onCreate(savedInstanceState);

        parkGateWayBeans = (ArrayList<ParkGateWayBean>) getIntent().getSerializableExtra("parkGateWayBeans");
        parkEnclosures = (ArrayList<ParkEnclosure>) getIntent().getSerializableExtra("parkEnclosures");
        // These fallback coordinates apply only when the extra is absent; both start helpers
        // always put both values.
        parkLatitude = getIntent().getDoubleExtra("parkLatitude", 31.212298);
        parkLongitude = getIntent().getDoubleExtra("parkLongitude", 121.395138);
        parkTitle = getIntent().getStringExtra("parkTitle");
        parkAddress = getIntent().getStringExtra("parkAddress");
        fadan = getIntent().getBooleanExtra("fadan", false);
        // Order matters. initView creates the map, markers and enclosure first, then paths are
        // drawn for any gateway already flagged as selected in the incoming data, then the list is
        // built with an empty path description, which keeps the path panel hidden.
        initView();
        DrawExtranceTips("");
        initChuRuKouView("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mvParkExtrance.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mvParkExtrance.onDestroy();
    }

    private void initView() {
        rl_xinxi = (RelativeLayout) findViewById(R.id.rl_xinxi);
        ll_extranceDetail = (LinearLayout) findViewById(R.id.ll_extranceDetail);
        tv_xinxi = (TextView) findViewById(R.id.tv_xinxi);
        new TitleBuilder(this).setTitleText("出入口详情")
                .setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The camera is first placed at zoom 17 on the first gateway, or on the park coordinates
        // if there are no gateways; DrawParkW may then move it again to the enclosure centre.
        aMap = binding.mvParkExtrance.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        mUiSettings.setCompassEnabled(false);
        if (parkGateWayBeans != null && parkGateWayBeans.size() > 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(parkGateWayBeans.get(0).getLatitude(), parkGateWayBeans.get(0).getLongitude()), 17));//移动中心及缩放地图
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(parkLatitude, parkLongitude), 17));//移动中心及缩放地图
        }
        binding.tvParkName.setText(parkTitle);
        binding.tvParkAddress.setText(parkAddress);
        //加点
        DrawMarler("");
        DrawParkW();
    }

    /**
     * Removes the previous gateway markers, adds one marker per gateway with an icon picked from
     * its title and isSelect flag, and tags each marker with its bean. It then adds an untagged
     * marker at the park coordinates and installs the click listener again.
     */
    private void DrawMarler(String pathDesc) {
        // n is the 1-based position of the bean being drawn, so parkGateWayBeans.get(n - 1) is
        // that same bean; lastMarkerIndex ends equal to the number of gateways.
        int n = 0;
        if (parkGateWayBeans != null && parkGateWayBeans.size() > 0) {
            extranceMarkers.clear();
            clearMarkers();
            for (ParkGateWayBean parkGateWayBean : parkGateWayBeans) {
                n++;
                lastMarkerIndex=n;
                LatLng latLng = new LatLng(parkGateWayBean.getLatitude(), parkGateWayBean.getLongitude());//坐标
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.draggable(false);//不可拖放
                markerOptions.setFlat(true);//不随地图绕z轴旋转
                // A new view is inflated for each marker so each icon is built from its own
                // background.
                View view = getLayoutInflater().inflate(R.layout.extrance_out, null);
                ImageView image = view.findViewById(R.id.page_image);
                if ("入口".equals(parkGateWayBean.getTitle())) {
                    // In fadan mode only an entrance at position 1 gets a custom icon. Example:
                    // titles [入口, 出口, 入口] give icon_rus or icon_unru to the first marker, and the
                    // other two get no icon from this code.
                    if (fadan) {
                        if (n == 1) {
                            if (parkGateWayBeans.get(0).isSelect()) {
                                image.setBackgroundResource(R.drawable.icon_rus);
                                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                            } else {
                                image.setBackgroundResource(R.drawable.icon_unru);
                                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                            }
                        }
                    } else {
                        if (parkGateWayBeans.get(n - 1).isSelect()) {
                            image.setBackgroundResource(R.drawable.icon_rus);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                        } else {
                            image.setBackgroundResource(R.drawable.icon_unru);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                        }
                    }
                } else if ("出口".equals(parkGateWayBean.getTitle())) {
                    if (!fadan) {
                        if (parkGateWayBeans.get(n - 1).isSelect()) {
                            image.setBackgroundResource(R.drawable.incon_chus);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                        } else {
                            image.setBackgroundResource(R.drawable.icon_unchu);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                        }
                    }
                } else {
                    if (!fadan) {
                        if (parkGateWayBeans.get(n - 1).isSelect()) {
                            image.setBackgroundResource(R.drawable.icon_churus);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                        } else {
                            image.setBackgroundResource(R.drawable.icon_unchuru);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                        }
                    }
                }
                markerOptions.position(latLng);
                Marker marker = aMap.addMarker(markerOptions);
                // Raises the selected gateway above overlapping markers.
                if (parkGateWayBeans.get(n - 1).isSelect()) {
                    //marker选中后置于地图最上层
                    marker.setToTop();
                }
                // The bean is attached so the click listener can get it back. The centre marker
                // carries no object, which is how the listener tells the two kinds apart.
                marker.setObject(parkGateWayBean);
                extranceMarkers.add(marker);
                // Kept in mapMarkers so that clearMarkers can remove it on the next draw.
                mapMarkers.add(marker);
            }
        }
        //添加中心点
        LatLng latLng = new LatLng(parkLatitude, parkLongitude);//坐标
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);//不可拖放
        markerOptions.setFlat(true);//不随地图绕z轴旋转
        View view = getLayoutInflater().inflate(R.layout.extrance_out, null);
        ImageView image = view.findViewById(R.id.page_image);
        image.setBackgroundResource(R.drawable.location);
        //将View转为BitmapDescriptor
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        markerOptions.position(latLng);
        aMap.addMarker(markerOptions);

        // Registered again on every draw. A tap on a gateway selects only that gateway; a tap on
        // the centre marker clears every selection and hides the path panel.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() != null) {
                    rl_xinxi.setVisibility(View.VISIBLE);
                    ParkGateWayBean parkGateWayBean = (ParkGateWayBean) marker.getObject();
                    tv_xinxi.setText("路径说明：" + parkGateWayBean.getPathDesc());
                    parkGateWayBean.setSelect(true);
                    for (int i = 0; i <= parkGateWayBeans.size() - 1; i++) {
                        // Compares by reference, so only the exact tapped object stays selected; a
                        // distinct but equal bean is deselected.
                        if (parkGateWayBean == parkGateWayBeans.get(i)) {
                            parkGateWayBeans.get(i).setSelect(true);
                        } else {
                            parkGateWayBeans.get(i).setSelect(false);
                        }
                    }
                    // The list is rebuilt before the map so both show the new selection.
                    initChuRuKouView(parkGateWayBean.getPathDesc());
                    RefeshMarker(parkGateWayBean.getPathDesc());
                } else {
                    rl_xinxi.setVisibility(View.GONE);
                    for (int i = 0; i <= parkGateWayBeans.size() - 1; i++) {
                        parkGateWayBeans.get(i).setSelect(false);
                    }
                    RefeshMarker("");
                    initChuRuKouView("");
                }
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }
    /**
     * Removes the gateway markers of the previous run and empties the list; it does nothing before
     * the map exists.
     */
    private void clearMarkers() {
        if (aMap == null)
            return;
        for (Marker marker : mapMarkers) {
            marker.remove();
        }
        mapMarkers.clear();
    }
    /**
     * Holds gateway markers between draws so clearMarkers can remove them.
     */
    private List<Marker> mapMarkers = new ArrayList<>();  //存放出入口的Marker对象
    int lastMarkerIndex=0;

    /**
     * Builds the enclosure polygon from the enclosure points in list order, and tracks their
     * bounding box to centre the camera on the enclosure.
     */
    private void DrawParkW() {
        //画围栏
        PolygonOptions polygonOption = new PolygonOptions();
        polygonOption.strokeWidth(1).strokeColor(Color.parseColor("#2bb784"))
                .fillColor(Color.parseColor("#262bb784"));
        // Zero means "not set yet" for the minimums and is the start value for the maximums, so
        // only positive coordinates move the box. Example: latitudes 31.21 and 31.23 with
        // longitudes 121.39 and 121.41 give a centre of (31.22, 121.40).
        double minLa = 0.0000, maxLa = 0.0000, minLo = 0.0000, maxLo = 0.0000;
        for (ParkEnclosure parkEnclosure : parkEnclosures) {
            polygonOption.add(new LatLng(parkEnclosure.getLatitude(), parkEnclosure.getLongitude()));
            if (parkEnclosure.getLatitude() > maxLa) {
                maxLa = parkEnclosure.getLatitude();
            }
            if (minLa == 0.0000 || parkEnclosure.getLatitude() < minLa) {
                minLa = parkEnclosure.getLatitude();
            }
            if (parkEnclosure.getLongitude() > maxLo) {
                maxLo = parkEnclosure.getLongitude();
            }
            if (minLo == 0.0000 || parkEnclosure.getLongitude() < minLo) {
                minLo = parkEnclosure.getLongitude();
            }
        }
        // The camera moves only when all four bounds came out positive; otherwise it stays where
        // initView put it.
        if (minLa > 0 && maxLa > 0 && minLo > 0 && maxLo > 0) {
            double centerLatitude = (minLa + maxLa) / 2;
            double centerLongitude = (minLo + maxLo) / 2;
            LatLng latLng = new LatLng(centerLatitude, centerLongitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
        aMap.addPolygon(polygonOption);
    }

    /**
     * Clears everything on the map, including the centre marker and the path polylines that no
     * list tracks, then redraws markers, enclosure and paths from the current selection flags.
     */
    private void RefeshMarker(String pathDesc) {
        aMap.clear(true);
        DrawMarler(pathDesc);
        DrawParkW();
        DrawExtranceTips(pathDesc);
    }

    /**
     * For every gateway flagged as selected, each inner list of getPathMap becomes one
     * arrow-capped, textured polyline of width 25. Example: a selected gateway with two segments
     * of 3 and 4 points adds two polylines with 3 and 4 vertices.
     */
    private void DrawExtranceTips(String pathDesc) {
        for (int i = 0; i <= parkGateWayBeans.size() - 1; i++) {
            if (parkGateWayBeans.get(i).isSelect()) {
                    for (int k = 0; k <= parkGateWayBeans.get(i).getPathMap().size() - 1; k++) {
                        // Emptying the shared buffer here keeps each polyline to its own segment's
                        // points.
                        if (latLngs.size() > 0) {
                            latLngs.clear();
                        }
                        for (int w = 0; w <= parkGateWayBeans.get(i).getPathMap().get(k).size() - 1; w++) {
                            latLngs.add(new LatLng(parkGateWayBeans.get(i).getPathMap().get(k).get(w).getLatitude(),
                                    parkGateWayBeans.get(i).getPathMap().get(k).get(w).getLongitude()));
                        }
                        PolylineOptions myPolylineOptions = new PolylineOptions();
                        myPolylineOptions.lineCapType(PolylineOptions.LineCapType.LineCapArrow);
                        // The arrow texture is decoded again for each segment.
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_arrowtexture));
                        myPolylineOptions.setCustomTexture(bitmap);
                        aMap.addPolyline(myPolylineOptions.addAll(latLngs).width(25));
                    }
            }
        }
    }


    /**
     * Rebuilds the rows below the map. Row 0 is the park address and row n is gateway n - 1, so
     * there are size + 1 rows. pathDesc decides whether the path panel is visible after the
     * rebuild.
     */
    private void initChuRuKouView(String pathDesc) {
        // Old rows are removed before the list is rebuilt.
        ll_extranceDetail.removeAllViews();
        for (int n = 0; n < parkGateWayBeans.size() + 1; n++) {
            // In fadan mode the loop stops after the address row and the first gateway row.
            // Example: with 3 gateways there are normally 4 rows, but only 2 in fadan mode.
            if (fadan && n == 2) {
                break;
            }

            View view = LayoutInflater.from(mContext).inflate(R.layout.ll_extrance_item, null, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView ivIcon = view.findViewById(R.id.iv_park_gateway);
            TextView tvDesc = view.findViewById(R.id.tv_park_gateway_address);
            TextView tvNavi = view.findViewById(R.id.tv_navigation);
            TextView tv_tishi = view.findViewById(R.id.tv_tishi);

            if (n == 0) {
                // The address icon becomes noadress as soon as one selected gateway is found, and
                // icon_adress otherwise; with no gateways the loop does not run and no icon is
                // set.
                for (int i = 0; i <= parkGateWayBeans.size() - 1; i++) {
                    if (parkGateWayBeans.get(i).isSelect()) {
                        ivIcon.setBackgroundResource(R.drawable.noadress);
                        break;
                    } else {
                        ivIcon.setBackgroundResource(R.drawable.icon_adress);
                    }
                }
                tvDesc.setText(parkAddress);
                tv_tishi.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the address row clears every selection, hides the panel and
                        // redraws both list and map.
                        rl_xinxi.setVisibility(View.GONE);
                        for (int i = 0; i <= parkGateWayBeans.size() - 1; i++) {
                            parkGateWayBeans.get(i).setSelect(false);
                        }
                        initChuRuKouView("");
                        RefeshMarker("");
                    }
                });
                tvNavi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address row navigates to the park coordinates.
                        selectNavigate(parkLatitude, parkLongitude);
                    }
                });

            } else {
                ParkGateWayBean parkGateWayBean = parkGateWayBeans.get(n - 1);
                // In fadan mode only rows titled as entrances get an icon.
                if (fadan) {
                    if ("入口".equals(parkGateWayBean.getTitle())) {
                        if (parkGateWayBeans.get(n - 1).isSelect()) {
                            ivIcon.setBackgroundResource(R.drawable.img_in_s);
                        } else {
                            ivIcon.setBackgroundResource(R.drawable.icon_noru);
                        }
                    }
                } else {
                    if ("入口".equals(parkGateWayBean.getTitle())) {
                        if (parkGateWayBeans.get(n - 1).isSelect()) {
                            ivIcon.setBackgroundResource(R.drawable.img_in_s);
                        } else {
                            ivIcon.setBackgroundResource(R.drawable.icon_noru);
                        }
                    } else if ("出口".equals(parkGateWayBean.getTitle())) {
                        if (!fadan) {
                            if (parkGateWayBeans.get(n - 1).isSelect()) {
                                ivIcon.setBackgroundResource(R.drawable.incon_chus);
                            } else {
                                ivIcon.setBackgroundResource(R.drawable.icon_nochucopy);
                            }
                        }
                    } else {
                        if (!fadan) {
                            if (parkGateWayBeans.get(n - 1).isSelect()) {
                                ivIcon.setBackgroundResource(R.drawable.icon_churuchoose);
                            } else {
                                ivIcon.setBackgroundResource(R.drawable.icon_nochuru);
                            }
                        }
                    }
                }

                tvDesc.setText(parkGateWayBean.getDescription());
                // Each gateway row sets the panel from the same pathDesc argument, so the panel
                // ends shown exactly when a non-empty description was passed in.
                if (pathDesc.equals("")) {
                    rl_xinxi.setVisibility(View.GONE);
                } else {
                    rl_xinxi.setVisibility(View.VISIBLE);
                }
                // The hint view is shown only for gateways that have a path description.
                if (parkGateWayBean.getPathDesc().equals("")) {
                    tv_tishi.setVisibility(View.GONE);
                } else {
                    tv_tishi.setVisibility(View.VISIBLE);
                }
                // Row index, one more than the bean's index in the list.
                final int position = n;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_xinxi.setVisibility(View.VISIBLE);
                        tv_xinxi.setText("路径说明：" + parkGateWayBean.getPathDesc());
                        // Selects by index here, unlike the marker listener, which compares object
                        // references; both leave exactly one gateway selected.
                        for (int i = 0; i <= parkGateWayBeans.size() - 1; i++) {
                            if (i == position - 1) {
                                parkGateWayBeans.get(i).setSelect(true);
                            } else {
                                parkGateWayBeans.get(i).setSelect(false);
                            }
                        }
                        // The list is rebuilt before the map, as in the marker listener, so both
                        // show the new selection.
                        initChuRuKouView(parkGateWayBean.getPathDesc());
                        RefeshMarker(parkGateWayBean.getPathDesc());
                    }
                });
                tvNavi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A gateway row navigates to that gateway's own coordinates, not to the
                        // park's.
                        selectNavigate(parkGateWayBean.getLatitude(), parkGateWayBean.getLongitude());
                    }
                });

            }
            ll_extranceDetail.addView(view);
        }
    }

    /**
     * Opens a popup over a dimmed screen that lets the user pick AMap, Baidu Map or cancel; both
     * map buttons pass the given coordinates through unchanged.
     */
    private void selectNavigate(double latitude, double longitude) {
        View popupView = getLayoutInflater().inflate(R.layout.item_popupwindows_navigation_selector, null);
        final BackgroundDarkPopupWindow popup_navigation_selector = new BackgroundDarkPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        popup_navigation_selector.setAnimationStyle(android.R.style.Animation_Dialog);
        // 设置点击窗口外边窗口消失
        popup_navigation_selector.setOutsideTouchable(true);
        popup_navigation_selector.setContentView(popupView);
        // A background drawable is set together with outside touch so a tap outside the popup can
        // dismiss it.
        popup_navigation_selector.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        popup_navigation_selector.setFocusable(true);
        popup_navigation_selector.setDarkStyle(-1);
        popup_navigation_selector.setDarkColor(Color.parseColor("#a0000000"));
        popup_navigation_selector.resetDarkPosition();
        popup_navigation_selector.darkFillScreen();
        // The popup is shown before the click listeners are attached; they are bound to the
        // inflated views, so attaching them afterwards still works.
        popup_navigation_selector.showAtLocation(popupView,Gravity.CENTER,0,0);
        RelativeLayout rl_popup_navigation_selector = (RelativeLayout) popupView.findViewById(R.id.rl_popup_navigation_selector);
        Button btn_amap = (Button) popupView.findViewById(R.id.btn_amap);
        Button btn_baidu_map = (Button) popupView.findViewById(R.id.btn_baidu_map);
        Button btn_cancel = (Button) popupView.findViewById(R.id.item_popupwindows_cancel);
        // Tapping the popup's root layout closes it without navigating.
        rl_popup_navigation_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_navigation_selector.dismiss();
            }
        });

        btn_amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands off to the AMap app with the coordinates, then closes the popup.
                AMapNavigateUtil.jumpToAMap(mContext, latitude, longitude);
                popup_navigation_selector.dismiss();
            }
        });

        btn_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands off to Baidu Map with the same coordinates, then closes the popup.
                AMapNavigateUtil.jumpToBaiduMap(mContext, latitude, longitude);
                popup_navigation_selector.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_navigation_selector.dismiss();
            }
        });
        // The slide-in animation runs on the popup content after the window is already showing.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
        rl_popup_navigation_selector.startAnimation(animation);
    }
}
