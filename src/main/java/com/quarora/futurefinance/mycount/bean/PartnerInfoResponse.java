/*
 * Holds a partner's referral summary: the dividend ratio, the total dividend paid, the number of
 * referrals and the referral link, all as strings, with toString printing the four for logs.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class PartnerInfoResponse implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Kept as text, so a caller that multiplies by it must parse it first and handle null.
     */
    private String prorata_times;           //分红比列
    private String total_profit;            //总的分红金额
    private String referrals;               //推荐的人数
    private String referer_url;             //推荐链接

    /**
     * Does nothing beyond the implicit constructor; every field stays null until its setter runs.
     */
    public PartnerInfoResponse() {
        super();
    }

    public String getProrata_times() {
        return prorata_times;
    }

    public String getReferer_url() {
        return referer_url;
    }

    public String getReferrals() {
        return referrals;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setProrata_times(String prorata_times) {
        this.prorata_times = prorata_times;
    }

    public void setReferer_url(String referer_url) {
        this.referer_url = referer_url;
    }

    public void setReferrals(String referrals) {
        this.referrals = referrals;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    @Override
    public String toString() {
        return "PartnerInfoResponse [prorata_times=" + prorata_times + ", total_profit=" + total_profit
                + ", referrals=" + referrals + ", referer_url=" + referer_url + "]";
    }

}
