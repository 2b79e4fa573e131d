/*
 * Extends BaseResponse with BuyPeopleItem as its type parameter and adds three summary counts.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class BuyPeopleListResponse extends BaseResponse<BuyPeopleItem> {

    private static final long serialVersionUID = 4577694803138885184L;

    /**
     * 推荐会員数
     */
    private String total;
    /**
     * 总推荐数量
     */
    private String total_referral;
    /**
     * 已购买人数
     */
    private String traded_referral;

    public String getTotal() {
        return total;
    }

    public String getTotal_referral() {
        return total_referral;
    }

    public String getTraded_referral() {
        return traded_referral;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_referral(String total_referral) {
        this.total_referral = total_referral;
    }

    public void setTraded_referral(String traded_referral) {
        this.traded_referral = traded_referral;
    }

}
