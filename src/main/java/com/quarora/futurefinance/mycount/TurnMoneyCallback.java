/*
 * Handles the reply to a transfer started by ChildAccountAdapter. On success it shows the server's
 * result message, closes the adapter's popup if still showing and then calls the activity's
 * onTitleClick; on failure it does nothing.
 */
package com.quarora.futurefinance.mycount;

import android.widget.Toast;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

final class TurnMoneyCallback implements ResultCallback {
    final ChildAccountAdapter owner;

    TurnMoneyCallback(ChildAccountAdapter childAccountAdapter) {
        owner = childAccountAdapter;
    }

    @Override
    public void onResult(Object response, boolean success) {
        // The cast runs before success is checked, so every response must be a ResultRes or null.
        ResultRes resultRes = (ResultRes) response;
        if (success) {
            Toast.makeText(owner.context, resultRes.getResult_msg(), Toast.LENGTH_SHORT).show();
            if (owner.popupWindow != null) {
                // onTitleClick runs only when a showing popup was dismissed.
                if (owner.popupWindow.isShowing()) {
                    owner.popupWindow.dismiss();
                    owner.activity.onTitleClick();
                }
            }
        }
    }
}
