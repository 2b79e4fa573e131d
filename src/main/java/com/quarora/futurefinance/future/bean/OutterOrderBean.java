/*
 * Holds one order or position row as strings, including quantity, price and the long/short flag,
 * plus three view-state fields with defaults of collapsed, showing multiples and a display value
 * of 1. Unlike MarketDiscBean, balance and avgprice are strings here, so any arithmetic on them
 * needs parsing and must handle null or non-numeric text. Each field has a plain getter and
 * setter.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class OutterOrderBean implements Serializable {
    /**
     * Fixed at 1L, so serialized instances stay readable after recompiling as long as the fields
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;

    private String position_id;//订单id

    private String lastupdatetime;//最后更新时间

    private String balance;//订单交易份数

    private String avgprice;//买入价格

    /**
     * Stored as a string, so the codes are the texts "0" and "1"; null or any other text is
     * neither.
     */
    private String action;//判断是做多还是做空，0是看多(涨)，1是看空(跌)

    private String direction;//订单类型，持仓

    private String symbol;//日期，合约名称

    private String name;//合约名字

    private String currency;//币种

    private String exchangeid;//交易所名

    private String point_price;

    /**
     * View-state defaults, isExpand false, showTimes true and showMinValue 1, hold until a setter
     * changes them.
     */
    private boolean isExpand = false;//是否展开

    private boolean showTimes = true;//是否展示倍数

    private int showMinValue = 1;//显示k线时需要展示的数据

    private String pid;

    public String getAction() {
        return action;
    }

    public String getAvgprice() {
        return avgprice;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDirection() {
        return direction;
    }

    public String getExchangeid() {
        return exchangeid;
    }

    public String getLastupdatetime() {
        return lastupdatetime;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPoint_price() {
        return point_price;
    }

    public String getPosition_id() {
        return position_id;
    }

    public int getShowMinValue() {
        return showMinValue;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isShowTimes() {
        return showTimes;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAvgprice(String avgprice) {
        this.avgprice = avgprice;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExchangeid(String exchangeid) {
        this.exchangeid = exchangeid;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setShowMinValue(int showMinValue) {
        this.showMinValue = showMinValue;
    }

    public void setShowTimes(boolean showTimes) {
        this.showTimes = showTimes;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields, including the three view-state ones.
        return "OutterOrderBean [position_id=" + position_id + ", lastupdatetime=" + lastupdatetime + ", balance="
                + balance + ", avgprice=" + avgprice + ", action=" + action + ", direction=" + direction + ", symbol="
                + symbol + ", name=" + name + ", currency=" + currency + ", exchangeid=" + exchangeid + ", point_price="
                + point_price + ", isExpand=" + isExpand + ", showTimes=" + showTimes + ", showMinValue=" + showMinValue
                + ", pid=" + pid + "]";
    }
}
