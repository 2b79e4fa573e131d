package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

/**
 * Request of disc_list: type "0" inner, "1" outer; page and limit as strings.
 */
public class MarketDiscReq implements Serializable {
	private static final long serialVersionUID = 1L;

	private String type;
	private String page;
	private String limit;

	public void setType(String type) {
		this.type = type;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}
}
