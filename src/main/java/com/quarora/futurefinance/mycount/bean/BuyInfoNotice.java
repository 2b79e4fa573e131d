package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * One line of the home notice wheel.
 */
public class BuyInfoNotice implements Serializable{
	private static final long serialVersionUID = 1L;
	private String content;
	public String getContent() {
		return content;
	}
}
