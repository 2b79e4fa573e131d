/*
 * Carries login input (username, password and captcha) as plain strings set through setters. It
 * has no toString override, so printing an instance gives only the class name and hash code, not
 * the field values.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class LoginRequest implements Serializable {
    private static final long serialVersionUID = -3833707664538193136L;

    /**
     * 验证码
     */
    private String captcha;

    private String passwd;

    private String username;

    public String getCaptcha() {
        return captcha;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getUsername() {
        return username;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
