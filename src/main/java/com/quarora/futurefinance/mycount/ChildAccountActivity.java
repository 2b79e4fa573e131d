/*
 * Pages through the user's sub-accounts with pull-to-refresh and load-more. The title's plus icon
 * opens AddChildAccountActivity with flag 1. Page 1 is loaded again in every onResume, so the list
 * fills on first show and is refreshed whenever the user returns. Unlike the other lists here,
 * loadData starts no load, no mode is stored, and onLoginSuccess does nothing.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ChildAccountReq;
import com.quarora.futurefinance.mycount.bean.ChildAccountRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

public class ChildAccountActivity extends BaseActivity implements
		XListViewListener {

	private XListView listView;
	private PagedListLoader<ChildAccountRes> pageLoader;
	private ChildAccountAdapter adapter;
	private ImageView addButton;

	private void loadAccounts(int mode) {
		if (pageLoader == null)
			pageLoader = new ChildAccountRequestCallback(this, appContext);
		ChildAccountReq req = new ChildAccountReq();
		if (mode == 3) {
			// With 40 accounts shown, load-more asks for page 3 of 20 rows.
			req.setPage(String.valueOf(adapter.getCount() / 20 + 1));
			req.setLimit("20");
		} else {
			req.setPage("1");
			req.setLimit("20");
		}
		EncryptedRequest<ChildAccountRes> request = new EncryptedRequest<ChildAccountRes>(
				R.string.child_account_list, ChildAccountRes.class,
				appContext, req);
		pageLoader.loadPage(mode, request, listView, adapter);
	}

	@Override
	protected void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.bt_title_right:
			Intent addAccountintent = new Intent(appContext,
					AddChildAccountActivity.class);
			addAccountintent.putExtra("flag", 1);
			startActivity(addAccountintent);
			ActivityTransition.playEnterAnimation(this);
			break;

		default:
			break;
		}

	}
	/**
	 * Public and only forwards to the base method, so code holding this activity, such as the
	 * adapter built with it, can send requests through it.
	 */
	@Override
	public void sendRequest(EncryptedRequest request,
			ResultCallback callback, boolean showLoading) {
		super.sendRequest(request, callback, showLoading);
	}

	@Override
	protected void initViews() {
		listView = (XListView) findViewById(R.id.lv_child_account);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// The adapter gets both the application context and this activity.
		adapter = new ChildAccountAdapter(appContext, this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onLoadMore() {
		loadAccounts(3);

	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_child_account);

	}

	@Override
	protected void onTitleClick() {
		super.onTitleClick();
		loadAccounts(1);
	}

	@Override
	protected void loadData() {
		setTitleText("子账户");
		addButton = getTitleView().setRightImage(
				getResources().getDrawable(
						R.drawable.add_bind_bank_card_selector));
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(this);

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onReset() {

	}

	@Override
	protected void onLoginSuccess() {

	}

	@Override
	public void onRefresh() {
		loadAccounts(2);

	}

	@Override
	protected void onDestroy() {
		// Hides the title's add icon before the base teardown.
		addButton.setVisibility(View.GONE);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// The reload is requested before the base onResume runs.
		loadAccounts(1);
		super.onResume();
	}

}
