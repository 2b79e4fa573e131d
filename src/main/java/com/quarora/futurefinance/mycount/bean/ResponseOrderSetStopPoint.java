/*
 * Returns the stop-loss and stop-profit values after an order's stop points are set, as two
 * strings that stay null until their setters run.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 交易系统设置委托单的止盈、止损点
 *
 */
public class ResponseOrderSetStopPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Named stop_loss and stop_profit, matching RequestAddStopPoint rather than
     * RequestOrderSetStopPoint's loss_point and profit_point.
     */
    private String stop_loss;                   // 止损点值
    private String stop_profit;                 // 止盈点值


    public ResponseOrderSetStopPoint() {
        super();
    }

    public String getStop_loss() {
        return stop_loss;
    }

    public String getStop_profit() {
        return stop_profit;
    }

    public void setStop_loss(String stop_loss) {
        this.stop_loss = stop_loss;
    }

    public void setStop_profit(String stop_profit) {
        this.stop_profit = stop_profit;
    }

}
