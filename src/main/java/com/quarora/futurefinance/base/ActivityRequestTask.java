/*
 * Runnable that performs one request for an activity and posts the outcome to the given Handler,
 * which then handles it on that handler's own thread.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quarora.futurefinance.net.http.HttpPostClient;
import com.quarora.futurefinance.net.http.NetworkUtils;
import com.quarora.futurefinance.net.request.EncryptedRequest;

/**
 * 网络请求线程（Thread关联Activity）
 * */
final class ActivityRequestTask<T> implements Runnable {
    HttpPostClient<T> request;
    final BaseActivity activity;
    private Context context;
    private EncryptedRequest requestParams;
    private Handler handler;

    public ActivityRequestTask(BaseActivity baseActivity, Context context, EncryptedRequest requestParams,
                               Handler handler) {
        this.activity = baseActivity;
        this.context = context;
        this.requestParams = requestParams;
        this.handler=handler;
    }

    public final void run() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // A fresh HttpPostClient is made for each run, and the Message that sendPost returns
            // is forwarded unchanged, so its what and arg1 decide the handler branch.
            request = new HttpPostClient<T>();
            Message message = request.sendPost(requestParams);
            this.handler.sendMessage(message);
        } else {
            // With no connection, no request is made; what 124 with a null obj is the no-network
            // case in the handler.
            Message message = new Message();
            message.what = 124;
            message.obj = null;
            this.handler.sendMessage(message);
        }
    }
}
