/*
 * Request that pairs a phone number with its verification code for the binding check.
 */
package com.quarora.futurefinance.mycount.bean;

//绑定手机号验证
public class PhoneAuthReq {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
