/*
 * Records one balance change: its amount and type, when it happened, an id, the product traded, a
 * remark and the related order id. The amount is a string, so any sign stays in the text and must
 * be parsed before changes are totalled. MoneyDetailReq has a change_type field of the same name.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class MoneyDetail implements Serializable {

    private static final long serialVersionUID = -2988154865427919045L;

    /**
     * 变动金额
     */
    private String change_money;
    /**
     * 变动类型
     */
    private String change_type;
    /**
     * 产生时间
     */
    private String created;
    /**
     * id is a string like trade_id, and this class enforces no link between the two.
     */
    private String id;
    /**
     * 交易品种
     */
    private String product;
    /**
     * 备注
     */
    private String remark;
    /**
     * 订单ID
     */
    private String trade_id;

    public String getChange_money() {
        return change_money;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getCreated() {
        return created;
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

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public void setCreated(String created) {
        this.created = created;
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

}
