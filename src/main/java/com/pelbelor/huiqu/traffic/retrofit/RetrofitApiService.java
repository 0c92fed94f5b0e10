/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit interface, where each method
 * turns into a request and emits the parsed response bean through an RxJava 1 Observable that
 * sends nothing until subscribed. Paths start with a slash, so Retrofit resolves them against the
 * base URL's host and drops any path in that base URL. Parameters travel in one of three ways: a
 * @QueryMap appended to the query string, even on POST; a prebuilt @Body; or multipart parts.
 * Several paths are declared more than once with different response beans, so the method chosen
 * decides how the reply is parsed.
 */
package com.pelbelor.huiqu.traffic.retrofit;

import com.pelbelor.huiqu.login.entity.ByUserBean;
import com.pelbelor.huiqu.main.bean.response.MainBannerBean;
import com.pelbelor.huiqu.main.bean.response.MainListBean;
import com.pelbelor.huiqu.main.bean.response.MainPerTopBean;
import com.pelbelor.huiqu.personal.bean.CouponlistBean;
import com.pelbelor.huiqu.personal.bean.ListScoreBean;
import com.pelbelor.huiqu.personal.bean.SignInBean;
import com.pelbelor.huiqu.personal.bean.SumCouponBean;
import com.pelbelor.huiqu.personal.welfare.response.WelfareListBean;
import com.pelbelor.huiqu.traffic.bean.response.Personal.setting.ChangeHeaderBean;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAccountBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAddNewPassengerBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAlipyBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainAlterPassengerBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainBindBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainCreateTrainBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainOrderListBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainPassengerListBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainTicketBean;
import com.pelbelor.huiqu.traffic.bean.response.TrainWXBean;
import com.pelbelor.huiqu.traffic.bean.response.community.ArticleDetailBean;
import com.pelbelor.huiqu.traffic.bean.response.community.ComHomeBean;
import com.pelbelor.huiqu.traffic.bean.response.community.DynamicListBean;
import com.pelbelor.huiqu.traffic.bean.response.community.MeReplyBean;
import com.pelbelor.huiqu.traffic.bean.response.community.MyCollectBean;
import com.pelbelor.huiqu.traffic.bean.response.community.MyCommunintyBean;
import com.pelbelor.huiqu.traffic.bean.response.community.MyInfoBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.FlightInfoBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.MyOrderListBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCancelBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderCreateBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderProvisionBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.OrderStatusBean;
import com.pelbelor.huiqu.traffic.bean.response.plane.PlanWXBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodDelHistoryBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodHistoryBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodIndexBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodOrderDetailsBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodOrderListBean;
import com.pelbelor.huiqu.traffic.catering.bean.FoodSearchBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringVouchersBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodListBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.FoodOrderCacelBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.GoodCarBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.OrderPreviewBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.PayBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.VoucherOrderBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.VouchersDetailBean;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialContactBean;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.CouponslistBean;
import com.pelbelor.huiqu.traffic.termini.bean.CreateOrderBean;
import com.pelbelor.huiqu.traffic.termini.bean.GetnoticeByIdBean;
import com.pelbelor.huiqu.traffic.termini.bean.LiveListBean;
import com.pelbelor.huiqu.traffic.termini.bean.MoreCommentBean;
import com.pelbelor.huiqu.traffic.termini.bean.MyLiveBean;
import com.pelbelor.huiqu.traffic.termini.bean.OrderDetailBean;
import com.pelbelor.huiqu.traffic.termini.bean.OrderListBean;
import com.pelbelor.huiqu.traffic.termini.bean.SearchBean;
import com.pelbelor.huiqu.traffic.termini.bean.ShareBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.termini.bean.StrategyListBean;
import com.pelbelor.huiqu.traffic.termini.bean.TerminiAboutBean;
import com.pelbelor.huiqu.traffic.termini.bean.TerminiHomeBean;
import com.pelbelor.huiqu.traffic.termini.bean.ThemeDetailBean;
import com.pelbelor.huiqu.traffic.termini.bean.UploadImageBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 描述：Retrofit接口定义
 */

public interface RetrofitApiService {

    //首页轮播图
    @POST("/appapi/index/banner")
    Observable<MainBannerBean> requestBanner();

    //周边推荐
    @POST("/appapi/index/myNearby")
    Observable<MainListBean> requestMyNearby(@QueryMap Map<String, String> map);

    //热门景点或活动
    @POST("/appapi/index/hotSpot")
    Observable<MainListBean> requestHotSpot(@QueryMap Map<String, String> map);

