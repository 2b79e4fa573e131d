package com.quarora.futurefinance.future;

final class SocketShowDataTask implements Runnable {
    final OrderSocketListener listener;

    SocketShowDataTask(OrderSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.titleView.stopRotateRightButton();
        // Setting the visibility to 8 means View.GONE.
        this.listener.fragment.titleView.getRightButton().setVisibility(8);
    }
}
