/*
 * On success, scans every rate entry, storing the CNY to USD rate in totalAmount and the CNY to
 * HKD rate in changeAmount. Those are the two values the currency listener switches between. It
 * then makes the USD rate current and shows "1人民币 = rate美元" (1 RMB = rate USD). On failure it
 * shows "请求失败", meaning "request failed".
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ExchangeRateRes;
import com.quarora.futurefinance.mycount.bean.ExchangeRateRes.ExchangeRateBean;

import java.util.List;

final class ExchangeRateCallback2 implements ResultCallback {
    final AddChildAccountActivity activity;

    ExchangeRateCallback2(AddChildAccountActivity addChildAccountActivity) {
        this.activity = addChildAccountActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {
        ExchangeRateRes rateRes = (ExchangeRateRes) obj;
        if (isSuccess) {
            activity.showSuccess();
            List<ExchangeRateBean> dataList = rateRes.getData();
            // Every entry is checked, so if a pair appears twice the later one wins, and a missing
            // pair leaves its field as it was.
            for (int i = 0; i < dataList.size(); i++) {
                ExchangeRateBean exchangeRateBean = dataList.get(i);
                if (exchangeRateBean.getFrom_currency().equals("CNY") && exchangeRateBean.getTo_currency().equals("USD")) {
                    // The rate arrives as a string, and Double.parseDouble throws if it is not
                    // numeric.
                    activity.totalAmount = Double.parseDouble(exchangeRateBean.getRate());
                }
                if (exchangeRateBean.getFrom_currency().equals("CNY") && exchangeRateBean.getTo_currency().equals("HKD")) {
                    activity.changeAmount = Double.parseDouble(exchangeRateBean.getRate());
                }
            }

            // Defaults to USD, which matches row 0 of the currency popup.
            activity.exchangeRate = activity.totalAmount;
            activity.changeInfoView.setText("1人民币 = " + activity.exchangeRate + "美元");
        } else {
            activity.showToast("请求失败");
        }
    }
}
