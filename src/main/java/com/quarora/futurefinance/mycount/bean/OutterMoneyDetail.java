/*
 * Holds one row of an account's fund-movement history as received: the balance before and after,
 * the signed amount of the change, its type and currency, and the ids that tie it to an account,
 * product and trade. Every value, amounts included, is kept as a String, so callers parse before
 * doing arithmetic, and nothing here checks that the before, change and after figures agree.
 * Instances are filled through setters, read through getters and printed by toString.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 资金变动明细 项
 */
public class OutterMoneyDetail implements Serializable {

    /* 序列号 */
    private static final long serialVersionUID = 1L;

    /** {"account_id":"91",
     * "balancebf":"8345.10207911601800",
     * "balancecf":"9658.39207911601800",
     * "change_money":"1313.29",
     * "change_type":"CLOSE_ROFIT",
     * "code":"AG(T+D)",
     * "created":"2016-03-10 22:22:54",
     * "currency":"CNY",
     * "id":"433248",
     * "product":"31",
     * "remark":"方向:LONG&#624 ,品种:&#160,成本:4131.0000,数量:-75,开仓价:4135,平仓价:4113.25,盈亏:-1631.29,平盈亏:-1631.29,&#624 ,手续费:&#12= 8.00",
     * "trade_id":"561315"}
     */

    private String account_id;      // 用户权益帐号
    /**
     * In the sample, balancebf 8345.10207911601800 plus change_money 1313.29 gives balancecf
     * 9658.39207911601800, so the after balance is the before balance plus the signed change.
     */
    private String balancebf;       // 变动前结余权益
    private String balancecf;       // 变动后结余权益
    private String change_money;    // 变动量 负数为扣除数
    /**
     * The listed values are only a description: the setter stores any string, so an unlisted type
     * passes through unchanged, and no default is applied while the field is null.
     */
    private String change_type;     // 变动类型，默认为DEPOSIT=入金；可取范围为DEPOSIT=入金，CLOSE_ROFIT=平仓盈亏，
                                    // CLOSE_FEE=平仓手续费，PREMIUM=权利金，PREMIUM_PROFIT=权利金收入，
                                    // PREMIUM_FEE=权利金手续费，CHARGE_FEES=费用，SETTLEMENT=交割，WITHDRAW=出金，
                                    // AUTO_DRAW=3日自动提产，IN_TRANSFER=转入，OUT_TRANSFER=转出，INTEREST=利息
    private String created;         // 定单产生时间，格式如 ：2015-08-26 16:42:04
    /**
     * Holds a code such as CNY or USD, and the amounts carry no currency of their own, so this
     * field is needed to read them; the default named here is not applied in code.
     */
    private String currency;        // 币种，默认为CNY=人民币；可取范围如下，USD=美元，CNY=人民币
    private String id;              // 主键ID
    private String product;         // 金融品种ＩＤ
    /**
     * Stored exactly as received; the sample holds a comma-separated label:value summary that this
     * class does not parse.
     */
    private String remark;          // 备注
    private String trade_id;        // 成交号

    public String getAccount_id() {
        return account_id;
    }

    public String getBalancebf() {
        return balancebf;
    }

    public String getBalancecf() {
        return balancecf;
    }

    public String getChange_money() {
        return change_money;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getCreated() {
        return created;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getRemark() {
        return remark;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setBalancebf(String balancebf) {
        this.balancebf = balancebf;
    }

    public void setBalancecf(String balancecf) {
        this.balancecf = balancecf;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    @Override
    public String toString() {

        // Concatenates every field in declaration order; unset fields print as null.
        return "OutterMoneyDetail [account_id=" + account_id + ", balancebf=" + balancebf + ", balancecf="
                + balancecf + ", change_money=" + change_money + ", change_type=" + change_type + ", created="
                + created + ", currency=" + currency + ", id=" + id + ", product=" + product + ", remark="
                + remark + ", trade_id=" + trade_id + "]";
    }
}
