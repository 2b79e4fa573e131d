package com.quarora.futurefinance.base;

/**
 * 交易类型枚举：TradeType{购买类型的商品，提现，充值，添加银行卡}
 * */
public enum TradeType {
    // 购买类型的商品
    TRADETYPE_BUY,
    // 提现
    TRADETYPE_GET_MONEY,
    // 充值
    TRADETYPE_RECHARGE,
    //添加银行卡
    TRADETYPE_ADD_BARDCARD;
}
