/*
 * Carries the outcome of a user registration: a result code, its message and the registered user's
 * details as a nested UserInfo object.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class RegUserResponse implements Serializable {
    /* 序列号 */
    private static final long serialVersionUID = 8347582850763515033L;
    /**
     * Same result and result_msg pair as ResultRes, here with user_info in place of a plain data
     * string.
     */
    private String result;              // 结果类码
    private String result_msg;          // 结果描述
    private UserInfo user_info;         // 注册用户用户信息

    public RegUserResponse() {
        super();
    }

    public String getResult() {
        return result;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

}
