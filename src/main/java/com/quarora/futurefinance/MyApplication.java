/*
 * Process-wide singleton that holds the login user and the two websocket addresses MainActivity
 * connects to. onCreate stores the instance and initialises the batsdk library only if the current
 * pid appears among the running processes. It then installs a Marker as the default
 * uncaught-exception handler and configures ImageLoader and RequestHeaderManager. Last, it loads
 * both URLs from the "MYDATA" preferences, falling back to string resources. The save methods
 * update a static URL and persist it, so the value survives restarts.
 */
package com.quarora.futurefinance;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.batsdk.a.q;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.net.RequestHeaderManager;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.fututefinance.R;

public class MyApplication extends Application {

	/**
	 * Set at the start of onCreate; getInstance returns null before that.
	 */
	private static MyApplication instance;
	private User currentUser;
	private boolean crashHandlerEnabled = true;
	public static int appHost = 0;
	public static long bootTime = 0;
	public static String websocketUrl = "";
	public static String outterWebsocketUrl = "";
	private SharedPreferences prefs;

	public static MyApplication getInstance() {
		return instance;
	}

	public final void setUser(User user) {
		Log.d("VolleyPatterns", "user " + user);
		this.currentUser = user;
	}

	public final void saveWebSocketUrl(String url) {
		Logger.debug("VolleyPatterns", " saveWebSocketUrl " + url);
		// Calls made before onCreate assigns prefs, or with an empty or null url, change nothing.
		if(prefs != null){
			
			if(!TextUtils.isEmpty(url)){
				websocketUrl = url;
				Editor edit = prefs.edit();
				edit.putString("websocket", url);
				// commit writes synchronously, so the value is on disk when this returns.
				edit.commit();
			}
		}
	}
	
	public final void saveOutterWebSocketUrl(String url) {
		Logger.debug("VolleyPatterns", " saveWebSocketUrl " + url);
		if(prefs != null){
			
			if(!TextUtils.isEmpty(url)){
				outterWebsocketUrl = url;
				Editor edit = prefs.edit();
				edit.putString("outterwebsocket", url);
				edit.commit();
			}
		}
	}

	public final User getLoginUser() {
		return currentUser;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		com.baidu.batsdk.b_2.c = "YOUR_BATSDK_APP_KEY";
		
		/**
		 * for Baidu APP Tracking SDK
		 */
		int mpid = android.os.Process.myPid();
		com.baidu.batsdk.c.a_2.a("BatSDK.init from " + getPackageName() + " with pid " + mpid);
		ActivityManager mActivityManager=(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		boolean isMainProcess = false;
		
		String processName = "";
		boolean androidProcess = false;//BatSDK should run
		// Finds the entry whose pid matches this process; a name equal to the package name marks
		// the main process. If no entry matches, androidProcess stays false and the SDK is
		// skipped.
		for (RunningAppProcessInfo rai : mActivityManager.getRunningAppProcesses()){
			if(rai.pid != mpid)
				continue;
			processName = rai.processName;
			if (processName.equals(getPackageName())) {
				com.baidu.batsdk.c.a_2.a("Main process " + rai.processName + ".");
				isMainProcess = true;
			}
			else{
				com.baidu.batsdk.c.a_2.a("Sub process " + rai.processName + ".");
			}
			androidProcess = true;  
			break;
		}
		
		if (androidProcess) {
			com.baidu.batsdk.a.h.a();
			com.baidu.batsdk.a.m.a(this);
			com.baidu.batsdk.a.k.a(this);
			com.baidu.batsdk.a.n.a(this);
			q.a(this);
			com.baidu.batsdk.a.a_2.a(this);
			com.baidu.batsdk.b.c_2.a(this);
			com.baidu.batsdk.b.a_2.a().a(this);
		    // This last step runs only in the main process and when b.c_2.a() returns true.
		    if (isMainProcess && com.baidu.batsdk.b.c_2.a()) {
		    	com.baidu.batsdk.b.i.a(this);  
		    }
		}
		if (crashHandlerEnabled) {
			Thread.setDefaultUncaughtExceptionHandler(new Marker(this));
		}
		// Stores the resource id, not the text; callers must resolve it with getString.
		appHost = R.string.app_host;
		// Keeps one cached size per image in memory, names disk files by MD5 and loads the newest
		// requests first (LIFO).
		ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(this)
				.denyCacheImageMultipleSizesInMemory()
				.writeDebugLogs()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(imageLoaderConfig);

		RequestHeaderManager.getInstance().init(getApplicationContext());
		// Assigned last in onCreate, so any save call made before this point is ignored.
		prefs = getSharedPreferences("MYDATA", Context.MODE_PRIVATE); 
		if(prefs != null){
			
			// A stored value overrides the resource default, for example one written by
			// saveWebSocketUrl.
			websocketUrl = prefs.getString("websocket",getResources().getString(R.string.socketurl));
			outterWebsocketUrl = prefs.getString("outterwebsocket",getResources().getString(R.string.outter_socketurl));
		}else{
			websocketUrl = getResources().getString(R.string.socketurl);
			outterWebsocketUrl = getResources().getString(R.string.outter_socketurl);
		}
	}
}
