/*
 * Hosts a three-page pager of holdings, delegation orders and deal details under a custom tab
 * strip, building its whole view once in onCreateView and reusing the cached root afterwards. Tab
 * clicks land in onViewClicked and move the pager, while selectTab keeps currentPage and the tab
 * highlight in step. The show methods let callers jump to a page from outside, and
 * refreshFragments resets all three children, so these depend on onCreateView having already
 * created the pager and child fragments.
 */
package com.quarora.futurefinance.future;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

/**
 * 持仓fragment
 */
public class HoldingFragment extends BaseFragment {

    private TextView leftTab;//持仓
    private TextView centerTab;//委托单
    private TextView rightTab;//成交明细
    private MyViewPager viewPager;
    /**
     * Built on the first onCreateView and reused after that, so the pager and child fragments are
     * created only once.
     */
    private View rootView;//Fragment根布局
    private MyHoldingOrderFragment holdingOrderFragment;//持仓fragment
    private DelegationOrderFragment delegationOrderFragment;//委托单
    private DealInfoFragment dealInfoFragment;//成交明细
    /**
     * Page index: 0 holdings, 1 delegation orders, 2 deal details. It outlives view recreation,
     * seeds the pager in onCreateView and is rewritten by selectTab.
     */
    private int currentPage = 0;//当前页面

    /**
     * Returns null because the layout is built in the onCreateView override below.
     */
    @Override
    protected final View createView(LayoutInflater layoutInflater) {
        return null;
    }

    @Override
    protected final void initViews(View paramView) {
    }

    @Override
    protected final void onViewClicked(View paramView) {
        // Maps each tab id to its page: left 0, center 1, right 2. The pager moves only when that
        // page is not already current, so tapping the selected tab does nothing; tab highlights
        // are not touched here.
        switch (paramView.getId()) {
            case R.id.tv_future_finance_left:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_future_finance_right:
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.tv_future_finance_center:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }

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

    public final void showHoldingPage() {

        // Child fragments exist only after the first onCreateView, so before that this call does
        // nothing. A page not yet laid out loads itself when the pager makes it.
        if (holdingOrderFragment != null) {
            currentPage = 0;
            if (holdingOrderFragment.getView() != null) holdingOrderFragment.onReset();
            viewPager.setCurrentItem(currentPage);
            selectTab(currentPage);
        }

    }

    public final void showDelegationPage() {

        if (delegationOrderFragment != null) {
            currentPage = 1;
            // Same guard as showHoldingPage: a child whose view does not exist yet is left to load
            // when the pager creates it.
            if (delegationOrderFragment.getView() != null) delegationOrderFragment.onReset();
            viewPager.setCurrentItem(currentPage);
            selectTab(currentPage);
        }


    }

    /**
     * 刷新持仓下的fragment
     */
    public final void refreshFragments() {
        // Must only be called after the first onCreateView has created the children. Unlike the
        // show methods, each child is reset whether or not its view exists.
        delegationOrderFragment.onReset();
        holdingOrderFragment.onReset();
        dealInfoFragment.onReset();
    }

    /**
     * Unlike the other show methods there is no null guard, so the pager from onCreateView must
     * exist; the deal page is not reset.
     */
    public final void showDealInfoPage() {
        currentPage = 2;
        viewPager.setCurrentItem(currentPage);
        selectTab(currentPage);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Only the first call inflates and wires tabs and pager; later calls take the else branch
        // and hand back the same root.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fg_holding, viewGroup, false);
            // The fg_holding layout carries a title bar whose title and side buttons are hidden,
            // with the three-tab strip shown in their place.
            rootView.findViewById(R.id.title_center).setVisibility(View.GONE);
            rootView.findViewById(R.id.bt_title_left).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_title_right).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
            ((LinearLayout) rootView.findViewById(R.id.ll_future_finance_tab)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.change_white));
            leftTab = (TextView) rootView.findViewById(R.id.tv_future_finance_left);
            centerTab = (TextView) rootView.findViewById(R.id.tv_future_finance_center);
            centerTab.setVisibility(View.VISIBLE);
            rightTab = (TextView) rootView.findViewById(R.id.tv_future_finance_right);
            leftTab.setText("持仓");
            centerTab.setText("委托单");
            rightTab.setText("成交明细");
            leftTab.setOnClickListener(this);
            centerTab.setOnClickListener(this);
            rightTab.setOnClickListener(this);
            viewPager = (MyViewPager) rootView.findViewById(R.id.vp_holding);
            ArrayList fragments = new ArrayList();
            // Pager order is fixed: holdings 0, delegation 1, deal details 2, matching the indexes
            // used by onViewClicked, selectTab and the show methods.
            holdingOrderFragment = MyHoldingOrderFragment.newInstance();
            fragments.add(holdingOrderFragment);
            // Only the holdings fragment gets notifyRefresh, before the pager has created its
            // view.
            holdingOrderFragment.notifyRefresh();
            delegationOrderFragment = DelegationOrderFragment.newInstance();
            fragments.add(delegationOrderFragment);
            dealInfoFragment = DealInfoFragment.newInstance();
            fragments.add(dealInfoFragment);
            HoldingPagerAdapter adapter=new HoldingPagerAdapter(this, getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(2);
            // Uses currentPage rather than 0, so a page stored earlier in the field is shown
            // first; selectTab then highlights the matching tab.
            viewPager.setCurrentItem(currentPage);
            selectTab(currentPage);
            viewPager.setOnPageChangeListener(new HoldingPageChangeListener(this));

        } else {
            // addView rejects a child that already has a parent, so the cached root is removed
            // from its old parent before it is returned for the fragment manager to add.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 根据选中的index
     * 将tab设置选择状态
     *
     * @param index 选中的index
     */
    void selectTab(int index) {
        // Marks exactly one tab selected with blue text and the other two white, and stores the
        // index in currentPage; any index other than 0, 1 or 2 changes nothing. Example: index 2
        // selects the right tab only.
        switch (index) {
            case 0:
                currentPage = 0;
                leftTab.setSelected(true);
                leftTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                rightTab.setSelected(false);
                rightTab.setTextColor(getResources().getColor(R.color.white));
                centerTab.setSelected(false);
                centerTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                currentPage = 1;
                leftTab.setSelected(false);
                leftTab.setTextColor(getResources().getColor(R.color.white));
                rightTab.setSelected(false);
                rightTab.setTextColor(getResources().getColor(R.color.white));
                centerTab.setSelected(true);
                centerTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                break;
            case 2:
                currentPage = 2;
                leftTab.setSelected(false);
                leftTab.setTextColor(getResources().getColor(R.color.white));
                rightTab.setSelected(true);
                rightTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                centerTab.setSelected(false);
                centerTab.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

}
