/*
 * Checked exception EncryptedRequest throws when a response fails its digest check.
 */
package com.quarora.futurefinance.net;

/**
 * 自定义Http请求Exception
 */
public final class ApiException extends Exception {
    public ApiException() {
    }

    public ApiException(String e) {
        super(e);
    }
}
