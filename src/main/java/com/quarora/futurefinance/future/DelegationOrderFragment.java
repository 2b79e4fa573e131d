/*
 * Shows delegation orders as a paged list under a fixed header row. loadData(int) builds an
 * OutterOrderReq with a page size of 20, wraps it in an EncryptedRequest for the outter_delegation
 * string and passes it, with the list and adapter, to a PagedListLoader created on first use. Type
 * 1 comes from initListeners and onReset, type 2 from pull-to-refresh and type 3 from load-more.
 * The adapter receives this fragment. onResume reads and clears the shared
 * AppConstants.reloadAfterLogin flag to force one reset.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.DelegationOrderRes;
import com.quarora.futurefinance.future.bean.OutterOrderReq;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

/**
 * 委托订单
 */
public class DelegationOrderFragment extends BaseFragment implements XListViewListener {
    
    private XListView listView;
    private DelegationOrderAdapter adapter;
    private PagedListLoader<DelegationOrderRes> loader;
    
    /**
     * The loader is created once and then reused. Type 3 reads adapter.getCount(), so initViews
     * must run before any load.
     */
    private void loadData(int requestType){
        if(loader == null) {
            loader = new DelegationOrderCallback(this,activity);
        }
        OutterOrderReq req = new OutterOrderReq();
        // 3: 按已加载条数请求下一页，其余从第一页开始
        if(requestType==3){
            // This uses the DelegationOrderAdapter's own count, so the header row is not included:
            // with 20 rows loaded, 20 / 20 + 1 requests page 2.
            req.setPage(String.valueOf(adapter.getCount() / 20 + 1));
            req.setLimit("20");
        }else{
            req.setPage("1");
            req.setLimit("20");
        }
        EncryptedRequest rq = new EncryptedRequest<>(R.string.outter_delegation, DelegationOrderRes.class, activity, req);
        loader.loadPage(requestType, rq, listView, adapter);
    }
    
    public final static DelegationOrderFragment newInstance() {
        return new DelegationOrderFragment();
    }
    
    @Override
    protected final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_delegation_order, null);
    }
    
    @Override
    protected final void onViewClicked(View v) {
    }
    
    @Override
    public final void sendRequest(EncryptedRequest request, FragmentResultCallback callback, boolean displayError) {
        super.sendRequest(request, callback, displayError);
    }
    
    @Override
    protected final void initViews(View root) {
        listView = (XListView) root.findViewById(R.id.lv_delegation_order);
        // Enables the pull-up gesture that ends in onLoadMore, next to pull-down refresh through
        // onRefresh.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        
        /***** 添加表头 ******/
        View title = LayoutInflater.from(activity).inflate(R.layout.delegation_order_header, null);
        listView.addHeaderView(title);
        // The adapter keeps a reference to this fragment.
        adapter = new DelegationOrderAdapter(activity,this);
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
    
    @Override
    public void onResume() {
        super.onResume();
        // Set by a login; this page reloads once and clears it.
        if(AppConstants.reloadAfterLogin){
            // The flag checked here is reloadAfterLogin, not the updateAfterLogin flag that the
            // deal list reads.
            onReset();
            AppConstants.reloadAfterLogin = false;
        }
    }
    
}
