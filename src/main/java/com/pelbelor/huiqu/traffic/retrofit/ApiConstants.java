/*
 * Holds server addresses as constants: one public base URL plus relative paths, grouped by their
 * leading segment, such as /appapi/community, /user, /order/order_new, /appapi/flight and
 * /appapi/train. Nothing is computed here. Concatenating BASE_URL with a path gives the full
 * address, and since the base ends without a slash and every path begins with one, the join has
 * exactly one separator. A few paths carry an /index.php prefix, and CREATEORDER and
 * TERMINICREATEORDER hold the same string, so both names reach one route.
 */
package com.pelbelor.huiqu.traffic.retrofit;

/**
 * Holds only static constants, so no instance is needed; BASE_URL is public while every path is
 * package-private, so only code in com.pelbelor.huiqu.traffic.retrofit can reference the paths.
 */
public class ApiConstants {

    //正式域名
    public static final String BASE_URL = "https://appapi.travel.example";

     //接口
    static final String INDEX="/appapi/community/index";//社区首页
    /**
     * This path and the community paths around it, through CHECKIN, repeat the /appapi/community/
     * prefix literally; none is built from a shared prefix, so moving that route means editing
     * each string.
     */
    static final String SHOW ="/appapi/community/show";//社区详情
    static final String ADDARTCLE ="/appapi/community/add";//社区发布文章
    static final String REPLY ="/appapi/community/reply";//社区发表评论、回复
    static final String COMMENTADD ="/appapi/community/commentAdd";//发表回复的评论
    static final String AJAXPRAISE ="/appapi/community/ajaxpraise";//社区文章点赞
    /**
     * Path segments keep their exact capitalisation, such as ajaxCollect here and ajaxpraise
     * above; the string is sent as written, so changing its case changes the request.
     */
    static final String AJAXCOLLECT ="/appapi/community/ajaxCollect";//收藏社区文章
    static final String MESSAGE ="/appapi/community/message";//消息列表
    static final String MYCOMMUNITY ="/appapi/community/myCommunity";//我的社区
    static final String MEREPLY ="/appapi/community/meReply";//社区我回复的
    static final String DYNAMICS ="/appapi/community/dynamics";//社区动态
    static final String MYMCOLLECT="/appapi/community/myCollect";//社区我的收藏
    /**
     * CHECKIN is a community route; SIGN_IN further down is a separate memberpub route with its
     * own /index.php prefix.
     */
    static final String CHECKIN="/appapi/community/checkIn"; //提交签到
    //用户信息
    static final String LOGOUT="/user/user/logout";//退出登录
    /**
     * Account paths use /user/, and the upload and SMS paths below use /thirdparty/; neither has
     * the /appapi segment that the community group has.
     */
    static final String BYSMS ="/user/permission/bySms";//短信验证
    static final String BYUSER="/user/permission/byUser";//密码验证
    static final String CHANGPWD ="/user/user/changPwd";//重置密码
    static final String REGISTER ="/user/sign_in/register";//注册
    /**
     * CHANGEUSERINFO sits under /user/user/, while CHANGEPORTRAIT, CHANGESEX and CHANGEBIRTHDAY at
     * the end of the class sit under /appapi/personalcenter/, so the two families are different
     * routes.
     */
    static final String CHANGEUSERINFO ="/user/user/changeUserInfo";//修改昵称、绑定手机、微信号、选择会员时间
    static final String UPLOADFILE ="/thirdparty/oss/upload";//上传文件
    static final String SENDSMS ="/thirdparty/sms/sendSms";//检测手机是否绑定
    //美食
    static final String HOTSPOT ="/appapi/index/hotSpot";//热门景点
    /**
     * Home and food paths mix prefixes: /appapi/index, /appapi/foods, /appapi/Specialty with a
     * capital S, /appapi/shoppingcart, and /appapi/comment for FOODADD.
     */
    static final String PERIPHERYTOP ="/appapi/index/peripheryTOP";//周边游排行
    static final String MYNEARBY ="/appapi/index/myNearby";//我的周边
    /**
     * SCOREBANNER later points to /appapi/memberpub/banner, so the two banner constants are
     * different routes.
     */
    static final String BANNER ="/appapi/index/banner";//banner图
    static final String FOODLIST ="/appapi/foods/foodlist";//美食列表
    static final String FOODINDEX ="/appapi/foods/index";//美食首页
    static final String SHOPDETAILS ="/appapi/Specialty/shopDetails";//特产商品详情
    static final String FOODADD ="/appapi/comment/add";//美食点赞
    static final String ADDRESSLISTS ="/appapi/Specialty/addressLists";//地址列表
    static final String SHOWCART ="/appapi/shoppingcart/showCart";//购物车列表
    static final String DEFAULTADDRESS ="/appapi/Specialty/defaultAddress";//设置默认地址
    static final String ADDADDRESS ="/appapi/Specialty/addAddress";//添加地址
    static final String CLEARCART ="/appapi/shoppingcart/clearCart";//清空购物车
    static final String ADDCART ="/appapi/shoppingcart/addCart";//加入购物车
    /**
     * The constant name and the route segment differ: FOODSEARCH sends /appapi/foods/hotserach, so
     * look up the string, not the name, when locating this route.
     */
    static final String FOODSEARCH="/appapi/foods/hotserach";//特产搜索
    static final String FOODHISTORY="/appapi/foods/history";//特产搜索历史记录
    static final String FOODDELHISTORY ="/appapi/foods/delhistory";//清除美食搜索历史
    static final String STORESHOW="/appapi/foods/show";    //店铺详情
//特产
    static final String CREATEORDER="/order/order_new/create";    //特产创建订单
    /**
     * The create path on the line above is the same string as TERMINICREATEORDER; changing one
     * without the other makes the two names reach different routes.
     */
    static final String PREVIEWORDER="/order/order_new/preview";    //特产订单预览
    /**
     * FOODCANCLEORDER lives under /order/order_new/, whereas CANCELORDER below uses
     * /appapi/flight/, so the two are separate routes.
     */
    static final String FOODCANCLEORDER="/order/order_new/cancelOrder";    //特产取消订单

//团游
    static final String CREATEPLANEORDER ="/appapi/flight/order";//团游订单
    static final String CANCELORDER ="/appapi/flight/cancelOrder";//团游取消原因
    static final String DELETEORDER ="/appapi/flight/delOrder";//团游删除订单
    /**
     * FLIGHTORDER is the only path in this group outside /appapi/flight/; it sits under
     * /appapi/weix/, apart from FLIGHTPAY, ALIPAY and WXPAY further down.
     */
    static final String FLIGHTORDER ="/appapi/weix/flightorder";//团游支付宝




