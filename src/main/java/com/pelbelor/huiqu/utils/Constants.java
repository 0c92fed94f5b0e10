/*
 * Holds shared string keys, numeric codes and fixed values as static final constants. These are
 * compile-time constants, so classes that use them copy the values in when compiled. Changing one
 * therefore means recompiling every class that refers to it.
 */
package com.pelbelor.huiqu.utils;

/**
 *
 * 此类存放常量
 */
public class Constants {

	/**
	 * VERSION and PLATFORM are both strings, so "20" compares by text, not by number.
	 */
	public static final String VERSION = "1.2.0";

	public static final String PLATFORM = "20";

	/**
	 * The base address has no trailing slash, so any path joined to it must supply its own leading
	 * slash.
	 */
	public static final String Base_URL = "http://doptest.api.example";

	public static final String IS_GUIDE = "is_guide";

	/**
	 * Each TYPE_ value differs from the others, so any one can be told apart from the rest by
	 * string equality.
	 */
	public static final String TYPE_LOGIN = "login";
	public static final String TYPE_REGISTER = "register";
	public static final String TYPE_SETMOBILE = "setMobile";
	public static final String TYPE_CHANGEMOBILE = "changeMobile";
	public static final String TYPE_CHANGEEMAIL = "changeEmail";
	public static final String TYPE_RESETPASSWORD = "resetPassword";
	public static final String TYPE_ORDER = "order";
	/**
	 * USER_INFO and USER differ in spelling and case, and string keys are case-sensitive, so they
	 * name two separate entries.
	 */
	public static final String USER_INFO = "user_info";
	public static final String USER = "USER";

	public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";//微信appid

	//订单id
	public static final String ORDER_ID = "order_id";
	public static final String TOKEN = "token";
	//    定位数据
	public static final String LONGITUDE = "longitude";
	public static final String LATITUDE = "latitude";
	public static final String CITY_CODE = "city_code";
	public static final String Address = "address";
	public static final String PROVINCE = "province";
	public static final String MAIN_DATA = "main_data";
	// 接机/送机的主题id
	public static final String TICK_ThemeId = "tick_themeld";
	// 接机/送机的主题年级id
	public static final String TICK_GradeId = "tick_gradeId";
	// 接机/送机的保存可的数据的信息
	public static final String TICK_DATA = "tick_data";
	// 出行小队的主题id
	public static final String TEAM_ThemeId = "team_themeld";
	// 出行小队的主题年级id
	public static final String TEAM_GradeId = "team_gradeId";
	// 志愿者的选择服务地址
	public static final String TEAM_ADDRESS = "team_address";
	// 志愿者的选择的信息
	public static final String TEAM_INFO = "team_info";
	// 存放下单的价格的数据;
	public static final String PAY_MONEY = "payMoney";
	// 存放接送机的数据;
	public static final String ORDER_TYPE = "orderType";
	//    请求添加预计到达日期
	public final static int REQUESTTRAVELDATE = 1;
	//    请求添加出发班次信息
	public final static int REQUESTPLANESTART = 2;
	//    请求添加返程班次信息
	public final static int REQUESTPLANEEND = 3;
	//    请求添加接送机票据
	public final static int REQUESTPLANETICKET = 4;
	//存放志愿者选择信息to登陆界面的map的存放的key;
	public static final String TEAM_HIGHT = "team_hight";
	//存放支付的产品id;
	public static final String PAY_PRODUCT_ID = "payProductId";
	//存放支付的数据的集合对象;
	public static final String PAY_PRODUCTS_TYPE = "payProducts";
	/**
	 * ORDER_ID_KEY ("orderIdKey") and ORDER_ID ("order_id") are different strings, so a value
	 * stored under one is not found under the other.
	 */
	public static final String ORDER_ID_KEY = "orderIdKey";

	/**
	 * Unlike the lowercase keys above, these two hold Chinese words, and the two words differ from
	 * each other.
	 */
	public static final String ONEWAY = "单程";
	public static final String TWOWAY = "回程";

}
