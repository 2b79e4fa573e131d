/*
 * Specializes BaseResponse with ChildAccountBean as its type parameter and declares no fields of
 * its own.
 */
package com.quarora.futurefinance.mycount.bean;

import com.quarora.futurefinance.base.BaseResponse;

public class ChildAccountRes extends BaseResponse<ChildAccountBean> {

    private static final long serialVersionUID = 5626376541836282633L;

}
