/*
 * Base class holding the Class that subclasses deserialize response bodies into.
 */
package com.quarora.futurefinance.net.request;

public abstract class TypedRequest<T> {
    /**
     * 返回数据的Class类型
     */
    protected Class<T> responseType;
}
