/*
 * Base screen for the app's swipe-back activities. onCreate locks portrait orientation and turns
 * on edge swiping. It then drives the subclass through setContentLayout, initViews, initListeners
 * and loadData in that order, and wires the shared title bar and loading view between those steps.
 * Network calls go through sendRequest, which can show one shared progress dialog and hands an
 * ActivityRequestTask with an ActivityMessageHandler to the shared thread pool; dismissProgress
 * closes that dialog. checkLogin opens the login screen under request code 159, and
 * onActivityResult turns an OK result for that code into onLoginSuccess.
 */
package com.quarora.futurefinance.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.http.ThreadPoolManager;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.TitleView;
import com.quarora.futurefinance.views.swapelayout.SwipeBackActivity;
import com.quarora.futurefinance.views.swapelayout.SwipeBackLayout;
import com.quarora.fututefinance.R;

/**
 * <p>
 * 文件名称：BaseActivity.java
 * </p>
 */
public abstract class BaseActivity extends SwipeBackActivity implements View.OnClickListener {

	/**
	 * Looked up by the id title in onCreate, only after initViews has returned; it stays null on
	 * layouts without that view, which is why setTitleText checks it.
	 */
	public TitleView titleView;
	public Context appContext;
	/**
	 * Looked up by the id loadingview in onCreate after initViews; showLoading, showError and
	 * showSuccess do nothing while it is null.
	 */
	protected LoadingView loadingView;
	protected SwipeBackLayout swipeBackLayout;
	private final String tag = getClass().getSimpleName();
	boolean toastEnabled = true;
	boolean loadingEnabled = true;
	/**
	 * Created lazily by sendRequest and reused while non-null; dismissProgress sets it back to
	 * null, so the next request builds a fresh dialog.
	 */
	protected Dialog progressDialog;
	/**
	 * Single shared pool that runs every request task started by sendRequest.
	 */
	private ThreadPoolManager requestHelper = ThreadPoolManager.getInstance();
	/**
	 * Private and assigned only here, so checkLogin returns true on every call.
	 */
	private boolean loginRequired = true;

	protected abstract void setContentLayout();

	protected abstract void initViews();

	protected abstract void initListeners();

	protected abstract void onViewClicked(View v);

	protected abstract void loadData();

	protected abstract void onLoginSuccess();

	protected abstract void onReset();

	protected final TitleView getTitleView() {
		return titleView;
	}

	/**
	 * 加载失败后点击重试的回调，子类按需重写
	 */
	protected void onTitleClick() {}

	protected final void setTitleText(final String title) {
		if(titleView != null){
			titleView.setTitle(title);
		}
	}

	public final void showLoading() {
		if (loadingView != null) {
			loadingView.setLoadState(LoadingState.LOADING);
		}
	}

	public final void showError() {
		if (loadingView != null) {
			loadingView.setLoadState(LoadingState.ERROR);
			// A new TitleClickListener is attached on each error, so a retry tap ends in
			// onTitleClick.
			loadingView.setRetryListener(new TitleClickListener(this));
		}
	}

	public final void showSuccess() {
		if (loadingView != null) {
			loadingView.setLoadState(LoadingState.SUCCESS);
		}
	}

	public final void showToast(String message) {
		// Uses the application context, and is skipped when toastEnabled is false; showToastAlways
		// ignores that flag.
		if (toastEnabled) {
			Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		}
	}

	public final void showToastAlways(String message) {
		Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// The title back image finishes the screen with the exit animation, but every click, that
		// one included, is still forwarded to onViewClicked afterwards.
		switch (v.getId()) {
		case R.id.bt_title_left:
			finish();
			ActivityTransition.playExitAnimation(this);
			break;
		default:
			break;
		}
		onViewClicked(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.appContext = getApplicationContext();
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setEdgeTrackingEnabled(1);
		// titleView and loadingView are assigned only after initViews, so they are still null
		// inside initViews but ready for initListeners and loadData.
		setContentLayout();
		initViews();
		titleView = (TitleView) findViewById(R.id.title);
		if(titleView != null){
			// The title's left button closes the screen through FinishClickListener; a subclass
			// can replace this listener later, in loadData.
			titleView.getLeftButton().setOnClickListener(new FinishClickListener(this));
		}
		ImageView ivLeft = (ImageView) findViewById(R.id.bt_title_left);
		if(ivLeft != null){
			ivLeft.setVisibility(View.VISIBLE);
			// This second back button routes through onClick above rather than through
			// FinishClickListener.
			ivLeft.setOnClickListener(this);
		}
		loadingView = (LoadingView) findViewById(R.id.loadingview);
		initListeners();
		loadData();
	}

	public void sendRequest(EncryptedRequest request, ResultCallback callback, boolean isShowDialog) {
		if (isShowDialog) {
			// No dialog is created once the activity is finishing, an existing one is reused, and
			// show is skipped if it is already visible, so repeated calls keep a single dialog on
			// screen.
			if (!isFinishing() && progressDialog == null) {
				progressDialog = ActivityTransition.createLoadingDialog(BaseActivity.this, "正在加载...");
			}
			if(progressDialog != null && !progressDialog.isShowing()){
				progressDialog.show();
			}
		}
		// The callback goes only to the handler; the task gets the request and the handler and
		// runs on the pool.
		ActivityMessageHandler handler = new ActivityMessageHandler(BaseActivity.this, BaseActivity.this, callback);
		ActivityRequestTask task = new ActivityRequestTask(BaseActivity.this, BaseActivity.this, request, handler);
		requestHelper.execute(task);
	}

	/**
	 * 
	 * 试图跳转到登录
	 * 
	 * @return 是否要求登录
	 */
	public final boolean checkLogin() {
		// Login opens only when no login screen is already visible, so repeated calls don't stack
		// copies; its result comes back under code 159.
		if (loginRequired) {
			if (!LoginActivity.isVisible) {
				startActivityForResult(new Intent(this, LoginActivity.class), 159);
			}
		}

		return loginRequired;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 159 is handled, and only RESULT_OK reaches onLoginSuccess; a cancelled login
		// is ignored here.
		switch (requestCode) {
		case 159:
			if (resultCode == RESULT_OK) {
				onLoginSuccess();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the exit animation after the default back handling, as the other close paths do.
		ActivityTransition.playExitAnimation(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.f.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.b.a.f.a(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.baidu.batsdk.a.a_2.a(this);
	}

	@Override
	protected void onStop() {
		com.baidu.batsdk.a.a_2.e();
		super.onStop();
	}

	protected final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared even when the dialog was not showing, so sendRequest must create a new one next
		// time.
		progressDialog = null;

	}
}
