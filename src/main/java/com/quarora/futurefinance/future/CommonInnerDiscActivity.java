/*
 * Activity hosting a two-page pager: a CommonInnerDisFragment first and a CommonInnerOrderFragment
 * second, both created with this activity as host. initViews reads a MarketDiscBean from the
 * intent extra innerDiscBean, labels the left tab with its name and the right tab 持仓, and wires
 * both tabs to change pages. selectTab records currentTab and swaps the tabs' selected state and
 * colours. onDestroy resets the static candle period Constans.KCurrentMin to 1.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

public class CommonInnerDiscActivity extends BaseActivity{

	
	private TextView leftTab;
	private TextView rightTab;
	private MyViewPager viewPager;
	private CommonInnerDisFragment disFragment;
	private CommonInnerOrderFragment orderFragment;
	private ImageView titleRightButton;
	private String activityName = "GoldActivity";
	private MarketDiscBean discBean;

	@Override
	protected final void onViewClicked(View v) {
		// A tab click moves the pager only when it is not already on that page.
		switch (v.getId()) {
		case R.id.tv_future_finance_left:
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
	
	
	
	 /**
	  * Values other than 0 or 1 change nothing, including currentTab.
	  */
	 void selectTab(int i){
		 switch (i) {
			case 0:
				currentTab=0;
				leftTab.setSelected(true);
				rightTab.setSelected(false);
				leftTab.setTextColor(getResources().getColor(R.color.blue_text_color));
				rightTab.setTextColor(getResources().getColor(R.color.white));
				break;
			case 1:
				currentTab=1;
				leftTab.setSelected(false);
				rightTab.setSelected(true);
				leftTab.setTextColor(getResources().getColor(R.color.white));
				rightTab.setTextColor(getResources().getColor(R.color.blue_text_color));
				break;
			default:
				break;
			}
	 }
	
	
	private int currentTab = 0;
	@Override
	protected final void initViews() {
		// The intent must carry a MarketDiscBean under innerDiscBean, because getName is called on
		// it directly below.
		discBean = (MarketDiscBean) getIntent().getSerializableExtra("innerDiscBean");
		findViewById(R.id.title_center).setVisibility(View.GONE);
		findViewById(R.id.bt_title_left).setVisibility(View.GONE);
		findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
		titleRightButton = (ImageView) findViewById(R.id.bt_title_right);
		
		leftTab = (TextView) findViewById(R.id.tv_future_finance_left);
		leftTab.setOnClickListener(this);
		rightTab = (TextView) findViewById(R.id.tv_future_finance_right);
		rightTab.setText("持仓");
		leftTab.setText(discBean.getName());
		rightTab.setOnClickListener(this);
		
		viewPager = (MyViewPager) findViewById(R.id.viewpage);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		disFragment = CommonInnerDisFragment.newInstance(this);
		fragments.add(disFragment);
		orderFragment = CommonInnerOrderFragment.newInstance(this);
		fragments.add(orderFragment);
		InnerDiscPagerAdapter pagerAdapter = new InnerDiscPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 covers both pages, so the pager keeps both fragments alive when switching
		// between them.
		viewPager.setOffscreenPageLimit(2);
		// Pager page and tab highlight both start from currentTab, which is 0 on a fresh activity.
		viewPager.setCurrentItem(currentTab);
		selectTab(currentTab);
		viewPager.setOnPageChangeListener(new InnerDiscPageChangeListener(this));
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.future_finance_content);
	}

	@Override
	protected final void loadData() {
	}

	@Override
	protected final void initListeners() {
		
	}

	@Override
	protected final void onLoginSuccess() {
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// BaseTimeFragment reads this static period when deciding whether a quote starts a new
		// candle, so resetting it gives the next screen 1-minute candles.
		Constans.KCurrentMin=1;
	}

	@Override
	protected final void onReset() {
		
	}
	
	
	
}
