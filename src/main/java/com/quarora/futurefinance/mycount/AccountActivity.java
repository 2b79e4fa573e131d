/*
 * Shows the logged-in user's account balance, frozen amount and historical total. initViews binds
 * the money views and fills balance and frozen amount from the cached login user, if there is one.
 * loadData shows the loading state and sends an encrypted account request, with AccountCallback
 * taking the response. The same request is sent again after a login succeeds and when the title is
 * clicked. showAccountData writes the three fields from an AccountData.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.AccountResponse;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.FormatMoneyTextView;
import com.quarora.fututefinance.R;

public class AccountActivity extends BaseActivity {
	// 账户余额
	FormatMoneyTextView balanceView;
	// 冻结金额
	FormatMoneyTextView freezeMoneyView;
	// 历史金额
	FormatMoneyTextView historyMoneyView;
	// 历史股权操作
	private FormatMoneyTextView historyStockOperationView;
	// 历史管理金
	private FormatMoneyTextView historyManageMoneyView;
	
	// 显示账户信息
	void showAccountData(AccountResponse.AccountData data) {
		// Replaces the cached values that initViews set; the history view takes total_account.
		balanceView.setText(data.getMoney());
		freezeMoneyView.setText(data.getFreeze_money());
		historyMoneyView.setText(data.getTotal_account());
	}
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_account);
	}

	@Override
	protected void onLoginSuccess() {
		loadAccount();
	}

	@Override
	protected void loadData() {
		setTitleText("账户"); 
		showLoading();
		
		loadAccount();		 
	}
		
	// 加载账户信息
	private void loadAccount() { 
		AccountCallback callback = new AccountCallback(this);		
		EncryptedRequest request =
			new EncryptedRequest(R.string.user_account,
					AccountResponse.class, appContext, null); 
		sendRequest(request, callback, false);  
	}
	
	@Override
	protected void initViews() {
		balanceView = (FormatMoneyTextView)findViewById(R.id.tv_account_balance); 
		freezeMoneyView = (FormatMoneyTextView)findViewById(R.id.tv_account_freeze_money);
		historyMoneyView = (FormatMoneyTextView)findViewById(R.id.tv_account_history_money);
		historyStockOperationView = (FormatMoneyTextView)findViewById(R.id.tv_account_history_stock_operation);
		historyManageMoneyView = (FormatMoneyTextView)findViewById(R.id.tv_history_manage_money);
		
		// With no cached user, the views keep the text from the layout.
		User user = MyApplication.getInstance().getLoginUser();
		if (user != null) {
			balanceView.setText(user.getMoney()); 
			freezeMoneyView.setText(user.getFreeze_money());
		}
	} 

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void onReset() {
		
	}

	@Override
	protected void onViewClicked(View v) {
		
	}
	
	@Override
	protected void onTitleClick() {
		super.onTitleClick();
		
		// A title click works as a manual refresh by sending the account request again.
		loadAccount();
	}
	 
}
