/*
 * Gate screen that decides whether a trade may go ahead. onCreate reads the trade type and an
 * optional BuyRequest, adds two fee constants into the amount a buy needs, and runs
 * checkTradeStatus. That check walks through login, withdrawal password, real-name status and
 * balance in turn. It stops at the first gap and opens the login screen or a prompt dialog whose
 * listeners take the user onward. When all checks pass, the screen finishes with RESULT_OK,
 * carrying first_pass and the BuyRequest.
 */
package com.quarora.futurefinance.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.future.bean.BuyRequest;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;
import org.apache.commons.lang3.StringUtils;

public class TradingCenter extends Activity {

	/**
	 * Ordinal of TradeType, defaulting to TRADETYPE_RECHARGE; checkTradeStatus indexes
	 * TradeType.values() with it, so an out-of-range extra throws ArrayIndexOutOfBoundsException.
	 */
	private int tradeType;
	private BuyRequest buyRequest;
	private String tag = "TradingCenter";
	private double amount; // 买入所需的金额
	/**
	 * Stays true only if the very first run passes with no prompt; opening the login screen or any
	 * dialog sets it false for the rest of this screen's life, and the final result reports it as
	 * first_pass.
	 */
	private boolean firstPass = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-OK result from a prompted screen closes the gate with no result set, which the
		// caller sees as RESULT_CANCELED. Codes 11–16 rerun all checks.
		if (resultCode == RESULT_OK) {
			Logger.debug(tag, "trading Center RESULT_OK + requestCode " + requestCode);
			switch (requestCode) {
			case 11:
				checkTradeStatus();
				break;
			case 12:
				checkTradeStatus();
				break;

			case 13:
				checkTradeStatus();
				break;

			case 14:
				checkTradeStatus();
				break;

			case 15:
				checkTradeStatus();
				break;

			case 16:
				checkTradeStatus();
				break;
			}

		} else {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		this.tradeType = in.getIntExtra("trade_type", TradeType.TRADETYPE_RECHARGE.ordinal());
		buyRequest = (BuyRequest) in.getSerializableExtra("buyRequestBean");
		double tradeFeeExtra = AppConstants.tradeFeeExtra;
		double tradeFeeBase = AppConstants.tradeFeeBase;
		// The two constants are simply added, e.g. a base of 100 and an extra of 5 give 105, the
		// lowest balance a buy accepts.
		amount = tradeFeeBase + tradeFeeExtra;
		checkTradeStatus();

	}

	private void checkTradeStatus() {
		boolean isHasPayPwd = false;
		boolean isRealNameVerified = false;
		// The logged-in user is read on every run, so changes made on a prompted screen are seen
		// when the check reruns.
		User user = MyApplication.getInstance().getLoginUser();
		Logger.debug(tag, "交易的类别： " + tradeType);
		TradeType tt = TradeType.values()[tradeType];

		if (user == null) {
			// 未登录，跳转登录
			Intent login = new Intent(TradingCenter.this, LoginActivity.class);
			// Login uses request code 11, whose OK result reruns this check.
			startActivityForResult(login, 11);
			overridePendingTransition(R.anim.activity_push_in, 0);
			firstPass = false;
		} else {
			// 过滤掉未登陆的情况
			// 已登陆过
			isRealNameVerified = !StringUtils.isEmpty(user.getReal_name());
			// 是否实名认证 验证是否实名，status 1:已认证
			String status = user.getUser_sm_yn();

			// Only the exact string "1" counts as approved; null or any other value fails.
			boolean isRealNameApproved = "1".equals(status);

			// 是否设置过交易密码
			isHasPayPwd = TextUtils.isEmpty(user.getPay_password()) ? false : true;

			// This comes before the real-name check, so a withdrawal by a user without a pay
			// password gets this dialog first even if they are unverified; other trade types skip
			// it.
			if (TradeType.TRADETYPE_GET_MONEY.ordinal() == tt.ordinal() && !isHasPayPwd) {
				// 当没有设置提现密码的时候，充值和买入不用判断交易密码
				Dialog dialog = DialogFactory.createDialog(TradingCenter.this, "温馨提示", "系统检测到您还没有设置提现密码，赶紧去设置吧", "设置",
						"取消", true, null);
				dialog.findViewById(R.id.tv_ok).setOnClickListener(new PayPasswordClickListener(this, dialog));

				dialog.show();
				dialog.setOnDismissListener(new PayDialogDismissListener(this));
				firstPass = false;
			} else {
				// Both a non-empty real name and an approved status are needed; failing either one
				// leads to the real-name dialog below.
				if (isRealNameApproved && isRealNameVerified) {
					// 已实名认证
					// 支付相关检查
					try {
						// A null or unparsable balance throws, is logged below, and closes
						// this screen with no result set.
						double userMoney = Double.parseDouble(user.getMoney());
						Logger.info("TradeUserMoney", userMoney + "");
						// Only buys compare the balance, and the test is strict: with an amount of
						// 105, a balance of 105 passes and a balance of 100 opens the recharge
						// prompt.
						if (TradeType.TRADETYPE_BUY.ordinal() == tt.ordinal() && amount > userMoney) {
							// 当前余额< 买入的时候
							// dialog提示去充值
							if (amount > userMoney) {
								Dialog dialog = DialogFactory.createDialog(TradingCenter.this, "温馨提示", "余额不足，前往充值", "确定", "取消", true,
										null);
								dialog.findViewById(R.id.tv_ok).setOnClickListener(
										new RechargeClickListener(this, dialog));
								dialog.show();
								dialog.setOnDismissListener(new RechargeDialogDismissListener(this));
								firstPass = false;
							}
						} else {

							// 通过了所有验证
							Intent i = new Intent();
							i.putExtra("first_pass", firstPass);
							if (buyRequest != null) {
								i.putExtra("buyRequest", buyRequest);
							}

							// The result is set before finish so the caller receives it.
							this.setResult(RESULT_OK, i);
							finish();
						}

					} catch (Exception e) {
						e.printStackTrace();
						finish();
					}

				} else {
					firstPass = false;
					Dialog dialog = DialogFactory.createDialog(TradingCenter.this, "温馨提示", "根据证券交易的相关规定，需要您进行实名认证", "认证",
							"取消", true, null);
					dialog.findViewById(R.id.tv_ok).setOnClickListener(new RealNameClickListener(this, dialog));
					dialog.show();
					dialog.setOnDismissListener(new RealNameDialogDismissListener(this));

				}

			}
		}

	}

}
