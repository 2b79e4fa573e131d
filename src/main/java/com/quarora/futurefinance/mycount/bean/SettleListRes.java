/*
 * List reply whose data rows are Settle entries, inherited from BaseResponse.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class SettleListRes extends BaseResponse<Settle> {
}
