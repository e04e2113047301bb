/*
 * Declares the app's HTTP contract as one Retrofit interface. Each abstract method maps an HTTP
 * method and relative URL to typed arguments and a typed rx Observable, and Retrofit builds the
 * implementation from the annotations. Most calls are form-encoded POSTs whose @Field keys must
 * match the server's names exactly; a few put values in the query string or URL path, or send an
 * object through @Body using the converter the Retrofit instance was built with. Most replies are
 * wrapped in the generic RetrofitBaseBean, whose payload callers unwrap, while a few return
 * ReturnBean, MyAddressBean, UpdateBean or TJQbean directly. With Retrofit's RxJava adapter the
 * Observables are cold: nothing is sent until subscription, and each new subscription sends the
 * request again.
 */
package com.norvador.parking.netdata;

import android.support.annotation.Nullable;

import com.norvador.parking.adapter.SPSMfxBean;
import com.norvador.parking.dataModel.AcceptOrderResponse;
import com.norvador.parking.dataModel.AppVersionGetDetailResponse;
import com.norvador.parking.dataModel.BalanceListResponse;
import com.norvador.parking.dataModel.BrandListResponse;
import com.norvador.parking.dataModel.CashListResponse;
import com.norvador.parking.dataModel.CheckMoneyResponse;
import com.norvador.parking.dataModel.CheckOrderStatusResponse;
import com.norvador.parking.dataModel.CollectionBean;
import com.norvador.parking.dataModel.ComputePriceResponse;
import com.norvador.parking.dataModel.ControlButtonResponse;
import com.norvador.parking.dataModel.CountOrderResponse;
import com.norvador.parking.dataModel.CountOrderV2Response;
import com.norvador.parking.dataModel.DingDanGengZongBean;
import com.norvador.parking.dataModel.FaDanBean;
import com.norvador.parking.dataModel.GetBannerImgResponse;
import com.norvador.parking.dataModel.GetCouponsResponse;
import com.norvador.parking.dataModel.GetCouponsTotal;
import com.norvador.parking.dataModel.GetIntentOrderIngResponse;
import com.norvador.parking.dataModel.GetMemberInfoResponse;
import com.norvador.parking.dataModel.GetMessageListResponse;
import com.norvador.parking.dataModel.GetOrderBaseBean;
import com.norvador.parking.dataModel.GetOrderBean;
import com.norvador.parking.dataModel.GetOrderDetailByGrabResponse;
import com.norvador.parking.dataModel.GetOrderDetailResponse;
import com.norvador.parking.dataModel.GetOrderIngV2Response;
import com.norvador.parking.dataModel.GetParkDetailResponse;
import com.norvador.parking.dataModel.GetProductDetailResponse;
import com.norvador.parking.dataModel.GetProductResponse;
import com.norvador.parking.dataModel.GetPushMsgV2Response;
import com.norvador.parking.dataModel.InitialOrderRequest;
import com.norvador.parking.dataModel.InitialOrderResponse;
import com.norvador.parking.dataModel.IsHasEixtBean;
import com.norvador.parking.dataModel.LockDtailBean;
import com.norvador.parking.dataModel.MemberPersonalCenterResponse;
import com.norvador.parking.dataModel.OrderIngResponse;
import com.norvador.parking.dataModel.OrderIngTotalResponse;
import com.norvador.parking.dataModel.ParkGetParkListBean;
import com.norvador.parking.dataModel.PaymentMethodResponse;
import com.norvador.parking.dataModel.PersonalInformation;
import com.norvador.parking.dataModel.PushMessageResponse;
import com.norvador.parking.dataModel.ReasonList;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.RiLiTypeBean;
import com.norvador.parking.dataModel.SPSMzhifuBean;
import com.norvador.parking.dataModel.SPTGbean;
import com.norvador.parking.dataModel.SaveOrderResponse;
import com.norvador.parking.dataModel.SearchParkResponse;
import com.norvador.parking.dataModel.SearchUgcParkResponse;
import com.norvador.parking.dataModel.SendOrderResponse;
import com.norvador.parking.dataModel.ShangPingIsShow;
import com.norvador.parking.dataModel.ShangPingShouMaiPayBean;
import com.norvador.parking.dataModel.ShangPingShouMaiWXbean;
import com.norvador.parking.dataModel.TJQbean;
import com.norvador.parking.dataModel.TKMXBean;
import com.norvador.parking.dataModel.UgcActivityListResponse;
import com.norvador.parking.dataModel.UgcMoneyResponse;
import com.norvador.parking.dataModel.UgcParkDetailAddResponse;
import com.norvador.parking.dataModel.UgcParkDetailRequest;
import com.norvador.parking.dataModel.UgcParkDetailResponse;
import com.norvador.parking.dataModel.UgcParkListResponse;
import com.norvador.parking.dataModel.UgcParkTypeResponse;
import com.norvador.parking.dataModel.UnReadMessageResponse;
import com.norvador.parking.dataModel.UsabMbean;
import com.norvador.parking.dataModel.UserBeanSS;
import com.norvador.parking.dataModel.WalletListResponse;
import com.norvador.parking.dataModel.YHQinfoBean;
import com.norvador.parking.dataModel.YQYLisVbean;
import com.norvador.parking.util.bean.CZKlistSBean;
import com.norvador.parking.util.bean.LicensePlate;
import com.norvador.parking.util.bean.MyAddressBean;
import com.norvador.parking.util.bean.ReturnBean;
import com.norvador.parking.util.bean.UpdateBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 业务接口类
 */

public interface BaseApiService {
////////////////////////////////////////////////////////////////////////////////////意见与建议
    //意见与建议
    @FormUrlEncoded
    @POST("v2/addfeedback")
    Observable<RetrofitBaseBean> addFeedBack2(
            @Field("accesstoken") String accesstoken,
            @Field("desc") String desc,
            @Field("client") Integer client,
            @Field("version") String version
            );



/////////////////////////////////////////////////////////////////////////////// 停车券
    @FormUrlEncoded
    @POST("/v2/parkorder/bindingCoupon")
    Observable<TJQbean<YHQinfoBean>> AddCoupon(
                                               @Field("mId") String mId,
                                               @Field("couponNo") String couponNo,
                                               @Field("bingdingType") int bingdingType,
                                               @Field("orderType") int orderType,
                                               @Field("orderParkCode") String orderParkCode,
                                               @Field("orderAmount") float orderAmount
    ) ;


