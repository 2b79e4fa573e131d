/*
 * Carries a sell order against an existing order: the order id, the price type, the product
 * category id and the price.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 委托卖单请求参数
 *
 */
public class SellReq implements Serializable {

    /* 序列号 */
    private static final long serialVersionUID = -201739632124203816L;

    private String order_id;                // 委托单号，必填
    /**
     * Only 0 and 1 are described, but any string is stored, and the default 0 is not applied here;
     * the field stays null until set.
     */
    private String order_price_type;        // 价格类型，默认为0，可选范围是， 0 = 指定价 1 = 市价 ，必填
    private String pid;                     // 商品大类 流水ｉｄ，必填
    private String price;                   // 价格 ，必填


    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_price_type() {
        return order_price_type;
    }

    public String getPid() {
        return pid;
    }

    public String getPrice() {
        return price;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_price_type(String order_price_type) {
        this.order_price_type = order_price_type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
