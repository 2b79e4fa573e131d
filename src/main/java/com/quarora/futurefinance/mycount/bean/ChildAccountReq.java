package com.quarora.futurefinance.mycount.bean;

// 子账户列表分页请求参数 (page, limit, as the bank card list's request)
public class ChildAccountReq extends RequestBankList {
}
