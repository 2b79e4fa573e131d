/*
 * Retry button on the network error dialog: calls onSocketConnected with the shared
 * MainActivity.socket, calls connectOutterSocket, then closes the dialog.
 */
package com.quarora.futurefinance;

import android.view.View;

/**
 * 网络连接异常时, 点击确定 重新连接
 */
final class MainConfirmListener implements View.OnClickListener {
    
    /** 所属 Activity */
    final MainActivity activity;
    
    /** 构造函数 */
    MainConfirmListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final void onClick(View v) {
        activity.onSocketConnected(MainActivity.socket);
        activity.connectOutterSocket();
        // errorDialog is dismissed after both calls have been made.
        activity.errorDialog.dismiss();
    }
}
