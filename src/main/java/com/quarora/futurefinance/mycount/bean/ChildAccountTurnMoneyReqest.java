/*
 * Pairs a child account id with an amount of money, both as strings. Neither value is checked, so
 * the sign and number format of the amount rest entirely with the caller.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class ChildAccountTurnMoneyReqest implements Serializable {

    private static final long serialVersionUID = 1L;
    private String account_id;
    private String money;

    public String getAccount_id() {
        return account_id;
    }

    public String getMoney() {
        return money;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
