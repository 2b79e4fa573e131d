/*
 * Personal-centre screen with rows that open the account page or ask to log out. A log-out tap
 * shows a confirmation dialog that is built once and then reused. Its buttons are handled by
 * PersonalCenterDialogClickListener. logout clears the cached user before it sends the encrypted
 * log-out request, whose reply goes to LogoutCallback.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Utils;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {


    /**
     * Created on the first log-out tap and kept for later taps, so repeated taps do not build new
     * dialogs.
     */
    Dialog logoutDialog;

    // 清除本地用户并通知服务器退出登录
    void logout() {
        // The local user is cleared before the request is sent, so the app is logged out locally
        // whatever the server replies.
        MyApplication.getInstance().setUser(null);
        LogoutCallback callback = new LogoutCallback(this);
        sendRequest(new EncryptedRequest(R.string.logoutUrl, ResultRes.class, appContext, null), callback, true);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.personal_center);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.rl_personal_photo).setOnClickListener(this);
        findViewById(R.id.rl_personal_account).setOnClickListener(this);
        findViewById(R.id.rl_personal_logout).setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_account:
                startActivity(new Intent(appContext, AccountActivity.class));
                Utils.startActivityTransition(this);
                break;
            case R.id.rl_personal_logout:
                // The dialog is built lazily; the trailing true and the listener are fixed at
                // creation, so changing them needs the cached dialog reset.
                if (logoutDialog == null) {
                    logoutDialog = DialogFactory.createConfirmDialog(this, "温馨提示", "确定要退出登录", "确定", "取消", true, new PersonalCenterDialogClickListener(this));
                }
                logoutDialog.show();
                break;
        }
    }

    @Override
    protected void loadData() {
        setTitleText("个人中心");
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
