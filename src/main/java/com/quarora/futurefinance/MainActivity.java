/*
 * Hosts four tab fragments in one content container and owns two shared websocket connections,
 * `socket` and `outterSocket`, which other screens drive through EventBus events. Tab switches,
 * bus events and lifecycle callbacks all go through showTab, onSocketConnected and
 * connectOutterSocket. When b() returns true, these send requests on the connection. Otherwise
 * they notify the registered listeners and start one connect attempt, guarded by the
 * socketConnecting flags. In onStop, the two listener lists decide whether each connection stays
 * open, and onDestroy clears the login user, session flags and WebView cookies.
 */
package com.quarora.futurefinance;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.quarora.futurefinance.future.HoldingFragment;
import com.quarora.futurefinance.future.MarketCenterFragment;
import com.quarora.futurefinance.future.bean.EventBusAction;
import com.quarora.futurefinance.future.bean.EventBusRequestKMIn;
import com.quarora.futurefinance.future.bean.EventBusRequestOutterHistoryData;
import com.quarora.futurefinance.future.bean.EventBusRequestOutterKData;
import com.quarora.futurefinance.future.bean.OutterEventBusAction;
import com.quarora.futurefinance.future.bean.OutterWebSocketEvent;
import com.quarora.futurefinance.future.bean.WebSocketEvent;
import com.quarora.futurefinance.future.listener.SocketDispatcherHolder;
import com.quarora.futurefinance.future.listener.SocketEventListener;
import com.quarora.futurefinance.future.listener.SocketHandlerHolder;
import com.quarora.futurefinance.future.listener.SocketStateListener;
import com.quarora.futurefinance.home.HomeFragment;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.mycount.MyCountFragment;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.request.KReq;
import com.quarora.futurefinance.net.socket.bean.request.LoginSocketReq;
import com.quarora.futurefinance.net.socket.bean.request.OutterHistoryReq;
import com.quarora.futurefinance.net.socket.bean.request.OutterKReq;
import com.quarora.futurefinance.net.socket.bean.request.TimesReq;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.utils.common.PreferenceStore2;
import com.quarora.futurefinance.utils.upgrade.UpgradeManager;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

