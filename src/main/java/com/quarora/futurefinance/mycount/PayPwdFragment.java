/*
 * Fragment version of the withdrawal-password form, shown as the third page of
 * PrepareFragmentActivity's pager. It reuses the same layout and validation chain as
 * PayPasswordActivity but hides the layout's own title and shows errors with plain toasts.
 * initViews reads the cached login user once to set noOldPassword, and onViewClicked uses that
 * flag to decide whether an old password is required and whether it goes into the request. Only a
 * fully valid form builds a RequestPayPassword, which is sent encrypted, with the reply handled by
 * PayPwdResultCallback.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.mycount.bean.RequestPayPassword;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Utils;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

public class PayPwdFragment extends BaseFragment {

    private ClearEditText oldPasswordInput;
    private ClearEditText newPasswordInput;
    private ClearEditText confirmPasswordInput;
    private LinearLayout oldPasswordLayout;
    /**
     * Set once in initViews from the login user's stored pay password; true means there is no old
     * password to ask for or to send.
     */
    boolean noOldPassword = false;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied until the fragment host attaches the view.
        View view = inflater.inflate(R.layout.ac_modify_password, null);
        return view;
    }

    @Override
    protected void initViews(View view) {
        // The host activity already shows a title bar, so the title inside the shared layout is
        // hidden to avoid showing two.
        view.findViewById(R.id.title).setVisibility(View.GONE);
        oldPasswordInput = (ClearEditText) view.findViewById(R.id.et_old_password);
        newPasswordInput = (ClearEditText) view.findViewById(R.id.et_new_password);
        confirmPasswordInput = (ClearEditText) view.findViewById(R.id.et_affirm_new_password);
        Button ok = (Button) view.findViewById(R.id.bt_modify_password_ok);
        oldPasswordLayout = (LinearLayout) view.findViewById(R.id.ll_old_password);
        ok.setOnClickListener(this);
        // An empty or null pay password on the cached user means first-time setup; a logged-in
        // user is assumed, since getLoginUser is used without a null check.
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
                // Validation order: old password (unless none exists), new password present, 8 to
                // 16 characters, letters and digits, confirmation present, confirmation equal, new
                // differs from old. Only the first failing rule is reported. For example, a
                // 17-character password stops at the length rule even if it also lacks digits.
                if (noOldPassword || !TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())) {
                    String newPassword = newPasswordInput.getText().toString().trim();
                    String affirmPassword = confirmPasswordInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(newPassword)) {
                        if (newPassword.length() < 8) {
                            Toast.makeText(getActivity(), "密码不能少于8位", Toast.LENGTH_SHORT).show();
                        } else if (newPassword.length() > 16) {
                            Toast.makeText(getActivity(), "密码不能大于16位", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (!Utils.containsLetterAndDigit(newPassword)) {
                            Toast.makeText(getActivity(), "密码需含有字母和数字",
                                    Toast.LENGTH_SHORT).show();
                        } else if (!TextUtils.isEmpty(affirmPassword)) {
                            if (newPassword.equals(affirmPassword)) {
                                if (newPassword.equals(oldPasswordInput.getText().toString().trim())) {
                                    // A duration of 0 equals Toast.LENGTH_SHORT, so these messages
                                    // show as briefly as the ones above.
                                    Toast.makeText(getActivity(), "您输入的新密码与旧密码一致,请重新输入",0).show();
                                } else {
                                    bool = true;
                                }
                            } else {
                                Toast.makeText(getActivity(), "两次输入的新密码不一致",0).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请再次输入新密码",0).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请输入新密码",0).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请输入旧密码",0).show();
                }
                // bool is set only after every check passes, so no request is sent for an invalid
                // form.
                if (bool) {
                    PayPwdResultCallback callback = new PayPwdResultCallback(this);
                    RequestPayPassword requestPayPassword = new RequestPayPassword();
                    // An old password is included only when the user already had one; in
                    // first-time setup the field is left unset.
                    if (!noOldPassword)
                        requestPayPassword.setDeal_old_pwd(oldPasswordInput.getText().toString().trim());
                    requestPayPassword.setDeal_pwd(newPasswordInput.getText().toString().trim());
                    requestPayPassword.setDeal_confirm_pwd(confirmPasswordInput.getText().toString().trim());
                    sendRequest(new EncryptedRequest(R.string.payPasswordUrl, ResultRes.class, activity, requestPayPassword), callback, true);
                }
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onLoginSuccess() {
    }

}
