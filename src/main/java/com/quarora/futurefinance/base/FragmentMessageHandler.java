/*
 * Turns a posted request Message into one FragmentResultCallback.onResult call that carries a
 * status flag and a code, while resetting the fragment's progress and toast state. Only what 123
 * with a non-null MessageBean body reports true. Unlike the activity handler, every what value
 * that gets past the detach check reaches the callback, and unlisted values arrive with code 136.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quarora.futurefinance.net.bean.MessageBean;
import com.quarora.futurefinance.utils.common.Logger;

/**
 * 网络请求消息处理句柄器
 * */
final class FragmentMessageHandler extends Handler {
    final BaseFragment fragment;
    private Context context;
    private FragmentResultCallback callback;

    public FragmentMessageHandler(BaseFragment baseFragment, Context context,
                                  FragmentResultCallback callback) {
        this.fragment = baseFragment;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // dismissProgress and loadData run before the detach check, so they also happen for a
        // detached fragment or a finishing activity.
        fragment.dismissProgress();
        fragment.loadData();
        fragment.toastEnabled = true;
        // Returning here drops the result, and no callback is made.
        if ((fragment.isDetached()) || (fragment.getActivity() == null)
                || (fragment.getActivity().isFinishing()))
            return;
        // Mutes later toasts only when arg1 is 100001, the fragment sets loginRequired and
        // checkLogin returns true.
        if ((msg.arg1 == 100001) && (fragment.loginRequired)
                && (fragment.checkLogin())) {
            fragment.toastEnabled = false;
        }
        switch (msg.what) {
            case 125:
                callback.onResult(msg.obj, false, 125);
                break;
            case 126:
                fragment.showToast("服务器没有正常响应，请稍后再试",0);
                fragment.toastEnabled = false;
                callback.onResult(msg.obj, false, 126);
                break;
            case 124:
                fragment.showToast("没有可用网络，请检查网络",0);
                fragment.toastEnabled = false;
                // The no-network case is reported with code 136, the same code the default branch
                // uses, not 124.
                callback.onResult(msg.obj, false, 136);
                break;
            case 122:
                Logger.log(getClass().getSimpleName(), (String) msg.obj);
                // This toast is not gated by a loading flag, and the callback receives arg1 as its
                // code; for example, arg1 100051 gives no toast, a null result and code 100051.
                if (msg.arg1 != 100051) {
                    fragment.showToast((String) msg.obj,0);
                    fragment.toastEnabled = false;
                }
                callback.onResult(null, false, msg.arg1);
                break;
            case 128:
                callback.onResult(msg.obj, false, 128);
                break;
            case 129:
                callback.onResult(msg.obj, false, 129);
                break;
            case 130:
                callback.onResult(msg.obj, false, 130);
                break;
            case 131:
                callback.onResult(msg.obj, false, 131);
                break;
            case 132:
                // what 132 is reported with code 122; what 133 is not listed and falls through to
                // the default branch.
                callback.onResult(msg.obj, false, 122);
                break;
            case 134:
                callback.onResult(msg.obj, false, 134);
                break;
            case 136:
                callback.onResult(msg.obj, false, 136);
                break;
            case 123:
                MessageBean messagebean = (MessageBean) msg.obj;
                if ((messagebean == null) || (messagebean.getBody() == null)) {
                    callback.onResult(null, false, 123);
                    return;
                }
                callback.onResult(messagebean.getBody(), true, 123);
                break;
            default:
                callback.onResult(msg.obj, false, 136);
                break;
        }
    }
}
