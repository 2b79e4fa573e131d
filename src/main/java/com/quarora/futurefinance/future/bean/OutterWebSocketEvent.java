/*
 * Pairs a SocketEventListener with a boolean isRegister flag; both are private, set only in the
 * constructor and exposed through getters, so an event cannot change after creation.
 */
package com.quarora.futurefinance.future.bean;

import com.quarora.futurefinance.future.listener.SocketEventListener;

public class OutterWebSocketEvent {

    private SocketEventListener mListener;
    private boolean isRegister;

    public OutterWebSocketEvent(SocketEventListener mListener, boolean isRegister) {
        this.mListener = mListener;
        this.isRegister = isRegister;
    }

    public SocketEventListener getmListener() {
        return mListener;
    }

    public boolean isRegister() {
        return isRegister;
    }
}
