/*
 * Holds paging and filter values (change type, start and end time, page number and page size) as
 * strings with no defaults, so any unset value is null. Its fields match HoldingOrderReq except
 * that it has change_type where that class has pid. Like that class, it does not implement
 * Serializable.
 */
package com.quarora.futurefinance.mycount.bean;

public class MoneyDetailReq {

    /**
     * 变动类型
     */
    private String change_type;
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
    /**
     * 开始时间
     */
    private String start_time;

    public String getChange_type() {
        return change_type;
    }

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

    public void setChange_type(String change_type) {
        this.change_type = change_type;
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
