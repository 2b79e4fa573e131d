/*
 * Carries the old password, the new one and its confirmation as strings. Nothing here compares
 * new_pwd with confirm_new_pwd, so a mismatch passes through this class unchanged. Like
 * LoginRequest, it keeps Object's toString, which shows no field values.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class ModifyPasswordRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 确认新密码
     */
    private String confirm_new_pwd;
    /**
     * 新密码
     */
    private String new_pwd;
    /**
     * 旧密码
     */
    private String old_pwd;

    public String getConfirm_new_pwd() {
        return confirm_new_pwd;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public String getOld_pwd() {
        return old_pwd;
    }

    public void setConfirm_new_pwd(String confirm_new_pwd) {
        this.confirm_new_pwd = confirm_new_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

}
