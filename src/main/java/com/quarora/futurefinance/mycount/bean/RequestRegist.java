/*
 * Carries the registration form: phone number, verification code and the password entered twice.
 * It is Serializable with a fixed serialVersionUID, and its four fields are the same as
 * RequestFindBackPwd's.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 用户注册请求参数
 *
 */
public class RequestRegist implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both passwords are stored as given; the class makes no comparison between them.
     */
    private String password1;                   // 用户登录密码，并与重复密码password2项保持一致，必填
    private String password2;                   // 确认密码，必填
    private String user_tel;                    // 手机号码， 必填
    private String user_tel_code;               // 验证码， 必填

    /**
     * Leaves all fields null until set.
     */
    public RequestRegist() {
        super();
    }

    public String getPassword1() {
        return password1;
    }

    public String getPassword2() {
        return password2;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getUser_tel_code() {
        return user_tel_code;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public void setUser_tel_code(String user_tel_code) {
        this.user_tel_code = user_tel_code;
    }

}
