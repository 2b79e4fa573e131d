/*
 * Lets the logged-in user set or change the withdrawal password. initViews checks whether the
 * cached login user already has a pay password and records the answer in noOldPassword, hiding the
 * old-password row when there is none. onViewClicked validates the three inputs one step at a time
 * and, only if every check passes, sends an encrypted request whose reply goes to
 * PayPasswordSetCallback. Because noOldPassword decides both whether an old password is required
 * and whether one is sent, initViews must run before any click is handled.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.RequestPayPassword;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Utils;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

/**
 * 设置/修改交易(提现)密码
 */
public class PayPasswordActivity extends BaseActivity {

    ClearEditText newPasswordInput;
    private ClearEditText oldPasswordInput;
    private ClearEditText confirmPasswordInput;
    private LinearLayout oldPasswordLayout;
    /**
     * True when the login user has no stored pay password, meaning this is a first-time setup; it
     * stays fixed after initViews.
     */
    boolean noOldPassword = false;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.ac_modify_password);
    }

    @Override
    protected void initViews() {
        oldPasswordInput = (ClearEditText) findViewById(R.id.et_old_password);
        newPasswordInput = (ClearEditText) findViewById(R.id.et_new_password);
        confirmPasswordInput = (ClearEditText) findViewById(R.id.et_affirm_new_password);
        Button ok = (Button) findViewById(R.id.bt_modify_password_ok);
        oldPasswordLayout = (LinearLayout) findViewById(R.id.ll_old_password);
        ok.setOnClickListener(this);
        // An empty or null pay password on the cached user selects first-time setup; getLoginUser
        // is assumed non-null here, so this screen needs a logged-in user.
        if (TextUtils.isEmpty(MyApplication.getInstance().getLoginUser().getPay_password())) {
            oldPasswordLayout.setVisibility(View.GONE);
            noOldPassword = true;
        } else {
            oldPasswordLayout.setVisibility(View.VISIBLE);
            noOldPassword = false;
        }
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_modify_password_ok:
                boolean bool = false;
                // Checks run in this order: old password present, new password present, length 8
                // to 16, letters plus digits, confirmation present, confirmation equal, new
                // differs from old. The first failure shows one toast and leaves bool false. For
                // example, "abc12345" has 8 characters with letters and digits and passes, while
                // "abcdefgh" fails the letter-and-digit rule.
                if (noOldPassword || !TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())) {
                    String newPassword = newPasswordInput.getText().toString().trim();
                    String affirmPassword = confirmPasswordInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(newPassword)) {
                        if (newPassword.length() < 8) {
                            Toast.makeText(getApplicationContext(), "密码不能少于8位", Toast.LENGTH_SHORT).show();
                        } else if (newPassword.length() > 16) {
                            Toast.makeText(getApplicationContext(), "密码不能大于16位", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (!Utils.containsLetterAndDigit(newPassword)) {
                            Toast.makeText(getApplicationContext(), "密码需含有字母和数字",
                                    Toast.LENGTH_SHORT).show();
                        } else if (!TextUtils.isEmpty(affirmPassword)) {
                            if (newPassword.equals(affirmPassword)) {
                                // In first-time setup the old field is hidden and normally empty,
                                // so a non-empty new password cannot match it and this check only
                                // bites when changing an existing password.
                                if (newPassword.equals(oldPasswordInput.getText().toString().trim())) {
                                    showToastAlways("您输入的新密码与旧密码一致,请重新输入");
                                } else {
                                    bool = true;
                                }
                            } else {
                                showToastAlways("两次输入的新密码不一致");
                            }
                        } else {
                            showToastAlways("请再次输入新密码");
                        }
                    } else {
                        showToastAlways("请输入新密码");
                    }
                } else {
                    showToastAlways("请输入旧密码");
                }
                // bool is true only when every check above passed, so a failed check never reaches
                // the server.
                if (bool) {
                    PayPasswordSetCallback callback = new PayPasswordSetCallback(this);
                    RequestPayPassword requestPayPassword = new RequestPayPassword();
                    // The old password is sent only when one exists, so the request for a
                    // first-time setup leaves that field unset.
                    if (!noOldPassword)
                        requestPayPassword.setDeal_old_pwd(oldPasswordInput.getText().toString().trim());
                    requestPayPassword.setDeal_pwd(newPasswordInput.getText().toString().trim());
                    requestPayPassword.setDeal_confirm_pwd(confirmPasswordInput.getText().toString().trim());
                    // The endpoint comes from the payPasswordUrl string resource and the reply is
                    // parsed as ResultRes before PayPasswordSetCallback handles it.
                    sendRequest(new EncryptedRequest(R.string.payPasswordUrl, ResultRes.class, appContext, requestPayPassword), callback, true);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        setTitleText("提现密码");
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
