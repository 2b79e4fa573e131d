/*
 * Edits or adds a bound bank card, chosen by the "flag" extra: 1 prefills the form from a
 * BankBeanItem and offers deletion, 2 starts empty. Bank, province and city are picked in
 * EditBankCardCommonActivity, started for a result with request codes 1, 2 and 3. onActivityResult
 * writes the picked text back and sets the hasBank, hasProvince and hasCity flags that the commit
 * check reads. The province's cantCode is found at startup or returned by the province picker,
 * then passed on to the city picker. Commit sends one EncryptedRequest for both modes, told apart
 * by bank_id.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.BankBeanItem;
import com.quarora.futurefinance.mycount.bean.CityInfo;
import com.quarora.futurefinance.mycount.bean.DeleteBankCardRequest;
import com.quarora.futurefinance.mycount.bean.EditBankCardRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.CityDataManager;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

import java.util.List;

public class EditBindBankCardActivity extends BaseActivity {
	private TextView bankTypeView;
	private TextView provinceView;
	private TextView cityView;
	private TextView realNameView;
	private EditText branchBankEdit;
	private EditText cardNumEdit;
	private Button commitButton;
	Dialog dialog;
	/**
	 * 1 means editing an existing card and 2 adding one; any other value, including the 0 used
	 * when the extra is absent, sets no title mode and sends bank_id "0" on commit.
	 */
	private int flag;
	private String originalProvince;
	// 银行卡ID
	String bankId;
	private CityDataManager cityDataHelper;
	/**
	 * Region code of the selected province; it stays null while no province code is known and is
	 * passed as-is to the city picker.
	 */
	private String cantCode;
	// 表单是否填写完成
	private boolean hasBank = false;
	private boolean hasProvince = false;
	private boolean hasCity = false;

	// 删除银行卡
	static void deleteBankCard(EditBindBankCardActivity activity) {
		// Reads the activity's bankId, which only initViews fills in edit mode; the server reply
		// is handled by EditBankCardSubmitCallback.
		EditBankCardSubmitCallback callback = new EditBankCardSubmitCallback(activity);
		DeleteBankCardRequest request = new DeleteBankCardRequest();
		request.setBank_id(activity.bankId);
		activity.sendRequest(new EncryptedRequest(R.string.delete_bank_card, ResultRes.class, activity.appContext,
				request), callback, true);
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.add_bankcard_activity);
	}

	@Override
	protected final void initListeners() {
	}

	@Override
	protected final void loadData() {
		// The right title action is hidden when adding, and becomes the "删除" trigger when editing;
		// its click reaches onViewClicked as tv_title_right.
		if (flag == 2) {
			setTitleText("添加银行卡");
			getTitleView().setRightVisibility(8);
		} else if (flag == 1) {
			setTitleText("编辑银行卡");
			getTitleView().setRightText("删除").setOnClickListener(this);
			getTitleView().setRightVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void initViews() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Intent intent = getIntent();
		flag = intent.getIntExtra("flag", 0);
		commitButton = (Button) findViewById(R.id.add_bankcard_commit);
		bankTypeView = (TextView) findViewById(R.id.add_bankcard_type);
		provinceView = (TextView) findViewById(R.id.add_bankcard_provice);
		cityView = (TextView) findViewById(R.id.add_bankcard_city);
		realNameView = (TextView) findViewById(R.id.add_bankcard_tv_name);
		branchBankEdit = (EditText) findViewById(R.id.add_bankcard_et_bankbranch);
		cardNumEdit = (EditText) findViewById(R.id.add_bankcard_et_cardnum);
		if (MyApplication.getInstance().getLoginUser() != null) {
			realNameView.setText(MyApplication.getInstance().getLoginUser()
					.getReal_name());
		}
		if (flag == 1) {
			// 编辑银行卡
			BankBeanItem bankBeanItem = (BankBeanItem) intent
					.getSerializableExtra("bankBean");
			Logger.debug("bankBean", String.valueOf(bankBeanItem));
			if (bankBeanItem != null) {
				
				bankId = bankBeanItem.getId();
				if (!TextUtils.isEmpty(bankBeanItem.getBank_name())) {
					bankTypeView.setText(bankBeanItem.getBank_name());
					hasBank = true;
				}
				if (!TextUtils.isEmpty(bankBeanItem.getBank_province())) {
					provinceView.setText(bankBeanItem.getBank_province());
					String provinceName=bankBeanItem.getBank_province();
					// 根据保存的省份动态显示cantcode
					cityDataHelper = CityDataManager.getInstance(EditBindBankCardActivity.this);
					// Picks the first top-level entry under "CN" whose name is contained in the
					// saved province text and takes its code; with no match cantCode stays null
					// while hasProvince is still set.
					List<CityInfo> cityList = cityDataHelper.getCitiesBySuperCode("CN");
					Logger.debug("cityList", cityList.size()+"");
					for (int i = 0; i < cityList.size(); i++) {
						if(provinceName.contains(cityList.get(i).getCant_name())){
							cantCode=cityList.get(i).getCant_code();
							break;
						}
					}
					hasProvince = true;
				}
				if (!TextUtils.isEmpty(bankBeanItem.getBank_city())) {
					cityView.setText(bankBeanItem.getBank_city());
					hasCity = true;
				}
				branchBankEdit.setText(bankBeanItem.getBranch_bank());
				// Puts the cursor after the prefilled branch name.
				branchBankEdit.setSelection(branchBankEdit.length());
				cardNumEdit.setText(bankBeanItem.getCard_num());
			}
			// The province shown, first on entry. onActivityResult compares a newly picked
			// province against it to decide whether to clear the city, then keeps the new one.
			originalProvince=provinceView.getText().toString().trim();
		}
		findViewById(R.id.ll_add_bankcard_type).setOnClickListener(this);
		findViewById(R.id.ll_add_bankcard_provice).setOnClickListener(this);
		findViewById(R.id.ll_add_bankcard_city).setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	@Override
	protected final void onViewClicked(View view) {
		// One intent is built for every click, but only the three picker cases start it; its
		// "flag" extra tells the picker which list to show and equals the request code.
		Intent intent = new Intent(appContext, EditBankCardCommonActivity.class);
		switch (view.getId())
		{
		case R.id.tv_title_right:
			// 删除银行卡
			if (dialog == null) {
				dialog = DialogFactory.createConfirmDialog(this, "温馨提示", "确定要删除银行卡", "确定", "取消",
						true, new DialogDismissClickListener(this));
			}
			dialog.show();
			break;
		case R.id.add_bankcard_commit:
			// 提交信息
			if (!hasBank) {
				showToastAlways("请选择开户银行");
				return;
			}
			if (!hasProvince) {
				showToastAlways("请选择省份");
				return;
			}
			if (!hasCity) {
				showToastAlways("请选择市级");
				return;
			}
			if (TextUtils.isEmpty(branchBankEdit.getText().toString().trim())) {
				showToastAlways("请输入开户支行");
				return;
			}
			if (TextUtils.isEmpty(cardNumEdit.getText().toString().trim())) {
				showToastAlways("请输入银行卡号");
				return;
			}
			// 提交编辑
			EditBankCardResultCallback bankCardResultCallback = new EditBankCardResultCallback(
			EditBindBankCardActivity.this);

			EditBankCardRequest re = new EditBankCardRequest();
			re.setBank_name(bankTypeView.getText().toString().trim());
			re.setBank_province(provinceView.getText().toString().trim());
			re.setBank_city(cityView.getText().toString().trim());
			re.setBranch_bank(branchBankEdit.getText().toString().trim());
			re.setCard_num(cardNumEdit.getText().toString().trim());
			// Add and edit share the edit_bank_card endpoint, and "0" as bank_id marks a new card.
			if(flag==1){
				//编辑银行卡
				re.setBank_id(bankId);
			}else{
				//添加银行卡
				re.setBank_id("0");
			}
			EncryptedRequest request = new EncryptedRequest(
					R.string.edit_bank_card, ResultRes.class, appContext, re);
			sendRequest(request, bankCardResultCallback, true);
			break;
		case R.id.ll_add_bankcard_type:
			//编辑开户银行
			intent.putExtra("flag", 1);
			startActivityForResult(intent, 1);
			ActivityTransition.applyOpenAnimation(EditBindBankCardActivity.this);
			break;
		case R.id.ll_add_bankcard_provice:
			// 开户省份
			intent.putExtra("flag", 2);
			startActivityForResult(intent, 2);
			ActivityTransition.applyOpenAnimation(EditBindBankCardActivity.this);
			break;
		case R.id.ll_add_bankcard_city:
			// 开户市级
			if (hasProvince) {
				intent.putExtra("flag",3);
				intent.putExtra("cantCode", this.cantCode);
				startActivityForResult(intent, 3);
				ActivityTransition.applyOpenAnimation(EditBindBankCardActivity.this);
			} else {
				showToastAlways("请选择省份");
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected final void onReset() {
	
	}

	@Override
	protected final void onLoginSuccess() {
		
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 3 from the picker counts; any other code, a null intent or an empty
		// "dataBack" leaves the form as it was.
		if(resultCode==3){
			if(data!=null){
				if(!TextUtils.isEmpty(data.getStringExtra("dataBack"))){
					String dataBack=data.getStringExtra("dataBack");
					switch (requestCode) {
					case 1:
						//开户银行
						bankTypeView.setText(dataBack);
						hasBank=true;
						break;
					case 2:
						//开户省份
						provinceView.setText(dataBack);
						//如果省份变化后，市级清空
						if("请选择省份".equals(originalProvince)){
							cityView.setText("请选择市级");
							hasProvince = false;
							hasCity = false;
						}
						// A different province clears the chosen city and forces a new city pick
						// before commit; picking the same province again keeps the city.
						if(!dataBack.equals(originalProvince)){
							cityView.setText("请选择市级");
							hasProvince=true;
							hasCity=false;
						}
						originalProvince = dataBack;
						// cantCode is replaced from the picker on every province result, even when
						// the province is unchanged.
						cantCode=data.getStringExtra("cantCode");
						Logger.debug("cantCode", cantCode+"********");
						break;
					case 3:
						//开户市级
						cityView.setText(dataBack);
						hasCity = true;
						break;
					default:
						break;
						}
				}
			}
		}
	}
	@Override
	protected void onDestroy() {
		// The helper is only opened in edit mode when a province was saved, hence the null check.
		if (cityDataHelper != null) {
			cityDataHelper.close();
		}
		super.onDestroy();
	}
}
