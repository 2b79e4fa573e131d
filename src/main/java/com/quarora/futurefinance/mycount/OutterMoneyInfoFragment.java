/*
 * Paged list of outer-market money detail records, filtered by the start and end times held by the
 * host MoneyInfoActivity. The first load runs from initListeners behind a loading indicator.
 * Pull-to-refresh, reset and load-more from the XListView all go through loadData(int), which
 * builds a ListReq and hands an encrypted request, the list and the adapter to one lazily created
 * OutterMoneyInfoLoader.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.ListReq;
import com.quarora.futurefinance.mycount.bean.OutterMoneyDetailRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

/**
 * 外盘资金明细
 */
public class OutterMoneyInfoFragment extends BaseFragment implements XListViewListener {

	private XListView listView;
	private OutterMoneyDetailAdapter adapter;
	private PagedListLoader<OutterMoneyDetailRes> dataLoader;
	
	private MoneyInfoActivity moneyInfoActivity;
	
	// mode 3 requests the next page, other modes request the first page
	private void loadData(int mode) {
		// The loader is created once and reused for every page and refresh.
		if(dataLoader == null){
			dataLoader = new OutterMoneyInfoLoader(this, activity);
		}
		ListReq req = new ListReq();
		if(mode == 3){
			// The next page number follows from the rows already shown at 20 per page: 40 rows
			// give page 3.
			req.setPage(String.valueOf(adapter.getCount()/20 + 1));
			req.setLimit("20");
		} else {
			req.setPage("1");
			req.setLimit("20");
		}
		
		// Empty times are left out, so the request carries no bound on that side.
		if(!TextUtils.isEmpty(moneyInfoActivity.getStartTime())){
			req.setBegin_time(moneyInfoActivity.getStartTime());
		}
		if(!TextUtils.isEmpty(moneyInfoActivity.getEndTime())){
			req.setEnd_time(moneyInfoActivity.getEndTime());
		}
		EncryptedRequest<OutterMoneyDetailRes> request = new EncryptedRequest<OutterMoneyDetailRes>(R.string.outter_money_info, OutterMoneyDetailRes.class,activity,req);
		dataLoader.loadPage(mode, request, listView, adapter);
	}
	
	public static final OutterMoneyInfoFragment newInstance(){
		OutterMoneyInfoFragment fg = new OutterMoneyInfoFragment();
		return fg;
	}
	
	@Override
	protected final View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fg_outter_money_info, null);
	}

	@Override
	protected final void initViews(View view) {
		
		// The host activity must be a MoneyInfoActivity, since loadData reads the date filter from
		// it.
		moneyInfoActivity = (MoneyInfoActivity) getActivity();
		listView = (XListView)view.findViewById(R.id.lv_outter_money_info);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new OutterMoneyDetailAdapter(this);
		listView.setAdapter(adapter);
		
	}

	
	@Override
	protected final void onViewClicked(View view) {
		
		
	}

	

	@Override
	public final void onLoadMore() {
		loadData(3);
	}

	@Override
	protected final void onLoginSuccess() {
		
	}

	@Override
	protected final void loadData() {
		
	}

	@Override
	protected final void initListeners() {
		showLoading();
		loadData(1);
	}

	@Override
	public final void onReset() {
		loadData(1);
	}

	@Override
	public final void onRefresh() {
		// Refresh passes mode 2 and reset mode 1; both ask for page 1 and differ only in the mode
		// given to the loader.
		loadData(2);
	}
}
