/*
 * Starts a network request from any Context. It can show a loading dialog, pairs a
 * RequestMessageHandler with a RequestTask, and hands the task to the shared ThreadPoolManager.
 * The handler later dismisses the dialog and sets toastEnabled for each message, which decides
 * whether showToast displays anything.
 */
package com.quarora.futurefinance.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.quarora.futurefinance.net.http.ThreadPoolManager;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 网络请求主类，主要用于网络状态显示和相应的处理操作
 * */
public final class RequestLauncher {

    protected Context context;//容器
    private ThreadPoolManager requestQueue;//线程池操作
    protected Dialog loadingDialog;//对话框
    private boolean showLoading;//是否显示对话框
    boolean showErrorToast;//是否显示错误消息
    boolean toastEnabled = true;//是否显示提示框，默认显示

    public RequestLauncher(Context context, boolean showErrorToast, boolean showLoading) {
        this.context = context;
        this.showErrorToast = showErrorToast;
        this.showLoading = showLoading;
        this.requestQueue = ThreadPoolManager.getInstance();
    }

    /**
     * Does nothing when showLoading is false, because no dialog is created in that case.
     */
    protected final void dismissLoading() {
        if ((this.loadingDialog != null) && (this.loadingDialog.isShowing())) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * 发送网络请求
     * @param request 网络请求参数
     * @param listener 返回结果回调
     */
    public final void sendRequest(
            EncryptedRequest request, ResultListener listener) {
        if (this.showLoading) {
            // The dialog is created once and reused by later requests, and the isShowing check
            // keeps a second request from showing it twice.
            if (this.loadingDialog == null) {
                this.loadingDialog = ActivityTransition.createLoadingDialog(this.context, "正在加载...");
            }
            this.loadingDialog.setCanceledOnTouchOutside(false);
            if (!this.loadingDialog.isShowing())
                this.loadingDialog.show();
        }
        // The handler uses Handler's no-argument constructor, so the calling thread needs a
        // Looper, and results are delivered back on that thread.
        RequestMessageHandler messageHandler = new RequestMessageHandler(this,
                this.context, listener);
        RequestTask requestTask = new RequestTask<>(this, this.context,
                request, messageHandler);
        requestQueue.execute(requestTask);
    }
    //显示提示框
    public final void showToast(String message) {
        // Each handled message resets toastEnabled to true and turns it off when that message has
        // already shown its own toast.
        if (toastEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
