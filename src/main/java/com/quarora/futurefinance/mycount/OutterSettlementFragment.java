/*
 * Paged list of outer-market settlement records, filtered by the start and end times held by the
 * host SettlementActivity; tapping a record opens its detail screen. initListeners shows a loading
 * indicator and fetches page 1. Refresh, reset and load-more all call loadData(int), which passes
 * an encrypted request for R.string.outter_settlement, the list and the adapter to one lazily
 * created OutterSettlementLoader.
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
import com.quarora.futurefinance.mycount.bean.OutterSettle;
import com.quarora.futurefinance.mycount.bean.OutterSettleListRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

public class OutterSettlementFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListViewListener {
	

	private XListView listView;
	private OutterSettlementAdapter adapter;
	private PagedListLoader<OutterSettleListRes> dataLoader;
	
	private SettlementActivity settlementActivity;
	
	// mode 3 requests the next page, other modes request the first page
	private void loadData(int mode) {
		
		if(dataLoader == null){
			dataLoader = new OutterSettlementLoader(this, activity);
		}
		ListReq req = new ListReq();
		if(mode == 3){
			// The page number comes from the rows already loaded at 20 per page: 20 rows give page
			// 2.
			req.setPage(String.valueOf(adapter.getCount()/20 + 1));
			req.setLimit("20");
		} else {
			req.setPage("1");
			req.setLimit("20");
		}
		
		// Only non-empty times are sent, so an unset bound leaves that side open.
		if(!TextUtils.isEmpty(settlementActivity.getStartTime())){
			req.setBegin_time(settlementActivity.getStartTime());
		}
		if(!TextUtils.isEmpty(settlementActivity.getEndTime())){
			req.setEnd_time(settlementActivity.getEndTime());
		}
		EncryptedRequest<OutterSettleListRes> request = new EncryptedRequest<OutterSettleListRes>(R.string.outter_settlement, OutterSettleListRes.class,activity,req);
		dataLoader.loadPage(mode, request, listView, adapter);
	}
	
	public static final OutterSettlementFragment newInstance(){
		OutterSettlementFragment fg = new OutterSettlementFragment();
		return fg;
	}
	
	@Override
	protected final View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fg_outter_settlement, null);
	}

	@Override
	protected final void initViews(View view) {
		// The cast fails unless the host is a SettlementActivity, whose date filter loadData
		// reads.
		settlementActivity = (SettlementActivity) getActivity();
		listView = (XListView)view.findViewById(R.id.lv_outter_settlement);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new OutterSettlementAdapter(this);
		listView.setAdapter(adapter);
		
		// Item clicks go to onItemClick, which removes the header offset.
		listView.setOnItemClickListener(this);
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
		loadData(2);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int listPosition, long id) {
		// position 0 is the list header
		if(listPosition > 0 && adapter!=null){
			// The adapter index is one less than the list position, so tapping list position 1
			// opens item 0; positions at or past the adapter's count are ignored.
			int position = listPosition - 1;
			
			if(position < adapter.getCount()){
				OutterSettle item = (OutterSettle) adapter.getItem(position);
				Intent i = new Intent(activity, OutterSettlementOrderDetailActivity.class);
				// The record is passed whole as a Serializable extra under "settle", the key
				// OutterSettlementOrderDetailActivity reads.
				i.putExtra("settle", item);
				startActivity(i);
				ActivityTransition.animateIn(getActivity());
			}
		}	
	}
}
