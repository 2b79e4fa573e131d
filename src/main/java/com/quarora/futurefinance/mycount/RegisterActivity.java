/*
 * Runs the registration screen. The send-code button checks the phone number, sends an encrypted
 * code request to a new RegisterSmsCallback and starts a RegisterCountDownTimer built with this
 * activity. The complete button checks the fields in a fixed order: phone present and valid, code
 * present and at least 6 characters, password 8 to 16 characters with letters and digits,
 * confirmation present and equal. The first failure shows a toast, and some failures also shake
 * the field. Only a full pass sends a RequestRegist to the shared registerCallback.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.RequestRegist;
import com.quarora.futurefinance.mycount.bean.RequestTelCode;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;
import org.apache.commons.lang3.StringUtils;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

	// 电话号
	ClearEditText phoneInput;
	// 验证码
	private ClearEditText codeInput;
	// 密码
	private ClearEditText passwordInput;
	// 确认密码
	private ClearEditText confirmPasswordInput;
	Button sendCodeButton;
	// 验证码倒计时
	RegisterCountDownTimer countdownTimer;
	// 注册回调
	ResultCallback<User> registerCallback = new RegisterCallback(this);

	/**
	 * 抖动提示输入框
	 */
	private void shakeView(View view) {
		// A null view is ignored, so nothing shakes and nothing throws.
		if (view != null) {
			Animation shakeAnimation = AnimationUtils.loadAnimation(this,
					R.anim.shake);
			view.startAnimation(shakeAnimation);
		}

	}

	@Override
	protected final void initListeners() {
	}

	@Override
	protected final void initViews() {
		// 隐藏右侧按钮
		this.findViewById(R.id.tv_title_right).setVisibility(View.GONE);
		this.phoneInput = (ClearEditText) findViewById(R.id.et_user_name);
		this.codeInput = (ClearEditText) findViewById(R.id.et_verification);
		this.passwordInput = (ClearEditText) findViewById(R.id.et_password);
		this.confirmPasswordInput = (ClearEditText) findViewById(R.id.et_affirm_password);
		this.sendCodeButton = (Button) findViewById(R.id.bt_send_verification);
		Button completeRegisterBtn = (Button) findViewById(R.id.bt_complete_regist);
		this.sendCodeButton.setOnClickListener(this);
		completeRegisterBtn.setOnClickListener(this);
	}

	@Override
	protected final void loadData() {
		setTitleText("注册");
	}

	@Override
	protected final void onLoginSuccess() {
	}

	@Override
	protected final void onReset() {
	}

	@Override
	protected final void onViewClicked(View v) {
		// 获取到输入的手机号
		String phoneNum = this.phoneInput.getText().toString().trim();
		switch (v.getId()) {
		case R.id.bt_send_verification // 发送验证码
			:
			if (TextUtils.isEmpty(phoneNum)) {
				shakeView(phoneInput);
				Toast.makeText(this.appContext, "请输入手机号", Toast.LENGTH_SHORT)
						.show();
			} else if (!ActivityTransition.isMobileNumber(phoneNum)) {
				Toast.makeText(this.appContext, "不是有效手机号",
						Toast.LENGTH_SHORT).show();
			} else {// 发送验证码
					// 注册验证码回调
				RegisterSmsCallback callback = new RegisterSmsCallback(this);

				// 网络请求
				EncryptedRequest<ResultRes> request;
				RequestTelCode trequest = new RequestTelCode();
				trequest.setUser_tel(phoneNum);
				request = new EncryptedRequest<ResultRes>(
						R.string.getVerificatonUrl, ResultRes.class,
						this.appContext, trequest);
				sendRequest(request, callback, false);
				// 倒计时
				// 创建倒计时类
				countdownTimer = new RegisterCountDownTimer(this);
				countdownTimer.start();
			}
			break;
		case R.id.bt_complete_regist: // 完成注册
			// Only the innermost branch, reached after every check passes, sets this to true.
			boolean checkPass = false;
			phoneNum = phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phoneNum)) {
				Toast.makeText(this.getApplicationContext(), "手机号码不能为空",
						Toast.LENGTH_SHORT).show();
				shakeView(phoneInput);
			} else {// 验证手机号
				if (!ActivityTransition.isMobileNumber(phoneNum)) { // 手机号为无效号码
					Toast.makeText(getApplicationContext(), "不是有效的电话号码",
							Toast.LENGTH_SHORT).show();
				} else {// 手机号可以
						// 验证验证码
					if (TextUtils
							.isEmpty(this.codeInput.getText().toString().trim())) {
						shakeView(codeInput);
						Toast.makeText(getApplicationContext(), "验证码不能为空",
								Toast.LENGTH_SHORT).show();
					} else if (this.codeInput.getText().toString().trim()
							.length() < 6) {
						checkPass = false;
						Toast.makeText(getApplicationContext(), "请输入6位有效验证码",
								Toast.LENGTH_SHORT).show();
					} else {
						// Trimmed, so the length and letter/digit checks see the same
						// value that the request below sends.
						String s = this.passwordInput.getText().toString().trim();
						// 验证密码
						if (TextUtils.isEmpty(s)) {
							Toast.makeText(getApplicationContext(), "密码不能为空",
									Toast.LENGTH_SHORT).show();
							shakeView(passwordInput);
						} else if (s.length() < 8) {
							Toast.makeText(getApplicationContext(), "密码不能少于8位",
									Toast.LENGTH_SHORT).show();
						} else if (s.length() > 16) {
							Toast.makeText(getApplicationContext(), "密码不能大于16位",
									Toast.LENGTH_SHORT).show();
						} else if (!ActivityTransition.hasLettersAndDigits(s)) {
							Toast.makeText(getApplicationContext(),
									"密码需含有字母和数字", Toast.LENGTH_SHORT).show();
						} else {
							String s2 = confirmPasswordInput.getText()
									.toString().trim();
							// 验证确认密码
							if (StringUtils.isEmpty(s2)) {
								Toast.makeText(getApplicationContext(),
										"确认密码不能为空", Toast.LENGTH_SHORT).show();
								shakeView(confirmPasswordInput);
							} else if (!s.equals(s2)) {
								shakeView(passwordInput);
								shakeView(confirmPasswordInput);
								Toast.makeText(getApplicationContext(),
										"两次输入的密码不一致", Toast.LENGTH_SHORT).show();
							} else {
								checkPass = true;
							}
						}
					}
				}
			}
			// The fields are read and trimmed again. Because the checks passed, confirmPassword
			// equals password here.
			if (checkPass) { // 可以发送请求
			// 发送请求
				String userPhone = this.phoneInput.getText().toString().trim();
				String userVerification = this.codeInput.getText().toString()
						.trim();
				String password = this.passwordInput.getText().toString()
						.trim();
				String confirmPassword = this.confirmPasswordInput.getText()
						.toString().trim();

				// 设置请求参数
				RequestRegist request = new RequestRegist();
				request.setUser_tel(userPhone);
				request.setUser_tel_code(userVerification);
				request.setPassword1(password);
				request.setPassword2(confirmPassword);
				// 加密
				EncryptedRequest<User> req = new EncryptedRequest<User>(
						R.string.registUrl, User.class, this.appContext,
						request);
				sendRequest(req, this.registerCallback, true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.register);
	}

}