    //    目的地首页
    static final String TERMINIINDE = "/appapi/destination/index";
    //    目的地/景点/景点列表
    static final String TERMINISPOTLIST = "/appapi/destination/getSpotList";
    //    景点详情
    static final String TERMINISPOTDETAILS = "/appapi/destination/getSpotDetails";
    //    旅游/旅游/旅游产品介绍
    static final String PRODUCTINTRODUCE = "/appapi/destination/getProductIntroduce";
    //    旅游/旅游/温馨提示
    static final String GETNOTICEBYID = "/appapi/destination/getnoticeById";
    //    旅游/旅游/旅游主题
    static final String FAVORITETHEME = "/appapi/destination/getFavoriteTheme";
    //    旅游/旅游主题/旅游景点
    static final String MORETHEMATIC = "/appapi/destination/getMorethematic";
    //目的地主题详情
    static final String TERMINITHEMEDETAILS = "/appapi/destination/getthemedetails";

    //    目的地搜索
    static final String SEARCH = "/appapi/destination/search";
    //    旅游/新鲜视频
    static final String GETNEWVIDEO = "/appapi/destination/getnewvideo";
    //    旅游/热门视频
    static final String GETHOTVIDEO = "/appapi/destination/gethotvideo";
    //    旅游/我的视频
    static final String GETMYVIDEO = "/appapi/destination/getMyvideo";
    //    旅游/删除视频
    static final String DELVIDEO = "/appapi/destination/delvideo";
    //    旅游/发布视频
    static final String ADDVIDEO = "/appapi/destination/addVideo";


    //    景点/评论列表
    static final String MORECOMMENT = "/appapi/destination/getmorecomment";

    //    景点/点赞
    static final String ADDPRAISE = "/appapi/destination/addPraise";

    //    视频/视频详情地址
    static final String ADDREADNUMBYID = "/appapi/destination/addReadNumById";

    //下单
    static final String TERMINICREATEORDER = "/order/order_new/create";

    //    确认下单
    static final String PAY = "/order/order_new/pay";

    //banner图
    static final String SCOREBANNER = "/appapi/memberpub/banner";
    //签到接口
    static final String SIGN_IN = "/index.php/appapi/memberpub/sign_in";

