/*
 * Request body for cancelling one order, identified by its order_id.
 */
package com.quarora.futurefinance.future.bean;

/**
 * 撤单请求参数
 */
public class RevokeOrderReq {

    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
