/*
 * Holds the full detail of one closed position: open and close prices, their price types and
 * times, direction, contract and volume, plus frozen margin, available funds and several profit
 * figures. Everything is a string as received, so prices, amounts and volume need parsing, and the
 * times follow the yyyy-MM-dd HH:mm:ss pattern without being checked.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 平仓详情
 */
public class SettleDetailRes implements Serializable {

    private static final long serialVersionUID = 2331812010783894139L;

    //{"close_price":"141.60","close_price_type":"市价","close_time":"2016-02-29 21:02:34","direction":"卖","freezed":"0.00","instrument_id":"m1605",
    // "lose":"-2180.00","open_price":"146.90","open_price_type":"指定价","open_time":"2016-02-29 13:47:14","profit":"0.00","surplus":"15.65",
    // "total_profit":"1724.00","volume":"151"}

    private String close_price; //是 平仓价格
    /**
     * Price types arrive as display text in the sample, a market-price label for close and a
     * limit-price label for open, not as the 0 or 1 codes that SellReq.order_price_type uses.
     */
    private String close_price_type; //是 平仓价格类型
    private String close_time; //是 平仓时间
    /**
     * Direction is display text here too, as in Settle.
     */
    private String direction; //是 持仓多空方向
    private String freezed; //是 冻结保证金
    private String instrument_id; //是 合约代码
    /**
     * Signed despite its name: the sample value is -2180.00, while total_profit is 1724.00 and
     * profit is 0.00, so the three fields carry separate figures.
     */
    private String lose; //是 总平仓盈亏
    private String open_price; //是 开仓价格
    private String open_price_type; //是 开仓价格类型
    /**
     * open_time and close_time bracket the position; nothing here checks that close follows open.
     */
    private String open_time; //是 开仓时间
    private String profit; //是 发生成交的盈亏
    private String surplus; //是 可用资金
    private String total_profit; //是 总盈亏
    /**
     * A count kept as text, 151 in the sample.
     */
    private String volume; //是 合约数量

    public SettleDetailRes() {
        super();
    }

    public String getClose_price() {
        return close_price;
    }

    public String getClose_price_type() {
        return close_price_type;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getDirection() {
        return direction;
    }

    public String getFreezed() {
        return freezed;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public String getLose() {
        return lose;
    }

    public String getOpen_price() {
        return open_price;
    }

    public String getOpen_price_type() {
        return open_price_type;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getProfit() {
        return profit;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public String getVolume() {
        return volume;
    }

    public void setClose_price(String close_price) {
        this.close_price = close_price;
    }

    public void setClose_price_type(String close_price_type) {
        this.close_price_type = close_price_type;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFreezed(String freezed) {
        this.freezed = freezed;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setOpen_price(String open_price) {
        this.open_price = open_price;
    }

    public void setOpen_price_type(String open_price_type) {
        this.open_price_type = open_price_type;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
