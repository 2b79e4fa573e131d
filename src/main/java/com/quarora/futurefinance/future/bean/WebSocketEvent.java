/*
 * Same shape as OutterWebSocketEvent but for a SocketStateListener: a listener and an isRegister
 * flag, set in the constructor and read through getters.
 */
package com.quarora.futurefinance.future.bean;

import com.quarora.futurefinance.future.listener.SocketStateListener;

public class WebSocketEvent {

    private SocketStateListener mListener;
    private boolean isRegister;

    public WebSocketEvent(SocketStateListener mListener, boolean isRegister) {
        this.mListener = mListener;
        this.isRegister = isRegister;
    }

    public SocketStateListener getmListener() {
        return mListener;
    }

    public boolean isRegister() {
        return isRegister;
    }

}
