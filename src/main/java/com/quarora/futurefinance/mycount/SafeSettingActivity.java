/*
 * Lists security settings. Each row opens a screen with a slide transition: real-name
 * authentication, phone binding, bank card binding, pay password and login password. The real-name
 * row shows the logged-in user's state and is refreshed in initViews and on every onResume, so it
 * updates after the user comes back from authenticating. Logging out goes through a confirm dialog
 * whose listener holds this activity.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

/*
 * 安全设置界面
 */
public class SafeSettingActivity extends BaseActivity {

	private TextView realNameText;
	private ImageView nextArrow;
	// 退出登录对话框
	Dialog logoutDialog;
	private RelativeLayout nameAffirmLayout;

	/**
	 * 清除本地用户并发送退出登录请求
	 */
	void logout() {
		// The local user is cleared before the logout request is sent, so it is gone whatever the
		// server replies.
		MyApplication.getInstance().setUser((User) null);
		SafeSettingLogoutCallback callback = new SafeSettingLogoutCallback(this);
		EncryptedRequest request = new EncryptedRequest(R.string.logoutUrl,
				ResultRes.class, this.appContext, null);
		this.sendRequest(request, callback, true);
	}

	/**
	 * 刷新实名认证状态
	 */
	private void refreshRealNameState() {
		// 如果是实名认证的
		if ("1".equals(MyApplication.getInstance().getLoginUser().getUser_sm_yn())) {
			// 设置实名认证
			this.realNameText.setText(MyApplication.getInstance().getLoginUser()
					.getReal_name());
			// 显示认证后的名字
			this.realNameText.setVisibility(View.VISIBLE);
			// 隐藏下一步箭头
			this.nextArrow.setVisibility(View.GONE);
			// 不可用点击
			this.nameAffirmLayout.setEnabled(false);
		} else {
			// 隐藏名字
			this.realNameText.setVisibility(View.GONE);
			// 显示下一步箭头
			this.nextArrow.setVisibility(View.VISIBLE);
			// 可用点击
			this.nameAffirmLayout.setEnabled(true);
		}
	}

	@Override
	protected final void initListeners() {
	}

	@Override
	protected final void initViews() {
		// 设置监听
		// 实名认证
		nameAffirmLayout = (RelativeLayout) findViewById(R.id.rl_name_affirm);
		nameAffirmLayout.setOnClickListener(this);
		// 绑定手机号
		findViewById(R.id.rl_phone_bind).setOnClickListener(this);
		// 绑定银行卡
		findViewById(R.id.rl_bankcard_bind).setOnClickListener(this);
		// 支付密码管理
		findViewById(R.id.rl_take_password).setOnClickListener(this);
		// 登录密码管理
		findViewById(R.id.rl_login_password).setOnClickListener(this);
		// 退出登录
		findViewById(R.id.rl_safe_personal_logout).setOnClickListener(this);

		// 实名认证
		this.realNameText = (TextView) findViewById(R.id.tv_safe_setting_real_name);
		this.nextArrow = (ImageView) findViewById(R.id.iv_safe_setting_next);
		// This must run after all three views are looked up, because refreshRealNameState writes
		// to each of them.
		refreshRealNameState();
	}

	@Override
	protected final void loadData() {
		// 设置标题
		setTitleText("安全设置");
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
		case R.id.rl_name_affirm: // 实名认证
			startActivity(new Intent(this, RealNameAuthenticationActivity.class));
			ActivityTransition.applySlideTransition(this);
			break;

		case R.id.rl_phone_bind: // 绑定手机号
			Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
			startActivity(intent);
			// 切换动画
			ActivityTransition.applySlideTransition(this);
			break;

		case R.id.rl_bankcard_bind: // 绑定银行卡
			// 显示传递一个标志位
			Intent intentbank = new Intent(this, BankCardBindActivity.class);
			// BankCardBindActivity hands toBankListFlag on to the card list; this screen always sends 2.
			intentbank.putExtra("toBankListFlag", 2);
			startActivity(intentbank);
			// 切换动画
			ActivityTransition.applySlideTransition(this);
			break;

		case R.id.rl_take_password: // 支付密码
			startActivity(new Intent(this.appContext, PayPasswordActivity.class));
			ActivityTransition.applySlideTransition(this);
			break;

		case R.id.rl_login_password: // 登录密码
			startActivity(new Intent(this.appContext,
					ModifyPasswordActivity.class));
			ActivityTransition.applySlideTransition(this);
			break;

		case R.id.rl_safe_personal_logout: // 退出登录
			// The dialog is built once with its texts and listener and then shown again on each
			// later tap.
			if (null == this.logoutDialog) {
				this.logoutDialog = DialogFactory.createConfirmDialog(
						this,
						"温馨提示",
						"确定要退出登录",
						"确定",
						"取消",
						true,
						new SafeSettingClickListener(this));
			}
			this.logoutDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected final void setContentLayout() {
		this.setContentView(R.layout.safe_setting);
	}

	@Override
	public void onResume() {
		// Runs on every return to the screen, so a finished authentication hides the arrow and
		// disables the row.
		this.refreshRealNameState();
		super.onResume();
	}

}
