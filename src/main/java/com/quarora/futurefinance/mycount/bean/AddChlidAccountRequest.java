/*
 * Carries the values for creating a child account (name, currency, lever and money) as plain
 * strings set one at a time through setters. No value is checked, so a null or non-numeric lever
 * or amount passes through unchanged.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class AddChlidAccountRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 账户名称
     */
    private String account_name;
    /**
     * 货币类型
     */
    private String currency;
    /**
     * 杠杆倍数
     */
    private String lever;

    /**
     * 金額
     */
    private String money;

    public String getAccount_name() {
        return account_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLever() {
        return lever;
    }

    public String getMoney() {
        return money;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        // toString lists all four fields in a fixed order, and a field that was never set prints
        // as the text "null".
        return "AddChlidAccountRequest [account_name=" + account_name + ", currency=" + currency + ", lever=" + lever
                + ", money=" + money + "]";
    }

}
