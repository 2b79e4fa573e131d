/*
 * Shows the user's bound bank cards in a paged, pull-to-refresh list and starts the add-card flow.
 * Every load goes through loadBankList with a mode that is handed on to PagedListLoader: 1 for the
 * first load and for a title tap, 2 for pull-to-refresh, and 3 for the next page. The mode is
 * stored so that onLoginSuccess can repeat the same request. Adding a card is chained through
 * activity results: an OK on request 389 opens EditBindBankCardActivity under request 456, and an
 * OK from that screen reloads page 1.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.mycount.adapter.BankListAdapter;
import com.quarora.futurefinance.mycount.bean.BankBeanResponse;
import com.quarora.futurefinance.mycount.bean.RequestBankList;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

public class BindBankCardActivity extends BaseActivity implements XListViewListener {
	private XListView listView;
	private PagedListLoader<BankBeanResponse> pageLoader;
	BankListAdapter adapter;
	/**
	 * Mode of the most recent load, replayed unchanged by onLoginSuccess.
	 */
	private int loadMode;
	/**
	 * Taken from the "toBankListFlag" extra, and 0 when the extra is absent.
	 */
	int bankListFlag;
	
	@Override
	protected void onViewClicked(View v) {
		if (v.getId() == R.id.tv_title_right) { // 添加银行卡: the gate's OK comes back as 389
			Intent intent = new Intent(this, TradingCenter.class);
			// The trade type is sent as its enum ordinal, so the receiving screen depends on the
			// order of the TradeType constants.
			intent.putExtra("trade_type", TradeType.TRADETYPE_ADD_BARDCARD.ordinal());
			startActivityForResult(intent, 389);
		}
	}

	@Override
	protected void initViews() {
		bankListFlag=getIntent().getIntExtra("toBankListFlag", 0);
		listView = (XListView) findViewById(R.id.bankcard_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new BankListAdapter(this);
		listView.setAdapter(adapter);
		// The click listener gets the activity itself, so the listener can reach the adapter and
		// the fields of this screen.
		listView.setOnItemClickListener(new BankCardItemClickListener(this));
	}

	@Override
	public void onLoadMore() {
		loadBankList(3);

	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_bind_bank_card);

	}

	@Override
	protected void onTitleClick() {
		super.onTitleClick();
		loadBankList(1);
	}

	@Override
	protected void loadData() {
		setTitleText("银行卡管理");
		getTitleView().setRightText("添加银行卡").setOnClickListener(this);
		getTitleView().setRightVisibility(0);		
		loadBankList(1);

	}
	private void loadBankList(int mode){
		loadMode = mode;
		if (pageLoader == null) {
			// Built on the first load and then reused for every later mode, so one callback object
			// serves the whole list.
			pageLoader = new BankListRequestCallback(this, appContext);
		}
		RequestBankList req=new RequestBankList();
		// Pages count from 1 with 20 rows each: with 40 rows shown, mode 3 asks for page "3".
		if (mode == 3) {
			req.setPage(String.valueOf(adapter.getCount()/20+1));

		} else {
			req.setPage("1");
		}
		req.setLimit("20");
		// The response is parsed into BankBeanResponse, and the same adapter and list view are
		// passed on so the loader can fill or extend them.
		EncryptedRequest<BankBeanResponse> request=new EncryptedRequest<BankBeanResponse>(R.string.bankListUrl, BankBeanResponse.class, appContext, req);
		pageLoader.loadPage(mode, request, listView, adapter);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onReset() {

	}

	@Override
	protected void onLoginSuccess() {
		loadBankList(loadMode);
	}

	@Override
	public void onRefresh() {
		loadBankList(2);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch runs only for OK results, but every result, OK or not, still reaches super
		// below.
		if(Activity.RESULT_OK==resultCode)
		switch (requestCode) {
		case 456:
			loadBankList(1);
			break;
		case 389:
			{
				Intent intent = new Intent(appContext, EditBindBankCardActivity.class);
				// Passes flag 2 to the edit screen. Its OK result returns here as 456, which
				// reloads page 1.
				intent.putExtra("flag", 2);
				startActivityForResult(intent, 456);
				ActivityTransition.playEnterAnimation(this);
			}
			break;			
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	public void onResume() {

		super.onResume();

	}
}
