/*
 * Carries the trade number of a closed order to request its close details; it is the only field
 * and stays null until set.
 */
package com.quarora.futurefinance.mycount.bean;

/**
 * 平仓详情请求
 */
public class SettleDetailReq {

    //{"trade_id":"530682"}

    private String trade_id; //是 平仓单的成交号

    public SettleDetailReq() {
        super();
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

}