    /////////////////////////////////////////////////////////////////////////////// 推广



    @POST("/v1/tkPage")
    Observable<RetrofitBaseBean<SPTGbean>> SPTG();


    /////////////////////////////////////////////////////////////////////////////// 邀请有礼
    @POST("/v1/search/inviteButton")
    Observable<RetrofitBaseBean<YQYLisVbean>> YQYLisV();
    ////////////////////////////////////////////////////////////////////////////////////////////////////////银联支付,支付宝，商品售卖




    //品高支付分享

    @POST("/v1/productOrder/getShareData")
    Observable<RetrofitBaseBean<SPSMfxBean>> SPSMfx();

    //品高支付 支付宝

    @POST("v1/productOrder/orderPayment")
    Observable<RetrofitBaseBean<ShangPingShouMaiPayBean>> SPSMali(@Body SPSMzhifuBean spSMzhifuBean);

    //品高支付 微信

    @POST("v1/productOrder/orderPayment")
    Observable<RetrofitBaseBean<ShangPingShouMaiWXbean>> SPSMwx(@Body SPSMzhifuBean spSMzhifuBean);


    /**
     * 获取短信验证码
     * @param mobile 用户手机号码
     * @return
     */
    @FormUrlEncoded
    @POST("/v2/member/getAuthCode")
    Observable<ReturnBean> getauthcode(
            @Field("mobile") String mobile
    );




    //////////////////////////////////////////////////////////////////////////////////////////////////////约车取车界面

    //包月信息
    @FormUrlEncoded
    @POST("/v1/search/getParkMonth")
    Observable<RetrofitBaseBean<UsabMbean>> getUsabM(@Field("parkCode") String parkCode);

    //一口价控制

    @FormUrlEncoded
    @POST("/v2/product/control")
    Observable<RetrofitBaseBean<FaDanBean>> control(
            @Field("longitude") double longitude,
            @Field("latitude") double latitude

    );


    //约车 停车记录,创建订单和提交订单

    @POST("/v1/product/getArrivalTime")
    Observable<RetrofitBaseBean<List<String>>> getArrivalTime();
    //约车： 到达停车点 获取数据
    @POST("/v1/product/getEndCostScope")
    Observable<RetrofitBaseBean<List<String>>> getEndCostScope();
    //约车： 一口价
    @POST("/v1/product/getPriceMarkup")
    Observable<RetrofitBaseBean<List<String>>> getPriceMarkup();
    //约车： 步行距离
    @POST("/v1/product/getWalkDistance")
    Observable<RetrofitBaseBean<List<String>>> getWalkDistance();
    //【删除】智能停车我的约车记录
    @FormUrlEncoded
    @POST("/v1/parkorder/delOrder")
    Observable<RetrofitBaseBean> delOrder(
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode
    );

    //【约车】 获取乘车人信息(-用户信息)
    @FormUrlEncoded
    @POST("/userapi/v1/getUserUsualAddress")
    Observable<MyAddressBean> getUserUsualAddress(
            @Field("accesstoken") String accesstoken

    );
    //【约车】 获取地图中心停车点(约车端停车场)
    @FormUrlEncoded
    @POST("/v1/park/getParkList")
    Observable<RetrofitBaseBean<ArrayList<ParkGetParkListBean>>> getParkList(
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("provinceName") String provinceName,
            @Field("cityName") String cityName,
            @Field("districtName") String districtName,
            @Field("type") int type,
            @Field("distance") int distance,
            @Field("page") int page,
            @Field("pageSize") int pageSize

    );
    //【约车】 根据停车点取得停车详情（约车端停车场页面）
    @FormUrlEncoded
    @POST("/v2/search/getParkDetail")
    Observable<RetrofitBaseBean<GetParkDetailResponse>> getParkDetail(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("parkCode") String parkCode,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("type") int type,
            @Field("enterTime") String enterTime,
            @Field("outTime") String outTime,
            @Field("page") int page,
            @Field("pageSize") int pageSize

    );
    //【约车】 根据停车点取得停车详情（约车端停车场页面）---用于半圆停车计费
    @FormUrlEncoded
    @POST("/v2/search/getParkDetail")
    Observable<RetrofitBaseBean<Object>> getParkDetailS(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("parkCode") String parkCode,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("type") int type,
            @Field("enterTime") String enterTime,
            @Field("outTime") String outTime,
            @Field("page") int page,
            @Field("pageSize") int pageSize

    );
    //【约车】 根据商品编号取得商品详细信息（约车提交页面）
    @FormUrlEncoded
    @POST("/v1/product/getProductDetail")
    Observable<RetrofitBaseBean<GetProductDetailResponse>> productGetProductDetail(
            @Field("productCode") String productCode,
            @Field("accesstoken") String accesstoken,
            @Field("enterTime") String enterTime,
            @Field("outTime") String outTime

    );
    //【约车】 我的约车记录
    @FormUrlEncoded
    @POST("/v2/parkorder/getOrderList")
    Observable<RetrofitBaseBean<GetOrderBaseBean>> parkOrderGetOrderList(
            @Field("accesstoken") String accesstoken,
            @Field("businessType") Integer businessType,
            @Field("page") Integer page,
            @Field("pageSize") Integer pageSize

    );

    //【约车】 计算价格
    @FormUrlEncoded
    @POST("/v2/parkorder/computePrice")
    Observable<RetrofitBaseBean<ComputePriceResponse>> productComputePrice(
            @Field("accesstoken") String accesstoken,
            @Field("productCode") String productCode,
            @Field("enterTime") String enterTime,
            @Field("outTime") String outTime,
            @Field("type") int type,
            @Field("price") float price,
            @Field("month") int month,
            @Field("mId") int  mId

    );

    //【约车】 停车券 选择
    @FormUrlEncoded
    @POST("/v2/promo/equity/consultation")
    Observable<RetrofitBaseBean<GetCouponsTotal>> consultation(
            @Field("orderAmt") float orderAmt,
            @Field("type") int type,
            @Field("parkCode") String parkCode,
            @Field("uid") int uid

    );

