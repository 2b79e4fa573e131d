/*
 * A form for creating a sub-account with a name, a currency, a lever multiple and a positive whole
 * initial amount. loadData requests the exchange rate, with ExchangeRateCallback2 taking the
 * response. It then fills the fixed choice lists: two currencies and levers 1:1 to 1:10. Currency
 * and lever are picked from drop-down PopupWindows built on click, and their item clicks go to
 * separate listener classes that are given this activity. The amount can be typed or stepped with
 * the plus and minus icons, and AddChildAccountAmountWatcher sees each change. Submit checks the
 * name and amount, then sends an encrypted add-child-account request.
 */
package com.quarora.futurefinance.mycount;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.adapter.LeverAdapter;
import com.quarora.futurefinance.mycount.adapter.MinutesAdapter;
import com.quarora.futurefinance.mycount.bean.AddChlidAccountRequest;
import com.quarora.futurefinance.mycount.bean.ExchangeRateRes;
import com.quarora.futurefinance.mycount.bean.LeverBean;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

public class AddChildAccountActivity extends BaseActivity {
	// 初始金额
	TextView initialCurrencyCountView;
	EditText initialMoneyEdit;
	TextView initialCurrencyNameView;
	TextView leverView;
	TextView currencyView;
	TextView totalCurrencyCountView;
	TextView totalCurrencyNameView;
	TextView totalMoneyView;
	// 账户名称
	private EditText	accountNameEdit;
	TextView changeInfoView;
	// 币别选择弹窗
	PopupWindow currencyPopup;
	// 杠杆倍数选择弹窗
	PopupWindow leverPopup;
	
	// 币别列表
	List<String> currencyList = new ArrayList<String>();
	// 杠杆倍数列表
	List<LeverBean> leverList = new ArrayList<LeverBean>();
	// 汇率
	double exchangeRate = 0.1569;
	// 倍率
	int lever = 1;
	// 总金额
	double  totalAmount = 0;
	// 需转金额
	double changeAmount = 0;
	// 标示账户类型
	int accountType;
	
	@Override
	protected void onViewClicked(View v) {
		// Set to true only when both the name check and the amount check pass; it guards the
		// request below.
		boolean moneyValid = false;
		switch (v.getId()) {
			case R.id.ll_choose_currency: // 币别选择
				ActivityTransition.hideSoftKeyboard(this);
				// A fresh content view is inflated on every click. The PopupWindow itself is built
				// only once, using the currency view's width at that moment.
				View viewLeverPopu = LayoutInflater.from(appContext).inflate(R.layout.popu_add_child_account, null);
				viewLeverPopu.setBackgroundColor(appContext.getResources().getColor(R.color.white));
				if (currencyPopup == null) {					
					currencyPopup = new PopupWindow(viewLeverPopu, currencyView.getWidth(), LayoutParams.WRAP_CONTENT, true);
				}
				currencyPopup.setFocusable(true);
				// A background drawable combined with outside touch lets a tap outside the popup
				// close it.
				currencyPopup.setBackgroundDrawable(new BitmapDrawable());
				currencyPopup.setOutsideTouchable(true);
				currencyPopup.update();
				// Drops down directly under the clicked row, with no offset.
				currencyPopup.showAsDropDown(v, 0, 0);
				viewLeverPopu.setOnTouchListener(new AddChildAccountPopupTouchListener(this));
				
				ListView listView = (ListView) viewLeverPopu.findViewById(R.id.lv_child_account_popu);
				// The adapter is rebuilt on each click over currencyList, which loadData fills
				// with "USD" and "HKD".
				MinutesAdapter minutesAdapter = new MinutesAdapter(currencyList, appContext);
				listView.setAdapter(minutesAdapter);
				listView.setOnItemClickListener(new AddChildAccountCurrencyClickListener(this));
				break;
				
			case R.id.iv_add_account_initial_money_minus: // 减
				// An empty field counts as 0.
				int currentNum = 0;
				if (!TextUtils.isEmpty(initialMoneyEdit.getText().toString())) {
					currentNum = Integer.parseInt(initialMoneyEdit.getText().toString());
				}
				// Never steps below 1. For example, "3" becomes "2", "1" stays "1", and an empty
				// field stays empty.
				if (currentNum > 1) {
					currentNum--;
					initialMoneyEdit.setText(String.valueOf(currentNum));
					// Moves the cursor to the end after the text is replaced.
					initialMoneyEdit.setSelection(initialMoneyEdit.length());
				}
				break;
				
			case R.id.iv_add_account_initial_money_add: // 加
				int currentAddNum = 0;
				if (!TextUtils.isEmpty(initialMoneyEdit.getText().toString())) {
					currentAddNum = Integer.parseInt(initialMoneyEdit.getText().toString());
				}
				// An empty field becomes "1", and "9" becomes "10".
				currentAddNum++;
				initialMoneyEdit.setText(String.valueOf(currentAddNum));
				initialMoneyEdit.setSelection(initialMoneyEdit.length());
				break;
				
			case R.id.ll_choose_lever: // 杠杆倍数选择
				ActivityTransition.hideSoftKeyboard(this);
				View viewPopu = LayoutInflater.from(appContext).inflate(R.layout.popu_add_child_account, null);
				viewPopu.setBackgroundColor(appContext.getResources().getColor(R.color.white));
				if (leverPopup == null) {					
					leverPopup = new PopupWindow(viewPopu, leverView.getWidth(), LayoutParams.WRAP_CONTENT, true);
				}
				leverPopup.setFocusable(true);
				leverPopup.setBackgroundDrawable(new BitmapDrawable());
				leverPopup.setOutsideTouchable(true);
				leverPopup.update();
				leverPopup.showAsDropDown(v, 0, 0);
				viewPopu.setOnTouchListener(new AddChildAccountTouchListener(this));
						
				ListView listViewLever = (ListView) viewPopu.findViewById(R.id.lv_child_account_popu);
				// The list shows leverList entries "1:1" through "1:10", each carrying the value 1
				// to 10.
				LeverAdapter leverAdapter = new LeverAdapter(leverList, appContext);
				listViewLever.setAdapter(leverAdapter);
				listViewLever.setOnItemClickListener(new LeverItemClickListener2(this));	
				break;
				
			case R.id.bt_add_account_ok: // 提交
				if (TextUtils.isEmpty(accountNameEdit.getText().toString().trim())) {
					Toast.makeText(appContext, "请输入账户名称", Toast.LENGTH_SHORT).show();
					break;
				} else {				
					// Only text that parses to an int greater than 0 passes. For example, "0" is
					// rejected and "500" is accepted.
					if (TextUtils.isEmpty(initialMoneyEdit.getText().toString()) || Integer.parseInt(initialMoneyEdit.getText().toString()) <= 0) {
						Toast.makeText(appContext, "初始金额只能为正整数", Toast.LENGTH_SHORT).show();
						break;
					} else {
						moneyValid = true;
					}
				}
				
				if (moneyValid) {
					AddChildAccountCallback callback = new AddChildAccountCallback(this);
					AddChlidAccountRequest accountRequest = new AddChlidAccountRequest();
					accountRequest.setAccount_name(accountNameEdit.getText().toString().trim());
					// The currency is sent as the text currently shown in currencyView, not looked
					// up from the list.
					accountRequest.setCurrency(currencyView.getText().toString());
					accountRequest.setLever(String.valueOf(lever));
					accountRequest.setMoney(initialMoneyEdit.getText().toString().trim());
					
					EncryptedRequest request = new EncryptedRequest(R.string.add_child_accout,
							ResultRes.class, appContext, accountRequest);
					sendRequest(request, callback, true);
				}
				break;
	
			default:
				break;
		}
	}

