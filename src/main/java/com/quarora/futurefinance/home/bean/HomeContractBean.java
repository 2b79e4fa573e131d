package com.quarora.futurefinance.home.bean;

import java.io.Serializable;

/**
 * One contract in the home grid: tag (symbol), name, introduction (des) and its page url.
 */
public class HomeContractBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String symbol;
	private String name;
	private String des;
	private String url;
	public String getSymbol() {
		return symbol;
	}
	public String getName() {
		return name;
	}
	public String getDes() {
		return des;
	}
	public String getUrl() {
		return url;
	}
}