    //周边top排行
    @POST("/appapi/index/peripheryTOP")
    Observable<MainPerTopBean> requestPeripheryTop(@QueryMap Map<String, String> map);

    //用户登录
    @POST("/user/permission/byUser")
    Observable<ByUserBean> requestByUser(@Body RequestBody body);

    //用户动态密码登录
    @POST("/user/permission/bySms")
    Observable<ByUserBean> requestBySms(@Body RequestBody body);

    //空投机票--首页
    @POST("/appapi/flight/index")
    Observable<FlightInfoBean> requestPlaneList(@QueryMap Map<String, String> map);

    //取消机票订单
    @GET("/appapi/flight/cancelOrder")
    Observable<OrderCancelBean> requestPlaneCancelOrder(@QueryMap Map<String, String> map);

    //退票接口
    @POST("/appapi/flight/orderrefund")
    Observable<OrderCancelBean> requestPlaneOrderRefund(@QueryMap Map<String, String> map);

    //退改policy接口
    @POST("/appapi/flight/getChangePolicy")
    Observable<OrderProvisionBean> requestProvisions(@QueryMap Map<String, String> map);

    //获取订单状态
    @POST("/appapi/flight/getorderstatus")
    Observable<OrderStatusBean> requestPlaneOrderStatus(@QueryMap Map<String, String> map);

    //火车票查询
    @GET("/appapi/train/getTrainList")
    Observable<TrainTicketBean> requestTrainList(@QueryMap Map<String, String> map);

    //火车订单列表
    @GET("/appapi/train/queryTrainOrder")
    Observable<TrainOrderListBean> requestQueryTrainOrderList(@QueryMap Map<String, String> map);

    //删除火车订单
    @GET("/appapi/train/deleteTrainOrder")
    Observable<TongYongBean> requestDeleteTrainOrder(@QueryMap Map<String, String> map);


    //查询火车票联系人
    @GET("/appapi/train/trainPassengerList")
    Observable<TrainPassengerListBean> requestTrainPassengerList(@QueryMap Map<String, String> map);


    //查询12306账号
    @GET("/appapi/train/queryTrainAccount")
    Observable<TrainAccountBean> requestQueryTrainAccount(@QueryMap Map<String, String> map);


    //绑定12306账号
    @POST("/appapi/train/bindTrainAccount")
    Observable<TrainBindBean> requestBindTrainAccount(@QueryMap Map<String, String> map);

    //解绑12306账号
    @POST("/appapi/train/unbindTrainAccount")
    Observable<TrainBindBean> requestUnBindTrainAccount(@QueryMap Map<String, String> map);

    //添加火车票联系人
    @POST("/appapi/train/addTrainPassenger")
    Observable<TrainAddNewPassengerBean> requestAddTrainPassenger(@QueryMap Map<String, String> map);


    //修改火车票联系人
    @POST("/appapi/train/alterTrainPassenger")
    Observable<TrainAlterPassengerBean> requestAlterTrainPassenger(@QueryMap Map<String, String> map);

    //删除火车票联系人
    @POST("/appapi/train/deleteTrainPassenger")
    Observable<TongYongBean> requestDeleteTrainPassenger(@QueryMap Map<String, String> map);

    //火车订单结算
    @GET("/appapi/train/queryTrainOrder")
    Observable<TrainCreateTrainBean> requestQueryTrainOrder(@QueryMap Map<String, String> map);

    //火车订单提交
    @POST("/appapi/train/createTrain")
    Observable<TrainCreateTrainBean> requestCreateTrain(@QueryMap Map<String, String> map);

    //火车订单退票
    @POST("/appapi/train/rufendTrainOrder")
    Observable<TongYongBean> requestRufendTrainOrder(@QueryMap Map<String, String> map);

    //取消火车订单
    @POST("/appapi/train/cancelTrain")
    Observable<TongYongBean> requestCancelTrain(@QueryMap Map<String, String> map);


    //请求支付宝签名
    @POST("/appapi/alipays/pay")
    Observable<TrainAlipyBean> requestAlipay(@QueryMap Map<String, String> map);

    /**
     * Requests an Alipay signature for a flight order, unlike requestAlipay above, which posts to
     * the alipays path. It returns the same TrainAlipyBean, so both replies are parsed into one
     * shape. The map's entries go out as URL query parameters and the POST body stays empty, so
     * the caller must put every field the server needs into the map.
     */
    @POST("/appapi/alipay/flightpay")
    Observable<TrainAlipyBean> requestFlightpay(@QueryMap Map<String, String> map);

    //请求微信签名
    @POST("/appapi/wxpays/pay")
    Observable<TrainWXBean> requestWXPay(@QueryMap Map<String, String> map);

