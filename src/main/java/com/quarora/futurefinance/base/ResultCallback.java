/*
 * Receives an activity request's result and whether it succeeded.
 */
package com.quarora.futurefinance.base;

/**
 * 网络请求（Activity）的返回结果回调接口
 */
public interface ResultCallback<T> {

    void onResult(T result, boolean status);


}
