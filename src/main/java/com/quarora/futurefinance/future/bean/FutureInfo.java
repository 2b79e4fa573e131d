/*
 * Holds one contract's settings as strings, each read and written through a plain getter and
 * setter, plus two derived values, margin2 and stop_price2, that are filled lazily. getMargin2 and
 * getStop_price2 build their value from margin and stop_price the first time they are read while
 * empty, then keep returning the stored text, so the base fields must be set before that first
 * read.
 */
package com.quarora.futurefinance.future.bean;

import android.text.TextUtils;

import com.quarora.futurefinance.utils.common.ActivityTransition;

public class FutureInfo {

    private String oid;//合约标识

    private String id;//合约代码

    private String name;//合约名称

    private String margin;//保证金

    private String stop_price;//止损价

    private String point_price;//点值

    private String fee;//手续费

    private String status;//状态，open是开放

    private String rate;//点差

    private String exchangeid;//交易所标识

    private String stop_time;//持仓时间

    public String getExchangeid() {
        return exchangeid;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getMargin() {
        return margin;
    }

    /**
     * Cached derived margin; the empty-string start marks it as not yet computed, and setMargin2
     * can overwrite it or reset it to empty.
     */
    private String margin2 = "";

    /**
     * 如果为空,进行转换
     */
    public String getMargin2() {
        // TextUtils.isEmpty is true for null or "", so the value is computed only in those cases,
        // and a later setMargin does not change it. Example: if parseNumber returns 150 for the
        // margin, 150 * 2.0 gives 300.0 and "300.0" is passed to formatNumber.
        if (TextUtils.isEmpty(margin2)) {
            //换算
            margin2 = ActivityTransition.formatNumber(String.valueOf(ActivityTransition.parseNumber(getMargin()) * 2.0));
        }
        return margin2;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getPoint_price() {
        return point_price;
    }

    public String getRate() {
        return rate;
    }

    public String getStatus() {
        return status;
    }

    public String getStop_price() {
        return stop_price;
    }

    private String stop_price2 = "";

    /**
     * 如果为空,进行转换
     */
    public String getStop_price2() {
        // Same lazy rule as getMargin2, applied to stop_price: computed from getStop_price() times
        // 2.0 only while stop_price2 is null or empty, then reused.
        if (TextUtils.isEmpty(stop_price2)) {
            stop_price2 = ActivityTransition.formatNumber(String.valueOf(ActivityTransition.parseNumber(getStop_price()) * 2.0));
        }
        return stop_price2;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setExchangeid(String exchangeid) {
        this.exchangeid = exchangeid;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMargin2(String margin2) {
        this.margin2 = margin2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStop_price(String stop_price) {
        this.stop_price = stop_price;
    }

    public void setStop_price2(String stop_price2) {
        this.stop_price2 = stop_price2;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    @Override
    public String toString() {
        // Prints ten of the eleven base fields, all but stop_time, and leaves out margin2 and
        // stop_price2.
        return "FutureInfoRes [oid=" + oid + ", id=" + id + ", name=" + name + ", margin=" + margin + ", stop_price=" + stop_price + ", point_price=" + point_price + ", fee="
                + fee + ", status=" + status + ", rate=" + rate + ", exchangeid=" + exchangeid + "]";
    }

}
