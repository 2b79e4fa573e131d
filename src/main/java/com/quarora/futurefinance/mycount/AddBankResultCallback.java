/*
 * Turns the result of an add-bank-card request into a short toast on the owning AddBankFragment,
 * with one fixed text for success and another for failure.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.Logger;

final class AddBankResultCallback implements FragmentResultCallback {
    final AddBankFragment fragment;

    AddBankResultCallback(AddBankFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onResult(Object result, boolean success, int requestCode) {
        // On success the ResultRes is only logged; its message is not shown to the user.
        final ResultRes res = (ResultRes) result;
        if (success) {
            Logger.debug("editBankCardCallBack", res.toString());
            fragment.showShortToast("银行卡添加成功");
        } else {
            fragment.showShortToast("请求失败");
        }
    }
}
