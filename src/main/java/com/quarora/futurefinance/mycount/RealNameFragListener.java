package com.quarora.futurefinance.mycount;

/**
 * 实名认证监听接口
 */
public interface RealNameFragListener {
}
