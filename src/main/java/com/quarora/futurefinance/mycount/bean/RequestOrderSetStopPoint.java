/*
 * Carries a request to set stop-loss and stop-profit points on one order, identified by order_id
 * and by the product category id in pid.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 交易系统设置委托单的止盈、止损点
 *
 */
public class RequestOrderSetStopPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pid;                         // 商品大类流水
    private String order_id;                    // 委托单号，必填
    /**
     * Named loss_point and profit_point here, whereas ResponseOrderSetStopPoint returns stop_loss
     * and stop_profit, so mapping between the two needs explicit field pairing.
     */
    private String loss_point;                  // 止损点，必填
    private String profit_point;                // 止盈点，必填


    /**
     * Leaves all four fields null until set.
     */
    public RequestOrderSetStopPoint() {
        super();
    }

    public String getLoss_point() {
        return loss_point;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPid() {
        return pid;
    }

    public String getProfit_point() {
        return profit_point;
    }

    public void setLoss_point(String loss_point) {
        this.loss_point = loss_point;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProfit_point(String profit_point) {
        this.profit_point = profit_point;
    }

}
