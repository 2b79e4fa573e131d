/*
 * Response type that binds BaseResponse to DealInfoBean elements and adds only a serialization
 * version.
 */
package com.quarora.futurefinance.future.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class DealInfoRes extends BaseResponse<DealInfoBean> {
	private static final long serialVersionUID = 5626376541836282633L;

}
