/*
 * Partner screen: it requests the partner summary through an encrypted request for
 * R.string.partner_index answered by PartnerInfoCallback, and showPartnerInfo writes a response's
 * referer link, total profit and counts into the views. loadData sets the title and a right-hand
 * link to the partner detail web page, then shows a loading indicator and sends the first request;
 * a tap on the title sends it again. Row taps open the buyer and profit-share lists, and the share
 * button sends the shown link text through the system chooser.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.mycount.bean.PartnerInfoResponse;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

/**
 * 合伙人界面
 */
public class PartnerActivity extends BaseActivity {
	
	private TextView incomeCountText;
	private TextView buyPeopleCountText;
	private TextView profitDivideCountText;
	private TextView shareContentText;
	
	private void loadPartnerInfo(){
		PartnerInfoCallback callback = new PartnerInfoCallback(PartnerActivity.this);
		sendRequest(new EncryptedRequest<PartnerInfoResponse>(R.string.partner_index, PartnerInfoResponse.class, appContext, null), callback, false);
	}
	
	@Override
	protected final void onViewClicked(View view) {
		
		switch (view.getId()) {
		case R.id.rl_people_manage:{
			
			startActivity(new Intent(appContext, BuyPeopleManageListActivity.class));
			ActivityTransition.animateIn(PartnerActivity.this);
		}
			break;
		case R.id.rl_profit_divide:{
			
			startActivity(new Intent(appContext, ProfitDivideListActivity.class));
			ActivityTransition.animateIn(PartnerActivity.this);
		}
			break;
		// The shared text is read back from shareContentText, so it carries the "推荐链接:" prefix
		// that showPartnerInfo adds and is whatever the view holds before any response.
		case R.id.bt_share:{
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "分享");
			i.putExtra(Intent.EXTRA_TEXT, shareContentText.getText().toString());
			
			startActivity(Intent.createChooser(i, "分享到"));
			ActivityTransition.animateIn(PartnerActivity.this);
		}
			break;

			case R.id.tv_title_right:{
				Intent intent = new Intent(PartnerActivity.this, WebViewActivity.class);
	            intent.putExtra("tiltle", "详情");
	            // The detail URL is the host string and the partner detail path joined as they
	            // are, with no separator added.
	            intent.putExtra("url", getResources().getString(R.string.app_host)+getResources().getString(R.string.web_partner_detail));
				startActivity(intent);
				ActivityTransition.animateIn(PartnerActivity.this);
			}
				break;
		default:
			break;
		}
		
	}
	
	protected final void showPartnerInfo(PartnerInfoResponse response){
		shareContentText.setText("推荐链接:"+response.getReferer_url());
		incomeCountText.setText(response.getTotal_profit());
		// Counts are wrapped with their units: 5 referrals show as "(5人)" and 3 profit-share
		// entries as "(3笔)".
		buyPeopleCountText.setText("("+response.getReferrals()+"人)");
		profitDivideCountText.setText("("+response.getProrata_times()+"笔)");
	}

	@Override
	protected final void initViews() {
		incomeCountText = (TextView)findViewById(R.id.tv_income_count);
		buyPeopleCountText = (TextView)findViewById(R.id.tv_buy_people_count);
		profitDivideCountText = (TextView)findViewById(R.id.tv_profit_divide_count);
		shareContentText = (TextView)findViewById(R.id.tv_share_content);
		
		((Button)findViewById(R.id.bt_share)).setOnClickListener(PartnerActivity.this);
		findViewById(R.id.rl_people_manage).setOnClickListener(PartnerActivity.this);
		findViewById(R.id.rl_profit_divide).setOnClickListener(PartnerActivity.this);
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.ac_partner);
		
	}

	
	@Override
	protected final void onTitleClick() {
		super.onTitleClick();
		loadPartnerInfo();
	}

	@Override
	protected final void loadData() {
		setTitleText("合伙人");
		// The right title text serves as the detail link; its case in onViewClicked opens the
		// partner detail web page.
		getTitleView().setRightText("了解").setOnClickListener(this); 
		getTitleView().setRightTextVisibility(View.VISIBLE);
		showLoading();
		loadPartnerInfo();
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
