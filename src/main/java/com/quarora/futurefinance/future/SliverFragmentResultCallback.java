/*
 * Handles the buy reply for SliverFragment. A successful reply with result code "0" shows a toast
 * and, one second later, posts DelayedSliverRefresh to show and reload the orders. Status 100051
 * opens the recharge dialog. Any other non-null result shows its message and switches to the
 * orders view through the static sliverActivity.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;

/**
 * 购买请求响应
 */
final class SliverFragmentResultCallback implements FragmentResultCallback {

    final SliverFragment fragment;

    SliverFragmentResultCallback(SliverFragment paramSliverFragment) {
        this.fragment = paramSliverFragment;
    }

    @Override
    public void onResult(Object paramObject, boolean paramBoolean, int paramInt) {
        Result result = (Result) paramObject;

        // 请求操作成功
        if (paramBoolean && "0".equals(result.getResult())) {
            Toast.makeText(this.fragment.activity, "恭喜，购买成功！", Toast.LENGTH_SHORT).show();

            // 延迟1秒后显示订单列表
            new Handler().postDelayed(new DelayedSliverRefresh(this), 1000);
        } else if (100051 == paramInt) {
            // Status 100051 offers the recharge page and shows no toast.
            fragment.showRechargeDialog();
        } else if (result != null) {
            Toast.makeText(this.fragment.activity, result.getResult_msg(),
                    Toast.LENGTH_LONG).show();

            // 订单列表
            SliverFragment.sliverActivity.switchToOrders();
        } else {
            // Reached only when no result object came back and the status is not 100051.
            fragment.showMessage("请求失败，请稍后再试");
        }
    }
}
