/*
 * Extends BaseResponse with HoldingOrder as its type parameter and adds a checksum and a total
 * count. Both are strings, and nothing here checks the checksum against the contents.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class HoldingListRes extends BaseResponse<HoldingOrder> {

    private static final long serialVersionUID = -5536777158980658406L;

    private String checksum;

    /**
     * 总共多少挂单
     */
    private String total;

    public String getChecksum() {
        return checksum;
    }

    public String getTotal() {
        return total;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
