/*
 * Fragment version of the withdrawal-password reply handler. It only toasts on PayPwdFragment,
 * choosing the "set" or "changed" message by noOldPassword on success and an error message
 * otherwise; it never updates the user or closes anything.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.FragmentResultCallback;

/** 提现密码设置或修改密码回调
 */
final class PayPwdResultCallback implements FragmentResultCallback {
    final PayPwdFragment fragment;

    PayPwdResultCallback(PayPwdFragment payPwdFragment) {
        fragment = payPwdFragment;
    }

    @Override
    public final void onResult(Object obj, boolean success, int method_preference) {
        if (success) {
            if (fragment.noOldPassword) {
                fragment.showToast("提现密码设置成功", 0);
            } else {
                fragment.showToast("提现密码修改成功", 0);
            }
        } else {
            fragment.showToast("请求失败", 0);
        }
    }
}
