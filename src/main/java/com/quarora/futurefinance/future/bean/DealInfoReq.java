package com.quarora.futurefinance.future.bean;

/**
 * 成交明细分页请求参数 (page, limit, as the outer orders' request)
 */
public class DealInfoReq extends OutterOrderReq {
}
