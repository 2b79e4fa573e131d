/*
 * Holds one closed-position record: the close time, direction, contract code, the order and trade
 * numbers, the profit figures and volume, plus record and user ids. Values are all strings; the
 * sample sends direction as display text and signed profit such as -834.49.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 平仓项
 *
 */
public class Settle implements Serializable {

    private static final long serialVersionUID = -2865260004309677815L;

    //{"close_date":"2016-03-10 04:45:11","cstatus":"3","direction":"买","id":"251262","instrument_id":"ag(t+d)",
    // "order_sys_id":"231136","profit":"-834.49","status":"1","total_profit":"0.00","trade_id":"531535","user_id":"3",
    // "volume":"1"},

    private String close_date; //是 平仓时间
    /**
     * Holds text as displayed, 买 in the sample, not a code.
     */
    private String direction; //是 持仓多空方向
    /**
     * The sample's cstatus and status keys have no matching field here, so those values are not
     * kept.
     */
    private String id;
    private String instrument_id; //是 合约代码
    private String order_sys_id; //是 委托单号
    /**
     * Signed: the sample shows -834.49 here while total_profit is 0.00, so the two are separate
     * figures, and neither is derived from the other in this class.
     */
    private String profit; //是 今仓总盈亏
    private String total_profit; //是 总盈亏
    /**
     * Same kind of value as SettleDetailReq.trade_id, the close record's trade number.
     */
    private String trade_id; //是 成交号
    private String user_id;
    /**
     * A count kept as a string, 1 in the sample; parse it before summing volumes.
     */
    private String volume; //是 合约数量

    public Settle() {
        super();
    }

    public String getClose_date() {
        return close_date;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public String getOrder_sys_id() {
        return order_sys_id;
    }

    public String getProfit() {
        return profit;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVolume() {
        return volume;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setOrder_sys_id(String order_sys_id) {
        this.order_sys_id = order_sys_id;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
