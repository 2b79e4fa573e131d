/*
 * Carries one settlement record for an external-market trade: direction, open or close flag,
 * prices, per-trade and summed profit and fees, currency, exchange, and the contract's symbol and
 * name. All values stay as the strings received, prices and amounts included, so any calculation
 * needs parsing first. The class only stores and returns them, and toString lists every field for
 * logging.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 外盘结算 项
 */
public class OutterSettle implements Serializable {

    /* 序列号 */
    private static final long serialVersionUID = 1L;

    /**
     * {"action":"sell",
     * "aver_pirce":"29",
     * "balance":"58.00",
     * "commission":"0.00",
     * "currency":"USD",
     * "exchangeid":"-3",
     * "id":"270769",
     * "name":"cl1605",
     * "open_close_flag":"close",
     * "order_id":"276577",
     * "price":"0",
     * "sum_balance":"58.00",
     * "sum_commission":"0.00",
     * "symbol":"cl1605",
     * "trade_time":"2016-02-14 02:05:47"}
     */

    private String action;              // 交易买卖方向，如可取范围：buy=做多，sell=做空，stop_profit=止盈平仓，
                                        // stop_loss=止损平仓，mid_close=在当前的市价平仓， sell_strategy=强平
    private String aver_pirce;          // 平仓单价
    /**
     * Per-trade figure, paired with sum_balance for the total; in the sample both are 58.00, and
     * commission and sum_commission are both 0.00.
     */
    private String balance;             // 论成交盈亏
    private String commission;          // 论成交手续费
    /**
     * The sample here is in USD, so amounts must be read with this field rather than assumed to be
     * CNY; the default named in the comment is not applied, and the field stays null until
     * setCurrency runs.
     */
    private String currency;            // 币种，默认为CNY=人民币；可取范围如下，USD=美元，CNY=人民币
    /**
     * The sample value is negative, so parsing it as an unsigned number would fail.
     */
    private String exchangeid;          // 所属交易所
    private String id;                  // 主键ID
    /**
     * In the sample name and symbol carry the same text; nothing here keeps them in step.
     */
    private String name;                // 合约名称
    /**
     * The setter accepts any string; open and close are the only values described, and the open
     * default is not applied by this class.
     */
    private String open_close_flag;     // 开平仓类型，默认为open=开仓，可取范围是：open=开仓，close=平仓
    private String order_id;            // 委托单号ＩＤ
    /**
     * In the closing sample price is 0 while aver_pirce is 29, so read the close price from
     * aver_pirce, not from this field.
     */
    private String price;               // 委托价格
    private String sum_balance;         // 总成交盈亏
    private String sum_commission;      // 总成交手续费
    private String symbol;              // 合约代码
    private String trade_time;          // 成交时间

    public String getAction() {
        return action;
    }

    public String getAver_pirce() {
        return aver_pirce;
    }

    public String getBalance() {
        return balance;
    }

    public String getCommission() {
        return commission;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchangeid() {
        return exchangeid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOpen_close_flag() {
        return open_close_flag;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getSum_balance() {
        return sum_balance;
    }

    public String getSum_commission() {
        return sum_commission;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAver_pirce(String aver_pirce) {
        this.aver_pirce = aver_pirce;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchangeid(String exchangeid) {
        this.exchangeid = exchangeid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_close_flag(String open_close_flag) {
        this.open_close_flag = open_close_flag;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSum_balance(String sum_balance) {
        this.sum_balance = sum_balance;
    }

    public void setSum_commission(String sum_commission) {
        this.sum_commission = sum_commission;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    @Override
    public String toString() {

        // Lists all fields in declaration order; null fields print as null.
        return "OutterSettle [action=" + action + ", aver_pirce=" + aver_pirce + ", balance=" + balance
                + ", commission=" + commission + ", currency=" + currency + ", exchangeid=" + exchangeid
                + ", id=" + id + ", name=" + name + ", open_close_flag=" + open_close_flag + ", order_id="
                + order_id + ", price=" + price + ", sum_balance=" + sum_balance + ", sum_commission="
                + sum_commission + ", symbol=" + symbol + ", trade_time=" + trade_time + "]";
    }

}
