package com.quarora.futurefinance.future.bean;

/**
 * 成交明细分页请求参数
 */
public class DealInfoReq {

    private String page;
    private String limit;

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
