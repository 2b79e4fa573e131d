/*
 * Resets a forgotten password in two steps. Sending a code checks the phone number, posts an
 * encrypted SMS request and starts an SmsCountDownTimer at once, without waiting for the reply.
 * The confirm button runs a chain of checks on phone, code, new password and confirmation. Only
 * when all of them pass does it send a find-back-password request with the trimmed values, whose
 * reply goes to ForgetPasswordResetCallback.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.RequestFindBackPwd;
import com.quarora.futurefinance.mycount.bean.RequestTelCode;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;
import org.apache.commons.lang3.StringUtils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

	private ClearEditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit;
	private Button okButton;
	Button sendVerificationButton;
	/**
	 * Replaced by a new timer on every successful send tap.
	 */
	SmsCountDownTimer countDownThread;
	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.find_back_password);
		
	}

	@Override
	protected final void initListeners() {
		
	}

	@Override
	protected final void loadData() {
		setTitleText("忘记密码");
	}

	@Override
	protected final void initViews() {
		phoneEdit = (ClearEditText) findViewById(R.id.et_find_back_psw_user_name);
		codeEdit = (ClearEditText) findViewById(R.id.et_find_back_psw_verification);
		passwordEdit = (ClearEditText) findViewById(R.id.et_find_back_password);
		confirmPasswordEdit = (ClearEditText) findViewById(R.id.et_find_back_affirm_password);
		okButton = (Button) findViewById(R.id.bt_find_back_psw_ok);
		sendVerificationButton=(Button) findViewById(R.id.bt_find_back_psw_send_verification);
		sendVerificationButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	
	}

	@Override
	protected final void onViewClicked(View view) {
		switch (view.getId()) {
		// 发送验证码
		case R.id.bt_find_back_psw_send_verification:
			String tel = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(tel)) {
				Toast.makeText(appContext, "请输入手机号", Toast.LENGTH_SHORT).show();
			} else if (!ActivityTransition.isMobileNumber(tel)) {
				Toast.makeText(appContext, "不是有效手机号", Toast.LENGTH_SHORT).show();
			} else {
				ForgetPasswordSmsCallback callback = new ForgetPasswordSmsCallback(
				ForgetPasswordActivity.this);
				RequestTelCode code = new RequestTelCode();
				code.setUser_tel(tel);
				EncryptedRequest request = new EncryptedRequest(
						R.string.forgetGetVerificatonUrl, ResultRes.class,
						appContext, code);
				sendRequest(request, callback, false);
				countDownThread = new SmsCountDownTimer(ForgetPasswordActivity.this);
				countDownThread.start();
			}
			break;
		// 确定按钮
		case R.id.bt_find_back_psw_ok:
			// Stays false unless every check below passes; each failed check shows one toast and
			// the request is skipped.
			boolean commitBoolean = false;
			String phone = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				showToastAlways("手机号码为空");
			} else if (!ActivityTransition.isMobileNumber(phone)) {
				showToastAlways("不是有效的电话号码");
			// 判断验证码的合法性
			} else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
				showToastAlways("验证码不能为空");
			} else if (codeEdit.getText().toString().trim().length() < 6) {
				Toast.makeText(getApplicationContext(), "请输入6位有效验证码",
						Toast.LENGTH_SHORT).show();
			} else {
				// Password rules: 8 to 16 characters, with both letters and digits, checked on the
				// trimmed text that is sent.
				String password = passwordEdit.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					showToastAlways("密码不能为空");
				} else if (password.length() < 8) {
					showToastAlways("密码不能少于8位");
				} else if (password.length() > 16) {
					showToastAlways("密码不能大于16位");
				} else if (!ActivityTransition.containsLetterAndDigit(password)) {
					showToastAlways("密码需含有字母和数字");
				} else {
					String affirm_power = confirmPasswordEdit.getText().toString().trim();
					// The password rules are checked before the confirmation, so a bad password is
					// reported even when the confirmation is empty.
					if (StringUtils.isEmpty(affirm_power)) {
						showToastAlways("确认密码不能为空");
					} else if (!password.equals(affirm_power)) {
						showToastAlways("两次输入的密码不一致");
					} else {
						commitBoolean = true;
					}
				}
			}
			if (commitBoolean) {
				// 提交
				ForgetPasswordResetCallback callback = new ForgetPasswordResetCallback(
				ForgetPasswordActivity.this);
				RequestFindBackPwd resetPwd = new RequestFindBackPwd();
				// The fields are read and trimmed again; password1 and password2 are equal here
				// because they passed the match check.
				resetPwd.setUser_tel(phoneEdit.getText().toString().trim());
				resetPwd.setUser_tel_code(codeEdit.getText().toString().trim());
				resetPwd.setPassword1(passwordEdit.getText().toString().trim());
				resetPwd.setPassword2(confirmPasswordEdit.getText().toString().trim());
				EncryptedRequest request = new EncryptedRequest(
						R.string.findBackPwdUrl, ResultRes.class, appContext,
						resetPwd);
				sendRequest(request, callback, true);
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected final void onReset() {
		
	}

	@Override
	protected final void onLoginSuccess() {
		
	}

}
