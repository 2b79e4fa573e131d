/*
 * Personal center screen: it shows the logged-in user's greeting, phone and balances, and turns
 * taps on its menu rows into moves to other account screens. The layout is inflated in
 * onCreateView, which calls initViews itself. initViews binds and styles the views, makes the
 * fragment the click listener for every row and shows the cached login user. Each onResume fetches
 * user info again through an encrypted request answered by UserLoginCallback, except right after a
 * canceled login. Some rows first check flags on the login user and show a prompt dialog instead
 * of opening a screen. Take-cash goes through TradingCenter and carries on in onActivityResult.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.MyGroupTextView;
import com.quarora.fututefinance.R;

/**
 * 个人中心
 */
public class MyCountFragment extends BaseFragment {

	private ImageView userPhoto;
	private TextView welcomeText;
	private MyGroupTextView frozenMoneyGroup;
	
	private MyGroupTextView accountGroup;
	private TextView userPhoneText;
	private RelativeLayout rechargeLayout, takeCashLayout,moneyInfoLayout, settlementLayout, childAccountLayout, leverSettingLayout, partnerLayout;
	
	/**
	 * Cleared by onLoginCanceled so the next onResume skips the user-info request; onResume then
	 * sets it back to true, so only one resume is skipped.
	 */
	private boolean shouldRefresh = true;
	private TextView totalAccountText;
	private TextView cashAccountText;
	private TextView freezeAccountText;

	/**
	 * The greeting falls back from real name to user name to phone: with an empty real name and
	 * user name "abc" it reads "Hi,abc". Cash balance and frozen money each appear in two views,
	 * the styled group and the plain account text, so both are set here.
	 */
	void showUser(User user){
		if (!TextUtils.isEmpty(user.getReal_name())) {
			welcomeText.setText("Hi," + user.getReal_name());
		}else if (!TextUtils.isEmpty(user.getUser_name())) {
			welcomeText.setText("Hi," + user.getUser_name());
		}else{
			welcomeText.setText("Hi," + user.getUser_tel());
		}

		userPhoneText.setText(user.getUser_tel());
		frozenMoneyGroup.getSubTextView().setText(user.getFreeze_money());
		accountGroup.getSubTextView().setText(user.getMoney());
		totalAccountText.setText(user.getTotal_money());
		cashAccountText.setText(user.getMoney());
		freezeAccountText.setText(user.getFreeze_money());
	}
	
	/**
	 * Labels are white and values use the money color, both at size 16 in scaled pixels, the unit
	 * TextView.setTextSize(float) takes.
	 */
	private void styleGroupText(MyGroupTextView textView){
		textView.getMainTextView().setTextSize(16);
		textView.getMainTextView().setTextColor(getResources().getColor(R.color.white));
		textView.getSubTextView().setTextSize(16);
		textView.getSubTextView().setTextColor(getResources().getColor(R.color.user_center_money_color));
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		// Returns no view; this fragment builds its view in onCreateView instead.
		return null;
	}

