/*
 * Wraps a page of dividend records, each with ProfitDivideItem's fields, and adds three summary
 * strings: total investment, record count and total dividend.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class ProfitDivideListResponse extends BaseResponse<ProfitDivideItem> {

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    /**
     * {"all_income":"961953.8400",
     * "res":"SUCCESS",
     * "total":1,
     * "total_profit":"0.00000000000000",
     * "rows":[
     * {"account":"1",
     * "user_id":"1",
     * "profit":"0.00000000000000",
     * "created":"2016-04-07 15:18:56",
     * "income":"961953.8400"},{"account":"2","user_id":"2","profit":"0.00000000000000","created":"2016-04-07 15:19:14","income":"0.0000"}]}
     */

    /* 序列号 */
    private static final long serialVersionUID = 1L;


    /**
     * In the sample all_income 961953.8400 is the sum of the two rows' income values, 961953.8400
     * plus 0.0000, and total_profit matches their profit values, both zero.
     */
    private String all_income;          // 所有总投资额
    /**
     * Held as a String even though the sample sends a bare number.
     */
    private String total;               // 总数
    private String total_profit;        // 总的分红金额


}
