/*
 * Maps a Message from RequestTask onto one ResultListener.onResult call for RequestLauncher. It
 * always dismisses the loading dialog, decides whether later RequestLauncher.showToast calls are
 * muted, and shows its own error toasts when showErrorToast is set. Only what 123 with a non-null
 * MessageBean body gives status true; the other listed codes pass null or msg.obj with false.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quarora.futurefinance.net.bean.MessageBean;
import com.quarora.futurefinance.utils.common.Logger;

/**
 * 网络请求消息处理句柄器
 * */
final class RequestMessageHandler extends Handler {

    final RequestLauncher dialogHelper;
    private ResultListener callback;
    private Context context;

    public RequestMessageHandler(RequestLauncher dialogHelper, Context context, ResultListener callback) {
        this.dialogHelper = dialogHelper;
        this.context = context;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        this.dialogHelper.dismissLoading();
        // Reset for every message so that a mute from an earlier response does not carry over.
        this.dialogHelper.toastEnabled = true;
        // arg1 100001 mutes toasts only when the listener's canLoad returns true.
        if (msg.arg1 == 100001 && callback.canLoad())
            this.dialogHelper.toastEnabled = false;
        switch (msg.what) {

            case 122:
                Logger.log(getClass().getSimpleName(), (String) msg.obj);
                if (dialogHelper.showErrorToast) {
                    dialogHelper.toastEnabled = false;
                    // Toasts here call Toast directly, so they ignore toastEnabled; only later
                    // showToast calls are muted.
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                }
                this.callback.onResult(null, false);
                return;
            case 136:
                this.callback.onResult(msg.obj, false);
                return;
            case 123:// 服务器请求成功
                MessageBean messagebean = (MessageBean) msg.obj;
                if ((messagebean == null) || (messagebean.getBody() == null)) {
                    this.callback.onResult(null, false);
                    return;
                }
                this.callback.onResult(messagebean.getBody(), true);
                return;
            case 125:
                this.callback.onResult(msg.obj, false);
                return;
            case 126:
                if (dialogHelper.showErrorToast) {
                    dialogHelper.toastEnabled = false;
                    Toast.makeText(context, "服务器没有正常响应，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                this.callback.onResult(msg.obj, false);
                return;
            case 124:// 网络未连接
                // Unlike codes 122 and 126, the mute below applies even when showErrorToast is
                // false, so no follow-up toast appears either.
                if (dialogHelper.showErrorToast) {
                    Toast.makeText(context, "没有可用网络，请检查网络", Toast.LENGTH_SHORT).show();
                }
                dialogHelper.toastEnabled = false;
                this.callback.onResult(null, false);
                return;
            case 128:
                this.callback.onResult(msg.obj, false);
                return;
            case 129:
                this.callback.onResult(msg.obj, false);
                return;
            case 130:
                this.callback.onResult(msg.obj, false);
                return;
            case 131:
                this.callback.onResult(msg.obj, false);
                return;
            case 133:
            case 132:
                this.callback.onResult(msg.obj, false);
                return;
            // Code 134 shows no toast here, unlike in the activity handler.
            case 134:
                this.callback.onResult(msg.obj, false);
                return;
            // Unlisted codes, such as 127 or 135, reach no callback.
            default:
                break;
        }
    }
}
