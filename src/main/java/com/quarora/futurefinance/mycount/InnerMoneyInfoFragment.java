/*
 * Lists fund flow records in a paged pull-to-refresh list, filtered by the start and end times
 * held by the host MoneyInfoActivity. Every load goes through loadPage, which builds an encrypted
 * MoneyDetailReq and passes it, with listView and adapter, to a MoneyDetailRequestCallback loader.
 * initListeners shows loading and fetches page 1, pull-to-refresh uses code 2, load-more code 3,
 * and onReset reloads page 1.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.MoneyDetailReq;
import com.quarora.futurefinance.mycount.bean.MoneyDetailRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

/**
 * 资金明细fg
 */
public class InnerMoneyInfoFragment extends BaseFragment implements XListViewListener {

    private XListView listView;
    private MoneyDetailAdapter adapter;
    private PagedListLoader<MoneyDetailRes> loader;
    private MoneyInfoActivity moneyActivity;

    /**
     * Code 3 asks for page adapter.getCount() / 20 + 1 (20 rows gives page 2) and other codes ask
     * for page 1; moneyActivity and adapter are assigned in initViews, so this needs initViews to
     * have run.
     */
    private void loadPage(int page) {
        if (loader == null) {
            loader = new MoneyDetailRequestCallback(this, activity);
        }
        MoneyDetailReq req = new MoneyDetailReq();
        if (page == 3) {
            req.setPage((adapter.getCount() / 20 + 1) + "");
            req.setLimit("20");
        } else {
            req.setPage("1");
            req.setLimit("20");
        }
        // Start and end times are added only when non-empty, and TextUtils.isEmpty also treats
        // null as empty.
        if (!TextUtils.isEmpty(moneyActivity.getStartTime())) {
            req.setStart_time(moneyActivity.getStartTime());
        }
        if (!TextUtils.isEmpty(moneyActivity.getEndTime())) {
            req.setEnd_time(moneyActivity.getEndTime());
        }
        EncryptedRequest<MoneyDetailRes> request = new EncryptedRequest<>(R.string.web_fundsflow,
                MoneyDetailRes.class, activity, req);
        loader.loadPage(page, request, listView, adapter);
    }

    public static final InnerMoneyInfoFragment newInstance() {
        InnerMoneyInfoFragment f = new InnerMoneyInfoFragment();
        return f;
    }

    @Override
    protected final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_inner_money_info, null);
    }

    @Override
    protected final void onViewClicked(View v) {

    }

    @Override
    protected final void initViews(View view) {
        // Casting getActivity() requires a MoneyInfoActivity host; any other host throws
        // ClassCastException here.
        moneyActivity = (MoneyInfoActivity) getActivity();
        listView = (XListView) view.findViewById(R.id.lv_inner_money_info);
        listView.setPullEnabled(true);
        listView.setXListViewListener(this);
        adapter = new MoneyDetailAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onLoadMore() {

        loadPage(3);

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
        loadPage(1);
    }

    @Override
    public final void onReset() {
        // Reloads from page 1, reading the host's current start and end times again.
        loadPage(1);
    }

    @Override
    public final void onRefresh() {
        loadPage(2);

    }
}
