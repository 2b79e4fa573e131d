package com.quarora.futurefinance.future.bean;

/**
 * One row of a K period popup: index is the period in minutes, value its label.
 */
public class MinutesBean {
	private int index;
	private String value;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
