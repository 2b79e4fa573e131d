/*
 * Describes one referred user: registration time, referrer id, trading account number, traded lots
 * and their own user id. BuyPeopleListResponse uses it as its element type and adds the referral
 * totals. All fields are strings, so the trade count and the timestamp must be parsed before they
 * are compared or summed.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class BuyPeopleItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 注册时间
     */
    private String created;
    /**
     * 推荐ID
     */
    private String tjr_id;
    /**
     * 开户号码
     */
    private String trade_account;
    /**
     * 交易手数
     */
    private String trade_num;
    /**
     * 用户ID
     */
    private String user_id;

    public String getCreated() {
        return created;
    }

    public String getTjr_id() {
        return tjr_id;
    }

    public String getTrade_account() {
        return trade_account;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setTjr_id(String tjr_id) {
        this.tjr_id = tjr_id;
    }

    public void setTrade_account(String trade_account) {
        this.trade_account = trade_account;
    }

    public void setTrade_num(String trade_num) {
        this.trade_num = trade_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
