/*
 * Specializes the generic BaseResponse with BankBeanItem as its type parameter and adds no fields.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class BankBeanResponse extends BaseResponse<BankBeanItem> {

    private static final long serialVersionUID = 4577694803138885184L;

}
