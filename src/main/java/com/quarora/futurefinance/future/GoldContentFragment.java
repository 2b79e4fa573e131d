/*
 * Builds the same two-tab gold layout inside a fragment: quotes at index 0 and positions at index
 * 1, with the pages managed by the child fragment manager. onCreateView inflates the tree once and
 * caches it in rootView, so later calls reuse the same pager and pages. onActivityResult handles
 * the trading-center return for request 389 by building a gold buy order from GoldFragment's
 * current values and sending it, with the response going to sendOrderCallback.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;
import com.quarora.futurefinance.future.bean.BuyOrder;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.futurefinance.views.self.TipDialog;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

/**
 * 黄金期货主页面
 */
public class GoldContentFragment extends BaseFragment {

    /**
     * Once this is set, onCreateView returns the cached view instead of inflating again, so the
     * pager and its pages survive view recreation.
     */
    private View rootView;
    private String tag = "GoldContentFragment";
    private TextView leftTab;
    private TextView rightTab;
    MyViewPager pager;
    private int currentTab = 0;
    private GoldFragment goldFragment;
    GoldOrderFragment orderFragment;
    private ImageView rightIcon;

    /**
     * 选择Tab
     */
    void selectTab(int position) {
        // Position 1 also calls orderFragment.refreshLoadingState, and any value other than 0 or 1
        // does nothing.
        switch (position) {
            case 0:
                currentTab = 0;
                leftTab.setSelected(true);
                rightTab.setSelected(false);
                leftTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                rightTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                currentTab = 1;
                leftTab.setSelected(false);
                rightTab.setSelected(true);
                leftTab.setTextColor(getResources().getColor(R.color.white));
                rightTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                orderFragment.refreshLoadingState();
                break;
        }
    }

    /**
     * 余额不足，提示充值
     */
    void showRechargeDialog() {
        // The confirm listener holds the dialog it belongs to, and the dismiss listener is
        // attached after show().
        Dialog dialog = TipDialog.create(getActivity(), "温馨提示", "余额不足，前往充值", "确定", "取消", true, null);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new ContentRechargeClickListener(this, dialog));
        dialog.show();
        dialog.setOnDismissListener(new ContentDialogDismissListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates. Later calls detach the cached view from its previous
        // parent first, because Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.future_finance_content, container, false);
            rootView.findViewById(R.id.title_center).setVisibility(View.GONE);
            rootView.findViewById(R.id.bt_title_left).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
            ((LinearLayout) rootView.findViewById(R.id.ll_future_finance_tab)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.change_double_white));
            rootView.findViewById(R.id.tv_future_finance_center).setVisibility(View.GONE);
            rightIcon = (ImageView) rootView.findViewById(R.id.bt_title_right);
            leftTab = (TextView) rootView.findViewById(R.id.tv_future_finance_left);
            leftTab.setOnClickListener(this);
            rightTab = (TextView) rootView.findViewById(R.id.tv_future_finance_right);
            rightTab.setText("持仓");
            leftTab.setText("黄金");
            rightTab.setOnClickListener(this);
            pager = (MyViewPager) rootView.findViewById(R.id.viewpage);
            // Insertion order fixes the page indices, with gold at 0 and orders at 1, which the
            // tab click cases and selectTab assume.
            ArrayList dataList = new ArrayList<>();
            goldFragment = GoldFragment.newInstance(new ContentTouchInterceptor(this));
            dataList.add(goldFragment);
            orderFragment = GoldOrderFragment.newInstance(new ContentTouchInterceptorAlt(this));
            dataList.add(orderFragment);
            // The child fragment manager is used because these pages are nested inside this
            // fragment.
            ContentPagerAdapter ADAdapter = new ContentPagerAdapter(this, getChildFragmentManager(), dataList);
            pager.setAdapter(ADAdapter);
            pager.setOffscreenPageLimit(2);
            pager.setCurrentItem(currentTab);
            selectTab(currentTab);
            pager.setOnPageChangeListener(new ContentPageChangeListener(this));
        } else {
            // The else branch handles a returning view that may still be attached to a container
            // from an earlier call.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // The view is built in the overridden onCreateView, so this returns null.
        return null;
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_future_finance_left:
                // The check skips setCurrentItem when the tapped tab's page is already showing.
                if (pager.getCurrentItem() != 0) {
                    pager.setCurrentItem(0);
                }
                break;
            case R.id.tv_future_finance_right:
                if (pager.getCurrentItem() != 1) {
                    pager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onLoginSuccess() {

    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * 下单结果返回
     */
    FragmentResultCallback<Result> sendOrderCallback = new ContentPurchaseResultCallback(this);

    /**
     * 交易中心返回后下单
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 389:// tradingCenter回调
                    // A missing extra counts as true, so a plain RESULT_OK return places the
                    // order.
                    boolean backType = data.getBooleanExtra("first_pass", true);
                    if (backType) {
                        Logger.log(tag, "TradingCenter back");
                        // Price type "1", price "0" and pid "3" are fixed. Direction comes from
                        // goldFragment.refreshLoadingState(), and stop loss and amount also come
                        // from goldFragment, so the order reflects that page's current state.
                        BuyOrder goldBuyOrder = new BuyOrder();
                        goldBuyOrder.setOrder_price_type("1");
                        goldBuyOrder.setPrice("0");
                        goldBuyOrder.setBuyMethod(goldFragment.refreshLoadingState());
                        goldBuyOrder.setStopLoss(goldFragment.getStopPrice());
                        goldBuyOrder.setAmount(goldFragment.getAmount());
                        goldBuyOrder.setPid("3");
                        EncryptedRequest<Result> _request = new EncryptedRequest<Result>(R.string.web_future_buy, Result.class, activity, goldBuyOrder);
                        Logger.log(tag, "sendOrder request");
                        // The result is handled by sendOrderCallback, with the same third
                        // argument, true, that FuturesFragment uses when placing an order.
                        sendRequest(_request, sendOrderCallback, true);
                    }
                    break;
            }
        }
    }
}
