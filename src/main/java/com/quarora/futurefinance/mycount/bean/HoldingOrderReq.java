/*
 * Holds paging and time-range values for a query: page number, page size, start and end time, and
 * a pid. All are strings with no defaults, so any unset value stays null. Unlike most beans in
 * this package, it does not implement Serializable.
 */
package com.quarora.futurefinance.mycount.bean;

public class HoldingOrderReq {

    /**
     * 结束时间
     */
    private String end_time;
    /**
     * 分页量
     */
    private String limit;
    /**
     * 页码
     */
    private String page;
    private String pid;

    /**
     * 开始时间
     */
    private String start_time;

    public String getEnd_time() {
        return end_time;
    }

    public String getLimit() {
        return limit;
    }

    public String getPage() {
        return page;
    }

    public String getPid() {
        return pid;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

}
