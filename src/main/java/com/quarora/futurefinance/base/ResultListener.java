/*
 * Result sink for RequestLauncher; canLoad is checked before toasts are muted.
 */
package com.quarora.futurefinance.base;

/**
 * 返回包装
 * */
public interface ResultListener<T> {
    boolean canLoad();

    void onResult(T result, boolean status);
}
