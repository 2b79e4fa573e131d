/*
 * Serializable bean for one delegated order, holding thirteen String fields with plain accessors.
 * DelegationOrderAdapter reads name, direction, total_quantity, lmt_price, created, status and
 * order_id from it. Status is parsed to an int to choose the cancel button state, created is
 * formatted with ActivityTransition.formatTime, and order_id goes into the revoke request. Values
 * are stored as given, so unset fields are null.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class DelegationOrderBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Copied into RevokeOrderReq when the row's cancel control is tapped, so it names the order to
	 * revoke.
	 */
	private String order_id;
	private String created;
	private String action;
	/**
	 * Kept as text, but DelegationOrderAdapter runs it through Integer.parseInt, so any order
	 * shown in that list needs a decimal integer here.
	 */
	private String status;
	private String total_quantity;
	private String lmt_price;
	private String symbol;
	private String filled;
	private String remaining;
	private String name;
	private String exchangeid;
	private String currency;
	/**
	 * Shown before the quantity in the adapter's "direction/quantity" text.
	 */
	private String direction;

	public String getAction() {
		return action;
	}

	public String getCreated() {
		return created;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDirection() {
		return direction;
	}

	public String getExchangeid() {
		return exchangeid;
	}

	public String getFilled() {
		return filled;
	}

	public String getLmt_price() {
		return lmt_price;
	}

	public String getName() {
		return name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getRemaining() {
		return remaining;
	}

	public String getStatus() {
		return status;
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

	public void setCreated(String created) {
		this.created = created;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setExchangeid(String exchangeid) {
		this.exchangeid = exchangeid;
	}

	public void setFilled(String filled) {
		this.filled = filled;
	}

	public void setLmt_price(String lmt_price) {
		this.lmt_price = lmt_price;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setRemaining(String remaining) {
		this.remaining = remaining;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTotal_quantity(String total_quantity) {
		this.total_quantity = total_quantity;
	}

	/**
	 * Lists all fields in declaration order; unset ones print as null.
	 */
	@Override
	public String toString() {
		return "DelegationOrderBean [order_id=" + order_id + ", created=" + created + ", action=" + action + ", status=" + status + ", total_quantity=" + total_quantity + ", lmt_price="
				+ lmt_price + ", symbol=" + symbol + ", filled=" + filled + ", remaining=" + remaining + ", name=" + name + ", exchangeid=" + exchangeid + ", currency=" + currency + ", direction="
				+ direction + "]";
	}

}
