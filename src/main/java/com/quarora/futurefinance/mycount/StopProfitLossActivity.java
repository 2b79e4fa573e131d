/*
 * Shows the stop-loss and take-profit settings for gold and silver and lets the user open, add or
 * clear them. Every onResume shows the loading state and requests the current stop points, in the
 * response type that updateStopPointView renders into the tip text and the clear or not-set
 * labels. Tapping an item or its not-set label opens AddStopProfitLossActivity with the current
 * values. A clear label sends a request that sets both values for that metal to "0".
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.RequestAddStopPoint;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.StopPointResponse;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

public class StopProfitLossActivity extends BaseActivity {
	TextView goldClearView,goldNoSettingView,silverClearView,silverNoSettingView,goldTipView,silverTipView;
	/**
	 * Set by updateStopPointView; here they only pick the title passed to the edit screen.
	 */
	boolean hasGoldSetting = false,hasSilverSetting = false;
	private RelativeLayout goldItemLayout,silverItemLayout;
	
	/**
	 * Hold the last received values as strings and are forwarded unchanged to the edit screen.
	 */
	String goldStopLoss="",goldStopProfit="",silverStopProfit="",silverStopLoss="";

	 private String title = "添加止盈止损";
	@Override
	protected final void onViewClicked(View view) {
		// The intent is built on every click but started only in the item cases.
		Intent intent = new Intent(appContext,AddStopProfitLossActivity.class);
		switch (view.getId()) {
		case R.id.tv_gold_clear:
			setStopPoint(3);
			break;
		case R.id.tv_sliver_clear:
			setStopPoint(2);
			break;
		case R.id.rl_stop_gold_item:
		case R.id.tv_gold_no_setting:
			// Gold uses type 3 and silver type 2, the same codes setStopPoint sends. The extra
			// keys differ per metal, so the edit screen must read "goldStopLoss"/"goldStopProfit"
			// or "sliverStopProfit"/"sliverStopLoss" depending on type.
			intent.putExtra("type", 3);
			intent.putExtra("goldStopLoss", goldStopLoss);
			intent.putExtra("goldStopProfit", goldStopProfit);
			if(hasGoldSetting) {
                title = "止盈止损详情";
            } else {
                title = "添加止盈止损";
            }
            intent.putExtra("title",title);
			startActivity(intent);
			ActivityTransition.startAnimation(this);
			break;
		case R.id.rl_stop_sliver_item:
		case R.id.tv_sliver_no_setting:
			intent.putExtra("type", 2);
			intent.putExtra("sliverStopProfit", silverStopProfit);
			intent.putExtra("sliverStopLoss", silverStopLoss);
			if(hasSilverSetting) {
                title = "止盈止损详情";
            } else {
                title = "添加止盈止损";
            }
            intent.putExtra("title",title);
			startActivity(intent);
			ActivityTransition.startAnimation(this);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Clearing is a set request with loss and profit both "0", the values updateStopPointView
	 * treats as not set; the type goes out as a string, so gold sends "3".
	 */
	private void setStopPoint(final int type) {
		ResultCallback stopSettingCallback = new StopProfitLossClearCallback(this,type);
		RequestAddStopPoint requestData = new RequestAddStopPoint();
		requestData.setTrade_type(String.valueOf(type));
		requestData.setStop_loss("0");
		requestData.setStop_profit("0");
		EncryptedRequest request = new EncryptedRequest(
				R.string.set_stop_point, ResultRes.class, appContext, requestData);
		sendRequest(request,stopSettingCallback,true);
	}
	
	protected final void updateStopPointView(StopPointResponse spdata) {
		goldStopLoss = spdata.getGold_stop_loss();
		goldStopProfit = spdata.getGold_stop_profit();
		silverStopLoss = spdata.getSilver_stop_loss();
		silverStopProfit = spdata.getSilver_stop_profit();
		// A loss of "0" shows fixed default text in the tip instead of the raw value, while the
		// profit is shown as received.
		String goldStopLossStr = "0".equals(goldStopLoss)?"1800":goldStopLoss;
		goldTipView.setText("止损"+goldStopLossStr+"  "+"止盈"+goldStopProfit);
		String silverStopLossStr = "0".equals(silverStopLoss)?"180/540":silverStopLoss;
		silverTipView.setText("止损"+silverStopLossStr+"  "+"止盈"+silverStopProfit);
		// A metal counts as set unless both values are "0". For example, loss "0" with profit "5"
		// shows the default loss text, keeps the clear label visible and marks the setting as
		// present.
		if("0".equals(spdata.getGold_stop_loss()) && "0".equals(spdata.getGold_stop_profit())){
			hasGoldSetting =false;
			goldClearView.setVisibility(View.GONE);
			goldNoSettingView.setVisibility(View.VISIBLE);
		}else{
			goldClearView.setVisibility(View.VISIBLE);
			goldNoSettingView.setVisibility(View.GONE);
			hasGoldSetting = true;
		}
		if("0".equals(spdata.getSilver_stop_loss()) && "0".equals(spdata.getSilver_stop_profit())){
			hasSilverSetting =false;
			silverClearView.setVisibility(View.GONE);
			silverNoSettingView.setVisibility(View.VISIBLE);
		}else{
			silverClearView.setVisibility(View.VISIBLE);
			silverNoSettingView.setVisibility(View.GONE);
			hasSilverSetting = true;
		}
	}

	@Override
	protected final void initViews() {
		goldClearView = (TextView) findViewById(R.id.tv_gold_clear);
		goldNoSettingView = (TextView)findViewById(R.id.tv_gold_no_setting);
		silverClearView = (TextView)findViewById(R.id.tv_sliver_clear);
		silverNoSettingView = (TextView)findViewById(R.id.tv_sliver_no_setting);
		
		goldItemLayout = (RelativeLayout)findViewById(R.id.rl_stop_gold_item);
		silverItemLayout = (RelativeLayout) findViewById(R.id.rl_stop_sliver_item);
		
		goldTipView = (TextView) findViewById(R.id.tv_gold_tip);
		silverTipView = (TextView) findViewById(R.id.tv_sliver_tip);
		
		goldClearView.setOnClickListener(this);
		goldNoSettingView.setOnClickListener(this);
		silverClearView.setOnClickListener(this);
		silverNoSettingView.setOnClickListener(this);
		goldItemLayout.setOnClickListener(this);
		silverItemLayout.setOnClickListener(this);
	}

	@Override
	protected final void initListeners() {
		
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.ac_stop_profit_loss);
	}

	@Override
	protected final void loadData() {
		setTitleText("止损止盈");
	}

	@Override
	protected final void onReset() {
		
	}

	@Override
	protected final void onLoginSuccess() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here means that returning from the edit screen shows the updated values.
		showLoading();
		ResultCallback stopPointCallback = new StopProfitLossCallback(this);
		EncryptedRequest stopPointRequest = new EncryptedRequest(R.string.get_index_stop, StopPointResponse.class, appContext, null);
		sendRequest(stopPointRequest,stopPointCallback,false);
	}

}
