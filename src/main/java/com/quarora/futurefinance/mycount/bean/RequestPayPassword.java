/*
 * Carries a trade-password change: the old password, the new one and its confirmation, each as a
 * plain string, with no check that the new pair match.
 */
package com.quarora.futurefinance.mycount.bean;

public class RequestPayPassword {


    private String deal_confirm_pwd;            //确认交易密码
    private String deal_old_pwd;                //原来的交易密码
    private String deal_pwd;                    //交易密码

    public String getDeal_confirm_pwd() {
        return deal_confirm_pwd;
    }

    public String getDeal_old_pwd() {
        return deal_old_pwd;
    }

    public String getDeal_pwd() {
        return deal_pwd;
    }

    public void setDeal_confirm_pwd(String deal_confirm_pwd) {
        this.deal_confirm_pwd = deal_confirm_pwd;
    }

    public void setDeal_old_pwd(String deal_old_pwd) {
        this.deal_old_pwd = deal_old_pwd;
    }

    public void setDeal_pwd(String deal_pwd) {
        this.deal_pwd = deal_pwd;
    }

}
