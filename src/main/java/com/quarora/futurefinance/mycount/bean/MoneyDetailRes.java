/*
 * List reply whose data rows are MoneyDetail entries, read through BaseResponse.getData.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class MoneyDetailRes extends BaseResponse<MoneyDetail> {
}