    //【约车】优惠信息
    @POST("/v2/promo/equity/coupons/{uid}")
    Observable<RetrofitBaseBean<GetCouponsResponse>> getCoupons(
            @Path("uid") int uid
    );

    //【约车】包年列表
    @FormUrlEncoded
    @POST("v1/search/queryParkMonth")
    Observable<RetrofitBaseBean<RiLiTypeBean>> getYZpackXZ(
            @Field("parkCode") String parkCode
    );


    //【约车】招财券 ID
    @FormUrlEncoded
    @POST("v1/mkCoupons/getCustomerId")
    Observable<RetrofitBaseBean<Object>> getZCid(
            @Field("parkCode") String parkCode
    );

    //创建订单
    @FormUrlEncoded
    @POST("/v2/parkorder/saveOrder")
    Observable<RetrofitBaseBean<SaveOrderResponse>> saveOrder(
            @Field("orderCode") String orderCode,
            @Field("mId") int mId,
            @Field("servicePrice") float servicePrice,
            @Field("advanceAmount") float advanceAmount,
            @Field("discountPrice") float discountPrice,
            @Field("preferentialAmount") float preferentialAmount,
            @Field("welfareAmount") float welfareAmount,
            @Field("walletAmount") float walletAmount,
            @Field("receivableAmount") float receivableAmount,
            @Field("productCode") String productCode,
            @Field("parkCode") String parkCode,
            @Field("planEnterTime") String planEnterTime,
            @Field("planOutTime") String planOutTime,
            @Field("plateNumber") String plateNumber,
            @Field("contactTelephone") String contactTelephone,
            @Field("timeType") int timeType,
            @Field("paymentMethod") int paymentMethod,
            @Field("accesstoken") String accesstoken,
            @Field("planTimeLength") String planTimeLength,
            @Field("campId") String campId,
            @Field("couponNo") String couponNo,
            @Field("price") float price,
            @Field("month") int month
    );
/////////////////////////////////////////////////////////////// 智能停车 软件 智能停车
    //【叫停车】 取得停车中的订单
    @FormUrlEncoded
    @POST("/v2/parkorder/getOrderIng")
    Observable<RetrofitBaseBean<OrderIngResponse>> getOrderIngByV2(
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken

    );

    //【叫停车】 取得进行中的订单数
    @FormUrlEncoded
    @POST("/v2/parkorder/getOrderIngTotal")
    Observable<RetrofitBaseBean<OrderIngTotalResponse>> getOrderIngTotalByV2(
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken
    );

    /**
     * Posts to the same endpoint as getOrderIngTotalByV2 but sends only mId, with no accesstoken
     * field, so the server receives a form holding one key. Both variants decode the reply into
     * OrderIngTotalResponse, so a caller can switch between them without changing how it reads the
     * result.
     */
    @FormUrlEncoded
    @POST("/v2/parkorder/getOrderIngTotal")
    Observable<RetrofitBaseBean<OrderIngTotalResponse>> getOrderIngTotalByV2X(
            @Field("mId") int mId
    );

    //【订单】 订单详情（智能停车）
    @FormUrlEncoded
    @POST("/v2/parkorder/getOrderDetail")
    Observable<RetrofitBaseBean<GetOrderDetailResponse>> getOrderDetailLQ(
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode

    );
    //【订单】 订单跟踪记录
    @FormUrlEncoded
    @POST("/v2/parkorder/getOrderLog")
    Observable<RetrofitBaseBean<ArrayList<DingDanGengZongBean>>> getOrderGenZong(
            @Field("orderCode") String orderCode

    );

    //【订单】 退款明细
    @FormUrlEncoded
    @POST("/v2/parkorder/getRefoundDetail")
    Observable<RetrofitBaseBean<ArrayList<TKMXBean>>> getTKMX(
            @Field("orderCode") String orderCode
    );

    //停车卡列表
    @FormUrlEncoded
    @POST("v1/parkOrderCard/getParkOrderCardList")
    Observable<RetrofitBaseBean<CZKlistSBean>> getCZKlist(@Field("accesstoken") String accesstoken,
                                                          @Field("mid") int mid,
                                                          @Field("plate") String plate,
                                                          @Field("page") int page,
                                                          @Field("pageSize") int pageSize
    );

    //我的停车卡列表
    @FormUrlEncoded
    @POST("v1/parkOrderCard/getMyParkOrderCardList")
    Observable<RetrofitBaseBean<CZKlistSBean>> getMyCZKlist(@Field("accesstoken") String accesstoken,
                                                          @Field("mid") int mid
    );

    //计算订单金额
    @FormUrlEncoded
    @POST("/v3/parkorder/countOrder")
    Observable<RetrofitBaseBean<CountOrderResponse>> countOrder(
            @Field("timeType") int timeType,
            @Field("productCode") String productCode,
            @Field("servicePrice") float servicePrice,
            @Field("advanceAmount") float advanceAmount,
            @Field("mId") int mId,
            @Field("welfareFlag") int welfareFlag,
            @Field("walletFlag") int walletFlag,
            @Field("preferentialAmount") float preferentialAmount,
            @Field("yzType") int yzType,
            @Field("month") int month,
            @Field("activityCode") String activityCode
    );
///////////////////////////////////////////////////////////////////////////////消息类型
    //删除消息
    @FormUrlEncoded
    @POST("v1/pushMeg/removeMeg")
    Observable<RetrofitBaseBean> removeMessage(
            @Field("idList") String idList
    );

    //消息列表
    @FormUrlEncoded
    @POST("/v1/pushMeg/getCommMegList")
    Observable<RetrofitBaseBean<ArrayList<PushMessageResponse>>> getCommMegList(
            @Field("mtype") int mtype,
            @Field("time") String time,
            @Field("logIds") String logIds

    );

    /**
     * Pages through messages by page and pageSize, filtered by two separate ints, mtype and type,
     * which go out as distinct form keys. The reply is a single GetMessageListResponse object
     * rather than a bare list, so paging data sits inside that bean.
     */
    @FormUrlEncoded
    @POST("/v1/pushMeg/list")
    Observable<RetrofitBaseBean<GetMessageListResponse>> getMessageList(
            @Field("mId") int mId,
            @Field("mtype") int mtype,
            @Field("type") int type,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );
    /////////////////////////////////////////////////////////////////////////////// 公共页连接
    //分享活动页连接
    @FormUrlEncoded
    @POST("/v1/activityShare")
    Observable<RetrofitBaseBean<String>> activityShare(
            @Field("mId") int mId
    );

