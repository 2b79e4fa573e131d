/*
 * Binds the generic BaseResponse to MarketDiscBean, adding only its own serialVersionUID.
 */
package com.quarora.futurefinance.future.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class MarketDiscRes extends BaseResponse<MarketDiscBean> {

    private static final long serialVersionUID = 5626376541836282633L;

}
