/*
 * Generic wrapper for list replies whose rows arrive in the data field, which getData returns as
 * is.
 */
package com.quarora.futurefinance.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表类返回的基类
 */
public class BaseResponse<T> implements Serializable {
	private ArrayList<T> data;

	public ArrayList<T> getData() {
		return data;
	}
}
