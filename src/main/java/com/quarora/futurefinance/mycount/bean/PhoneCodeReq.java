/*
 * Carries the single phone number sent when asking for a verification code; RequestTelCode holds
 * the same one field.
 */
package com.quarora.futurefinance.mycount.bean;

//获取手机验证码
public class PhoneCodeReq {
    private String user_tel;

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
