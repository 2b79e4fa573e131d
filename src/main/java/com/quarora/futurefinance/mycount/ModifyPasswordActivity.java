/*
 * Changes the login password. onViewClicked checks the old, new and confirmation fields in a fixed
 * order and shows a toast for the first failure only. When every check passes, it sends an
 * encrypted request with the three trimmed values, handled by ModifyPasswordResultCallback.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.ModifyPasswordRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

public class ModifyPasswordActivity extends BaseActivity {
	private ClearEditText oldPasswordInput;
	private ClearEditText newPasswordInput;
	private ClearEditText confirmPasswordInput;

	@Override
	protected final void onViewClicked(View v) {

		switch (v.getId()) {
		case R.id.bt_modify_password_ok:
			boolean ok = true;
			// Every check works on trimmed text, so spaces around a password neither count toward
			// its length nor are sent. The new password must then be 8 to 16 characters long:
			// "abc1234" (7) is refused, while "abc12345" (8) moves on to the letter-and-digit
			// check.
			if (TextUtils.isEmpty(oldPasswordInput.getText()
					.toString().trim())) {
				showToastAlways("请输入旧密码");
				ok = false;
			} else if (TextUtils.isEmpty(newPasswordInput.getText()
					.toString().trim())) {
				showToastAlways("请输入新密码");
				ok = false;
			} else if (newPasswordInput.getText().toString().trim().length() < 8) {
				showToastAlways("密码不能少于8位");
				ok = false;
			} else if (newPasswordInput.getText().toString().trim().length() > 16) {
				showToastAlways("密码不能大于16位");
				ok = false;
			} else if (!ActivityTransition.containsLettersAndDigits(newPasswordInput.getText()
					.toString().trim())) {
				showToastAlways("密码需含有字母和数字");
				ok = false;
			} else if (TextUtils.isEmpty(confirmPasswordInput.getText()
					.toString().trim())) {
				showToastAlways("请再次输入新密码");
				ok = false;
			} else if (!newPasswordInput.getText().toString().trim()
					.equals(confirmPasswordInput.getText().toString().trim())) {
				showToastAlways("两次输入的新密码不一致");
				ok = false;
			} else if (newPasswordInput.getText().toString().trim()
					.equals(oldPasswordInput.getText().toString().trim())) {
				// The last check refuses a new password equal to the old one, even when it passed
				// every other rule.
				showToastAlways("您输入的新密码与旧密码一致,请重新输入");
				ok = false;
			}
			if (ok) {
				ModifyPasswordResultCallback modifyPasswordResultCallback = new ModifyPasswordResultCallback(
						this);
				ModifyPasswordRequest modifyPasswordRequest = new ModifyPasswordRequest();
				modifyPasswordRequest.setOld_pwd(oldPasswordInput.getText()
						.toString().trim());
				modifyPasswordRequest.setNew_pwd(newPasswordInput.getText()
						.toString().trim());
				// The confirmation is sent as well; by this point it is known to equal the new
				// password.
				modifyPasswordRequest.setConfirm_new_pwd(confirmPasswordInput
						.getText().toString().trim());
				EncryptedRequest<ResultRes> booleanRequest = new EncryptedRequest<ResultRes>(
						R.string.modifyPasswordUrl, ResultRes.class, appContext,
						modifyPasswordRequest);
				sendRequest(booleanRequest, modifyPasswordResultCallback, true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void initViews() {
		oldPasswordInput = (ClearEditText) findViewById(R.id.et_old_password);
		newPasswordInput = (ClearEditText) findViewById(R.id.et_new_password);
		confirmPasswordInput = (ClearEditText) findViewById(R.id.et_affirm_new_password);
		Button okButton = (Button) findViewById(R.id.bt_modify_password_ok);
		okButton.setOnClickListener(this);
	}


	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.ac_modify_password);
	}

	@Override
	protected final void loadData() {
		setTitleText("登录密码");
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
