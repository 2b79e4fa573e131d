/*
 * Runnable that runs one request on behalf of a fragment and hands the resulting Message to the
 * Handler it was given, which processes it on its own thread.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quarora.futurefinance.net.http.HttpPostClient;
import com.quarora.futurefinance.net.http.NetworkUtils;
import com.quarora.futurefinance.net.request.EncryptedRequest;

/**
 * 网络请求线程（Thread关联Fragment）
 * */
final class FragmentRequestTask<T> implements Runnable {
    HttpPostClient<T> request;
    final BaseFragment fragment;
    private Context context;
    private EncryptedRequest requestParams;
    private Handler handler;

    public FragmentRequestTask(BaseFragment baseFragment, Context context, EncryptedRequest requestParams,
                               Handler handler) {
        this.fragment = baseFragment;
        this.context = context;
        this.requestParams = requestParams;
        this.handler=handler;
    }

    public final void run() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Each run builds its own HttpPostClient and forwards the Message from sendPost as it
            // is; its what and arg1 select the handler branch.
            request = new HttpPostClient<T>();
            Message message = request.sendPost(requestParams);
            this.handler.sendMessage(message);
        } else {
            // Without a connection, no HTTP call is made and what 124 with a null obj is posted
            // instead.
            Message message = new Message();
            message.what = 124;
            message.obj = null;
            this.handler.sendMessage(message);
        }
    }
}
