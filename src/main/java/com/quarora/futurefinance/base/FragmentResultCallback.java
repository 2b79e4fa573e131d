/*
 * Receives a fragment request's result, a success flag and the message code.
 */
package com.quarora.futurefinance.base;

/**
 * 网络请求（Fragment）的返回结果回调接口
 * */

public interface FragmentResultCallback<T> {

    void onResult(T result, boolean status, int erroCode);


}
