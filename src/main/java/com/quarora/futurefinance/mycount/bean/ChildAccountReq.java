package com.quarora.futurefinance.mycount.bean;

public class ChildAccountReq {
    private String page;
    private String limit;

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
