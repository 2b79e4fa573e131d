/*
 * Carries a withdrawal request: the target bank id, the amount and the trade password, each as a
 * string.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 请求 提取现金
 */

public class RequestTakeCash implements Serializable {

    /* 序列号 */
    private static final long serialVersionUID = 1L;


    private String bank_id;             // 收款银行id，必填
    /**
     * The amount is text, so the class neither rejects a negative, zero or non-numeric value nor
     * fixes its scale.
     */
    private String money;               // 提现金额，必填
    private String pay_pwd;             // 交易密码，必填


    public String getBank_id() {
        return bank_id;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

}
