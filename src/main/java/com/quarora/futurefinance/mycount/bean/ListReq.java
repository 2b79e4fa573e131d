/*
 * Paged, time-bounded list query: page and limit select the slice, and begin_time and end_time
 * bound the range; all four are strings with setters only.
 */
package com.quarora.futurefinance.mycount.bean;

public class ListReq {
    private String page;
    private String limit;
    private String begin_time;
    private String end_time;

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
