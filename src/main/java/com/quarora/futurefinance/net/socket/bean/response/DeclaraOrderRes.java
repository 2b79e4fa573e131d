/*
 * Order submission reply that SocketMsgCodec builds when "no" equals SOCKET_MSG_ORDER_TRADE_R
 * (1001). Gson fills errno, errmsg, orderid, sys_id and status from JSON keys with the same names,
 * underscore included. The fields are kept as received, and toString prints all five for logging.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class DeclaraOrderRes extends BaseScoketMsg {

    private static final long serialVersionUID = 9117478749403649407L;
    private int errno;
    private String errmsg;
    private String orderid;
    private String sys_id;
    private String status;

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * errno is a primitive int, so a reply without that key reads as 0 here. A missing key cannot
     * be told apart from an explicit 0.
     */
    public int getErrno() {
        return errno;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }

    public String getSys_id() {
        return sys_id;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    @Override
    public String toString() {
        return "DeclaraOrderRes [errno=" + errno + ", errmsg=" + errmsg
                + ", orderid=" + orderid + ", sys_id=" + sys_id + ", status="
                + status + "]";
    }

}
