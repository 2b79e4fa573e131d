/*
 * Shows a list of settlement records 20 at a time, with pull-to-refresh and load-more. initViews
 * sets up the XListView and adapter, and initListeners starts the first load. Every load goes
 * through loadList, which builds a request filtered by the host SettlementActivity's start and end
 * times. It then hands that request, the list and the adapter to one shared PagedListLoader.
 * Tapping a row opens SettleOrderDetailActivity with that row's Settle.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.ListReq;
import com.quarora.futurefinance.mycount.bean.Settle;
import com.quarora.futurefinance.mycount.bean.SettleListRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

public class InnerSettlementFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListViewListener {

	private XListView listView;
	private InnerSettlementAdapter adapter;
	private PagedListLoader<SettleListRes> loader;
	private SettlementActivity settlementActivity;

	/**
	 * flag 1 reloads from page 1 (first load and onReset), 2 is a refresh and 3 appends the next
	 * page; the flag is passed on to the loader unchanged.
	 */
	private void loadList(int flag) {
		// Created on the first load and reused by every later one.
		if (loader == null) {
			loader = new InnerSettlementLoader(this, activity);
		}
		ListReq req = new ListReq();
		if (flag == 3) {
			// The next page is worked out from the items already shown, using integer division: 40
			// items gives 40/20+1 = 3, and 45 items also gives 45/20+1 = 3.
			req.setPage(adapter.getCount() / 20 + 1 + "");
			req.setLimit("20");
		} else {
			req.setPage("1");
			req.setLimit("20");
		}
		// An empty or null time leaves that filter unset, so the query has no bound on that side.
		if (!TextUtils.isEmpty(settlementActivity.getStartTime()))
			req.setBegin_time(settlementActivity.getStartTime());
		if (!TextUtils.isEmpty(settlementActivity.getEndTime()))
			req.setEnd_time(settlementActivity.getEndTime());
		EncryptedRequest request = new EncryptedRequest<SettleListRes>(
				R.string.orderListUrl, SettleListRes.class, activity, req);
		loader.loadPage(flag, request, listView, adapter);
	}

	public static final InnerSettlementFragment newInstance() {
		return new InnerSettlementFragment();
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.fg_inner_settlement, null);
		return root;
	}

	@Override
	protected final void onViewClicked(View v) {

	}

	@Override
	protected final void initViews(View contentView) {
		// The host must be a SettlementActivity; any other host throws ClassCastException here,
		// and loadList later reads its times.
		settlementActivity = (SettlementActivity) getActivity();
		listView = (XListView) contentView
				.findViewById(R.id.lv_inner_settlement);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new InnerSettlementAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public final void onLoadMore() {
		loadList(3);
	}

	@Override
	protected final void onLoginSuccess() {

	}

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void initListeners() {
		// Only the first load shows the loading indicator. onReset and onRefresh reload
		// without it.
		showLoading();
		loadList(1);
	}

	@Override
	public final void onReset() {
		loadList(1);
	}

	@Override
	public final void onRefresh() {
		loadList(2);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		if (position <= 0 || adapter == null || position - 1 >= adapter.getCount()) {
			return;
		}
		// Shifts by one to skip the header row.
		Settle settle = (Settle) adapter.getItem(position - 1);
		Intent intent = new Intent(activity, SettleOrderDetailActivity.class);
		intent.putExtra("settle", settle);
		startActivity(intent);
		ActivityTransition.startTransition(getActivity());
	}

}
