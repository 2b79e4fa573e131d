/*
 * Lets the user pick one of their child accounts and a leverage from 1:1 to 1:10, then shows the
 * initial equity converted by an exchange rate and the leveraged totals. The submit sends the
 * account id, the lever and the typed amount to the modify-lever endpoint. loadData sends the
 * exchange-rate and child-account requests and builds the lever options locally. Both pickers are
 * drop-down PopupWindow lists anchored under the tapped row. showAccountInfo and the submit read
 * state kept in package-private fields such as exchangeRate, childAccount and lever, which the
 * callbacks and listeners built with this activity can reach.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.mycount.adapter.LeverAdapter;
import com.quarora.futurefinance.mycount.adapter.MinutesAdapter;
import com.quarora.futurefinance.mycount.bean.ChildAccountBean;
import com.quarora.futurefinance.mycount.bean.ChildAccountReq;
import com.quarora.futurefinance.mycount.bean.ChildAccountRes;
import com.quarora.futurefinance.mycount.bean.ExchangeRateRes;
import com.quarora.futurefinance.mycount.bean.LeverBean;
import com.quarora.futurefinance.mycount.bean.ModifyLeverRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

public class LeverSettingActivity extends BaseActivity {

	private LinearLayout currencyLayout;
	EditText initialMoneyInput; 
	private LinearLayout leverLayout;
	private TextView currencyView;
	TextView totalMoneyView;
	TextView totalExchangeView;
	private TextView initialExchangeCurrencyView;
	private TextView totalExchangeCurrencyView;
	TextView initialExchangeView;
	/**
	 * Full list of loaded accounts; currencyNames holds their names in the same order.
	 */
	ArrayList<ChildAccountBean> childAccounts;
	private List<String> currencyNames = new ArrayList<String>();
	List<LeverBean> leverBeans = new ArrayList<LeverBean>();
	TextView leverView; 
	PopupWindow currencyPopup;
	PopupWindow leverPopup;
	/**
	 * The account whose id the submit sends.
	 */
	ChildAccountBean childAccount;
	double equityRate = .0;
	/**
	 * Multiplier from the account's currency to the amount shown in the input. It starts at 0, so
	 * amounts computed before a rate is set come out as 0.
	 */
	double exchangeRate = .0;
	
	/**
	 * Lever sent with the submit; it defaults to 1:1.
	 */
	int lever = 1;
	double totalEquity = .0;
	double totalExchangeRate = .0;
	double initialEquity = .0;
	double initialExchangeRate = .0;
	@Override
	protected final void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.ll_lever_choose_currency:
			// Hides the soft keyboard so it does not cover the drop-down.
			ActivityTransition.hideKeyboard(this);

		    View addAccountPopView =LayoutInflater.from(appContext).inflate(R.layout.popu_add_child_account, null);
		    addAccountPopView.setBackgroundColor(appContext.getResources().getColor(R.color.white)); 
		    // The popup is built on the first click, as wide as the currency label at that moment,
		    // and reused after that.
		    if(currencyPopup == null) {
	        currencyPopup = new PopupWindow(addAccountPopView, currencyView.getWidth(), LayoutParams.WRAP_CONTENT, true);
		    }
		    currencyPopup.setFocusable(true);
		    // A non-null background together with outside-touchable lets a tap outside the window
		    // dismiss it.
		    currencyPopup.setBackgroundDrawable(new BitmapDrawable()); 
		    currencyPopup.setOutsideTouchable(true);
		    currencyPopup.update();
		    currencyPopup.showAsDropDown(v, 0, 0);
		    addAccountPopView.setOnTouchListener(new AccountPopupDismissListener(this));
		    ListView listView = (ListView) addAccountPopView.findViewById(R.id.lv_child_account_popu);
		    // One row per account name, in the order of childAccounts.
		    listView.setAdapter(new MinutesAdapter(currencyNames, appContext));
		    listView.setOnItemClickListener(new ChildAccountItemClickListener(this));
			
			break;
		case R.id.ll_lever_choose_lever:
			ActivityTransition.hideKeyboard(this);
		    View leverPopView =LayoutInflater.from(appContext).inflate(R.layout.popu_add_child_account, null);
		    leverPopView.setBackgroundColor(appContext.getResources().getColor(R.color.white)); 
		    // Built once, the same way as the currency picker, but sized to the lever label.
		    if (leverPopup == null) {
				leverPopup = new PopupWindow(leverPopView, leverView.getWidth(), LayoutParams.WRAP_CONTENT, true);
			}
		    leverPopup.setFocusable(true);
		    leverPopup.setBackgroundDrawable(new BitmapDrawable()); 
		    leverPopup.setOutsideTouchable(true);
		    leverPopup.update();
		    leverPopup.showAsDropDown(v, 0, 0);
		    leverPopView.setOnTouchListener(new LeverPopupDismissListener(this));
		    ListView listView1 = (ListView) leverPopView.findViewById(R.id.lv_child_account_popu);
		    // Offers the ten options built in loadData, from 1:1 to 1:10.
		    listView1.setAdapter(new LeverAdapter(leverBeans,appContext));
		    listView1.setOnItemClickListener(new LeverItemClickListener(this));
			break;
			
		case R.id.tv_lever_setting_fee_info:
			Intent intent2 = new Intent(appContext, WebViewActivity.class);
			intent2.putExtra("tiltle", "外盘操盘费用表");
			// The page address is the app host string followed by the fee-table path, both taken
			// from resources.
			intent2.putExtra("url", getResources().getString(R.string.app_host) + getResources().getString(R.string.lever_setting_fee_table));
			startActivity(intent2);
			ActivityTransition.startTransition(this);
			break;
		case R.id.bt_lever_setting_ok:
			boolean amountSetted = true;
			// An empty, unreadable (such as ".") or non-positive amount stops the submit with a
			// toast, and no request is sent.
			if (TextUtils.isEmpty(initialMoneyInput.getText().toString()) || ActivityTransition.parseDouble(initialMoneyInput.getText().toString()) <= 0) {
				Toast.makeText(appContext, "初始权益金须大于零", Toast.LENGTH_SHORT).show();
				amountSetted = false;
			}
			if (amountSetted) {
				LeverSubmitCallback leverSubmitCallback = new LeverSubmitCallback(this);
				ModifyLeverRequest modifyLeverRequest = new ModifyLeverRequest();
				// A child account must already be set, because its id is read here.
				modifyLeverRequest.setAccount_id(childAccount.getAccount_id());
				modifyLeverRequest.setLever(String.valueOf(lever));
				// Sends the amount as typed, trimmed, and not the formatted values shown in the
				// other fields.
				modifyLeverRequest.setMoney(initialMoneyInput.getText().toString().trim());
				EncryptedRequest<ResultRes> booleanRequest = new EncryptedRequest<ResultRes>(R.string.modify_lever_setting, ResultRes.class, appContext, modifyLeverRequest);
				sendRequest(booleanRequest, leverSubmitCallback, true);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fills the form for bean at the given lever. Example: equity_money "100", exchangeRate 6.5
	 * and lever 3 give 650 in the input, 1950 as the total money and 300 as the total in the
	 * account's currency, while the initial exchange label shows the raw "100".
	 */
	protected final void showAccountInfo(ChildAccountBean bean, int lever) {
		initialExchangeCurrencyView.setText(" " + bean.getCurrency());
		totalExchangeCurrencyView.setText(" " + bean.getCurrency());
		currencyView.setText(bean.getAccount_name());
		// equity_money must parse as a double; Double.parseDouble throws NumberFormatException on
		// other text and NullPointerException on null.
		String initailMoney = bean.getEquity_money();
		initialMoneyInput.setText(ActivityTransition.formatMoney(String.valueOf(Double.parseDouble(initailMoney) * exchangeRate)));
		// Moves the cursor to the end of the filled-in amount.
		initialMoneyInput.setSelection(initialMoneyInput.length());
		initialExchangeView.setText(bean.getEquity_money());
		leverView.setText("1:" + lever);
		totalMoneyView.setText(ActivityTransition.formatMoney(String.valueOf(Double.parseDouble(initailMoney) * exchangeRate * lever)));
		totalExchangeView.setText(ActivityTransition.formatMoney(String.valueOf(Double.parseDouble(initailMoney) * lever)));
	}
	
	/**
	 * Appends each account name in order without clearing the list first, so names from repeated
	 * calls add up.
	 */
	protected final void loadCurrencyNames(ArrayList<ChildAccountBean> childAccounts) {
		for (int i = 0; i < childAccounts.size(); i++) {
			currencyNames.add(childAccounts.get(i).getAccount_name());
		}
	}

	@Override
	protected final void initViews() {
		currencyLayout = (LinearLayout) findViewById(R.id.ll_lever_choose_currency);
		currencyView = (TextView) findViewById(R.id.tv_lever_currency);
		initialMoneyInput = (EditText) findViewById(R.id.et_lever_initial_money);
		initialMoneyInput.addTextChangedListener(new LeverAmountWatcher(this));
		initialExchangeView = (TextView) findViewById(R.id.tv_lever_initial_exchange_money);
		leverLayout = (LinearLayout) findViewById(R.id.ll_lever_choose_lever);
		leverView = (TextView) findViewById(R.id.tv_setting_lever);
		totalMoneyView = (TextView) findViewById(R.id.tv_lever_total_money);
		totalExchangeView = (TextView) findViewById(R.id.tv_lever_total_exchange_money);
		initialExchangeCurrencyView = (TextView) findViewById(R.id.tv_lever_initial_exchange_money_currency);
		totalExchangeCurrencyView = (TextView) findViewById(R.id.tv_lever_total_exchange_money_currency);
		Button okButton = (Button) findViewById(R.id.bt_lever_setting_ok);
		TextView feeTableView = (TextView) findViewById(R.id.tv_lever_setting_fee_info);

		feeTableView.setOnClickListener(this);
		okButton.setOnClickListener(this);
		currencyLayout.setOnClickListener(this);
		leverLayout.setOnClickListener(this);
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.ac_lever_setting);
	}

	@Override
	protected final void loadData() {
		setTitleText("杠杆设置");
		// The loading indicator is shown before either request is sent.
		showLoading();
		ExchangeRateCallback exchangeRateCallback = new ExchangeRateCallback(this);
		EncryptedRequest<ExchangeRateRes> exchangeRateRequest = new EncryptedRequest<ExchangeRateRes>(R.string.child_accout_exchange_rate, ExchangeRateRes.class, appContext, null);
		sendRequest(exchangeRateRequest, exchangeRateCallback, false);
		
		ChildAccountCallback childAccountCallback = new ChildAccountCallback(this);
		ChildAccountReq childAccountReq = new ChildAccountReq();
		childAccountReq.setPage("1");
		// Only the first page of up to 20 child accounts is requested.
		childAccountReq.setLimit("20");
		EncryptedRequest<ChildAccountRes> accountsRequest = new EncryptedRequest<ChildAccountRes>(R.string.child_account_list, ChildAccountRes.class, appContext, childAccountReq);
		sendRequest(accountsRequest, childAccountCallback, false);
		// Builds the lever choices locally: display text "1:i" and value i for each i from 1 to
		// 10.
		for (int i = 1; i <= 10; i++) {
			LeverBean bean = new LeverBean();
			bean.setContent("1:" + i);
			bean.setValue(i);
			leverBeans.add(bean);
		}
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
