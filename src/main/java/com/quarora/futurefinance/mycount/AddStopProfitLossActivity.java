/*
 * Edits the default stop-loss and stop-profit for one trade type and sends them as an encrypted
 * set-stop-point request. The caller passes "type", "title" and the current values as intent
 * extras. initViews reads them and prefills the two fields, and loadData sets the title. A click
 * on the add button checks both fields and submits them.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.RequestAddStopPoint;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

public class AddStopProfitLossActivity extends BaseActivity{
	private ClearEditText stopLossEdit;	// 止损
	private ClearEditText stopProfitEdit;  // 止盈
	private String title;
	/**
	 * Taken from the "type" extra, or -1 when it is missing. Only 2 and 3 get a label and
	 * prefilled values.
	 */
	private int tradeType;
	
	@Override
	protected void onViewClicked(View v) {
		// Set to true only when both trimmed fields are non-empty.
		boolean valid = false;
		switch (v.getId()) {
			case R.id.bt_add_stop:
				// Stop-loss is checked first, so when both fields are empty only its toast shows.
				if (TextUtils.isEmpty(stopLossEdit.getText().toString().trim())) {
					Toast.makeText(appContext, "请输入默认止损", Toast.LENGTH_SHORT).show();
					break;
				} else {
					if (TextUtils.isEmpty(stopProfitEdit.getText().toString().trim())) {
						Toast.makeText(appContext, "请输入默认止盈", Toast.LENGTH_SHORT).show();
						break;
					} else {
						valid = true;
					}
				}
				if (valid) {
					StopProfitLossSubmitCallback callback = new StopProfitLossSubmitCallback(this);
					RequestAddStopPoint stopPoint = new RequestAddStopPoint();
					// Sent as a string; for example 3 becomes "3", and a missing type becomes
					// "-1".
					stopPoint.setTrade_type(String.valueOf(tradeType));
					stopPoint.setStop_loss(stopLossEdit.getText().toString().trim());
					stopPoint.setStop_profit(stopProfitEdit.getText().toString().trim());
					
					EncryptedRequest stopRequest = new EncryptedRequest(R.string.set_stop_point,
							ResultRes.class, appContext, stopPoint);
					sendRequest(stopRequest, callback, true);
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		tradeType = intent.getIntExtra("type", -1);
		title = intent.getStringExtra("title");
		
		TextView typeView = (TextView) findViewById(R.id.tv_add_stop_type);  // 交易类型
		stopLossEdit = (ClearEditText) findViewById(R.id.et_stop_loss);
		stopProfitEdit = (ClearEditText) findViewById(R.id.et_stop_profit);
		Button addButton = (Button) findViewById(R.id.bt_add_stop);
		
		// Type 2 labels the screen 白银 and reads the sliver extras; type 3 labels it 黄金 and reads
		// the gold extras. Other values leave the label and fields as set in the layout.
		if (tradeType == 2) {
			typeView.setText("白银");
			stopLossEdit.setText(intent.getStringExtra("sliverStopLoss"));
			stopProfitEdit.setText(intent.getStringExtra("sliverStopProfit"));
		} else if (tradeType == 3) {
			typeView.setText("黄金");
			stopLossEdit.setText(intent.getStringExtra("goldStopLoss"));
			stopProfitEdit.setText(intent.getStringExtra("goldStopProfit"));
		}
		// Puts each cursor at the end of the prefilled text.
		stopLossEdit.setSelection(stopLossEdit.length());
		stopProfitEdit.setSelection(stopProfitEdit.length());
		addButton.setOnClickListener(this);
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_add_profit_loss);
	}

	@Override
	protected void onLoginSuccess() {
		
	}

	@Override
	protected void loadData() {
		setTitleText(title);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void onReset() {
		
	}
}
