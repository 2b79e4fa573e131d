/*
 * Carries an int command code such as OPEN_SOCKET (1) or CLOSE_SOCKET (2), given to the
 * constructor and read via getCurrentType.
 */
package com.quarora.futurefinance.future.bean;

public class OutterEventBusAction {
    public int currentType = 1;
    public static final int OPEN_SOCKET = 1;//开启
    public static final int CLOSE_SOCKET = 2;//关闭

    public OutterEventBusAction(int type) {
        currentType = type;
    }

    public int getCurrentType() {
        return currentType;
    }
}
