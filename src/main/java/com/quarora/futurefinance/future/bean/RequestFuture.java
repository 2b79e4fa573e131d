/*
 * Request body for contract information that carries only the product category pid.
 */
package com.quarora.futurefinance.future.bean;

/**
 * 合约信息请求参数
 */
public class RequestFuture {

    private String pid; // 商品大类

    public void setPid(String pid) {
        this.pid = pid;
    }
}