    //请求微信签名
    @GET("/appapi/weix/flightorder")
    Observable<PlanWXBean> requestFlightOrder(@QueryMap Map<String, String> map);


    //创建机票订单
    @POST("/appapi/flight/order")
    Observable<OrderCreateBean> requestCreateOrder(@QueryMap Map<String, String> map);


    //机票订单列表
    @POST("/appapi/flight/myOrder")
    Observable<MyOrderListBean> requestQueryOrder(@QueryMap Map<String, String> map);

    //机票订单详情
    @GET("/appapi/flight/orderdetails")
    Observable<com.pelbelor.huiqu.traffic.bean.response.plane.OrderDetailBean> requestPlaneOrderDetail(@QueryMap Map<String, String> map);

    //机票删除订单列表/
    @POST("/appapi/flight/delOrder")
    Observable<OrderCancelBean> requestPlaneDeleteOrder(@QueryMap Map<String, String> map);

    //用户修改信息接口
    @POST("/user/user/changeUserInfo")
    Observable<AddVideoBean> requestChangeUserInfo(@Body RequestBody body);

    //用户修改密码接口
    @POST("/user/user/changPwd")
    Observable<AddVideoBean> requestChangePassWord(@Body RequestBody body);

    //修改头像接口
    @Multipart
    @POST("/appapi/personalcenter/changePortrait")
    Observable<ChangeHeaderBean> requestChangePortrait(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //修改性别接口
    @Multipart
    @POST("/appapi/personalcenter/changeSex")
    Observable<TongYongBean> requestChangeSex(@PartMap Map<String, RequestBody> map);

    //修改生日接口
    @Multipart
    @POST("/appapi/personalcenter/changeBirthday")
    Observable<TongYongBean> requestChangeBirthday(@PartMap Map<String, RequestBody> map);

    //用户登出接口
    @POST("/user/user/logout")
    Observable<AddVideoBean> requestLogOut(@Body RequestBody body);

    //用户注册接口
    @POST("/user/sign_in/register")
    Observable<AddVideoBean> requestRegister(@Body RequestBody body);

    //用户发送短信验证
    @POST("/thirdparty/sms/sendSms")
    Observable<AddVideoBean> requestSendSms(@Body RequestBody body);

    //美食首页
    @POST("/appapi/foods/index")
    Observable<FoodIndexBean> requestFoodIndex(@Body RequestBody body);

    //输入历史 美食首页
    @POST("/appapi/foods/history")
    Observable<FoodHistoryBean> requestFoodHistory(@Body RequestBody body);

    //删除美食首页输入历史
    @POST("/appapi/foods/delhistory")
    Observable<FoodDelHistoryBean> requestFoodDelhistory(@Body RequestBody body);

    //美食首页搜索
    @POST("/appapi/foods/hotserach")
    Observable<FoodSearchBean> requestFoodSearch(@Body RequestBody body);

    //美食店铺列表
    @POST("/appapi/foods/foodlist")
    Observable<FoodListBean> requestFoodList(@Body RequestBody body);

    //美食店铺详情
    @POST("/appapi/foods/show")
    Observable<CateringStoreBean> requestStoreShow(@Body RequestBody body);

    //美食立即预约
    @POST("/appapi/foods/voucherDetails")
    Observable<CateringVouchersBean> requestVoucherDetails(@Body RequestBody body);

    //美食预约接口
    @POST("/order/order_new/voucherOrder")
    Observable<VoucherOrderBean> requestVoucherOrder(@Body RequestBody body);

    //订单预览页加入购物车
    @POST("/appapi/shoppingcart/addCart")
    Observable<AddVideoBean> requestAddCar(@Body RequestBody body);

    //订单预览页购物车清空
    @POST("/appapi/shoppingcart/clearCart")
    Observable<CateringStoreBean> requestClearCar(@Body RequestBody body);

    //订单预览页食品店购物车列表
    @POST("/appapi/shoppingcart/showCart")
    Observable<GoodCarBean> requestShowCar(@Body RequestBody body);

    //订单预览
    @POST("/order/order_new/preview")
    Observable<OrderPreviewBean> requestPreviewOrder(@Body RequestBody body);

    // 预约预览购买卡券
    @POST("/product/voucher/voucher")
    Observable<VouchersDetailBean> requestPreviewVoucher(@Body RequestBody body);

    //美食订单结算
    @POST("/order/order_new/create")
    Observable<CreatOrderBean> requestCreateOrder(@Body RequestBody body);

    //美食订单查询
    @POST("/order/order_new/foodOrderList")
    Observable<FoodOrderListBean> requestFoodOrderList(@Body RequestBody body);

    //美食订单详情
    @POST("/order/order_new/orderDetail")
    Observable<FoodOrderDetailsBean> requestFoodOorderDetail(@Body RequestBody body);

    //美食评论
    @POST("/appapi/comment/add")
    Observable<FoodDelHistoryBean> requestFoodComment(@Body RequestBody body);

    //取消订单
    @POST("/order/order_new/cancelOrder")
    Observable<FoodOrderCacelBean> requestFoodcancelOrder(@Body RequestBody body);

    //景点首页
    @POST("/appapi/destination/index")
    Observable<TerminiHomeBean> requestTerminiInde(@Body RequestBody body);

    //新景点视频
    @POST("/appapi/destination/getnewvideo")
    Observable<LiveListBean> requestNewVideo(@Body RequestBody body);

    //热门直播
    @POST("/appapi/destination/gethotvideo")
    Observable<LiveListBean> requestHotVideo(@Body RequestBody body);

    //视频增加阅读量
    @POST("/appapi/destination/addReadNumById")
    Observable<AddVideoBean> requestAddReadNum(@Body RequestBody body);

    //视频增加点赞量
    @POST("/appapi/destination/addPraise")
    Observable<AddVideoBean> requestAddPraise(@Body RequestBody body);

    //视频添加
    @POST("/appapi/destination/addVideo")
    Observable<AddVideoBean> requestAddFile(@Body RequestBody body);

    //删除视频
    @POST("/appapi/destination/delvideo")
    Observable<AddVideoBean> requestDelFile(@Body RequestBody body);

    //视频搜索
    @POST("/appapi/destination/search")
    Observable<SearchBean> requestSearch(@Body RequestBody body);

    //用户收藏主题
    @POST("/appapi/destination/getFavoriteTheme")
    Observable<AddVideoBean> requestFavoriteTheme(@Body RequestBody body);

    //发送视频
    @Multipart
    @POST("/thirdparty/oss/upload")
    Observable<UploadImageBean> uploadLiveVideo(@Part("code") RequestBody code,
                                                @Part MultipartBody.Part file);

    //用户头像
    @Multipart
    @POST("/thirdparty/oss/upload")
    Observable<UploadImageBean> uploadUserIcon(@Part("code") RequestBody code,
                                               @Part MultipartBody.Part file);

    //发送图片
    @Multipart
    @POST("/thirdparty/oss/upload")
    Observable<UploadImageBean> uploadLiveImages(@Part("code") RequestBody code,
                                                 @Part List<MultipartBody.Part> file);

    //获取景点详情
    @POST("/appapi/destination/getSpotDetails")
    Observable<SpotDetailsBean> requestTerminiSpotDetails(@Body RequestBody body);

    //景点简介
    @POST("/appapi/destination/getProductIntroduce")
    Observable<TerminiAboutBean> requestGetProductIntroduce(@Body RequestBody body);

    //获取我的直播
    @POST("/appapi/destination/getMyvideo")
    Observable<MyLiveBean> requestMyVideo(@Body RequestBody body);

    //测试。主题首页
    @POST("/appapi/destination/getSpotList")
    Observable<SpotDetailsBean> requestTerminiSpotList(@Body RequestBody body);

    //主题详情
    @POST("/appapi/destination/getthemedetails")
    Observable<ThemeDetailBean> requestTerminiThemeDetails(@Body RequestBody body);

    //其他主题列表
    @POST("/appapi/destination/getMorethematic")
    Observable<StrategyListBean> requestMoreThematic(@Body RequestBody body);

    //门票内用券预览
    @POST("/product/coupon/uses")
    Observable<CreateOrderBean> requestTerminiUses(@Body RequestBody body);

    //门票内用券结算
    @POST("/product/coupon/employ")
    Observable<CouponslistBean> requestTerminiEmploy(@Body RequestBody body);

    //门票订单创建
    @POST("/order/order_new/create")
    Observable<CreateOrderBean> requestTerminiCreateOrder(@Body RequestBody body);

    //门票订单
    @POST("/order/order_new/orderTicketList")
    Observable<OrderListBean> requestOrderTicketList(@Body RequestBody body);

    //订单支付
    @POST("/order/order_new/pay")
    Observable<PayBean> requestPay(@Body RequestBody body);

    //门票订单详情
    @POST("/order/order_new/OrderTicketDetail")
    Observable<OrderDetailBean> requestOrderTicketDetails(@Body RequestBody body);


    //获取最新的评论
    @POST("/appapi/destination/getmorecomment")
    Observable<MoreCommentBean> requestGetMoreComment(@Body RequestBody body);

    //生成二维码
    @POST("/appapi/share/getXcxCode")
    Observable<ShareBean> requestShareCode(@Body RequestBody body);


    //门票详情界面信息接口
    @POST("/appapi/destination/getnoticeById")
    Observable<GetnoticeByIdBean> requestGetnoticeById(@Body RequestBody body);

    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    //景点简介
    @POST("/appapi/destination/getProductIntroduce")
    Observable<AddVideoBean> requestProductIntroduce(@Body RequestBody body);

    //专属特产
    @POST("/appapi/Specialty/shopDetails")
    Observable<SpecialStoreBean> requestShopDetails(@Body RequestBody body);

    //专属特产联系人详情
    @POST("/appapi/Specialty/addressLists")
    Observable<SpecialContactBean> requestAddressLists(@Body RequestBody body);

    //专属特产添加或修改联系人
    @POST("/appapi/Specialty/addAddress")
    Observable<AddVideoBean> requestAddAddress(@Body RequestBody body);

    //专属特产设置默认地址
    @POST("/appapi/Specialty/defaultAddress")
    Observable<AddVideoBean> requestDefaultAddress(@Body RequestBody body);


    /**
     * 社区
     */
    //社区--获取首页
    @GET("/appapi/community/index")
    Observable<ComHomeBean> requestIndex(@QueryMap Map<String, String> map);

    //社区--签到
    @GET("/appapi/community/checkIn")
    Observable<TongYongBean> requestCheckIn(@QueryMap Map<String, String> map);

    //社区--添加评论
    @GET("/appapi/community/commentAdd")
    Observable<MyInfoBean> requestCommentAdd(@QueryMap Map<String, String> map);

    //社区--我的收藏
    @GET("/appapi/community/myCollect")
    Observable<MyCollectBean> requestMyCollect(@QueryMap Map<String, String> map);

    //社区--我的社区
    @GET("/appapi/community/myCommunity")
    Observable<MyCommunintyBean> requestMyCommunity(@QueryMap Map<String, String> map);

    //社区--消息通知详情
    @GET("/appapi/community/message")
    Observable<MyInfoBean> requestMessage(@QueryMap Map<String, String> map);

    //社区--动向
    @GET("/appapi/community/dynamics")
    Observable<DynamicListBean> requestDynamics(@QueryMap Map<String, String> map);

    //社区--我收到的回复
    @GET("/appapi/community/meReply")
    Observable<MeReplyBean> requestMeReply(@QueryMap Map<String, String> map);

    //社区--文章详情
    @GET("/appapi/community/show")
    Observable<ArticleDetailBean> requestArticleDetail(@QueryMap Map<String, String> map);

    //社区--收到的回复
    @GET("/appapi/community/reply")
    Observable<MyInfoBean> requestReply(@QueryMap Map<String, String> map);

    //社区--收藏文章
    @GET("/appapi/community/ajaxCollect")
    Observable<TongYongBean> requestAjaxCollect(@QueryMap Map<String, String> map);

    //社区--文章点赞
    @GET("/appapi/community/ajaxpraise")
    Observable<TongYongBean> requestAjaxpraise(@QueryMap Map<String, String> map);

    //添加动态
    @POST("/appapi/community/add")
    @Multipart
    Observable<TongYongBean> requestAddArticle(@QueryMap Map<String, String> map,
                                               @Part MultipartBody.Part file);

    //我的积分
    @POST("/appapi/memberpub/memberScore")
    Observable<SumCouponBean> requesJFYHJ(@QueryMap Map<String, String> map);

    //我的优惠卷
    @POST("/appapi/memberpub/couponList")
    Observable<CouponlistBean> requesCOUPONLIST(@QueryMap Map<String, String> map);

    //积分商城首页查询积分明细
    @POST("/appapi/memberpub/listScore")
    Observable<ListScoreBean> requesLISTSCORE(@QueryMap Map<String, String> map);


    //签到
    @POST("/appapi/memberpub/sign_in")
    Observable<SignInBean> requesSIGN_IN(@QueryMap Map<String, String> map);

    //积分商城首页轮播图
    @POST("/appapi/memberpub/banner")
    Observable<MainBannerBean> requestScoreBanner();

    //积分商城首列表查询
    @POST("/appapi/score/scoreGoods")
    Observable<WelfareListBean> requestScoreGoods(@QueryMap Map<String, String> map);

    //积分商兑换
    @POST("/appapi/score/scoreExchange")
    Observable<TongYongBean> requestScoreExchange(@QueryMap Map<String, String> map);


}