    ////////////////////////////////////////////////////////////////////////////////// 智能停车 叫停车
//业务详情页
    @POST("/v1/sysConfig/MY_ABOUT")
    Observable<RetrofitBaseBean<GetBannerImgResponse>> getMyAbout();

    //特殊申明和声明
    @POST("/v1/sysConfig/CANCEL_ORDER")
    Observable<RetrofitBaseBean<GetBannerImgResponse>> getSysConfigCancelOrder();
    //客户电话
    @POST("/v1/sysConfig/getCustomerPhone")
    Observable<RetrofitBaseBean<GetBannerImgResponse>> getCustomerPhone();


///////////////////////////////////////////////////////////////////////////////注册登录
    //注册登录
    @FormUrlEncoded
    @POST("/v1/member/login")
    Observable<RetrofitBaseBean<UserBeanSS>> mRegisterAndLogin(
            @Field("mobile") String mobile,
            @Field("verifycode") String verifycode,
            @Field("shareCode") String shareCode,
            @Field("source") String source,
            @Field("client") Integer client
    );


    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/v1/member/bindMobile")
    Observable<RetrofitBaseBean<UserBeanSS>> bindMobile(
            @Field("openId") String openId,
            @Field("mobile") String mobile,
            @Field("verifycode") String verifycode,
            @Field("source") int source,
            @Field("client") Integer client
    );

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/v1/member/wxLogin")
    Observable<RetrofitBaseBean<UserBeanSS>> wxLogin(
            @Field("wxCode") String wxCode,
            @Field("source") String source
    );
//////////////////////////////////////////////////////////////////////////////////////////////////////app更新
    //app更新
    @FormUrlEncoded
    @POST("/v1/appVersion/getDetail")
    Observable<RetrofitBaseBean<AppVersionGetDetailResponse>> appVersionGetDetail(
            @Field("system") String system,
            @Field("currentVersion") String currentVersion
    );
////////////////////////////////////////////////////////////////////////////////////////////////////////地图找车
    /**
     * 取得用户当前是否有正在取车中的订单
     * @param parkCode 停车场编号
     * @param orderCode 订单编号
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/search/getParkLocation")
    Observable<RetrofitBaseBean<IsHasEixtBean>> isHasExit(
            @Field("parkCode") String parkCode,
            @Field("orderCode") String orderCode
    );

    //让锁 升降
    @FormUrlEncoded
    @POST("v1/parkorder/operation/{xtCode}")
    //@Path 注解直接赋值
    Observable<RetrofitBaseBean<String>> shengJiangLock(
            @Path("xtCode") String xtCode,
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode,
            @Field("op") String op,
            @Field("userLongitude") String userLongitude,
            @Field("userLatitude") String userLatitude
    );

    //故障 报警
    @FormUrlEncoded
   @POST("v1/parkingLock/alarmonce")
  Observable<RetrofitBaseBean<Object>> xiangLingLock(
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("lockerId") String lockerId
    );

    //获取智能锁信息
    @FormUrlEncoded
    @POST(" v1/parkorder/detail/{xtCode}")
    //@Path 注解直接赋值
    Observable<RetrofitBaseBean<LockDtailBean>> lockDtail(
            @Path("xtCode") String xtCode,
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode,
            @Field("userLongitude") String userLongitude,
            @Field("userLatitude") String userLatitude
    );

    //刷新 智能锁信息
    @FormUrlEncoded
    @POST("v1/parkorder/refresh/{xtCode}")
    //@Path 注解直接赋值
    Observable<RetrofitBaseBean<LockDtailBean>> lockDtailShuaXin(
            @Path("xtCode") String xtCode,
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode,
            @Field("userLongitude") String userLongitude,
            @Field("userLatitude") String userLatitude
    );


    //支付方式 列表
    @FormUrlEncoded
    @POST("/v1/plateNumber/getSequenceList")
    Observable<RetrofitBaseBean<PaymentMethodResponse>> plateNumberGetSequenceList(
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken
    );

    //支付方式 排序
    @FormUrlEncoded
    @POST("/v1/plateNumber/adjustSequence")
    Observable<RetrofitBaseBean> plateNumberAdjustSequence(
            @Field("mId") int mId,
             @Field("accesstoken") String accesstoken,
             @Field("info") String info
    );

    //支付方式 删除
    @FormUrlEncoded
    @POST("/v1/plateNumber/cancelDefaultPlateNumber")
    Observable<RetrofitBaseBean> plateNumberCancelDefaultPlateNumber(
            @Field("id") int id,
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken
    );
    //支付方式 设为不免密
    @FormUrlEncoded
    @POST("/v1/plateNumber/closeAutoPay")
    Observable<RetrofitBaseBean> plateNumberCloseAutoPay(
            @Field("id") int id,
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken
    );

    //支付方式 设为免密
    @FormUrlEncoded
    @POST("/v1/plateNumber/openAutoPay")
    Observable<RetrofitBaseBean> plateNumberOpenAutoPay(
            @Field("id") int id,
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken
    );

    /////////////////////////////////////////////////////////////////////////////智能停车
    //取得车型信息
    @POST("/v2/plate/getBrandList")
    Observable<RetrofitBaseBean<List<BrandListResponse>>> getBrandList();

    /////////////////////////////////////////////////////////////////////////////我的钱包
    //我的钱包列表
    @FormUrlEncoded
    @POST("/v1/member/walletList")
      //我的钱包
    Observable<RetrofitBaseBean<WalletListResponse>> walletList(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    // 我的钱包额度
    @FormUrlEncoded
    @POST("/v1/member/myWallet")
      //我的钱包
    Observable<RetrofitBaseBean<Float>> myWallet(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId
    );


/////////////////////////////////////////////////////////////////////////////支付宝提现
    @FormUrlEncoded
    @POST("/v2/getAuthCode")
    Observable<ReturnBean> withdrawGetAuthCode(
            @Field("access_token") String access_token,
            @Field("mobile") String userPhone
    );

    //提现申请
    @FormUrlEncoded
    @POST("/v3/saveTx")
    Observable<RetrofitBaseBean> saveTx(
            @Field("access_token") String access_token,
            @Field("mId") int mId,
            @Field("mobile") String mobile,
            @Field("verifycode") String verifycode,
            @Field("name") String name,
            @Field("account") String account,
            @Field("money") float money,
            @Field("creditNumber") String creditNumber

    );

    //我的现金列表
    @FormUrlEncoded
    @POST("/v1/cashList")
      //我的钱包
    Observable<RetrofitBaseBean<CashListResponse>> getCashList(
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );


    /**
     * Sends the same four keys as getCashList in the same order, mId, accesstoken, page and
     * pageSize, but targets /v1/balanceList and decodes into BalanceListResponse. Callers must not
     * mix the two response types, because each is bound to its own endpoint.
     */
    @FormUrlEncoded
    @POST("/v1/balanceList")
      //我的钱包
    Observable<RetrofitBaseBean<BalanceListResponse>> getBalanceList(
             @Field("mId") int mId,
             @Field("accesstoken") String accesstoken,
             @Field("page") int page,
             @Field("pageSize") int pageSize
    );
/////////////////////////////////////////////////////////////////////////////意见与建议

