/*
 * Shows the detail of one settled trade. loadOrderDetail shows loading, takes the trade id from
 * the Serializable "settle" extra and sends a SettleDetailReq. The SettleDetailCallback holding
 * this activity receives the response and can call the package-visible showDetail. The detail is
 * fetched on loadData, again after login succeeds and again on each title click.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.Settle;
import com.quarora.futurefinance.mycount.bean.SettleDetailReq;
import com.quarora.futurefinance.mycount.bean.SettleDetailRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.fututefinance.R;

/**
 * 内盘交易单详情
 */
public class SettleOrderDetailActivity extends BaseActivity {

	TextView tradeType;
	TextView tradeDirection;
	TextView buyCount;
	TextView buyPrice;
	TextView sellPrice;
	TextView buyTime;
	TextView sellTime;
	TextView buyType;
	TextView sellType;
	TextView floatingEarn;
	TextView benefitDistribution;
	TextView lossPaid;
	TextView freeze;
	TextView deduction;
	TextView unfreeze;

	/**
	 * 显示交易详情
	 */
	void showDetail(SettleDetailRes res) {
		// Without a logged-in user nothing is written, and the views keep whatever they showed
		// before.
		if (MyApplication.getInstance().getLoginUser() != null) {
			this.tradeType.setText(res.getInstrument_id());
			// Only direction "0" shows the rise label, and any other value, including null, shows
			// the fall label. In the same way only close_price_type "1" maps to the instant-sell
			// label.
			this.tradeDirection.setText("0".equals(res.getDirection()) ? "买涨"
					: "买跌");
			// The volume is followed by the lot unit, so a volume of 3 displays as "3手".
			this.buyCount.setText(String.valueOf(res.getVolume()) + "手");
			this.buyPrice.setText(res.getOpen_price());
			this.sellPrice.setText(res.getClose_price());
			this.buyTime.setText(res.getOpen_time());
			this.sellTime.setText(res.getClose_time());
			this.buyType.setText(res.getOpen_price_type());
			this.sellType.setText("1".equals(res.getClose_price_type()) ? "即时卖出"
					: "触发卖出");
			this.floatingEarn.setText(res.getTotal_profit());
			this.benefitDistribution.setText(res.getProfit());
			this.lossPaid.setText(res.getLose());
			this.freeze.setText(res.getFreezed());
			this.deduction.setText(res.getLose());
			this.unfreeze.setText(res.getSurplus());
		}
	}

	@Override
	protected final void initListeners() {
	}

	/**
	 * 加载交易详情
	 */
	private void loadOrderDetail() {
		// 显示加载交易详情界面
		this.showLoading();
		SettleDetailCallback callback = new SettleDetailCallback(this);

		// 发送网络请求
		EncryptedRequest<SettleDetailRes> request;

		SettleDetailReq req = new SettleDetailReq();

		// If the extra is missing, the request is still sent, with no trade id set.
		Settle settle = (Settle) this.getIntent().getSerializableExtra("settle");
		
		if(null != settle){
			req.setTrade_id(settle.getTrade_id());
		}
		
		request = new EncryptedRequest<SettleDetailRes>(
				R.string.web_settle_detail, SettleDetailRes.class,
				this.appContext, req);
		sendRequest(request, callback, false);
	}

	@Override
	protected final void initViews() {
		this.tradeType = (TextView) findViewById(R.id.tv_trade_type);
		this.tradeDirection = (TextView) findViewById(R.id.tv_trade_direction);
		this.buyCount = (TextView) findViewById(R.id.tv_buy_count);
		this.buyPrice = (TextView) findViewById(R.id.tv_buy_price);
		this.sellPrice = (TextView) findViewById(R.id.tv_sell_price);
		this.buyTime = (TextView) findViewById(R.id.tv_buy_time);
		this.sellTime = (TextView) findViewById(R.id.tv_sell_time);
		this.buyType = (TextView) findViewById(R.id.tv_buy_type);
		this.sellType = (TextView) findViewById(R.id.tv_sell_type);
		this.floatingEarn = (TextView) findViewById(R.id.tv_floating_earn);
		this.benefitDistribution = (TextView) findViewById(R.id.tv_benefit_distribution);
		this.lossPaid = (TextView) findViewById(R.id.tv_loss_paid);
		this.freeze = (TextView) findViewById(R.id.tv_freeze);
		this.deduction = (TextView) findViewById(R.id.tv_deduction);
		this.unfreeze = (TextView) findViewById(R.id.tv_unfreeze);
	}

	@Override
	protected final void loadData() {
		// 标题
		this.setTitleText("内盘交易单");
		// 加载数据
		this.loadOrderDetail();
	}

	@Override
	protected final void onLoginSuccess() {
		// After a login the detail is fetched again with the same "settle" extra.
		this.loadOrderDetail();
	}

	@Override
	protected final void onReset() {
	}

	@Override
	protected final void onViewClicked(View v) {
	}

	@Override
	protected final void setContentLayout() {
		this.setContentView(R.layout.trade_order);
	}

	/**
	 * 点击标题时重新加载详情
	 */
	@Override
	protected void onTitleClick() {
		super.onTitleClick();
		this.loadOrderDetail();
	}
}
