/*
 * Turns outgoing objects into length-prefixed JSON text and incoming JSON text into typed message
 * beans. encode serializes with Gson and puts a zero-padded character count in front. decode cuts
 * text holding several back-to-back JSON objects at each "}{" boundary and rebuilds the braces on
 * each piece. It then passes every piece to parseMessage, which reads the numeric "no" field to
 * pick the bean class and appends the result to one shared list. Pieces with an unknown number, no
 * "no" key or bad JSON add nothing, and they do not stop the pieces after them.
 */
package com.quarora.futurefinance.net.socket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.response.DeclaraOrderRes;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.LoginSocketRes;
import com.quarora.futurefinance.net.socket.bean.response.OrderStautsRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SocketMsgCodec {

    /**
     * 封装socket对象
     *
     * @param object
     * @return
     */
    public static String encode(Object object) {
        Gson gson = new Gson();
        String msgChar = gson.toJson(object);
        // The count is String.length(), which counts UTF-16 characters, not bytes. For example, a
        // 57-character JSON becomes "0057" followed by the JSON. Pattern "0000" only sets a
        // minimum width, so a length of 12345 gives a five-character header.
        String msgHead = new DecimalFormat("0000").format(msgChar.length());
        msgHead = msgHead + msgChar;
        return msgHead;
    }

    /**
     * 解码
     * @param msg
     * @return
     */
    @SuppressWarnings("unused")
    public static List<BaseScoketMsg> decode(String msg) {

        // Null or empty input skips all parsing, and the caller gets this empty list rather than
        // null.
        List<BaseScoketMsg> response = new ArrayList<BaseScoketMsg>();

        if (!TextUtils.isEmpty(msg)) {
            Gson gson = new Gson();
            // subString份
            String[] msgStrings = msg.split("\\}\\{");
            // split never returns null, so only the length test matters. A length above 1 means at
            // least one "}{" was found. For `{"no":0}{"no":4}` the pieces are `{"no":0` and
            // `"no":4}`.
            if (msgStrings != null && msgStrings.length > 1) {

                for (int i = 0; i < msgStrings.length; i++) {

                    // The split removes the braces on both sides of each boundary. The first piece
                    // only lost its closing brace, the last only its opening one, and any middle
                    // piece lost both. Each piece is a full object again after this step.
                    if (i == 0) {
                        msgStrings[i] = msgStrings[i] + "}";
                    } else if ((msgStrings.length - 1) == i) {
                        msgStrings[i] = "{" + msgStrings[i];
                    } else {
                        msgStrings[i] = "{" + msgStrings[i] + "}";
                    }
                    parseMessage(msgStrings[i], gson, response);
                }

            } else {
                // With no "}{" boundary the whole text is parsed as one message, unchanged.
                parseMessage(msg, gson, response);
            }
        }

        return response;
    }

    /**
     * Appends at most one bean to response for one JSON object. Several constants share case
     * bodies: 0 and 300 give TimeQuotationRes, 1 and 301 give HistoryQuotationRes, 4 gives
     * LoginSocketRes, 5 and 305 give KQuotationRes, 1001 gives DeclaraOrderRes and 1002 gives
     * OrderStautsRes. 1101 and 1105 are only logged. Any other number falls out of the switch with
     * no change.
     */
    private static void parseMessage(String msgStr, Gson gson,
                                     List<BaseScoketMsg> response) {

        try {
            int cmdNo = 0;
            JSONObject json = new JSONObject(msgStr);
            if (json.has("no")) {
                // "no" is read through its string form, so both 5 and "5" work. A value such as
                // 5.0 becomes "5.0", and parseInt throws on it. The catch below handles that, and
                // nothing is added.
                cmdNo = Integer.parseInt(json.get("no").toString());
                switch (cmdNo) {
                    case Constans.CMD_CLIENT_QUOTATION_CS:
                    case Constans.SOCKET_MSG_QUOTATION_R:

                        TimeQuotationRes timeQuotationRes = gson.fromJson(
                                msgStr, TimeQuotationRes.class);
                        if (timeQuotationRes != null) {
                            response.add(timeQuotationRes);
                        }
                        break;

                    case Constans.CMD_CLIENT_QUOTATION_HIS_CS:
                    case Constans.SOCKET_MSG_HISTORY_QUOTATION_R:
                        HistoryQuotationRes historyQuotationRes = gson
                                .fromJson(msgStr, HistoryQuotationRes.class);
                        if (historyQuotationRes != null) {
                            response.add(historyQuotationRes);
                        }
                        break;
                    case Constans.SOCKET_MSG_LOGIN_RESULT_R:
                        LoginSocketRes loginSocketRes = gson.fromJson(msgStr,
                                LoginSocketRes.class);
                        if (loginSocketRes != null) {
                            response.add(loginSocketRes);
                        }
                        break;
                    case Constans.OUTTER_CMD_CLIENT_QUOTATION_KLINE_CS:

                    case Constans.CMD_CLIENT_QUOTATION_KLINE_CS:
                        KQuotationRes kQuotationRes = gson.fromJson(msgStr,
                                KQuotationRes.class);
                        if (kQuotationRes != null) {
                            response.add(kQuotationRes);
                        }
                        break;
                    case Constans.SOCKET_MSG_ORDER_TRADE_R:
                        DeclaraOrderRes declaraOrderRes = gson.fromJson(msgStr, DeclaraOrderRes.class);
                        if (declaraOrderRes != null) {
                            response.add(declaraOrderRes);
                        }
                        break;

                    // Cancel and status-command replies only reach the log, so callers of decode
                    // never see them in the returned list.
                    case Constans.CMD_TRADESVR_ORDER_CANCEL:
                        Logger.log("orderGson", msgStr);
                        break;

                    case Constans.CMD_TRADESVR_ORDER_STATUS:
                        Logger.log("orderGson", msgStr);
                        break;
                    case Constans.SOCKET_MSG_ORDER_STATUS_R:
                        OrderStautsRes orderStautsRes = gson.fromJson(msgStr, OrderStautsRes.class);
                        if (orderStautsRes != null) {
                            response.add(orderStautsRes);
                        }
                        break;


                }

            }
        } catch (Exception e) {
            // Catching here keeps one bad piece from aborting the loop in decode. The failed piece
            // is left out of the list without any other signal.
            e.printStackTrace();
        }
    }

}