    //意见与建议
    @FormUrlEncoded
    @POST("/userapi/v1/addfeedback")
    Observable<RetrofitBaseBean> addFeedBack(
            @Field("accesstoken") String accesstoken,
            @Field("feedbackcontent") String feedbackcontent
    );

    /////////////////////////////////////////////////////////////////////////////车牌号码
    //【约车】 删除车辆
    @FormUrlEncoded
    @POST("/v1/member/delPlateNumber")
    Observable<RetrofitBaseBean> deleteLicensePlate(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("id") int id
    );




    /**
     * Looks up a member by access token and mId in one form post. The payload decodes into
     * GetMemberInfoResponse; memberPersonalCenter takes the same two values in the opposite
     * parameter order, so arguments must be matched by name, not by position.
     */
    @FormUrlEncoded
    @POST("/v1/member/getMemberInfo")
    Observable<RetrofitBaseBean<GetMemberInfoResponse>> getMemberInfo(@Field("accesstoken") String accesstoken, @Field("mId") int mId);


    @FormUrlEncoded
    @POST("/v1/member/personalCenter")
    Observable<RetrofitBaseBean<MemberPersonalCenterResponse>> memberPersonalCenter(
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken);


    /**
     * Posts nickname, sex and birthday to /v1/member/saveMemberInfo. saveMemberHeadInfo hits the
     * same URL with headImg instead, so the server tells the two updates apart only by which keys
     * are present in the form. A null String argument here drops that key from the form, while sex
     * as a primitive int is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/member/saveMemberInfo")
    Observable<RetrofitBaseBean<String>> saveMemberInfo(
            @Field("accesstoken") String accessToken,
            @Field("mId") int mId,
            @Field("nickname") String nickname,
            @Field("sex") int sex,
            @Field("birthday") String birthday);


    /**
     * Reuses the saveMemberInfo endpoint but sends only accesstoken, mId and headImg. The profile
     * text fields are absent from this form, so this call carries only the head image value.
     */
    @FormUrlEncoded
    @POST("/v1/member/saveMemberInfo")
    Observable<RetrofitBaseBean<String>> saveMemberHeadInfo(
            @Field("accesstoken") String accessToken,
            @Field("mId") int mId,
            @Field("headImg") String headImg);




    /**
     * Sends the member id and a code string to link a WeChat account. Unlike most member calls it
     * carries no accesstoken field, so only mId and code reach the server. The reply has no typed
     * payload because the raw RetrofitBaseBean is used.
     */
    @FormUrlEncoded
    @POST("/v1/member/bindWeChat")
    Observable<RetrofitBaseBean> bindWeChat(
            @Field("mId") int mId,
            @Field("code") String code);



    /**
     * Posts to the v1 plate endpoint with a plate type and number only. addPlateNumber further
     * down targets /v2/plate/addPlateNumber and additionally sends brand, model and colour, so the
     * two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/v1/member/addPlateNumber")
    Observable<RetrofitBaseBean> addVehicle(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("type") int type,
            @Field("number") String number
    );

    /**
     * Sends an int id alongside accesstoken and mId; the raw RetrofitBaseBean result carries no
     * typed payload, so callers can only inspect the wrapper itself.
     */
    @FormUrlEncoded
    @POST("/v1/member/defaultPlateNumber")
    Observable<RetrofitBaseBean> defaultPlateNumber(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("id") int id);




    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path segment in the base URL, as with every other leading-slash path here; paths without the
     * slash keep the base URL path. The payload decodes into PersonalInformation.
     */
    @FormUrlEncoded
    @POST("/flashparkinterface/userapi/v1/getdeposit")
    Observable<RetrofitBaseBean<PersonalInformation>> getDeposit(@Field("accesstoken") String accesstoken);

    /**
     * Returns the member's plates as an ArrayList of LicensePlate inside the wrapper. The same
     * accesstoken and mId pair identifies the member as in deleteLicensePlate and
     * defaultPlateNumber.
     */
    @FormUrlEncoded
    @POST("/v1/member/plateNumberList")
    Observable<RetrofitBaseBean<ArrayList<LicensePlate>>> getVehicle(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId);


    /**
     * Identifies the caller by a phone string plus accesstoken rather than by mId, unlike most
     * member calls in this interface. The reply decodes into ControlButtonResponse.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/controlButton")
    Observable<RetrofitBaseBean<ControlButtonResponse>> controlButton(
            @Field("phone") String phone,
            @Field("accesstoken") String accesstoken);



    // 刷新token
    @FormUrlEncoded
    @POST("/tokens/v1/devicemain")
    Observable<RetrofitBaseBean<String>> deviceMain(
            @Field("accesstoken") String accesstoken,
            @Field("deviceno") String deviceno);





    /**
     * Unlike appVersionGetDetail, this returns UpdateBean directly without the RetrofitBaseBean
     * wrapper, so any status or message must be read from UpdateBean itself. Both isIOS and status
     * go out as strings, not booleans or ints.
     */
    @FormUrlEncoded
    @POST("/tokens/v1/getAppVersion")
    Observable<UpdateBean> getAppVersion(
            @Field("isIOS") String isIOS,
            @Field("status") String status);


