/*
 * Shows the bound phone number screen, whose only action opens ChangeBindPhoneActivity with the
 * shared enter animation.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

public class BindPhoneActivity extends BaseActivity {
	private ClearEditText phoneEditText;
	@Override
	protected void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.rl_change_phone:
			startActivity(new Intent(this, ChangeBindPhoneActivity.class));
			ActivityTransition.playEnterAnimation(this);
			break;
		default:
			break;
		}

	}

	@Override
	protected void initViews() {
		phoneEditText = (ClearEditText) findViewById(R.id.et_user_bind_phone_number);
		// Makes the activity the listener for the change-phone row, whose id is the only one
		// onViewClicked handles.
		findViewById(R.id.rl_change_phone).setOnClickListener(this);
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_bind_phone);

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
