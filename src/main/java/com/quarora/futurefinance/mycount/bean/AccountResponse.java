/*
 * Holds a user's account balances in one data field, whose AccountData carries the frozen amount,
 * the money amount and the total account value. All three values are strings, so any arithmetic on
 * them needs the caller to parse them first.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    private AccountData data;

    public AccountData getData() {
        return data;
    }

    public void setData(AccountData data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, an AccountData can only be built with an enclosing
     * AccountResponse, and Java serialization writes that enclosing object along with it.
     */
    public class AccountData implements Serializable {

        private static final long serialVersionUID = 1L;
        private String freeze_money;
        private String money;
        private String total_account;

        public String getFreeze_money() {
            return freeze_money;
        }

        public String getMoney() {
            return money;
        }

        public String getTotal_account() {
            return total_account;
        }

        public void setFreeze_money(String freeze_money) {
            this.freeze_money = freeze_money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setTotal_account(String total_account) {
            this.total_account = total_account;
        }

    }

}
