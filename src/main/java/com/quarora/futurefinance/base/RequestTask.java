/*
 * Runnable that executes one request for RequestLauncher and posts the resulting Message to the
 * handler it was given.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quarora.futurefinance.net.http.HttpPostClient;
import com.quarora.futurefinance.net.http.NetworkUtils;
import com.quarora.futurefinance.net.request.EncryptedRequest;

/**
 * 网络请求线程
 * */
final class RequestTask<T> implements Runnable {
    HttpPostClient<T> request;
    final RequestLauncher dialogHelper;
    private EncryptedRequest requestParams;
    private Context context;
    private Handler handler;

    public RequestTask(RequestLauncher dialogHelper, Context context, EncryptedRequest requestParams,
                       Handler handler) {
        this.dialogHelper = dialogHelper;
        this.context = context;
        this.requestParams = requestParams;
        this.handler=handler;
    }

    public final void run() {
        if (NetworkUtils.isNetworkConnected(context)) {
            //网络已连接
            request = new HttpPostClient<T>();
            Message message = request.sendPost(requestParams);
            this.handler.sendMessage(message);
        } else {
            //网络未连接
            Message message = new Message();
            // Posting what 124 with a null obj makes RequestMessageHandler report a null result
            // and mute later toasts.
            message.what = 124;
            message.obj = null;
            this.handler.sendMessage(message);
        }
    }
}
