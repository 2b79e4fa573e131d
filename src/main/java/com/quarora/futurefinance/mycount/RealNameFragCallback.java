/*
 * Fragment version of the real-name verification reply handler for RealNameAuthenticationFrag. On
 * success it stores the trimmed name from nameInput on the logged-in user and marks the user
 * verified. On failure it shows a tip through the fragment instead of a toast. It neither closes
 * the fragment nor returns a result.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

/** 实名认证回调方法
 */
final class RealNameFragCallback implements FragmentResultCallback {
    final RealNameAuthenticationFrag frag;

    RealNameFragCallback(RealNameAuthenticationFrag realNameAuthenticationFrag) {
        frag = realNameAuthenticationFrag;
    }

    @Override
    public final void onResult(Object obj, boolean success, int method_name) {
        // Because && short-circuits, res.getResult() is reached only when success is true.
        ResultRes res = (ResultRes) obj;
        // Same success rule as the activity callback, and as there user_sm_yn is set to "1" along
        // with the real name.
        if (success && "0".equals(res.getResult())) {
            MyApplication.getInstance().getLoginUser().setReal_name(frag.nameInput.getText().toString().trim());
            MyApplication.getInstance().getLoginUser().setUser_sm_yn("1");
            if (frag.callback != null) {
                RealNameFragListener realNameFragListener = frag.callback;
                frag.nameInput.getText().toString().trim();
            }
        } else {
            frag.showTip("请求失败");
        }
    }
}
