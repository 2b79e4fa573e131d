/*
 * Response type that binds BaseResponse to DelegationOrderBean elements; DelegationOrderCallback
 * is typed on it.
 */
package com.quarora.futurefinance.future.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class DelegationOrderRes extends BaseResponse<DelegationOrderBean> {
	private static final long serialVersionUID = 5626376541836282633L;

}
