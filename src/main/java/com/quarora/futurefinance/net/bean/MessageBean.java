/*
 * Generic envelope that pairs a typed body with a HeaderBean and a KeyBean and can serialize the
 * whole tree to JSON with Gson.
 */
package com.quarora.futurefinance.net.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class MessageBean<T> implements Serializable{

	private static final long serialVersionUID = -109368416388495633L;
	private T body;
	private HeaderBean header;
	private KeyBean key;

	public T getBody() {
		return body;
	}

	public HeaderBean getHeader() {
		return header;
	}

	public KeyBean getKey() {
		return key;
	}

	public void setBody(T body) {
		this.body = body;
	}

	public void setHeader(HeaderBean header) {
		this.header = header;
	}

	public void setKey(KeyBean key) {
		this.key = key;
	}

	/**
	 * 整个对象转json
	 * @return json string
	 */
	public String toJson() {
		// Uses a new Gson with default settings, so null fields are omitted and the body is
		// written according to its runtime class.
		return new Gson().toJson(this);
	}

	@Override
	public String toString() {
		if (header != null) {
			getHeader().toString();
		}
		if (key != null) {
			getKey().toString();
		}
		if (body != null) {
			getBody().toString();
		}
		return super.toString();
	}
}
