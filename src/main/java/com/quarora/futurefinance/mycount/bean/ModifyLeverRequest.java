/*
 * Carries an account_id, a lever and a money amount, all as unchecked strings; ChildAccountBean
 * uses the same three names. toString prints all three fields, and a null prints as "null".
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class ModifyLeverRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String account_id;
    private String lever;
    private String money;

    public String getAccount_id() {
        return account_id;
    }

    public String getLever() {
        return lever;
    }

    public String getMoney() {
        return money;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "ModifyLeverRequest [account_id=" + account_id + ", money=" + money + ", lever=" + lever + "]";
    }

}
