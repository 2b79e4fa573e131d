/*
 * Runs the withdrawal screen: it shows the user's balance, collects an amount and a withdrawal
 * password, validates them, and submits the request through sendRequest. Fee and discount
 * information is requested in loadData and again on each title click, through a callback given
 * this activity. bankId, handlingFee and freeAmount are package-visible and are not assigned in
 * this class beyond their defaults. Amount edits are observed by a watcher that is created with
 * the activity and attached in initViews.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.RequestTakeCash;
import com.quarora.futurefinance.mycount.bean.RequestTakeCashFavorableInfo;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.TakeCashFavorableInfoResponse;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现页面
 *
 */
public class TakeCashActivity extends BaseActivity {
    private TextView totalCountView;
    TextView bankBindNameView,bankNumTypeView,handlingChargeView,toAccountCountView,freeMoneyView;
    ImageView bankIconView;
    ClearEditText amountEdit;
    private ClearEditText passwordEdit;
    /**
     * bankId is sent with the withdrawal exactly as held and stays null unless another class sets
     * it.
     */
    String bankId,handlingFee = "0",freeAmount="0";
    /**
     * Maps bank codes to icon drawables; it stays empty until loadData fills it.
     */
    Map<String,Integer> bankIconMap = new HashMap<String, Integer>();

    @Override
    protected final void onViewClicked(View v) {
        boolean checkPassed = false;
        switch (v.getId()) {
            case R.id.bt_title_left:
                // The back button prepares the transition, finishes, and then plays the exit
                // animation.
                ActivityTransition.prepareFinish(this);
                finish();
                ActivityTransition.finishAnimation(this);
                break;
            case R.id.bt_take_cash_ok:
                // Checks stop at the first failure: the amount must be present, contain no ".",
                // and be at least 10, and then a password is needed. "10" passes, "9" fails the
                // minimum, and "10.5" is refused by the point check before any parsing.
                if (TextUtils.isEmpty(amountEdit.getText().toString()
                        .trim())) {
                    showToastAlways("请输入提现金额");
                } else if(amountEdit.getText().toString().trim().contains(".")){
                    showToastAlways("请输入整数金额");
                }else if(Double.parseDouble(amountEdit.getText().toString()
                        .trim())<10){
                    showToastAlways("最小提现金额为10！");
                } else if (TextUtils.isEmpty(passwordEdit.getText()
                        .toString().trim())) {
                    showToastAlways("请输入提现密码");
                } else {
                    checkPassed = true;
                }
                if(checkPassed){
                    ResultCallback submitTakeCashCallback = new TakeCashSubmitCallback(this);
                    RequestTakeCash requestInfo = new RequestTakeCash();
                    requestInfo.setBank_id(bankId);
                    // Amount and password are sent trimmed, as the same text that was validated.
                    requestInfo.setMoney(amountEdit.getText().toString().trim());
                    requestInfo.setPay_pwd(passwordEdit.getText().toString().trim());
                    EncryptedRequest takeCashRequest = new EncryptedRequest(R.string.takeCase, ResultRes.class, appContext, requestInfo);
                    sendRequest(takeCashRequest, submitTakeCashCallback, true);
                }
                break;
        }
    }
    
    /**
     * Created at construction with this activity, so it already exists when initViews registers it
     * on the amount field.
     */
    TextWatcher amountWatcher = new TakeCashAmountWatcher(this);

    @Override
    protected final void initViews() {
        totalCountView = (TextView) findViewById(R.id.tv_take_cash_total_count);
        bankIconView = (ImageView) findViewById(R.id.iv_take_cash_bank_icon);
        bankBindNameView = (TextView) findViewById(R.id.tv_take_cash_bank_bind_name);
        bankNumTypeView = (TextView) findViewById(R.id.tv_take_cash_bank_num_type);
        amountEdit = (ClearEditText) findViewById(R.id.et_take_cash_count);
        handlingChargeView = (TextView) findViewById(R.id.tv_take_cash_handling_charge);
        toAccountCountView = (TextView) findViewById(R.id.tv_take_cash_to_account_count);
        passwordEdit = (ClearEditText) findViewById(R.id.et_take_cash_password);
        Button takeCashBt = (Button) findViewById(R.id.bt_take_cash_ok);
        takeCashBt.setOnClickListener(this);
        amountEdit.addTextChangedListener(amountWatcher);
        // Assumes a logged-in user is available when the views are built.
        totalCountView.setText(MyApplication.getInstance().getLoginUser().getMoney()+"元");
        freeMoneyView = (TextView) findViewById(R.id.tv_free_money);
    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.take_cash);
    }

    /**
     * A title click runs the base behaviour first and then asks for the fee information again.
     */
    @Override
    protected final void onTitleClick() {
        super.onTitleClick();
        requestFavorableInfo();
    }
    
    private void requestFavorableInfo() {
        ResultCallback takeCashFavorableInfoCallback = new TakeCashFavorableInfoCallback(this);
        RequestTakeCashFavorableInfo requestData = new RequestTakeCashFavorableInfo();
        requestData.setUser_id(MyApplication.getInstance().getLoginUser().getUser_id());
        EncryptedRequest takeCashFavorableInfoRequest = new EncryptedRequest(R.string.takeCaseFavorableInfo, TakeCashFavorableInfoResponse.class, appContext, requestData);
        sendRequest(takeCashFavorableInfoRequest, takeCashFavorableInfoCallback, false);
    }

    @Override
    protected final void loadData() {
        setTitleText("提现");
        this.bankIconMap.put("abc", R.drawable.abc);
        this.bankIconMap.put("bocsh", R.drawable.bocsh);
        this.bankIconMap.put("ccb", R.drawable.ccb);
        this.bankIconMap.put("comm", R.drawable.comm);
        this.bankIconMap.put("icbc", R.drawable.icbc);
        this.bankIconMap.put("postgc", R.drawable.postgc);
        this.bankIconMap.put("ceb", R.drawable.ceb);
        this.bankIconMap.put("cib", R.drawable.cib);
        this.bankIconMap.put("cmbcd", R.drawable.cmbcd);
        this.bankIconMap.put("cncb", R.drawable.cncb);
        this.bankIconMap.put("pingan", R.drawable.pingan);
        // The loading state is shown before the request, and the icon map is filled before it.
        showLoading();
        requestFavorableInfo();
    }

    @Override
    protected final void onReset() {

    }

    @Override
    protected final void onLoginSuccess() {

    }




}
