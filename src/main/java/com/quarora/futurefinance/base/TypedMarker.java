package com.quarora.futurefinance.base;

/**
 * <p>
 * 文件名称：TypedMarker.java
 * </p>
 */
public interface TypedMarker<T> {}
