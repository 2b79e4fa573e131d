/*
 * Integer message codes that SocketMsgCodec matches against the "no" field, plus mutable static
 * defaults for the current K-line type and intervals. Several codes share a value, so the number
 * alone does not tell which meaning the sender used.
 */
package com.quarora.futurefinance.net.socket.bean;

public class Constans {
    public static final int SOCKET_MSG_QUOTATION_R = 0;
    public static final int SOCKET_MSG_HISTORY_QUOTATION_R = 1;

    /**
     * Shares the value 1 with SOCKET_MSG_HISTORY_QUOTATION_R. Likewise, GOLD_TYPE_RES and LOGIN_C
     * are both 3, and HISTORY_QUOTATION_C and CMD_CLIENT_QUOTATION_KLINE_CS are both 5. The
     * decoder treats 1 as a history quotation and 5 as a K-line.
     */
    public static final int SOCKET_MSG_FUTURE_TYPE_RES = 1;

    public static final int SOCKET_MSG_LOGIN_RESULT_R = 4;

    public static final int SOCKET_MSG_GOLD_TYPE_RES = 3;

    public static final int SOCKET_MSG_SLIVER_TYPE_RES = 2;

    public static final int SOCKET_MSG_HISTORY_QUOTATION_C = 5;

    public static final int SOCKET_MSG_LOGIN_C = 3;

    public static final int CMD_CLIENT_QUOTATION_KLINE_CS = 5;

    public static final int SOCKET_MSG_ORDER_TRADE_R = 1001;

    public static final int SOCKET_MSG_ORDER_STATUS_R = 1002;

    public static final int CMD_TRADESVR_ORDER_STATUS = 1101;

    public static final int CMD_TRADESVR_ORDER_CANCEL = 1105;

    public static final int CMD_CLIENT_QUOTATION_CS = 300;

    public static final int CMD_CLIENT_QUOTATION_HIS_CS = 301;

    public static final int OUTTER_CMD_CLIENT_QUOTATION_KLINE_CS = 305;

    public static final int CMD_CLIENT_LOGIN_S = 304;

    // k 为 当前走势 当前默认为黄金
    public static int KCurrentType = SOCKET_MSG_GOLD_TYPE_RES;

    /**
     * These non-final statics start at 1. Any code can reassign them, and the value is shared
     * process-wide.
     */
    public static int KCurrentMin = 1;

    public static int OutterKCurrentMin = 1;

}
