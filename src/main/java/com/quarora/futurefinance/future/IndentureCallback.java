/*
 * Handles the result of a MarketCenterFragment request. On success it logs, toasts the server
 * message, refreshes outterDiscFragment's adapter and, one second later, runs a DelayedTabSwitch
 * for tabName. On failure it shows a short "请求失败" toast.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.Logger;

final class IndentureCallback implements FragmentResultCallback {

    /**
     * Filled from the fragment's activity on the first success and read later by DelayedTabSwitch.
     */
    MainActivity mainActivity;
    final MarketCenterFragment fragment;
    private final String tabName;

    IndentureCallback(MarketCenterFragment fragment, String tabName) {
        this.fragment = fragment;
        this.tabName = tabName;
    }

    @Override
    public final void onResult(Object o, boolean success, int i) {

        ResultRes resultRes = (ResultRes) o;

        if (success) {
            Logger.debug("IndentureResponse", resultRes.toString());
            Toast.makeText(fragment.activity, resultRes.getResult_msg(), Toast.LENGTH_SHORT).show();
            fragment.outterDiscFragment.refreshAdapter();
            if (mainActivity == null) {
                mainActivity = (MainActivity) fragment.getActivity();
            }
            // new Handler() binds to the calling thread's Looper, so onResult must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new DelayedTabSwitch(this, tabName), 1000L);

        } else {
            fragment.showToast("请求失败", Toast.LENGTH_SHORT);
        }


    }


}
