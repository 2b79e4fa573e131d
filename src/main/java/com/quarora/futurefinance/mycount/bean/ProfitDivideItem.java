/*
 * Holds one dividend record for an account: the account and user ids, when it was created, the
 * dividend amount and the equity balance at that time, all as strings. ProfitDivideListResponse
 * names this type as its base class's type argument.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 分红明细 项
 */
public class ProfitDivideItem implements Serializable {

    /**
     * {"account":"3","user_id":"3","profit":"20.00000000000000","created":"2016-04-07 14:58:12",
     * "income":"20.0000"}
     */

    /* 序列号 */
    private static final long serialVersionUID = 1L;


    private String account;             // 账号
    /**
     * Expected in yyyy-MM-dd HH:mm:ss form, but stored without parsing or checking.
     */
    private String created;             // 日期时间 格式：2016-04-07 14:48:14
    private String income;              // 权益余额（此时权益）
    /**
     * Amounts arrive with different scales, 20.00000000000000 for profit and 20.0000 for income in
     * the sample, so compare them as numbers, not as strings.
     */
    private String profit;              // 分红金额
    private String user_id;             // 用户



    public String getAccount() {
        return account;
    }

    public String getCreated() {
        return created;
    }

    public String getIncome() {
        return income;
    }

    public String getProfit() {
        return profit;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
