/*
 * Holds the state of one child account. This covers its id and name, currency and lever, and a set
 * of money figures: available, frozen, total, real-time and static equity, floating profit or
 * loss, and margin for the chosen lever. Every figure is a String, so the class does no arithmetic
 * and keeps no relation between them. For example, it does not check that available plus frozen
 * equals money. ModifyLeverRequest and ChildAccountTurnMoneyReqest also carry an account_id.
 * ChildAccountRes uses this class as its type parameter.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 子账户
 */
public class ChildAccountBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String account_id;
    private String account_name;
    /**
     * 可用金额
     */
    private String avail_money;
    /**
     * currency is stored as given; no fixed set of codes is enforced here.
     */
    private String currency;
    /**
     * 实时权益
     */
    private String equity_money;
    /**
     * 冻结金额
     */
    private String freeze_money;
    /**
     * 杠杆倍数
     */
    private String lever;
    /**
     * 总金额
     */
    private String money;
    /**
     * 子账户浮动盈亏
     */
    private String realized;
    /**
     * 静态权益
     */
    private String static_equity;
    /**
     * 交易状态
     */
    private String status;
    /**
     * 制定倍数保证金
     */
    private String trade_money;

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAvail_money() {
        return avail_money;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEquity_money() {
        return equity_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public String getLever() {
        return lever;
    }

    public String getMoney() {
        return money;
    }

    public String getRealized() {
        return realized;
    }

    public String getStatic_equity() {
        return static_equity;
    }

    public String getStatus() {
        return status;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAvail_money(String avail_money) {
        this.avail_money = avail_money;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEquity_money(String equity_money) {
        this.equity_money = equity_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRealized(String realized) {
        this.realized = realized;
    }

    public void setStatic_equity(String static_equity) {
        this.static_equity = static_equity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrade_money(String trade_money) {
        this.trade_money = trade_money;
    }

    @Override
    public String toString() {
        // toString prints all twelve fields, starting with account_id and in an order unlike the
        // declaration order. A field added later must be added here by hand to appear in the
        // output.
        return "ChildAccountBean [account_id=" + account_id + ", currency=" + currency + ", lever=" + lever
                + ", equity_money=" + equity_money + ", avail_money=" + avail_money + ", freeze_money=" + freeze_money
                + ", account_name=" + account_name + ", status=" + status + ", realized=" + realized
                + ", static_equity=" + static_equity + ", trade_money=" + trade_money + ", money=" + money + "]";
    }

}
