/*
 * Carries a client's stop-loss and stop-profit settings for one trade type; StopPointResponse
 * returns the same pairs split into gold and silver fields.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 请求 客户端添加止盈、止损点
 *
 */
public class RequestAddStopPoint implements Serializable {

    private static final long serialVersionUID = 1L;


    private String stop_loss;                   // 止损 ，必填
    private String stop_profit;                 // 止盈 ，必填
    /**
     * Selects which pair the two values apply to, matching StopPointResponse's gold and silver
     * fields; any other string is stored without complaint.
     */
    private String trade_type;                  // 交易类型 金：1，银：2 ，必填

    public RequestAddStopPoint() {
        super();
    }

    public String getStop_loss() {
        return stop_loss;
    }

    public String getStop_profit() {
        return stop_profit;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setStop_loss(String stop_loss) {
        this.stop_loss = stop_loss;
    }

    public void setStop_profit(String stop_profit) {
        this.stop_profit = stop_profit;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

}
