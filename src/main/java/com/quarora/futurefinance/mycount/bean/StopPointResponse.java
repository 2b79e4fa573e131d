/*
 * Returns the stop-loss and stop-profit settings for gold and silver at once, as four strings that
 * stay null until set.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class StopPointResponse implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Each metal's pair corresponds to one trade_type value of RequestAddStopPoint, which sends a
     * single pair at a time, while this response returns both pairs together.
     */
    private String gold_stop_loss;              // 金 止损
    private String gold_stop_profit;            // 金 止盈
    private String silver_stop_loss;            // 银 止损
    private String silver_stop_profit;          // 银 止盈

    /**
     * Does nothing beyond the implicit constructor.
     */
    public StopPointResponse() {
        super();
    }

    public String getGold_stop_loss() {
        return gold_stop_loss;
    }

    public String getGold_stop_profit() {
        return gold_stop_profit;
    }

    public String getSilver_stop_loss() {
        return silver_stop_loss;
    }

    public String getSilver_stop_profit() {
        return silver_stop_profit;
    }

    public void setGold_stop_loss(String gold_stop_loss) {
        this.gold_stop_loss = gold_stop_loss;
    }

    public void setGold_stop_profit(String gold_stop_profit) {
        this.gold_stop_profit = gold_stop_profit;
    }

    public void setSilver_stop_loss(String silver_stop_loss) {
        this.silver_stop_loss = silver_stop_loss;
    }

    public void setSilver_stop_profit(String silver_stop_profit) {
        this.silver_stop_profit = silver_stop_profit;
    }

}
