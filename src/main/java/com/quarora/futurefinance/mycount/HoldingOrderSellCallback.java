/*
 * Completes or rolls back a sell request from HoldingOrderActivity. Any failure, including a
 * success with no body, clears the pending sell and shows a toast with either the server message
 * or a fixed retry text. A result of "0" posts "finish" on the default EventBus, opens
 * SettlementActivity and closes the order screen.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.widget.Toast;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.AppConstants;

/**
 * 用于卖出请求的回调
 *
 */
final class HoldingOrderSellCallback implements ResultCallback {
    final HoldingOrderActivity activity;

    HoldingOrderSellCallback(HoldingOrderActivity activity) { this.activity = activity; }

    @Override
    public final void onResult(Object result, boolean success) {
        ResultRes res = (ResultRes) result;
        // 服务器响应失败时
        if (!success || res == null) {
            HoldingOrderActivity.clearSellPending(activity);
            if (res != null) Toast.makeText(activity.appContext, "卖出失败" + res.getResult_msg(), Toast.LENGTH_SHORT).show();
            else Toast.makeText(activity.appContext, "卖出失败,请稍后再试", Toast.LENGTH_SHORT).show();
        }
        // 成功
        else {
            // Only result "0" completes the sale. Any other result clears the pending sell and
            // shows the server message.
            if ("0".equals(res.getResult())) {
                // 发送finish事件
                de.greenrobot.event.EventBus.getDefault().post("finish");

                // SettlementActivity is started before finish, so it opens while this activity
                // closes behind it.
                Intent i = new Intent(activity.appContext, SettlementActivity.class);
                activity.startActivity(i);
                ActivityTransition.animateForward(activity);

                // holdingChanged is a static flag shared across screens; it stays true until other
                // code resets it.
                AppConstants.holdingChanged = true;

                activity.finish();
            } else {
                HoldingOrderActivity.clearSellPending(activity);
                Toast.makeText(activity.appContext, "卖出失败" + res.getResult_msg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
