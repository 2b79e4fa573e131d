/*
 * Reports whether the device has a connected mobile or Wi-Fi network by asking ConnectivityManager
 * about each of those two types separately.
 */
package com.quarora.futurefinance.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkUtils {
    private static Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * Returns false for a null context or a missing ConnectivityManager. Only the mobile and Wi-Fi
     * types are checked, so a device online solely through another type, such as Ethernet, gets
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null)
            return false;
        boolean hasMobileNetwork = false;
        if (context !=null){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if(mobileInfo != null && mobileInfo.isConnected())
                    hasMobileNetwork = true;
            }
        }
        boolean hasWifiNetwork = false;
        if (context !=null){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo wifiInfo   = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if(wifiInfo != null && wifiInfo.isConnected())
                    hasWifiNetwork = true;
            }
        }
        return  hasMobileNetwork || hasWifiNetwork;
    }
}
