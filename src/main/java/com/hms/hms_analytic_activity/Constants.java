package com.hms.hms_analytic_activity;

/**
 * App 常量类
 */
public final class Constants {


	/**
	 * 应用信息
	 */
	static String APP_TITLE = "荒野精英小队";
	/**
	 * Not final, so classes in this package can reassign these values.
	 */
	static String APP_DESC = "娱乐休闲首选游戏";

	static int SPLASH_AD_TIME = 3; //开屏广告时长

	/**
	 * 用户协议与隐私声明、休闲专区的地址: to be set, no real address is known yet.
	 */
	static String PRIVACY_URL = "https://privacy.to-be-set.invalid/";
	static String LEISURE_URL = "https://leisure.to-be-set.invalid/";
}
