/*
 * Fragment result handler for a user fetch. On success it logs the result, and for a non-null user
 * it stores that user in MyApplication and shows it in MyCountFragment. A failure or a null user
 * changes nothing.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.utils.common.Logger;

final class UserLoginCallback implements FragmentResultCallback {
	
	final MyCountFragment fragment;
	
	UserLoginCallback(MyCountFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(Object result, boolean isSuccess, int flag) {
		User user = (User) result;
		if (isSuccess) {
			// The log runs before the null check, so a null user is logged as the text "null".
			Logger.debug("Login", String.valueOf(user));
			if (user != null) {
				MyApplication myApplication = MyApplication.getInstance();
				myApplication.setUser(user);
				fragment.showUser(user);
			}
		}
	}
}
