/*
 * Receives the Message a request task posts and turns it into one ResultCallback.onResult call for
 * a BaseActivity, while resetting the activity's progress and toast state. Every message first
 * dismisses progress, calls onReset and re-enables toasts; if the activity is finishing, nothing
 * else happens. Only what 123 can report success, passing the MessageBean body with true. The
 * other handled codes pass null or msg.obj with false, and some of them first show a toast and set
 * toastEnabled false so the activity shows no second message for the same response.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quarora.futurefinance.net.bean.MessageBean;
import com.quarora.futurefinance.utils.common.Logger;

/**
 * 网络请求消息处理句柄器（Handler关联Activity）
 */
final class ActivityMessageHandler extends Handler {
    final BaseActivity activity;
    private Context context;
    private ResultCallback callback;

    public ActivityMessageHandler(BaseActivity activity, Context context, ResultCallback callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.dismissProgress();
        activity.onReset();
        activity.toastEnabled = true;
        // The reset steps above run even when the activity is finishing; this return only skips
        // the toast and callback work below.
        if (activity.isFinishing())
            return;
        // arg1 100001 mutes later toasts only when checkLogin returns true.
        if ((msg.arg1 == 100001) && activity.checkLogin()) {
            activity.toastEnabled = false;
        }
        int i = msg.arg1;
        switch (msg.what) {
            case 122:
                Logger.log(getClass().getSimpleName(), (String) msg.obj);
                // Code 122 carries a String in obj, which is toasted only when loadingEnabled is
                // set and arg1 is not 100051; for example, arg1 100051 logs the text but shows
                // nothing.
                if ((activity.loadingEnabled) && (msg.arg1 != 100051)) {
                    activity.showToastAlways((String) msg.obj);
                    activity.toastEnabled = false;
                }
                callback.onResult(null, false);
                return;
            case 123:
                MessageBean messagebean = (MessageBean) msg.obj;
                if ((messagebean == null) || (messagebean.getBody() == null)) {
                    callback.onResult(null, false);
                    return;
                }
                callback.onResult(messagebean.getBody(), true);
                return;
            case 125:
                callback.onResult(msg.obj, false);
                return;
            case 126:
                activity.showToastAlways("服务器没有正常响应，请稍后再试");
                activity.toastEnabled = false;
                callback.onResult(msg.obj, false);
                return;
            case 124:
                activity.showToastAlways("没有可用网络，请检查网络");
                activity.toastEnabled = false;
                callback.onResult(null, false);
                return;
            case 128:
                callback.onResult(msg.obj, false);
                return;
            case 129:
                callback.onResult(msg.obj, false);
                return;
            case 130:
                callback.onResult(msg.obj, false);
                return;
            case 131:
                callback.onResult(msg.obj, false);
                return;
            case 133:
            case 132:
                callback.onResult(msg.obj, false);
                return;
            case 134:
                activity.showToastAlways("亲，网络不给力，请稍后再试");
                activity.toastEnabled = false;
                callback.onResult(msg.obj, false);
                return;
            case 136:
                callback.onResult(msg.obj, false);
                return;
            // Codes not listed, such as 127 or 135, reach no callback at all.
            default:
                break;
        }
    }
}
