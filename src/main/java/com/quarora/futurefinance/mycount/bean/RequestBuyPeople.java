/*
 * Carries the paging and time-range parameters for querying how many people bought on the external
 * market.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 请求外盘购买人数 项
 */
public class RequestBuyPeople implements Serializable {

    /* 序列号 */
    private static final long serialVersionUID = 1L;

    private String  end_time;
    /**
     * page and limit are strings, so callers format numbers into them; nothing here checks that
     * they are positive or that start_time precedes end_time.
     */
    private String  limit;
    private String  page;
    private String  start_time;

    public String getEnd_time() {
        return end_time;
    }

    public String getLimit() {
        return limit;
    }

    public String getPage() {
        return page;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
