/*
 * Carries the one phone number for a verification-code request, the same field PhoneCodeReq holds.
 */
package com.quarora.futurefinance.mycount.bean;

public class RequestTelCode {

    private String user_tel;             // 用户手机号

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
