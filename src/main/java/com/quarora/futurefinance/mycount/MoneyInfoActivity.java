/*
 * Hosts two money-detail pages in a MyViewPager, the inner one at index 0 and the outer one at
 * index 1. A two-button tab bar in the title highlights the tab that matches currentTab. The
 * title's query image opens SettleQueryActivity. When that activity returns a date range, the
 * range is stored in startTime and endTime, exposed through getters, and only the current tab's
 * fragment is reset.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

/**
 * 资金明细界面
 */
public class MoneyInfoActivity extends BaseActivity {
	
	private TextView innerTab;
	private TextView outerTab;
	private MyViewPager viewPager;
	/**
	 * The order matters: index 0 is inner and index 1 is outer, matching selectTab and the tab
	 * clicks.
	 */
	private ArrayList<Fragment> fragments;
	private OutterMoneyInfoFragment outerFragment;
	private InnerMoneyInfoFragment innerFragment;

	/**
	 * Null until a query result arrives.
	 */
	private String startTime;
	private String endTime;

	private ImageView queryButton;
	/**
	 * 0 for the inner tab and 1 for the outer tab; it decides which fragment reloads after a
	 * query.
	 */
	private int currentTab = 0;
	
	/**
	 * Any index other than 0 or 1 changes nothing.
	 */
	void selectTab(int index) {
		switch (index) {
		case 0:
			currentTab = 0;
			innerTab.setSelected(true);
			outerTab.setSelected(false);
			innerTab.setTextColor(getResources().getColor(R.color.blue_text_color));
			outerTab.setTextColor(getResources().getColor(R.color.white));
			break;
		case 1:
			currentTab = 1;
			innerTab.setSelected(false);
			outerTab.setSelected(true);
			innerTab.setTextColor(getResources().getColor(R.color.white));
			outerTab.setTextColor(getResources().getColor(R.color.blue_text_color));
		default:
			break;
		}
	}

	@Override
	protected final void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.bt_title_right:
			Intent intent = new Intent(appContext, SettleQueryActivity.class);
			intent.putExtra("title", "资金明细查询");
			this.startActivityForResult(intent, 339);
			ActivityTransition.startTransition(MoneyInfoActivity.this);
			break;
		case R.id.tv_future_finance_left:
			// Switches pages only when another page is showing, so tapping the active tab does
			// nothing.
			if (viewPager.getCurrentItem() != 0) {
				viewPager.setCurrentItem(0);
			}
			break;
		case R.id.tv_future_finance_right:
			if (viewPager.getCurrentItem() != 1) {
				viewPager.setCurrentItem(1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void initViews() {
		innerTab = (TextView) findViewById(R.id.tv_future_finance_left);
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_future_finance_tab);
		layout.setVisibility(View.VISIBLE);
		layout.setBackgroundDrawable(appContext.getResources().getDrawable( R.drawable.change_double_white));
		outerTab = (TextView) findViewById(R.id.tv_future_finance_right);
		outerTab.setText("外盘");
		innerTab.setText("内盘");

		innerTab.setOnClickListener(this);
		outerTab.setOnClickListener(this);

		viewPager = (MyViewPager) findViewById(R.id.vp_money_info);
		fragments = new ArrayList<Fragment>();

		innerFragment = InnerMoneyInfoFragment.newInstance();
		fragments.add(innerFragment);

		outerFragment = OutterMoneyInfoFragment.newInstance();
		fragments.add(outerFragment);
		MoneyInfoPagerAdapter adapter = new MoneyInfoPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		// A limit of 2 keeps both pages alive, so neither fragment is destroyed while the other is
		// shown.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setCurrentItem(currentTab);
		// Highlights the tab for the starting page.
		selectTab(currentTab);
		viewPager.setOnPageChangeListener(new MoneyInfoPageChangeListener(this));
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.money_info_list);
	}

	@Override
	protected final void loadData() {
		queryButton = getTitleView().setRightImage(getResources().getDrawable(
				R.drawable.query_sel));
		queryButton.setVisibility(View.VISIBLE);
		queryButton.setOnClickListener(this);
	}

	@Override
	protected final void initListeners() {

	}

	@Override
	protected final void onLoginSuccess() {
	}

	@Override
	protected final void onReset() {
	}
	
	public final String getStartTime() {
		return this.startTime;
	}

	public final String getEndTime() {
		return this.endTime;
	}


	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 6 with data counts as a query; any other result, such as a cancel,
        // keeps the current range.
        if (requestCode == 339 && resultCode == 6 && intent != null) {
        	startTime = intent.getStringExtra("startTime");
        	endTime = intent.getStringExtra("endTime");
			// Only the visible tab reloads with the new range.
			if (currentTab == 0) { innerFragment.onReset(); }
			else if (currentTab == 1) { outerFragment.onReset(); }
        }
	}
	
}
