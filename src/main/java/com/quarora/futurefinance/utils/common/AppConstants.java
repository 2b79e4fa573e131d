/*
 * Mutable statics shared across the whole process: device and app identity, session and login
 * state, the DES key, fee figures, and boolean flags that one screen sets so that another reloads.
 * None of them is synchronized.
 */
package com.quarora.futurefinance.utils.common;

/**
 * 全局常量、设备信息与刷新标记
 */
public final class AppConstants {
	public static String appKey, packageName, udid, osVersion, appVersion, sdkVersion, sourceId, manufacturer, model, phoneScreen;
	public static String os = "android", userId = "", userSession = "", version = "1.0", cookie = "";
	/** DES密钥: 请求加密与返回解密使用同一个 */
	public static String desKey = "qrfuture", decryptKey = desKey;
	public static double tradeFeeBase = 10, tradeFeeExtra = 2.5;
	public static String sessionText = "", userToken = "";
	public static boolean sessionActive, sessionVerified, sessionRefreshed, goldTradeEnabled, silverTradeEnabled;
	public static boolean refreshAfterLogin, reloadAfterLogin, updateAfterLogin, holdingChanged, orderChanged, purchaseSucceeded,
			refreshOrderList;
	public static int rateFee, bondAmount, marginAmount;
}
