/*
 * Collects a real name and an ID-card number for identity verification and sends them encrypted to
 * the server. The name must be 2 to 6 characters with no Latin letters. The ID number must be
 * non-empty and pass Utils.checkIdCard, which returns an error message or an empty string. Only
 * when both pass is a RealNameAuthenticationRequest built from the trimmed inputs, with the reply
 * handled by RealNameCallback.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.RealNameAuthenticationRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Utils;
import com.quarora.futurefinance.views.self.ClearEditText;
import com.quarora.fututefinance.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseActivity {
    private ClearEditText idCardInput;

    ClearEditText nameInput;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.real_name_authentication);
    }

    @Override
    protected void initViews() {
        nameInput = (ClearEditText) findViewById(R.id.et_real_name);
        idCardInput = (ClearEditText) findViewById(R.id.et_id_card);
        Button next = (Button) findViewById(R.id.bt_real_name_authentication_next);
        next.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_real_name_authentication_next:
                boolean bool = false;
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastAlways("请输入真实姓名");
                } else if (name.length() < 2 || name.length() > 6) {
                    showToastAlways("中文名必须在2-6个汉字之间");
                } else {
                    // The (?i) flag makes [a-z] match uppercase letters too; digits and symbols
                    // are not caught by this check.
                    Pattern  p = Pattern.compile("(?i)[a-z]");
                    Matcher  m = p.matcher(name);   //判断是否含字母
                    if(m.find()){
                        showToastAlways("中文名必须在2-6个汉字之间");
                    }else{
                        String idCard = idCardInput.getText().toString().trim();
                        if (TextUtils.isEmpty(idCard)) {
                            showToastAlways("请输入身份证号码");
                        } else if (!TextUtils.isEmpty(Utils.checkIdCard(idCard))) {
                            showToastAlways(Utils.checkIdCard(idCard));
                        } else {
                            bool = true;
                        }
                    }
                }

                // bool is set only on the path where both the name and the ID number passed, so no
                // request is sent for invalid input.
                if (bool) {
                    RealNameCallback callback = new RealNameCallback(this);
                    RealNameAuthenticationRequest request = new RealNameAuthenticationRequest();
                    request.setReal_name(nameInput.getText().toString().trim());

                    request.setCard_num(idCardInput.getText().toString().trim());
                    sendRequest(
                            new EncryptedRequest(R.string.realNameAuthenticationUrl,ResultRes.class, appContext, request),
                            callback, true);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        setTitleText("实名认证");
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
