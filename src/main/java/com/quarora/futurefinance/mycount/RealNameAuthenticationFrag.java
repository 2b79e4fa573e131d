/*
 * Collects a real name and an ID card number, checks them when the next button is tapped, and
 * submits both as an encrypted request whose response goes to a RealNameFragCallback bound to this
 * fragment. Both submitAuthentication and onLoginSuccess read the two inputs, so initViews must
 * have run first.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.mycount.bean.RealNameAuthenticationRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

/**
 * 实名认证的Fragment
 */
public class RealNameAuthenticationFrag extends BaseFragment {

	/**
	 * Set in initViews; submitAuthentication and onLoginSuccess read its current text.
	 */
	private ClearEditText cardInput;
	/**
	 * Package-visible and set only through setCallback, so classes in this package that hold the
	 * fragment can reach the listener.
	 */
	RealNameFragListener callback;
	ClearEditText nameInput;

	/**
	 * 供回调类显示提示信息
	 */
	void showTip(String message) {
		this.showToast(message, 0);
	}

	@Override
	protected final void initListeners() {

	}

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void onViewClicked(View v) {
		// Stays false unless every check below passes, and only then is the request sent.
		boolean flag = false;// 判断是否可以发送网络请求
		switch (v.getId()) {
		case R.id.bt_real_name_authentication_next:
			// The checks run in order: name present, card present, card format. The first failure
			// shows a toast and ends the tap with no request.
			if (TextUtils.isEmpty(this.nameInput.getText().toString().trim())) {
				flag = false;
				Toast.makeText(this.getActivity(), "请输入真实姓名",
						Toast.LENGTH_SHORT).show();
			} else {
				String card = this.cardInput.getText().toString().trim();
				if (TextUtils.isEmpty(card)) {
					flag = false;
					Toast.makeText(this.getActivity(), "请输入身份证号码",
							Toast.LENGTH_SHORT).show();
				} else {
					// validateIdCard returns an error message for a bad number and an empty string
					// for a good one. It is called a second time to get the text for the toast, so
					// for any rejected card the user sees that message and nothing is sent.
					if (!TextUtils.isEmpty(ActivityTransition.validateIdCard(card))) {
						flag = false;
						Toast.makeText(this.getActivity(),
								ActivityTransition.validateIdCard(card),
								Toast.LENGTH_SHORT).show();
					} else {
						flag = true;
					}
				}
			}
			if (flag) {// 发送网络请求
				submitAuthentication();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 提交实名认证
	 */
	private void submitAuthentication() {
		// A new callback is built for each submission, and each one holds this fragment.
		RealNameFragCallback callback = new RealNameFragCallback(this);
		EncryptedRequest<ResultRes> request;
		RealNameAuthenticationRequest rreq = new RealNameAuthenticationRequest();
		// Both values are trimmed the same way as in onViewClicked, so the text that passed the
		// checks is the text that is sent.
		rreq.setReal_name(this.nameInput.getText().toString().trim());
		rreq.setCard_num(this.cardInput.getText().toString().trim());
		request = new EncryptedRequest(R.string.realNameAuthenticationUrl,
				ResultRes.class, this.activity, rreq);
		this.sendRequest(request, callback, true);
	}

	@Override
	protected final void onLoginSuccess() {
		// Re-sends using whatever is in the inputs now, without running the checks from
		// onViewClicked again.
		this.submitAuthentication();
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		// The layout is inflated with no parent view.
		return inflater.inflate(R.layout.real_name_authentication, null);
	}

	public final void setCallback(RealNameFragListener callback) {
		this.callback = callback;
	}

	@Override
	protected final void initViews(View view) {
		// The included title bar is hidden on this screen.
		view.findViewById(R.id.title).setVisibility(View.GONE);
		this.nameInput = (ClearEditText) view.findViewById(R.id.et_real_name);
		this.cardInput = (ClearEditText) view
				.findViewById(R.id.et_id_card);
		((Button) view.findViewById(R.id.bt_real_name_authentication_next))
				.setOnClickListener(this);
	}

}