import de.a.a.aa;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements OnCheckedChangeListener,
		SocketDispatcherHolder, SocketHandlerHolder {
	
	private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * One of the three actions the screen receiver registers for in onCreate; it is not final, so
     * a reassignment must happen before that registration to take effect.
     */
    public static String KILL_APP_ACTION = "kill_appliaction_by_force";
	/**
	 * Static and initialised once at class load, so every MainActivity instance and the static
	 * request methods share the same connection object.
	 */
	public static de.a.a.d socket = dispatcher;
	public static de.a.a.d outterSocket = handler;
	public RadioGroup tabGroup;
	/**
	 * Holds the checked radio-button id, not an index; it stays 0 until showTab first runs.
	 */
	private int currentTab;
	private HomeFragment homeFragment = null;
	private MyCountFragment myCountFragment = null;
	/**
	 * Time in milliseconds of the first back press on the home tab; 0 means no exit is pending.
	 */
	private long lastBackPressTime = 0;
	private BroadcastReceiver screenReceiver;
	private MarketCenterFragment marketFragment = null;
	private HoldingFragment holdingFragment = null;
	private UpgradeManager upgradeManager;

	private aa socketConfig;
	private aa outterSocketConfig;
	private de.a.a.j socketListener;
	private de.a.a.j outterSocketListener;
	/**
	 * Filled and emptied only by WebSocketEvent and OutterWebSocketEvent without duplicates;
	 * onStop closes a connection only when its list is empty.
	 */
	List<SocketStateListener> webSocketListeners = new ArrayList<SocketStateListener>();
	List<SocketEventListener> outterWebSocketListeners = new ArrayList<SocketEventListener>();
	Dialog errorDialog;
	/**
	 * Set before a connect attempt so repeated calls start no second attempt; cleared by the reset
	 * methods or by a failed attempt.
	 */
	boolean socketConnecting = false;
	boolean outterSocketConnecting = false;
	private PreferenceStore2 preferences;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 398 is the code onCheckedChanged uses to start LoginActivity; checking the account
			// tab here re-enters onCheckedChanged, which opens the tab once a login user is set.
			case 398:// 登录
				Logger.debug(TAG, "requestCode " + requestCode);
				tabGroup.check(R.id.main_tab_mycount);
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {

		// From any other tab, Back first returns to home; the two-press exit applies only on the
		// home tab.
		if (tabGroup.getCheckedRadioButtonId() != R.id.main_tab_home) {
			tabGroup.check(R.id.main_tab_home);
		} else {
			long currentTime = System.currentTimeMillis();
			// Example: a press at 10000 shows the toast and stores 10000; a press at 11500 (1500 ≤
			// 2000) exits, while a press at 12500 shows the toast again and restarts the window.
			if ((currentTime - lastBackPressTime) > 2000) {
				Toast.makeText(this, R.string.exit_tips, Toast.LENGTH_SHORT)
						.show();
				lastBackPressTime = currentTime;
			} else {
				lastBackPressTime = 0;
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId != currentTab) {
			// Only a move into the account tab with no login user is intercepted;
			// group.check(currentTab) reverts the selection, and that re-fired callback is ignored
			// by the outer test.
			if (checkedId == R.id.main_tab_mycount
					&& currentTab!= R.id.main_tab_mycount
					&& MyApplication.getInstance().getLoginUser() == null) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivityForResult(intent, 398);
				overridePendingTransition(R.anim.activity_push_in, 0);
				group.check(currentTab);
			} else {
				showTab(checkedId);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.b.a.f.a();
		setContentView(R.layout.activity_main);
		preferences  = new PreferenceStore2(getApplicationContext());
		// The flag reads true until the putBoolean below stores false, so the shortcut broadcast
		// goes out once per install.
		if(preferences.getBooleanDefaultTrue("is_fist_add_shortcut")){
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			String title = getString(R.string.app_name);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
			// The "duplicate" extra set to false asks the launcher not to add a second shortcut
			// with the same name.
			shortcut.putExtra("duplicate", false);
			// The shortcut opens SplashActivity as a MAIN/LAUNCHER entry, not this activity.
			Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,intent);
			Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.icon);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
			sendBroadcast(shortcut,null);
			preferences.putBoolean("is_fist_add_shortcut", false);
		}
		
		int id = 0;
		// After recreation the fragment manager restores the fragments; finding them by the tags
		// showTab uses keeps showTab from adding a second copy to the container.
		if (savedInstanceState != null) {
			Logger.debug(TAG, "onCreate savedInstanceState is not null");
			myCountFragment = (MyCountFragment) this
					.getSupportFragmentManager().findFragmentByTag("mycont");
			marketFragment = (MarketCenterFragment) this
					.getSupportFragmentManager().findFragmentByTag("gold");
			holdingFragment = (HoldingFragment) this
					.getSupportFragmentManager().findFragmentByTag("silver");
			homeFragment = (HomeFragment) this
					.getSupportFragmentManager().findFragmentByTag("home");
		}
		try {
			// The id extra picks the first tab: 0 or missing → home, 1 → market, 2 → positions, 3
			// → account; any other value leaves no tab shown.
			id = this.getIntent().getIntExtra("id", 0);
		} catch (Exception e) {

		}
		tabGroup = (RadioGroup) this.findViewById(R.id.main_tab_group);
		switch (id) {
		case 0:
			// The group is checked before the listener is attached, so showTab is called directly
			// and id 3 skips the login check.
			tabGroup.check(R.id.main_tab_home);
			showTab(R.id.main_tab_home);
			break;
		case 1:
			tabGroup.check(R.id.main_tab_market);
			showTab(R.id.main_tab_market);
			break;
		case 2:
			tabGroup.check(R.id.main_tab_positions);
			showTab(R.id.main_tab_positions);
			break;
		case 3:
			tabGroup.check(R.id.main_tab_mycount);
			showTab(R.id.main_tab_mycount);
			break;

		default:
			break;
		}

		tabGroup.setOnCheckedChangeListener(this);
		// Registered once per activity and unregistered in onDestroy.
		if (screenReceiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_USER_PRESENT);
		    filter.addAction(KILL_APP_ACTION);
			screenReceiver = new ScreenStateReceiver(this);
			MainActivity.this.registerReceiver(screenReceiver, filter);
		}
		// Lets the onEvent and onEventMainThread methods receive bus posts until the unregister in
		// onDestroy.
		EventBus.getDefault().register(this);

		// These configs and listeners are reused for every connect attempt on the matching
		// connection.
		socketConfig = new aa();
		socketListener = new MainQuoteListener(this);

		outterSocketConfig = new aa();
		outterSocketListener = new MainTradeListener(this);
	}

	/**
	 * 选择显示tab内容
	 * 
	 * @param id
	 */
	private void showTab(int id) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Set before the switch, so an unknown id still updates currentTab while showing nothing.
		currentTab = id;
		switch (id) {
		case R.id.main_tab_home:
			// Every existing fragment is hidden in its own transaction first; this transaction
			// then adds the fragment on first use and shows it.
			hideAllFragments();
			if (homeFragment == null) {
				Logger.debug(TAG, "home is null");
				homeFragment = new HomeFragment();
				ft.add(R.id.main_tab_content, homeFragment, "home");
			}
			ft.show(homeFragment).commitAllowingStateLoss();
			break;

		case R.id.main_tab_market:
			hideAllFragments();
			if (marketFragment == null) {
				Logger.debug(TAG, "invest is null");
				marketFragment = new MarketCenterFragment();
				ft.add(R.id.main_tab_content, marketFragment, "gold");
			}
			ft.show(marketFragment).commitAllowingStateLoss();
			// Opening market or positions while b() returns false on the second connection closes
			// it and starts a fresh connect.
			if(outterSocket != null && !outterSocket.b()){
				closeOutterSocket(outterSocket);
				connectOutterSocket();
			}
			
			// Only the market tab also restarts the first connection, through onSocketConnected.
			if(socket != null && !socket.b()){
				onSocketConnected(socket);
			}
			break;

		case R.id.main_tab_positions:
			hideAllFragments();
			if (holdingFragment == null) {
				Logger.debug(TAG, "invest is null");
				holdingFragment = new HoldingFragment();
				ft.add(R.id.main_tab_content, holdingFragment, "silver");
			}
			ft.show(holdingFragment).commitAllowingStateLoss();
			if(outterSocket != null && !outterSocket.b()){
				closeOutterSocket(outterSocket);
				connectOutterSocket();
			}
			break;

		case R.id.main_tab_mycount:
			hideAllFragments();
			if (myCountFragment == null) {
				Logger.debug(TAG, "mycont is null");
				myCountFragment = new MyCountFragment();
				ft.add(R.id.main_tab_content, myCountFragment, "mycont");
			}
			ft.show(myCountFragment).commitAllowingStateLoss();
			break;

		default:
			break;
		}
	}
	
	
	public static void requestKData(int kMin) {

		// Sends a KReq with no 5, Constans.KCurrentType and the given minute; does nothing if
		// socket is null and does not check b() first.
		if (socket != null) {
			KReq req = new KReq();
			req.setNo(5);
			req.setType(Constans.KCurrentType);
			req.setMin(kMin);
			String JSONStr = SocketMsgCodec.encode(req);

			Logger.debug(TAG, "socket request " + JSONStr);
			socket.a(JSONStr);
		}
	}

	protected static void stubHook() {
	}

	/**
	 * Clears the guard so the next onSocketConnected call may start a new connect attempt.
	 */
	final void resetSocketState() {
		socketConnecting = false;
	}

	final void resetOutterSocketState() {
		outterSocketConnecting = false;
	}

	/**
	 * Handles both states of the connection it receives. When b() is true, it requests K data,
	 * syncs time, logs in if a user is set, and calls onData on each listener. When b() is false,
	 * it calls onClose, then starts one guarded connect attempt. On de.a.a.k it clears the guard,
	 * shows the error dialog and calls onOpenFailed.
	 */
	public final void onSocketConnected(de.a.a.d connection) {
		// The address is rebuilt on each call, so a URL saved through
		// MyApplication.saveWebSocketUrl takes effect on the next attempt.
		String uri = "ws://" + MyApplication.websocketUrl;
		if (errorDialog != null) {
			if (errorDialog.isShowing())
				errorDialog.dismiss();
		}
		if (connection.b()) {
			requestKData(Constans.KCurrentMin);
			requestTimeSync();
			// Login goes out on the static socket; every call here passes that same object as
			// connection.
			if (socket != null && socket.b()) {
				Logger.debug(TAG, "web socket want loginJson ");
				LoginSocketReq loginRequest = new LoginSocketReq();
				loginRequest.setNo(3);
				// Without a login user, no login message is sent, only the market-data requests.
				if (MyApplication.getInstance().getLoginUser() != null) {
					loginRequest.setUserid(MyApplication.getInstance()
							.getLoginUser().getUser_id());
					loginRequest.setChecksum(MyApplication.getInstance()
							.getLoginUser().getChecksum());
					String loginJson = SocketMsgCodec.encode(loginRequest);
					Logger.debug(TAG, "web socket loginJson sent");
					socket.a(loginJson);
				}
			}

			for (SocketStateListener listener : webSocketListeners) {
				listener.onData(connection);
			}
		} else {
			try {

				for (SocketStateListener listener : webSocketListeners) {
					listener.onClose();
				}
				if (!socketConnecting) {
					socketConnecting = true;
					connection.a(uri, socketListener, socketConfig);
				}
			} catch (de.a.a.k e) {
				socketConnecting = false;
				showErrorDialog();
				for (SocketStateListener listener : webSocketListeners) {
					listener.onOpenFailed();
				}
				Log.d(TAG, e.toString());
			}
		}
	}

	protected static void requestTimeSync() {
		if (socket != null) {
			// The time-sync request sets only type 6, not a message number.
			TimesReq req = new TimesReq();
			req.setType(6);
			String JSONStr = SocketMsgCodec.encode(req);
			Logger.debug(TAG, "socket request " + JSONStr);
			socket.a(JSONStr);
		}
	}

	/**
	 * 隐藏tab对应的fragment
	 */
	private void hideAllFragments() {
		// Fragments not yet created are null and are skipped.
		if (marketFragment != null) {

			getSupportFragmentManager().beginTransaction()
					.hide(marketFragment).commitAllowingStateLoss();
		}

		if (holdingFragment != null) {
			getSupportFragmentManager().beginTransaction()
					.hide(holdingFragment).commitAllowingStateLoss();
		}
		if (homeFragment != null) {
			getSupportFragmentManager().beginTransaction().hide(homeFragment)
					.commitAllowingStateLoss();
		}
		if (myCountFragment != null) {
			getSupportFragmentManager().beginTransaction()
					.hide(myCountFragment).commitAllowingStateLoss();
		}
	}

	private void showErrorDialog() {

		Logger.debug(TAG, "mainactivity showErrorDialog()");
		// A new dialog is built only when none exists or the last one is closed, so repeated
		// failures show one dialog.
		if (errorDialog == null || !errorDialog.isShowing()) {

			errorDialog = DialogFactory.createDialog(
					this,
					"温馨提示",
					"网络错误，请检查手机网络设置",
					"重试", "设置网络", true, null);
			// tv_ok triggers MainConfirmListener and tv_cancle triggers WifiSettingsListener, both
			// given this activity.
			errorDialog.findViewById(R.id.tv_ok).setOnClickListener(
					new MainConfirmListener(this));
			errorDialog.findViewById(R.id.tv_cancle).setOnClickListener(
					new WifiSettingsListener(this));
			errorDialog.show();
		}
	}

	public final void requestOutterHistory(String bean) {
		OutterHistoryReq req = new OutterHistoryReq();
		// History request: no 301, type 0, name from bean.
		req.setNo(301);
		req.setName(bean);
		req.setType(0);
		String JSONStr = SocketMsgCodec.encode(req);
		Logger.debug(TAG, "socket request " + JSONStr);
		// If b() returns false, a connect is started and a MainNoticeUpdater carrying the same
		// JSON is posted 1200 ms later; new Handler() binds to the calling thread's Looper, which
		// the bus handlers provide.
		if(outterSocket != null && outterSocket.b())
			outterSocket.a(JSONStr);
		else{
			connectOutterSocket();
			new Handler().postDelayed(new MainNoticeUpdater(this, JSONStr), 1200);
		}
	}

	/**
	 * Same flow as onSocketConnected for the second connection: server time (no 300) and login (no
	 * 304) when b() is true, onPush for listeners; otherwise onDisconnected, a connect attempt
	 * guarded by outterSocketConnecting, and onConnectFailed on error.
	 */
	public final void connectOutterSocket() {
		String uri = "ws://" + MyApplication.outterWebsocketUrl;
		if (errorDialog != null) {
			if (errorDialog.isShowing())
				errorDialog.dismiss();
		}
		if (outterSocket.b()) {
			requestServerTime();
			if (outterSocket != null && outterSocket.b()) {
				Logger.debug(TAG, "web socket want loginJson ");
				LoginSocketReq loginRequest = new LoginSocketReq();
				loginRequest.setNo(304);
				if (MyApplication.getInstance().getLoginUser() != null) {
					loginRequest.setUserid(MyApplication.getInstance()
							.getLoginUser().getUser_id());
					loginRequest.setChecksum(MyApplication.getInstance()
							.getLoginUser().getChecksum());
					String loginJson = SocketMsgCodec.encode(loginRequest);
					Logger.debug(TAG, "web socket loginJson sent");
					outterSocket.a(loginJson);
				}
			}

			for (SocketEventListener listener : outterWebSocketListeners) {
				listener.onPush(outterSocket);
			}

		} else {
			try {
				for (SocketEventListener listener : outterWebSocketListeners) {
					listener.onDisconnected();
				}
				if (!outterSocketConnecting) {
					outterSocketConnecting = true;
					outterSocket.a(uri, outterSocketListener, outterSocketConfig);
				}
			} catch (de.a.a.k e) {
				outterSocketConnecting = false;
				showErrorDialog();
				for (SocketEventListener listener : outterWebSocketListeners) {
					listener.onConnectFailed();
				}
				Log.d(TAG, e.toString());
			}
		}
	}

	/**
	 * Forwards unchanged to requestOutterKData.
	 */
	public final void setPeriod(int kMin, String bean) {
		requestOutterKData(kMin, bean);
	}

	public final void requestOutterKData(int kMin, String bean) {

		OutterKReq req = new OutterKReq();
		// K-data request: no 305 with name and minute; if b() returns false, a MainStatusUpdater
		// is posted with the JSON after 1200 ms, as in requestOutterHistory.
		req.setNo(305);
		req.setName(bean);
		req.setMin(kMin);
		String JSONStr = SocketMsgCodec.encode(req);

		Logger.debug(TAG, "socket request " + JSONStr);
		if(outterSocket != null && outterSocket.b())
			outterSocket.a(JSONStr);
		else{
			connectOutterSocket();
			new Handler().postDelayed(new MainStatusUpdater(this, JSONStr), 1200);
		}
	}

	public static void requestServerTime() {
		// Unlike requestKData, this returns early unless the connection exists and b() returns
		// true.
		if(outterSocket == null || outterSocket.b() == false){
			return;
		}
		TimesReq req = new TimesReq();
		req.setNo(300);
		req.setType(0);
		String JSONStr = SocketMsgCodec.encode(req);
		Logger.debug(TAG, "socket request " + JSONStr);
		outterSocket.a(JSONStr);
	}

	private static void closeSocket(de.a.a.d tempSocket) {
		// a() is called only when b() returns true.
		if (tempSocket.b()) {
			tempSocket.a(); // Close this connection immediately.
		}
	}

	private static void closeOutterSocket(de.a.a.d outterSocket) {
		if (outterSocket.b()) {
			outterSocket.a(); // Close this connection immediately.
		}
	}

	@Override
	protected void onDestroy() {
		if (screenReceiver != null) {
			this.unregisterReceiver(screenReceiver);
		}
		// The fragment references are dropped so none outlive the activity.
		homeFragment = null;
		myCountFragment = null;
		marketFragment = null;
		holdingFragment = null;
		EventBus.getDefault().unregister(this);
		upgradeManager = null;
		// 清空所有登录用户信息
		MyApplication.getInstance().setUser(null);
		AppConstants.sessionText = "";
		AppConstants.sessionActive = false;
		AppConstants.sessionVerified = false;
		AppConstants.sessionRefreshed = false;

		// remove cookies
		CookieSyncManager.createInstance(getApplicationContext());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		cookieManager.removeSessionCookie();
		CookieSyncManager.getInstance().sync();
		super.onDestroy();
	}

	/**
	 * Delivered on the posting thread; only "event_bus_checkout" is handled, and it returns to the
	 * home tab.
	 */
	public void onEvent(String data) {
		if ("event_bus_checkout".equals(data)) {
			tabGroup.check(R.id.main_tab_home);
		}
	}

	public void onEventMainThread(OutterEventBusAction action) {
		Logger.debug(TAG, "OutterEventBusAction " + action.getCurrentType());
		// Type 1 reconnects the second connection only when b() returns false, type 2 closes it,
		// and other types are ignored.
		if (action.getCurrentType() == 1) {
			if (!outterSocket.b()) {
				closeOutterSocket(outterSocket);
				connectOutterSocket();
			}
		} else if (action.getCurrentType() == 2) {
			closeOutterSocket(outterSocket);
		}
	}

	public void onEventMainThread(EventBusAction action) {
		Logger.debug(TAG, "EventBusAction " + action.getCurrentType());
		// Type 1 starts a connect through onSocketConnected when b() returns false, otherwise it
		// re-sends K data and time requests directly; type 2 closes the first connection.
		if (action.getCurrentType() == 1) {
			if (!socket.b()) {
				onSocketConnected(socket);
			} else {
				requestKData(Constans.KCurrentMin);
				requestTimeSync();
			}
		} else if (action.getCurrentType() == 2) {
			closeSocket(socket);
		}
	}
	public void onEventMainThread(EventBusRequestKMIn req) {
		requestKData(req.getCurrentType());
	}
	public void onEventMainThread(EventBusRequestOutterKData req) {
		requestOutterKData(req.getCurrentType(), req.getRequestName());
	}

	public void onEventMainThread(EventBusRequestOutterHistoryData req) {
		requestOutterHistory(req.getRequestName());
	}

	public void onEventMainThread(WebSocketEvent event) {
		Logger.debug(TAG, "onEventMainThread " + event.isRegister());
		if (event.isRegister()) {
			// The contains check keeps a listener from being added twice, so it gets each callback
			// once; removing an unknown listener does nothing.
			if (!webSocketListeners.contains(event.getmListener()))
				webSocketListeners.add(event.getmListener());

		} else {
			webSocketListeners.remove(event.getmListener());

		}
	}

	public void onEventMainThread(OutterWebSocketEvent event) {
		Logger.debug(TAG, "onEventMainThread " + event.isRegister());
		if (event.isRegister()) {
			if (!outterWebSocketListeners.contains(event.getmListener()))
				outterWebSocketListeners.add(event.getmListener());
		} else {
			outterWebSocketListeners.remove(event.getmListener());
		}
	}

	public final void refreshHoldings() {
		// Switches the holdings fragment to its holding page; does nothing before the positions
		// tab has been opened.
		if (holdingFragment != null) {
			holdingFragment.showHoldingPage();
		}
	}

	public final void stopHoldingsUpdates() {
		// Switches the holdings fragment to its delegation page; does nothing if that fragment was
		// never created.
		if (holdingFragment != null) {
			holdingFragment.showDelegationPage();
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		com.b.a.f.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.f.b(this);
	}
	
	@Override
	protected void onStart() {
		// Created once per activity instance; onDestroy sets it to null.
		if (upgradeManager == null)
			upgradeManager = new UpgradeManager(this);
		// The upgrade check runs only when Logger.isErrorOnly() returns true.
		if (Logger.isErrorOnly()) {
			/**
			 * 应用程序版本升级
			 */
			upgradeManager.checkUpgrade(false, false);
		}
		Logger.debug(TAG, "main onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(TAG, "main onStop");
		// A screen that covers this one may still listen (its onStart ran before this onStop).
		if (webSocketListeners.isEmpty())
			closeSocket(socket);
		// Same rule for the second connection, checked against its own listener list.
		if (outterWebSocketListeners.isEmpty())
			closeOutterSocket(outterSocket);
	}

}
