/*
 * Collects a bank card's bank, province, city, branch and card number, then submits them as an
 * encrypted edit-bank-card request. Bank, province and city are each picked in
 * EditBankCardCommonActivity. It is started for a result with a "flag" of 1, 2 or 3, and that
 * number is also the request code. onActivityResult writes the picked text back and sets the
 * matching selected flag. The city picker needs a province first, because the province result
 * supplies the cantCode passed to it. A commit click checks the three flags and then the two text
 * fields in order, and stops at the first gap with a toast.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.mycount.bean.EditBankCardRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.fututefinance.R;

public class AddBankFragment extends BaseFragment{
	/**
	 * Set by the host through setCallback.
	 */
	MyCountMarker callback;
	private Button commitButton;// 提交按钮
	private TextView bankNameView;// 开户银行
	private TextView bankProvinceView;// 省份
	private TextView bankCityView;// 城市
	private TextView accountNameView;// 账户名
	private EditText branchBankEdit;// 开户支行
	private EditText cardNumEdit;// 银行卡号
	
	/**
	 * These three flags gate the commit, and only onActivityResult sets them to true.
	 */
	private boolean  hasBankSelected = false;  // 标记是否已经选择了银行
	private boolean  hasProvinceSelected = false;   // 标记是否选择了省
	private boolean  hasCitySelected = false;   // 标记是否选择了市
	
	/**
	 * The last province picked, compared with each new pick to decide whether the chosen city must
	 * be cleared.
	 */
	private String previousProvince; // 之前的省份
	private String cantCode;   // 地区码
	/**
	 * When editType is 1, bankId is sent as bank_id; any other value sends "0".
	 */
	private int editType; // 编辑类型
	private String bankId;  // 银行id
	
	void showShortToast(String message) {
		showToast(message, 0);
	}
	
	@Override
	protected View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.add_bankcard_activity, null);
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initViews(View view) {
		view.findViewById(R.id.title).setVisibility(View.GONE);
		// Keeps the soft keyboard hidden on entry, so it does not cover the picker rows at the
		// top.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		commitButton = (Button) view.findViewById(R.id.add_bankcard_commit);
		bankNameView = (TextView) view.findViewById(R.id.add_bankcard_type);
		bankProvinceView = (TextView) view.findViewById(R.id.add_bankcard_provice);
		bankCityView = (TextView) view.findViewById(R.id.add_bankcard_city);
		accountNameView = (TextView) view.findViewById(R.id.add_bankcard_tv_name);
		branchBankEdit = (EditText) view.findViewById(R.id.add_bankcard_et_bankbranch);
		cardNumEdit = (EditText) view.findViewById(R.id.add_bankcard_et_cardnum);
		
		// The real name is only displayed; it is not put into the request.
		if (MyApplication.getInstance().getLoginUser() != null) {
			accountNameView.setText(MyApplication.getInstance().getLoginUser().getReal_name());
		}
		view.findViewById(R.id.ll_add_bankcard_type).setOnClickListener(this);
		view.findViewById(R.id.ll_add_bankcard_provice).setOnClickListener(this);
		view.findViewById(R.id.ll_add_bankcard_city).setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	@Override
	protected void onLoginSuccess() {

	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onViewClicked(View v) {
		// One intent is built per click, but only the three picker branches use it.
		Intent intent = new Intent(activity, EditBankCardCommonActivity.class);
		switch (v.getId()) {
			case R.id.ll_add_bankcard_type : // 选择银行类型 
				intent.putExtra("flag", 1);
				startActivityForResult(intent, 1);
				ActivityTransition.enterTransition(getActivity());
				break;
				
			case R.id.ll_add_bankcard_provice: // 选择省份
				intent.putExtra("flag", 2);		
				startActivityForResult(intent, 2);
				ActivityTransition.enterTransition(getActivity());
				break;
				
			case R.id.ll_add_bankcard_city: // 选择城市
				// Without a province there is no cantCode to pass, so the city picker is not
				// opened.
				if (hasProvinceSelected) {	
					intent.putExtra("flag", 3);	
					intent.putExtra("cantCode", cantCode);
					startActivityForResult(intent, 3);
					ActivityTransition.enterTransition(getActivity());
				} else {
					Toast.makeText(getActivity(), "请选择省份", Toast.LENGTH_SHORT).show();
				}
				
				break;
				
			case R.id.add_bankcard_commit:	// 提交
				if (!hasBankSelected) {
					Toast.makeText(getActivity(), "请选择开户银行", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!hasProvinceSelected) {
					Toast.makeText(getActivity(), "请选择省份", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (!hasCitySelected) {
					Toast.makeText(getActivity(), "请选择市级", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Text is trimmed first, so a field of spaces counts as empty.
				if (TextUtils.isEmpty(branchBankEdit.getText().toString().trim())) {
					Toast.makeText(getActivity(), "请输入开户支行", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(cardNumEdit.getText().toString().trim())) {
					Toast.makeText(getActivity(), "请输入银行卡号", Toast.LENGTH_SHORT).show();
					return;
				}
				AddBankResultCallback callback = new AddBankResultCallback(this);
				EditBankCardRequest request = new EditBankCardRequest();
				request.setBank_name(bankNameView.getText().toString().trim());
				request.setBank_province(bankProvinceView.getText().toString().trim());
				request.setBank_city(bankCityView.getText().toString().trim());
				request.setBranch_bank(branchBankEdit.getText().toString().trim());
				request.setCard_num(cardNumEdit.getText().toString().trim());
				// For example, editType 1 with bankId "12" sends "12", and editType 0 sends "0".
				if (editType == 1) {
					request.setBank_id(bankId);
				} else {
					request.setBank_id("0");
				}

				EncryptedRequest resultReq = new EncryptedRequest(R.string.edit_bank_card, ResultRes.class, activity,
						request);

				sendRequest(resultReq, callback, true);
				
				break;

			default:
				break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 3 with a non-empty "dataBack" is applied; any other return leaves all
		// fields and flags as they were.
		if(resultCode == 3) {		
			if (data != null && !TextUtils.isEmpty(data.getStringExtra("dataBack"))) {
				String backData = data.getStringExtra("dataBack");
				switch (requestCode) {
					case 1:
						// requestCode 为银行的requestCode
						bankNameView.setText(backData);
						hasBankSelected = true;
						break;
					case 2:
						// requestCode 为省份的requestCode
						bankProvinceView.setText(backData);
						// The placeholder as the previous province clears both flags. The next
						// check then sets the province flag again whenever the pick differs from
						// it.
						if ("请选择省份".equals(previousProvince)) {
							bankCityView.setText("请选择市级");
							hasProvinceSelected = false;
							hasCitySelected = false;
						}
						// Example: previous "广东" and pick "广东" keeps the chosen city. Pick "浙江"
						// resets the city to its placeholder and clears hasCitySelected.
						if (!backData.equals(previousProvince)) {
							bankCityView.setText("请选择市级");
							hasProvinceSelected = true;
							hasCitySelected = false;
						}
						previousProvince = backData;
						// cantCode is replaced on every province result, even when the same
						// province is picked again.
						cantCode = data.getStringExtra("cantCode");
						Logger.debug("cantCode", cantCode + "********");
						break;
					case 3:
						// requestCode 为市级的requestCode
						bankCityView.setText(backData);
						hasCitySelected = true;
						break;
				}	
			}
		}
	}
	
	public void setCallback(MyCountMarker callback) {
		this.callback = callback;
	}
}
