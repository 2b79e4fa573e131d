/*
 * Drives the home tab: a banner carousel with a page indicator, a fee label, a participant
 * headline, a scrolling notice wheel and a grid of contracts. initViews binds the views and the
 * contract adapter. initListeners then opens the "MYDATA" preferences, starts CacheLoadTask to
 * show the saved reply, and sends an EncryptedRequest whose reply BannerResponseCallback applies.
 * Both helpers write the package-private fields below directly and share lastJson to skip
 * unchanged replies. Taps open a web page or switch the main tab, and auto-scrolling stops in
 * onPause and restarts in onResume.
 */
package com.quarora.futurefinance.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.home.bean.Banner;
import com.quarora.futurefinance.home.bean.BannerRes;
import com.quarora.futurefinance.home.bean.HomeContractBean;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.autoviewpager.AutoScrollViewPager;
import com.quarora.futurefinance.views.autoviewpager.BannerClickListener;
import com.quarora.futurefinance.views.autoviewpager.CirclePageIndicator;
import com.quarora.futurefinance.views.self.HomeWheelView;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements BannerClickListener {
	/**
	 * 活动广告列表
	 */
	AutoScrollViewPager viewPager;
	/**
	 * 小圆点标识
	 */
	CirclePageIndicator indicator;


	TextView payFeeText;
	TextView headlineText;
	HomeWheelView wheelView;

	private GridView contractGrid;
	Intent webIntent;
	ContractAdapter contractAdapter;
	/**
	 * One list object for the screen's lifetime; ContractAdapter and both loaders share it, so it
	 * is refilled in place and never reassigned.
	 */
	List<HomeContractBean> contracts = new ArrayList<HomeContractBean>();

	/**
	 * Starts as "" so the comparison in BannerResponseCallback works even before the cache has
	 * loaded; afterwards it holds the last JSON shown or saved.
	 */
	String lastJson = "";
	SharedPreferences prefs;

	/**
	 * 加载页面
	 */
	@Override
	protected final View createView(LayoutInflater inflater) {

		View view = inflater.inflate(R.layout.home_fragment, null, false);
		return view;
	}

	@Override
	protected final void initViews(View view) {
		viewPager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
		indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		// These three views report clicks to this fragment, and onViewClicked tells them apart by
		// id.
		view.findViewById(R.id.home_bt_start).setOnClickListener(this);
		payFeeText = (TextView) view.findViewById(R.id.home_tv1);
		view.findViewById(R.id.rl_sliver_item).setOnClickListener(this);
		view.findViewById(R.id.rl_gold_item).setOnClickListener(this);
		headlineText = (TextView) view.findViewById(R.id.tv_home_headline);
		wheelView = (HomeWheelView) view.findViewById(R.id.fg_home_wheel_view);
		contractGrid = (GridView) view.findViewById(R.id.gv_indenture);
		contractAdapter = new ContractAdapter(activity, contracts);
		contractGrid.setAdapter(contractAdapter);
		contractGrid.setOnItemClickListener(new ContractItemClickListener(this));

	}

	@Override
	protected final void initListeners() {
		// 初始化
		prefs = activity.getSharedPreferences("MYDATA",0);
		// prefs, set just above, must exist before this task runs, since its background step reads
		// from it.
		new CacheLoadTask(this).execute();
		titleView.getRightButton().setVisibility(View.GONE);
		EncryptedRequest req = new EncryptedRequest(R.string.web_home,BannerRes.class,activity,null);
		sendRequest(req, new BannerResponseCallback(this), false);
	}
	
	/**
	 * 广告点击回调
	 */
	@Override
	public final void onBannerClick(Object object) {
		Banner banner = (Banner) object;
		// A banner without a click URL does nothing when tapped.
		if(!TextUtils.isEmpty(banner.getClick_url())){
			Intent starter = new Intent(getActivity(), WebViewActivity.class);
			starter.putExtra("tiltle", "翻倍乐");
			starter.putExtra("url", banner.getClick_url());
			startActivity(starter);
			ActivityTransition.applyTransition(getActivity());
			Logger.debug("home", banner.toString());
		}
	}

	@Override
	protected final void loadData() {
	}


	@Override
	protected final void onViewClicked(View view) {
		// Assumes the host is a MainActivity, whose tabGroup switches the bottom tab; the start
		// button only logs.
		MainActivity activity = (MainActivity) this.getActivity();
		switch (view.getId()) {
		case R.id.rl_gold_item:
			Logger.debug("home", "btn click");
			activity.tabGroup.check(R.id.main_tab_market);
			break;
		case R.id.rl_sliver_item:
			Logger.debug("home", "btn click");
			activity.tabGroup.check(R.id.main_tab_positions);
			break;
		case R.id.home_bt_start:
			Logger.debug("home", "btn click");

			break;
		default:
			break;
		}
	}

	@Override
	protected final void onLoginSuccess() {
		// DO nothing.
	}

	@Override
	public void onDestroy() {
		// The views are nulled so the null checks in onPause, onResume and the notice update skip
		// them from then on.
		viewPager = null;
		wheelView = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (viewPager != null) {
			viewPager.stopAutoScroll();
		}
		if (wheelView!=null) {
			wheelView.stopScroll();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (viewPager != null) {
			viewPager.startAutoScroll();
		}
		if (wheelView != null) {
			wheelView.startScroll();
		}
	}
}
