/*
 * Detail screen for one outer-market trade record. It reads the OutterSettle passed under the
 * "settle" extra and copies its fields into labelled text views. loadData sets the title text, and
 * the screen handles no clicks and sends no requests of its own.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.OutterSettle;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

/**
 * 外盘交易单详情
 */
public class OutterSettlementOrderDetailActivity extends BaseActivity {
	
	private TextView tradeTypeText;
	private TextView tradeSymbolText;
	private TextView tradeDirectionText;
	private TextView openCloseText;
	private TextView dealTimeText;
	private TextView exchangeIdText;
	private TextView dealCurrencyText;
	private TextView dealCountText;
	private TextView dealFeeText;
	private TextView averPriceText;
	
	@Override
	protected final void onViewClicked(View view) {
		
		
	}

	@Override
	protected final void initViews() {
		
		// A missing extra gives null, and then every label keeps its layout text.
		OutterSettle settle = (OutterSettle) getIntent().getSerializableExtra("settle");
		
		tradeTypeText = (TextView)findViewById(R.id.tv_outter_trade_type);
		tradeSymbolText = (TextView)findViewById(R.id.tv_outter_trade_symbol);
		tradeDirectionText = (TextView)findViewById(R.id.tv_outter_trade_direction);
		openCloseText = (TextView)findViewById(R.id.tv_outter_trade_open_close_direction);
		dealTimeText = (TextView)findViewById(R.id.tv_deal_time);
		exchangeIdText = (TextView)findViewById(R.id.tv_exchange_id);
		dealCurrencyText = (TextView)findViewById(R.id.tv_deal_currency);
		dealCountText = (TextView)findViewById(R.id.tv_deal_count);
		dealFeeText = (TextView)findViewById(R.id.tv_deal_fee);
		averPriceText = (TextView)findViewById(R.id.tv_deal_aver_pirce);
		
		if(settle!=null){
			
			tradeTypeText.setText(settle.getName());
			tradeSymbolText.setText(settle.getSymbol());
			tradeDirectionText.setText(settle.getAction());
			String str ="";
			// Open/close flag "1" shows the close-position text and "0" the open-position text;
			// any other value, null included, leaves the label empty.
			if("1".equals(settle.getOpen_close_flag())){
				str = "平仓";
			}else if("0".equals(settle.getOpen_close_flag())){
				str = "开仓";
			}
			openCloseText.setText(str);
			// Trade time goes through ActivityTransition.formatDate instead of being shown raw.
			dealTimeText.setText(ActivityTransition.formatDate(settle.getTrade_time()));
			exchangeIdText.setText(settle.getExchangeid());
			dealCurrencyText.setText(settle.getCurrency());
			// The deal count gets the lot unit appended: a balance of 2 shows as "2手".
			dealCountText.setText(settle.getBalance()+"手");
			dealFeeText.setText(settle.getSum_commission());
			averPriceText.setText(settle.getAver_pirce());
			
		}
	
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.outter_trade_order);
	}

	@Override
	protected final void loadData() {
		setTitleText("外盘交易单");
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
}
