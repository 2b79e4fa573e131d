/*
 * Serializable request bean of five String fields with plain accessors and no validation. Quantity
 * and price stay as text, and any unset field is null.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class BuyRequest implements Serializable {
	/**
	 * Explicit version for Java serialization, so the runtime does not derive one from the class
	 * structure.
	 */
	private static final long	serialVersionUID	= 1L;

	private String				symbol;
	private String				total_quantity;
	private String				order_type;
	private String				lmt_price;
	private String				action;


	public String getAction() {
		return action;
	}

	public String getLmt_price() {
		return lmt_price;
	}

	public String getOrder_type() {
		return order_type;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTotal_quantity() {
		return total_quantity;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setLmt_price(String lmt_price) {
		this.lmt_price = lmt_price;
	}


	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTotal_quantity(String total_quantity) {
		this.total_quantity = total_quantity;
	}

	/**
	 * Lists every field in declaration order; unset fields print as null.
	 */
	@Override
	public String toString() {
		return "BuyRequest [symbol=" + symbol + ", total_quantity=" + total_quantity + ", order_type=" + order_type + ", lmt_price=" + lmt_price + ", action=" + action + "]";
	}


}