    //积分商城
    static final String LISTSCORE = "/index.php/appapi/memberpub/listScore";
    //会员积分、优惠卷列表
    static final String JIFENHEYOUHUIJUAN = "/index.php/appapi/memberpub/memberScore";
    //当地特产订单列表
    static final String FOODORDERLIST = "/order/order_new/foodOrderList";

    //    当地特产订单详情
    static final String FOODORDERDETAIL = "/order/order_new/orderDetail";


    //支付宝接口
    static final String ALIPAY = "/appapi/alipays/pay";
//    机票/本地/汽车票列表
    static final String ORDERTICKETLIST = "/order/order_new/orderTicketList";
//    机票门票订单详情
    static final String ORDERTICKETDETAIL = "/order/order_new/OrderTicketDetail";

    //    使用优惠卷
    static final String USES = "/product/coupon/uses";
    //    作废优惠卷
    static final String EMPLOY = "/product/coupon/employ";
    //    我的消费码
    static final String VOUCHERORDER = "/order/order_new/voucherOrder";
    //    消费凭证
    static final String PREVIEWVOUCHER = "/product/voucher/voucher";

//    消费详情
    static final String VOUCHERDETAILS = "/appapi/foods/voucherDetails";

    //    优惠券列表
    static final String COUPONLIST = "/index.php/appapi/memberpub/couponList";


    /**
     * 飞机票列表页
     */
    static final String GETPLANTLIST = "/appapi/flight/index";

    /**
     * 机票订单列表
     */
    static final String MYORDER = "/appapi/flight/myOrder";

    /**
     * 机票订单详情
     */
    static final String ORDERDETAILS = "/appapi/flight/orderdetails";

    /**
     * 机票退票
     */
    static final String ORDERREFUND = "/appapi/flight/orderrefund";

    /**
     * 机票退票后的状态
     */

    static final String GETORDERSTATUS = "/appapi/flight/getorderstatus";
    /**
     * 机票改签政策
     */
    static final String CHANGEPOLICY = "/appapi/flight/getChangePolicy";


    //获取普通会员积分兑换的优惠券列表
    static final String SCOREGOODS = "/appapi/score/scoreGoods";


    //普通会员积分兑换优惠券
    static final String SCOREEXCHANGE = "/appapi/score/scoreExchange";


    /**
     * 火车票新增常用旅客
     */
    static final String ADDTRAINPASSENGER = "/appapi/train/addTrainPassenger";

    /**
     * 火车票修改常用旅客
     */
    static final String ALTERTRAINPASSENGER = "/appapi/train/alterTrainPassenger";

    /**
     * 火车票查询常用旅客
     */
    static final String TRAINPASSENGERLIST = "/appapi/train/trainPassengerList";

    /**
     * 常用旅客接口
     */
    static final String DELETETRAINPASSENGER = "/appapi/train/deleteTrainPassenger";


    /**
     * 火车票添加12306账号
     */
    static final String BINDTRAINACCOUNT = "/appapi/train/bindTrainAccount";

    /**
     * 火车票删除12306账号
     */
    static final String UNBINDTRAINACCOUNT = "/appapi/train/unbindTrainAccount";
    /**
     * 管理的12306账号查询
     */
    static final String QUERYTRAINACCOUNT = "/appapi/train/queryTrainAccount";

    /**
     * 火车票列表
     */
    static final String GETTRAINLIST = "/appapi/train/getTrainList";


//******************火车票****************************

    /**
     * 创建订单
     */
    static final String CREATETRAIN = "/appapi/train/createTrain";

    /**
     * 确认下单
     */
    static final String RUFENDTRAINORDER = "/appapi/train/rufendTrainOrder";

    /**
     * 待支付订单列表
     */
    static final String QUERYTRAINORDER = "/appapi/train/queryTrainOrder";

    /**
     * 删除订单
     */
    static final String DELETETRAINORDER = "/appapi/train/deleteTrainOrder";

    /**
     * 取消订单
     */
    static final String CANCELTRAIN = "/appapi/train/cancelTrain";


    /**
     * 支付宝接口
     */
    static final String FLIGHTPAY = "/appapi/alipay/flightpay";

    /**
     * 微信支付接口
     */
    static final String WXPAY = "/appapi/wxpays/pay";


    //分享小程序二维码
    static final String SHARECODE = "/appapi/share/getXcxCode";

    //个人中心修改头像
    static final String CHANGEPORTRAIT = "/appapi/personalcenter/changePortrait";

    //性别修改
    static final String CHANGESEX = "/appapi/personalcenter/changeSex";

    //出生年月修改
    static final String CHANGEBIRTHDAY = "/appapi/personalcenter/changeBirthday";

}
