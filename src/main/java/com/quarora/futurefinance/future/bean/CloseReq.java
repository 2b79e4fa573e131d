/*
 * Serializable request bean of six String fields with plain accessors and no validation. Quantity,
 * price and identifiers are all kept as text, and any unset field is null.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class CloseReq implements Serializable {
	/**
	 * Explicit serialization version, so the runtime does not derive one from the class structure.
	 */
	private static final long serialVersionUID = 1L;

	private String symbol;
	private String total_quantity;
	private String order_type;
	private String lmt_price;
	private String position_id;
	/**
	 * all_sell is a String rather than a boolean, so whatever flag text a caller sets is carried
	 * unchanged.
	 */
	private String all_sell;

	public String getAll_sell() {
		return all_sell;
	}

	public String getLmt_price() {
		return lmt_price;
	}

	public String getOrder_type() {
		return order_type;
	}

	public String getPosition_id() {
		return position_id;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTotal_quantity() {
		return total_quantity;
	}

	public void setAll_sell(String all_sell) {
		this.all_sell = all_sell;
	}

	public void setLmt_price(String lmt_price) {
		this.lmt_price = lmt_price;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setPosition_id(String position_id) {
		this.position_id = position_id;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTotal_quantity(String total_quantity) {
		this.total_quantity = total_quantity;
	}

	/**
	 * Prints every field in declaration order; unset fields show as null.
	 */
	@Override
	public String toString() {
		return "CloseReq [symbol=" + symbol + ", total_quantity=" + total_quantity + ", order_type=" + order_type + ", lmt_price=" + lmt_price + ", position_id=" + position_id + ", all_sell="
				+ all_sell + "]";
	}

}
