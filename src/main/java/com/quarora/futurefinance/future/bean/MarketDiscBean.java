/*
 * Holds one market row: contract identifiers, the remaining buy quantity and last sell price as
 * numbers, and three view-state fields that start as collapsed, showing multiples, and a display
 * value of 1. It is Serializable with a fixed serialVersionUID, and every field has a plain getter
 * and setter.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class MarketDiscBean implements Serializable {
    private static final long serialVersionUID = 4014680991527796949L;


    private String id;//合约ID

    private String symbol;//日期

    /**
     * oid is an int here while id, pid and min_point are strings, so a value for oid must fit an
     * int; balance is likewise an int and avgprice a float.
     */
    private int oid;//oid

    private String name;//合约名称

    private int balance;//买入剩余份数

    private float avgprice;//上一卖出价

    private String pid;//键

    /**
     * These three fields are view state rather than market data; their defaults hold until a
     * setter changes them, and toString prints them with the rest.
     */
    private boolean isExpand = false;//是否展开

    private boolean showTimes = true;//是否展示倍数

    private int showMinValue = 1;//显示k线时需要展示的数据

    private String min_point;//最小点数

    public float getAvgprice() {
        return avgprice;
    }

    public int getBalance() {
        return balance;
    }

    public String getId() {
        return id;
    }

    public String getMin_point() {
        return min_point;
    }

    public String getName() {
        return name;
    }

    public int getOid() {
        return oid;
    }

    public String getPid() {
        return pid;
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

    public void setAvgprice(float avgprice) {
        this.avgprice = avgprice;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMin_point(String min_point) {
        this.min_point = min_point;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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
        return "MarketDiscBean [oid=" + oid + ", id=" + id + ", name=" + name + ", symbol=" + symbol + ", balance="
                + balance + ", avgprice=" + avgprice + ", pid=" + pid + ", isExpand=" + isExpand + ", showTimes="
                + showTimes + ", showMinValue=" + showMinValue + ", min_point=" + min_point + "]";
    }
}
