/*
 * Shows deal records as a paged list in an XListView. Every load goes through loadData(int), which
 * builds a DealInfoReq with a page size of 20, wraps it in an EncryptedRequest and passes it, with
 * the list and adapter, to a PagedListLoader created on first use. Type 1 comes from initListeners
 * and onReset, type 2 from pull-to-refresh and type 3 from load-more. onResume reads and clears
 * the shared AppConstants.updateAfterLogin flag to force one reset.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.DealInfoReq;
import com.quarora.futurefinance.future.bean.DealInfoRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

/**
 * 成交信息
 */
public class DealInfoFragment extends BaseFragment implements XListViewListener {
    
    private XListView listView;
    private DealInfoAdapter adapter;
    private PagedListLoader<DealInfoRes> loader;
    
    /**
     * The loader is kept in a field and reused for every later load. Type 3 reads
     * adapter.getCount(), so initViews must have created the adapter before any load.
     */
    private void loadData(int requestType){
        if(loader == null) {
            loader = new DealInfoLoadCallback(this,activity);
        }
        DealInfoReq req = new DealInfoReq();
        // 3: 按已加载条数请求下一页，其余从第一页开始
        if(requestType==3){
            // Integer division turns the loaded row count into the next page: with 40 rows loaded,
            // 40 / 20 + 1 asks for page 3.
            req.setPage(String.valueOf(adapter.getCount() / 20 + 1));
            req.setLimit("20");
        }else{
            req.setPage("1");
            req.setLimit("20");
        }
        // The request pairs the deal_info string resource with DealInfoRes as the response type
        // and the page request as its body.
        EncryptedRequest rq = new EncryptedRequest<>(R.string.deal_info, DealInfoRes.class, activity, req);
        loader.loadPage(requestType, rq, listView, adapter);
    }
    
    public final static DealInfoFragment newInstance() {
        return new DealInfoFragment();
    }
    
    @Override
    protected final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_deal_info, null);
    }
    
    @Override
    protected final void onViewClicked(View v) {
        
    }
    
    @Override
    protected final void initViews(View root) {
        listView = (XListView) root.findViewById(R.id.lv_deal_info);
        // Enables the pull-up gesture that ends in onLoadMore, next to pull-down refresh through
        // onRefresh.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new DealInfoAdapter(activity);
        listView.setAdapter(adapter);
    }
    
    @Override
    public final void onRefresh() {
        loadData(2);
    }
    
    @Override
    protected final void onLoginSuccess(){
    }
    
    @Override
    protected final void loadData() {
        
    }
    
    @Override
    protected final void initListeners() {
        // This is the first load after the views exist, as type 1 for page 1.
        loadData(1);
    }
    
    @Override
    protected final void onReset(){
        super.onReset();
        loadData(1);
    }
    
    @Override
    public final void onLoadMore() {
        loadData(3);
    }
    
    /**
     * Set by a login; this page reloads once and clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppConstants.updateAfterLogin){
            // onReset runs the base reset and then reloads page 1 as type 1.
            onReset();
            AppConstants.updateAfterLogin = false;
        }
    }
    
}
