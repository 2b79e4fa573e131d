/*
 * Describes one order: creation time, direction, instrument, price, amount, deposit, point
 * spacing, profit and loss points, status and stop-loss mode. It also keeps two non-string fields,
 * currentPoint and isExpand, whose defaults of 0 and true apply to every new instance until set.
 * profit_point and loss_point default to "0", so an order whose values are never set reports zero
 * points rather than null. toString covers only eight fields and leaves out currentPoint,
 * isExpand, both point fields, point_price and stop_loss.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class HoldingOrder implements Serializable {

    private static final long serialVersionUID = 2346529204389288904L;
    private String created;

    /**
     * An int, unlike the string fields. It starts at 0 and changes only through setCurrentPoint.
     */
    private int currentPoint = 0;
    // 买入或者卖出
    private String direction;

    /**
     * 委托会员数
     */
    private String futures_amount;
    /**
     * futures_deposit is a string like the amount and price, so any sum of deposits needs the
     * caller to parse them.
     */
    private String futures_deposit;
    // 合约名称
    private String instrument_id;
    /**
     * 是否展开
     */
    private boolean isExpand = true;

    /**
     * 亏损点数
     */
    private String loss_point = "0";
    /**
     * 委托编号
     */
    private String order_id;

    /**
     * 点距，由系统提供
     */
    private String point_price;

    /**
     * 挂单价
     */
    private String price;

    /**
     * 赢利点数
     */
    private String profit_point = "0";
    // 挂单状态：pending挂单中，closed关闭
    private String status;

    /**
     * 止损方式 1：取消挂单；2：平仓
     */
    private String stop_loss;

    public String getCreated() {
        return created;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public String getDirection() {
        return direction;
    }

    public String getFutures_amount() {
        return futures_amount;
    }

    public String getFutures_deposit() {
        return futures_deposit;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public String getLoss_point() {
        return loss_point;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPoint_price() {
        return point_price;
    }

    public String getPrice() {
        return price;
    }

    public String getProfit_point() {
        return profit_point;
    }

    public String getStatus() {
        return status;
    }

    public String getStop_loss() {
        return stop_loss;
    }

    /**
     * The accessor pair isExpand and setExpand defines the boolean bean property expand, not
     * isExpand. This matters to any tool that maps properties by getter and setter names.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setFutures_amount(String futures_amount) {
        this.futures_amount = futures_amount;
    }

    public void setFutures_deposit(String futures_deposit) {
        this.futures_deposit = futures_deposit;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setLoss_point(String loss_point) {
        this.loss_point = loss_point;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProfit_point(String profit_point) {
        this.profit_point = profit_point;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStop_loss(String stop_loss) {
        this.stop_loss = stop_loss;
    }

    @Override
    public String toString() {
        return "HoldingOrder [order_id=" + order_id + ", created=" + created + ", futures_deposit=" + futures_deposit
                + ", status=" + status + ", futures_amount=" + futures_amount + ", direction=" + direction + ", price="
                + price + ", instrument_id=" + instrument_id + "]";
    }

}
