/*
 * Shows whether the user has a bound bank card and leads on to either binding or card management.
 * loadData fills a lookup from lowercase bank code to logo drawable, then requests the first page
 * of up to 20 cards. showBankList renders a card list. When the user is flagged as bound or the
 * list has entries, it shows the first card's bank name, last four digits and logo. Otherwise it
 * shows a notice and a title-bar add button, which opens the recharge page for real-name-verified
 * users and an authentication dialog for everyone else.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.BankBeanItem;
import com.quarora.futurefinance.mycount.bean.BindBankBeanResponse;
import com.quarora.futurefinance.mycount.bean.RequestBankList;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardBindActivity extends BaseActivity {
	private TextView noticeView;
	private ImageView bankIconView;
	private TextView bankNameView;
	private TextView  bankNumTypeView;
	private RelativeLayout bankInfoLayout;
	
	/**
	 * Keys are lowercase because showBankList lowercases the bank code before the lookup.
	 */
	private Map<String, Integer> bankIcons = new HashMap<String, Integer>();// 用来存放银行的logo
	/**
	 * Created on first need and reused after that.
	 */
	Dialog authDialog;

	@Override
	protected void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.bt_title_right: // 绑定按钮
				// Only a user_sm_yn of exactly "1" takes the recharge path.
				if ("1".equals(MyApplication.getInstance().getLoginUser().getUser_sm_yn())) {
					Intent intent = new Intent(this, RechargeWebViewActivity.class);
					intent.putExtra("tiltle", "充值");
					startActivity(intent);
					ActivityTransition.enterTransition(this);
				} else {
					if (authDialog == null) {
						authDialog = DialogFactory.createDialog(this, "温馨提示", "根据证券交易的相关规定，需要您进行实名认证", "认证", "取消", 
								true, new BankCardBindClickListener(this));	
					}
					authDialog.show();
				}
				break;
			case R.id.rl_bank_info: // 银行卡管理, with the toBankListFlag sent here
				// Copies every extra of this screen's intent onto the new intent, so flags passed
				// here reach BindBankCardActivity.
				startActivity(new Intent(this, BindBankCardActivity.class).putExtras(getIntent()));
				ActivityTransition.enterTransition(this);
				break;

			default:
				break;
		}
	}
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_bank_card_bind);
	}

	@Override
	protected void onLoginSuccess() {
		
	}

	@Override
	protected void loadData() {
		setTitleText("银行卡绑定");
		
		bankIcons.put("abc", R.drawable.abc);
		bankIcons.put("bocsh", R.drawable.bocsh);
		bankIcons.put("ccb", R.drawable.ccb);
		bankIcons.put("comm", R.drawable.comm);
		bankIcons.put("icbc", R.drawable.icbc);
		bankIcons.put("postgc", R.drawable.postgc);
		bankIcons.put("ceb", R.drawable.ceb);
		bankIcons.put("cib", R.drawable.cib);
		bankIcons.put("cmbcd", R.drawable.cmbcd);
		bankIcons.put("cncb", R.drawable.cncb);
		bankIcons.put("pingan", R.drawable.pingan);
		
		showLoading();
		
		BindBankResultCallback callback = new BindBankResultCallback(this);	
		RequestBankList bankListRequest = new RequestBankList();
		// Page and limit go as strings: the first page, with 20 items.
		bankListRequest.setPage("1");
		bankListRequest.setLimit("20");
		EncryptedRequest request = 
			new EncryptedRequest(R.string.bankListUrl, BindBankBeanResponse.class, appContext, bankListRequest);
		sendRequest(request, callback, false);
	}
	
	// 显示银行卡列表
	protected void showBankList(List<BankBeanItem> bankBeans) {
		Logger.debug("BankListSize", String.valueOf(bankBeans.size()));
		// Either the user flag or a non-empty list counts as bound. A flag of "1" with an empty
		// list shows the info layout with no card details, through the early return below.
		if (MyApplication.getInstance().getLoginUser().getuser_bank_yn().equals("1") || bankBeans.size() > 0) { // 是否已经绑定银行卡
			getTitleView().hideRightButton();
			noticeView.setVisibility(View.GONE);
			bankInfoLayout.setVisibility(View.VISIBLE);
			if (bankBeans.isEmpty()) {
				return;
			}
			BankBeanItem bankBean = bankBeans.get(0);
			bankNameView.setText(bankBean.getBank_name());
			String tailNum = bankBean.getCard_num();
			// Example: "6222021234567890" gives "7890", and a number shorter than four characters
			// is shown whole.
			if (tailNum.length() >= 4) {
				tailNum = bankBean.getCard_num().substring(tailNum.length() - 4, tailNum.length());			
			}
			bankNumTypeView.setText("尾号" + tailNum + "    储蓄卡");
			String bankCode = bankBean.getBank_code();
			if (!TextUtils.isEmpty(bankCode)) {
				try {
					// For example, the code "ICBC" looks up "icbc". A code missing from the map
					// yields null, unboxing it throws, and the catch leaves the icon unchanged.
					bankIconView.setImageDrawable(getResources().getDrawable(bankIcons.get(bankCode.toLowerCase())));
				}catch(Exception e) {
					System.out.print(e); 
				}
			}
		}  else {
			noticeView.setVisibility(View.VISIBLE);
			bankInfoLayout.setVisibility(View.GONE);
			// The add button is set up only in the unbound state, and its clicks go to
			// onViewClicked.
			ImageView addBankView = getTitleView().setRightImage(getResources().getDrawable(R.drawable.add_bind_bank_card_selector));
			addBankView.setVisibility(View.VISIBLE);
			addBankView.setOnClickListener(this);
		}
	}

	@Override
	protected void initViews() {
		noticeView = (TextView) findViewById(R.id.tv_bind_card_notice);
		bankIconView = (ImageView) findViewById(R.id.iv_bank_icon);
		bankNameView = (TextView) findViewById(R.id.tv_bank_bind_name);
		bankNumTypeView = (TextView) findViewById(R.id.tv_bank_num_type);
		bankInfoLayout = (RelativeLayout) findViewById(R.id.rl_bank_info);
		bankInfoLayout.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void onReset() {
		
	}
}
