/*
 * Hosts two settlement-detail fragments in a ViewPager behind a two-tab header and lets the user
 * filter them by date. The left and right tabs switch pages, and selectTab keeps the tab styling
 * and currentTab in step. The title-bar query button opens SettleQueryActivity for a result. When
 * that result arrives with the expected codes, the chosen start and end dates are stored and
 * exposed through getters, and the fragment for currentTab is reset.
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

public class SettlementActivity extends BaseActivity {
    private MyViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ImageView queryButton;
    private TextView innerTab, outerTab;
    private InnerSettlementFragment innerFragment;
    private OutterSettlementFragment outerFragment;
    private int currentTab = 0;

    @Override
    protected final void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_future_finance_left: // 点击“内盘”
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            }
            break;
        case R.id.tv_future_finance_right: // 点击“外盘”
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
            break;
        case R.id.bt_title_right: // 点击查询按钮
        	Intent intent = new Intent(appContext,SettleQueryActivity.class);
        	intent.putExtra("title","操盘明细查询");
        	// Request code 339 must match the check in onActivityResult, and SettleQueryActivity
        	// answers with result code 6.
        	startActivityForResult(intent,339);
        	ActivityTransition.startAnimation(this);
            break;
        }
    }

    @Override
    protected final void initViews() {
        innerTab = (TextView) findViewById(R.id.tv_future_finance_left);
        LinearLayout llFFTab = (LinearLayout) findViewById(R.id.ll_future_finance_tab);
        llFFTab.setVisibility(View.VISIBLE);
        llFFTab.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.change_double_white));
        outerTab = (TextView) findViewById(R.id.tv_future_finance_right);
        outerTab.setText("外盘");
        innerTab.setText("内盘");
        innerTab.setOnClickListener(this);
        outerTab.setOnClickListener(this);
        viewPager = (MyViewPager) findViewById(R.id.vp_settlement);
        fragments = new ArrayList<>();
        innerFragment = InnerSettlementFragment.newInstance();
        fragments.add(innerFragment);
        outerFragment = OutterSettlementFragment.newInstance();
        fragments.add(outerFragment);
        SettlementPagerAdapter adapter = new SettlementPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so both fragments are kept when either one is shown.
        viewPager.setOffscreenPageLimit(2);
        // currentTab is 0 on first creation, so the left page and tab start selected.
        viewPager.setCurrentItem(currentTab);
        selectTab(currentTab);
        viewPager.setOnPageChangeListener(new SettlementPageChangeListener(this));
    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.ac_settlement);
    }

    @Override
    protected final void loadData() {
        // The query button is created in the title bar here, after initViews, and routes its
        // clicks to onViewClicked.
        queryButton = getTitleView().setRightImage(getResources().getDrawable(R.drawable.query_sel));
        queryButton.setVisibility(View.VISIBLE);
        queryButton.setOnClickListener(this);
    }

    @Override
    protected final void onReset() {

    }

    @Override
    protected final void onLoginSuccess() {

    }
    
    /**
     * Indexes other than 0 and 1 change nothing, and this is the only place currentTab is updated.
     */
    void selectTab(int index) {
    	switch (index) {
		case 0: //选择左边
			currentTab = 0;
			innerTab.setSelected(true);
			outerTab.setSelected(false);
			innerTab.setTextColor(getResources().getColor(R.color.blue_text_color));
			outerTab.setTextColor(getResources().getColor(R.color.white));
			break;
		case 1: //选择右边
			currentTab = 1;
			innerTab.setSelected(false);
			outerTab.setSelected(true);
			innerTab.setTextColor(getResources().getColor(R.color.white));
			outerTab.setTextColor(getResources().getColor(R.color.blue_text_color));
			break;
		}
    }

	/**
	 * Both stay null until a query result is received.
	 */
	private String startTime,endTime;
	public final String getStartTime() {
		return startTime;
	}
	public final String getEndTime() {
		return endTime;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the two dates are kept from the result; the tradeType extra is not read here, and
		// only the fragment matching currentTab is reset.
		if(requestCode==339 && resultCode==6){
			if(data!=null){
				startTime = data.getStringExtra("startTime"); //用户选择的查询日期
				endTime = data.getStringExtra("endTime");
				if(currentTab == 0){ 
					innerFragment.onReset();
				}else if(currentTab == 1){
					outerFragment.onReset();
				}
			}
		}
		
	}
}
