package com.quarora.futurefinance.net.request;

/**
 * 请求标记类,其类名用作日志TAG
 *
 * @param <T> 泛型
 */
public final class RequestTag<T> {

}
