/*
 * Shows the recharge_other layout and looks up the recharge amount text and the bank row. Its
 * other lifecycle hooks are empty, so nothing in this class fills those views or reacts to clicks.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.fututefinance.R;

/**
 * 充值确定页
 */
public class RechargeNextActivity extends BaseActivity {

	private TextView rechargeCountView;
	private RelativeLayout bankLayout;

	@Override
	protected final void initListeners() {
	}

	@Override
	protected final void initViews() {
		// Both views are only looked up here and are not read anywhere else in this class.
		this.rechargeCountView = (TextView) findViewById(R.id.tv_recharge_count);
		this.bankLayout = (RelativeLayout) findViewById(R.id.rl_bank);
	}

	@Override
	protected final void loadData() {
	}

	@Override
	protected final void onLoginSuccess() {
	}

	@Override
	protected final void onReset() {
	}

	@Override
	protected final void onViewClicked(View v) {
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.recharge_other);
	}

}
