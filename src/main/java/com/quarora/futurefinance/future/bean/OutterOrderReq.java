/*
 * Paging parameters for outer-market position and order queries, with page and limit held as
 * strings; DealInfoReq reuses them.
 */
package com.quarora.futurefinance.future.bean;

/**
 * 外盘持仓/委托分页请求参数
 */
public class OutterOrderReq {

    private String page;
    private String limit;

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