    // 添加友友
    @FormUrlEncoded
    @POST("/userapi/v1/magreefriend")
    Observable<ReturnBean> magreefriend(
            @Field("accesstoken") String accesstoken,
            @Field("hid" ) String hid,
            @Field("agreetype") String agreetype);




    /////////////////////////////////////////////////////////////////////////////新版本

    @POST("/v1/sysConfig/BANNER_C_01")
    Observable<RetrofitBaseBean<GetBannerImgResponse>> getBannerImg();

    /**
     * The UGC money calls send the token under the key access_token, with an underscore, while
     * many other calls use accesstoken; the key has to match whatever the server expects for each
     * endpoint. checkMoney, money and getMoney all decode into CheckMoneyResponse.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/checkMoney")
    Observable<RetrofitBaseBean<CheckMoneyResponse>> checkMoney(@Field("access_token") String accessToken);


    /**
     * Same request shape and response type as checkMoney, only the path differs, so choosing the
     * right endpoint is up to the caller.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/money")
    Observable<RetrofitBaseBean<CheckMoneyResponse>> money(@Field("access_token") String accessToken);

    /**
     * Third call of the same shape as checkMoney and money, again returning CheckMoneyResponse;
     * the server distinguishes them only by URL.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/getMoney")
    Observable<RetrofitBaseBean<CheckMoneyResponse>> getMoney(@Field("access_token") String accessToken);

    /**
     * Sends only the token and decodes the payload as an ArrayList of plain strings, with no
     * richer area bean involved.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/queryArea")
    Observable<RetrofitBaseBean<ArrayList<String>>> queryArea(@Field("access_token") String accessToken);


    /**
     * The response type nests RetrofitBaseBean inside RetrofitBaseBean, so callers unwrap twice to
     * reach the ArrayList of UgcParkListResponse. Latitude is declared before longitude here, the
     * reverse of most location calls, but on the wire only the field keys count.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/queryUgcParkList")
    Observable<RetrofitBaseBean<RetrofitBaseBean<ArrayList<UgcParkListResponse>>>> queryUgcParkList(
            @Field("access_token") String accessToken,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);


    /**
     * Queries one park by ugcParkCode yet decodes the payload as an ArrayList of
     * UgcParkDetailResponse, so callers read the detail from the list rather than from a single
     * object.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/queryUgcPark")
    Observable<RetrofitBaseBean<ArrayList<UgcParkDetailResponse>>> queryUgcPark(
            @Field("access_token") String accessToken,
            @Field("ugcParkCode") String ugcParkCode);


    /**
     * Form-encoded variant of qzEntry on the v1 path. Java overload resolution picks this one when
     * no ReasonList is passed, and the six values then travel as form fields in the request body.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/qzEntry")
    Observable<RetrofitBaseBean<UgcParkDetailAddResponse>> qzEntry(
            @Field("access_token") String accessToken,
            @Field("ugcParkCode") String ugcParkCode,
            @Field("entry") String entry,
            @Field("entryContext") String entryContext,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);


    @HTTP(path = "/v2/ugc/qzEntry", method = "POST", hasBody = true)
    Observable<RetrofitBaseBean<UgcParkDetailAddResponse>> qzEntry(
            @Query("access_token") String accessToken,
            @Query("ugcParkCode") String ugcParkCode,
            @Query("entry") String entry,
            @Query("entryContext") String entryContext,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude, @Body ReasonList reasons
    );


    /**
     * Puts the token in the query string and sends the whole park description as the body object.
     * The reply uses the same UgcParkDetailAddResponse type as both qzEntry overloads.
     */
    @HTTP(method = "POST", path = "/v2/ugc/createUgcPark", hasBody = true)
    Observable<RetrofitBaseBean<UgcParkDetailAddResponse>> createUgcPark(
            @Query("access_token") String accessToken, @Body UgcParkDetailRequest ugcParkDetailRequest);

    /**
     * Fetches the list of UGC park types with only the token; the payload is a List rather than
     * the ArrayList used by several neighbouring calls, which only changes the declared type
     * callers receive.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/queryType")
    Observable<RetrofitBaseBean<List<UgcParkTypeResponse>>> queryType(@Field("access_token") String accessToken);

    /**
     * Takes mId as a String here, unlike the int mId used almost everywhere else in this
     * interface, so callers convert the id before passing it. No token field is sent.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/ugcActivityList")
    Observable<RetrofitBaseBean<UgcActivityListResponse>> ugcActivityList(
            @Field("mId") String mId,
            @Field("ugcParkCode") String ugcParkCode);

    /**
     * Token-only call decoded into UgcMoneyResponse, a different type from the CheckMoneyResponse
     * returned by the other UGC money endpoints above.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/queryMoney")
    Observable<RetrofitBaseBean<UgcMoneyResponse>> queryMoney(@Field("access_token") String accessToken);


    /**
     * Lists the caller's entries filtered by an int status, which is always sent because it is
     * primitive. The result is a List of the same UgcParkDetailResponse type that queryUgcPark
     * uses.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/ugcEntryList")
    Observable<RetrofitBaseBean<List<UgcParkDetailResponse>>> ugcEntryList(
            @Field("access_token") String accessToken,
            @Field("status") int status);


    /**
     * Searches UGC parks by name with paging and sends no token, so the request is not tied to a
     * member. searchPark below takes the same paging keys plus cityName.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/searchUgcPark")
    Observable<RetrofitBaseBean<ArrayList<SearchUgcParkResponse>>> searchUgcPark(
            @Field("parkName") String parkName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * The park key is spelled ugcParkcode, with a lower-case c, unlike ugcParkCode in the other
     * UGC calls; Retrofit sends the key exactly as written. The payload is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/share")
    Observable<RetrofitBaseBean<Object>> share(
            @Field("access_token") String accessToken,
            @Field("ugcParkcode") String ugcParkCode);

    /**
     * 首页
     */

