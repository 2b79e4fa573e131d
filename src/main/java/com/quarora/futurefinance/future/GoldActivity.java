/*
 * Hosts the gold futures screen as two pager pages: a GoldFragment at index 0 and a
 * GoldOrderFragment positions page at index 1, with two tab labels in place of the title. Tapping
 * a label only moves the pager. selectTab restyles the labels and, for the positions page, also
 * calls refreshLoadingState on it. showOrderTab and refreshOrders let callers jump to the
 * positions page or refresh it. onDestroy sets the shared Constans.KCurrentMin back to 1.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

/**
 * 黄金期货主页
 */
public class GoldActivity extends BaseActivity {

    private String tag2 = "GoldActivity";
    private TextView leftTab;
    private TextView rightTab;
    MyViewPager pager;
    /**
     * This starts at 0, so the activity opens on the gold page, and selectTab keeps it matched to
     * the highlighted tab.
     */
    private int currentTab = 0;
    private GoldFragment goldFragment;
    private GoldOrderFragment orderFragment;
    private ImageView rightIcon;

    /**
     * 选择Tab
     */
    void selectTab(int position) {
        // Position 1 also calls orderFragment.refreshLoadingState, and any position other than 0
        // or 1 changes nothing.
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

    protected void setLeftTabText(String text) {
        leftTab.setText(text);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.title_center).setVisibility(View.GONE);
        findViewById(R.id.bt_title_left).setVisibility(View.GONE);
        findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
        rightIcon = (ImageView) findViewById(R.id.bt_title_right);
        leftTab = (TextView) findViewById(R.id.tv_future_finance_left);
        leftTab.setOnClickListener(this);
        rightTab = (TextView) findViewById(R.id.tv_future_finance_right);
        rightTab.setText("持仓");
        leftTab.setText("黄金");
        rightTab.setOnClickListener(this);
        pager = (MyViewPager) findViewById(R.id.viewpage);
        // Insertion order fixes the page indices, with gold at 0 and orders at 1; selectTab and
        // the tab click cases rely on this order.
        ArrayList dataList = new ArrayList<>();
        goldFragment = GoldFragment.newInstance(new ActivityTouchInterceptor(this), this);
        dataList.add(goldFragment);
        orderFragment = GoldOrderFragment.newInstance(new ActivityTouchInterceptorAlt(this), this);
        dataList.add(orderFragment);
        ActivityPagerAdapter ADAdapter = new ActivityPagerAdapter(this, getSupportFragmentManager(), dataList);
        pager.setAdapter(ADAdapter);
        // A limit of 2 keeps both pages retained while the other one is showing.
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(currentTab);
        // Called directly to style the tabs for the initial page, because the page-change listener
        // is attached only on the next line.
        selectTab(currentTab);
        pager.setOnPageChangeListener(new ActivityPageChangeListener(this));
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.future_finance_content);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onLoginSuccess() {

    }

    @Override
    protected void onReset() {

    }

    /**
     * 显示持仓列表页
     */
    public void showOrderTab() {
        pager.setCurrentItem(1);
    }

    /**
     * 刷新交易列表
     */
    public void refreshOrders() {
        orderFragment.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets a static value shared outside this class to 1 when the activity is destroyed.
        Constans.KCurrentMin = 1;
    }

    public final ImageView getRightIcon() {
        return rightIcon;
    }
}
