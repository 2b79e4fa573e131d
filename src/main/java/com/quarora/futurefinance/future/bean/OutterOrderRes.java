/*
 * Binds the generic BaseResponse to OutterOrderBean, adding only its own serialVersionUID.
 */
package com.quarora.futurefinance.future.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class OutterOrderRes extends BaseResponse<OutterOrderBean> {

    private static final long serialVersionUID = 5626376541836282633L;

}
