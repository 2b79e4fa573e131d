/*
 * Login reply that SocketMsgCodec builds when "no" equals SOCKET_MSG_LOGIN_RESULT_R (4). userid
 * and ret are kept as strings exactly as received, so callers compare ret as text. toString prints
 * both.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class LoginSocketRes extends BaseScoketMsg {

    private static final long serialVersionUID = 2387698486089366221L;

    private String userid;

    private String ret;

    public String getRet() {
        return ret;
    }

    public String getUserid() {
        return userid;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "LoginSocketRes [userid=" + userid + ", ret=" + ret + "]";
    }

}
