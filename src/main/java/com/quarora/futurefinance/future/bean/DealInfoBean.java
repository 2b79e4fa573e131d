/*
 * Serializable bean holding one deal record as twelve String fields, each with a plain getter and
 * setter. Nothing is parsed or checked: price, balance, fee and trade time stay as the text they
 * were set to, and any unset field is null. DealInfoRes uses this type as its element type.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class DealInfoBean implements Serializable {
	/**
	 * Explicit serialization version, so the runtime does not compute one from the class shape. It
	 * has to change if the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String order_id;
	private String symbol;
	private String balance;
	private String price;
	/**
	 * open_close_flag, action and direction are free text; no constants in this class limit their
	 * values.
	 */
	private String open_close_flag;
	private String action;
	private String trade_time;
	private String instrument_name;
	private String currency;
	private String fee;
	private String direction;
	/**
	 * Written without an underscore, unlike the other multiword fields, so its accessors are
	 * getExchangeid and setExchangeid.
	 */
	private String exchangeid;

	public String getAction() {
		return action;
	}

	public String getBalance() {
		return balance;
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

	public String getFee() {
		return fee;
	}

	public String getInstrument_name() {
		return instrument_name;
	}

	public String getOpen_close_flag() {
		return open_close_flag;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getPrice() {
		return price;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTrade_time() {
		return trade_time;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBalance(String balance) {
		this.balance = balance;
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

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setInstrument_name(String instrument_name) {
		this.instrument_name = instrument_name;
	}

	public void setOpen_close_flag(String open_close_flag) {
		this.open_close_flag = open_close_flag;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTrade_time(String trade_time) {
		this.trade_time = trade_time;
	}

	/**
	 * Lists all twelve fields in declaration order; unset ones print as null.
	 */
	@Override
	public String toString() {
		return "DealInfoBean [order_id=" + order_id + ", symbol=" + symbol + ", balance=" + balance + ", price=" + price + ", open_close_flag=" + open_close_flag + ", action=" + action
				+ ", trade_time=" + trade_time + ", instrument_name=" + instrument_name + ", currency=" + currency + ", fee=" + fee + ", direction=" + direction + ", exchangeid=" + exchangeid
				+ "]";
	}

}
