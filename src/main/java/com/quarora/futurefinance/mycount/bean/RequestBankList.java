/*
 * Paging request for the bank card list; ChildAccountReq extends it to page the sub-account list
 * the same way.
 */
package com.quarora.futurefinance.mycount.bean;

//银行卡列表
public class RequestBankList {
    private String page;    // 页码
    private String limit;   // 分页量

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
