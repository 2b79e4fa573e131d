/*
 * Shows the inner-market commodity list as a paged, pull-to-refresh list whose rows come from a
 * server request and whose live quotes are pushed over the socket. Every load goes through
 * loadDiscData, which builds a 20-row request and hands it to one lazily created loader along with
 * the list and adapter; setup and reset pass load type 1, pull refresh 2 and load more 3. Socket
 * messages arrive in handleMessage, where real-time quotes are stored by name in quotationMap, the
 * map given to the adapter, and the adapter is then notified.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.future.bean.MarketDiscReq;
import com.quarora.futurefinance.future.bean.MarketDiscRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内盘fragment
 */
public class InnerDiscFragment extends BaseMarketDiscFragment implements XListViewListener {

    private XListView listView;//内盘listView
    private MarketDiscAdapter discAdapter;//内盘适配器
    private PagedListLoader<MarketDiscRes> dataLoader;//内盘商品请求loader
    /**
     * Static, so each newInstance call overwrites it for every instance and getRefreshView returns
     * the image from the most recent call.
     */
    private static ImageView titleRightImage;//刷新按钮

    List<MarketDiscBean> discList = new ArrayList<>();//内盘商品列表

    /**
     * Keyed by quote name, so a later quote with the same name replaces the earlier one.
     */
    private Map<String, TimeQuotation> quotationMap = new HashMap<>();//商品行情信息map
    /**
     * 返回当前fragment
     * @param imageView 刷新按钮
     * @return fragemnt
     */
    public static final InnerDiscFragment newInstance(ImageView imageView) {
        InnerDiscFragment fragment = new InnerDiscFragment();
        titleRightImage=imageView;
        return fragment;
    }
    @Override
    protected final View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fg_inner_disc, null);
    }

    @Override
    protected final void onViewClicked(View paramView) {

    }

    @Override
    protected final void initViews(View view) {
        super.initViews(view);
        listView= (XListView) view.findViewById(R.id.lv_inner_disc);
        listView.setPullEnabled(true);
        listView.setXListViewListener(this);//设置下拉和上拉监听
        View headerView= LayoutInflater.from(activity).inflate(R.layout.inner_disc_header,null);
        listView.addHeaderView(headerView, null, false);
        discAdapter = new MarketDiscAdapter(activity, quotationMap);
        listView.setAdapter(discAdapter);
        listView.setOnItemClickListener(new MarketDiscItemClickListener(this));
    }

    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void loadData() {

    }

    @Override
    protected final void initListeners() {
        // The first page is requested here rather than in loadData, with the same load type 1 that
        // onReset uses.
        showLoading();
        loadDiscData(1);
    }

    /**
     * Only calls onReconnected; MarketCenterFragment calls it right after newInstance.
     */
    public final void showLoading2() {
        onReconnected();
    }
    @Override
    protected final void onReset() {
        // After the base reset, page 1 is requested again and onReconnected is called.
        super.onReset();
        loadDiscData(1);
        onReconnected();
    }
    @Override
    public final void onLoadMore() {
        loadDiscData(3);
    }

    /**
     * @return 刷新按钮
     */
    @Override
    public final ImageView getRefreshView() {
        return titleRightImage;
    }
    @Override
    protected final void handleMessage(BaseScoketMsg baseScoketMsg) {

        // Each cast relies on the message number matching its response class. Only real-time
        // messages change state, and the adapter is redrawn once after the whole batch; history
        // and K-line messages are only logged and other numbers are ignored.
        switch (baseScoketMsg.getNo()) {
            case 1://历史
                Logger.log("historyQuotation",(((HistoryQuotationRes) baseScoketMsg).toString()));
                break;
            case 5://k线
                Logger.log("kQuotationRes",((KQuotationRes)baseScoketMsg).toString());
                break;
            case 0://实时
                List<TimeQuotation>qtn=((TimeQuotationRes)baseScoketMsg).getQtn();
                for (int i = 0; i <qtn.size() ; i++) {
                    quotationMap.put(qtn.get(i).getName(),qtn.get(i));
                }
                discAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected final void handleUpdate(BaseScoketMsg baseScoketMsg) {
        Logger.log("InnerDiscFragment",baseScoketMsg.toString());
    }

    @Override
    public final void onRefresh() {
        loadDiscData(2);
    }

    @Override
    protected final int getMarketType() {
        return 0;
    }

    /**
     * 加载商品信息列表类数据
     *
     * @param loadType 数据的加载方式，3为加载下一页
     */
    private void loadDiscData(int loadType) {
        // Created on first use and reused, so every load type goes through the same
        // MarketDiscCallback.
        if (dataLoader == null) {
            dataLoader = new MarketDiscCallback(this, activity);
        }
        MarketDiscReq discReq = new MarketDiscReq();
        discReq.setType("0");
        if (loadType == 3) {
            // Next page from the rows already shown at 20 per page: 40 rows gives 40/20+1 = 3.
            // Integer division means 45 rows also gives page 3.
            String page = String.valueOf((discAdapter.getCount()) / 20 + 1);
            discReq.setPage(page);
            discReq.setLimit("20");
        } else {
            // Initial loads and pull refresh always ask for page 1.
            discReq.setPage("1");
            discReq.setLimit("20");
        }
        EncryptedRequest<MarketDiscRes> req = new EncryptedRequest<>(R.string.disc_list, MarketDiscRes.class, activity, discReq);
        dataLoader.loadPage(loadType, req, listView, discAdapter);
    }
}
