/*
 * Fragment version of the base screen. onCreateView builds the view through createView and lets
 * initViews run. It then looks up the loading and title views and calls initListeners. Requests go
 * through sendRequest, which can show a loading dialog and runs a FragmentRequestTask with a
 * FragmentMessageHandler on the shared thread pool. checkLogin starts the login screen for a
 * result under code 159, and onActivityResult maps that result to onLoginSuccess or
 * onLoginCanceled.
 */
package com.quarora.futurefinance.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.http.ThreadPoolManager;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.TitleView;
import com.quarora.fututefinance.R;

/**
 * <p>
 * 文件名称：BaseFragment.java
 * </p>
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	/**
	 * Host activity captured in onCreate; sendRequest uses it as the dialog and task context, so
	 * it is null before onCreate has run.
	 */
	public Context activity;
	protected boolean visible = true;
	public TitleView titleView;
	protected LoadingView loadingView;
	/**
	 * Defaults to true and is package-private, so classes in this package may change it;
	 * checkLogin returns its value.
	 */
	boolean loginRequired = true;
	boolean toastEnabled = true;
	/**
	 * Created on the first request that asks for a dialog and then kept; dismissProgress only
	 * hides it, so later requests show the same dialog again.
	 */
	protected Dialog progressDialog;
	private ThreadPoolManager requestHelper = ThreadPoolManager.getInstance();

	protected abstract View createView(LayoutInflater inflater);

	protected abstract void initViews(View view);

	protected abstract void initListeners();

	protected abstract void onViewClicked(View v);

	protected abstract void loadData();

	protected abstract void onLoginSuccess();

	protected void onLoginCanceled() {}

	protected void onReset() {}

	public final void setTitleText(final String title) {
		if(titleView != null){
			titleView.setTitle(title);
		}
	}

	public final void showSuccess() {
		if (loadingView != null) {
			loadingView.setLoadState(LoadingState.SUCCESS);
		}
	}

	public final void showToast(String message, int duration) {
		// No toast while detached (getActivity() is null) or while toastEnabled is false; the
		// caller chooses the duration.
		if (toastEnabled && getActivity() != null) {
			Toast.makeText(getActivity(), message, duration).show();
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
			// Each error attaches a new FragmentClickListener bound to this fragment as the retry
			// action.
			loadingView.setRetryListener(new FragmentClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are only forwarded; unlike the activity version, no back-button handling happens
		// here.
		onViewClicked(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = createView(inflater);
		// initViews runs before loadingView and titleView are looked up, so both are null inside
		// it; a null view skips the lookups, but initListeners still runs.
		initViews(view);
		if (view != null) {
			loadingView = (LoadingView) view.findViewById(R.id.loadingview);
			titleView = (TitleView) view.findViewById(R.id.title);
		}
		initListeners();
		return view;
	}

	public void sendRequest(EncryptedRequest request, FragmentResultCallback callback, boolean isShowDialog) {
		if (isShowDialog) {
			// A dialog is created only while the host is attached and not finishing; otherwise an
			// earlier dialog, if any, is shown.
			if (getActivity() != null && !getActivity().isFinishing() && progressDialog == null) {
				progressDialog = ActivityTransition.createLoadingDialog(activity, "正在加载...");
			}
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
		FragmentMessageHandler handler = new FragmentMessageHandler(this, activity, callback);
		FragmentRequestTask task = new FragmentRequestTask(this, activity, request, handler);
		requestHelper.execute(task);
	}

	/**
	 * 
	 * 试图跳转到登录
	 * 
	 * @return 是否要求登录
	 */
	public final boolean checkLogin() {
		if (loginRequired) {
			if (!LoginActivity.isVisible) {
				// Started from the fragment, so the result comes back to this fragment's
				// onActivityResult under 159.
				startActivityForResult(new Intent(getActivity(), LoginActivity.class), 159);
			}
		}

		return loginRequired;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 159:
			// Any result other than OK, a back press included, goes to onLoginCanceled.
			if (resultCode == Activity.RESULT_OK) {
				onLoginSuccess();
			} else {
				onLoginCanceled();
			}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.b.a.f.a(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.f.b(getActivity());
	}

	protected final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			// The reference is kept here, unlike in the activity version.
			progressDialog.dismiss();
		}
	}
}