	@Override
	protected void initViews() {	
		accountType = getIntent().getIntExtra("flag", 0);
		LinearLayout currencyLL = (LinearLayout) findViewById(R.id.ll_choose_currency); // 币别选择
		currencyView = (TextView) findViewById(R.id.tv_add_child_currency);
		initialCurrencyCountView = (TextView) findViewById(R.id.tv_nitial_money_currency_count);
		initialCurrencyNameView = (TextView) findViewById(R.id.tv_nitial_money_currency_name);
		ImageView minusView = (ImageView) findViewById(R.id.iv_add_account_initial_money_minus);
		ImageView addView = (ImageView) findViewById(R.id.iv_add_account_initial_money_add);
		initialMoneyEdit = (EditText) findViewById(R.id.et_add_account_initial_money_count);
		initialMoneyEdit.addTextChangedListener(new AddChildAccountAmountWatcher(this));
		accountNameEdit = (EditText) findViewById(R.id.et_add_child_account_name);
		LinearLayout leverLL = (LinearLayout) findViewById(R.id.ll_choose_lever);
		leverView = (TextView) findViewById(R.id.tv_add_child_lever);
		totalCurrencyCountView = (TextView) findViewById(R.id.tv_total_money_currency_count);
		totalCurrencyNameView = (TextView) findViewById(R.id.tv_total_money_currency_name);
		totalMoneyView = (TextView) findViewById(R.id.tv_add_account_total_money);
		changeInfoView = (TextView) findViewById(R.id.tv_change_money_info);
		Button okButton = (Button) findViewById(R.id.bt_add_account_ok);		
		okButton.setOnClickListener(this);
		currencyLL.setOnClickListener(this);
		leverLL.setOnClickListener(this);
		addView.setOnClickListener(this);
		minusView.setOnClickListener(this);
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_add_child_account);		
	}	

	@Override
	protected void loadData() {
		setTitleText("添加子账户");
		showLoading();
		
		ExchangeRateCallback2 callback = new ExchangeRateCallback2(this);	
		EncryptedRequest request = new EncryptedRequest(R.string.child_accout_exchange_rate,
				ExchangeRateRes.class, appContext, null);		
		sendRequest(request, callback, false);
		
		// 默认添加币别
		currencyList.add("USD");
		currencyList.add("HKD");
		// 默认添加倍率
		for (int i = 1; i <= 10; i++) {
			LeverBean leverBean = new LeverBean();
			leverBean.setContent("1:" + i);
			leverBean.setValue(i);
			leverList.add(leverBean);
		}
	}

	@Override
	protected void initListeners() {
		
	}
	
	@Override
	protected void onLoginSuccess() {
		
	}

	@Override
	protected void onReset() {
		
	}
}
