package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.PhoneAuthReq;
import com.quarora.futurefinance.mycount.bean.PhoneCodeReq;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.futurefinance.views.self.VerifyButton;
import com.quarora.fututefinance.R;

public class ChangeBindPhoneActivity extends BaseActivity {
	ClearEditText phoneEditText;
	private ClearEditText codeEditText;
	VerifyButton sendCodeButton;

	@Override
	protected void onViewClicked(View v) {
		// Set to true only when every check in the clicked case passes. It is local, so each click
		// starts out false.
		boolean flag = false;
		switch (v.getId()) {
		case R.id.bt_change_bind_phone_ok:

			String phone = phoneEditText.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				showToastAlways("请输入手机号码");
			} else if (!ActivityTransition.isMobileNumber(phone)) {
				showToastAlways("不是有效手机号");
			} else if (TextUtils.isEmpty(codeEditText.getText().toString()
					.trim())) {
				showToastAlways("请输入验证码");
			} else
				flag = true;
			if (flag) {
				ChangeBindPhoneCallback callback = new ChangeBindPhoneCallback(
						this);
				PhoneAuthReq req = new PhoneAuthReq();
				// The number and code are read and trimmed again from the fields rather than taken
				// from the checked local copy.
				req.setPhone(phoneEditText.getText().toString().trim());
				req.setCode(codeEditText.getText().toString().trim());
				EncryptedRequest<ResultRes> request = new EncryptedRequest<ResultRes>(
						R.string.web_authphone, ResultRes.class, appContext,
						req);
				super.sendRequest(request, callback, true);
			}
			break;
		case R.id.bt_send_verification:		
			String codePhone=phoneEditText.getText().toString().trim();
			if(TextUtils.isEmpty(codePhone)){
				showToastAlways("请输入手机号码");
			}else if(!ActivityTransition.isMobileNumber(codePhone)){
				showToastAlways("不是有效手机号");
			}else
				flag=true;
			if(flag){
			SmsCodeCallback requestCallback = new SmsCodeCallback(
					this);
			PhoneCodeReq codeReq=new PhoneCodeReq();
			// The code is requested for the number typed in the field, sent as user_tel.
			codeReq.setUser_tel(phoneEditText.getText().toString().trim());
			EncryptedRequest<ResultRes> codeRequest = new EncryptedRequest<ResultRes>(
					R.string.getVerificatonUrl, ResultRes.class, appContext,
					codeReq);
			super.sendRequest(codeRequest, requestCallback, true);
			// The countdown starts as soon as the request is sent, without waiting for
			// SmsCodeCallback.
			sendCodeButton.startCountdown();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void initViews() {
		phoneEditText = (ClearEditText) findViewById(R.id.et_change_bind_phone_number);
		codeEditText = (ClearEditText) findViewById(R.id.et_change_bind_verification);
		sendCodeButton = (VerifyButton) findViewById(R.id.bt_send_verification);
		sendCodeButton.reset();
		sendCodeButton.init();
		Button okButton = (Button) findViewById(R.id.bt_change_bind_phone_ok);
		okButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.change_phone);

	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onReset() {

	}

	@Override
	protected void onLoginSuccess() {

	}

}
