/*
 * Signs a user in with a phone number and password. initViews fills in the last saved login phone.
 * onViewClicked checks the inputs in a fixed order and sends an encrypted login request that
 * LoginResultCallback handles. Two links lead to registration and to password reset. A successful
 * registration, reported through onActivityResult, also closes this screen with RESULT_OK.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.LoginRequest;
import com.quarora.futurefinance.mycount.bean.UserInfo;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.PreferenceStore;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

public class LoginActivity extends BaseActivity {
	ClearEditText phoneInput;
	private ClearEditText passwordInput;
	private Button loginButton;
	private TextView registerView;
	private TextView forgetPasswordView;

	/**
	 * Static flag that is true from setContentLayout until onDestroy, so other classes can tell
	 * whether a login screen is alive.
	 */
	public static boolean isVisible = false;
	/**
	 * A single callback, built with this activity, serves every login attempt.
	 */
	ResultCallback<UserInfo> loginCallback = new LoginResultCallback(this);

	@Override
	protected final void initViews() {
		phoneInput = (ClearEditText) findViewById(R.id.et_login_user_name);
		passwordInput = (ClearEditText) findViewById(R.id.et_login_password);
		loginButton = (Button) findViewById(R.id.bt_login);
		registerView = (TextView) findViewById(R.id.tv_regist);
		forgetPasswordView = (TextView) findViewById(R.id.tv_forget_password);

		loginButton.setOnClickListener(this);
		registerView.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);

		// The saved phone is kept under the key "userLoginPhone". When it is present it is filled
		// in with the cursor at the end, and focus moves to the password field.
		String username = PreferenceStore.getString(appContext, "userLoginPhone");
		if (!TextUtils.isEmpty(username)) {
			phoneInput.setText(username);
			phoneInput.setSelection(phoneInput.length());
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
		}
	}

	@Override
	protected final void setContentLayout() {
		isVisible = true;
		setContentView(R.layout.ac_login);
	}

	@Override
	protected final void loadData() {

		setTitleText("登录");
		// Hides the left button, leaving the right-side close text as the title bar's exit.
		getTitleView().hideLeftButton();
		TextView button = getTitleView().getRightText();
		button.setText("关闭");
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new LoginCloseClickListener(LoginActivity.this));
		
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

	@Override
	protected final void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.bt_login:
			String loginPhone = phoneInput.getText().toString().trim();
			boolean loginable = true;
			// The checks stop at the first failure, so only one toast shows: first an empty phone,
			// then a bad phone format, then an empty password.
			if (TextUtils.isEmpty(loginPhone)) {
				showToastAlways("请输入手机号码");
				loginable = false;
			} else if (!ActivityTransition.isPhoneNumber(loginPhone)) {
				showToastAlways("不是有效的电话号码");
				loginable = false;
			} else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
				showToastAlways("请输入密码");
				loginable = false;
			}
			if (loginable) {
				LoginRequest loginRequest = new LoginRequest();
				loginRequest.setUsername(phoneInput.getText().toString().trim());
				loginRequest.setPasswd(passwordInput.getText().toString().trim());
				loginRequest.setCaptcha("123456");   // 固定验证码
				EncryptedRequest<UserInfo> encryptedRequest = new EncryptedRequest<UserInfo>(R.string.loginUrl, UserInfo.class, appContext, loginRequest);
				sendRequest(encryptedRequest, loginCallback, true);
			}
			break;
		case R.id.tv_regist:
			Intent regist = new Intent(appContext, RegisterActivity.class);
			// Request code 369 marks the registration result in onActivityResult.
			startActivityForResult(regist, 369);
			ActivityTransition.startTransition(LoginActivity.this);
			break;

		case R.id.tv_forget_password:
			Intent intent = new Intent(appContext, ForgetPasswordActivity.class);
			startActivity(intent);
			ActivityTransition.startTransition(LoginActivity.this);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK; a cancelled or other result leaves this screen open.
		if(resultCode == -1){
			switch (requestCode) {
			case 369:
				// Passes the registration success on to whatever started the login screen.
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(0, R.anim.activity_push_out);
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of calling super, so leaving uses the push-out animation.
		finish();
		overridePendingTransition(0,  R.anim.activity_push_out);
	}
	
	
	@Override
	protected void onDestroy() {
		isVisible = false;
		super.onDestroy();
	}

}
