/*
 * Hosts a two-page ViewPager, with FutureFinanceFragment on page 0 and OrderFragment on page 1,
 * and two title tabs that move the pager. selectTab updates the tab colours and, for page 1, sets
 * AppConstants.refreshOrderList and resets the order fragment. The quick-trade screen started by
 * the child returns here through onActivityResult, which sends the buy request handled by
 * tradeCallback. The root view and pages are built on the first onCreateView and reused
 * afterwards.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;
import com.quarora.futurefinance.future.bean.BuyOrder;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

public class FuturesFinanceContentFragment extends BaseFragment {
    private View rootView;
    private String logTag = "FuturesFinanceContentFragment";
    /**
     * Only 0 or 1; it is applied to the pager only when the root view is first built.
     */
    private int currentTab = 0;
    ViewPager viewPager;
    private FutureFinanceFragment futureFragment;
    private OrderFragment orderFragment;
    private TextView leftTab;
    private TextView rightTab;
    /**
     * Title-bar right icon, handed to FutureFinanceFragment through getRightIcon for its refresh
     * spinner.
     */
    private ImageView rightIcon;




    /**
     * Positions other than 0 and 1 do nothing; case 1 needs orderFragment to exist already.
     */
    void selectTab(int position) {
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
                // The flag is set before onReset so the order fragment can read it during its
                // reset.
                AppConstants.refreshOrderList=true;
                orderFragment.onReset();
                break;
        }
    }

    void showShortMessage(String message) {
        showToast(message, 0);
    }

    /**
     * 余额不足时提示充值
     */
    void showRechargeDialog() {
        Dialog dialog = DialogFactory.createDialog(getActivity(), "温馨提示", "余额不足，前往充值", "确定", "取消",
                true, null);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new RechargeClickListener(this, dialog));
        dialog.show();
        // The dismiss listener is attached after show and runs whenever the dialog closes.
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    @Override
    protected final View createView(LayoutInflater inflater) {
        // Returns null because the view is built by the onCreateView override below.
        return null;
    }


    @Override
    protected final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_future_finance_left:
                // Only moves the pager when the tapped tab's page is not already showing.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_future_finance_right:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    protected final void initViews(View view) {

    }

     protected final void  setIndexName(String name){
        // Prefixes the name with 股指 and replaces the default 股指期货 title.
        leftTab.setText("股指"+name);
    }

    @Override
    protected final void onLoginSuccess() {

    }
    @Override
    protected final void loadData() {

    }

    @Override
    protected final void initListeners() {

    }

    public final ImageView getRightIcon(){
        return rightIcon;
    }

    /**
     * 购买的回调
     */
    FragmentResultCallback<Result> tradeCallback = new PurchaseCallback(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only request 389, the code the child uses for TradingCenter,
        // is handled.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 389:

                    // A missing first_pass extra counts as true.
                    boolean first_pass = data.getBooleanExtra("first_pass", true);
                    if (first_pass) {
                        Logger.log(logTag, "TradingCenter back");
                        // Cleared before the buy request is sent, unlike selectTab(1), which sets
                        // it.
                        AppConstants.refreshOrderList = false;

                        BuyOrder buyOrder = new BuyOrder();
                        buyOrder.setOrder_price_type("1");
                        buyOrder.setPrice("0");
                        // The order has price type "1" and price "0", and tradeCallback receives
                        // the Result.
                        EncryptedRequest<Result> request = new EncryptedRequest(R.string.web_future_buy, Result.class, activity,buyOrder);
                        Logger.log(logTag, "sendOrder request");
                        sendRequest(request, tradeCallback,true);


                    }
                    break;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so on later calls the cached root is detached from its
        // old container before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.future_finance_content, container, false);
            rootView.findViewById(R.id.title_center).setVisibility(View.GONE);
            rootView.findViewById(R.id.bt_title_left).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
            rightIcon = (ImageView) rootView.findViewById(R.id.bt_title_right);
            leftTab = (TextView) rootView.findViewById(R.id.tv_future_finance_left);
            leftTab.setOnClickListener(this);
            rightTab = (TextView) rootView.findViewById(R.id.tv_future_finance_right);
            rightTab.setText("持仓");
            leftTab.setText("股指期货");
            rightTab.setOnClickListener(this);
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);
            ArrayList fragmentList = new ArrayList();
            // Assigned before the child exists, so the child's static sharedHelper is never null
            // once pages are created.
            FutureFinanceFragment.sharedHelper = new PagerTouchInterceptHandler(this);
            futureFragment = new FutureFinanceFragment();
            fragmentList.add(futureFragment);
            orderFragment = OrderFragment.newInstance();
            fragmentList.add(orderFragment);
            FragmentListAdapter adapter = new FragmentListAdapter(this, getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
            // A limit of 2 keeps both pages alive, so swiping away does not destroy the chart
            // fragment.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setCurrentItem(currentTab);
            // Called after orderFragment is assigned, because selecting tab 1 calls
            // orderFragment.onReset.
            selectTab(currentTab);
            //监听ViewPager页面改变事件
            viewPager.setOnPageChangeListener(new PageChangeListener(this));
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


}
