/*
 * Collects device and app details into AppConstants and builds the shared HeaderBean from them,
 * which each EncryptedRequest attaches to its message. The single instance is created eagerly, but
 * header stays null until init runs, so init must be called before any request is built.
 */
package com.quarora.futurefinance.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.quarora.futurefinance.net.bean.HeaderBean;
import com.quarora.futurefinance.utils.common.AppConstants;

/**
 * 请求header构造管理类，单例模式
 */
public final class RequestHeaderManager {
    /**
     * 唯一实例
     */
    public static RequestHeaderManager instance = new RequestHeaderManager();
    /**
     * 得到RequestHeaderManager的唯一实例
     *
     * @return
     */
    public static RequestHeaderManager getInstance() {
        return instance;
    }

    /**
     * 请求header
     */
    public HeaderBean header;

    /**
     * 私有构造函数
     */
    private RequestHeaderManager() {

    }
    /**
     * RequestHeaderManager初始化，收集设备及应用信息并构造header
     *
     * @param context :Context对象
     */
    public final void init(Context context) {
        // AppConstants fields are static, so values set here are seen app-wide, not only by this
        // header.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Chained assignment: appKey and packageName both receive the package name.
        AppConstants.appKey = AppConstants.packageName = context.getPackageName();
        AppConstants.udid = tm.getDeviceId();// 取出IMEI
        AppConstants.osVersion = android.os.Build.VERSION.RELEASE; // 系统版本
        // APP版本号
        try {
            PackageManager manager = context.getPackageManager();
            // 0代表是获取版本信息
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is an int turned into text, e.g. 12 becomes "12".
            String version = info.versionCode + "";// 版本号
            AppConstants.appVersion = version;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, appVersion keeps whatever value AppConstants already
            // held, and init carries on.
            e.printStackTrace();
        }
        // SDK版本号
        AppConstants.sdkVersion = "1.0";
        // 渠道号
        AppConstants.sourceId = "2txyyb";
        // 设备制造商
        AppConstants.manufacturer = Build.MANUFACTURER;
        // 设备型号
        AppConstants.model = Build.MODEL;
        // 宽x高,分辨率
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float densityDpi = dm.densityDpi;
        // densityDpi is held as a float, so the text carries a fractional part: 1080, 1920 and 480
        // give "1080x1920,480.0".
        AppConstants.phoneScreen = screenWidth + "x" + screenHeight + "," + densityDpi;
        // A new HeaderBean replaces the old one on each call, filled from AppConstants as they
        // stand now, including userId and userSession; calling init again after they change
        // rebuilds the header with the new values.
        header = new HeaderBean();
        // APP 包名
        header.setAppkey(AppConstants.appKey);
        // APP版本号
        header.setAppversion(AppConstants.appVersion);
        // 系统标识
        header.setOs(AppConstants.os);
        // 系统版本
        header.setOsversion(AppConstants.osVersion);
        // 渠道号
        header.setSourceid(AppConstants.sourceId);
        // 用户设备ID
        header.setUdid(AppConstants.udid);
        // userid
        header.setUserid(AppConstants.userId);
        // SDK 版本号
        header.setVer(AppConstants.sdkVersion);
        // 用来做登录判断 session
        header.setUsersession(AppConstants.userSession);
        // 设备制造商
        header.setManufacturer(AppConstants.manufacturer);
        // 设备型号
        header.setModle(AppConstants.model);
        // 宽x高,分辨率
        header.setPhonescreen(AppConstants.phoneScreen);
    }

    /**
     * 获取Header
     *
     * @return
     */
    public final HeaderBean getHeader() {
        // Returns null until init has run.
        return header;
    }
}