    @FormUrlEncoded
    @POST("/v1/search/searchPark")
    Observable<RetrofitBaseBean<ArrayList<SearchParkResponse>>> searchPark(
            @Field("parkName") String parkName,
            @Field("cityName") String cityName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Sends two coordinate pairs: longitude and latitude, plus a second pair keyed mLongitude and
     * mLatitude, all as doubles. bookable and off are Strings, so passing null leaves those keys
     * out, while type, sortType and the paging ints are always present.
     */
    @FormUrlEncoded
    @POST("/v1/search/searchParkList")
    Observable<RetrofitBaseBean<ArrayList<ParkGetParkListBean>>> searchParkList(
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("mLongitude") double mLongitude,
            @Field("mLatitude") double mLatitude,
            @Field("type") int type,
            @Field("sortType") int sortType,
            @Field("bookable") String bookable,
            @Field("off") String off,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Returns unread message counts for a member, filtered by mtype, decoded into
     * UnReadMessageResponse.
     */
    @FormUrlEncoded
    @POST("/v2/pushMeg/unreadMegSum")
    Observable<RetrofitBaseBean<UnReadMessageResponse>> unreadPushMsgV2(@Field("mId") int mId, @Field("mtype") int mtype);

    /**
     * Pages the v2 grab-message list by mId and mtype; page and pageSize are primitives and
     * therefore always present in the form.
     */
    @FormUrlEncoded
    @POST("/v2/pushMeg/grab/list")
    Observable<RetrofitBaseBean<GetPushMsgV2Response>> getPushMsgV2(
            @Field("mId") int mId,
            @Field("mtype") int mtype,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Takes all ids in one String field, so the caller must join them into the format the server
     * expects before calling. The same single-string idList shape is used by removeMessage on the
     * v1 path.
     */
    @FormUrlEncoded
    @POST("/v2/pushMeg/grab/removeMeg")
    Observable<RetrofitBaseBean<Object>> removePushMsgV2(@Field("idList") String idList);

    /**
     * 绑定或更换车牌
     *
     * @param mId
     * @param type
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("/v2/plate/addPlateNumber")
    Observable<RetrofitBaseBean> addPlateNumber(
            @Field("accesstoken") String accessToken,
            @Field("mId") int mId,
            @Field("type") int type,
            @Field("number") String number,
            @Field("plateBrand") String plateBrand,
            @Field("plateModel") String plateModel,
            @Field("carColor") String carColor);

    /**
     * Uses snake_case keys m_id, plate_brand, plate_model and car_color, unlike the camelCase keys
     * of addPlateNumber, and sends no access token. The plate is identified by number together
     * with m_id.
     */
    @FormUrlEncoded
    @POST("/v2/plate/updatePlateModel")
    Observable<RetrofitBaseBean> updatePlateModel(
            @Field("m_id") int mid,
            @Field("number") String number,
            @Field("plate_brand") String plateBrand,
            @Field("plate_model") String plateModel,
            @Field("car_color") String carColor);

    /**
     * 查询订单支付状态
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("v1/order/checkOrderStatus")
    Observable<RetrofitBaseBean<CheckOrderStatusResponse>> checkOrderStatus(@Field("accesstoken") String accesstoken, @Field("orderNo") String orderNo);


    //停车场详情-添加收藏
    @FormUrlEncoded
    @POST("/addPark")
    Observable<RetrofitBaseBean> addParkCollection(@Field("mId") int mId,
                                                   @Field("accesstoken") String accesstoken,
                                                   @Field("parkCode") String parkCode);

    //停车场详情-取消收藏
    @FormUrlEncoded
    @POST("/removePark")
    Observable<RetrofitBaseBean> removeParkCollection(@Field("mId") int mId,
                                                      @Field("accesstoken") String accesstoken,
                                                      @Field("parkCode") String parkCode);

    //收藏的停车场列表
    @FormUrlEncoded
    @POST("/getCollectParkList")
    Observable<RetrofitBaseBean<ArrayList<CollectionBean>>> getCollectParkList(@Field("mId") int mId,
                                                                              @Field("accesstoken") String accesstoken,
                                                                              @Field("page") int page,
                                                                              @Field("pageSize") int pageSize);

    //    取消订单
    @FormUrlEncoded
    @POST("/v1/parkorder/cancelOrder")
    Observable<RetrofitBaseBean> cancelOrder(@Field("accesstoken") String accesstoken,
                                             @Field("uid") int uid,
                                             @Field("orderCode") String parkOrderCode);


    /**
     * Posts to the v1 order list with park, member, business type and plate filters and decodes
     * the payload as an ArrayList of GetOrderBean. The v2 parkOrderGetOrderList above takes paging
     * instead and returns GetOrderBaseBean.
     */
    @FormUrlEncoded
    @POST("/v1/parkorder/getOrderList")
    Observable<RetrofitBaseBean<ArrayList<GetOrderBean>>> parkOrderGetOrderListY(@Field("parkCode") String parkCode,
                                                                                 @Field("accesstoken") String accesstoken,
                                                                                 @Field("mId") int mId,
                                                                                 @Field("businessType") int businessType,
                                                                                 @Field("plateNumber") String plateNumber
    );

    /**
     * Sends exactly the same request as parkOrderGetOrderListY but leaves the payload as Object,
     * so the caller has to inspect or convert it by hand instead of receiving GetOrderBean items.
     */
    @FormUrlEncoded
    @POST("/v1/parkorder/getOrderList")
    Observable<RetrofitBaseBean<Object>> parkOrderGetOrderListY1(@Field("parkCode") String parkCode,
                                                                                 @Field("accesstoken") String accesstoken,
                                                                                 @Field("mId") int mId,
                                                                                 @Field("businessType") int businessType,
                                                                                 @Field("plateNumber") String plateNumber
    );

    //    智能停车订单详情-立即支付-获取金额信息
    @FormUrlEncoded
    @POST("/v1/parkorder/getOrderDetail")
    Observable<RetrofitBaseBean<GetOrderDetailResponse>> getOrderDetail(
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode);


    //    订单详情-立即支付-获取金额信息
    @FormUrlEncoded
    @POST("/v1/parkGrab/getOrderDetail")
    Observable<RetrofitBaseBean<GetOrderDetailByGrabResponse>> getOrderDetailByGrab(
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode);


    //    订单
    @FormUrlEncoded
    @POST("/v1/parkorder/getOrderIng")
    Observable<RetrofitBaseBean<Integer>> getOrderIng(
            @Field("mId") int mId,
            @Field("accesstoken") String accesstoken,
            @Field("uid") int uid);

    /**
     * Overload of getOrderIng targeting the parkGrab path; Java picks it by the argument list
     * (String, int) versus (int, String, int) for the v1 variant above. This one returns
     * GetOrderIngV2Response, while the other returns a bare Integer.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/getOrderIng")
    Observable<RetrofitBaseBean<GetOrderIngV2Response>> getOrderIng(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId);


    /**
     * Looks up products by a key string, sending the token as access_token. The payload is a List
     * of GetProductResponse.
     */
    @FormUrlEncoded
    @POST("/v1/product/getProduct")
    Observable<RetrofitBaseBean<List<GetProductResponse>>> getProduct(
            @Field("key") String key,
            @Field("access_token") String accesstoken
    );


    /**
     * Both priceMarkup and minute are primitive ints and always sent; the reply decodes into
     * SendOrderResponse.
     */
    @FormUrlEncoded
    @POST("/v1/product/sendOrder")
    Observable<RetrofitBaseBean<SendOrderResponse>> sendOrder(
            @Field("access_token") String accesstoken,
            @Field("priceMarkup") int priceMarkup,
            @Field("minute") int minute
    );


    /**
     * Accepts one order identified by orderCode, with the token under access_token; the reply
     * decodes into AcceptOrderResponse.
     */
    @FormUrlEncoded
    @POST("/v1/product/acceptOrder")
    Observable<RetrofitBaseBean<AcceptOrderResponse>> acceptOrder(
            @Field("access_token") String accesstoken,
            @Field("orderCode") String orderCode
    );

    /**
     * Fetches the member's in-progress intent order by token and mId. The form key for the code in
     * the related intent calls below is intentorderCode, written exactly that way.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/getIntentOrderIng")
    Observable<RetrofitBaseBean<GetIntentOrderIngResponse>> getIntentOrderIng(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId
    );

    /**
     * Cancels by intentorderCode; the key's lower-case o must match the server key, and the same
     * spelling is used by addPriceMarkup and intentOrderInfo.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/cancelIntentOrder")
    Observable<RetrofitBaseBean<Object>> cancelIntentOrder(
            @Field("accesstoken") String accesstoken,
            @Field("intentorderCode") String intentorderCode
    );

    /**
     * Sends the markup as an int alongside the intent order code; the reply payload is untyped
     * Object.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/addPriceMarkup")
    Observable<RetrofitBaseBean<Object>> addPriceMarkup(
            @Field("accesstoken") String accesstoken,
            @Field("intentorderCode") String intentorderCode,
            @Field("priceMarkup") int priceMarkup
    );

    /**
     * Overload of cancelOrder for the parkGrab flow with reason and type, resolved by its five
     * parameters versus three for the v1 cancelOrder, which sends uid rather than mId under a
     * different path.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/cancelOrder")
    Observable<RetrofitBaseBean<Object>> cancelOrder(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("orderCode") String orderCode,
            @Field("reason") String reason,
            @Field("type") int type
    );

    /**
     * Sends two separate int ratings, score and productScore, plus free text content; all keys are
     * always present except content and orderCode, which drop out if null.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/evaluate")
    Observable<RetrofitBaseBean<Object>> evaluate(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("score") int score,
            @Field("productScore") int productScore,
            @Field("content") String content,
            @Field("orderCode") String orderCode
    );

    /**
     * Files a complaint text under the key describe for an order. The payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/complaint")
    Observable<RetrofitBaseBean<Object>> complaint(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("orderCode") String orderCode,
            @Field("describe") String describe
    );

    /**
     * Uses double for preferentialAmount, whereas the v3 countOrder above uses float and a
     * different set of inputs. The two calls hit different paths and return different response
     * types, CountOrderV2Response versus CountOrderResponse.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/countOrder")
    Observable<RetrofitBaseBean<CountOrderV2Response>> countOrderV2(
            @Field("accesstoken") String accesstoken,
            @Field("mId") int mId,
            @Field("orderCode") String orderCode,
            @Field("welfareFlag") int welfareFlag,
            @Field("walletFlag") int walletFlag,
            @Field("preferentialAmount") double preferentialAmount,
            @Field("couponNo") String couponNo
    );

    @FormUrlEncoded
    @POST("/v1/parkGrab/member/saveOrder")
    Observable<RetrofitBaseBean<SaveOrderResponse>> saveOrderByGrab(
            @Field("accesstoken") String accesstoken,
            @Field("orderCode") String orderCode,
            @Field("mId") @Nullable int mId,
            @Field("servicePrice") double servicePrice,
            @Field("priceMarkup") @Nullable int priceMarkup,
            @Field("preferentialAmount") @Nullable double preferentialAmount,
            @Field("welfareAmount") @Nullable double welfareAmount,
            @Field("walletAmount") double walletAmount,
            @Field("receivableAmount") @Nullable double receivableAmount,
            @Field("paymentMethod") @Nullable String paymentMethod,
            @Field("activityCode") @Nullable String activityCode,
            @Field("couponNo") @Nullable String couponNo
    );

    //初始化订单
    @HTTP(method = "POST", path = "/v1/parkGrab/member/initialOrder", hasBody = true)
    Observable<RetrofitBaseBean<InitialOrderResponse>> initialOrder(
            @Query("accesstoken") String accesstoken,
            @Body InitialOrderRequest initialOrderRequest
    );


    /**
     * Loads an intent order by intentorderCode and decodes it into the same InitialOrderResponse
     * type that initialOrder returns, so one parsing path can serve both calls.
     */
    @FormUrlEncoded
    @POST("/v1/parkGrab/member/intentOrderInfo")
    Observable<RetrofitBaseBean<InitialOrderResponse>> intentOrderInfo(
            @Field("accesstoken") String accesstoken,
            @Field("intentorderCode") String intentorderCode
    );

    /**
     * Has no parameters and no form encoding, so Retrofit sends the POST with an empty body to
     * v1/productOrder/control. Because the path has no leading slash, it is resolved relative to
     * the base URL's path. The payload decodes into ShangPingIsShow.
     */
    @POST("v1/productOrder/control")
    Observable<RetrofitBaseBean<ShangPingIsShow>> isShouOR();
}