	@Override
	protected final void initViews(View view) {
		
		// The title bar's back button and right text are hidden on this screen.
		view.findViewById(R.id.bt_title_left).setVisibility(View.GONE);
		view.findViewById(R.id.tv_title_right).setVisibility(View.GONE);
		((TextView)view.findViewById(R.id.tv_title)).setText("我的");
		
		userPhoto = (ImageView) view.findViewById(R.id.iv_user_photo);
		welcomeText = (TextView)view.findViewById(R.id.tv_welcome);
		frozenMoneyGroup = (MyGroupTextView) view.findViewById(R.id.tv_frozen_money);
		userPhoneText = (TextView)view.findViewById(R.id.tv_user_phone);
		totalAccountText = (TextView)view.findViewById(R.id.tv_user_total_account);
		cashAccountText = (TextView)view.findViewById(R.id.tv_user_cash_account);
		freezeAccountText = (TextView)view.findViewById(R.id.tv_user_freeze_account);
		
		styleGroupText(frozenMoneyGroup);
		accountGroup = (MyGroupTextView) view.findViewById(R.id.tv_accont_left);
		styleGroupText(accountGroup);
		
		rechargeLayout = (RelativeLayout)view.findViewById(R.id.rl_recharge);
		takeCashLayout = (RelativeLayout)view.findViewById(R.id.rl_take_cash);
		moneyInfoLayout = (RelativeLayout)view.findViewById(R.id.rl_money_info);
		childAccountLayout = (RelativeLayout)view.findViewById(R.id.rl_child_account);
		leverSettingLayout = (RelativeLayout)view.findViewById(R.id.rl_lever_setting);
		settlementLayout = (RelativeLayout)view.findViewById(R.id.rl_settlement);
		partnerLayout = (RelativeLayout)view.findViewById(R.id.rl_partner);
		
		// Each row forwards to onClick, which dispatches on the view id; the header picture and
		// the user photo share one case there.
		view.findViewById(R.id.mycount_pic).setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		takeCashLayout.setOnClickListener(this);
		childAccountLayout.setOnClickListener(this);
		moneyInfoLayout.setOnClickListener(this);
		settlementLayout.setOnClickListener(this);
		leverSettingLayout.setOnClickListener(this);
		partnerLayout.setOnClickListener(this);
		userPhoto.setOnClickListener(this);
		
		frozenMoneyGroup.getMainTextView().setText("冻结资金: ");
		accountGroup.getMainTextView().setText("账户余额: ");
		
		view.findViewById(R.id.rl_stop_profit_loss).setOnClickListener(this);
		view.findViewById(R.id.rl_special_events).setOnClickListener(this);
		
		// Shows the cached user at once, before the onResume request returns; with no login user
		// the views keep their layout text.
		User user = MyApplication.getInstance().getLoginUser();
		if(user != null){
			showUser(user);
		}
		
	}
	@Override
	protected final void onViewClicked(View view) {
	
		
	}
	@Override
	protected final void onLoginCanceled() {
		
		shouldRefresh = false;
	}
	@Override
	protected final void onLoginSuccess() {
		shouldRefresh = true;
		
	}
	@Override
	protected final void loadData() {
		
	}
	@Override
	protected final void initListeners() {
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	/**
	 * Bank-card prompt for the take-cash result, created the first time it is needed and reused on
	 * later results; the lever and recharge dialogs in onClick are locals that hide this field.
	 */
	Dialog dialog;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only successful results are acted on; super.onActivityResult runs afterwards for every
		// result.
		if(Activity.RESULT_OK == resultCode){
		
			switch (requestCode) {
				case 15:{
						startActivity(new Intent(activity, LeverSettingActivity.class));
						
						ActivityTransition.animateIn(getActivity());
						break;
					}
				
				// result of the take-cash request started in onClick
				case 389:{
						// Take-cash only goes ahead when the login user's bank flag is "1"; any
						// other value, null included, shows the bind-card dialog.
						if("1".equals(MyApplication.getInstance().getLoginUser().getuser_bank_yn())){
							startActivity(new Intent(activity, TakeCashActivity.class));
							ActivityTransition.animateIn(getActivity());
						}else{
							
							if(dialog == null){
								dialog = DialogFactory.createDialog(getActivity(),"温馨提示" , " 亲，提现需要绑定银行卡哦" , "确定" , "取消" , Boolean.valueOf(true), new RechargeClickListener(MyCountFragment.this));
							}
							dialog.show();
						}
						break;
					}
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		switch (v.getId()) {
			case R.id.mycount_pic : 
			case R.id.iv_user_photo:
				
				{
					showLoading();
					startActivity(new Intent(activity , SafeSettingActivity.class));
					ActivityTransition.animateIn(getActivity());
				}
				break;
			case R.id.rl_child_account :
				
					startActivity(new Intent(activity , ChildAccountActivity.class));
					ActivityTransition.animateIn(getActivity());
				
				break;
		case R.id.rl_lever_setting:{
				// Lever setting needs a child account, flagged by Have_child "1". Otherwise a
				// dialog offers to open one; its OK button is wired after creation because the
				// dialog is built with no listener, and its dismissal goes to
				// MyCountDismissListener.
				if("1".equals(MyApplication.getInstance().getLoginUser().getHave_child())){
					startActivity(new Intent(activity , LeverSettingActivity.class));
					ActivityTransition.animateIn(getActivity());
				}else{
					
						Dialog dialog = DialogFactory.createDialog(getActivity(), "温馨提示", "设置杠杆至少需要开通一个子账户", "开通", "取消", Boolean.valueOf(true), null);
						dialog.findViewById(R.id.tv_ok).setOnClickListener(new AddChildAccountClickListener(MyCountFragment.this, dialog));
						dialog.show();
						dialog.setOnDismissListener(new MyCountDismissListener(MyCountFragment.this));
						
					}
				
				
			}
			break;
			
		case R.id.rl_stop_profit_loss : {
				//止盈止损
				startActivity(new Intent(activity, StopProfitLossActivity.class));
				ActivityTransition.animateIn(getActivity());
			}
			break;
		// Recharge needs real-name verification, flagged by User_sm_yn "1"; the web view gets its
		// title under the extra key "tiltle", the same key the events row uses below.
		case R.id.rl_recharge : {
				//充值
				if("1".equals(MyApplication.getInstance().getLoginUser().getUser_sm_yn())){
					
					Intent i = new Intent(getActivity(), RechargeWebViewActivity.class);
					i.putExtra("tiltle", "充值");
					startActivity(i);
					ActivityTransition.animateIn(getActivity());
				}else{
					// Without verification the dialog's OK button gets RealNameClickListener and
					// its dismissal goes to RealNameDismissListener.
					Dialog dialog = DialogFactory.createDialog(getActivity(), "温馨提示", "根据证券交易的相关规定，需要您进行实名认证", "认证", "取消", Boolean.valueOf(true), null);
					dialog.findViewById(R.id.tv_ok).setOnClickListener(new RealNameClickListener(MyCountFragment.this, dialog));
					dialog.show();
					dialog.setOnDismissListener(new RealNameDismissListener(MyCountFragment.this));
				}
				
				
			}
			break;
		// Opens TradingCenter in the get-money trade type, passed as the enum ordinal. Request
		// code 389 brings the result back to case 389 in onActivityResult, which picks between
		// TakeCashActivity and the bank-card dialog.
		case R.id.rl_take_cash : {
				//提现
				Intent intent = new Intent(getActivity(), TradingCenter.class);
				intent.putExtra("trade_type", TradeType.TRADETYPE_GET_MONEY.ordinal());
				startActivityForResult(intent, 389);
			}
			break;
		case R.id.rl_money_info : {
				//资金信息
				startActivity(new Intent(activity, MoneyInfoActivity.class));
				ActivityTransition.animateIn(getActivity());
			}
			break;
		case R.id.rl_settlement : {
				//结算单
				startActivity(new Intent(activity, SettlementActivity.class));
				ActivityTransition.animateIn(getActivity());
			}
			break;
		
		case R.id.rl_special_events : {
				//活动专区
				Intent i = new Intent(getActivity(), EventsWebViewActivity.class);
				i.putExtra("tiltle", "活动专区");
				startActivity(i);
				ActivityTransition.animateIn(getActivity());
			}
			break;
		case R.id.rl_partner : {
				//合伙人
				startActivity(new Intent(activity, PartnerActivity.class));
				ActivityTransition.animateIn(getActivity());
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fg_my_count, container, false);
		initViews(v);
		return v;
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		Logger.debug("onStart", "OnStart");
		// Fetches user info only while logged in; the response is decoded into User and handed to
		// UserLoginCallback.
		if(shouldRefresh){
			if (MyApplication.getInstance().getLoginUser() != null) {
				UserLoginCallback callback = new UserLoginCallback(MyCountFragment.this);
				sendRequest(new EncryptedRequest(R.string.userInfoUrl,User.class, activity, null), callback,false);
			}
		} else {
			
			// The skip after a canceled login happens once; the flag is set back here for later
			// resumes.
			shouldRefresh = true;
		}
	}
}
