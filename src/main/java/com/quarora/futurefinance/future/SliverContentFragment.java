/*
 * Builds the same two-tab silver screen as a fragment, with market and holdings pages in a
 * MyViewPager managed by the child fragment manager. The view is built once in onCreateView and
 * cached, so later calls detach and return the same tree. The fragment also places buy orders:
 * when request 389 returns RESULT_OK with first_pass true, it builds a BuyOrder from the values on
 * SliverFragment and sends it encrypted with BuyResultCallback. showRechargeDialog offers the
 * recharge prompt and hands its button and dismissal to separate listener classes.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

public class SliverContentFragment extends BaseFragment {
    private View rootView;
    private ImageView rightButton;
    private TextView leftTab;
    private TextView rightTab;
    private int currentTab = 0;
    private String tag = "SilverContentFragment";
    MyViewPager viewPager;
    SliverOrderFragment sliverOrderFragment;
    private SliverFragment sliverFragment;

    /**
     * One callback instance handles the reply of every buy request sent from onActivityResult.
     */
    FragmentResultCallback<Result> resultCallback = new BuyResultCallback(this);

    @Override
    protected final View createView(LayoutInflater inflater) {
        // Returns null because onCreateView is overridden and builds the view itself.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view tree and both child fragments are built only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.future_finance_content, container, false);
            rootView.findViewById(R.id.title_center).setVisibility(View.GONE);
            rootView.findViewById(R.id.bt_title_left).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
            ((LinearLayout) rootView.findViewById(R.id.ll_future_finance_tab)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.change_double_white));
            rootView.findViewById(R.id.tv_future_finance_center).setVisibility(View.GONE);
            rightButton = (ImageView) rootView.findViewById(R.id.bt_title_right);
            leftTab = (TextView) rootView.findViewById(R.id.tv_future_finance_left);
            leftTab.setOnClickListener(this);
            rightTab = (TextView) rootView.findViewById(R.id.tv_future_finance_right);
            rightTab.setText("持仓");
            leftTab.setText("白银");
            rightTab.setOnClickListener(this);

            viewPager = (MyViewPager) rootView.findViewById(R.id.viewpage);
            ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
            // Unlike the activity, the fragments here get only a touch handler and no host
            // reference.
            sliverFragment = SliverFragment.newInstance(new SliverContentTouchListener(this));
            fragmentList.add(sliverFragment);
            sliverOrderFragment = SliverOrderFragment.newInstance(new SliverContentTouchInterceptor(this));
            fragmentList.add(sliverOrderFragment);
            // The child fragment manager makes the nested pages belong to this fragment and not to
            // the activity.
            ContentPagerAdapter2 adapter = new ContentPagerAdapter2(this, getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(2);
            viewPager.setCurrentItem(currentTab);
            // selectTab is called explicitly because the page listener is attached only on the
            // next line.
            selectTab(currentTab);
            viewPager.setOnPageChangeListener(new ContentPageListener(this));
        } else {
            // The cached view is detached from its old parent before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }


    @Override
    protected final void initViews(View rootView) {

    }

    @Override
    protected final void onLoginSuccess() {
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_future_finance_left:
                // The pager moves only if the tapped tab is not already shown.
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
    public void onStart() {
        Logger.debug(tag, "SliverContentFragment onStart()");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.debug(tag, "SliverContentFragment onStart()");
        super.onStop();
    }

    /**
     * Highlights the chosen tab and records it in currentTab. Selecting 1 also refreshes the
     * holdings loading state, which needs sliverOrderFragment to exist already.
     */
    void selectTab(int id) {
        switch (id) {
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
                sliverOrderFragment.refreshLoadingState();
                break;
            default:
                break;

        }

    }

    /**
     * 余额不足时提示前往充值
     */
    void showRechargeDialog() {
        // Builds a two-button prompt from DialogFactory.
        Dialog dialog = DialogFactory.createDialog(getActivity(), "温馨提示", "余额不足，前往充值", "确定", "取消",
                Boolean.valueOf(true), null);
        // The OK button is handled by RechargeClickListener2, which is given both this fragment
        // and the dialog.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new RechargeClickListener2(this, dialog));
        dialog.show();
        // The dismiss listener is attached after show, so it covers every later way the dialog
        // closes.
        dialog.setOnDismissListener(new DialogDismissListener4(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base class still sees every result before the order
        // handling below.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    case 389:
                        // A missing extra counts as true, so a result with no first_pass still
                        // places the order.
                        boolean isSelect = data.getBooleanExtra("first_pass", true);
                        if (isSelect) {
                            Logger.debug(tag, "TradingCenter back");
                            // The price type and price are fixed values; the buy method, stop-loss
                            // and amount are read from the market page at the time the result
                            // arrives.
                            BuyOrder requestInfo = new BuyOrder();
                            requestInfo.setOrder_price_type("1");
                            requestInfo.setPrice("0");
                            requestInfo.setBuyMethod(sliverFragment.refreshLoadingState());
                            requestInfo.setStopLoss(sliverFragment.getStopLoss());
                            requestInfo.setAmount(sliverFragment.getAmount());
                            requestInfo.setPid("2");
                            EncryptedRequest<Result> encryptedReq = new EncryptedRequest<Result>(R.string.web_future_buy, Result.class, activity, requestInfo);
                            Logger.debug(tag, "sendOrder request");
                            // Sent with loading set to true; the reply goes to the shared
                            // resultCallback.
                            sendRequest(encryptedReq, resultCallback, true);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
