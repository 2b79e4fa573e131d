/*
 * Handles the account query result. On success it tells AccountActivity to show its success state
 * and, when the response carries data, logs the frozen amount and passes the data on for display.
 * On failure it shows the error state.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.AccountResponse;
import com.quarora.futurefinance.utils.common.Logger;

final class AccountCallback implements ResultCallback {
    final AccountActivity outerActivity;

    AccountCallback(AccountActivity activity) {
        outerActivity = activity;
    }

    @Override
	public final void onResult(Object resultInfo, boolean isSucessful) {
		AccountResponse accountResponse = (AccountResponse) resultInfo;
		if(isSucessful){
			outerActivity.showSuccess();
		    	if(accountResponse!=null && accountResponse.getData()!=null){
		    		Logger.log("object", accountResponse.getData().getFreeze_money());
		    		outerActivity.showAccountData(accountResponse.getData());
		    	}
		}else {
            outerActivity.showError();
        }
	}

}
